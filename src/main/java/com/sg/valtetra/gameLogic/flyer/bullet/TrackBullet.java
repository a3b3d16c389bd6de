/*
 * Homing bullet. addAction builds a track move toward the target GScene returns, and some models
 * also get the user plane's x and y = -100 as a point. For model 18, run first updates a lock-on
 * particle. cleanBullet picks an explosion particle by model; if there is one, removal waits 0.4
 * s, otherwise it happens at once, and targetFlag is freed in both cases.
 */
package com.sg.valtetra.gameLogic.flyer.bullet;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.valtetra.Bullet;
import com.sg.valtetra.core.action.exAction.GRemoveFlyerAction;
import com.sg.valtetra.core.action.exAction.GSequenceAction;
import com.sg.valtetra.core.action.exAction.GTrackMoveAction;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.gameLogic.flyer.base.Shooter;
import com.sg.valtetra.gameLogic.game.GShooterData;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

public class TrackBullet extends Bullet
{
	GTrackMoveAction action;
	protected GParticleSprite targetFlag;
	
	@Override
	public void initShoot(Shooter shooter)
	{
		super.initShoot(shooter);
		GShooterData data = shooter.getData();
		setMaxDeltaDegree(data.getMaxDeltaDegree());
	}
	
	public void addAction()
	{
		Flyer flyer = GScene.getTrackTarget(!isFriend);
		
		// These models also receive the user plane's current x and y = -100 along with the target.
		if(model == 18 || model == 19 || model == 20
				|| model == 33 || model == 43 || model == 44 || model == 45)
		{
			float x = GScene.getUserPlane().getX();
			float y = -100;
			action = GTrackMoveAction.trackMove(flyer, x, y, speed, degree, maxDeltaDegree, duration, null);
		}else
			action = GTrackMoveAction.trackMove(flyer, speed, degree, maxDeltaDegree, duration, null);
		
		addAction(GSequenceAction.sequence(action, GRemoveFlyerAction.removeFlyer()));
	}
	
	//追踪标记
	public void runFlag()
	{
		if(model == 18)
		{
			// The lock particle is created the first time there is a live target and this bullet
			// has not hit. It then follows the action's target coordinates and is freed once the
			// target is null or dead, or once the bullet has hit.
			Flyer flyer = (Flyer) action.getTarget();
			if(flyer != null && !isHit && flyer.isAlive())
			{
				float x = action.getTargetX();
				float y = action.getTargetY();
				if(targetFlag == null)
				{
					Group group = GScene.getPEffectBG();
					targetFlag = GScene.addParticle("lock", group, x, y, false);
				}else
					targetFlag.setPosition(x, y);
			}else if(targetFlag != null)
			{
				targetFlag.free();
				targetFlag = null;
			}
		}
	}
	
	@Override
	public void cleanBullet()
	{
		float x = getX();
		float y = getY();
		Group group = GScene.getPEffectFG();
		GParticleSprite sprite;
		switch(model)
		{
			case 18: sprite = GScene.addParticle("fireball_boom1", group, x, y, false); break;
			case 19: sprite = GScene.addParticle("jizhong21", group, x, y, false); break;
			case 20: sprite = GScene.addParticle("jizhong22", group, x, y, false); break;
			case 33: sprite = GScene.addParticle("user3boom", group, x, y, false); break;
			case 43: sprite = GScene.addParticle("fireball_boom1", group, x, y, false); break;
			case 44: sprite = GScene.addParticle("fireball_boom2", group, x, y, false); break;
			case 45: sprite = GScene.addParticle("fireball_boom3", group, x, y, false); break;
			default: sprite = null;
		}
		
		if(sprite != null)
		{
			// Pending actions are cleared so that only the delayed removal remains, and the
			// bullet's own particle stops looping.
			clearActions();
			particle.setLoop(false);
			SequenceAction action = Actions.sequence(Actions.delay(0.4f), GRemoveFlyerAction.removeFlyer());
			addAction(action);
			
			sprite.setRotation(90.0f - getDegree());
			if(targetFlag != null)
			{
				targetFlag.free();
				targetFlag = null;
			}
		}else
		{
			// Models 22 and 23 get a hit particle here but no explosion sprite, so they are
			// removed at once.
			if(model == 22)
				GScene.addParticle("lightball1_jz", group, x, y, false);
			else if(model == 23)
				GScene.addParticle("lightball2_jz", group, x, y, false);
			
			removeFlyer();
		}
	}
	
	//移除
	@Override
	public boolean removeFlyer()
	{
		// The lock particle is freed so it does not stay in the effect layer after removal.
		if(targetFlag != null)
		{
			targetFlag.free();
			targetFlag = null;
		}
		
		return super.removeFlyer();
	}
	
	@Override
	public void run()
	{
		// The lock flag is updated every frame before the base run.
		runFlag();
		super.run();
	}
}
