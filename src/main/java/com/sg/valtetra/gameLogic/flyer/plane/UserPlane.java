/*
 * Drives the player's plane: it clamps movement input and picks turn animations, collects pickups,
 * and times the powered-up transform, temporary invulnerability, crystal conversion and the
 * respawn sequence. Each frame run() advances those timers and replays the plane's recorded
 * movement onto up to two wing planes after a per-wing delay, using a static ring buffer. Particle
 * effects sit in the follower groups userEffect and userEffectBG, which moveEffect keeps at the
 * plane's position. The ring buffer, isReborn, itemEffect and gingaEffect are static, so every
 * instance shares them.
 */
package com.sg.valtetra.gameLogic.flyer.plane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.animation.GAnimationManager;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.flyer.bullet.PEffectGroup;
import com.sg.valtetra.gameLogic.flyer.goods.Goods;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GShooterData;
import com.sg.valtetra.gameLogic.game.GUpgradeData;
import com.sg.valtetra.gameLogic.game.GUserData;
import com.sg.valtetra.gameLogic.scene.mainScene.GMap;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;

public class UserPlane extends Plane {
	/**
	 * Indexed by model in changeModel, so valid model values run from 0 to 4.
	 */
	public static final String[] ANIMATION_PACK = { "mebius", "zero", "belial", "ginga", "jingzi" };
	public static final String A_STOP = "fly";
	public static final String A_TURN_LEFT = "left1";
	public static final String A_TURN_RIGHT = "right1";
	public static final String A_LEFT = "left2";
	public static final String A_RIGHT = "right2";
	public static final String A_SKILL1 = "skill1";
	public static final String A_SKILL2 = "skill2";
	public static final String A_SKILL3 = "skill3";
	public static final String A_APPEAR = "appear";
	public static final String A_SAFE1 = "safe1";
	public static final String A_SAFE2 = "safe2";
	/**
	 * Set by reborn and cleared by runReborn once rebornTime has elapsed; init also clears it.
	 */
	protected static boolean isReborn;

	protected float moveX = 0;
	protected float moveY = 0;
	/**
	 * Becomes true only when the skill1 animation completes, not when transform(true) is called;
	 * beginTransform covers the gap between the two.
	 */
	protected boolean transform;
	protected boolean canShoot = true;

	public boolean isTransform() {
		return transform;
	}

	public void setTransform(boolean transform) {
		this.transform = transform;
	}

	/**
	 * transform() calls this first, so a new transform never starts on top of the previous
	 * particle or timer.
	 */
	public void resetTransform() {
		transform = false;
		beginTransform = false;
		burstTime = 0;
		if (transformEffect != null) {
			transformEffect.free();
			transformEffect = null;
		}
	}

	public float getMoveX() {
		return moveX;
	}

	public void setMoveX(float moveX) {
		this.moveX = moveX;
	}

	public float getMoveY() {
		return moveY;
	}

	public void setMoveY(float moveY) {
		this.moveY = moveY;
	}

	/**
	 * Empty when the wing level is 0, otherwise two wings; null after removeWing until initWings
	 * runs again.
	 */
	protected WingPlane[] wingPlane;
	protected int[] curShooter;// 当前出现的子弹
	// 变身效果
	protected Group userEffect;
	protected Group userEffectBG;
	protected GParticleSprite transformEffect;
	protected GParticleSprite shieldEffect;
	protected GParticleSprite rushEffect;
	/**
	 * One group shared by all instances and placed inside userEffect, so shield, rush, transform
	 * and pickup particles added here follow the plane.
	 */
	protected static PEffectGroup itemEffect = new PEffectGroup();
	/** 变身 **/
	protected float burstTime;
	protected boolean beginTransform;
	protected float changeCrystalTime;
	/**
	 * The buffer keeps the last 10 frames of movement; dataCount is how many slots are filled (at
	 * most 10), dataIndex is the next slot to write, and wingMoveX/Y accumulate movement since the
	 * last frame.
	 */
	private final static int DATA_MAX = 10;
	private static int dataCount;
	private static int dataIndex;
	private static float wingMoveX;
	private static float wingMoveY;

	public static PEffectGroup getItemEffect() {
		return itemEffect;
	}

