/*
 * A timed screen bomb made of friendly planes. initBomb spawns a formation sized by upgrade level
 * 5, and runBomb advances the static runTime that all the planes read. Each plane's run does three
 * things: its AI keeps it centred on screen while it shoots, then sends it crashing when runTime
 * passes the level's limit. While crashing it damages the enemies it hits, and the whole time it
 * soaks up enemy bullets. The static bombPlane list tracks the live planes so freeBomb can remove
 * them, and isBomb stops a second bomb while one is running.
 */
package com.sg.valtetra.gameLogic.flyer.plane;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.valtetra.Bullet;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.action.exAction.GRemoveFlyerAction;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.gameLogic.game.GMath;
import com.sg.valtetra.gameLogic.game.GShooterData;
import com.sg.valtetra.gameLogic.game.GUpgradeData;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

public class BombPlane extends Plane {
	private static final int ST_MOVE = 0;
	private static final int ST_SHOOT = 1;
	private static final int ST_CRASH = 2;

	private static final int INIT_TIME = 4;// 初始化时间的秒数
	private static final float LEVEL_TIME = 0.7F; // 炸弹时间级别的增量

	private static final int SPACING_W = 85; // 全局空格宽
	private static final int SPACING_H = 60; // 全局空格高

	private static Array<BombPlane> bombPlane = new Array<BombPlane>(8); // 用于释放炸弹
	private static boolean isBomb = false; // 炸弹生效标志
	private static float runTime = 0;

	/**
	 * Offsets from the formation centre for each slot index, laid out on the 85 by 60 spacing
	 * grid.
	 */
	private static int[][] position = { { 0, 0 }, { -85, 60 }, { 85, 60 },
			{ -170, 120 }, { 0, 120 }, { 170, 120 }, { -85, 180 }, { 85, 180 } }; // 炸弹位置

	/**
	 * Fallback crash heading for each slot, used when no enemy is present.
	 */
	private static int[] crashDegree = { 0, 30, -30, 30, 0, -30, 30, -30 }; // 撞击角度

	/**
	 * Rows of slot indices for each upgrade level 0 to 5. For example, level 4 spawns slots 0, 1,
	 * 2, 3 and 5 in the first row and 6 and 7 in the second.
	 */
	private static int[][][] planeList = {
			{ { 0, 1, 2 } },
			{ { 0, 1, 2 }, { 4 } },
			{ { 0, 1, 2, 3, 5 } },
			{ { 0, 1, 2, 3, 5 }, { 4 } },
			{ { 0, 1, 2, 3, 5 }, { 6, 7 } },
			{ { 0, 1, 2, 3, 5 }, { 4, 6, 7 } } }; // 炸弹等级与飞机数

	// 变量
	private int curST = ST_MOVE; // 当前状态
	/**
	 * The slot offset, reapplied each frame so the plane follows the screen rather than the layer.
	 */
	private int px, py; // 位置，必须依赖屏幕的定位

	public BombPlane() {
		// An 85 by 60 box centred on the plane.
		hitArea = new int[][] { { -42, -35, 85, 60 } };
	}

	@Override
	public void init(int model) {
		super.init(model);

		changeAnimation("dijiall", "baoxianfeiji");
		// 初始化射击类型
		GShooterData[] datas = GShooterData.getShooters("baoxian");
		initShooter(datas);
		setAttack(100);
		initParticle("baoxian", false);
	}

	public static boolean isBomb() {
		return isBomb;
	}

	public static void initBomb() {
		// Ignores any trigger while a bomb is already running.
		if (!isBomb) {
			isBomb = true;
			runTime = 0;
			// 保险期间的无敌
			GScene.getUserPlane().setUnbeatableTime(INIT_TIME - 1);
			// 播放音效
			GSound.playSound("boom_user.ogg");
			// 初始化位置
			float posx = GMain.GAME_WIDTH / 2 - GStage.getLayer(GLayer.sprite).getX();
			int posy = GMain.GAME_HEIGHT * 3 / 5;
			// The level indexes planeList, so it has to stay in the range 0 to 5.
			int listIndex = GUpgradeData.getData(5).getLevel();
			int[][] list = planeList[listIndex];
			// The first row starts 60 beyond GAME_HEIGHT, and each later row starts 120 further
			// out.
			int y = GMain.GAME_HEIGHT + SPACING_H;
			for (int i = 0; i < list.length; i++) {
				for (int j = 0; j < list[i].length; j++) {
					BombPlane plane = (BombPlane) Flyer
							.createFlyer(PlaneEnum.bomb);
					int index = list[i][j];
					plane.px = position[index][0];
					plane.py = position[index][1];
					float x = posx + plane.px;
					// The slot index becomes the model, which crash later uses to look up
					// crashDegree.
					plane.init(index);
					plane.setPosition(x, y);
					plane.setFriend(true);
					int dy = plane.py + posy - y;
					// The plane glides to posy + py at 300 units per second. For example, with a
					// height of 800, slot 0 starts at 860 and ends at 480, so dy is -380 and the
					// glide takes about 1.27 seconds.
					float time = (float) -dy / 300;
					Action moveAction = Actions.moveBy(0, dy, time, Interpolation.pow2Out);
					plane.addAction(moveAction);
					// 开始射击
					plane.startShoot();
					plane.curST = ST_SHOOT;
					bombPlane.add(plane);
					GScene.addPlane(plane);
				}
				y += SPACING_H * 2;
			}
		}
	}

