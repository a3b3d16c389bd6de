/*
 * Arc move whose targets are offsets from wherever the actor stands when the action begins.
 */
package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * GArcMoveToAction with the end and pass points given relative to the start.
 */
public class GArcMoveByAction extends GArcMoveToAction {
	private float amountX, amountY, amountPassX, amountPassY;

	public static Action arcMoveBy(float amountX, float amountY, float amountPassX, float amountPassY,
			float duration, Interpolation interpolation) {
		GArcMoveByAction action = new GArcMoveByAction();
		// init also sets the duration and interpolation. The end and pass values it stores are
		// replaced in begin.
		action.init(amountX, amountY, amountPassX, amountPassY, duration, interpolation);
		action.amountX = amountX;
		action.amountY = amountY;
		action.amountPassX = amountPassX;
		action.amountPassY = amountPassY;
		return action;
	}

	@Override
	protected void begin() {
		// super.begin must run first to record the start. For example, a start of (100,50) with
		// amounts (40,0) and pass amounts (20,-30) gives an end of (140,50) and a pass point of
		// (120,20).
		super.begin();
		endX = startX + amountX;
		endY = startY + amountY;
		passX = startX + amountPassX;
		passY = startY + amountPassY;
	}
}