	/**
	 * initWings and resetWings read only entries 2 and 3, so the two wings sit at (-70, 25) and
	 * (70, 25) from the plane.
	 */
	private final static int[] wingX = { -60, 60, -70, 70, -45, 45, };
	private final static int[] wingY = { -15, -15, 25, 25, 55, 55, };
	private static float[] planeMoveX = new float[DATA_MAX];
	private static float[] planeMoveY = new float[DATA_MAX];
	/**
	 * Indexed by wing number, so both existing wings use a delay of 2 frames.
	 */
	private final static int[] wingDelay = { 2, 2, 4, 4, 3, 3, };
	/**
	 * Positive means seconds left, -1 means indefinite, 0 means off; see isUnbeatable.
	 */
	protected float unbeatableTime;
	protected float rebornTime;

	@Override
	public void translate(float x, float y) {
		super.translate(x, y);
		moveWings(x, y);
	}

	@Override
	public void setPosition(float x, float y) {
		float tx = x - getX();
		float ty = y - getY();
		super.setPosition(x, y);
		moveWings(tx, ty);
	}

	public UserPlane() {
		super();
		// The single slot is filled by changeModel from GUserData.getCurHitArea().
		hitArea = new int[1][];
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		for (WingPlane plane : wingPlane) {
			plane.setVisible(visible);
		}
	}

	public void setCanShoot(boolean canShoot) {
		// Firing stops even when enabling; it resumes only on a later startShoot.
		this.canShoot = canShoot;
		stopShoot();
	}

	public boolean getCanShoot() {
		return canShoot;
	}

	public boolean canShoot() {
		return canShoot;
	}

	@Override
	public void init(int model) {
		isFriend = true;

		isReborn = false;
		transform = false;
		beginTransform = false;

		// Placed before changeModel so that initWings lays out the wings around this point.
		setPosition(340, 600);
		initUserEffect();
		changeModel(model);
		setAttack(GPlayData.getAttack());
		setHp(100);
		hpMax = hp;
		// When skill1 ends the transform becomes active: burstTime is refilled, the shooter is
		// swapped, and if skill2 is queued the phase-1 particle is replaced by a looping phase-2
		// one before the queued animation plays.
		setCompleteListener(new GAnimationManager.GAnimationCompleteListener() {
			@Override
			public void complete(Actor animation) {
				UserPlane user = (UserPlane) animation;
				if (user.getName().equals(A_SKILL1)) {
					transform = true;
					beginTransform = false;
					burstTime = GPlayData.getBurstTime();
					changeShooter();
					startShoot();
					if (nextAnimation.equals(A_SKILL2)) {
						if (transformEffect != null) {
							transformEffect.free();
							transformEffect = null;
						}
						transformEffect = getTransformSprite("baozou" + (GPlayData.getCurPlane() + 1) + "p2", itemEffect);
						transformEffect.setLoop(true);
					}
				}
				toNextAnimation();

			}
		});
	}

	/**
	 * Creates the looping shield particle once while the shield count is positive and frees it
	 * when the count drops to zero or below.
	 */
	public void updateShieldEffect() {
		if (GPlayData.getShield() > 0 && shieldEffect == null) {
			shieldEffect = GScene.addParticle("shield", itemEffect, 0, 0, true);
		} else if (GPlayData.getShield() <= 0) {
			freeShieldEffect();
		}
	}

	public void freeShieldEffect() {
		if (shieldEffect != null) {
			shieldEffect.free();
			shieldEffect = null;
		}
	}

	private GParticleSprite pFly;

	/**
	 * userEffect goes to the foreground layer holding itemEffect, userEffectBG to the background
	 * layer holding the flight trail; both start at the plane's position.
	 */
	public void initUserEffect() {
		GScene.getEffectBG().addActor(fireEffect);

		pFly = GScene.getParticleSystem("air_mebius").create(0, 0);
		userEffect = new Group();
		userEffect.setTransform(false);
		userEffect.setPosition(getX(), getY());
		userEffect.addActor(itemEffect);

		userEffectBG = new PEffectGroup();
		userEffectBG.setPosition(getX(), getY());
		userEffectBG.addActor(pFly);

		GScene.getEffectFG().addActor(userEffect);
		GScene.getEffectBG().addActor(userEffectBG);

		updateShieldEffect();
	}

	private static GParticleSprite gingaEffect;

