package com.sg.valtetra.gameLogic;

import android.view.MotionEvent;

import com.sg.ixvotia.Start;
import com.sg.valtetra.gameLogic.scene.mainScene.GMap;
import com.sg.valtetra.gameLogic.ultraman.scene.LoadScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;

import java.util.function.BooleanSupplier;

/** The level tests' hands on the phone (Start): to the menu, into a level, waiting, dragging. */
public final class Play {
	/** Boots, then closes the notice board and claims the login reward as a user would: the main menu. */
	public static Start menu() throws Exception {
		Start phone = new Start();
		phone.boot();
		phone.frames(500);
		tap(phone, 444, 129);
		tap(phone, 240, 605);
		return phone;
	}

	public static void tap(Start phone, int x, int y) {
		phone.tap(x, y);
		phone.frames(40);
	}

	/** Plays frames until the condition holds, at most max of them; whether it holds. */
	public static boolean until(Start phone, BooleanSupplier condition, int max) {
		for (int i = 0; i < max && !condition.getAsBoolean(); i++)
			phone.frame();
		return condition.getAsBoolean();
	}

	public static boolean until(Start phone, String screen, int max) {
		return until(phone, () -> screen.equals(Start.screenName()), max);
	}

	/** From the menu straight into the current story rank, as RankSelectScreen starts one. */
	public static void level(Start phone) {
		GMap.setGameMode(0);
		LoadScreen.initLoadingGroup(2, MainMenuScreen.me);
		until(phone, "GMainScene", 100);
	}

	/** A finger moved sideways by dx pixels. */
	public static void drag(Start phone, int x, int y, int dx) {
		phone.touch(MotionEvent.ACTION_DOWN, x, y);
		phone.frame();
		phone.touch(MotionEvent.ACTION_MOVE, x + dx, y);
		phone.frame();
		phone.touch(MotionEvent.ACTION_UP, x + dx, y);
		phone.frame();
	}
}
