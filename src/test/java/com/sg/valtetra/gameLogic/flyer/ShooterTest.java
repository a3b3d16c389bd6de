package com.sg.valtetra.gameLogic.flyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.gameLogic.Play;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.gameLogic.flyer.plane.EnemyPlane;
import com.sg.valtetra.gameLogic.flyer.plane.PlaneEnum;
import com.sg.valtetra.gameLogic.flyer.plane.UserPlane;
import com.sg.valtetra.gameLogic.game.GMath;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Shooter volleys: num bullets spread by angle, around the degree or aimed at the player, every interval. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ShooterTest {
	private final SnapshotArray<Actor> shots = GScene.getEnemyBullets().getChildren();

	private EnemyPlane enemy(int id) {
		EnemyPlane enemy = (EnemyPlane) Flyer.createFlyer(PlaneEnum.enemy);
		enemy.init(id);
		enemy.setPosition(100, 100);
		GScene.addPlane(enemy);
		return enemy;
	}

	/** Degrees (0..360) of the shots fired since there were from of them, sorted. */
	private float[] degrees(int from) {
		float[] d = new float[shots.size - from];
		for (int i = 0; i < d.length; i++)
			d[i] = (((Flyer) shots.get(from + i)).getDegree() % 360 + 360) % 360;
		Arrays.sort(d);
		return d;
	}

	@Test
	public void volleysSpreadAimAndRepeat() throws Exception {
		Start phone = Play.menu();
		Play.level(phone);
		phone.frames(30);
		UserPlane user = GScene.getUserPlane();
		user.setUnbeatable(true);
		assertEquals(90, GMath.getDegree(0, 0, 0, -1), 0.01); // up the y-down screen
		assertEquals(180, GMath.getDegree(0, 0, -1, 0), 0.01);

		// Enemy 26 ("enemy2"): 3 aimed shots 15 degrees apart from (0,30) off its centre.
		EnemyPlane aimer = enemy(26);
		user.setPosition(100, 600); // straight below
		int n = shots.size;
		aimer.getShooter(0).shoot();
		assertEquals(3, shots.size - n);
		assertEquals(130, shots.get(n).getY(), 0);
		assertEquals(Arrays.toString(new float[] { 255, 270, 285 }), Arrays.toString(degrees(n)));
		user.setPosition(400, 430); // down and right at 45 degrees
		n = shots.size;
		aimer.getShooter(0).shoot();
		assertEquals(315, degrees(n)[1], 0.01);

		// Enemy 27 ("enemy3"): 12 shots 30 degrees apart around 270, a ring, not aimed.
		n = shots.size;
		enemy(27).getShooter(0).shoot();
		float[] ring = degrees(n);
		assertEquals(12, ring.length);
		for (int i = 0; i < 12; i++)
			assertEquals(15 + 30 * i, ring[i], 0.01);

		// Started, the aimer fires a volley at once and another each 2.5 s, until stopped.
		GScene.clearEnemyBullet();
		aimer.startShoot();
		phone.frames(150);
		assertEquals(3, shots.size);
		phone.frames(13);
		assertEquals(6, shots.size);
		aimer.stopShoot();
		phone.frames(160);
		assertTrue(shots.size <= 6);
	}
}