	/**
	 * Only plane index 3 gets this effect; any other index frees it. runReborn calls
	 * removeGingaEffect first, so respawns do not stack particles.
	 */
	public void setGingaEffect() {
		System.out.println("GPlayData.getCurPlane():" + GPlayData.getCurPlane());
		  if (GPlayData.getCurPlane() == 3) {
			gingaEffect = GScene.addParticle("ginga", GScene.getPEffectFG(), 0, 0, true);
			gingaEffect.setPosition(getX(), getY());

		} else if (gingaEffect != null) {
			gingaEffect.free();
			gingaEffect = null;
		}
	}

	public void removeGingaEffect() {
		if (gingaEffect != null) {
			gingaEffect.free();
			gingaEffect = null;
		}
	}

	private GParticleSprite jingziEffect;

	/**
	 * Same pattern as setGingaEffect, for plane index 4.
	 */
	public void setJingZiEffect() {
		System.out.println("GPlayData.getCurPlane():" + GPlayData.getCurPlane());
		  if (GPlayData.getCurPlane() == 4) {
			jingziEffect = GScene.addParticle("daiji5p0", GScene.getPEffectFG(), 0, 0, true);
			jingziEffect.setPosition(getX(), getY());

		} else if (jingziEffect != null) {
			jingziEffect.free();
			jingziEffect = null;
		}
	}

	public void removeJingziEffect() {
		if (jingziEffect != null) {
			jingziEffect.free();
			jingziEffect = null;
		}
	}

	public void setPointEffect() {
		GScene.getParticleSystem("point_all").create(userEffect, 0f, -3f);
	}

	public void useShieldEffect() {
		GScene.addParticle("useshield", itemEffect, 0, 0, false);
	}

	/**
	 * Creating and freeing are both idempotent, so this can be called every frame.
	 */
	public void setRushEffect(boolean effect) {
		if (effect) {
			if (rushEffect == null) {
				rushEffect = GScene.addParticle("super", itemEffect, 0, 0, true);
			}
		} else {
			if (rushEffect != null) {
				rushEffect.free();
				rushEffect = null;
			}
		}
	}

	/**
	 * Negative wing levels are clamped to 0, giving no wings; any positive level gives exactly
	 * two. Wings join the plane's parent, so the plane must already be attached.
	 */
	public void initWings() {
		int model = GPlayData.getWingLevel();
		model = model > 0 ? model : 0;
		if (model == 0) {
			wingPlane = new WingPlane[0];
		} else {
			float x;
			float y;
			wingPlane = new WingPlane[2];
			for (int i = 0; i < 2; i++) {
				wingPlane[i] = new WingPlane();
				wingPlane[i].init(i == 0);
				x = getX() + wingX[i + 2];
				y = getY() + wingY[i + 2];
				wingPlane[i].setPosition(x, y);
				getParent().addActor(wingPlane[i]);
			}
			// Cleared so movement from an earlier wing set is not replayed onto the new wings.
			dataCount = 0;
			dataIndex = 0;
			wingMoveX = wingMoveY = 0;
		}
	}

	/**
	 * Snaps the wings back into formation and drops any buffered movement that would otherwise
	 * pull them off it.
	 */
	public void resetWings() {
		for (int i = 0; i < wingPlane.length; i++) {
			float px = getX() + wingX[i + 2];
			float py = getY() + wingY[i + 2];
			wingPlane[i].setPosition(px, py);
		}
		dataCount = 0;
		dataIndex = 0;
		wingMoveX = wingMoveY = 0;
	}

	public void moveWings(float x, float y) {
		wingMoveX += x;
		wingMoveY += y;
	}

	/**
	 * Each frame stores the movement gathered since the last call and moves wing i by the entry
	 * written delay-1 calls earlier. Example: writing slot 4 makes dataIndex 5, so delay 2 gives
	 * (5+10-2)%10 = 3. Wings keep their offset once they catch up.
	 */
	public void moveWings() {
		if (dataCount < DATA_MAX)
			dataCount++;
		planeMoveX[dataIndex] = wingMoveX;
		planeMoveY[dataIndex] = wingMoveY;
		wingMoveX = wingMoveY = 0;

		dataIndex = (dataIndex + 1) % DATA_MAX;
		for (int i = 0; i < wingPlane.length; i++) {
			int delay = wingDelay[i];
			if (delay <= dataCount) {
				int index = (dataIndex + DATA_MAX - delay) % DATA_MAX;
				wingPlane[i].translate(planeMoveX[index], planeMoveY[index]);
			}
		}
	}

