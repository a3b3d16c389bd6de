package com.sg.ixvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sg.valtetra.GMain;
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

	/** Leaderboard without a name -> nickname dialog: letters and digits, at most 11; the suggestion is taken, and so is a name of letters. */
	@Test
	public void nicknameDialogRejectsBadNamesAndTakesTheSuggestion() throws Exception {
		Start phone = Play.menu();
		phone.tap(240, 578); // leaderboard
		phone.frames(60);
		String[][] bad = { { "", "请输入名称" }, { "12 a4", "名称不合法" }, { "123456789012", "名称过长。" } };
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

		GMain.dialog.setUserName(); // asked again: a nickname of Chinese and Latin letters is saved
		phone.frames(2);
		ShellUi.type("星光Ace7");
		ShellUi.press(phone, "确定");
		assertNull(ShellUi.dialog());
		assertEquals("星光Ace7", GPlayData.getUserName());
	}
}
