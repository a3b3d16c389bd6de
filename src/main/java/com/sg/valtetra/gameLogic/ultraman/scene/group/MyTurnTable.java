/*
 * Shows a lottery wheel over a full-screen mask and spins its pointer when the free button is
 * pressed. When the ChargingConfig.isABCD flag equals 5, fchou runs instead: it spins for 15
 * seconds and then opens a gift purchase panel. Otherwise each spin uses up one stored chance. The
 * prize is picked, granted and recorded before the pointer starts moving, and the angle is chosen
 * so the pointer stops on that prize's sector. The isTurn flag is shared by the close and free
 * buttons to block input during a spin, and choujiangIndex carries the picked prize to the action
 * that runs when the spin ends.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.SupplyGroup;
import com.sg.valtetra.core.action.exAction.GSimpleAction;
import com.sg.valtetra.core.exSprite.GNumSprite;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

import java.util.Random;

public class MyTurnTable extends Group {
	
	/**
	 * Loaded as soon as an instance is created, before init runs.
	 */
	public TextureAtlas turnAtlas = GAssetsManager.getTextureAtlas("ui/title.pack");
	/**
	 * Written by getchoujiangRotation and read by the toast switch after the spin ends; its values
	 * are 0 to 3.
	 */
	private int	choujiangIndex;
	/**
	 * Set while chou's spin runs, so the close button and further presses of the free button do
	 * nothing.
	 */
	boolean isTurn;
	Group LotteryGroup;
	SimpleButton button_free;
	Image image_pointer;
	GShapeSprite mengban;
	GNumSprite lifeTimeNum;
	SimpleButton cancel;

	public MyTurnTable() {
		init();
	}

	private void init() {
		
		initLottery();

		// The mask was already added to the ui layer inside initLottery, so it sits below this
		// group.
		GStage.addToLayer(GLayer.ui, this);
	}

	private void initLottery() {
		LotteryGroup = new Group();
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		// The color is built from a packed int value.
		mengban.setColor(new Color(469216));
		GStage.addToLayer(GLayer.ui, mengban);
		Image pointerBG = new Image(turnAtlas.findRegion("giftdisc"));
		pointerBG.setPosition(GMain.GAME_WIDTH / 2 - pointerBG.getWidth() / 2, 100);
		LotteryGroup.addActor(pointerBG);
		image_pointer = new Image(turnAtlas.findRegion("giftchange"));
		image_pointer.setPosition(GMain.GAME_WIDTH / 2 - image_pointer.getWidth() / 2, 218);
		// This is the pivot that rotateBy turns the pointer around.
		image_pointer.setOrigin(image_pointer.getWidth() / 2, 101);
		LotteryGroup.addActor(image_pointer);
		Image jihui = new Image(turnAtlas.findRegion("choujiang3"));
		jihui.setPosition(144, 570);
		LotteryGroup.addActor(jihui);
		lifeTimeNum = new GNumSprite(turnAtlas.findRegion("choujiang5"), GPlayData.getChoujiangcishu(), -3);
		lifeTimeNum.setPosition(275, 595);
		cancel = new SimpleButton(turnAtlas.findRegion("close")).create(400, 100).addListener(new BtnClickListener() {

			@Override
			public void onClick(InputEvent event) {
				// Both the mask and the lottery group are removed and cleared; this MyTurnTable
				// instance itself stays on its layer.
				if (!isTurn) {
					mengban.remove();
					mengban.clear();
					LotteryGroup.remove();
					LotteryGroup.clear();

				}
			}
		});

		button_free = new SimpleButton(turnAtlas.findRegion("gitffree")).create(GMain.GAME_WIDTH / 2 - 94, GMain.GAME_HEIGHT - 150)
				.addListener(new BtnClickListener() {

					@Override
					public void onClick(InputEvent event) {
						System.out.println("click" + isTurn);
						if (!isTurn) {
							// A flag value of 5 sends the press to fchou and bypasses the chance
							// count entirely.
							if (ChargingConfig.isABCD == 5) {
								fchou();
							} else {
								if (GPlayData.getChoujiangcishu() > 0) {
									chou(image_pointer, lifeTimeNum, cancel);
								} else {
									GUITools.addToast("消费任意金额即可获得一次转盘机会！");
								}
							}
						}
					}
				});
		Actor actor = new Actor();
		actor.setBounds(button_free.getX(), button_free.getY(), button_free.getWidth(), button_free.getHeight());
		LotteryGroup.addActor(actor);
		LotteryGroup.addActor(cancel);
		LotteryGroup.addActor(lifeTimeNum);
		LotteryGroup.addActor(button_free);
		this.addActor(LotteryGroup);
	}

	public void fchou() {
		// 2790 degrees over 15 seconds, easing out.
		Action action = Actions.rotateBy(2790, 15, Interpolation.pow3Out);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			@Override
			public boolean act(float delta, Actor actor) {
				new SupplyGroup(GPlayUI.screen).setGiftId(GiftID.TEMP_GIFT).create().setSecondConfg(true).show(GLayer.top)
				.setOnBuyEndListener(new GMessage.OnBuyEndListener() {
					@Override
					public void onBuySuccess() {
						super.onBuySuccess();
					}

					@Override
					public void onBuyFail() {
						super.onBuyFail();
					}
				});
				// This removes both the mask and this whole group, unlike the close button, which
				// removes only the inner group.
				mengban.remove();
				remove();
				isTurn = false;
				return true;
			}
		});
		image_pointer.addAction(Actions.sequence(action, action1));
	}

	private void chou(final Image jiantou, final GNumSprite numSprite, final SimpleButton cancel) {
		if (isTurn == false) {
			isTurn = true;
			// The close button is hidden so the panel cannot be dismissed during the 3.5 second
			// spin.
			cancel.setVisible(false);
			// Calling getchoujiangRotation here already grants the prize, before any animation
			// runs.
			Action action1 = Actions.rotateBy(getchoujiangRotation(jiantou), 3.5f, Interpolation.pow3Out);
			Action action2 = GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
				@Override
				public boolean act(float delta, Actor actor) {
					isTurn = false;
					cancel.setVisible(true);
					switch (choujiangIndex) {
					case 0:
						// 宝石X500
						GUITools.addToast("获得宝石X500");
						break;
					case 1:
						// 必杀X2
						GUITools.addToast("获得必杀X2");
						break;
					case 2:
						// 宝石X300
						GUITools.addToast("获得宝石X300");
						break;
					case 3:
						// 护盾X2
						GUITools.addToast("获得护盾X2");
						break;

					default:
						break;
					}
					return true;
				}
			});
			jiantou.addAction(Actions.sequence(action1, action2));
			System.out.println("抽检次数减1嗽");
			// The caller checked that the count is above 0, so the count reaches 0 at the lowest.
			GPlayData.setChoujiangcishu(GPlayData.getChoujiangcishu() - 1);
			GRecord.writeRecord(0, null);
			numSprite.setNum(GPlayData.getChoujiangcishu());
			// 3.7 seconds is 0.2 seconds after the 3.5 second spin ends, so the prize toast
			// appears before the panel closes.
			this.addAction(Actions.delay(3.7f, Actions.run(new Runnable() {
				@Override
				public void run() {
					mengban.remove();
					mengban.clear();
					LotteryGroup.remove();
					LotteryGroup.clear();
				}
			})));
		}

	}

	/**
	 * Each index has a one in four chance. The table's values modulo 360 are 30, 90, 150 and 330,
	 * so each prize always leaves the pointer at the same absolute angle. Index 3 falls to the
	 * else branch.
	 */
	private float getchoujiangRotation(Image jiantou) {
		float rotation[] = { 2550, 2610, 2670, 2490 };
		float rota = 360 * 4;
		Random random = new Random();
		int index = random.nextInt(rotation.length);
		float ratat = rotation[index];
		System.out.println("a::" + index + "  ratat=" + ratat);
		if (index == 0) {
			// 宝石X500
			GPlayData.addCrystal(500);
			choujiangIndex = 0;

		}
		else if (index == 1) {
			// 必杀X2
			GPlayData.setBomb(GPlayData.getBomb() + 2);
			choujiangIndex = 1;
		}
		else if (index == 2) {
			// 宝石X300
			GPlayData.addCrystal(300);
			choujiangIndex = 2;
		} else {
			// 护盾X2
			GPlayData.setShield(GPlayData.getShield() + 2);
			choujiangIndex = 3;
		}
		GRecord.writeRecord(0, null);

		// Subtracting the current angle modulo 360 makes the stop angle independent of earlier
		// spins. For example, from rotation 0, index 1 gives 2610 + 1440 = 4050, which ends at 90.
		// A later index 0 from 4050 gives 2550 + 1440 - 90 = 3900, ending at 7950, which is 30
		// modulo 360.
		return ratat + rota - jiantou.getRotation() % 360;
	}

}
