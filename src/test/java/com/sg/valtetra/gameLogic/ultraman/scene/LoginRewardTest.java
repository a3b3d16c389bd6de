package com.sg.valtetra.gameLogic.ultraman.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.ultraman.scene.util.LandTimeUtils;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The login reward: once a day, the gift of the day of the login streak (LandTimeUtils), saved. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LoginRewardTest {
	private final Start phone = new Start();

	private void tap(int x, int y) {
		phone.tap(x, y);
		phone.frames(40);
	}

	private boolean shows(String what) {
		return phone.screen().contains(what);
	}

	/** Starts again with the save (read as on start) claimed daysAgo, streak days long; the notice is closed. */
	private void relaunch(int daysAgo, int streak) {
		GRecord.readRecord(0, null);
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, -daysAgo);
		LandTimeUtils.lastLandYear = c.get(Calendar.YEAR);
		LandTimeUtils.lastLandDayOfYear = c.get(Calendar.DAY_OF_YEAR);
		LandTimeUtils.numContinuousLand = streak;
		MainMenuScreen.first = true;
		tap(240, 510); // to the achievements and back: the menu opens anew with its notice
		tap(80, 824);
		tap(440, 130);
	}

	@Test
	public void theDaysGiftIsGivenOnceADayByTheDayOfTheStreak() throws Exception {
		phone.boot();
		phone.frames(500);
		int crystal = GPlayData.getCrystal();
		tap(440, 130);
		assertTrue(shows("LandRewardGroup"));
		tap(240, 605);
		assertFalse(shows("LandRewardGroup") || shows("GShapeSprite"));
		assertTrue(shows("恭喜你获得宝石X500"));
		assertEquals(crystal + 500, GPlayData.getCrystal());

		// Again the same day: the save holds today's claim, so nothing more.
		relaunch(0, 1);
		assertFalse(shows("LandRewardGroup"));
		assertEquals(crystal + 500, GPlayData.getCrystal());

		// The next day: day 2 of the streak, a bomb, a shield and 2888 crystals.
		relaunch(1, 1);
		int bomb = GPlayData.getBomb(), shield = GPlayData.getShield();
		crystal = GPlayData.getCrystal();
		assertTrue(shows("LandRewardGroup"));
		tap(240, 605);
		assertEquals(bomb + 1, GPlayData.getBomb());
		assertEquals(shield + 1, GPlayData.getShield());
		assertEquals(crystal + 2888, GPlayData.getCrystal());

		// Past day 7 the streak keeps the seventh day's gift.
		relaunch(1, 7);
		int life = GPlayData.getLife();
		crystal = GPlayData.getCrystal();
		tap(240, 605);
		assertEquals(life + 1, GPlayData.getLife());
		assertEquals(crystal + 5000, GPlayData.getCrystal());
		assertEquals(8, LandTimeUtils.numContinuousLand);
	}
}
