/*
 * A collectible pickup flyer whose model index picks its animation and, optionally, a looping
 * particle that trails it. It moves by one of two action chains. The drift chain bounces it around
 * inside a box 680 wide and screen-tall. The absorb chain waits, checks its distance to the user
 * plane, homes in, then hands the pickup to the plane. The two chains share the moveAction field,
 * which checkRange clears when homing starts. Models 1 and 2 cannot be collected while
 * GPlayUI.isBoom is set.
 */
package com.sg.valtetra.gameLogic.flyer.goods;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.action.exAction.GAbsorbAction;
import com.sg.valtetra.core.action.exAction.GReflectMoveAction;
import com.sg.valtetra.core.action.exAction.GSimpleAction;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.gameLogic.flyer.plane.UserPlane;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

public class Goods extends Flyer {
	/**
	 * Indexed by the model passed to init, so every model used must be a valid index here and in
	 * PARTICLE.
	 */
	private static final String[] ANIMATION = { "jinbi06", "huoli02", "huoli03", "zhuanhuan05", "jiaxie04", "baoxian01",
			"jinbi06", "jinbi07", "jinbi08" };
	// 此数组必须和 上面那个是一一对应的
	private static final String[] PARTICLE = { null, "item_huoli", "item_max", "item_hudun", "item_shengming",
			"item_baoxian", null, null, null, null };

	/**
	 * Shared by all pickups as the last step of the absorb chain. It gives the pickup to the user
	 * plane, removes the pickup, and detaches and frees its trailing particle. It does nothing for
	 * models 1 or 2 while isBoom is set.
	 */
	private static GSimpleAction.ActInterface hitGoodsInterface = new GSimpleAction.ActInterface() {
		@Override
		public boolean act(float delta, Actor actor) {
			Goods goods = (Goods) actor;
			if ((goods.model == 1 || goods.model == 2) && GPlayUI.isBoom) {
				// 如果是处于相关加强状态，则不能取得 例：活力 与 活力宽宽屏同时存在
			} else {
				GScene.getUserPlane().hitGoods(goods);
				goods.removeFlyer();
				if (goods.goodsParticle != null) {
					goods.goodsParticle.removeAction(goods.followAction);
					goods.goodsParticle.free();
					goods.goodsParticle = null;
				}
			}
			return false;
		}
	};

	private GParticleSprite goodsParticle;

	private Action followAction;

	Action moveAction;
	Action absorbAction;

	public Goods() {
		// A single hit box row of x, y, width and height, filled by setHitArea.
		hitArea = new int[1][4];
	}

	@Override
	public void init(int model) {
		super.init(model);
		changeAnimation(ANIMATION[model], "g_0");
		// A 40 by 40 box centred on the pickup's origin.
		setHitArea(-20, -20, 40, 40);
		initParticle(model);
	}

	private void initParticle(int model) {
		if (PARTICLE[model] != null) {
			// Made at a placeholder spot; followAction moves it onto the pickup every frame from
			// then on.
			goodsParticle = GScene.getParticleSystem(PARTICLE[model])
					.create(GLayer.sprite.getGroup(), 100, 100);
			goodsParticle.setLoop(true);
			followAction = new Action() {
				@Override
				public boolean act(float delta) {
					goodsParticle.setPosition(getX(), getY());
					// Returning false keeps the action running, so the particle follows for as
					// long as it is attached.
					return false;
				}
			};
			goodsParticle.addAction(followAction);
		}
	}

	/**
	 * 添加移动动作
	 * 
	 * @param delay
	 * @param speed
	 */
	public void addMoveAction(float delay, int speed) {
		this.speed = speed;
		// Picks a random whole-degree heading; the huge duration keeps the bounce going until the
		// pickup is removed.
		degree = MathUtils.random(0, 359);
		duration = 9999999;
		Action delayA = Actions.delay(delay);
		Action route = GReflectMoveAction.reflectMove(speed, degree, duration,
				0, 0, 680, GMain.screenHeight, null);
		// Stored so that checkRange can cancel the drift when homing begins.
		moveAction = Actions.sequence(delayA, route);
		this.addAction(moveAction);
	}

	/**
	 * 添加移动动作
	 * 
	 * @param action
	 */
	public void addMoveAction(Action action) {
		moveAction = action;
		this.addAction(action);
	}

	/**
	 * 添加 吸附移动动作
	 * 
	 * @param delay
	 * @param speed
	 */
	public void addAbsorbAction(float delay, int range, int speed) {
		final UserPlane user = GScene.getUserPlane();
		Action delayA = Actions.delay(delay);
		Action checkAction = checkRange(user, range);
		Action absorb = GAbsorbAction.absorb(user, 0, -20, speed);
		Action hit = hitGoods();
		// checkRange holds the sequence until the plane is close enough, absorb steers toward the
		// point 20 units below the plane's origin, and hit collects the pickup.
		absorbAction = Actions.sequence(delayA, checkAction, absorb, hit);
		this.addAction(absorbAction);
	}

	/**
	 * 检测是否在 吸附范围内，如果在 取消移动动作，开始吸附动作
	 * 
	 * @param user
	 * @param range
	 * @return
	 */
	private static Action checkRange(final UserPlane user, final int range) {
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			@Override
			public boolean act(float delta, Actor actor) {
				boolean finish = false;
				// While the plane is dead or reborning, the check keeps waiting instead of
				// finishing.
				if (user.getHp() > 0 && !user.isReborn()) {
					Goods goods = (Goods) actor;
					if ((goods.model == 1 || goods.model == 2)
							&& GPlayUI.isBoom) {
						// 如果是处于相关加强状态，则不能取得 例：活力 与 活力宽宽屏同时存在
					} else {
						float dx = user.getX() - actor.getX();
						float dy = user.getY() - actor.getY();
						// A range of -1 means any distance. Squared lengths avoid a square root:
						// with range 100, dx 60 and dy 80 give 3600 + 6400 = 10000, which is
						// within range.
						if (range == -1
								|| dx * dx + dy * dy <= range * range) {
							// Stops the drift so it does not fight the absorb movement.
							goods.removeAction(goods.moveAction);
							goods.moveAction = null;
							finish = true;
						}
					}
				}
				return finish;
			}
		});
	}

	private static Action hitGoods() {
		return GSimpleAction.simpleAction(hitGoodsInterface);
	}

	public void setHitArea(int x, int y, int w, int h) {
		hitArea[0][0] = x;
		hitArea[0][1] = y;
		hitArea[0][2] = w;
		hitArea[0][3] = h;
	}
}
