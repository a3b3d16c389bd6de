package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;

/**
 * Homing move: flies at speed px/s, starting along degree, and turns at most maxDeltaDegree
 * degrees a second toward the tracked flyer; with no (or a dead) flyer it keeps straight on. The
 * aim-point variant first steers to (aimX, aimY) and tracks the flyer once that point is behind.
 * Ends after duration seconds. A non-null interpolation warps the time (null = linear).
 */
public class GTrackMoveAction extends Action {
	private Flyer tracked;
	private float targetX, targetY, speed, degree, maxDeltaDegree, duration, time;
	private boolean aiming;
	private Interpolation interpolation;

	public static GTrackMoveAction trackMove(Flyer target, float speed, float degree, float maxDeltaDegree,
			float duration, Interpolation interpolation) {
		GTrackMoveAction action = new GTrackMoveAction();
		action.tracked = target;
		action.speed = speed;
		action.degree = degree;
		action.maxDeltaDegree = maxDeltaDegree;
		action.duration = duration;
		action.interpolation = interpolation;
		return action;
	}

	public static GTrackMoveAction trackMove(Flyer target, float aimX, float aimY, float speed, float degree,
			float maxDeltaDegree, float duration, Interpolation interpolation) {
		GTrackMoveAction action = trackMove(target, speed, degree, maxDeltaDegree, duration, interpolation);
		action.aiming = true;
		action.targetX = aimX;
		action.targetY = aimY;
		return action;
	}

	@Override
	public boolean act(float delta) {
		float last = warp(time);
		time = Math.min(time + delta, duration);
		float step = warp(time) - last;
		float x = actor.getX(), y = actor.getY(), cos = MathUtils.cosDeg(degree), sin = MathUtils.sinDeg(degree);
		if (aiming && cos * (targetX - x) - sin * (targetY - y) <= 0) aiming = false;
		boolean tracking = !aiming && tracked != null && tracked.isAlive();
		if (tracking) {
			targetX = tracked.getX();
			targetY = tracked.getY();
		}
		if (aiming || tracking) {
			float turn = ((MathUtils.atan2(y - targetY, targetX - x) * MathUtils.radDeg - degree) % 360 + 540) % 360 - 180;
			turn = MathUtils.clamp(turn, -maxDeltaDegree * step, maxDeltaDegree * step);
			degree += turn;
			actor.rotateBy(turn);
		}
		actor.moveBy(MathUtils.cosDeg(degree) * speed * step, -MathUtils.sinDeg(degree) * speed * step);
		return time >= duration;
	}

	private float warp(float t) {
		return interpolation == null ? t : duration * interpolation.apply(t / duration);
	}

	/** The tracked flyer (null if there was none), not the actor the action runs on. */
	@Override
	public Actor getTarget() {
		return tracked;
	}

	/** The point currently steered to. */
	public float getTargetX() {
		return targetX;
	}

	public float getTargetY() {
		return targetY;
	}
}
