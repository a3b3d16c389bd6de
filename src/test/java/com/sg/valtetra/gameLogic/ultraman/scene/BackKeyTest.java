package com.sg.valtetra.gameLogic.ultraman.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.gameLogic.game.GPlayData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** BACK (ContextStackTools.backToBefore): an open popup first, then the screen before, at the menu the exit question. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class BackKeyTest {
	private final Start phone = new Start();

	private void tap(int x, int y) {
		phone.tap(x, y);
		phone.frames(40);
	}

	private void back() {
		phone.back();
		phone.frames(40);
	}

	private boolean shows(String what) {
		return phone.screen().contains(what);
	}

	@Test
	public void backClosesThePopupThenReturnsAScreenAndAtTheMenuAsksToExit() throws Exception {
		phone.boot();
		phone.frames(500);
		// The notice closed by BACK opens the login reward as its close button does.
		back();
		assertFalse(shows("BroadcastGroup"));
		assertTrue(shows("LandRewardGroup"));
		tap(240, 605);

		tap(80, 38);
		assertTrue(shows("AboutGroup"));
		back();
		assertFalse(shows("AboutGroup") || shows("GShapeSprite"));
		assertEquals("MainMenuScreen", Start.screenName());

		// Boss challenge (open after the first boss): menu, boss select, role select.
		GPlayData.setRank(2);
		tap(240, 374);
		tap(431, 815); // go: the difficulty choice
		tap(240, 414);
		assertEquals("RoleSelectScreen", Start.screenName());
		back();
		assertEquals("RankSelectScreen", Start.screenName());
		back();
		assertEquals("MainMenuScreen", Start.screenName());

		back();
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertEquals("确定退出游戏？", shadowMessage(exit));
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		phone.frames(5);
		assertFalse(exit.isShowing());
		assertEquals("MainMenuScreen", Start.screenName());
	}

	private static String shadowMessage(AlertDialog d) {
		return org.robolectric.Shadows.shadowOf(d).getMessage().toString();
	}
}
