/*
 * Builds a shop panel on top of UIFrameGroupImpl. It shows two large gift-pack images at the top
 * of the screen, each with a badge, a label, particles and a buy button, and creates three smaller
 * supply images and buttons. Each atlas region is picked by ChargingConfig.isCaseA, where 1
 * selects the "b" variant. Button listeners either open a SupplyGroup purchase dialog on the top
 * layer or call GiftUtils.getGift directly, depending on ChargingConfig flags. The pack visuals
 * start at alpha 0 and initAction fades them in; the close button dismisses the panel and may
 * resume the game.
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
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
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
public class ShopGroupJinLianniu extends UIFrameGroupImpl {
	/**
	 * The five buttons share two up/down region pairs: "5"/"6" for the two upper packs and "7"/"8"
	 * for the three supply items.
	 */
	private SimpleButton btnChaozhi;
	private SimpleButton btnTuhao;
	private SimpleButton btnBaoshi;		
	private SimpleButton btnHudun;	
	private SimpleButton btnBisha;	
	private Image imgChaozhi;
	private Image imgTuhao;
	private Image imgBaoshi;
	private Image imgHudun;
	private Image imgBisha;	
	/**
	 * Fire badges and hot labels sit relative to the two pack images; they start at alpha 0 and
	 * are faded in by initAction.
	 */
	private Image imgFireChaozhi;
	private Image imgFireTuhao;
	private Image imgHotChaozhi;
	private Image imgHotTuhao;
	private TextureAtlas shopAtlas;
	private GParticleSprite pFireChaozhi;
	private GParticleSprite pFireTuhao;
	private GParticleSprite pBisha;	
	private GParticleSprite pHudun;	
	private GParticleSprite pBaoshi;	
	private GParticleSprite pChaozhi;	
	private GParticleSprite pTuhao;	
	/**
	 * Five looping button highlights: indices 0 and 1 are scaled 0.70 and centred on btnChaozhi
	 * and btnTuhao, while indices 2 to 4 are scaled 0.55 by 0.65.
	 */
	private GParticleSprite[] pBtnSupply = new GParticleSprite[5];
	
	

	public ShopGroupJinLianniu(GScreen screen) {
		super(screen);
		// init() runs after super(screen) returns, so field initializers such as the pBtnSupply
		// array have already run; a call from inside the superclass constructor would find that
		// array still null.
		init();
	}
	
	@Override
	public void initData() {
		super.initData();

	}
	
	@Override
	public void initRes() {
		super.initRes();

		// initFrame and initButton read shopAtlas, so this atlas must be loaded before either
		// runs.
		shopAtlas = GAssetsManager.getTextureAtlas("ui/ui_shop.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_shop.pack");
	}
	
	@Override
	public void initBackground() {
		super.initBackground();
	
	}
	/**
	 * The region depends only on isCaseA, so the image is the same whatever isFirstPay holds; a
	 * true isFirstPay only adds a console line.
	 */
	private void changeTuHaojin() {
		if(GPlayData.isFirstPay == true){
			System.out.println("360_29");
			imgTuhao = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 1?"4bj":"4j"));
		}else{
			imgTuhao = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 1?"4bj":"4j"));
		}
	}
	@Override
	public void initFrame() {
		super.initFrame();
		
		super.setTitle(shopAtlas.findRegion("12"));
		System.out.println("ShopGroup.initFrame()="+ChargingConfig.mm_jifei);
		// Worked choice: mm_jifei true with isCaseA 1 gives region "300b", while mm_jifei false
		// with isCaseA 0 gives "3j".
		if(ChargingConfig.mm_jifei){
			imgChaozhi = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 1?"300b":"300"));
		}else{
			imgChaozhi = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 1?"3bj":"3j"));
		}
		changeTuHaojin();
		imgBisha = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 1?"9b":"9"));
		imgHudun = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 1?"10b":"10"));
		imgBaoshi = new Image(shopAtlas.findRegion(ChargingConfig.isCaseA == 1?"11b":"11"));
		
		// Zero alpha here is what makes the fade to 1 in initAction visible.
		CommonUtils.setAlpha(imgChaozhi,0f);
		CommonUtils.setAlpha(imgTuhao,0f);
		
		addActor(imgChaozhi);
		addActor(imgTuhao);
		CoordTools.center(imgChaozhi);
		CoordTools.center(imgTuhao);
		CoordTools.center(imgHudun);
		
		// The Chaozhi image sits 80 px below the screen top with Tuhao directly under it, and the
		// Hudun image sits 80 px above the bottom with Bisha and Baoshi aligned to its top and
		// spaced 5 px to either side.
		CoordTools.MarginScreenTop(imgChaozhi, 80);
		CoordTools.MarginBottomTo(imgChaozhi,imgTuhao,0);
		
		CoordTools.MarginScreenBottom(imgHudun, 80);
		CoordTools.MarginInnerTopTo(imgHudun,imgBisha,0);
		CoordTools.MarginInnerTopTo(imgHudun,imgBaoshi,0);
		CoordTools.MarginRightTo(imgHudun,imgBisha,5);
		CoordTools.MarginLeftTo(imgHudun,imgBaoshi,5);
		
		// Both badges reuse region "2" and both labels reuse "1". They are added after the pack
		// images, and scene2d draws children in add order, so they render above the packs.
		imgHotChaozhi = new Image(shopAtlas.findRegion("1"));
		imgHotTuhao = new Image(shopAtlas.findRegion("1"));
		imgFireChaozhi = new Image(shopAtlas.findRegion("2"));
		imgFireTuhao = new Image(shopAtlas.findRegion("2"));
		CommonUtils.setAlpha(imgHotChaozhi,0f);
		CommonUtils.setAlpha(imgHotTuhao,0f);
		CommonUtils.setAlpha(imgFireChaozhi,0f);
		CommonUtils.setAlpha(imgFireTuhao,0f);
		addActor(imgFireChaozhi);
		addActor(imgFireTuhao);
		addActor(imgHotChaozhi);
		addActor(imgHotTuhao);
		// The label placement reads each fire badge's position, so the badges must be located
		// before centerOffsetTo runs.
		CoordTools.locateTo(imgChaozhi, imgFireChaozhi, 280, -35);
		CoordTools.locateTo(imgTuhao, imgFireTuhao, 280, -30);
		CoordTools.centerOffsetTo(imgFireChaozhi, imgHotChaozhi, 2, 15);
		CoordTools.centerOffsetTo(imgFireTuhao, imgHotTuhao, 2, 15);
		
		pFireChaozhi = GScene.getParticleSystem("hotlabel").create(this, 0, 0);
		pFireTuhao = GScene.getParticleSystem("hotlabel").create(this, 0, 0);
		// Looping keeps the "hotlabel" effect running for as long as the panel is open, rather
		// than stopping after one emission.
		pFireChaozhi.setLoop(true);
		pFireTuhao.setLoop(true);
		CoordTools.setParticleToCenter(imgFireChaozhi, pFireChaozhi, 0, 0);
		CoordTools.setParticleToCenter(imgFireTuhao, pFireTuhao, 0, 0);
		
		pBisha = GScene.getParticleSystem("ui_bujiBaoxian").create(this, 0, 0);
		pHudun = GScene.getParticleSystem("ui_bujiHudun").create(this, 0, 0);
		pBaoshi = GScene.getParticleSystem("ui_bujiBaoshi").create(this, 0, 0);
		pBisha.setScaleX(0.65f);
		pBisha.setScaleY(0.65f);
		pHudun.setScaleX(0.65f);
		pHudun.setScaleY(0.65f);
		pBaoshi.setScaleX(0.65f);
		pBaoshi.setScaleY(0.65f);
		
	
		
		pChaozhi = GScene.getParticleSystem("ChaoZhiLiBaoHot").create(this, 0, 0);
		pTuhao = GScene.getParticleSystem("TuHaoJinLiBaoHot").create(this, 0, 0);
     
		// The Tuhao highlight shows only while isFirstPay is false; the purchase-success callback
		// reapplies this same test.
		pTuhao.setVisible(GPlayData.isFirstPay == true?false:true);
		
		CoordTools.setParticleToCenter(imgChaozhi, pChaozhi, -110, 0);
		CoordTools.setParticleToCenter(imgTuhao, pTuhao, -110, 0);
	
	}
	
	
	
	@Override
	public void initButton() {
		super.initButton();

		// The four regions come from the base frame atlas, which super.initButton is expected to
		// have prepared.
		super.setButton(super.getUiFrameAtlas().findRegion("014"), super.getUiFrameAtlas().findRegion("016"),
				super.getUiFrameAtlas().findRegion("015"), super.getUiFrameAtlas().findRegion("017"));

		btnChaozhi = new SimpleButton(
				shopAtlas.findRegion(ChargingConfig.isCaseA == 1 ? "5b" : "5")).setMode(1)
				.setDownImage(shopAtlas.findRegion(ChargingConfig.isCaseA == 1 ? "6b" : "6")).create()
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						GSound.playSound("sure.ogg");
						// Only isCaseA 0 or 4 opens the dialog, using XINSHOU_GIFT when
						// notpayIndex is set and OVERFLOW_GIFT_JINLI otherwise; any other value,
						// for example 2, grants OVERFLOW_GIFT_JINLI through GiftUtils.getGift.
						// Here the base onClick runs only on the dialog path.
						if(ChargingConfig.isCaseA == 0 || ChargingConfig.isCaseA == 4){
							
							new SupplyGroup(null).setGiftId(ChargingConfig.notpayIndex?GiftID.XINSHOU_GIFT:GiftID.OVERFLOW_GIFT_JINLI).setSecondConfg(false)
							.create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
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
						}else{
							GiftUtils.getGift(GiftID.OVERFLOW_GIFT_JINLI);
						}
					}
				});
		
		btnTuhao = new SimpleButton(
				shopAtlas.findRegion(ChargingConfig.isCaseA == 1 ? "5b" : "5")).setMode(1)
				.setDownImage(shopAtlas.findRegion(ChargingConfig.isCaseA == 1 ? "6b" : "6")).create()
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						
						GSound.playSound("sure.ogg");
						// Same branching as btnChaozhi with TUHAOJIN_GIFT_JINLI, but the base
						// onClick below runs on both paths.
						if( ChargingConfig.isCaseA == 0 || ChargingConfig.isCaseA == 4){
							
							new SupplyGroup(null).setGiftId(ChargingConfig.notpayIndex?GiftID.XINSHOU_GIFT:GiftID.TUHAOJIN_GIFT_JINLI).setSecondConfg(false)
							.create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
								@Override
								public void onBuySuccess() {
									// After a successful purchase the image switches to the
									// "4"/"4b" region and isFirstPay is re-read at callback time
									// to decide the highlight.
									imgTuhao.setDrawable(new TextureRegionDrawable(shopAtlas.findRegion(ChargingConfig.isCaseA == 1 ? "4b" : "4")));
									pTuhao.setVisible(GPlayData.isFirstPay == true?false:true);
									super.onBuySuccess();
								}
								
								@Override
								public void onBuyFail() {
									super.onBuyFail();
								}
							});
						}else{
							GiftUtils.getGift(GiftID.TUHAOJIN_GIFT_JINLI);
						}
						super.onClick(event);
					}
				});
		

		
		btnBaoshi = new SimpleButton(
				shopAtlas.findRegion(ChargingConfig.isCaseA == 1 ? "7b" : "7")).setMode(1)
				.setDownImage(shopAtlas.findRegion(ChargingConfig.isCaseA == 1 ? "8b" : "8")).create()
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						// isShopOnly is set to true before the check and stays set; when
						// isShopOnly_other is true the click does nothing further, so there is no
						// sound, no dialog and no base onClick.
						ChargingConfig.isShopOnly = true;
						if(ChargingConfig.isShopOnly_other){
						}else{
							GSound.playSound("sure.ogg");
						
							new SupplyGroup(null).setGiftId(ChargingConfig.notpayIndex?GiftID.XINSHOU_GIFT:GiftID.MONEY_GIFT).setSecondConfg(false)
									.create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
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
		
		btnHudun = new SimpleButton(
				shopAtlas.findRegion(ChargingConfig.isCaseA == 1 ? "7b" : "7")).setMode(1)
				.setDownImage(shopAtlas.findRegion(ChargingConfig.isCaseA == 1 ? "8b" : "8")).create()
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						// Same gating and flag handling as btnBaoshi, but the dialog offers
						// SHIELD_GIFT instead of MONEY_GIFT.
						ChargingConfig.isShopOnly = true;
						if(ChargingConfig.isShopOnly_other){
						}else{
							GSound.playSound("sure.ogg");
						
						new SupplyGroup(null).setGiftId(ChargingConfig.notpayIndex?GiftID.XINSHOU_GIFT:GiftID.SHIELD_GIFT).setSecondConfg(false)
								.create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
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
		
		btnBisha = new SimpleButton(
				shopAtlas.findRegion(ChargingConfig.isCaseA == 1 ? "7b" : "7")).setMode(1)
				.setDownImage(shopAtlas.findRegion(ChargingConfig.isCaseA == 1 ? "8b" : "8")).create()
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {		
						// Same gating and flag handling as btnBaoshi, but the dialog offers
						// SKILL_GIFT.
						ChargingConfig.isShopOnly = true;
						if(ChargingConfig.isShopOnly_other){	
						}else{
							GSound.playSound("sure.ogg");
						
						new SupplyGroup(null).setGiftId(ChargingConfig.notpayIndex?GiftID.XINSHOU_GIFT:GiftID.SKILL_GIFT).setSecondConfg(false)
								.create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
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
	
		// Only the two pack buttons start transparent and are added here; initAction fades them in
		// together with the images.
		CommonUtils.setAlpha(btnChaozhi,0f);
		CommonUtils.setAlpha(btnTuhao,0f);

		
		
		addActor(btnChaozhi);
		addActor(btnTuhao);

		
		//超值的礼包
		CoordTools.centerTo(imgChaozhi, btnChaozhi);
		// Each button is centred on its pack image, dropped to 10 px (Tuhao 15 px) above the
		// image's inner bottom, then nudged 3 px (Tuhao 6 px) to the right.
		CoordTools.MarginInnerBottomTo(imgChaozhi, btnChaozhi, 10);
		CommonUtils.moveBy(btnChaozhi, 3, 0);
		
		//土豪的礼包
		CoordTools.centerTo(imgTuhao, btnTuhao);
		CoordTools.MarginInnerBottomTo(imgTuhao, btnTuhao, 15);
		CommonUtils.moveBy(btnTuhao, 6, 0);
		
	
	
		for(int i=0;i<pBtnSupply.length;i++){
			// These particles are created without this group as an argument, so addActor below is
			// what places them in the panel.
			pBtnSupply[i] = GScene.getParticleSystem("ui_paihangFanhui").create(0,0);
			pBtnSupply[i].setLoop(true);
			if(i>=2){
				pBtnSupply[i].setScaleX(0.55f);
				pBtnSupply[i].setScaleY(0.65f);		
			}else{
				pBtnSupply[i].setScaleX(0.70f);
				pBtnSupply[i].setScaleY(0.70f);
			}

			addActor(pBtnSupply[i]);
		}

		// The highlights are centred after the buttons have reached their final positions, so they
		// follow the buttons' nudged coordinates.
		CoordTools.setParticleToCenter(btnChaozhi, pBtnSupply[0], 0, 0);

		CoordTools.setParticleToCenter(btnTuhao, pBtnSupply[1], 0, 0);

	}
	
	@Override
	public void initListener() {
		super.initListener();

		super.setListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				// Dismissing first removes the panel. The game resumes only when it is in the game
				// screen and the pause screen is not open, so closing from the pause menu leaves
				// play paused.
				ShopGroupJinLianniu.this.dismiss();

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
		super.dismiss();
		// Removing the group from its parent after the base dismiss takes the panel off the stage,
		// so it stops drawing and receiving input.
		this.remove();
	}
	
	@Override
	public void init() {
		super.init();
		configScreen();
	}

	private void configScreen() {
		// configScreen runs after super.init returns, so the base-frame parts it hides, moves and
		// grays must already exist by then.
		this.getScreenG().setVisible(false);
		
		this.getImgTopBase().setVisible(false);
		this.getImgBottomBase().setVisible(false);
		this.getImgRightBottom().setVisible(false);
		this.getBtn2().setVisible(false);
		// With btn2 hidden, the remaining btn1 is shifted up 15 px.
		CommonUtils.moveBy(this.getBtn1(), 0, 15);
		
		// The backgrounds and the two bases get a 0.4 gray tint, including the bases hidden above.
		CommonUtils.setGray(super.getImgBg1(), 0.4f);
		CommonUtils.setGray(super.getImgBg2(), 0.4f);
		CommonUtils.setGray(super.getImgBottomBase(), 0.4f);
		CommonUtils.setGray(super.getImgTopBase(), 0.4f);
		
	}
	
	@Override
	public void initAction() {
		// All eight actors move from the zero alpha set in initFrame and initButton to full
		// opacity over 0.8 s, and the base initAction runs only after these actions are queued.
		float duration = 0.8f;
		imgChaozhi.addAction(Actions.alpha(1, duration));
		imgTuhao.addAction(Actions.alpha(1, duration));
		imgFireChaozhi.addAction(Actions.alpha(1, duration));
		imgFireTuhao.addAction(Actions.alpha(1, duration));
		imgHotChaozhi.addAction(Actions.alpha(1, duration));
		imgHotTuhao.addAction(Actions.alpha(1, duration));
		
		btnChaozhi.addAction(Actions.alpha(1,duration));
		btnTuhao.addAction(Actions.alpha(1,duration));
		
	
		

		super.initAction();
	}

}
