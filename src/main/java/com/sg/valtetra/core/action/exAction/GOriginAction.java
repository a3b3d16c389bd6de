package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Sets the actor's origin once. Anchors are a 3x3 grid over the actor's size, row by row from
 * the top-left (y-down): 0 1 2 / 3 4 5 / 6 7 8, so 4 is the centre.
 */
public class GOriginAction extends Action {
	private float x, y;
	private int anchor = -1;

	public static Action originAtPoint(float x, float y) {
		GOriginAction action = new GOriginAction();
		action.x = x;
		action.y = y;
		return action;
	}

	public static Action originAtAnchor(int anchor) {
		GOriginAction action = new GOriginAction();
		action.anchor = anchor;
		return action;
	}

	@Override
	public boolean act(float delta) {
		if (anchor < 0) target.setOrigin(x, y);
		else target.setOrigin(target.getWidth() * (anchor % 3) / 2, target.getHeight() * (anchor / 3) / 2);
		return true;
	}
}
