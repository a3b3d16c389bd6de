/*
 * The final enemy of a stage. It registers itself with GPlayData, plays a cry after two seconds,
 * and swaps in named AI actions through changeAI. When checkHp reports a transform, it launches a
 * following particle, drops goods, drops its AI, stops shooting and clears enemy bullets. While it
 * is not transforming, damage that crosses each of five hp thresholds adds a hurt particle to
 * fogEffect, a group that follows it. When it dies it spins, shrinks and shakes the screen, then
 * is removed, and removeFlyer frees the fog particles.
 */
package com.sg.valtetra.gameLogic.flyer.plane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.valtetra.core.action.exAction.GRemoveFlyerAction;
import com.sg.valtetra.core.action.exAction.GScreenShakeAction;
import com.sg.valtetra.core.action.exAction.GSimpleAction;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.gameLogic.flyer.bullet.PEffectGroup;
import com.sg.valtetra.gameLogic.game.GData;
import com.sg.valtetra.gameLogic.game.GEnemyData;
import com.sg.valtetra.gameLogic.game.GPlaneAniData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.scene.mainScene.GMap;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

public class Boss extends EnemyPlane {

	/**
	 * The number of hp thresholds that set off a hurt particle.
	 */
	final static int FOG_NUM = 5;

	private static final int GOODS_WAIT = 20;
	float goodsWait;
	Action ai;

	/**
	 * Added to the effect background in init, moved with the boss in run, and emptied and detached
	 * in removeFlyer.
	 */
	PEffectGroup fogEffect = new PEffectGroup();

	private boolean isTransform;

	public boolean isTransform() {
		return isTransform;
	}

	public void setTransform(boolean isTransform) {
		this.isTransform = isTransform;
	}

	/**
	 * A second hit box, put in place by the first changeAI call that replaces an existing AI.
	 */
	int[][] hitArea2;

	@Override
	public void init(int model) {
		super.init(model);
		ai = null;

		GPlayData.setBoss(this);

		goodsWait = GOODS_WAIT;

		hitArea2 = getAniData().getHitArea2();
		GScene.getEffectBG().addActor(fogEffect);

		this.transformHp = 0;
		addSound();
	}

	public void addSound() {
		this.addAction(new Action() {
			float time = 0;
			// The rank picks cry sound 1, 2 or 3.
			int id = (GPlayData.getRank() % 3) + 1;
			@Override
			public boolean act(float delta) {
				time += delta;
				// Plays the cry once, after two seconds; returning true ends the action.
				if (time >= 2) {
					GSound.playSound("jiao" + id + ".mp3");
					return true;
				} else {
					return false;
				}
			}
		});
	}

	int transformHp;

	public int getTransformHp() {
		return transformHp;
	}

	@Override
	public boolean checkHp(int value) {
		boolean flag = super.checkHp(value);
		// A positive value is always recorded, but the transform steps run only when the base
		// check reports true.
		if (value > 0) {
			this.transformHp = value;
			if (flag) {
				transform();
				{
					Group group = GScene.getPEffectFG();
					GScene.addParticle("boom_m", group, getX(), getY(), false);
					GSound.playSound("boom_m.ogg");
					int id = (GPlayData.getRank() % 3) + 1;
					GSound.playSound("jiao" + id + ".mp3");
				}
				dropGoods(1);
				if (ai != null) {
					removeAction(ai);
					ai = null;
				}
				stopShoot();
				// Clears bullets already fired, since shooting has just stopped.
				GScene.clearEnemyBullet();
			}
		}
		return flag;
	}

