/*
 * Builds the upgrade screen, where six upgrade items each rise through MAX_LEVEL levels, paid for
 * with crystals. The framework hooks run data, resources, background, frame, buttons and
 * listeners; init() then reads each item's saved level into levels, builds the items and one
 * shared StrengthDialog, and focuses item 0. Clicking an item moves the focus and re-points the
 * dialog. The dialog's upgrade button raises levels[currentItemNum], or opens a purchase panel
 * when the item refuses the level. run() redraws the crystal count every frame and checks upgrade
 * achievements, while an optional three-step tutorial drives the same state through teachId.
 */
package com.sg.valtetra.gameLogic.ultraman.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.SupplyGroup;
import com.sg.valtetra.core.exSprite.GNumSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GStrRes;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.game.GUpgradeData;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.group.ShopGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.group.TeachGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.ActionTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrameImpl;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;
import com.sg.valtetra.gameLogic.ultraman.widget.StrengthDialog;
import com.sg.valtetra.gameLogic.ultraman.widget.StrengthItem;

public class StrengthScreen extends UIFrameImpl {
	/**
	 * Selects the back button's target screen: 0 returns to MainMenuScreen, any other value to
	 * RankCountScreen.
	 */
	public static int screen = 0;// 是由哪个界面

	/**
	 * Tutorial step shared with run(): 8 starts the tutorial in init(), 9 and 12 are later steps,
	 * and -1 means no tutorial is active; while it is 8, 9 or 12, run() stops refreshing the
	 * crystal count.
	 */
	public static int teachId = -1;
	/**
	 * Highest level an item can reach; upgrades stop below it and achievements count items at or
	 * above it.
	 */
	public static int MAX_LEVEL = 5;
	/**
	 * One row of five identical point images per item, filled in initStrengthItem and handed to
	 * that item.
	 */
	private Image[][] imgPoints = new Image[6][];
	private StrengthItem[] items;// 强化项
	private int currentItemNum = 0;
	private StrengthDialog dialog;
	/**
	 * Cached level of each item, indexed by item number 0..5; it must stay in step with what each
	 * StrengthItem accepted, so a refused setLevel is rolled back here.
	 */
	private int[] levels = new int[6];
	private Image[][] imgLevels = new Image[6][];
	private TextureAtlas strengthAtlas;
	private GParticleSprite pBtn;
	private GParticleSprite pShop;
	private StrengthItem teachItem;

	private SimpleButton shopBtn;
	private Image imgIconBase;
	private GNumSprite crystalCount;

	/**
	 * Cost table [item][level index], built in initDialogMoney and shared with StrengthItem
	 * through setMoney.
	 */
	private int[][] money;

	/**
	 * Vertical offset for short screens, multiplied per row (1, 3, 5 or 6 times) so lower widgets
	 * move up more.
	 */
	private int padding = 0;//适配底部间距

	@Override
	public void initData() {
		System.out.println(GMain.GAME_WIDTH + "," + GMain.GAME_HEIGHT);
		super.initData();
		// Worked example: a height of 800 gives padding -10, so item 2 sits at y 235 + 3 * -10 =
		// 205 and the dialog at 570 + 6 * -10 = 510.
		if (GMain.GAME_HEIGHT <= 800) {
			padding = -10;
		} else {
			padding = 0;
		}
	}

	@Override
	public void initRes() {
		super.initRes();
		// The atlas is registered for bulk disposal, which dispose() performs through
		// DisposeTools.disposeAllAtlases().
		strengthAtlas = GAssetsManager.getTextureAtlas("ui/ui_strength.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_strength.pack");
	}

	@Override
	public void initBackground() {
		super.initBackground();
		GScene.addParticle("ui_qianghuabeijing", GLayer.bottom.getGroup(),
				GMain.GAME_WIDTH / 2, GMain.GAME_HEIGHT / 2, true);
	}

