package com.sg.valtetra.gameLogic.flyer.plane;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.valtetra.core.action.exAction.GSimpleAction;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.gameLogic.game.GEnemyData;
import com.sg.valtetra.gameLogic.game.GPlaneAniData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GShooterData;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

/**
 * Enemy built from its GEnemyData entry (model). It fires only when its action script says so.
 * At hp 0 it explodes, pays score and kill, drops its goods and crystals, and is removed.
 */
public class EnemyPlane extends Plane {
	/** Ends a death sequence: destroyOver, then done. */
	protected static final GSimpleAction.ActInterface destroyInterface = new GSimpleAction.ActInterface() {
		@Override
		public boolean act(float delta, Actor actor) {
			((EnemyPlane) actor).destroyOver();
			return true;
		}
	};

	protected int score;
	protected int dropItem;
	protected int dropCrystal;
	protected int destroyIndex;

	@Override
	public void init(int model) {
		super.init(model);
		GEnemyData data = GEnemyData.getData(model);
		GPlaneAniData ani = getAniData();
		changeAnimation(ani.getPack(), ani.getAnimation());
		hitArea = ani.getHitArea();
		hp = hpMax = data.getHp();
		score = data.getScore();
		dropItem = data.getDropItem();
		dropCrystal = data.getCrystal();
		isFriend = false;
		initShooter(data.getShooters() == null ? null : GShooterData.getShooters(data.getShooters()));
		initPlaneEffect(data);
	}

	public GPlaneAniData getAniData() {
		return GPlaneAniData.getEnemy(GEnemyData.getData(model).getModel());
	}

	public void initPlaneEffect(GEnemyData data) {
	}

	@Override
	public void destroy() {
		stopShoot();
		addBoomEffect();
		addBoomSound();
		destroyOver();
		removeFlyer();
	}

	public void addBoomEffect() {
		GScene.addParticle("boom_m", GScene.getPEffectFG(), getX(), getY(), false);
	}

	public void addBoomSound() {
		GSound.playSound("boom_m.ogg");
	}

	public void destroyOver() {
		GPlayData.addScore(score);
		GPlayData.addKillNum();
		dropGoods();
		dropCrystal();
	}

	/** The entry's drop item (a goods model; 0 = none). */
	public void dropGoods() {
		if (dropItem > 0) {
			dropGoods(dropItem);
		}
	}

	public void dropCrystal() {
		dropCrystal(dropCrystal, 0, 0);
	}
}
