/*
 * Blinks its actor loop times and then completes with the actor hidden.
 */
package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Blinks the actor: loop times visible for flashTime then hidden for waitTime. Ends hidden.
 */
public class GScreenFlashAction extends Action {
	private float flashTime, waitTime, time;
	private int loop;

	public static Action screenFlash(float flashTime, float waitTime, int loop) {
		GScreenFlashAction action = new GScreenFlashAction();
		action.flashTime = flashTime;
		action.waitTime = waitTime;
		action.loop = loop;
		return action;
	}

	@Override
	public boolean act(float delta) {
		time += delta;
		float period = flashTime + waitTime;
		// n counts whole periods so far. With flashTime 0.2 and waitTime 0.3 the period is 0.5. At
		// time 0.6, n is 1 and the offset 0.1 is below 0.2, so the actor shows. With loop 2, at
		// time 1.0 n reaches 2 and the action is done.
		int n = (int) (time / period);
		boolean done = n >= loop;
		target.setVisible(!done && time - n * period < flashTime);
		return done;
	}
}
