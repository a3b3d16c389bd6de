package com.sg.valtetra.gameLogic.scene.mainScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.gameLogic.Play;
import com.sg.valtetra.gameLogic.flyer.plane.Boss;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GPlayData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first story level, from the menu as on a first run: its waves, the player's fire, the boss, the clear, its achievement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class StoryLevelTest {

	@Test
	public void theFirstLevelIsPlayedClearedAndItsProgressSavedOnce() throws Exception {
		Start phone = Play.menu();
		Play.tap(phone, 240, 302); // story: the intro CG
		Play.tap(phone, 390, 800); // skip
		assertEquals("YHActiveScreen", Start.screenName());
		for (int i = 0; i < 3; i++) { // the tutorial's three prompts
			phone.frames(60);
			Play.tap(phone, 240, 424);
		}
		assertTrue(Play.until(phone, "RoleSelectScreen", 600));
		// The role's preview steps its fire level every 2 s; it stops once the role is chosen.
		assertTrue(Play.until(phone, () -> GPlayData.getLevel() == 1, 200));
		phone.frames(110);
		phone.tap(411, 823); // attack
		while ("RoleSelectScreen".equals(Start.screenName())) {
			assertEquals(1, GPlayData.getLevel());
			phone.frame();
		}
		assertTrue(Play.until(phone, "RankSelectScreen", 100));
		phone.frames(60);
		phone.tap(411, 823);
		assertTrue(Play.until(phone, "GMainScene", 20));
		assertEquals(1, GPlayData.getRank());
		GScene.getUserPlane().setUnbeatable(true); // whatever hits the plane, the test plays on

		// The first wave (map pos 200 at 80 px/s) comes in after 2.5 s, four planes at x 500, each 0.5 s after the last.
		phone.frames(135);
		assertEquals(0, GScene.getEnemys().getChildren().size);
		assertTrue(Play.until(phone, () -> GScene.getEnemys().getChildren().size == 4, 40));
		Actor first = GScene.getEnemys().getChildren().get(0), last = GScene.getEnemys().getChildren().get(3);
		assertEquals(500, first.getX(), 0);
		phone.frames(63); // script e_down: 160 px down in the first second
		assertEquals(100, first.getY(), 2);
		assertEquals(-60, last.getY(), 0);

		// The player moves under them (a drag of 113 px is 160 in the 680 wide field) and shoots them down.
		int score = GPlayData.getScore(), kills = GPlayData.getKillNum();
		Play.drag(phone, 240, 600, 113);
		assertEquals(500, GScene.getUserPlane().getX(), 1);
		assertTrue(Play.until(phone, () -> GPlayData.getKillNum() >= kills + 2, 400));
		assertTrue(GPlayData.getScore() >= score + 200);

		// The boss comes last (pos 3416); beaten, the level is cleared and the plane leaves.
		assertTrue(Play.until(phone, () -> GPlayData.getBoss() != null, 3000));
		Boss boss = GPlayData.getBoss();
		assertTrue(GMap.boss == boss && boss.getParent() != null);
		score = GPlayData.getScore();
		phone.frames(200);
		boss.reduceHp(boss.getHp());
		assertTrue(Play.until(phone, () -> GScene.getEnemys().getChildren().size == 0, 400));
		assertTrue(GPlayData.getScore() >= score + 20000);
		assertEquals(2, GPlayData.getRank());

		// After rank 1 of the first round the unlock screen follows; the rank went up once, and was saved.
		assertTrue(Play.until(phone, () -> !"GMainScene".equals(Start.screenName()), 300));
		assertEquals("YHActiveScreen", Start.screenName());
		assertEquals(2, GPlayData.getRank());
		GPlayData.setRank(1);
		GRecord.readRecord(0, null);
		assertEquals(2, GPlayData.getRank());
		assertTrue(GAchieveData.getData(0).isCompleted()); // the level's achievement, saved with it

		// Past the unlock's and the result screen's tutorials to the menu: the achievement is claimable once.
		assertTrue(Play.until(phone, () -> phone.screen().contains("TeachGroup"), 900));
		Play.tap(phone, 240, 424);
		assertTrue(Play.until(phone, "RankCountScreen", 200));
		for (int[] xy : new int[][] { { 110, 368 }, { 365, 210 }, { 350, 698 }, { 80, 810 }, { 80, 810 }, { 240, 510 } })
			Play.tap(phone, xy[0], xy[1]); // strengthen, an item, its upgrade, back; menu; achievements
		assertEquals("AchievementScreen", Start.screenName());
		assertTrue(phone.screen().contains("SimpleButton '0'"));
		int crystal = GPlayData.getCrystal();
		Play.tap(phone, 370, 245);
		Play.tap(phone, 370, 245);
		assertEquals(crystal + 100, GPlayData.getCrystal());
		assertFalse(phone.screen().contains("SimpleButton '0'"));
	}
}
