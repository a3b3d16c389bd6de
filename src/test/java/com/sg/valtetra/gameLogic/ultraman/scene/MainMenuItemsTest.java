package com.sg.valtetra.gameLogic.ultraman.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.badlogic.gdx.utils.IntArray;

import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUpgradeData;
import com.sg.valtetra.gameLogic.scene.mainScene.GMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** Each main-menu item opens what it should, and its own back button or close returns to the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainMenuItemsTest {
	private final Start phone = new Start();

	private void tap(int x, int y) {
		phone.tap(x, y);
		phone.frames(40);
	}

	private boolean shows(String what) {
		return phone.screen().contains(what);
	}

	/** Times back.ogg has played since the last call (its sound keeps the ids of its last eight plays). */
	private static int backSounds() throws Exception {
		Field f = GSound.class.getDeclaredField("sounds");
		f.setAccessible(true);
		Object sound = ((Map<?, ?>) f.get(null)).get("back.ogg");
		if (sound == null) {
			return 0;
		}
		Field ids = sound.getClass().getDeclaredField("streamIds");
		ids.setAccessible(true);
		IntArray played = (IntArray) ids.get(sound);
		int n = played.size;
		played.clear();
		return n;
	}

	@Test
	public void eachItemOpensItsPlaceAndItsBackReturnsToTheMenu() throws Exception {
		phone.boot();
		ChargingConfig.sound_ctrl = true; // a channel with the menu's sound switch
		phone.frames(500);
		tap(440, 130); // the notice's close
		assertEquals(1, backSounds()); // once per close
		tap(240, 605); // the login reward: 500 crystals
		assertEquals("MainMenuScreen", Start.screenName());

		// Strengthen: one level of the first item costs 300 crystals, and the save keeps both.
		tap(240, 442);
		assertEquals("StrengthScreen", Start.screenName());
		int level = GUpgradeData.getData(0).getLevel(), crystal = GPlayData.getCrystal();
		tap(350, 698); // the upgrade button
		assertEquals(level + 1, GUpgradeData.getData(0).getLevel());
		assertEquals(crystal - 300, GPlayData.getCrystal());
		GUpgradeData.getData(0).setLevel(level);
		GPlayData.setCrystal(crystal);
		GRecord.readRecord(0, null);
		assertEquals(level + 1, GUpgradeData.getData(0).getLevel());
		assertEquals(crystal - 300, GPlayData.getCrystal());
		tap(80, 824);
		assertEquals("MainMenuScreen", Start.screenName());

		tap(240, 510);
		assertEquals("AchievementScreen", Start.screenName());
		tap(80, 824);
		assertEquals("MainMenuScreen", Start.screenName());

		// Leaderboard: the first visit asks for a name, then lists the ranks.
		tap(240, 578);
		assertEquals("WorldRankList", Start.screenName());
		AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
		name.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // random name
		name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		phone.frames(30);
		assertFalse(name.isShowing());
		assertTrue(GPlayData.getUserName().matches("[0-9]{1,11}"));
		assertTrue(shows("GClipGroup"));
		tap(239, 681);
		assertEquals("MainMenuScreen", Start.screenName());

		tap(80, 38);
		assertTrue(shows("AboutGroup") && shows("GShapeSprite"));
		backSounds();
		tap(350, 540);
		assertFalse(shows("AboutGroup") || shows("GShapeSprite"));
		assertEquals(1, backSounds());

		// Customer service: the figure opens the tip, whose button dials the support line.
		tap(40, 120);
		assertTrue(shows("TipGroup"));
		tap(160, 606);
		assertEquals(Intent.ACTION_DIAL, shadowOf(phone.activity).getNextStartedActivity().getAction());
		assertFalse(shows("TipGroup") || shows("GShapeSprite"));
		tap(40, 120);
		backSounds();
		tap(230, 530); // its return: the tip shrinks away
		assertFalse(shows("TipGroup") || shows("GShapeSprite"));
		assertEquals(1, backSounds());

		tap(420, 104);
		assertTrue(shows("ShopGroup"));
		tap(80, 828);
		assertFalse(shows("ShopGroup"));

		tap(420, 800);
		assertTrue(GPlayData.getIsSilence());
		assertEquals(-1, GSound.playSound("sure.ogg"));
		tap(420, 800);
		assertFalse(GPlayData.getIsSilence());
		assertTrue(GSound.playSound("sure.ogg") != -1);

		// Boss challenge: locked until the first story boss is beaten.
		tap(240, 374);
		assertEquals("MainMenuScreen", Start.screenName());
		assertTrue(shows("打败帝伽茹古开启"));
		GPlayData.setRank(2);
		tap(240, 374);
		assertEquals("RankSelectScreen", Start.screenName());
		assertEquals(1, GMap.getGameMode());
		phone.tap(80, 824);
		phone.frames(10); // the screen's frame slides off; its bottom button straight down with the bottom bar
		assertTrue(shows("SimpleButton region 1 at 195,"));
		phone.frames(40);
		assertEquals("MainMenuScreen", Start.screenName());
	}
}
