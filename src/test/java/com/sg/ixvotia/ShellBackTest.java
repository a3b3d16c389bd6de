/*
 * Drives the booted game from the main menu through the BACK key and the Android exit dialog. It
 * checks the dialog text in the screen dump, and that cancelling leaves the main menu as the
 * current screen.
 */
package com.sg.ixvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sg.valtetra.gameLogic.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ShellBackTest {

	/** BACK at the main menu asks the exit question; cancelling it keeps the game on the menu. */
	@Test
	public void backAtTheMainMenuAsksToExit() throws Exception {
		Start phone = Play.menu();
		phone.back();
		// Lets five frames run so the dialog appears in the screen dump before it is read.
		phone.frames(5);
		assertTrue(phone.screen().contains("android dialog [确定退出游戏？]"));
		ShellUi.press(phone, "取消");
		assertNull(ShellUi.dialog());
		assertEquals("MainMenuScreen", Start.screenName());
	}
}
