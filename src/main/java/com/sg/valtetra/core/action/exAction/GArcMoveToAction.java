package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves along a curve from the start to (endX, endY) that passes through (passX, passY) half-way:
 * a quadratic Bezier whose control point is 2*pass - (start+end)/2. Null interpolation = linear.
 */
public class GArcMoveToAction extends TemporalAction {
	protected float startX, startY, endX, endY, passX, passY;

	public static Action arcMoveTo(float endX, float endY, float passX, float passY, float duration,
			Interpolation interpolation) {
		GArcMoveToAction action = new GArcMoveToAction();
		action.init(endX, endY, passX, passY, duration, interpolation);
		return action;
	}

	protected void init(float endX, float endY, float passX, float passY, float duration, Interpolation interpolation) {
		this.endX = endX;
		this.endY = endY;
		this.passX = passX;
		this.passY = passY;
		setDuration(duration);
		setInterpolation(interpolation);
	}

	@Override
	protected void begin() {
		startX = target.getX();
		startY = target.getY();
	}

	@Override
	protected void update(float percent) {
		float u = 1 - percent;
		float controlX = 2 * passX - (startX + endX) / 2, controlY = 2 * passY - (startY + endY) / 2;
		target.setPosition(u * u * startX + 2 * u * percent * controlX + percent * percent * endX,
				u * u * startY + 2 * u * percent * controlY + percent * percent * endY);
	}
}
