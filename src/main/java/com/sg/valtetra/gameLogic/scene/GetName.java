package com.sg.valtetra.gameLogic.scene;

import com.badlogic.gdx.math.MathUtils;

/**
 * Random names: pilot names for the leaderboard rows and the rival card, and a nickname
 * suggestion for the sign-up box, which takes up to 11 letters or digits.
 */
public class GetName {
	static final String[] FIRST = { "Xing", "Guang", "Lei", "Feng", "Huo", "Yun", "Hai", "Tian", "Long" };
	static final String[] LAST = { "Ying", "Yi", "Jian", "Ming", "Xin", "Hu", "Chen", "Yu" };

	public static String generateName() {
		return FIRST[MathUtils.random(FIRST.length - 1)] + LAST[MathUtils.random(LAST.length - 1)]
				+ MathUtils.random(1, 99);
	}

	public static String getUserName() {
		return "1" + MathUtils.random(1000000, 9999999);
	}
}
