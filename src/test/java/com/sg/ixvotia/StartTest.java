/*
 * Boots the whole game under Robolectric with shadowed graphics and GL. The first test follows the
 * screen names from the first opening screen to the main menu; the second checks the stage height
 * on a taller display.
 */
package com.sg.ixvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.valtetra.GMain;
import com.sg.valtetra.core.util.GStage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class StartTest {

	@Test
	public void startLeadsThroughTheOpeningScreensToTheMainMenu() throws Exception {
		Start phone = new Start();
		phone.boot();
		assertEquals("CpScreenmyzhonggao", Start.screenName());
		// 500 frames are run, after which the main menu is expected with its start button in the
		// dump.
		phone.frames(500);
		assertEquals("MainMenuScreen", Start.screenName());
		assertTrue(phone.screen().contains("SimpleButton region start"));
	}

	/** A taller phone (480x900) shows the game's whole 848-high screen, cropped at the sides, not a taller one. */
	@Test
	public void tallerScreenKeepsTheGameHeight() throws Exception {
		Start phone = new Start();
		phone.height = 900;
		phone.boot();
		// All three heights stay 848 on a 900-high device, so the extra height is not added to the
		// game.
		assertEquals(848, GStage.getStageHeight(), 0);
		assertEquals(848, GMain.GAME_HEIGHT);
		assertEquals(848, GMain.screenHeight);
	}
}
