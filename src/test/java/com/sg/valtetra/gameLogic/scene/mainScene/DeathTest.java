package com.sg.valtetra.gameLogic.scene.mainScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.gameLogic.Play;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.gameLogic.flyer.plane.EnemyPlane;
import com.sg.valtetra.gameLogic.flyer.plane.PlaneEnum;
import com.sg.valtetra.gameLogic.flyer.plane.UserPlane;
import com.sg.valtetra.gameLogic.game.GPlayData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Shot down (Bullet.checkHitUser): a life is spent; without one the revive offer decides, bought or not. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class DeathTest {
	private Start phone;

	/** Once the plane can be hit again and has no shield, an enemy above it fires one aimed shot. */
	private void shotDown() {
		UserPlane user = GScene.getUserPlane();
		assertTrue(Play.until(phone, () -> !user.isUnbeatable() && !user.isReborn(), 600));
		GPlayData.setShield(0);
		EnemyPlane enemy = (EnemyPlane) Flyer.createFlyer(PlaneEnum.enemy);
		enemy.init(24);
		enemy.setPosition(user.getX(), user.getY() - 150);
		GScene.addPlane(enemy);
		enemy.getShooter(0).shoot();
		phone.frames(40);
	}

	@Test
	public void aLifeIsSpentThenTheReviveOfferRevivesWhenBoughtElseTheGameEnds() throws Exception {
		phone = Play.menu();
		Play.level(phone);
		UserPlane user = GScene.getUserPlane();
		int life = GPlayData.getLife();
		assertTrue(life > 0);
		shotDown();
		assertEquals(life - 1, GPlayData.getLife());
		assertTrue(user.isReborn() && user.isVisible());

		// No life left: the revive offer; bought, the plane comes back.
		GPlayData.setLife(0);
		GameInterface.paid = true;
		shotDown();
		assertEquals("GMainScene", Start.screenName());
		assertTrue(user.isReborn() && user.isVisible() && user.getHp() > 0);
		assertTrue(Play.until(phone, () -> !GScene.isGamePause(), 300)); // after the resume countdown

		// Not bought: back to the main menu.
		GPlayData.setLife(0);
		GameInterface.paid = false;
		shotDown();
		assertEquals(0, user.getHp());
		assertEquals("MainMenuScreen", Start.screenName());
	}
}
