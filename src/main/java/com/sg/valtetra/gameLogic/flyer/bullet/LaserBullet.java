/*
 * Implements a continuous beam that stays on its shooter's muzzle and draws as a strip of
 * scrolling texture tiles, running downward from getY() for distance units. initShoot resets the
 * timer and picks textures, particles, scroll speed and width by model. run keeps the beam and its
 * effects on the shooter, and act advances the scroll. checkHitEnemy passes every enemy plane to
 * hit, which damages at once for a pass-through beam and otherwise records the nearest target, and
 * the beam length shrinks to that target. removeFlyer stops the looping sound and frees both
 * particles.
 */
package com.sg.valtetra.gameLogic.flyer.bullet;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.valtetra.Bullet;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.gameLogic.flyer.base.Shooter;
import com.sg.valtetra.gameLogic.flyer.plane.Plane;
import com.sg.valtetra.gameLogic.game.GBulletData;
import com.sg.valtetra.gameLogic.game.GMath;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GShooterData;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

public class LaserBullet extends Bullet
{
	private boolean canThrough;
	
	private GParticleSprite fireEffect;
	private GParticleSprite hitEffect;
	
	TextureAtlas.AtlasRegion[] regions = new TextureAtlas.AtlasRegion[3];
	private Flyer nearestFlyer;
	/**
	 * Beam length. checkHitEnemy resets it to the stage height, and setNearest shortens it to the
	 * closest hit, so drawLaser and hitEffect both end the beam here.
	 */
	private float distance;
	
	/**
	 * Scroll offset within one tile, kept in [0, tile height) by act.
	 */
	int startHeight = 0;
	
	/**
	 * Seconds since initShoot; getFrameHurt turns this into whole damage points for each frame.
	 */
	private float time;
	
	private Shooter shooter;
	
	int runSpeed = 5;	//放射线移动速度
	int addEffectTime;
	
	
	@Override
	public void initDraw(GBulletData data)
	{
	}
	
	@Override
	public void run()
	{
		super.run();	
		
		// Moves by the offset to the shooter's current muzzle position, so the beam follows the
		// plane; fireEffect gets the same offset.
		time += GStage.getDelta();
		Flyer flyer = shooter.getFlyer();
		float[] pos = flyer.getRealPosition(shooter.getX(), shooter.getY());
		
		float x = pos[0] - getX();
		float y = pos[1] - getY();
		translate(x, y);
		
		if(hitEffect != null)
			hitEffect.setPosition(getX(), getY() - distance - 10);
		
		if(fireEffect != null)
			fireEffect.translate(x, y);
	}
	
	@Override
	public void initShoot(Shooter shooter)
	{
		// The beam starts at full stage height until a hit scan shortens it.
		distance = GStage.getStageHeight();
		super.initShoot(shooter);
		GShooterData data = shooter.getData();
		setCanThrough(data.canThrough());
		
		this.shooter = shooter;
		
		time = 0;
		initRes();
		initScaleX();
	}
	
	private void drawLaser(SpriteBatch batch)
	{
		// Fills distance with three pieces: a scrolled top piece startHeight high, whole tiles,
		// then a clipped last piece. Example: h=64, distance=200, startHeight=10 gives
		// part=190/64=2 and clipHeight=190%64=62, so 10+128+62=200.
		int h = regions[1].getRegionHeight();		
		int w = regions[1].getRegionWidth();
		int x = (int) (getX() - w / 2);
		int part = (int) ((distance - startHeight) / h);
		int clipHeight = (int) ((distance - startHeight) % h);
		
		if(startHeight >= 1)
		{
			int sh = Math.min(startHeight, (int) distance);
			// Shows the texture rows that start h - startHeight into the tile. Region 1 is never
			// resized, so it supplies the reference Y and height.
			regions[0].setRegionY(regions[1].getRegionY() + h - startHeight);
			regions[0].setRegionHeight(sh);
			batch.draw(regions[0], x, getY() - sh, w / 2, h, w, sh, getScaleX(), 1.0f, 0.0f);
		}
	
		for(int i = 0; i < part; i++)
		{
			batch.draw(regions[1], x, getY() - h - startHeight - i * h, w / 2, h, w, h, getScaleX(), 1, 0);
		}
	
		if(clipHeight >= 1)
		{
			regions[2].setRegionHeight(clipHeight);
			batch.draw(regions[2], x, getY() - startHeight - part * h - clipHeight, w / 2, h, w, clipHeight, getScaleX(), 1, 0);
		}
	}
	
	@Override
	public void act(float delta)
	{
		int h = regions[1].getRegionHeight();
		// Advances by runSpeed on each call, ignoring delta, and wraps at the tile height; with
		// h=64 and runSpeed=25 the offset runs 0, 25, 50, 11.
		startHeight = (startHeight + runSpeed) % h;
	}

