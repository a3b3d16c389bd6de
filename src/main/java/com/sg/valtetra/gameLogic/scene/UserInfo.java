/*
 * Estimates the player's rank from the current play score and builds scores for the rows of a rank
 * list. A score above one of the first ten table entries returns that entry's index. Lower scores
 * pick one quadratic curve by score band, store its coefficients in static fields, and solve that
 * curve for a position. getListScore reuses those coefficients, so getUserId must run first for
 * ranks of 10 and above.
 */
package com.sg.valtetra.gameLogic.scene;

import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.ultraman.scene.RankListInfo;

import java.util.List;

public class UserInfo {

	private static int score;
	private static String name;
	private static int id;
	/**
	 * Scores in descending order.
	 */
	static int[] tenRankUser = { 156004300, 83305700, 9750700, 889800, 803200, 750200, 683000, 654300, 627000, 600000,
			598700, 593700, 589300, 586700, 576700, 566700 };

	private static final int RANKLISTCOUNT = 14;

	static boolean isUserRankChanged;

	// 排名曲线 score = a*x*x + b*x + c 的系数
	private static float curveA;
	private static float curveB;
	private static float curveC;

	private static List<RankListInfo> list;

	public UserInfo(int score, String name, int id) {
		this.score = score;
		this.name = name;
		this.id = id;
	}

	public static int getScore() {
		return score;
	}

	public static int getId() {
		return id;
	}

	public static String getName() {
		return name;
	}

	public static void getRank() {

	}

	public static void getList() {

	}

	/**
	 * 得到排名
	 */
	int getUserId() {
		int temp;
		int score = GPlayData.getScore();
		// Only the first ten entries are ranks; getListScore shows the rest as rows of a top-ten list.
		for (int i = 0; i < 10; i++) {
			if (score > tenRankUser[i]) {
				return i;
			}
		}
		// At or below 8000 the rank is a flat 5001, which no curve covers.
		if (score > 427800) {
			curveA = 12.5f;
			curveB = 875.0f;
			curveC = 420000.0f;
			temp = getIdValue(100);

		} else if (score > 213900) {
			curveA = 0.16666667f;
			curveB = 83.333336f;
			curveC = 210000.0f;
			temp = getIdValue(1000);
		} else if (score > 8000) {
			curveA = 0.02375f;
			curveB = -42.5f;
			curveC = 0.0f;
			temp = getIdValue(5000);
		} else {
			temp = 5001;
		}
		return temp;
	}

	/**
	 * 根据分数得到ID
	 */
	int getIdValue(int rankingsRange) {

		int id;
		float temp = curveC - GPlayData.getScore();
		// Solves a*x*x + b*x + (c - score) = 0 and tries the smaller root first, e.g. score 500000
		// on the first curve gives a root of -122, so it falls back to 52 and returns 100-52=48.
		int num = (int) ((-curveB - Math.sqrt(curveB * curveB - 4 * curveA * temp)) / (2 * curveA));
		if (num > 0)
			id = rankingsRange - num;
		else {
			num = (int) ((-curveB + Math.sqrt(curveB * curveB - 4 * curveA * temp)) / (2 * curveA));
			id = rankingsRange - num;
		}
		return id;
	}

	/**
	 * 根据排名得到分数
	 */
	int getListScore(int index, int userId) {
		int score;
		int id = 0;
		if (userId < 10) {
			// Reads the table directly, so index must stay below its 16 entries.
			score = tenRankUser[index];
		} else {
			if (userId < 100) {
				id = 100 - index;
			} else if (userId < 1000) {
				id = 1000 - index;
			} else if (userId < 5000) {
				id = 5000 - index;
			}
			// Evaluates the curve at id and rounds down to a multiple of 100, e.g. id 100 on the
			// first curve gives 632500; a userId of 5000 or more leaves id at 0.
			score = (int) ((id * id * curveA + id * curveB + curveC)) / 100 * 100;
			if (score <= 0)
				score = 100;
		}
		return score;
	}

}