	@Override
	public void run() {
		super.run();
		runBurst();
		moveWings();
		runUnbeatable();
		runChangeCrystal();
		moveEffect();
		runReborn();
	}

	/**
	 * The follower groups sit in other layers, not inside the plane, so they are moved to its
	 * absolute position each frame.
	 */
	public void moveEffect() {
		userEffect.setPosition(getX(), getY());
		if (userEffectBG != null)
			userEffectBG.setPosition(getX(), getY());
		if (gingaEffect != null)
			gingaEffect.setPosition(getX(), getY());
		if (jingziEffect != null)
			jingziEffect.setPosition(getX(), getY());
	}

	private void checkHitGoods() {
		Group goods = GScene.getGoods();
		SnapshotArray<Actor> goodsArray = goods.getChildren();
		// Runs from last to first so indices stay valid if a collected item leaves the children
		// list; pickup radius is 60, compared squared to avoid a square root.
		for (int i = goodsArray.size - 1; i >= 0; i--) {
			Goods good = (Goods) goodsArray.get(i);
			float x = good.getX() - getX();
			float y = good.getY() - getY();
			if (x * x + y * y <= 60 * 60) {
				hitGoods(good);
				good.removeFlyer();
			}
		}
	}

	public void setChangeCrystalTime(float time) {
		changeCrystalTime = time;
	}

	/**
	 * Models 0 and 1 get the fire effect of the first current shooter; other models get none.
	 * Firing is stopped, so callers follow this with startShoot.
	 */
	public void changeShooter() {
		stopShoot();
		clearFireEffect();

		switch (model) {
		case 0: {
			setFireEffect("user_fire", curShooter[0]);
			break;
		}
		case 1: {
			setFireEffect("user_fire", curShooter[0]);
			break;
		}
		}

	}

	@Override
	public void startShoot() {
		// Does nothing while shooting is disabled or the plane is dead; the wings start together
		// with the plane.
		if (canShoot && isAlive()) {
			super.startShoot(curShooter);
			for (WingPlane wing : wingPlane) {
				wing.startShoot();
			}
		}
	}

	@Override
	public void stopShoot() {
		super.stopShoot();
		// The guard covers the window between removeWing and initWings.
		if (wingPlane != null) {
			for (WingPlane wing : wingPlane) {
				wing.stopShoot();
			}
		}
	}

	/**
	 * Paused while shooting is disabled. Once burstTime runs out at max level the level drops to 3
	 * and the end animation plays; beginTransform blocks this during skill1, before burstTime is
	 * refilled.
	 */
	private void runBurst() {
		if (!canShoot) {
			return;
		}
		if (burstTime > 0) {
			burstTime -= Gdx.graphics.getDeltaTime();
		} else {
			if (GPlayData.getLevel() == GPlayData.MAX_LEVEL && !beginTransform) {
				GPlayData.setLevel(3);
				transform(false);
			}
		}
	}

	/**
	 * While the timer is positive every frame converts bullets to crystals; the map is shown on
	 * the frame it reaches zero.
	 */
	private void runChangeCrystal() {
		if (changeCrystalTime <= 0) {
			return;
		}
		GScene.changeBulletToCrystal();
		changeCrystalTime -= Gdx.graphics.getDeltaTime();
		if (changeCrystalTime <= 0) {
			GMap.setMapVisible(true);
		}

	}

