/*
 * Builds a shop panel on a UIFrameGroupImpl frame, with five offer images, "hot" label
 * decorations, particle effects and five buy buttons. Every image and button starts fully
 * transparent and fades in during initAction. Pressing a buy button plays a sound, then either
 * grants a gift at once through GiftUtils (nonzero isCaseA) or opens a SupplyGroup on the top
 * layer for that gift. The layout methods read the shared row offsets chazhiY, tuhaoY and disanY,
 * and they need every actor built first: setImgPosition runs at the end of initFrame and
 * setBtnPosition inside initButton. The close button dismisses the panel and resumes play only
 * when a game is running and not paused.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.SupplyGroup;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.OpenScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftUtils;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

/**
 * 商店
 */
public class ShopGroup extends UIFrameGroupImpl {

	

	/**
	 * Vertical offsets subtracted from hard-coded y values: chazhiY applies to every row, tuhaoY
	 * also to the second row, and disanY also to the third row of small items. For example,
	 * imgBisha's y is 622 - 20 - 20 = 582.
	 */
	private int chazhiY = 20;
	private int tuhaoY = 10;
	private int disanY=20;

	private SimpleButton btnTuhao;
	private SimpleButton btnChaozhi;
	private SimpleButton btnBaoshi;
	private SimpleButton btnHudun;
	private SimpleButton btnBisha;
	private SimpleButton buyButton;

	public ShopGroup(GScreen screen) {
		super(screen);
		this.init();
	}

	/**
	 * One looping particle per buy button, in the order used by the setParticleToCenter calls:
	 * index 0 is btnChaozhi, 1 is btnTuhao, and 2 to 4 are btnBaoshi, btnHudun and btnBisha.
	 */
	private GParticleSprite pBtnSupply[] = new GParticleSprite[5];

	private GParticleSprite pBaoshi, pHudun, pBisha;
	private GParticleSprite pChaozhi, pTuhao;
	private GParticleSprite pFireChaozhi, pFireTuhao;

	private Image imgChaozhi, imgTuhao;
	private TextureAtlas shopAtlas;

	private Image imgHotChaozhi, imgHotTuhao;
	private Image imgFireChaozhi, imgFireTuhao;
	private Image imgBisha, imgHudun, imgBaoshi;

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void initRes() {
		super.initRes();
		// initFrame and initButton read shopAtlas, so it must be loaded before they run.
		// Registering it with DisposeTools ties its release to the end of the scene.
		shopAtlas = GAssetsManager.getTextureAtlas("ui/ui_shop.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_shop.pack");
	}

	@Override
	public void initBackground() {
		super.initBackground();
	}

