package com.sg.valtetra.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;

/** The phone's own keys and vibrator. */
public class GDevice {
	private static GDeviceKeyListener listener;

	/** Sits before the stage, so the keys reach the listener whatever the screen does with them. */
	static final InputProcessor keys = new InputAdapter() {
		@Override
		public boolean keyUp(int keycode) {
			if (listener != null && keycode == Keys.BACK) {
				listener.runBackKey();
			} else if (listener != null && keycode == Keys.MENU) {
				listener.runMenuKey();
			}
			return false;
		}
	};

	public static void setDeviceKeyListener(GDeviceKeyListener l) {
		listener = l;
		Gdx.input.setCatchKey(Keys.MENU, l.catchMenu);
		Gdx.input.setCatchKey(Keys.BACK, l.catchBack);
	}

	public static void playVibrate(long[] pattern, int repeat) {
		Gdx.input.vibrate(pattern, repeat);
	}

	/** Runs once per press (on release) of MENU or BACK; the flags keep those keys from the system. */
	public abstract static class GDeviceKeyListener {
		final boolean catchMenu, catchBack;

		public GDeviceKeyListener(boolean catchMenu, boolean catchBack) {
			this.catchMenu = catchMenu;
			this.catchBack = catchBack;
		}

		public abstract void runMenuKey();

		public abstract void runBackKey();
	}
}
