package com.sg.valtetra.gameLogic.flyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Pool;
import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.Bullet;
import com.sg.valtetra.gameLogic.Play;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.core.action.exAction.GSimpleAction;
import com.sg.valtetra.gameLogic.flyer.bullet.BulletEnum;
import com.sg.valtetra.gameLogic.flyer.plane.BombPlane;
import com.sg.valtetra.gameLogic.flyer.plane.EnemyPlane;
import com.sg.valtetra.gameLogic.flyer.plane.PlaneEnum;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GPool;
import com.sg.valtetra.gameLogic.game.GUpgradeData;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Flyers: hits by hit areas, removal back to the pool once, destruction once with its score and drops. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class FlyerTest {

	@Test
	public void hitAreasDecideHitsAndAFlyerIsRemovedAndDestroyedOnce() throws Exception {
		Start phone = Play.menu();
		Play.level(phone);
		phone.frames(30);

		// Enemy 25: hit area (-24,-24,48,48), hp 300, score 150, 2 crystals and a power item.
		EnemyPlane enemy = (EnemyPlane) Flyer.createFlyer(PlaneEnum.enemy);
		enemy.init(25);
		enemy.setPosition(100, 300);
		GScene.addPlane(enemy);
		Bullet shot = (Bullet) Flyer.createFlyer(BulletEnum.common);
		shot.init(0); // the player's shot: (-6,-12,12,24)
		shot.setPosition(129.9f, 300);
		assertTrue(shot.hit(enemy) && enemy.hit(shot));
		shot.setPosition(130, 300); // edges touching is no hit
		assertFalse(shot.hit(enemy) || enemy.hit(shot));
		shot.setPosition(100, 335.9f);
		assertTrue(shot.hit(enemy));
		shot.setPosition(100, 336);
		assertFalse(shot.hit(enemy));
		shot.setPosition(100, 300);
		shot.setHitArea(-6, -12, 0, 24); // an empty area never hits
		assertFalse(shot.hit(enemy) || enemy.hit(shot));
		int[] area = enemy.getHitArea()[0];
		assertTrue(enemy.hit(76, 276, area));
		assertFalse(enemy.hit(124, 300, area) || enemy.hit(100, 324, area) || enemy.hit(75, 300, area));

		// Removed twice, a flyer goes back to its pool once.
		Pool<?> shots = GPool.get(BulletEnum.common);
		int free = shots.getFree();
		assertTrue(shot.removeFlyer());
		assertFalse(shot.removeFlyer());
		assertEquals(free + 1, shots.getFree());

		// Destroyed when its hp runs out, once: score, kill, drops, and back to the pool.
		Pool<?> enemies = GPool.get(PlaneEnum.enemy);
		int score = GPlayData.getScore(), kills = GPlayData.getKillNum(), goods = GScene.getGoods().getChildren().size;
		free = enemies.getFree();
		enemy.reduceHp(299);
		assertTrue(enemy.isAlive());
		assertEquals(score, GPlayData.getScore());
		enemy.reduceHp(1);
		assertFalse(enemy.isAlive());
		assertNull(enemy.getParent());
		enemy.reduceHp(300);
		assertFalse(enemy.removeFlyer());
		assertEquals(score + 150, GPlayData.getScore());
		assertEquals(kills + 1, GPlayData.getKillNum());
		assertEquals(goods + 3, GScene.getGoods().getChildren().size);
		assertEquals(free + 1, enemies.getFree());
	}

	/** The bomb's formation follows its upgrade level (0: three planes); it launches once and freeBomb takes it away. */
	@Test
	public void bombFormationFollowsItsLevelLaunchesOnceAndIsFreed() throws Exception {
		Start phone = Play.menu();
		Play.level(phone);
		phone.frames(30);
		GUpgradeData.getData(5).setLevel(0);
		int planes = GScene.getRolePlanes().getChildren().size;
		BombPlane.initBomb();
		assertTrue(BombPlane.isBomb());
		assertEquals(planes + 3, GScene.getRolePlanes().getChildren().size);
		BombPlane.initBomb(); // while it runs, a second launch adds nothing
		assertEquals(planes + 3, GScene.getRolePlanes().getChildren().size);
		BombPlane.freeBomb();
		assertFalse(BombPlane.isBomb());
		assertEquals(planes, GScene.getRolePlanes().getChildren().size);
	}

	/** An autoFree pool lists each object it hands out once, so freeAll never hands one object to two users. */
	@Test
	public void freeAllReturnsEachObjectOnce() {
		GPool<GSimpleAction> pool = GPool.get(GSimpleAction.class, 2, true);
		pool.obtain();
		pool.obtain(); // made by the pool: its free list was empty
		GPool.freeAll();
		assertNotSame(pool.obtain(), pool.obtain());
	}
}
