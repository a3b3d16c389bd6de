/*
 * End-to-end purchase through the shop under Robolectric, run twice: first with the billing stub
 * unpaid, then with GameInterface.paid set. Each time it checks the toast, the on-screen text, the
 * crystal count, and finally the saved record.
 */
package com.sg.ixvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.Play;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ShellPayTest {

	/** Shop, gems: SGUnity -> Pay_CMCC -> billing SDK; unpaid grants nothing, paid grants and saves. */
	@Test
	public void shopPurchaseFailsUnpaidAndIsGrantedAndSavedWhenPaid() throws Exception {
		Start phone = Play.menu();
		int gems = GPlayData.getCrystal();
		phone.tap(420, 104); // shop
		phone.frames(30);
		phone.tap(109, 720); // gems: buy
		phone.frames(10);
		assertEquals("购买失败，服务器处理中，请稍后重试", ShadowToast.getTextOfLatestToast());
		assertTrue(phone.screen().contains("text \"购买失败！\""));
		// When unpaid, the crystal count stays at the value read before opening the shop.
		assertEquals(gems, GPlayData.getCrystal());

		GameInterface.paid = true;
		phone.tap(109, 720);
		phone.frames(10);
		// Granted crystals are ChargingConfig.advance times 10000; for example, an advance of 2
		// would give 20000.
		int bought = gems + ChargingConfig.advance * 10000;
		assertEquals(bought, GPlayData.getCrystal());
		assertTrue(phone.screen().contains("获得宝石X" + ChargingConfig.advance * 10000));
		// Zeroing the crystals in memory and then reading record 0 back proves the purchase was
		// written to the save, not just held in GPlayData.
		GPlayData.setCrystal(0);
		GRecord.readRecord(0, null);
		assertEquals(bought, GPlayData.getCrystal());
	}
}
