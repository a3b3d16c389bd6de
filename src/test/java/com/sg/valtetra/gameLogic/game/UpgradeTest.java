package com.sg.valtetra.gameLogic.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.Bullet;
import com.sg.valtetra.gameLogic.Play;
import com.sg.valtetra.gameLogic.flyer.plane.UserPlane;
import com.sg.valtetra.gameLogic.flyer.plane.WingPlane;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Upgrades bought change the plane in the next level; power items raise its fire level (GUserData's guns). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class UpgradeTest {

	/** The plane's own shots (model 0) flying straight up: their x off the plane; else their degrees. */
	private static Set<Integer> shots(boolean offsets) {
		UserPlane user = GScene.getUserPlane();
		Set<Integer> out = new TreeSet<>();
		for (Actor a : GScene.getUserBullets().getChildren())
			if (((Bullet) a).getModel() == 0 && (!offsets || ((Bullet) a).getDegree() == 90))
				out.add(Math.round(offsets ? a.getX() - user.getX() : ((Bullet) a).getDegree()));
		return out;
	}

	@Test
	public void upgradesBoughtChangeThePlaneOfTheNextLevel() throws Exception {
		Start phone = Play.menu();
		assertEquals(0, GPlayData.getLevel());
		// Bought in the strengthen screen (StrengthItem sets the level, then saves): power twice, wing once.
		GUpgradeData.getData(2).setLevel(2);
		GUpgradeData.getData(1).setLevel(1);
		Play.level(phone);
		UserPlane user = GScene.getUserPlane();
		user.setUnbeatable(true);

		// Fire level 1 from the start (guns 0, 4, 5: up, and 10 degrees to each side), shots of 150, two wings.
		assertEquals(1, GPlayData.getLevel());
		int wings = 0;
		for (Actor a : GScene.getRolePlanes().getChildren())
			wings += a instanceof WingPlane ? 1 : 0;
		assertEquals(2, wings);
		assertTrue(Play.until(phone, () -> shots(false).size() == 3, 300));
		assertEquals("[80, 90, 100]", shots(false).toString());
		for (Actor a : GScene.getUserBullets().getChildren())
			assertEquals(((Bullet) a).getModel() == 0 ? 150 : 100, ((Bullet) a).getAttack()); // wing shots: wing power 0

		// A power item: fire level 2 adds the guns at 14 to each side.
		user.dropGoods(1);
		assertTrue(Play.until(phone, () -> GPlayData.getLevel() == 2, 200));
		phone.frames(10);
		assertTrue(shots(true).containsAll(Set.of(-14, 0, 14)));
	}
}