	@Override
	public void initFrame() {
		super.initFrame();
		super.setTitle(strengthAtlas.findRegion("002"));
		// Unlike the inherited frame's title and buttons, the frame images below are removed
		// because this screen draws its own background particle in initBackground.
		super.getImgScreen().remove();

		imgIconBase = new Image(strengthAtlas.findRegion("004"));
		GStage.addToLayer(GLayer.ui, imgIconBase);
		CoordTools.MarginScreenTop(imgIconBase, 75);
		CoordTools.MarginScreenRight(imgIconBase, -1);
		// Must run after imgIconBase is placed, because the count is centred and inset against
		// that image.
		showCrystal();

		super.getImgBg1().remove();
		super.getImgBg2().remove();
		super.getImgPlant1().remove();
		super.getImgPlant2().remove();
		super.getImgPlant3().remove();
		super.getImgBottomBase().remove();
		super.getImgTopBase().remove();
		super.getImgMeteorolite().remove();
		super.getpMapHalo().remove();

	}

	/**
	 * Rebuilds the crystal counter from the current GPlayData.getCrystal() value instead of
	 * updating it: the previous sprite is removed first, so repeated calls never stack counters.
	 * It is called from run() every frame outside the tutorial and after purchases or upgrade
	 * attempts.
	 */
	public void showCrystal() {
		if (crystalCount != null) {
			crystalCount.remove();
		}
		crystalCount = new GNumSprite(strengthAtlas.findRegion("003"),
				GPlayData.getCrystal(), -4);
		crystalCount.setScaleX(0.85f);
		CoordTools.verticalCenterTo(imgIconBase, crystalCount);
		CoordTools.MarginInnerLeftTo(imgIconBase, crystalCount, 55);
		GStage.addToLayer(GLayer.ui, crystalCount);
	};

