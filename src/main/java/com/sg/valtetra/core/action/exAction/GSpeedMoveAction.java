package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.valtetra.gameLogic.game.GPool;

/**
 * Moves the actor for duration seconds at speed px/s along degree (90 = up the screen). The delta
 * variant adds deltaSpeed px/s every second, kept within [minSpeed, maxSpeed]; with
 * deltaSpeedChange the acceleration turns round at a bound. A non-null interpolation warps the
 * time the move runs on (null = linear).
 */
public class GSpeedMoveAction extends Action {
	private float speed, deltaSpeed, minSpeed, maxSpeed, degree, duration, time;
	private boolean deltaSpeedChange;
	private Interpolation interpolation;

	public static Action speedMove(float speed, float degree, float duration, Interpolation interpolation) {
		return Actions.action(GSpeedMoveAction.class).set(speed, 0, 0, 0, false, degree, duration, interpolation);
	}

	/** reuse comes from the GPool of this class, and goes back to it when the action is done. */
	public static Action deltaSpeedMove(GSpeedMoveAction reuse, float speed, float deltaSpeed, float minSpeed,
			float maxSpeed, boolean deltaSpeedChange, float degree, float duration, Interpolation interpolation) {
		reuse.setPool(GPool.get(GSpeedMoveAction.class, 0));
		return reuse.set(speed, deltaSpeed, minSpeed, maxSpeed, deltaSpeedChange, degree, duration, interpolation);
	}

	private GSpeedMoveAction set(float speed, float deltaSpeed, float minSpeed, float maxSpeed,
			boolean deltaSpeedChange, float degree, float duration, Interpolation interpolation) {
		this.speed = speed;
		this.deltaSpeed = deltaSpeed;
		this.minSpeed = minSpeed;
		this.maxSpeed = maxSpeed;
		this.deltaSpeedChange = deltaSpeedChange;
		this.degree = degree;
		this.duration = duration;
		this.interpolation = interpolation;
		return this;
	}

	@Override
	public boolean act(float delta) {
		float last = warp(time);
		time = Math.min(time + delta, duration);
		float step = warp(time) - last;
		speed += deltaSpeed * step;
		if (deltaSpeed != 0 && (speed < minSpeed || speed > maxSpeed)) {
			speed = MathUtils.clamp(speed, minSpeed, maxSpeed);
			if (deltaSpeedChange) deltaSpeed = -deltaSpeed;
		}
		target.moveBy(MathUtils.cosDeg(degree) * speed * step, -MathUtils.sinDeg(degree) * speed * step);
		return time >= duration;
	}

	private float warp(float t) {
		return interpolation == null ? t : duration * interpolation.apply(t / duration);
	}

	@Override
	public void reset() {
		super.reset();
		time = 0;
		interpolation = null;
	}
}