	/**
	 * Ignored while dead or hidden. Model 1 raises the level by one, 2 jumps to level 3 or from 3
	 * to max, 3 to 5 add shield, life or bomb, 6 to 8 add crystals at rate 1 to 3; other models do
	 * nothing.
	 */
	public void hitGoods(Goods goods) {
		if (hp <= 0 || !isVisible()) {
			return;
		}
		int model = goods.getModel();
		Group group = GScene.getPEffectFG();
		switch (model) {
		case 1: {
			if (GPlayData.getLevel() == GPlayData.MAX_LEVEL) {
				transform(true);
				GSound.playSound("levelmax" + (GPlayData.getCurPlane() + 1) + "_" + MathUtils.random(1, 2) + ".mp3");
			} else {
				// levelUp returns the new level, so reaching max here starts the transform.
				int level = GPlayData.levelUp();
				if (level == GPlayData.MAX_LEVEL) {
					transform(true);
					GScene.addParticle("powermax", GScene.getPEffectFS(), GMain.GAME_WIDTH / 2, GMain.screenHeight / 2,
							false);
					GSound.playSound("levelmax" + (GPlayData.getCurPlane() + 1) + "_" + MathUtils.random(1, 2) + ".mp3");
				} else {
					changeShooter();
					startShoot();
					GScene.addParticle("huolitisheng", group, getX(), getY(), false);
					GSound.playSound("powerup.ogg");
				}
			}
			break;
		}
		case 2: {
			if (GPlayData.getLevel() < 3) {
				GPlayData.setLevel(3);
				changeShooter();
				startShoot();
			} else if (GPlayData.getLevel() == 3) {
				GPlayData.setLevel(GPlayData.MAX_LEVEL);
				burstTime = GPlayData.getBurstTime();
				group = GScene.getPEffectFS();
				GScene.addParticle("powermax", group, GMain.GAME_WIDTH / 2, GMain.screenHeight / 2, false);
				transform(true);
				GSound.playSound("levelmax" + (GPlayData.getCurPlane() + 1) + "_" + MathUtils.random(1, 2) + ".mp3");

			} else if (GPlayData.getLevel() == GPlayData.MAX_LEVEL) {
				// Already transformed: the pickup only refills the transform timer.
				burstTime = GPlayData.getBurstTime();
			}
			break;
		}
		case 3: {
			GScene.addParticle("hudunjia1", group, getX(), getY(), false);
			GSound.playSound("shield.ogg");
			GPlayData.addShield();
			break;
		}
		case 4: {
			GScene.addParticle("shengmingjia1", group, getX(), getY(), false);
			GSound.playSound("life.ogg");
			GPlayData.addLife();
			GPlayUI.drawPlaneLives();
			break;
		}
		case 5: {
			GScene.addParticle("baoxianjia1", group, getX(), getY(), false);
			GSound.playSound("bomb.ogg");
			GPlayData.addBomb();
			break;
		}
		case 6:
		case 7:
		case 8: {
			GSound.playSound("crystal.ogg");
			GPlayData.addCrystalWithRate(model - 5);
			break;
		}
		}
		// Added after the switch so only crystal pickups show this particle.
		if (model >= 6 && model <= 8) {
			GScene.addParticle("getcrystal", itemEffect, 0, 0, false, true);
		}
	}

	/**
	 * Picks the animation first: from idle, horizontal input plays a one-shot turn and queues the
	 * lean; from a lean, stopping or reversing plays the turn backwards and queues idle; any other
	 * non-skill animation reverses to idle when input is zero.
	 */
	public void move(float moveX, float moveY) {

		// 动作
		String cur = getName();
		if (cur.equals(A_STOP)) {
			if (moveX > 0) {
				changeAnimation(A_TURN_RIGHT, PLAY_ONCE);
				setNextAnimation(A_RIGHT);
			} else if (moveX < 0) {
				changeAnimation(A_TURN_LEFT, PLAY_ONCE);
				setNextAnimation(A_LEFT);
			}
		} else if (cur.equals(A_LEFT)) {
			if (moveX >= 0) {
				changeAnimation(A_TURN_LEFT, PLAY_REVERSED);
				setNextAnimation(A_STOP);
			}
		} else if (cur.equals(A_RIGHT)) {
			if (moveX <= 0) {
				changeAnimation(A_TURN_RIGHT, PLAY_REVERSED);
				setNextAnimation(A_STOP);
			}
		} else {
			if (moveX == 0 && moveY == 0 && !cur.equals(A_SKILL1) && !cur.equals(A_SKILL2) && !cur.equals(A_SKILL3)) {
				changeAnimation(cur, PLAY_REVERSED);
				setNextAnimation(A_STOP);
			}
		}

		float x = getX();
		float y = getY();
		if (GScene.isBonusMode()) {
			float sx = GStage.getLayer(GLayer.sprite).getX();
			// sx is the scrolled sprite layer's offset, so x stays inside the visible width of
			// that layer.
			moveX = Math.max(-sx - x, Math.min(moveX, GMain.GAME_WIDTH - sx - x));
		} else {
			// Keeps x in 0..680; for example x = 670 and moveX = 30 gives min(30, 10) = 10,
			// landing on 680.
			moveX = Math.max(-x, Math.min(moveX, 680 - x));
		}
		// y is held between 0 and the screen height the same way.
		moveY = Math.max(-y, Math.min(moveY, GMain.screenHeight - y));
		translate(moveX, moveY);
	}

