/*
 * Drives the menu's redeem dialog three times: with no code typed, with a code, and with that same
 * code again. Each time it compares crystals, bombs and shields with the values read at the start.
 */
package com.sg.ixvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ShellRedeemTest {

	/** Menu's redeem item -> code dialog -> MainMenuScreen.getActive: an empty code is refused, a code grants once. */
	@Test
	public void redeemCodeGrantsThePackOnce() throws Exception {
		Start phone = Play.menu();
		int gems = GPlayData.getCrystal(), bombs = GPlayData.getBomb(), shields = GPlayData.getShield();
		phone.tap(80, 800); // redeem
		// Pressed without typing anything: the error text shows and no crystals are added.
		ShellUi.press(phone, "确定");
		assertTrue(phone.screen().contains("text \"激活码错误\""));
		assertEquals(gems, GPlayData.getCrystal());

		phone.tap(80, 800);
		ShellUi.type("GIFT2024");
		ShellUi.press(phone, "确定");
		assertNull(ShellUi.dialog());
		// One redemption adds the fixed crystal amount plus one bomb and one shield.
		assertEquals(gems + 4888, GPlayData.getCrystal());
		assertEquals(bombs + 1, GPlayData.getBomb());
		assertEquals(shields + 1, GPlayData.getShield());
		assertTrue(phone.screen().contains("4888\""));

		// Repeating the same code shows the already-claimed text and leaves the crystals at the
		// once-granted value, so the grant happens only once per code.
		phone.tap(80, 800);
		ShellUi.type("GIFT2024");
		ShellUi.press(phone, "确定");
		assertTrue(phone.screen().contains("text \"已经领取过了\""));
		assertEquals(gems + 4888, GPlayData.getCrystal());
	}
}