	/**
	 * Chooses imgTuhao's region from the my_360 flag and isCaseA alone. isFirstPay only changes
	 * which debug line is printed, so both outer branches yield the same image.
	 */
	private void changeTuHaojin() {
		if (GPlayData.isFirstPay) {
			if (ChargingConfig.my_360) {
				System.out.println("no_360_30");
				imgTuhao = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 0 ? "4360" : "4b360"));
			} else {
				System.out.println("360_29");
				imgTuhao = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 0 ? "4" : "4b"));

			}
		} else {
			if (ChargingConfig.my_360) {
				imgTuhao = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 0 ? "4360" : "4b360"));
			} else {
				imgTuhao = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 0 ? "4" : "4b"));
			}
		}

	}

	@Override
	public void initFrame() {
		super.initFrame();
		super.setTitle(shopAtlas.findRegion("12"));
		System.out.println("ShopGroup.initFrame()=" + ChargingConfig.mm_jifei);
		if (ChargingConfig.mm_jifei) {
			// With mm_jifei set, a nonzero isCaseA picks "300" and zero picks "300b". This test is
			// inverted relative to the "3"/"3b" lookup below.
			imgChaozhi = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA != 0 ? "300" : "300b"));
		} else {
			imgChaozhi = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 0 ? "3" : "3b"));
		}

		changeTuHaojin();
		imgBisha = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 0 ? "9" : "9b"));
		imgHudun = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 0 ? "10" : "10b"));
		imgBaoshi = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 0 ? "11" : "11b"));
		// Starting at alpha 0 lets initAction fade these images in. Without this step they would
		// appear at once.
		CommonUtils.setAlpha(imgChaozhi, 0);
		CommonUtils.setAlpha(imgTuhao, 0);
		CommonUtils.setAlpha(imgBisha, 0);
		CommonUtils.setAlpha(imgHudun, 0);
		CommonUtils.setAlpha(imgBaoshi, 0);
		addActor(imgChaozhi);
		addActor(imgTuhao);
		addActor(imgBisha);
		addActor(imgHudun);
		addActor(imgBaoshi);
		// 火
		imgHotChaozhi = new Image(shopAtlas.findRegion("1"));
		imgHotTuhao = new Image(shopAtlas.findRegion("1"));
		imgFireChaozhi = new Image(shopAtlas.findRegion("2"));
		imgFireTuhao = new Image(shopAtlas.findRegion("2"));
		CommonUtils.setAlpha(imgHotChaozhi, 0);
		CommonUtils.setAlpha(imgHotTuhao, 0);
		CommonUtils.setAlpha(imgFireChaozhi, 0);
		CommonUtils.setAlpha(imgFireTuhao, 0);
		// Add order sets draw order, so the fire images sit under the hot-label images added after
		// them.
		addActor(imgFireChaozhi);
		addActor(imgFireTuhao);
		addActor(imgHotChaozhi);
		addActor(imgHotTuhao);
		// Both hotlabel emitters loop, so they keep playing for as long as the panel is open.
		pFireChaozhi = GScene.getParticleSystem("hotlabel").create(this, 0, 0);
		pFireTuhao = GScene.getParticleSystem("hotlabel").create(this, 0, 0);
		pFireChaozhi.setLoop(true);
		pFireTuhao.setLoop(true);

		pBisha = GScene.getParticleSystem("ui_bujiBaoxian").create(this, 0, 0);
		pHudun = GScene.getParticleSystem("ui_bujiHudun").create(this, 0, 0);
		pBaoshi = GScene.getParticleSystem("ui_bujiBaoshi").create(this, 0, 0);
		// The three small-item effects are shrunk to 0.65 to match the smaller third-row slots.
		pBisha.setScaleX(0.65f);
		pBisha.setScaleY(0.65f);

		pHudun.setScaleX(0.65f);
		pHudun.setScaleY(0.65f);
		pBaoshi.setScaleX(0.65f);
		pBaoshi.setScaleY(0.65f);

		pChaozhi = GScene.getParticleSystem("ChaoZhiLiBaoHot").create(this, 0, 0);
		pTuhao = GScene.getParticleSystem("TuHaoJinLiBaoHot").create(this, 0, 0);
		// The second-row effect shows only while isFirstPay is false. The tuhao buy-success
		// callback re-evaluates this same condition.
		pTuhao.setVisible(!GPlayData.isFirstPay);
		// Must come last, because it positions every image and particle created above. Calling it
		// earlier would fail on null fields.
		setImgPosition();
	}

	void setImgPosition() {
		// The three small items share one row at x = 25, 174 and 322, each 148 or 149 apart.
		imgBisha.setPosition(322, 622 - chazhiY - disanY);
		imgHudun.setPosition(174, 622 - chazhiY - disanY);
		imgBaoshi.setPosition(25, 622 - chazhiY - disanY);
		imgChaozhi.setPosition(40, 100 - chazhiY);
		imgTuhao.setPosition(40, 356 - chazhiY - tuhaoY);
		imgHotChaozhi.setPosition(328, 115 - chazhiY);
		imgHotTuhao.setPosition(328, 385 - chazhiY - tuhaoY);
		imgFireChaozhi.setPosition(320, 70 - chazhiY);
		imgFireTuhao.setPosition(320, 340 - chazhiY - tuhaoY);
		pFireChaozhi.setPosition(351, 107 - chazhiY);
		pFireTuhao.setPosition(351, 377 - chazhiY - tuhaoY);
		pChaozhi.setPosition(160, 229 - chazhiY);
		pTuhao.setPosition(160, 485 - chazhiY - tuhaoY);
		pBaoshi.setPosition(97, 715 - chazhiY - disanY);
		pHudun.setPosition(246, 715 - chazhiY - disanY);
		pBisha.setPosition(394, 715 - chazhiY - disanY);
	}

	@Override
	public void initButton() {
		super.initButton();
		// The close button's four states come from the frame's own atlas, not shopAtlas.
		super.setButton(super.getUiFrameAtlas().findRegion("014"),
				super.getUiFrameAtlas().findRegion("016"),
				super.getUiFrameAtlas().findRegion("015"),
				super.getUiFrameAtlas().findRegion("017"));
		// The normal image follows OpenScreen.button ("5b" when it is 1), while the pressed image
		// follows isCaseA: any value other than 1 gives "6".
		this.btnChaozhi = new SimpleButton(shopAtlas.findRegion(OpenScreen.button == 1 ? "5b" : "5"))
				.setMode(1)
				.setDownImage(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "6" : "6b")).create()
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						GSound.playSound("sure.ogg");

						// A nonzero isCaseA grants the gift directly. Otherwise a SupplyGroup
						// opens with XINSHOU_GIFT when notpayIndex is set, else OVERFLOW_GIFT.
						if (ChargingConfig.isCaseA != 0) {

							GiftUtils.getGift(GiftID.OVERFLOW_GIFT);
						} else {
							System.out.println("ChargingConfig.notpayIndex::" + ChargingConfig.notpayIndex);
							new SupplyGroup(null).setGiftId(ChargingConfig.notpayIndex ? GiftID.XINSHOU_GIFT : GiftID.OVERFLOW_GIFT).setSecondConfg(false).create().show(GLayer.top)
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
						}
						super.onClick(event);
					}
				});

		this.btnTuhao = new SimpleButton(shopAtlas.findRegion(OpenScreen.button == 1 ? "5b" : "5"))
				.setMode(1)
				.setDownImage(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "6" : "6b")).create()
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						// isShopOnly is set before either purchase path runs, so whatever they
						// trigger sees the flag already true.
						ChargingConfig.isShopOnly = true;

						GSound.playSound("sure.ogg");

						if (ChargingConfig.isCaseA != 0) {
							GiftUtils.getGift(GiftID.TUHAOJIN_GIFT);
						} else {
							new SupplyGroup(null).setGiftId(ChargingConfig.notpayIndex ? GiftID.XINSHOU_GIFT : GiftID.TUHAOJIN_GIFT).setSecondConfg(false).create().show(GLayer.top)
							.setOnBuyEndListener(new GMessage.OnBuyEndListener() {
										@Override
										public void onBuySuccess() {
											// After a successful SupplyGroup purchase, the image
											// is reset to "4", or "4b" when isCaseA is 1. pTuhao
											// visibility is then recomputed from the current
											// isFirstPay.
											imgTuhao.setDrawable(new TextureRegionDrawable(
													shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "4" : "4b")));
											pTuhao.setVisible(!GPlayData.isFirstPay);
											super.onBuySuccess();
										}

										@Override
										public void onBuyFail() {
											super.onBuyFail();
										}
									});
						}
						super.onClick(event);
					}
				});

		// The three small-item buttons share the "7"/"8" regions and differ only in the gift they
		// request.
		this.btnBaoshi = new SimpleButton(shopAtlas.findRegion(OpenScreen.button == 1 ? "7b" : "7"))
				.setMode(1)
				.setDownImage(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "8" : "8b")).create()
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						ChargingConfig.isShopOnly = true;
						GSound.playSound("sure.ogg");

						if (ChargingConfig.isCaseA != 0) {
							GiftUtils.getGift(GiftID.MONEY_GIFT);
						} else {
							System.out.println("22");

							new SupplyGroup(null).setGiftId(ChargingConfig.notpayIndex ? GiftID.XINSHOU_GIFT : GiftID.MONEY_GIFT).setSecondConfg(false).create().show(GLayer.top)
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
						}
					}
				});

		this.btnHudun = new SimpleButton(shopAtlas.findRegion(OpenScreen.button == 1 ? "7b" : "7"))
				.setMode(1)
				.setDownImage(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "8" : "8b")).create()
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						ChargingConfig.isShopOnly = true;
						GSound.playSound("sure.ogg");

						if (ChargingConfig.isCaseA != 0) {
							GiftUtils.getGift(GiftID.SHIELD_GIFT);
						} else {
							new SupplyGroup(null).setGiftId(ChargingConfig.notpayIndex ? GiftID.XINSHOU_GIFT : GiftID.SHIELD_GIFT).setSecondConfg(false).create().show(GLayer.top)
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
							super.onClick(event);
						}
					}
				});

		this.btnBisha = new SimpleButton(shopAtlas.findRegion(OpenScreen.button == 1 ? "7b" : "7"))
				.setMode(1)
				.setDownImage(shopAtlas.findRegion(ChargingConfig.isCaseA != 1 ? "8" : "8b")).create()
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						ChargingConfig.isShopOnly = true;
						GSound.playSound("sure.ogg");

						if (ChargingConfig.isCaseA != 0) {
							GiftUtils.getGift(GiftID.SKILL_GIFT);
						} else {
							new SupplyGroup(null).setGiftId(ChargingConfig.notpayIndex ? GiftID.XINSHOU_GIFT : GiftID.SKILL_GIFT).setSecondConfg(false).create().show(GLayer.top)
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
							super.onClick(event);
						}
					}
				});

		// The extra button exists only when isJinLi is set. It opens a ShopGroupJinLianniu on the
		// top layer, placed relative to the group's size: a 480-wide group gives x = 670.
		if (ChargingConfig.isJinLi) {
			this.buyButton = new SimpleButton(shopAtlas.findRegion("jinlibazhe")).setMode(1)
					.setDownImage(shopAtlas.findRegion("jinlibazhe")).create().addListener(new BtnClickListener() {
						@Override
						public void onClick(InputEvent event) {
							ShopGroupJinLianniu shopGroup = new ShopGroupJinLianniu(GPlayUI.screen);
							GStage.addToLayer(GLayer.top, shopGroup);
							super.onClick(event);
						}
					});
			this.addActor(buyButton);
			buyButton.setPosition(super.getWidth() + 190, super.getHeight() + 760);
		}

		// Buttons also start transparent and join the same fade-in as the images in initAction.
		CommonUtils.setAlpha(this.btnChaozhi, 0);
		CommonUtils.setAlpha(this.btnTuhao, 0);
		CommonUtils.setAlpha(this.btnBaoshi, 0);
		CommonUtils.setAlpha(this.btnHudun, 0);
		CommonUtils.setAlpha(this.btnBisha, 0);
		this.addActor(btnChaozhi);
		this.addActor(btnTuhao);
		this.addActor(btnBaoshi);
		this.addActor(btnHudun);
		this.addActor(btnBisha);

		setBtnPosition();
		// Each emitter is created without a parent, then added to this group. The first two
		// buttons get a uniform 0.7 scale, and the three small ones get 0.55 by 0.65.
		for (int i = 0; i < pBtnSupply.length; i++) {
			pBtnSupply[i] = GScene.getParticleSystem("ui_paihangFanhui").create(0, 0);
			pBtnSupply[i].setLoop(true);
			if (i >= 2) {
				pBtnSupply[i].setScaleX(0.55f);
				pBtnSupply[i].setScaleY(0.65f);
			} else {
				pBtnSupply[i].setScaleX(0.7f);
				pBtnSupply[i].setScaleY(0.7f);
			}
			addActor(pBtnSupply[i]);
		}

		// These calls run after setBtnPosition and after the particles exist, since each call is
		// given both a placed button and its particle.
		CoordTools.setParticleToCenter(btnChaozhi, pBtnSupply[0], 0, 0);
		CoordTools.setParticleToCenter(btnTuhao, pBtnSupply[1], 0, 0);
		CoordTools.setParticleToCenter(btnBaoshi, pBtnSupply[2], 0, 0);
		CoordTools.setParticleToCenter(btnHudun, pBtnSupply[3], 0, 0);
		CoordTools.setParticleToCenter(btnBisha, pBtnSupply[4], 0, 0);
	}

	void setBtnPosition() {
		// With the default offsets, btnTuhao lands at y = 552 - 20 - 10 = 522, and the third row
		// at 732 - 40 = 692.
		this.btnChaozhi.setPosition(190, 291 - chazhiY);
		this.btnTuhao.setPosition(191, 552 - chazhiY-tuhaoY);
		this.btnBaoshi.setPosition(39, 732 - chazhiY-disanY);
		this.btnHudun.setPosition(189, 732 - chazhiY-disanY);
		this.btnBisha.setPosition(336, 732 - chazhiY-disanY);
	}

	@Override
	public void initListener() {
		super.initListener();
		// Closing always dismisses the panel. GPlayUI.resumeGame runs only when the game screen is
		// active and the pause screen is not open, so closing from the pause menu leaves the game
		// paused.
		super.setListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				ShopGroup.this.dismiss();

				if (CommonUtils.isInGameScreen() && !GPlayUI.inPauseScreen) {
					GPlayUI.resumeGame();
				}
				super.onClick(event);
			}
		}, null);
	}

	@Override
	public void dismiss() {
		// After the frame's own dismiss logic, the group detaches itself from its parent.
		super.dismiss();
		this.remove();
	}

	@Override
	public void init() {
		// The base init runs first, so configScreen can hide and restyle frame parts that already
		// exist.
		super.init();
		configScreen();
		super.showXinshouGift();

	}

	private void configScreen() {
		// The frame's screen graphic, top and bottom bases, right-bottom image and second button
		// are hidden. Only the first button stays, raised 15 units.
		getScreenG().setVisible(false);

		getImgTopBase().setVisible(false);

		getImgBottomBase().setVisible(false);

		getImgRightBottom().setVisible(false);

		getBtn2().setVisible(false);

		CommonUtils.moveBy(getBtn1(), 0, 15);
		// Both backgrounds and both bases are greyed with a factor of 0.4, even though the bases
		// were hidden just above.
		CommonUtils.setGray(super.getImgBg1(), 0.4f);
		CommonUtils.setGray(super.getImgBg2(), 0.4f);
		CommonUtils.setGray(super.getImgBottomBase(), 0.4f);
		CommonUtils.setGray(super.getImgTopBase(), 0.4f);
	}

	@Override
	public void initAction() {

		// All fourteen actors go from alpha 0 to 1 over 0.8 seconds. super.initAction runs after
		// these are queued.
		this.imgChaozhi.addAction(Actions.alpha(1, 0.8f));
		this.imgTuhao.addAction(Actions.alpha(1, 0.8f));
		this.imgBaoshi.addAction(Actions.alpha(1, 0.8f));
		this.imgHudun.addAction(Actions.alpha(1, 0.8f));
		this.imgBisha.addAction(Actions.alpha(1, 0.8f));
		this.imgFireChaozhi.addAction(Actions.alpha(1, 0.8f));
		this.imgFireTuhao.addAction(Actions.alpha(1, 0.8f));
		this.imgHotChaozhi.addAction(Actions.alpha(1, 0.8f));
		this.imgHotTuhao.addAction(Actions.alpha(1, 0.8f));
		this.btnChaozhi.addAction(Actions.alpha(1, 0.8f));
		this.btnTuhao.addAction(Actions.alpha(1, 0.8f));
		this.btnBaoshi.addAction(Actions.alpha(1, 0.8f));
		this.btnHudun.addAction(Actions.alpha(1, 0.8f));
		this.btnBisha.addAction(Actions.alpha(1, 0.8f));
		super.initAction();
	}

}
