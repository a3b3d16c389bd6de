/*
 * Builds a shop panel of five gift packs, each shown as an image with a buy button and particle
 * effects, all placed in the group shopList. shopList sits inside a clip group that shows only a
 * 446 by 600 area at (40, 80). A vertical drag listener moves the list with the finger and, on
 * release, animates it to a snapped step or back inside its bounds. Each buy button opens a
 * SupplyGroup on the top layer for its own gift ID, and the close button dismisses the panel and
 * can resume a running game. Images, labels and buttons are built at alpha 0 and faded in by
 * initAction, and initButton positions buttons against the images from initFrame, so it must run
 * after it.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GClipGroup;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.ChargingConfig;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

/**
 * 商店（礼包）
 * 
 */
public class ShopGroupJinLi extends UIFrameGroupImpl {

	/*
	 * 礼包图片及热卖标签
	 */
	private Image imgHotChaozhi, imgHotTuhao, imgChaozhi, imgTuhao, imgFireChaozhi, imgFireTuhao, imgBisha, imgHudun, imgBaoshi;
	/*
	 * 礼包和热卖标签的粒子效果
	 */
	private GParticleSprite pChaozhi, pTuhao, pFireChaozhi, pFireTuhao, pBisha, pHudun, pBaoshi;
	/*
	 * 礼包购买按钮
	 */
	private SimpleButton btnChaozhi, btnTuhao, btnBisha, btnHudun, btnBaoshi;

	/*
	 * 支付图片集合
	 */
	private TextureAtlas shopAtlas;
	/*
	 * 支付列表
	 */
	Group shopList;
	
	/**
	 * 商城拖拽相关变量
	 */
	float groupY;
	/**
	 * Offset of the pointer, in shopList's local coordinates, between touch-down and the latest
	 * drag event; its sign gives the last drag direction.
	 */
	float groupOY;
	/**
	 * shopList's Y at touch-down, used to tell a drag from a tap.
	 */
	float moveGroupY;
	/**
	 * Set once the list has moved more than 10 px in the current gesture; touchUp snaps only when
	 * it is true.
	 */
	boolean isMove;
	/**
	 * shopList's Y after the last drag event, checked on release for the bounce-back limits.
	 */
	float fantan;
	/**
	 * Height of one snap step in pixels.
	 */
	final float onePace = 195;

	/**
	 * One looped glow per buy button, filled by initButton.
	 */
	private GParticleSprite[] pBtnSupply = new GParticleSprite[5];