	private void initRegions(TextureAtlas.AtlasRegion region)
	{
		// All three slots are flipped copies of one atlas region, so drawLaser can resize slots 0
		// and 2 without changing slot 1.
		for(int i = 0; i < regions.length; i++)
		{
			regions[i] = new TextureAtlas.AtlasRegion(region);
			regions[i].flip(false, true);
		}
	}
	
	public void initRes()
	{
		String effName = null;
		TextureAtlas atlas = GAssetsManager.getTextureAtlas("dijizidan.pack");
		fireEffect = GScene.addParticle("laser_fire", GScene.getPEffectBG(), getX(), getY(), true);
		// Models 22-25 show the fire particle. Models 34-36 hide it and pick the hit particle by
		// wing level: 1, 2, or anything else for the third.
		switch(model)
		{
			case 17:
				effName = "laser_hited";
				initRegions(atlas.findRegion("laser1"));
				runSpeed = 25;
				break;
			case 18: case 37: effName = "laser_hited";
				initRegions(atlas.findRegion("100"));
				runSpeed = 15;
				break;
			case 21: effName = "laser_hited";
				initRegions(atlas.findRegion("101"));
				runSpeed = 15;
				break;
			case 22: effName = "laser_hit_big";
				initRegions(atlas.findRegion("102"));
				fireEffect.setVisible(true);
				runSpeed = 15;
				break;
			case 23: effName = "laser_hit_big";
				initRegions(atlas.findRegion("102"));
				fireEffect.setVisible(true);
				runSpeed = 15;
				break;
			case 24: effName = "laser_hit_big";
				initRegions(atlas.findRegion("102"));
				fireEffect.setVisible(true);
				runSpeed = 15;
				break;
			case 25: effName = "laser_hit_big";
				fireEffect.setVisible(true);
				initRegions(atlas.findRegion("102"));
				runSpeed = 15;
				break;
			case 27:
				effName = "laser_hited";
				initRegions(atlas.findRegion("laser1"));
				runSpeed = 25;
				break;
			case 34: 
					if(GPlayData.getWingLevel() == 1)
						effName = "laser_hit_small1";
					else if(GPlayData.getWingLevel() == 2)
						effName = "laser_hit_small2";
					else
						effName = "laser_hit_small3";
					
					initRegions(atlas.findRegion("206"));
					fireEffect.setVisible(false);
					runSpeed = 8;
				break;
			case 35:
					if(GPlayData.getWingLevel() == 1)
						effName = "laser_hit_small1";
					else if(GPlayData.getWingLevel() == 2)
						effName = "laser_hit_small2";
					else
						effName = "laser_hit_small3";
					
					initRegions(atlas.findRegion("207"));
					fireEffect.setVisible(false);
					runSpeed = 8;
				break;
			case 36:
					if(GPlayData.getWingLevel() == 1)
						effName = "laser_hit_small1";
					else if(GPlayData.getWingLevel() == 2)
						effName = "laser_hit_small2";
					else
						effName = "laser_hit_small3";
					
					initRegions(atlas.findRegion("208"));
					fireEffect.setVisible(false);
					runSpeed = 8;
				break;
		}
		
		hitEffect = GScene.addParticle(effName, GScene.getPEffectFG(), 0, 0, true);
		// Hidden until checkHitEnemy finds a target.
		hitEffect.setVisible(false);
	}
	
	public void initScaleX()
	{
		// drawLaser applies scaleX to every tile, so this sets the beam width; models not listed
		// keep their current scale.
		switch(model)
		{
			case 22: setScaleX(0.3f); break;
			case 23: setScaleX(0.55f); break;
			case 24: setScaleX(0.8f); break;
			case 25: setScaleX(1.1f); break;
			case 37:setScaleX(0.25f); break;
			
			case 34:
               setScaleX(1.0f);
               break;
            case 35:
               setScaleX(1.25f);
               break;
            case 36:   
               setScaleX(1.5f);
		}
	}

	@Override
	public void playShootSound()
	{
		// Looping sound, stopped in removeFlyer.
		GSound.playLoopSound("laser.ogg");
	}

	@Override
	public void addAction() {}
	
	public void setCanThrough(boolean canThrough)
	{
		this.canThrough = canThrough;
	}
	
	public boolean canThrough()
	{
		return canThrough;
	}

