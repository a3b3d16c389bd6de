package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;

/**
 * Removes the flyer it runs on, then completes. Holds no state, so one instance may sit in two
 * sequences.
 */
public class GRemoveFlyerAction extends Action {

	public static Action removeFlyer() {
		return new GRemoveFlyerAction();
	}

	@Override
	public boolean act(float delta) {
		((Flyer) actor).removeFlyer();
		return true;
	}
}
