package com.sg.valtetra.gameLogic.scene.mainScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.gameLogic.Play;
import com.sg.valtetra.gameLogic.flyer.plane.Boss;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GPlayData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The boss challenge: the chosen boss alone, and beating it opens its next difficulty and completes its achievement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class BossChallengeTest {

	@Test
	public void theChosenBossIsFoughtAndBeatingItOpensTheNextDifficulty() throws Exception {
		Start phone = Play.menu();
		GPlayData.setRank(4); // the first three story bosses are beaten
		GMessage.isBuyed[0] = true; // and the advanced function bought (else its offer comes first)
		Play.tap(phone, 240, 374);
		assertEquals("RankSelectScreen", Start.screenName());
		assertEquals(1, GMap.getGameMode());
		Play.tap(phone, 400, 720); // the third boss
		assertEquals(3, GPlayData.getBossRank());
		Play.tap(phone, 411, 823); // attack: the difficulties
		Play.tap(phone, 240, 414); // easy
		assertEquals(0, GMap.getDifficult());
		assertTrue(Play.until(phone, "RoleSelectScreen", 100));
		phone.frames(60);
		Play.tap(phone, 411, 823);
		assertTrue(Play.until(phone, "GMainScene", 100));

		// The map's boss entry is the chosen rank's boss, and it comes alone.
		assertTrue(Play.until(phone, () -> GPlayData.getBoss() != null, 100));
		Boss boss = GPlayData.getBoss();
		assertEquals(2, boss.getModel());
		assertEquals(1, GScene.getEnemys().getChildren().size);
		int hpParticles = 0; // the boss bar's HP particle, made anew for this boss: the first one is freed
		for (Actor a : GPlayUI.getUi().bossHpGroup.getChildren())
			if (a instanceof GParticleSprite)
				hpParticles++;
		assertEquals(1, hpParticles);
		GScene.getUserPlane().setUnbeatable(true);
		assertEquals(0, GPlayData.getBossDiff(2));

		boss.reduceHp(boss.getHp());
		assertTrue(Play.until(phone, () -> !"GMainScene".equals(Start.screenName()), 600));
		assertEquals(GMap.isShowRankUpScreen() ? "RankUpScreen" : "RankCountScreen", Start.screenName());
		assertEquals(1, GPlayData.getBossDiff(2));
		assertTrue(GAchieveData.getData(5).isCompleted());
		assertEquals(4, GPlayData.getRank());
		GPlayData.setBossDiff(2, 0);
		GRecord.readRecord(0, null);
		assertEquals(1, GPlayData.getBossDiff(2));
	}
}
