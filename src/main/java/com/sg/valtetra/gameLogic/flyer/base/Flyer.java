package com.sg.valtetra.gameLogic.flyer.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.sg.valtetra.core.animation.GAnimationManager;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.gameLogic.game.GMath;
import com.sg.valtetra.gameLogic.game.GPool;
import com.sg.valtetra.gameLogic.game.GShooterData;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

/**
 * Anything that flies: planes, bullets, goods. Its position is its centre; hit areas are
 * {x, y, w, h} offsets from it. run() is the logic tick, act() only plays the animation and the
 * actions. Pooled flyers come from createFlyer and go back to their pool in removeFlyer.
 */
public abstract class Flyer extends Actor {
	/** Play modes of changeAnimation(String, byte); any value but ONCE and REVERSED loops. */
	public static final byte PLAY_LOOP = 0;
	public static final byte PLAY_ONCE = 2;
	public static final byte PLAY_REVERSED = 3;

	private FlyerType type;
	protected boolean removed;
	protected boolean isDestroyed;

	protected int model;
	protected int[][] hitArea;
	protected float[] tempArea = new float[4];
	protected float[] tempArea2 = new float[4];
	private final float[] realPosition = new float[2];
	protected boolean isFriend;
	protected boolean canHited;
	protected float speed, degree, duration;
	protected float deltaSpeed, minSpeed, maxSpeed;
	protected boolean deltaSpeedChange;
	protected float maxDeltaDegree;
	protected int hp, hpMax;
	protected int attack, power;

	protected GParticleSprite particle;
	private float particleX, particleY;
	protected Group fireEffect = new Group();
	protected Array<Shooter> shooters = new Array<Shooter>();

	private String pack;
	private Animation<TextureRegion> animation;
	private byte playMode;
	private float stateTime;
	private boolean completed;
	protected String nextAnimation;
	private GAnimationManager.GAnimationCompleteListener completeListener;

	public static Flyer createFlyer(FlyerType type) {
		Flyer flyer = (Flyer) GPool.get(type).obtain();
		flyer.type = type;
		flyer.removed = false;
		return flyer;
	}

	/** Resets the per-use state; visibility is left alone. */
	public void init(int model) {
		this.model = model;
		isDestroyed = false;
		animation = null;
		nextAnimation = null;
		shooters.clear();
		setColor(Color.WHITE);
		setRotation(0);
		setScale(1);
	}

	/** Logic tick: fires the shooters and keeps the effects on the flyer. */
	public void run() {
		for (int i = 0; i < shooters.size; i++) {
			shooters.get(i).run();
		}
		if (particle != null) {
			particle.setPosition(getX() + particleX, getY() + particleY);
		}
		fireEffect.setPosition(getX(), getY());
	}

	/** Takes the flyer out of the scene and back to its pool; false if already removed. */
	public boolean removeFlyer() {
		if (removed) {
			return false;
		}
		removed = true;
		for (int i = 0; i < shooters.size; i++) {
			shooters.get(i).stop();
		}
		if (particle != null) {
			particle.free();
			particle = null;
		}
		clearFireEffect();
		fireEffect.remove();
		remove();
		if (type != null) {
			GPool.get(type).free(this);
		}
		return true;
	}

	public boolean isFriend() {
		return isFriend;
	}

	public int getModel() {
		return model;
	}