	/**
	 * With true the transform is only pending: skill1 plays with the phase-1 particle and the
	 * completion listener activates it. With false it ends at once and shows the phase-3 particle.
	 */
	public void transform(boolean trans) {
		resetTransform();
		stop2Time = 0;
		beginTransform = trans;
		if (trans) {
			GScene.getParticleSystem("zhongjihuoli").create(GScene.getEffectFS(), GMain.GAME_WIDTH / 2,
					GMain.GAME_HEIGHT / 2 - 150);
			changeAnimation(A_SKILL1, PLAY_ONCE);
			setNextAnimation(A_SKILL2);
			transformEffect = getTransformSprite("baozou" + (GPlayData.getCurPlane() + 1) + "p1", itemEffect);
		} else {
			finishTransform();
			transformEffect = getTransformSprite("baozou" + (GPlayData.getCurPlane() + 1) + "p3", itemEffect);
		}
	}

	/**
	 * Also restores the normal shooter and resumes firing, so it leaves shooting on even if a
	 * transform never became active.
	 */
	public void finishTransform() {
		changeAnimation(A_SKILL3, PLAY_ONCE);
		setNextAnimation(A_STOP);
		if (transformEffect != null) {
			transformEffect.free();
			transformEffect = null;
		}
		burstTime = 0;
		transform = false;
		changeShooter();
		startShoot();
	}

	private GParticleSprite getTransformSprite(String name, Group group) {
		return GScene.getParticleSystem(name).create(group, 0, 0);
	}

	/**
	 * Particles and wings go first, since they live in other groups than the plane.
	 */
	@Override
	public boolean removeFlyer() {
		removeParticle();
		removeWing();
		return super.removeFlyer();
	}

	/**
	 * Frees the particles of both follower groups and detaches them; shield, transform and rush
	 * particles are freed individually.
	 */
	@Override
	public void removeParticle() {
		GScene.freeParticle(userEffect);
		userEffect.remove();
		GScene.freeParticle(userEffectBG);
		userEffectBG.remove();
		if (shieldEffect != null) {
			shieldEffect.free();
			shieldEffect = null;
		}
		if (transformEffect != null) {
			transformEffect.free();
			transformEffect = null;
		}
		setRushEffect(false);
	}

	public void removeWing() {
		if (wingPlane != null) {
			for (WingPlane wing : wingPlane) {
				wing.removeFlyer();
				wing.removeParticle();
			}
			// Set to null so later loops must guard, as stopShoot does.
			wingPlane = null;
		}
	}

	public WingPlane[] getWingPlane() {
		return wingPlane;
	}

	/** 复活 **/
	public void reborn() {
		isReborn = true;
		setVisible(true);
		setHp(100);
		GPlayData.toStartLevel();
		changeShooter();
		changeAnimation(A_STOP);
		setNextAnimation(null);
		resetTransform();
		setPosition(340, GMain.GAME_HEIGHT + 100);
		GScene.moveToCamera(this, 1);
		Action delay = Actions.delay(1);
		// Computed after moveToCamera, so the slide ends at (340, GAME_HEIGHT - 200) wherever that
		// call leaves the plane.
		float dx = 340 - getX();
		float dy = GMain.GAME_HEIGHT - 200 - getY();
		Action move = Actions.moveBy(dx, dy, 2, Interpolation.pow3Out);
		// 3 s matches the 1 s delay plus the 2 s slide. runReborn then returns the plane to idle
		// and resumes shooting.
		rebornTime = 3;
		Action appear = new Action() {
			@Override
			public boolean act(float delta) {
				changeAnimation(A_APPEAR);
				GScene.addParticle("chuchang2", itemEffect, 0, -50, false);
				return true;
			}
		};
		addAction(Actions.sequence(delay, appear, move));
		setUnbeatableTime(5);
	}

	/**
	 * When the timer runs out the plane idles, resumes firing and rebuilds its per-character
	 * effects; removing them first avoids duplicates.
	 */
	private void runReborn() {
		if (isReborn) {
			rebornTime -= Gdx.graphics.getDeltaTime();
			if (rebornTime <= 0) {
				changeAnimation(A_STOP);
				isReborn = false;
				 startShoot();
				removeGingaEffect();
				removeJingziEffect();
				setPointEffect();
				setGingaEffect();
				setJingZiEffect();
			}
		}
	}

