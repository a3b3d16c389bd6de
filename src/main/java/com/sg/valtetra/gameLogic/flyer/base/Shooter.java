package com.sg.valtetra.gameLogic.flyer.base;

import com.sg.valtetra.Bullet;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.flyer.bullet.BulletEnum;
import com.sg.valtetra.gameLogic.game.GBulletData;
import com.sg.valtetra.gameLogic.game.GMath;
import com.sg.valtetra.gameLogic.game.GShooterData;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

/**
 * One gun of a flyer, at offset (x, y) from its centre. While started it fires a volley every
 * interval seconds (a single volley when the interval is 0). A laser shooter keeps one beam
 * until it is stopped.
 */
public class Shooter {
	private final Flyer flyer;
	private final GShooterData data;
	private float x, y;
	private boolean shooting;
	private float time;
	private Bullet laser;

	public Shooter(Flyer flyer, GShooterData data) {
		this.flyer = flyer;
		this.data = data;
		x = data.getX();
		y = data.getY();
	}

	public GShooterData getData() {
		return data;
	}

	public Flyer getFlyer() {
		return flyer;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void translate(float x, float y) {
		this.x += x;
		this.y += y;
	}

	void start() {
		if (!shooting) {
			shooting = true;
			time = 0;
		}
	}

	void stop() {
		shooting = false;
		if (laser != null) {
			laser.removeFlyer();
			laser = null;
		}
	}

	void run() {
		if (shooting) {
			time -= GStage.getDelta();
			if (time <= 0) {
				time = data.getInterval();
				shoot();
				shooting = time > 0;
			}
		}
	}

	/** Fires one volley now: num bullets spread by angle around the degree (or the user plane). */
	public void shoot() {
		if (data.getBulletType() == BulletEnum.T_LASER) {
			if (laser == null || laser.removed) {
				laser = fire(data.getDegree());
			}
			return;
		}
		float degree = data.getDegree();
		if (data.isAim()) {
			float[] pos = flyer.getRealPosition(x, y);
			degree = GMath.getDegree(pos[0], pos[1], GScene.getUserPlane().getX(), GScene.getUserPlane().getY());
		}
		int num = data.getNum();
		for (int i = 0; i < num; i++) {
			fire(degree + (i - (num - 1) / 2f) * data.getAngle());
		}
	}

	/** A bullet deals the owner's attack times its power percent. */
	private Bullet fire(float degree) {
		Bullet bullet = (Bullet) Flyer.createFlyer(BulletEnum.values()[data.getBulletType()]);
		bullet.isFriend = flyer.isFriend;
		bullet.init(data.getBulletModel());
		bullet.canHited = GBulletData.getData(bullet.model).isCanHit();
		bullet.attack = flyer.getAttack() * bullet.power / 100;
		float[] pos = flyer.getRealPosition(x, y);
		bullet.setPosition(pos[0], pos[1]);
		bullet.speed = data.getSpeed();
		bullet.degree = degree;
		bullet.initShoot(this);
		bullet.rotate();
		bullet.addAction();
		bullet.playShootSound();
		GScene.addBullet(bullet);
		return bullet;
	}
}
