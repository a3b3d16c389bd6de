package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * Two actions one after the other. Not pooled, as its last action may remove the flyer and with it
 * this sequence; a child that has its own pool (GSpeedMoveAction) still goes back to it.
 */
public class GSequenceAction extends SequenceAction {

	private GSequenceAction(Action first, Action second) {
		super(first, second);
	}

	public static Action sequence(Action first, Action second) {
		return new GSequenceAction(first, second);
	}
}
