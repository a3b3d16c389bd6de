package com.sg.valtetra.gameLogic.scene.mainScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.gameLogic.Play;
import com.sg.valtetra.gameLogic.game.GPlayData;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The boss challenge's choice: the advanced function's offer first, then the difficulties each boss has opened. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class BossChoiceTest {

	/** On an MM billing channel that offers the advanced function first; then each boss its open difficulties. */
	@Test
	public void eachBossOffersTheDifficultiesItHasOpened() throws Exception {
		Start phone = Play.menu();
		ChargingConfig.mm_jifei = true;
		ChargingConfig.force_charging = true;
		GameInterface.paid = true;
		GPlayData.setRank(4);
		GPlayData.setBossDiff(0, 1); // the first boss beaten on easy: its normal is open
		Play.tap(phone, 240, 374);
		Play.tap(phone, 400, 720); // the third boss, never beaten: easy only
		Play.tap(phone, 411, 823); // attack: the offer, bought, then the difficulties
		assertTrue(GMessage.isBuyed[0]);
		assertTrue(phone.screen().contains("BossModeGroup"));
		Play.tap(phone, 240, 480); // normal, locked
		assertEquals("RankSelectScreen", Start.screenName());
		Play.tap(phone, 240, 150); // beside the choice: closes it
		assertFalse(phone.screen().contains("BossModeGroup"));
		Play.tap(phone, 80, 694); // the first boss (below the preview frame)
		assertEquals(1, GPlayData.getBossRank());
		Play.tap(phone, 411, 823);
		Play.tap(phone, 240, 480); // normal
		assertEquals(1, GMap.getDifficult());
		assertTrue(Play.until(phone, "RoleSelectScreen", 100));
	}
}
