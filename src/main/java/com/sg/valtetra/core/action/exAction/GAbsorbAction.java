/*
 * Homes in on another actor. Each frame it re-reads the aim's position, so the end point follows
 * the aim while it moves.
 */
package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Flies at speed px/s toward the (moving) aim actor's position plus an offset; completes on
 * arrival.
 */
public class GAbsorbAction extends Action {
	private Actor aim;
	private float offsetX, offsetY, speed;

	public static Action absorb(Actor target, float offsetX, float offsetY, float speed) {
		GAbsorbAction action = new GAbsorbAction();
		action.aim = target;
		action.offsetX = offsetX;
		action.offsetY = offsetY;
		action.speed = speed;
		return action;
	}

	@Override
	public boolean act(float delta) {
		float dx = aim.getX() + offsetX - actor.getX(), dy = aim.getY() + offsetY - actor.getY();
		float dist = (float) Math.sqrt(dx * dx + dy * dy), step = speed * delta;
		// Within one step it lands exactly on the point and completes. For example, speed 300 at
		// delta 0.02 gives a step of 6, so a remaining distance of 4 snaps there.
		if (dist <= step) {
			actor.moveBy(dx, dy);
			return true;
		}
		actor.moveBy(dx * step / dist, dy * step / dist);
		return false;
	}
}