	public float getDegree() {
		return degree;
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	public void setDeltaSpeed(float deltaSpeed) {
		this.deltaSpeed = deltaSpeed;
	}

	public void setMinSpeed(float minSpeed) {
		this.minSpeed = minSpeed;
	}

	public void setMaxSpeed(float maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public void setDeltaSpeedChange(boolean deltaSpeedChange) {
		this.deltaSpeedChange = deltaSpeedChange;
	}

	public void setMaxDeltaDegree(float maxDeltaDegree) {
		this.maxDeltaDegree = maxDeltaDegree;
	}

	/** Percent of the owner's attack a bullet deals (GBulletData power). */
	public void setPower(int power) {
		this.power = power;
	}

	public int getAttack() {
		return attack;
	}

	/** No data gives any flyer a defence. */
	public int getDefence() {
		return 0;
	}

	public void reduceHp(int value) {
		if (isDestroyed) {
			return;
		}
		hp = Math.max(hp - value, 0);
		if (hp == 0) {
			isDestroyed = true;
			destroy();
		}
	}

	public void destroy() {
		removeFlyer();
	}

	public boolean isAlive() {
		return hp > 0 && !isDestroyed && !removed;
	}

	public boolean isDestroyed() {
		return isDestroyed;
	}

	/** True once hp has fallen to value or below. */
	public boolean checkHp(int value) {
		return hp <= value;
	}

	// ---------------------------------------------------------------- hit tests

	public int[][] getHitArea() {
		return hitArea;
	}

	/** True if any two non-empty areas of the two flyers overlap. */
	public boolean hit(Flyer other) {
		int[][] others = other.getHitArea();
		for (int[] area : hitArea) {
			if (area == null || area[2] <= 0 || area[3] <= 0) {
				continue;
			}
			for (int[] area2 : others) {
				if (area2 != null && area2[2] > 0 && area2[3] > 0 && hit(area, other, area2)) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean hit(int[] area, Flyer other, int[] area2) {
		GMath.getHitRect(this, area, tempArea);
		GMath.getHitRect(other, area2, tempArea2);
		return tempArea[0] < tempArea2[0] + tempArea2[2] && tempArea2[0] < tempArea[0] + tempArea[2]
				&& tempArea[1] < tempArea2[1] + tempArea2[3] && tempArea2[1] < tempArea[1] + tempArea[3];
	}

	/** True if the point lies inside this flyer's area. */
	public boolean hit(float x, float y, int[] area) {
		GMath.getHitRect(this, area, tempArea);
		return x >= tempArea[0] && x < tempArea[0] + tempArea[2] && y >= tempArea[1] && y < tempArea[1] + tempArea[3];
	}

	/** World position of a point given relative to the flyer's centre. */
	public float[] getRealPosition(float x, float y) {
		realPosition[0] = getX() + x;
		realPosition[1] = getY() + y;
		return realPosition;
	}

	/** World position of a point given relative to the top-left of one of its areas. */
	public float[] getRealHitPosition(float x, float y, int[] area) {
		return getRealPosition(area[0] + x, area[1] + y);
	}

	// ---------------------------------------------------------------- 0.9 moves on 1.11

	public void translate(float x, float y) {
		super.moveBy(x, y);
	}

	/** MoveByAction calls this; it goes through translate so subclasses see every move. */
	@Override
	public void moveBy(float x, float y) {
		translate(x, y);
	}

	/** MoveToAction calls this; the flyer's position is its centre, so the alignment is unused. */
	@Override
	public void setPosition(float x, float y, int alignment) {
		setPosition(x, y);
	}

	// ---------------------------------------------------------------- animation

	public void changeAnimation(String pack, String name) {
		this.pack = pack;
		animation = null;
		changeAnimation(name, PLAY_LOOP);
	}

	public void changeAnimation(String name) {
		changeAnimation(name, PLAY_LOOP);
	}

	/** Asking again for the animation that is still playing in the same mode does not restart it. */
	public void changeAnimation(String name, byte playMode) {
		if (name.equals(getName()) && playMode == this.playMode && !completed && animation != null) {
			return;
		}
		animation = GAnimationManager.getAnimation(pack, name);
		if (animation != null) {
			animation.setPlayMode(playMode == PLAY_ONCE ? PlayMode.NORMAL : playMode == PLAY_REVERSED ? PlayMode.REVERSED : PlayMode.LOOP);
		}
		this.playMode = playMode;
		stateTime = 0;
		completed = false;
		setName(name);
	}

	public void setNextAnimation(String name) {
		nextAnimation = name;
	}

	public void toNextAnimation() {
		if (nextAnimation != null) {
			String name = nextAnimation;
			nextAnimation = null;
			changeAnimation(name);
		}
	}

	/** Called when a once-mode animation ends, instead of switching to the next animation. */
	public void setCompleteListener(GAnimationManager.GAnimationCompleteListener listener) {
		completeListener = listener;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (animation == null) {
			return;
		}
		stateTime += delta;
		if (animation.getPlayMode() != PlayMode.LOOP && !completed && animation.isAnimationFinished(stateTime)) {
			completed = true;
			if (completeListener != null) {
				completeListener.complete(this);
			} else {
				toNextAnimation();
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		draw((SpriteBatch) batch, parentAlpha);
	}

	/** Draws the current frame centred on the position. */
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (animation == null) {
			return;
		}
		TextureRegion region = animation.getKeyFrame(stateTime);
		float w = region.getRegionWidth();
		float h = region.getRegionHeight();
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Game rotation turns counter-clockwise on screen (Bullet.rotate); the y-down batch turns the other way.
		batch.draw(region, getX() - w / 2, getY() - h / 2, w / 2, h / 2, w, h, getScaleX(), getScaleY(), -getRotation());
	}

	// ---------------------------------------------------------------- particles

	/** A looping particle that follows the flyer. */
	public void initParticle(String name) {
		initParticle(name, true);
	}

	public void initParticle(String name, boolean loop) {
		if (particle != null) {
			particle.free();
		}
		particleX = particleY = 0;
		particle = GScene.addParticle(name, GScene.getPEffectFG(), getX(), getY(), loop);
	}

	public void setParticlePosition(float x, float y) {
		particleX = x;
		particleY = y;
		if (particle != null) {
			particle.setPosition(getX() + x, getY() + y);
		}
	}

	public void removeParticle() {
		if (particle != null) {
			particle.free();
			particle = null;
		}
	}

	// ---------------------------------------------------------------- shooting

	/** Replaces the shooters (none for null). */
	public void initShooter(GShooterData[] datas) {
		for (int i = 0; i < shooters.size; i++) {
			shooters.get(i).stop();
		}
		shooters.clear();
		if (datas != null) {
			for (GShooterData data : datas) {
				shooters.add(new Shooter(this, data));
			}
		}
	}

	public void startShoot() {
		for (int i = 0; i < shooters.size; i++) {
			shooters.get(i).start();
		}
	}

	/** Ids outside the shooters (such as -1 padding) are skipped. */
	public void startShoot(int... ids) {
		for (int id : ids) {
			if (id >= 0 && id < shooters.size) {
				shooters.get(id).start();
			}
		}
	}

	public void stopShoot() {
		for (int i = 0; i < shooters.size; i++) {
			shooters.get(i).stop();
		}
	}

	public void stopShoot(int... ids) {
		for (int id : ids) {
			if (id >= 0 && id < shooters.size) {
				shooters.get(id).stop();
			}
		}
	}

	public Shooter getShooter(int id) {
		return shooters.get(id);
	}

	public int getShooterCount() {
		return shooters.size;
	}

	/** Puts a looping particle at each listed shooter; fireEffect follows the flyer. */
	public void setFireEffect(String name, int... ids) {
		if (fireEffect.getParent() == null) {
			GScene.getEffectFG().addActor(fireEffect);
		}
		for (int id : ids) {
			if (id >= 0 && id < shooters.size) {
				Shooter shooter = shooters.get(id);
				GScene.addParticle(name, fireEffect, shooter.getX(), shooter.getY(), true);
			}
		}
	}

	public void clearFireEffect() {
		GScene.freeParticle(fireEffect);
	}
}
