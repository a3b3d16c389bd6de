/*
 * Sets up a friendly escort plane from the player's current plane and wing level, and keeps a
 * particle effect pinned to it. init derives an id and level from GPlayData, builds a shooter
 * table name and an animation name from them, creates the shooters, and then calls addEffect to
 * make the follow particle. Each run call updates the plane and then moves that particle to its
 * position; removeParticle releases it.
 */
package com.sg.valtetra.gameLogic.flyer.plane;

import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GShooterData;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

public class WingPlane extends Plane {

	private boolean left;
	private int id;
	private int level;
	private String shooterName;
	private String animName;
	private GParticleSprite pFollow;

	public WingPlane() {
		// One hit box of four ints.
		hitArea = new int[1][4];
	}

	/**
	 * The id is the current plane index plus one, so plane 0 gives id 1; for id 1, level 2 and
	 * left true this yields shooterName "liao1_2" and animName "liaoji12_L".
	 */
	public void init(boolean left) {
		this.left = left;
		isFriend = true;
		this.id = GPlayData.getCurPlane() + 1;
		init(model);
		setModel(id);
		this.level = GPlayData.getWingLevel();
		setAttack(GPlayData.getWingAttack());
		animName = null;
		if (id == 1) {
			shooterName = "liao" + id + "_" + level;
			animName = left ? "liaoji" + id + level + "_L" : "liaoji" + id
					+ level + "_R";
		} else {
			// Only id 5 picks a shooter table by side, adding "zuo" or "you"; other ids share one
			// table per level, e.g. id 3 level 1 gives "liao3_1" with animation "liaoji31".
			if (id==5) {
				shooterName = left? "liao" + id + "_" + level + "zuo" : "liao" + id + "_" + level + "you";
				System.out.println(shooterName);
			}else {
				shooterName =  "liao" + id + "_" + level ;
			}
			
			animName =  "liaoji" + id + level ;
		}
		changeAnimation("liaoji", animName);
		GShooterData[] data = GShooterData.getShooters(shooterName);
		initShooter(data);
		// Runs after initShooter so every shooter it just built gets the y offset of -20.
		for (int i = 0; i < shooters.size; ++i) {
			shooters.get(i).setY(-20);
		}
		addEffect();
	}

	/**
	 * Builds the particle name as "liaoji" + id + level + "_air"; id 4 is shown on the foreground
	 * effect layer, other ids on the background layer, and for id 1 the left plane's effect is
	 * mirrored by a scale of -1.
	 */
	public void addEffect() {
		pFollow = GScene.getParticleSystem("liaoji" + id + level + "_air")
				.create(GScene.getPEffectBG(), 0, 0);
		System.out.println("wing:" + getX() + "," + getY());
		this.id = GPlayData.getCurPlane() + 1;
		if (id == 4) {
			GScene.getPEffectFG().addActor(pFollow);
		} else {
			GScene.getPEffectBG().addActor(pFollow);
		}
		if (id == 1 && left) {
			pFollow.setScaleX(-1);
		} else if (id == 1 && !left) {
		}
	}

	@Override
	public void removeParticle() {
		// The null check and the reset to null let this be called more than once.
		if (pFollow != null) {
			GScene.freeParticle(pFollow);
			pFollow.remove();
			GScene.getPEffectBG().removeActor(pFollow);
		}
		pFollow = null;
	}

	@Override
	public void run() {
		// The plane updates first, so the effect follows the position left by super.run.
		super.run();
		moveEffect();
	}

	private void moveEffect() {
		if (pFollow != null) {
			pFollow.setPosition(getX(), getY());
		}
	}
}