	//看是否能击中矩
	private float getDistance(Flyer flyer, int[] area)
	{
		//先粗算判断
		float distance = 10000;
		// Returns 1 when the beam's own point is inside the area. Otherwise it projects the vector
		// to the area's hit point onto the beam's rotation and clamps the result to [1, 10000].
		// Example: a target 100 below with rotation 0 gives radius 100, degree 90 and dis = 100 *
		// sin 90 = 100.
		float f = 1;
		if(!flyer.hit(getX(), getY(), area))
		{
			float[] pos = flyer.getRealHitPosition(area[2] / 2, area[3] / 2, area);
			float x = pos[0] - getX();
			float y = pos[1] - getY();
			float radius = (float) Math.sqrt(x * x + y * y);
			float degree = (float) (Math.acos(x / radius)) * MathUtils.radiansToDegrees;
			// acos only covers 0-180, so a point above the beam origin gets the angle mirrored
			// into 180-360.
			if(y > 0)
				degree = 360 - degree;
			
			float dis = radius * MathUtils.sinDeg(getRotation() + degree);
			distance = Math.min(Math.max(dis, 1f), distance);
			f = distance;
		}
		return f;
	}
	
	public void setNearest(Flyer flyer, float dis)
	{
		// After resetNearest the first flyer is always taken; later ones replace it only with a
		// strictly smaller distance.
		if(nearestFlyer == null || dis < distance)
		{
			nearestFlyer = flyer;
			distance = dis;
		}
	}
	
	public void resetNearest()
	{
		nearestFlyer = null;
	}
	
	public Flyer getNearest()
	{
		return nearestFlyer;
	}
	
	//取帧伤害
	private int getFrameHurt(Flyer flyer)
	{
		// Damage runs at (attack - defence) per second. Subtracting the truncated totals at time -
		// delta and at time keeps fractions from being lost. Example: hurt 30 and delta 0.016 give
		// 0.48 per frame, so about every second frame deals 1. A negative rate deals 0.
		int hurt = getAttack() - flyer.getDefence();
		int value1 = (int) (time * hurt);
		int value2 = (int) ((time - GStage.getDelta()) * hurt);
		return Math.max(value1 - value2, 0);
	}
	
	@Override
	public boolean hit(Flyer other)
	{
		if(other.isDestroyed())
			return false;
		
		boolean anyHit = false;
		for(int[] area : hitArea)
		{
			// Areas with zero or negative width or height are skipped.
			if(area[2] <= 0 || area[3] <= 0)
				continue;
			GMath.getHitRect(this, area, tempArea);
			
			for(int[] area2 : other.getHitArea())
			{
				if(area2[2] <= 0 || area2[3] <= 0)
					continue;
				
				GMath.getHitRect(other, area2, tempArea2);
				
				if(hit(area, other, area2))
				{
					// A pass-through beam damages the first overlapping target at once and
					// returns, so that target is cast to Plane. Otherwise the target's distance is
					// only recorded for checkHitEnemy.
					if(canThrough)
					{
						int value = getFrameHurt(other);
						other.reduceHp(value);
						Plane plane = (Plane) other;
						plane.hited();
						return true;
					}
					
					anyHit = true;
					float dis = getDistance(other, area2);
					setNearest(other, dis);
				}
			}
		}
		return anyHit;
	}
	
	@Override
	public void checkHitEnemy()
	{
		distance = GStage.getStageHeight();
		Group planes = GScene.getEnemyPlanes();
		SnapshotArray<Actor> planeArray = planes.getChildren();
		resetNearest();
		// Enemy planes are scanned from last to first. Only a beam that cannot pass through
		// damages the nearest target here; with no target, its hit particle is hidden and the beam
		// keeps full length.
		for(int i = planeArray.size - 1; i >= 0; i--)
		{
			Plane plane = (Plane) planeArray.get(i);
			hit(plane);
		}
		
		Flyer flyer = getNearest();
		if(!canThrough)
		{
			if(flyer != null)
			{
				// Cycles 1 through 9 and then 0, so hited receives true on every tenth frame of
				// contact.
				addEffectTime = ++addEffectTime % 10;
				((Plane) flyer).hited(addEffectTime == 0);
				int value = getFrameHurt(flyer);
				flyer.reduceHp(value);
				
			    if(hitEffect != null)
			    {
			    	hitEffect.setVisible(true);
			    	hitEffect.setPosition(getX(), getY() - distance);
			    }
				
			}else hitEffect.setVisible(false);
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// The colour is copied because SpriteBatch.getColor returns the batch's own object, which
		// setColor would overwrite.
		Color oldColor = batch.getColor().cpy();
		batch.setColor(getColor());
		drawLaser(batch);
		batch.setColor(oldColor);
	}
	
	@Override
	public boolean removeFlyer()
	{
		GSound.stopSound("laser.ogg");
		// The particles are freed and nulled so later run calls skip them.
		if(hitEffect != null)
		{
			hitEffect.free();
			hitEffect = null;
		}
		
		if(fireEffect != null)
		{
			fireEffect.free();
			fireEffect = null;
		}
		return super.removeFlyer();
	}
}
