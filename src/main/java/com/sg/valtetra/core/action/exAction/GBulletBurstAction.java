package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;

/**
 * Waits delay seconds, then has every shooter of the flyer fire one volley, and completes.
 */
public class GBulletBurstAction extends Action {
	private float delay, time;

	public static Action bulletBurst(float delay) {
		GBulletBurstAction action = new GBulletBurstAction();
		action.delay = delay;
		return action;
	}

	@Override
	public boolean act(float delta) {
		time += delta;
		if (time < delay) return false;
		Flyer flyer = (Flyer) target;
		for (int i = 0; i < flyer.getShooterCount(); i++) {
			flyer.getShooter(i).shoot();
		}
		return true;
	}
}
