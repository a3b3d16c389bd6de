/*
 * Stateless static helpers for the menu screens. The only one that changes game data is openRole,
 * which clears a role's lock flag in GPlayData and never sets it again.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUpgradeData;
import com.sg.valtetra.gameLogic.scene.GMainScene;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

public final class CommonUtils {

	/** 全屏黑色遮罩 */
	public static GShapeSprite createMask(float alpha) {
		GShapeSprite mask = new GShapeSprite();
		// Filled rectangle covering the whole game area from the origin.
		mask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mask.setColor(0, 0, 0, alpha);
		return mask;
	}

	/** A looping particle of GScene's table, centred on the actor. */
	public static void loopParticleOn(String name, Actor actor) {
		GParticleSprite p = GScene.getParticleSystem(name).create(0, 0);
		p.setLoop(true);
		CoordTools.setParticleToCenter(actor, p, 0, 0);
	}

	public static void setAlpha(Actor actor, float alpha) {
		Color c = actor.getColor();
		// Keeps the tint and replaces only alpha, so a fade starts from the actor's own colour.
		actor.setColor(c.r, c.g, c.b, alpha);
	}

	/** 变灰，1为恢复原色 */
	public static void setGray(Actor actor, float v) {
		// Sets the same value on all three colour channels and keeps alpha. 0.5 gives a mid-grey
		// tint and 1 leaves the image untinted.
		actor.setColor(v, v, v, actor.getColor().a);
	}

	public static void moveBy(Actor actor, float dx, float dy) {
		actor.moveBy(dx, dy);
	}

	public static void moveTo(Actor actor, float x, float y) {
		actor.setPosition(x, y);
	}

	/** 满足条件时解锁奥特曼：1 第一关后；2 第六关后且强化全满2级；3 第十关后且强化全满3级 */
	public static void openRole(int role) {
		// A positive getTimes() replaces the rank gate for every role, but the upgrade-level gate
		// in cases 2 and 3 still applies.
		boolean passed = GPlayData.getTimes() > 0;
		boolean open = false;
		switch (role) {
		case 1:
			open = passed || GPlayData.getRank() >= 2;
			break;
		case 2:
			// Example: at rank 7 with upgrade levels 2,2,3,2,2,2, minLevel is 2, so role 2 opens.
			// If any upgrade is at level 1, the role stays locked.
			open = (passed || GPlayData.getRank() >= 6) && minLevel() >= 2;
			break;
		case 3:
			open = (passed || GPlayData.getRank() >= 10) && minLevel() >= 3;
			// Any other role number leaves open false and changes nothing.
			break;
		}
		if (open) {
			// This only unlocks. A failed check never relocks a role that is already open.
			GPlayData.roleIsLocked[role] = false;
		}
	}

	private static int minLevel() {
		// Takes the minimum over upgrade entries 0 to 5. Starting at MAX_VALUE makes the first
		// entry's level the first candidate.
		int min = Integer.MAX_VALUE;
		for (int i = 0; i < 6; i++) {
			min = Math.min(min, GUpgradeData.getData(i).getLevel());
		}
		return min;
	}

	public static int parseIdFromName(Actor actor) {
		// The actor's name must be a decimal integer. A null or non-numeric name throws
		// NumberFormatException.
		return Integer.parseInt(actor.getName());
	}

	/** 是否在游戏中 */
	public static boolean isInGameScreen() {
		return GMainScene.gaming;
	}
}
