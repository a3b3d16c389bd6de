package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Runs an ActInterface every frame until it returns true.
 */
public class GSimpleAction extends Action {
	private ActInterface actInterface;

	public static GSimpleAction simpleAction(ActInterface actInterface) {
		GSimpleAction action = new GSimpleAction();
		action.actInterface = actInterface;
		return action;
	}

	@Override
	public boolean act(float delta) {
		return actInterface.act(delta, actor);
	}

	public interface ActInterface {
		/** @return true when finished, false to run again next frame */
		boolean act(float delta, Actor actor);
	}
}
