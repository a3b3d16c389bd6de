package com.sg.valtetra.gameLogic.flyer.bullet;

import com.sg.valtetra.Bullet;
import com.sg.valtetra.core.action.exAction.GRemoveFlyerAction;
import com.sg.valtetra.core.action.exAction.GSequenceAction;
import com.sg.valtetra.core.action.exAction.GSpeedMoveAction;

/**
 * Flies straight at its speed and degree for its duration, then is removed.
 */
public class CommonBullet extends Bullet
{
	@Override
	public void addAction()
	{
		addAction(GSequenceAction.sequence(GSpeedMoveAction.speedMove(speed, degree, duration, null),
				GRemoveFlyerAction.removeFlyer()));
	}
}
