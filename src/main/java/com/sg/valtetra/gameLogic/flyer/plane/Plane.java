package com.sg.valtetra.gameLogic.flyer.plane;

import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.gameLogic.flyer.goods.Goods;
import com.sg.valtetra.gameLogic.flyer.goods.GoodsEnum;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

/**
 * A flyer with hp that can be hit and drops goods.
 */
public abstract class Plane extends Flyer {

	public boolean isCanHited() {
		return !isDestroyed;
	}

	public void hited() {
		hited(true);
	}

	/** Hit feedback: a "hited" spark on the plane when showEffect is set. */
	public void hited(boolean showEffect) {
		if (showEffect) {
			GScene.addParticle("hited", GScene.getPEffectFG(), getHitedX(), getHitedY(), false);
		}
	}

	/** Centre of the first hit area. */
	public float getHitedX() {
		return getX() + hitArea[0][0] + hitArea[0][2] / 2;
	}

	public float getHitedY() {
		return getY() + hitArea[0][1] + hitArea[0][3] / 2;
	}

	public void setFriend(boolean isFriend) {
		this.isFriend = isFriend;
	}

	public void setModel(int model) {
		this.model = model;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public int getHp() {
		return hp;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public int getHpMax() {
		return hpMax;
	}

	/** Time left of the user plane's burst (transform); other planes have none. */
	public float getBurstTime() {
		return this instanceof UserPlane ? ((UserPlane) this).burstTime : 0;
	}

	/** One goods item (1 power, 2 max power, 3 shield, 4 life, 5 bomb, 6-8 crystal) scattered from here. */
	public void dropGoods(int goodsModel) {
		Goods goods = (Goods) Flyer.createFlyer(GoodsEnum.goods);
		goods.init(goodsModel);
		goods.setPosition(getX(), getY());
		goods.addMoveAction(0.5f, 30);
		goods.addAbsorbAction(1.5f, -1, 1200);
		GScene.addGoods(goods);
	}

	/** Crystals worth num: as many large (3) ones as fit, the rest small. */
	public void dropCrystal(int num) {
		dropCrystal(num % 3, 0, num / 3);
	}

	/** Counts of small, middle and large crystal goods (models 6, 7, 8). */
	public void dropCrystal(int small, int middle, int large) {
		for (int i = 0; i < small; i++) {
			dropGoods(6);
		}
		for (int i = 0; i < middle; i++) {
			dropGoods(7);
		}
		for (int i = 0; i < large; i++) {
			dropGoods(8);
		}
	}
}
