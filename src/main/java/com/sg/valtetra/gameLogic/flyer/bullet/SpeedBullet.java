/*
 * Bullet whose speed changes during flight. initShoot copies the acceleration, the speed bounds
 * and the change flag from shooter data. addAction then runs a delta-speed move, with its action
 * taken from a pool, and removes the bullet when the move ends.
 */
package com.sg.valtetra.gameLogic.flyer.bullet;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.sg.valtetra.Bullet;
import com.sg.valtetra.core.action.exAction.GRemoveFlyerAction;
import com.sg.valtetra.core.action.exAction.GSequenceAction;
import com.sg.valtetra.core.action.exAction.GSpeedMoveAction;
import com.sg.valtetra.gameLogic.flyer.base.Shooter;
import com.sg.valtetra.gameLogic.game.GPool;
import com.sg.valtetra.gameLogic.game.GShooterData;

public class SpeedBullet extends Bullet
{
	/**
	 * Pool of movement actions with a size of 400; each addAction obtains one from it.
	 */
	GPool<GSpeedMoveAction> actions = GPool.get(GSpeedMoveAction.class, 400);
	
	@Override
	public void initShoot(Shooter shooter)
	{
		super.initShoot(shooter);
		
		GShooterData data = shooter.getData();
		setDeltaSpeed(data.getDeltaSpeed());
		setMinSpeed(data.getMinSpeed());
		setMaxSpeed(data.getMaxSpeed());
		setDeltaSpeedChange(data.isDeltaSpeedChange());
	}
	
	@Override
	public void addAction()
	{
		Action action = GSpeedMoveAction.deltaSpeedMove(actions.obtain(), speed, deltaSpeed, minSpeed, maxSpeed, deltaSpeedChange, degree, duration, null);
		addAction(GSequenceAction.sequence(action, GRemoveFlyerAction.removeFlyer()));
	}
}
