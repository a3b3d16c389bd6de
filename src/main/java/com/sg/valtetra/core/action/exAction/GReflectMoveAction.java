/*
 * Each frame advances warped time, moves speed times that step along degree, and mirrors degree at
 * any edge crossed. It then clamps the position inside the rectangle. It completes once time
 * reaches duration.
 */
package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Moves at speed px/s along degree (90 = up the screen) for duration seconds, bouncing off the
 * edges of the rectangle minX..maxX, minY..maxY. A non-null interpolation warps the time.
 */
public class GReflectMoveAction extends Action {
	private float speed, degree, duration, time, minX, minY, maxX, maxY;
	private Interpolation interpolation;

	public static Action reflectMove(float speed, float degree, float duration, float minX, float minY,
			float maxX, float maxY, Interpolation interpolation) {
		GReflectMoveAction action = new GReflectMoveAction();
		action.speed = speed;
		action.degree = degree;
		action.duration = duration;
		action.minX = minX;
		action.minY = minY;
		action.maxX = maxX;
		action.maxY = maxY;
		action.interpolation = interpolation;
		return action;
	}

	@Override
	public boolean act(float delta) {
		// The step is the change in warped time this frame. Time is capped at duration, so the
		// last frame ends the move exactly.
		float last = warp(time);
		time = Math.min(time + delta, duration);
		float step = warp(time) - last;
		float x = target.getX() + MathUtils.cosDeg(degree) * speed * step;
		// Minus because y grows downward: degree 90 lowers y, which moves the actor up.
		float y = target.getY() - MathUtils.sinDeg(degree) * speed * step;
		if (x < minX || x > maxX) {
			// A left or right wall mirrors the angle about the vertical, e.g. 30 becomes 150.
			degree = 180 - degree;
			x = MathUtils.clamp(x, minX, maxX);
		}
		if (y < minY || y > maxY) {
			// A top or bottom wall flips the vertical part, e.g. 30 becomes -30.
			degree = -degree;
			y = MathUtils.clamp(y, minY, maxY);
		}
		target.setPosition(x, y);
		return time >= duration;
	}

	private float warp(float t) {
		return interpolation == null ? t : duration * interpolation.apply(t / duration);
	}
}