	/**
	 * The constructor calls init() itself, after super(screen) and the field initializers, so
	 * pBtnSupply and onePace already hold their values when building starts.
	 */
	public ShopGroupJinLi(GScreen screen) {
		super(screen);
		init();
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void initRes() {
		super.initRes();
		// initFrame and initButton both read shopAtlas, so it must be loaded first.
		shopAtlas = GAssetsManager.getTextureAtlas("ui/ui_shop.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_shop.pack");
	}

	@Override
	public void initBackground() {
		super.initBackground();
	}

	/**
	 * Picks the Tuhao image by first-pay state: region "13" while GPlayData.isFirstPay is true,
	 * otherwise "4". When ChargingConfig.isCaseA equals 1 the "b" variant is used, the same rule
	 * every region choice in this class follows.
	 */
	private void changeTuHaojin(){
		if (GPlayData.isFirstPay) {
			imgTuhao = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "13" : "13b"));
		} else {
			imgTuhao = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "4" : "4b"));
		}
	}
	@Override
	public void initFrame() {
		super.initFrame();
		// shopList must exist before initClipGroup, which puts it in the clip group and attaches
		// the drag listener.
		shopList = new Group();
		initClipGroup();
		super.setTitle(shopAtlas.findRegion("12"));

		 System.out.println("ShopGroup.initFrame()="+ChargingConfig.mm_jifei);
		// With mm_jifei set, the Chaozhi image comes from region "300" instead of "3", again with
		// the "b" variant when isCaseA is 1.
		if(ChargingConfig.mm_jifei){
			imgChaozhi = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "300" : "300b"));
			
		}else {
			imgChaozhi = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "3" : "3b"));
		}
		
		changeTuHaojin();
		
		imgBisha = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "9" : "9b"));
		imgHudun = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "10" : "10b"));
		imgBaoshi = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "11" : "11b"));
		

		// Pack images start fully transparent; initAction fades them in.
		CommonUtils.setAlpha(imgChaozhi, 0);
		CommonUtils.setAlpha(imgTuhao, 0);
		CommonUtils.setAlpha(imgBisha, 0);
		CommonUtils.setAlpha(imgHudun, 0);
		CommonUtils.setAlpha(imgBaoshi, 0);

		// Chaozhi sits 80 px below the screen top with Tuhao directly under it, and Hudun sits 80
		// px above the screen bottom with Bisha and Baoshi top-aligned beside it at 5 px gaps;
		// only these three images are centered horizontally.
		CoordTools.center(imgChaozhi);
		CoordTools.center(imgTuhao);
		CoordTools.center(imgHudun);

		CoordTools.MarginScreenTop(imgChaozhi, 80);
		CoordTools.MarginBottomTo(imgChaozhi, imgTuhao, 0);

		CoordTools.MarginScreenBottom(imgHudun, 80);
		CoordTools.MarginInnerTopTo(imgHudun, imgBisha, 0);
		CoordTools.MarginInnerTopTo(imgHudun, imgBaoshi, 0);
		CoordTools.MarginRightTo(imgHudun, imgBisha, 5);
		CoordTools.MarginLeftTo(imgHudun, imgBaoshi, 5);

		imgHotChaozhi = new Image(shopAtlas.findRegion("1"));
		imgHotTuhao = new Image(shopAtlas.findRegion("1"));
		imgFireChaozhi = new Image(shopAtlas.findRegion("2"));
		imgFireTuhao = new Image(shopAtlas.findRegion("2"));

		CommonUtils.setAlpha(imgHotChaozhi, 0);
		CommonUtils.setAlpha(imgHotTuhao, 0);
		CommonUtils.setAlpha(imgFireChaozhi, 0);
		CommonUtils.setAlpha(imgFireTuhao, 0);

		addClipGroup(imgChaozhi);
		addClipGroup(imgTuhao);
		addClipGroup(imgBisha);
		addClipGroup(imgHudun);
		addClipGroup(imgBaoshi);

		// The fire label is offset from its pack image by (280, -35) or (280, -30), and the hot
		// label is centered on the fire label shifted by (2, 15), so the fire labels must be
		// placed first.
		CoordTools.locateTo(imgChaozhi, imgFireChaozhi, 280, -35);
		CoordTools.locateTo(imgTuhao, imgFireTuhao, 280, -30);
		CoordTools.centerOffsetTo(imgFireChaozhi, imgHotChaozhi, 2, 15);
		CoordTools.centerOffsetTo(imgFireTuhao, imgHotTuhao, 2, 15);

		pFireChaozhi = GScene.getParticleSystem("hotlabel").create(shopList, 0, 0);
		pFireTuhao = GScene.getParticleSystem("hotlabel").create(shopList, 0, 0);
		pFireChaozhi.setLoop(true);
		pFireTuhao.setLoop(true);

		CoordTools.setParticleToCenter(imgFireChaozhi, pFireChaozhi, 0, 0);
		CoordTools.setParticleToCenter(imgFireTuhao, pFireTuhao, 0, 0);

		pBisha = GScene.getParticleSystem("ui_bujiBaoxian").create(shopList, 0, 0);
		pHudun = GScene.getParticleSystem("ui_bujiHudun").create(shopList, 0, 0);
		pBaoshi = GScene.getParticleSystem("ui_bujiBaoshi").create(shopList, 0, 0);
		// The three supply-pack particles are shrunk to 0.65 to fit the smaller images.
		pBisha.setScaleX(0.65f);
		pBisha.setScaleY(0.65f);
		pHudun.setScaleX(0.65f);
		pHudun.setScaleY(0.65f);
		pBaoshi.setScaleX(0.65f);
		pBaoshi.setScaleY(0.65f);
		CoordTools.setParticleToCenter(imgBaoshi, pBaoshi, 0, 0);
		CoordTools.setParticleToCenter(imgHudun, pHudun, 0, 8);
		CoordTools.setParticleToCenter(imgBisha, pBisha, -4, 12);
		// 土豪和超值礼包亮光效果
		pChaozhi = GScene.getParticleSystem("ChaoZhiLiBaoHot").create(shopList, 0, 0);
		pTuhao = GScene.getParticleSystem("TuHaoJinLiBaoHot").create(shopList, 0, 0);
		// The Tuhao glow shows only when isFirstPay is false; the buy-success handler applies this
		// rule again.
		pTuhao.setVisible(!GPlayData.isFirstPay);
		CoordTools.setParticleToCenter(imgChaozhi, pChaozhi, -110, 0);
		CoordTools.setParticleToCenter(imgTuhao, pTuhao, -110, 0);

		// The label images are added after the pack images, so they come later among shopList's
		// children and draw on top of them.
		addClipGroup(imgFireChaozhi);
		addClipGroup(imgFireTuhao);
		addClipGroup(imgHotChaozhi);
		addClipGroup(imgHotTuhao);
	}

	/**
	 * Adds to shopList, not to the clip group, so the actor scrolls with the list and is cut off
	 * by the clip area.
	 */
	void addClipGroup(Image image) {
		shopList.addActor(image);
	}

	/**
	 * The clip area is 600 high while shopList is 680 high, leaving 80 px of scroll; touchUp's
	 * lower bounce target is -(680 - 600) = -80.
	 */
	void initClipGroup() {
		GClipGroup clipGroup = new GClipGroup();
		clipGroup.setPosition(0, 0);
		clipGroup.setClipArea(40, 80, 446, 600);
		clipGroup.addActor(shopList);
		this.addActor(clipGroup);
		shopList.setSize(446, 680);
		shopList.addListener(moveYDrag(shopList));
	}
	
	private InputListener moveYDrag(final Group group) {
		return new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				// Clearing actions stops a snap or bounce still running, so the drag starts from
				// where the list is now; returning true makes scene2d send the later drag and up
				// events here.
				group.clearActions();
				groupY = y;
				moveGroupY = group.getY();
				isMove = false;

				System.out.println("点击组！" + groupY);
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
									 int pointer) {

				// Without this check a plain tap would snap the list; the test uses the position
				// before this event's move.
				if (Math.abs(moveGroupY - group.getY()) > 10) {
					isMove = true;
				}

				// Local y moves with the list, so after each move the pointer is back near groupY
				// in local terms and groupY - y is the motion since the last event. Example: down
				// at local y 300, next event at 320 gives groupOY = -20, and the list moves up 20.
				groupOY = groupY - y;

				System.out.println("groupY:" + groupY);

				group.setPosition(0, group.getY() - groupOY);

				System.out.println("拖拽过程！" + (group.getY() - groupOY));

				fantan = group.getY();

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

				// A tap with no drag leaves the list where it is.
				if (isMove) {
					float step;
					// 按拖动方向吸附到最近的一格
					if (groupOY < 0) {
						// Unary minus binds before %, so this is (-y % 195) / 195, the fraction of
						// a step passed when y is negative. Example y = -250: (250 % 195) / 195 ≈
						// 0.28, not above 0.8 after an upward last move, so step = -250 - (-55) =
						// -195.
						if ((-group.getY() % onePace) / onePace > 0.8) {
							step = -onePace
									+ (group.getY() - group.getY() % onePace);
						} else {
							step = (group.getY() - group.getY() % onePace);
						}
					} else {
						// After a downward or still last move the threshold is 0.2, so the same y
						// = -250 gives 0.28 > 0.2 and step = -195 + (-195) = -390. For y ≥ 0 both
						// branches give y - y % 195, e.g. y = 30 gives 0.
						if ((-group.getY() % onePace) / onePace > 0.2) {
							step = -onePace
									+ (group.getY() - group.getY() % onePace);
						} else {
							step = (group.getY() - group.getY() % onePace);
						}
					}

					// Swing-out easing over 0.2 s overshoots slightly before settling on the
					// target.
					Action action = Actions.moveTo(0, step, 0.2f,
							Interpolation.swingOut);

					// 超出边界时回弹
					if (fantan > 60) {
						// Beyond +60 the list goes back to 0 and below -60 to -80, the lowest
						// scroll position; either replaces the snap target.
						action = Actions.moveTo(0, 0, 0.2f,
								Interpolation.swingOut);
					} else if (fantan < -60) {
						action = Actions.moveTo(0,
								-(group.getHeight() - 600), 0.2f,
								Interpolation.swingOut);
					}

					// Actions were cleared at touch-down, so this is the only animation running on
					// the list.
					group.addAction(action);
				}
			}

		};
	}

	@Override
	public void initButton() {
		super.initButton();
		super.setButton(super.getUiFrameAtlas().findRegion("014"), super
						.getUiFrameAtlas().findRegion("016"), super
						.getUiFrameAtlas().findRegion("015"), super
						.getUiFrameAtlas().findRegion("017"));

		// Each buy button uses mode 1 with a separate pressed image: regions "5"/"6" for the two
		// large packs and "7"/"8" for the three supply packs. A click plays a sound, opens a
		// SupplyGroup on GLayer.top for its gift ID, then calls the base onClick.
		btnChaozhi = new SimpleButton(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "5" : "5b"))
				.setMode(1)
				.setDownImage(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "6" : "6b"))
				.create()
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						GSound.playSound("sure.ogg");
						new SupplyGroup(null)
								.setGiftId(GiftID.OVERFLOW_GIFT)
								.setSecondConfg(false)
								.create()
								.show(GLayer.top)
								.setOnBuyEndListener(
										new GMessage.OnBuyEndListener() {
											@Override
											public void onBuySuccess() {
												super.onBuySuccess();
											}

											@Override
											public void onBuyFail() {
												super.onBuyFail();
											}

										});
						super.onClick(event);
					}
				});
		btnTuhao = new SimpleButton(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "5" : "5b"))
				.setMode(1)
				.setDownImage(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "6" : "6b"))
				.create()
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						GSound.playSound("sure.ogg");
						new SupplyGroup(null)
								.setGiftId(GiftID.TUHAOJIN_GIFT)
								.setSecondConfg(false)
								.create()
								.show(GLayer.top)
								.setOnBuyEndListener(
										new GMessage.OnBuyEndListener() {

											@Override
											public void onBuySuccess() {
												// After buying, the Tuhao image switches to the
												// regular "4"/"4b" region and the glow's visibility
												// is recomputed from isFirstPay, so the panel
												// updates without being rebuilt.
												imgTuhao.setDrawable(new TextureRegionDrawable(
														shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "4"
																: "4b")));
												pTuhao.setVisible(!GPlayData.isFirstPay);
												super.onBuySuccess();
											}

											@Override
											public void onBuyFail() {
												super.onBuyFail();
											}

										});
						super.onClick(event);
					}
				});
		btnBaoshi = new SimpleButton(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "7" : "7b"))
				.setMode(1)
				.setDownImage(
						shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "8" : "8b"))
				.create().addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						GSound.playSound("sure.ogg");
						new SupplyGroup(null)
								.setGiftId(GiftID.MONEY_GIFT)
								.setSecondConfg(false)
								.create()
								.show(GLayer.top)
								.setOnBuyEndListener(
										new GMessage.OnBuyEndListener() {
											@Override
											public void onBuySuccess() {
												super.onBuySuccess();
											}

											@Override
											public void onBuyFail() {
												super.onBuyFail();
											}

										});
						super.onClick(event);
					}
				});
		btnHudun = new SimpleButton(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "7" : "7b"))
				.setMode(1)
				.setDownImage(
						shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "8" : "8b"))
				.create().addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						GSound.playSound("sure.ogg");
						new SupplyGroup(null)
								.setGiftId(GiftID.SHIELD_GIFT)
								.setSecondConfg(false)
								.create()
								.show(GLayer.top)
								.setOnBuyEndListener(
										new GMessage.OnBuyEndListener() {
											@Override
											public void onBuySuccess() {
												super.onBuySuccess();
											}

											@Override
											public void onBuyFail() {
												super.onBuyFail();
											}

										});
						super.onClick(event);
					}
				});
		btnBisha = new SimpleButton(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "7" : "7b"))
				.setMode(1)
				.setDownImage(
						shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "8" : "8b"))
				.create().addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						GSound.playSound("sure.ogg");
						new SupplyGroup(null)
								.setGiftId(GiftID.SKILL_GIFT)
								.setSecondConfg(false)
								.create()
								.show(GLayer.top)
								.setOnBuyEndListener(
										new GMessage.OnBuyEndListener() {
											@Override
											public void onBuySuccess() {
												super.onBuySuccess();
											}

											@Override
											public void onBuyFail() {
												super.onBuyFail();
											}
										});
						super.onClick(event);
					}
				});
		// Buttons start transparent and fade in together with the images in initAction.
		CommonUtils.setAlpha(btnChaozhi, 0);
		CommonUtils.setAlpha(btnTuhao, 0);
		CommonUtils.setAlpha(btnBaoshi, 0);
		CommonUtils.setAlpha(btnHudun, 0);
		CommonUtils.setAlpha(btnBisha, 0);

		// Each button is centered on its pack image, then set inside the image's bottom edge by
		// 10, 15 or 2 px; the two large-pack buttons also get small horizontal nudges.
		CoordTools.centerTo(imgChaozhi, btnChaozhi);
		CoordTools.MarginInnerBottomTo(imgChaozhi, btnChaozhi, 10);
		CommonUtils.moveBy(btnChaozhi, 3, 0);

		CoordTools.centerTo(imgTuhao, btnTuhao);
		/**
		 * 调整坐标
		 */
		CoordTools.MarginInnerBottomTo(imgTuhao, btnTuhao, 15);
		CommonUtils.moveBy(btnTuhao, 6, 0);

		CoordTools.centerTo(imgBaoshi, btnBaoshi);
		CoordTools.MarginInnerBottomTo(imgBaoshi, btnBaoshi, 2);

		CoordTools.centerTo(imgHudun, btnHudun);
		CoordTools.MarginInnerBottomTo(imgHudun, btnHudun, 2);

		CoordTools.centerTo(imgBisha, btnBisha);
		CoordTools.MarginInnerBottomTo(imgBisha, btnBisha, 2);

		shopList.addActor(btnChaozhi);
		shopList.addActor(btnTuhao);
		shopList.addActor(btnBaoshi);
		shopList.addActor(btnHudun);
		shopList.addActor(btnBisha);

		// The first two glows, for the large packs, are scaled 0.7; the three supply-button glows
		// get 0.55 by 0.65.
		for (int i = 0; i < pBtnSupply.length; i++) {
			pBtnSupply[i] = GScene.getParticleSystem("ui_paihangFanhui").create(
					0, 0);
			pBtnSupply[i].setLoop(true);
			if (i >= 2) {
				pBtnSupply[i].setScaleX(0.55f);
				pBtnSupply[i].setScaleY(0.65f);
			} else {
				pBtnSupply[i].setScaleX(0.7f);
				pBtnSupply[i].setScaleY(0.7f);
			}
			shopList.addActor(pBtnSupply[i]);
		}

		// Index mapping: 0 Chaozhi, 1 Tuhao, 2 Baoshi, 3 Hudun, 4 Bisha.
		CoordTools.setParticleToCenter(btnChaozhi, pBtnSupply[0], 0, 0);
		CoordTools.setParticleToCenter(btnTuhao, pBtnSupply[1], 0, 0);
		CoordTools.setParticleToCenter(btnBaoshi, pBtnSupply[2], 0, 0);
		CoordTools.setParticleToCenter(btnHudun, pBtnSupply[3], 0, 0);
		CoordTools.setParticleToCenter(btnBisha, pBtnSupply[4], 0, 0);

		// In scene2d, adding an actor that already has a parent moves it to the end of the new
		// parent's children, so the buttons now come after the glows, drawing over them and
		// getting touches first.
		addClipGroup(btnChaozhi);
		addClipGroup(btnTuhao);
		addClipGroup(btnBaoshi);
		addClipGroup(btnHudun);
		addClipGroup(btnBisha);

	}

	@Override
	public void initListener() {
		super.initListener();

		// Dismisses the panel, then resumes play only when inside the game screen and the pause
		// screen is not showing; the second listener passed is null.
		super.setListener(new BtnClickListener() {

			@Override
			public void onClick(InputEvent event) {
				dismiss();
				if(CommonUtils.isInGameScreen()){
					if(!GPlayUI.inPauseScreen){
						GPlayUI.resumeGame();
					}
				}
				super.onClick(event);
			}

		}, null);
	}

	@Override
	public void dismiss() {
		// remove() detaches the panel from its parent after the base dismiss logic runs.
		super.dismiss();
		remove();
	}

	@Override
	public void init() {
		// configScreen runs after super.init, so the frame parts it reaches through the getters
		// must already exist.
		super.init();
		super.showXinshouGift();
		configScreen();
	}

	private void configScreen() {
		// Hides the frame parts the shop does not use, moves btn1 up 15 px, and grays the
		// backgrounds and bases at 0.4.
		this.getScreenG().setVisible(false);// 隐藏屏幕
		this.getImgTopBase().setVisible(false);
		this.getImgBottomBase().setVisible(false);
		this.getImgRightBottom().setVisible(false);
		this.getBtn2().setVisible(false);// 恢复按钮隐藏
		CommonUtils.moveBy(this.getBtn1(), 0, 15);
		CommonUtils.setGray(super.getImgBg1(), 0.4f);
		CommonUtils.setGray(super.getImgBg2(), 0.4f);
		CommonUtils.setGray(super.getImgBottomBase(), 0.4f);
		CommonUtils.setGray(super.getImgTopBase(), 0.4f);
	}

	@Override
	public void initAction() {
		// Fades from the alpha 0 set during building to 1 over 0.8 s; particles are not faded, and
		// super.initAction runs last.
		imgChaozhi.addAction(Actions.alpha(1, 0.8f));
		imgTuhao.addAction(Actions.alpha(1, 0.8f));
		imgBaoshi.addAction(Actions.alpha(1, 0.8f));
		imgHudun.addAction(Actions.alpha(1, 0.8f));
		imgBisha.addAction(Actions.alpha(1, 0.8f));

		imgFireChaozhi.addAction(Actions.alpha(1, 0.8f));
		imgFireTuhao.addAction(Actions.alpha(1, 0.8f));
		imgHotChaozhi.addAction(Actions.alpha(1, 0.8f));
		imgHotTuhao.addAction(Actions.alpha(1, 0.8f));

		btnChaozhi.addAction(Actions.alpha(1, 0.8f));
		btnTuhao.addAction(Actions.alpha(1, 0.8f));
		btnBaoshi.addAction(Actions.alpha(1, 0.8f));
		btnHudun.addAction(Actions.alpha(1, 0.8f));
		btnBisha.addAction(Actions.alpha(1, 0.8f));
		
		super.initAction();
	}
	
}
