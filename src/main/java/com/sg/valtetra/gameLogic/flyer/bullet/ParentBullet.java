/*
 * Bullet that can carry child shooters and burst. initShoot reads the burst delay and loads child
 * shooter data from the shooter path. addAction moves it at a fixed speed and then removes it;
 * when burstTime is positive, a second sequence bursts it after that delay and removes it.
 * hitByBullet bursts it at once.
 */
package com.sg.valtetra.gameLogic.flyer.bullet;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.valtetra.Bullet;
import com.sg.valtetra.core.action.exAction.GBulletBurstAction;
import com.sg.valtetra.core.action.exAction.GRemoveFlyerAction;
import com.sg.valtetra.core.action.exAction.GSequenceAction;
import com.sg.valtetra.core.action.exAction.GSpeedMoveAction;
import com.sg.valtetra.gameLogic.flyer.base.Shooter;
import com.sg.valtetra.gameLogic.game.GShooterData;

public class ParentBullet extends Bullet
{
	private float burstTime;
	
	@Override
	public void initShoot(Shooter shooter)
	{
		super.initShoot(shooter);
		GShooterData data = shooter.getData();
		setBurstTime(data.getBurstTime());
		
		String child = data.getShooterPath();
		if(child != null)
		{
			// The lookup key is the path without its last three characters.
			GShooterData[] childData = GShooterData.getShooters(child.substring(0, child.length() - 3));
			initShooter(childData);
		}
	}
	
	public void setBurstTime(float burstTime)
	{
		this.burstTime = burstTime;
	}
	
	public void addAction()
	{
		Action action = GSpeedMoveAction.speedMove(speed, degree, duration, null);
		Action remove = GRemoveFlyerAction.removeFlyer();
		addAction(GSequenceAction.sequence(action, remove));
		
		// With burstTime 0 or less, only the move-and-remove sequence runs.
		if(burstTime > 0)
			addAction(Actions.sequence(GBulletBurstAction.bulletBurst(burstTime), remove));
	}
	
	
	//被子弹击中
	public void hitByBullet()
	{
		// The bullet is marked not hittable before the immediate burst is queued.
		canHited = false;
		Action action = GBulletBurstAction.bulletBurst(0);
		addAction(Actions.sequence(action, GRemoveFlyerAction.removeFlyer()));
	}
}
