package com.sg.valtetra.gameLogic.game;

import com.badlogic.gdx.math.MathUtils;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;

public class GMath {

	/** World rectangle {x, y, w, h} of a flyer's area (offset from its centre) into out. */
	public static void getHitRect(Flyer flyer, int[] area, float[] out) {
		out[0] = flyer.getX() + area[0];
		out[1] = flyer.getY() + area[1];
		out[2] = area[2];
		out[3] = area[3];
	}

	/** Direction from point 1 to point 2 in game degrees (90 = up the y-down screen). */
	public static float getDegree(float x1, float y1, float x2, float y2) {
		return MathUtils.atan2(y1 - y2, x2 - x1) * MathUtils.radiansToDegrees;
	}

	public static int[] toIntArray(String[] s, int from) {
		int[] values = new int[s.length - from];
		for (int i = 0; i < values.length; i++) {
			values[i] = Integer.parseInt(s[from + i]);
		}
		return values;
	}

	public static int[] toIntArray(String[] s) {
		return toIntArray(s, 0);
	}
}