	/**
	 * Replaces the current shield count with the level of upgrade entry 3.
	 */
	public void resetShield() {

		int level = GUpgradeData.getData(3).getLevel();
		System.out.println("level===="+level);
		GPlayData.setShield(level);
		updateShieldEffect();
	}

	/**
	 * For REBORN the count is replaced by that level; for any other gift the level is added to the
	 * current count.
	 */
	public void resetShield1(GiftID giftId) {
		int level = GUpgradeData.getData(3).getLevel();
		System.out.println("level===="+level);
		if (giftId == GiftID.REBORN) {
			GPlayData.setShield(level);
		} else {
			int curShield = GPlayData.getShield();
			GPlayData.setShield(curShield + level);
		}
		updateShieldEffect();
	}

	/** 无敌时间 ***/
	public void setUnbeatableTime(float time) {
		unbeatableTime = time;
	}

	/** 无敌 ***/
	public void setUnbeatable(boolean unbeatable) {
		// false writes 0, which also stops the countdown in runUnbeatable.
		unbeatableTime = unbeatable ? -1 : 0;
	}

	public boolean isUnbeatable() {
		return unbeatableTime > 0 || unbeatableTime == -1;
	}

	public void runUnbeatable() {
		// The value -1 set by setUnbeatable(true) is never counted down, so that state lasts until
		// it is cleared.
		if (unbeatableTime > 0) {
			unbeatableTime -= Gdx.graphics.getDeltaTime();
			unbeatableTime = Math.max(0, unbeatableTime);
			// time runs 9 down to 0 as the timer falls, index = |5 - time| ranges 0..5, so alpha
			// swings between 0.5 and 1.0 every 0.5 s; for example 1.23 s gives 24 % 10 = 4, index
			// 1, alpha 0.6.
			int time = ((int) (unbeatableTime * 20)) % 10;
			int index = Math.abs(5 - time);
			if (unbeatableTime > 0) {
				setColor(1, 1, 1, 0.5f + (index / 10f));

			} else {
				setColor(1, 1, 1, 1);
			}
		}
	}

	public boolean isReborn() {
		return isReborn;
	}

	/**
	 * Rebuilds wings, hit area and the shooters named "user" + (model + 1), clears running actions
	 * including a respawn slide, drops any transform and gives 5 s of invulnerability.
	 */
	public void changeModel(int model) {

		setModel(model);
		canShoot = true;
		changeAnimation(ANIMATION_PACK[model], A_STOP);

		hitArea[0] = GUserData.getCurHitArea();
		removeWing();
		initWings();
		resetWings();
		String name = "user" + (model + 1);
		initShooter(GShooterData.getShooters(name));
		setAttack(GPlayData.getAttack());
		curShooter = GUserData.getCurShooter();
		changeShooter();
		clearActions();

		transform = false;
		nextAnimation = null;

		setUnbeatableTime(5);

		setColor(Color.WHITE);
		setVisible(true);
	}

	/**
	 * Reset to 0 by transform().
	 */
	float stop2Time;

	public void moveToBonusRank() {
		// tx is the horizontal centre of the visible area of the scrolled sprite layer.
		int tx = (int) (-GLayer.sprite.getGroup().getX()) + GMain.GAME_WIDTH / 2;
		int ty = GMain.GAME_HEIGHT / 3;
		// Zero input first so a lean or other animation settles back to idle.
		move(0, 0);
		GScene.setUserCtrl(false);
		clearActions();
		Action move = Actions.moveTo(getX(), -150, 1, Interpolation.pow2In);
		Action delay = Actions.delay(2.5f);
		Action reset1 = Actions.moveTo(tx, GMain.GAME_HEIGHT + 100);
		Action reset2 = Actions.moveBy(0, -ty - 100, 1, Interpolation.pow3Out);
		// Leaves to y = -150 in 1 s, waits 2.5 s, jumps to (tx, GAME_HEIGHT + 100) and slides in
		// to y = GAME_HEIGHT - GAME_HEIGHT / 3; control stays off afterwards.
		addAction(Actions.sequence(move, delay, reset1, reset2));
	}

	public void moveToNextRank() {
		// Control stays off; the plane slides to y = -500 over 1.5 s.
		GScene.setUserCtrl(false);
		clearActions();
		Action move = Actions.moveTo(getX(), -500, 1.5f, Interpolation.pow2In);
		addAction(move);
	}
}
