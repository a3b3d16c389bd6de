package com.sg.ixvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ShellNameTest {

	/** Leaderboard without a name -> nickname dialog: digits only, at most 11; the suggestion is taken. */
	@Test
	public void nicknameDialogRejectsBadNamesAndTakesTheSuggestion() throws Exception {
		Start phone = Play.menu();
		phone.tap(240, 578); // leaderboard
		phone.frames(60);
		String[][] bad = { { "", "请输入名称" }, { "12a4", "名称不合法" }, { "123456789012", "名称过长。" } };
		for (String[] b : bad) {
			ShellUi.type(b[0]);
			ShellUi.press(phone, "确定");
			assertEquals(b[1], ShadowToast.getTextOfLatestToast());
			assertNotNull(ShellUi.dialog());
		}
		ShellUi.press(phone, "随机取名");
		String suggested = ShellUi.field();
		assertTrue(suggested, suggested.matches("[0-9]{1,11}"));
		ShellUi.press(phone, "确定");
		assertNull(ShellUi.dialog());
		assertEquals(suggested, GPlayData.getUserName());
	}
}