	@Override
	public void initButton() {
		super.initButton();
		super.setButton(super.getUiFrameAtlas().findRegion("014"), super
				.getUiFrameAtlas().findRegion("016"), strengthAtlas
				.findRegion("005"), strengthAtlas.findRegion("032"));
		// These offsets apply only while the frame sets up its buttons; initAction resets both to
		// 0 before the entrance animation.
		super.setDeltax(17);
		super.setDeltay(9);

		shopBtn = new SimpleButton(MainMenuScreen.publicAtlas
				.findRegion("12")).create(GMain.GAME_WIDTH - 100, 0)
				.addListener(new BtnClickListener() {
			public void onClick(InputEvent event) {
				// The game is paused before the shop panel is stacked on the top layer.
				GScene.pauseGame(true);
				ShopGroup shopGroup = new ShopGroup(GPlayUI.screen);// 获得一个商店面板
				GStage.addToLayer(GLayer.top, shopGroup);

				// The extra temporary gift panel opens only when ChargingConfig.isCaseA is neither
				// 0 nor 4.
				if (ChargingConfig.isCaseA != 0) {
					if (ChargingConfig.isCaseA != 4) {
						GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen)
								.setGiftId(GiftID.TEMP_GIFT).create()
								.show(GLayer.top)
								.setOnBuyEndListener(new GMessage.OnBuyEndListener() {
									public void onBuySuccess() {
										super.onBuySuccess();
									}

									public void onBuyFail() {
										super.onBuyFail();
									};
								});
					}
				}

				GSound.playSound("sure.ogg");
				super.onClick(event);
			};
		});
		GStage.addToLayer(GLayer.ui, shopBtn);
	}

	@Override
	public void initListener() {
		super.initListener();
		super.setListener(new BtnClickListener() {
			public void onClick(InputEvent event) {
				// The screen is taken off the stack before the switch in both branches; only the
				// target screen differs.
				if (screen == 0) {
					removeFromStack();
					setScreen(new MainMenuScreen(),
							ActionTools.changeScreenAnim1());
				} else {
					removeFromStack();
					setScreen(new RankCountScreen(),
							ActionTools.changeScreenAnim1());
				}
				GSound.playSound("back.ogg");
			}
		}, new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				System.out.println("获取宝石");

				// On a successful money-gift purchase the counter is rebuilt at once so the new
				// crystal total shows.
				new SupplyGroup(StrengthScreen.this).setGiftId(
						GiftID.MONEY_GIFT).setSecondConfg(false).create()
						.show(GLayer.top).setOnBuyEndListener(

								new GMessage.OnBuyEndListener() {
									public void onBuySuccess() {
										showCrystal();
										super.onBuySuccess();
									};

									public void onBuyFail() {
										super.onBuyFail();
									};
								});
			}
		});
	}

	/** 初始化方法 */
	public void init() {
		// Order matters: items must exist and levels be loaded before initDialog reads
		// levels[currentItemNum], and the dialog must exist before setDialog.
		super.init();
		GUITools.addAchtolayer();
		initStrengthItem();
		currentItemNum = 0;
		initDialog();
		setDialog(0, levels[0]);
		items[0].setFocus(true);
		initParticle();

		showXinshouGift();

		// The tutorial starts only at step 8 and only if GPlayData has not yet recorded that step
		// as taught.
		if (teachId == 8) {
			if (!GPlayData.getIsTeached(teachId)) {
				teach();
			}
		}
	}

	/**
	 * Three-step tutorial, entered only when teachId is 8 and not yet taught. teachItem is a second
	 * copy of item 1 moved to the top layer so it shows above the teaching overlay; each touch
	 * persists the current teachId as taught before moving it on (8, then 9, then 12, then -1).
	 */
	private void teach() {
		// Looping particle marking the first touch area, which is set to (365, 210) at the end of
		// this method.
		final GParticleSprite sprite = GScene.getParticleSystem("jiaoxue1")
				.create(0, 0);
		sprite.setLoop(true);
		// teachItem gets the same imgPoints[1] and imgLevels[1] arrays as items[1], so both items
		// hold the same point and level images.
		teachItem = new StrengthItem(new Image(
				strengthAtlas.findRegion("048")), new Image(
				strengthAtlas.findRegion("027")), null, null, new Image(
				strengthAtlas.findRegion("030")), imgPoints[1], imgLevels[1],
				250, 130, 1, levels[1]).create();
		teachItem.changeGroup(GLayer.top);
		teachItem.setTouchable(false);
		new TeachGroup(new String[] { GStrRes.teach12.get() }, true)
				.setTouchListener(new TeachGroup.TouchListener() {

					@Override
					public void touch() {
						teachItem.changeGroup(GLayer.bottom);
						teachItem.setTouchable(true);
						GParticleSprite sprite = GScene
								.getParticleSystem("jiaoxue2").create(0, 0);
						sprite.setLoop(true);

						// Step 8 is saved as taught before teachId advances, so leaving now does
						// not repeat this step.
						GPlayData.setIsTeached(teachId, true);
						GSound.playSound("strengthenItem.ogg");
						teachId = 9;
						items[0].setFocus(false);
						teachItem.setFocus(true);
						// The dialog is pointed at item 1 so its upgrade button, lifted above the
						// overlay by toTop, is the next target.
						setDialog(1, levels[1]);
						TeachGroup.toTop(dialog.getBtn1());
						new TeachGroup(new String[] { GStrRes.teach13.get() },
								false).setTouchListener(
								new TeachGroup.TouchListener() {

									@Override
									public void touch() {
										GSound.playSound("lvup.ogg");
										// Same rollback rule as the dialog's own button: level 2
										// tries 3, and if teachItem refuses, levels[1] returns to
										// 2; toTop is undone only when an upgrade was tried.
										if (levels[1] < MAX_LEVEL) {
											if (!teachItem
													.setLevel(++levels[1])) {
												levels[1]--;
											}

											TeachGroup.reverse(dialog.getBtn1());
										}
										setDialog(1, levels[1]);

										// teachId is still 9 here, so step 9 is saved before
										// moving to 12.
										GPlayData.setIsTeached(teachId, true);
										teachId = 12;
										GParticleSprite sprite = GScene
												.getParticleSystem("jiaoxue3").create(0, 0);
										sprite.setLoop(true);
										TeachGroup.toTop(getBtn1());
										new TeachGroup(
												new String[] { "强化教学结束" },
												false)
												.setTouchListener(
														new TeachGroup.TouchListener() {
															@Override
															public void touch() {

																GSound.playSound("back.ogg");
																GPlayData
																		.setIsTeached(
																				teachId,
																				true);
																// The final touch saves step 12, queues
																// RankCountScreen for when the screen ends, and
																// clears teachId to -1, which re-enables the crystal
																// refresh in run().
																setActionOutWhileEnd(new RankCountScreen());
																teachId = -1;
																TeachGroup
																		.reverse(getBtn1());
															}

															@Override
															public void remove() {

															}
														})
												.setTouchArea(
														sprite,
														76,
														GMain.GAME_HEIGHT
																- 39).setGroup(
														GLayer.ui);

									}

									@Override
									public void remove() {

									}
								}).setTouchArea(sprite,
								370, 688 + padding * 6).setGroup(
								GLayer.ui);
					}

					@Override
					public void remove() {

					}
				}).setTouchArea(sprite, 365, 210).setGroup(GLayer.ui);
	}

	private void initParticle() {
		GParticleSprite pLight = GScene.getParticleSystem(
				"ui_qianghuaBaoshi").create(0, 0);
		pLight.setLoop(true);
		// Centred on the crystal icon with a horizontal offset of 23.
		CoordTools.setParticleToCenter(imgIconBase, pLight, 23, 0);

		// 强化完成框中的外层圆点粒子
		pBtn = GScene.getParticleSystem("ui_xuanrenYinjie").create(0, 0);
		pBtn.setLoop(true);
		// Placed once here, but run() re-centres it every frame so it follows btn2 if that button
		// moves.
		CoordTools.setParticleToCenter(super.getBtn2(), pBtn, 0, 0);
		// 商人粒子效果

		pShop = GScene.getParticleSystem("shangcheng93").create(0, 0);
		pShop.setLoop(true);
		CoordTools.setParticleToCenter(shopBtn, pShop, 0, 0);
	}

	/** 初始化方法 */
	private void initStrengthItem() {
		int i;
		for (i = 0; i < levels.length; i++) {
			// Levels come from the saved upgrade data, one per item index 0..5.
			levels[i] = GUpgradeData.getData(i).getLevel();
		}
		for (i = 0; i < 6; i++) {
			imgPoints[i] = new Image[] {
					new Image(strengthAtlas.findRegion("015")),
					new Image(strengthAtlas.findRegion("015")),
					new Image(strengthAtlas.findRegion("015")),
					new Image(strengthAtlas.findRegion("015")),
					new Image(strengthAtlas.findRegion("015")) };
			imgLevels[i] = new Image[] {
					new Image(strengthAtlas.findRegion("lv1")),
					new Image(strengthAtlas.findRegion("lv2")),
					new Image(strengthAtlas.findRegion("lv3")),
					new Image(strengthAtlas.findRegion("lv4")),
					new Image(strengthAtlas.findRegion("max")) };
		}
		// Items alternate between x 20 and x 250; each pair of rows drops further, and the padding
		// multiplier grows (1, 3, 5) so short screens compress the lower rows more.
		items = new StrengthItem[] {
				new StrengthItem(
						new Image(strengthAtlas.findRegion("047")),
						new Image(strengthAtlas.findRegion("027")),
						null,
						null,
						new Image(strengthAtlas.findRegion("030")),
						imgPoints[0],
						imgLevels[0],
						20,
						90 + padding,
						0, levels[0]),
				new StrengthItem(
						new Image(strengthAtlas.findRegion("048")),
						new Image(strengthAtlas.findRegion("027")),
						null,
						null,
						new Image(strengthAtlas.findRegion("030")),
						imgPoints[1],
						imgLevels[1],
						250,
						130 + padding,
						1, levels[1]),
				new StrengthItem(
						new Image(strengthAtlas.findRegion("049")),
						new Image(strengthAtlas.findRegion("027")),
						null,
						null,
						new Image(strengthAtlas.findRegion("030")),
						imgPoints[2],
						imgLevels[2],
						20,
						235 + 3 * padding,
						2, levels[2]),
				new StrengthItem(
						new Image(strengthAtlas.findRegion("050")),
						new Image(strengthAtlas.findRegion("027")),
						null,
						null,
						new Image(strengthAtlas.findRegion("030")),
						imgPoints[3],
						imgLevels[3],
						250,
						280 + 3 * padding,
						3, levels[3]),
				new StrengthItem(
						new Image(strengthAtlas.findRegion("051")),
						new Image(strengthAtlas.findRegion("027")),
						null,
						null,
						new Image(strengthAtlas.findRegion("030")),
						imgPoints[4],
						imgLevels[4], 20,
						385 + 5 * padding,
						4, levels[4]),
				new StrengthItem(
						new Image(strengthAtlas.findRegion("052")),
						new Image(strengthAtlas.findRegion("027")),
						null,
						null,
						new Image(strengthAtlas.findRegion("030")),
						imgPoints[5],
						imgLevels[5],
						250,
						430 + 5 * padding,
						5, levels[5]) };

		for (i = 0; i < items.length; i++) {
			items[i].create().setListener(new StrengthItem.DownListener() {

				@Override
				public void onDown(InputEvent event, StrengthItem item) {
				}
			}, new StrengthItem.UpListener() {

				@Override
				public void onUp(InputEvent event, StrengthItem item) {
					GSound.playSound("strengthenItem.ogg");
					// The clicked item is found by parsing the listener actor's name as an
					// integer, so each item actor must be named with its index, or parseInt throws
					// NumberFormatException.
					currentItemNum = Integer.parseInt(event.getListenerActor().getName());
					// Exactly one item keeps focus; the dialog is re-pointed only for the selected
					// index.
					for (int i = 0; i < items.length; i++) {
						if (i == currentItemNum) {
							items[i].setFocus(true);
							setDialog(currentItemNum, levels[currentItemNum]);
						} else {
							items[i].setFocus(false);
							System.out.println("点击到的框子！！！！！");
						}
					}
				}

			});
		}
	}

	public void initAction() {
		super.setDeltax(0);
		super.setDeltay(0);
		super.initAction();
	}

	/**
	 * Points the dialog at an item and level and replays the bounce; the parameter shadows the
	 * field of the same name, so the field itself is not changed here.
	 */
	private void setDialog(int currentItemNum, int level) {
		System.out.println(currentItemNum + "," + levels[currentItemNum]);
		dialog.setItem(currentItemNum);
		dialog.setLevel(level);
		addDialogAction();
	}

	/** 初始化Dialog */
	private void initDialog() {

		// Only one dialog exists at a time; a previous one is removed before a new one is built.
		if (dialog != null) {
			dialog.remove();
		}

		dialog = StrengthDialog.newInstances(new Image(
				strengthAtlas.findRegion("006")), new Image(
				strengthAtlas.findRegion("007")), money, initDialogMoney(),
				initDialogTitle(), 0, 570 + padding * 6, currentItemNum,
				levels[currentItemNum], new SimpleButton(
						strengthAtlas.findRegion("009")).setListener(
						new BtnClickListener() {

							@Override
							public void onClick(InputEvent event) {
								GSound.playSound("lvup.ogg");
								// At MAX_LEVEL nothing is tried and no purchase panel opens;
								// setDialog still runs below.
								if (levels[currentItemNum] < MAX_LEVEL) {
									// Pre-increment then ask the item; a false result means the
									// level was refused, so the increment is undone (level 3 tries
									// 4, fails, stays 3).
									if (!items[currentItemNum]
											.setLevel(++levels[currentItemNum])) {
										levels[currentItemNum]--;
										// After a refusal, isCaseA 0 opens GUITools.buyDialog(); 4
										// opens nothing; other values flag
										// notEoughtCrystalToMarket and open the temporary gift
										// panel.
										if (ChargingConfig.isCaseA != 0) {
											if (ChargingConfig.isCaseA != 4) {
												GiftUtils.notEoughtCrystalToMarket = true;
												GPlayUI.supplyGroup = new SupplyGroup(
														GPlayUI.screen)
														.setGiftId(
																GiftID.TEMP_GIFT)
														.create()
														.show(GLayer.top)
														.setOnBuyEndListener(
																new GMessage.OnBuyEndListener() {
																	public void onBuySuccess() {
																		super.onBuySuccess();
																	};

																	public void onBuyFail() {
																		super.onBuyFail();
																		System.out
																				.println("GMessage.isYDdouble::"
																						+ GMessage.isYDdouble);
																		System.out
																				.println("GMessage.isYDHTJBBZ::"
																						+ GMessage.isYDHTJBBZ);
																		if (GMessage.isYDdouble
																				&& GMessage.isYDHTJBBZ) {
																			System.out
																					.println("强化里面点击升级 宝石不足0000");
																			System.out
																					.println("强化里面点击升级 宝石不足");
																		} else if (!GMessage.isYDdouble) {
																			System.out
																					.println("强化里面点击升级 宝石不足1111");
																			System.out
																					.println("强化里面点击升级 宝石不足");
																		}
																	};
																});
											}
										} else {
											GUITools.buyDialog();
										}
									}
									// Refreshed after any attempt below max, since a successful
									// upgrade changes the crystal total.
									showCrystal();
								}
								setDialog(currentItemNum,
										levels[currentItemNum]);
							}
						}).create(), new Image(
				strengthAtlas.findRegion("011"))).create();
		// The scale origin is set before the first bounce so the dialog scales around this point.
		dialog.setOrigin(dialog.getWidth() / 2 + 20, 700);
		addDialogAction();
	}

	/**
	 * Bounce of four 0.1-second steps (0.8, 1.1, 0.9, then 1.0) replayed on every setDialog call.
	 */
	public void addDialogAction() {
		dialog.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.1f),
				Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(0.9f, 0.9f,
						0.1f), Actions.scaleTo(1.0f, 1.0f, 0.1f)));
	}

	/** 初始化Dialog升级所需要的金币 */
	private Actor[][] initDialogMoney() {
		// Row order must match item indices 0..5, and each row has one cost per level step, five
		// in all.
		money = new int[][] { { 300, 500, 1200, 2400, 3600 },// 护盾持续
				{ 500, 1500, 2500, 3500, 5000 },// 攻击加强
				{ 1000, 2500, 5000, 10000, 20000 },// 助战加强
				{ 2000, 3000, 5000, 10000, 20000 },// 攻击数量
				{ 3000, 5000, 10000, 20000, 30000 },// 护盾个数
				{ 5000, 10000, 20000, 30000, 50000 }// 无敌时间
		};

		StrengthItem.setMoney(money);

		// The displayed numbers repeat the money table by hand, so a cost change must be made in
		// both places.
		return new Actor[][] {
				{
						createNumYellow(300),
						createNumYellow(500),
						createNumYellow(1200),
						createNumYellow(2400),
						createNumYellow(3600) },// 护盾持续
				{
						createNumYellow(500),
						createNumYellow(1500),
						createNumYellow(2500),
						createNumYellow(3500),
						createNumYellow(5000), },// 攻击加强
				{
						createNumYellow(1000),
						createNumYellow(2500),
						createNumYellow(5000),
						createNumYellow(10000),
						createNumYellow(20000) },// 助战加强
				{
						createNumYellow(2000),
						createNumYellow(3000),
						createNumYellow(5000),
						createNumYellow(10000),
						createNumYellow(20000) },// 攻击数量
				{
						createNumYellow(3000),
						createNumYellow(5000),
						createNumYellow(10000),
						createNumYellow(20000),
						createNumYellow(30000), },// 护盾个数
				{
						createNumYellow(5000),
						createNumYellow(10000),
						createNumYellow(20000),
						createNumYellow(30000),
						createNumYellow(50000), } };// 无敌时间
	}

	/** 初始化Dialog升级属性的文字与数字 */

	private Actor[][][] initDialogTitle() {
		// One shared title image is reused for all five levels of item 0, paired with numbers 10
		// to 50.
		Actor titleJewel = new Image(strengthAtlas.findRegion("039"));
		Actor[] jewelNums = { createNum(10), createNum(20), createNum(30),
				createNum(40), createNum(50) };

		Actor titleAssist = new Image(strengthAtlas.findRegion("040"));
		Actor titleAssistAttack = new Image(strengthAtlas.findRegion("041"));
		// Values alternate between the two titles, e.g. level index 1 shows titleAssistAttack with
		// 50 and index 2 shows titleAssist with 2.
		Actor[] assistNums = { createNum(1), createNum(50), createNum(2),
				createNum(100), createNum(3) };

		Actor titleAttackInit = new Image(strengthAtlas.findRegion("042"));
		Actor titleAttack = new Image(strengthAtlas.findRegion("043"));
		Actor[] attackNums = { createNum(1), createNum(50), createNum(2),
				createNum(100), createNum(3) };// 攻击加强

		Actor titleShield = new Image(strengthAtlas.findRegion("044"));

		Actor titleIoriTime = new Image(strengthAtlas.findRegion("045"));// 无敌时间

		Actor titleSkillTime = new Image(strengthAtlas.findRegion("046"));

		return new Actor[][][] {

				{ { titleJewel, jewelNums[0] }, { titleJewel, jewelNums[1] },
						{ titleJewel, jewelNums[2] },
						{ titleJewel, jewelNums[3] },
						{ titleJewel, jewelNums[4] } },// 护盾持续
				{ { titleAttackInit, attackNums[0] },
						{ titleAttack, attackNums[1] },
						{ titleAttackInit, attackNums[2] },
						{ titleAttack, attackNums[3] },
						{ titleAttackInit, attackNums[4] } },// 攻击加强
				{ { titleAssist, assistNums[0] },
						{ titleAssistAttack, assistNums[1] },
						{ titleAssist, assistNums[2] },
						{ titleAssistAttack, assistNums[3] },
						{ titleAssist, assistNums[4] } },// 助战加强
				{ { titleShield, titleShield, titleShield, titleShield,
						titleShield } },// 攻击数量
				{ { titleIoriTime, titleIoriTime, titleIoriTime, titleIoriTime,
						titleIoriTime } },// 无敌时间
				{ { titleSkillTime, titleSkillTime, titleSkillTime, titleSkillTime,
						titleSkillTime } }
		};
	}

	/** 白色的数字,用于显示属性加得是多少 */
	private GNumSprite createNum(int num) {
		// White digits, passed -7 as the third GNumSprite argument.
		return new GNumSprite(strengthAtlas.findRegion("038"), num, -7);
	}

	/** 黄色的数字 ,用于显示属性升级需要多少金币 */
	private GNumSprite createNumYellow(int num) {
		// Yellow digits, passed 0 as the third GNumSprite argument.
		return new GNumSprite(strengthAtlas.findRegion("008"), num, 0);
	}

	@Override
	public void run() {
		// The counter is rebuilt each frame except during tutorial steps 8, 9 and 12.
		if (teachId != 8
				&& teachId != 9
				&& teachId != 12) {
			showCrystal();
		}
		// 强化完成框中的外层圆点粒子
		CoordTools.setParticleToCenter(super.getBtn2(), pBtn, 0, 0);
		super.run();

		// Runs every frame; each call re-reports any achievements the saved data already meets.
		checkAchievement();
	}

	private void checkAchievement() {
		int total = 0;
		for (int i = 0; i < 6; i++) {
			// Any item at exactly level 1 completes achievement 19.
			if (GUpgradeData.getData(i).getLevel() == 1) {
				GAchieveData.complete(19);
			}
			// Items at max map to achievements 20, 21 and 22 for indices 0 to 2, 24 for index 3,
			// 23 for index 4 and 25 for index 5; total counts them for the all-max check.
			if (GUpgradeData.getData(i).getLevel() >= MAX_LEVEL) {
				if (i == 3) {
					GAchieveData.complete(24);
				} else if (i == 4) {
					GAchieveData.complete(23);
				} else {
					GAchieveData.complete(i + 20);
				}
				total++;
			}
		}
		if (total == 6) {
			GAchieveData.complete(26);
		}

		// Achievement 8 needs role 3 unlocked and either of the first two purchases recorded.
		if (!GPlayData.roleIsLocked[3]) {
			if (GMessage.isBuyed[1] || GMessage.isBuyed[0]) {
				GAchieveData.complete(8);
			}
		}
	}

	@Override
	public void dispose() {
		// Frees every atlas registered with DisposeTools, including the strength atlas from
		// initRes, before the frame's own disposal.
		DisposeTools.disposeAllAtlases();
		super.dispose();
	}

}
