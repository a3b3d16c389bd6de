/*
 * Immutable value object. Its three fields are set only by the constructor and read through
 * getters, with no check on a null name or negative numbers.
 */
package com.sg.valtetra.gameLogic.ultraman.scene;

/** 排行榜一项：分数、名字、名次 */
public class RankListInfo {
	private int score;
	private String name;
	private int id;

	public RankListInfo(int score, String name, int id) {
		this.score = score;
		this.name = name;
		this.id = id;
	}

	public int getScore() {
		return score;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}
}