	private void transform() {
		final GParticleSprite p = GScene.getParticleSystem("bossbianshen").create(GScene.getPEffectFG(), getX(), getY());
		this.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				p.setPosition(getX(), getY());
				// Never finishes, so the particle follows the boss until its actions are cleared.
				return false;
			}
		});
	}

	@Override
	public void dropCrystal() {
		// Uses half of the dropCrystal count.
		dropCrystal(0, dropCrystal / 2, 0);
	}

	@Override
	public GPlaneAniData getAniData() {
		GEnemyData data = GEnemyData.getData(model);
		return GPlaneAniData.getBoss(data.getModel());
	}

	@Override
	public void run() {
		super.run();

		fogEffect.setPosition(getX(), getY());
	}

	@SuppressWarnings("unused")
	private void runGoodsWait() {
		if (GPlayData.getRank() <= 2 && GMap.getGameMode() == 0) {
			if (goodsWait >= 0) {
				goodsWait -= Gdx.graphics.getDeltaTime();
			} else {
				dropGoods(1);
				goodsWait = GOODS_WAIT;
			}
		}
	}

	public void changeAI(String action) {
		if (ai != null) {
			// On the very first call ai is null, so the original hit box stays.
			hitArea = hitArea2;
			removeAction(ai);
		}
		stopShoot();
		ai = GData.getAction(action);
		addAction(ai);
	}

	/**
	 * 减少 hp
	 * 
	 * @param value
	 */
	@Override
	public void reduceHp(int value) {
		// 如果 已开始变身，那么不减血
		if (!isTransform) {
			for (int i = 1; i <= FOG_NUM; i++) {
				// With hpMax 700, the thresholds are 100, 200, 300, 400 and 500. Going from hp 450
				// with 100 damage crosses 400 and adds one particle; the check stops at 500, which
				// is above the current hp.
				int line = hpMax * i / (FOG_NUM + 2);
				if (hp < line) {
					break;
				}
				if (hp >= line && hp - value < line) {
					// The particle lands at a random spot within 50 units of the group's origin,
					// which is kept on the boss.
					int x = MathUtils.random(-50, 50);
					int y = MathUtils.random(-50, 50);
					GScene.addParticle("hurt", fogEffect, x, y, true);
				}
			}
			super.reduceHp(value);
		}
	}

	@Override
	public void destroy() {
		GScene.clearEnemyBullet();
		ai = null;
		// 增加动作，先去除所有动作
		this.clearActions();
		destroyIndex = 0;
		addBoomEffect();
		addBoomSound();
		GPlayData.setBoss(null);

		// BOOS死亡时的功能
		setColor(0.5f, 0.5f, 0.5f, 1);

		float destroyTime = 2.6f;
		Action rotate = Actions.rotateBy(10, destroyTime);
		Action scale = Actions.scaleTo(0.8f, 0.8f, destroyTime);
		Action action1 = Actions.parallel(rotate, scale);

		Action shake = GScreenShakeAction.screenShake(0.5f, GLayer.sprite);

		Action destroy = GSimpleAction.simpleAction(destroyInterface);

		Action remove = GRemoveFlyerAction.removeFlyer();

		// The rotation and the shrink to 0.8 run together over 2.6 seconds, followed by the shake,
		// the destroy step and removal.
		addAction(Actions.sequence(action1, shake, destroy, remove));

		// The flash runs alongside the death sequence over the same 2.6 seconds.
		GScene.flash(destroyTime, 0.05f, 0.1f, 2);
	}

	@Override
	public void addBoomEffect() {
		Group group = GScene.getPEffectFG();
		GScene.addParticle("bossdeath", group, getX(), getY(), false);
	}

	@Override
	public void initPlaneEffect(GEnemyData data) {
	}

	@Override
	public void destroyOver() {
		super.destroyOver();
		addBoomSound();
	}

	@Override
	public void addBoomSound() {
		GSound.playSound("boom_l.ogg");
	}

	@Override
	public boolean removeFlyer() {
		if (ai != null) {
			this.removeAction(ai);
			ai = null;
		}

		SnapshotArray<Actor> array = fogEffect.getChildren();
		// Frees the particles from the end of the list back to the start.
		for (int i = array.size - 1; i >= 0; i--) {
			GParticleSprite sprite = (GParticleSprite) array.get(i);
			sprite.free();
		}
		fogEffect.remove();
		return super.removeFlyer();
	}

	/**
	 * 掉落 水晶的方法
	 */
	@Override
	public void dropGoods() {
		// 只有在游戏模式 1 下，难度 1 或 2 时按概率掉落
		if (GMap.getGameMode() == 1) {
			int rnd = MathUtils.random(99);
			// random(99) gives 0 to 99, so difficulty 1 drops 20% of the time and difficulty 2
			// drops 30%, each time 3 or 4 crystals.
			if ((GMap.getDifficult() == 1 && rnd < 20) || (GMap.getDifficult() == 2 && rnd < 30)) {
				dropCrystal(MathUtils.random(3, 4));
			}
		}
	}
}