	public static void runBomb() {
		int level = GUpgradeData.getData(5).getLevel();
		// The bomb ends one second after the crash point. At level 2 the planes crash at 5.4
		// seconds and isBomb clears at 6.4.
		if (runTime >= INIT_TIME + 1 + level * LEVEL_TIME) {
			isBomb = false;
		}
		runTime += GStage.getDelta();
	}

	/**
	 * 人工智能
	 */
	public void runAI() {
		int level = GUpgradeData.getData(5).getLevel();
		switch (curST) {
		case ST_SHOOT: {
			// 自爆
			boolean shouldCrash = runTime >= INIT_TIME + level * LEVEL_TIME;
			float posx = GMain.GAME_WIDTH / 2 - GStage.getLayer(GLayer.sprite).getX();
			// Keeps the plane at its slot as the sprite layer scrolls.
			setX(px + posx);
			if (shouldCrash) {
				curST = ST_CRASH;
				stopShoot();
				crash();
			}
			break;
		}
		default:
			break;
		}
	}

	public void checkCrash() {
		if (curST != ST_CRASH) {
			return;
		}
		UserPlane user = GScene.getUserPlane();
		// Crash damage applies only while the user plane can shoot.
		if (!user.canShoot()) {
			return;
		}
		SnapshotArray<Actor> enemys = GScene.getEnemyPlanes().getChildren();
		// Scans from the end, so only the first enemy touched, counting backwards, takes the
		// direct hit.
		for (int i = enemys.size - 1; i >= 0; i--) {
			Plane enemy = (Plane) enemys.get(i);
			if (!hit(enemy)) {
				continue;
			}

			// 当打到后，敌机遭受500的伤害
			GSound.playSound("boom_m.ogg");
			enemy.reduceHp(500);
			if (enemy.isAlive()) {
				Group group = GScene.getPEffectFG();
				GScene.addParticle("boom_m", group, enemy.getHitedX(), enemy.getHitedY(), false);
			}
			do {
				for (int j = enemys.size - 1; j >= 0; j--) {
					Plane enemy2 = (Plane) enemys.get(j);
					if (enemy2 == enemy) {
						continue;
					}

					int disX = (int) (enemy2.getX() - getX());
					int disY = (int) (enemy2.getY() - getY());

					// Every other enemy within 300 units of this plane also takes 500. For
					// example, offsets of 180 and 240 give exactly 300 and count.
					if (disX * disX + disY * disY <= 300 * 300) {
						enemy2.reduceHp(500);
					}
				}
			} while (false);

			// 撞击后移除自身
			removeFlyer();
			return;
		}
		return;
	}

	/**
	 * 吸收 子弹
	 */
	public void absorbBullet() {
		SnapshotArray<Actor> bullets = GScene.getEnemyBullets().getChildren();
		for (int j = 0; j < bullets.size; j++) {
			Bullet bullet = (Bullet) bullets.get(j);
			if (!this.hit(bullet)) {
				continue;
			}
			bullet.removeFlyer();
		}
	}

	public void crash() {
		Group group = GScene.getEnemyPlanes();
		int maxSize = group.getChildren().size;
		float degree;
		// Aims at a random enemy if there is one; otherwise it uses its slot's fixed angle.
		if (maxSize > 0) {
			int rnd = MathUtils.random(maxSize - 1);
			EnemyPlane enemy = ((EnemyPlane) group.getChildren().get(rnd));
			degree = GMath.getDegree(getX(), getY(), enemy.getX(), enemy.getY());
		} else {
			degree = crashDegree[model] + 90;
		}
		// The sprite is turned 90 degrees less than the travel heading.
		setRotation(degree - 90);
		float dx = 1000 * MathUtils.cosDeg(degree);
		float dy = 1000 * MathUtils.sinDeg(degree);
		// Flies 1000 units along the heading in one second, with the sine part applied with its
		// sign flipped, then is removed.
		Action moveAction = Actions.moveBy(dx, -dy, 1);
		Action removeAction = GRemoveFlyerAction.removeFlyer();
		Action action = Actions.sequence(moveAction, removeAction);
		this.addAction(action);
	}

	@Override
	public boolean removeFlyer() {
		// Keeps the static list limited to live planes, which freeBomb relies on.
		bombPlane.removeValue(this, true);
		return super.removeFlyer();
	}

	public static void freeBomb() {
		if (isBomb) {
			isBomb = false;
			// Goes backwards because each removeFlyer call shrinks bombPlane.
			for (int i = bombPlane.size - 1; i >= 0; i--) {
				bombPlane.get(i).removeFlyer();
			}
		}
	}

	@Override
	public void run() {
		// Updates movement and crash state before checking for hits and bullets, then runs the
		// base flyer logic.
		runAI();
		checkCrash();
		absorbBullet();
		super.run();
	}
}
