/*
 * A base screen for framed menu pages, built on libGDX scene2d. It loads five texture atlases and
 * puts a two-panel scrolling starfield on the bottom layer. On the ui layer it builds a top banner
 * and title, a central panel, masks, a bottom bar, back and confirm buttons, and two gift-purchase
 * buttons with particles. init() runs the setup hooks in a fixed order, ending with initAction,
 * which slides each frame piece in from off-screen over 0.5s; setActionOutWhileEnd slides them
 * back out and switches screen once the banner's exit finishes. run() is driven per frame to
 * scroll the background and re-anchor particles, and dispose() saves the first panel's scroll
 * positions into BackgroundData so setBgPosition can resume them on the next build.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.SupplyGroup;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GClipGroup;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public abstract class UIFrameImpl extends CommonScreen implements  UIFrame{
	/**
	 * Static, so it is shared by every instance; the back button's click handler resets it to
	 * false.
	 */
	public static boolean isMode1SelectATM = false;
	private TextureAtlas uiFrameAtlas; 
	private TextureAtlas nightSkyBgAtlas;
	private TextureAtlas RankMoreBgAtlas;
	private TextureAtlas planetAtlas;
	/**
	 * Protected so subclasses can take regions from it; initRes also registers its pack with
	 * DisposeTools for release at the end.
	 */
	protected TextureAtlas rankMoreAtlas;
	
	public GParticleSprite getpTuhao() {
		return pTuhao;
	}

	public void setpTuhao(GParticleSprite pTuhao) {
		this.pTuhao = pTuhao;
	}

	public Image getImgTuhaoTop() {
		return imgTuhaoTop;
	}

	private Image imgBg1;
	private Image imgBg2;
	private Image imgPlant1;
	private Image imgPlant2;
	private Image imgPlant3;
	private Image imgTop;
	private Image imgMoreBg1;
	private Image imgMoreBg2;
	private Image imgPlant21;
	private Image imgPlant22;
	
	private Image imgText;
	private Image imgTopBase;
	private Image imgBottomBase;
	private Group groupBottom;
	private Image imgScreen;
	private Image imgTuhaoTop;
	private GClipGroup screenGroup;
	private GParticleSprite pMapHalo;
	private GShapeSprite mask;
	private GShapeSprite mask2;
	private Image imgMeteorolite;
	/**
	 * Scroll speeds in pixels per second, because moveBg multiplies them by the frame delta:
	 * speed0 drives both night-sky panels and the vortex, speed1 to speed3 drive the planets, and
	 * speed4 drives the meteor.
	 */
	private float speed1 = 10.0f;
	private float speed2 = 10.0f;
	private float speed3 = 10.0f;
	private float speed0 = 4.0f;
	private float speed4 = 20.0f;
	private float plantsMoveLength = 1200.0f;
	/**
	 * Extra offsets added to the back button's slide-in target in initAction; they must be set
	 * before initAction runs to have any effect.
	 */
	private float deltaBackX;
	private float deltaBackY;
	private SimpleButton btnBack;
	private SimpleButton btnAttack;
	private SimpleButton btnTuhaojin;
	
	private GClipGroup backGroup;
	private GClipGroup backGroup2;
	private Group backGroupAll;
	private BtnClickListener listener1;
	private BtnClickListener listener2;
	/**
	 * Target y for the top base's slide-in. initFrame computes it and initAction reads it, so a
	 * subclass can override it with setTopActionDis between those two steps.
	 */
	private float topActionDis;
	
	/**
	 * Notified at the very end of the exit animation, after setScreen has already been called.
	 */
	private onExitEndListener listener;
	private GParticleSprite pCircle;
	private GParticleSprite pTuhao;
	private GParticleSprite pLX;
	private GParticleSprite pHole;
	private GParticleSprite pXinshou;
	private SimpleButton xsGiftBtn;
	private Image imgLeft;
	private Image imgRight;
	private Image imgLeftbottom;
	private Image imgRightBottom;
	
	public GParticleSprite getpXinshou() {
		return pXinshou;
	}
	public Image getImgLeft() {
		return imgLeft;
	}
	public void setImgLeft(Image imgLeft) {
		this.imgLeft = imgLeft;
	}
	public Image getImgRight() {
		return imgRight;
	}
	public void setImgRight(Image imgRight) {
		this.imgRight = imgRight;
	}
	public Image getImgLeftbottom() {
		return imgLeftbottom;
	}
	public void setImgLeftbottom(Image imgLeftbottom) {
		this.imgLeftbottom = imgLeftbottom;
	}
	public Image getImgRightBottom() {
		return imgRightBottom;
	}
	public void setImgRightBottom(Image imgRightBottom) {
		this.imgRightBottom = imgRightBottom;
	}
	public SimpleButton getXsGiftBtn() {
		return xsGiftBtn;
	}
	public void setOnExitEndListener(onExitEndListener lis){
		this.listener = lis;
	}
	public GParticleSprite getpMapHalo() {
		return pMapHalo;
	}
	public void setpMapHalo(GParticleSprite pMapHalo) {
		this.pMapHalo = pMapHalo;
	}
	public GClipGroup getScreenGroup() {
		return screenGroup;
	}
	/**
	 * The "1" and "2" accessors refer to the back and confirm buttons that setButton creates.
	 */
	public SimpleButton getBtn1() {
		return btnBack;
	}
	public void setBtn1(SimpleButton btn1) {
		this.btnBack = btn1;
	}
	public SimpleButton getBtn2() {
		return btnAttack;
	}
	public void setBtn2(SimpleButton btn2) {
		this.btnAttack = btn2;
	}
	public void setScreenGroup(GClipGroup screenGroup) {
		this.screenGroup = screenGroup;
	}
	public float getTopActionDis() {
		return this.topActionDis;
	}
	public void setTopActionDis(float topActionDis) {
		this.topActionDis = topActionDis;
	}
	public Image getImgMeteorolite() {
		return imgMeteorolite;
	}
	public void setImgMeteorolite(Image imgMeteorolite) {
		this.imgMeteorolite = imgMeteorolite;
	}
	/**
	 * screenGroup exists from construction, so subclasses can fill it before initFrame sizes it to
	 * the panel image and places it inside screenG.
	 */
	public UIFrameImpl() {
		screenGroup = new GClipGroup();
	}
	
	@Override
	public void initData() {
	}

	@Override
	public void initRes() {
		uiFrameAtlas = GAssetsManager.getTextureAtlas("ui/ui_frame.pack");
		nightSkyBgAtlas = GAssetsManager.getTextureAtlas("ui/ui_nightSkyBg.pack");
		RankMoreBgAtlas = GAssetsManager.getTextureAtlas("ui/ui_rankmore_bg.pack");
		planetAtlas = GAssetsManager.getTextureAtlas("ui/ui_planet.pack");
		rankMoreAtlas = GAssetsManager.getTextureAtlas("ui/ui_rankmore.pack");
		// Only the rank-more pack is queued for disposal here; the other four atlases are only
		// fetched.
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_rankmore.pack");
	}

	@Override
	public void setActionOutWhileEnd(final GScreen nextScreen) {
		super.setActionOutWhileEnd(nextScreen);
		if(xsGiftBtn!=null){
			xsGiftBtn.remove();
		}
		if(pXinshou!=null){
			pXinshou.remove();
		}
		// The custom action runs only after the 0.5s move completes, so the screen switch waits
		// for the banner to leave. Returning true ends the action, which makes setScreen and the
		// listener fire once.
		imgTop.addAction(Actions.sequence(
				Actions.moveBy(-imgTop.getWidth(), -imgTop.getHeight(), 0.5f),
				new Action() {
					@Override
					public boolean act(float delta) {
						System.out.println("act");
						setScreen(nextScreen);
						if(listener!=null){
							listener.onExitEnd();
						}
						return true;
					}
				}));

		// The title moves by the banner's own dimensions, not its own, so it leaves in lockstep
		// with imgTop.
		imgText.addAction(Actions.moveBy(-imgTop.getWidth(),
				-imgTop.getHeight(), 0.5f));

		// The bottom bar, both buttons and the confirm-gift button all shift by the bar's height,
		// back toward the off-screen start positions they came from.
		groupBottom.addAction(Actions.moveBy(0, groupBottom.getHeight(),
				0.5f));
		
		btnBack.addAction(Actions.moveBy(0, groupBottom.getHeight(),
				0.5f));
		btnAttack.addAction(Actions.moveBy(0, groupBottom.getHeight(),
				0.5f));
		
		imgBottomBase.addAction(Actions.moveBy(0, imgBottomBase.getHeight()
				, 0.5f));
		
		imgTopBase.addAction(Actions.moveBy(0, -imgTopBase.getHeight(), 0.5f));
		
		System.out.println("setActionOutWhileEnd");
		// Unlike the other pieces, the panel uses an absolute moveTo to the position just above
		// the screen, keeping its current x.
		screenG.addAction(Actions.moveTo(screenG.getX(), CoordTools.getOutScreenTop(screenG).y , 0.5f));
		btnTuhaojin.addAction(Actions.moveBy(0, groupBottom.getHeight(),
				0.5f));
	}
	
	/**
	 * Does nothing unless GPlayData.isFirstPay is set. The image starts at alpha 0 so the queued
	 * fadeIn, which runs on later acts, is visible; it is centered and then placed 50 pixels from
	 * the screen bottom.
	 */
	public void initIsFirstPay(){
		if(GPlayData.isFirstPay){
			imgTuhaoTop=new Image(uiFrameAtlas.findRegion("2"));
			imgTuhaoTop.addAction(Actions.fadeIn(0.5f));
			imgTuhaoTop.setColor(1.0f, 1.0f, 1.0f, 0.0f);
			CoordTools.center(imgTuhaoTop);
			
			CoordTools.MarginScreenBottom(imgTuhaoTop, 50);
			
			GStage.addToLayer(GLayer.ui, imgTuhaoTop);
		}
	}
	@Override
	public void initBackground() {
		// A container twice the game width holding two clipped panels side by side: backGroup
		// covers x 0 to GAME_WIDTH and backGroup2 the next screen width. childrenOnly keeps the
		// container itself from catching touches.
		backGroupAll = new Group();
		backGroupAll.setTransform(false);
		backGroupAll.setTouchable(Touchable.childrenOnly);
		backGroupAll.setBounds(0, 0, GMain.GAME_WIDTH*2, GMain.GAME_HEIGHT);
		
		backGroup = new GClipGroup();
		backGroup.setTransform(false);
		backGroup.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		backGroup.setClipArea(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		
		backGroup2 = new GClipGroup();
		
		backGroupAll.addActor(backGroup);
		backGroupAll.addActor(backGroup2);
		
		backGroup2.setTransform(false);
		backGroup2.setBounds(GMain.GAME_WIDTH, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		
		GStage.addToLayer(GLayer.bottom, backGroupAll);
		
		backGroup2.setClipArea(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		
		// Two copies of the same sky region are used so that one can always be wrapped behind the
		// other for a seamless loop.
		imgBg1 = new Image(nightSkyBgAtlas.findRegion("002"));
		backGroup.addActor(imgBg1);
		imgBg2 = new Image(nightSkyBgAtlas.findRegion("002"));
		backGroup.addActor(imgBg2);

		imgPlant1 = new Image(planetAtlas.findRegion("011"));
		backGroup.addActor(imgPlant1);
		imgPlant2 = new Image(planetAtlas.findRegion("012"));
		backGroup.addActor(imgPlant2);
		imgPlant3 = new Image(planetAtlas.findRegion("013"));
		backGroup.addActor(imgPlant3);
		imgMeteorolite = new Image(planetAtlas.findRegion("004"));
		backGroup.addActor(imgMeteorolite);
		// The halo's start point comes from BackgroundData, the same store that dispose writes to.
		pMapHalo = GScene.getParticleSystem("ui_maphalo").create(backGroup, BackgroundData.pHalox, BackgroundData.pHaloy);
		pMapHalo.setLoop(true);
		
		imgMoreBg1 = new Image(RankMoreBgAtlas.findRegion("020"));
		imgMoreBg2 = new Image(RankMoreBgAtlas.findRegion("020"));
		backGroup2.addActor(imgMoreBg1);
		backGroup2.addActor(imgMoreBg2);
		pHole = GScene.getParticleSystem("YZXuanWo").create(backGroup2, BackgroundData.pHolex, BackgroundData.pHoley);
		pHole.setLoop(true);
		imgPlant21 = new Image(rankMoreAtlas.findRegion("022"));
		backGroup2.addActor(imgPlant21);
		imgPlant22 = new Image(rankMoreAtlas.findRegion("023"));
		backGroup2.addActor(imgPlant22);
		
		// The shooting-star effect starts at a fixed point instead of a saved one.
		pLX = GScene.getParticleSystem("ui_liuxing").create(backGroup2, 200, 400);
		pLX.setLoop(true);
		
		// Must run after every actor above exists, since it overwrites their positions from
		// BackgroundData.
		setBgPosition();
	}
	
	/**
	 * Restores the saved layout. The halo's y is fixed at 418 instead of the stored pHaloy. The
	 * second-panel fields read here are not written by dispose, so they keep whatever values
	 * BackgroundData holds.
	 */
	private void setBgPosition(){
		imgBg1.setPosition(BackgroundData.bg1X, BackgroundData.bg1Y);
		imgBg2.setPosition(BackgroundData.bg2X, BackgroundData.bg2Y);
		imgPlant1.setPosition(BackgroundData.plant1x, BackgroundData.plant1y);
		imgPlant2.setPosition(BackgroundData.plant2x, BackgroundData.plant2y);
		imgPlant3.setPosition(BackgroundData.plant3x, BackgroundData.plant3y);
		imgMeteorolite.setPosition(BackgroundData.meteorolitex, BackgroundData.meteorolitey);
		pMapHalo.setPosition(BackgroundData.pHalox, 418);
		
		imgMoreBg1.setPosition(BackgroundData.bgm1X, BackgroundData.bgm1Y);
		imgMoreBg2.setPosition(BackgroundData.bgm2X, BackgroundData.bgm2Y);
		imgPlant21.setPosition(BackgroundData.plant21x, BackgroundData.plant21y);
		imgPlant22.setPosition(BackgroundData.plant22x, BackgroundData.plant22y);
		
	}
	
	/**
	 * Shows the newbie-gift button and its particle only when ChargingConfig.xinshou_gift is on.
	 * The null checks cover calls made before initButton or initParticle, and the particle is
	 * never created once the gift is recorded as bought.
	 */
	public void showXinshouGift(){
		if(ChargingConfig.xinshou_gift){
			if(xsGiftBtn!=null){
				xsGiftBtn.setVisible(true);
			}
			if(pXinshou!=null){
				pXinshou.setVisible(true);
			}
		}
	}
	
	/**
	 * Places the title 30 and 15 pixels in from imgTop's off-screen top-left position so it slides
	 * in with the banner. It needs imgTop, so it must run after initFrame and before initAction,
	 * which animates imgText.
	 */
	public void setTitle(TextureAtlas.AtlasRegion region){
		imgText = new Image(region);
		imgText.setPosition(
				CoordTools.getOutScreenLeft(
				imgTop).x+30,
				CoordTools.getOutScreenTop(
				imgTop ).y+15
				);
		GStage.addToLayer(GLayer.ui, imgText);
	}
	@Override
	public void initFrame() {
		// Actors go onto the ui layer in this order: top base, panel, both masks, banner, bottom
		// base, bottom bar. As a result the masks are added after the panel but before the banner.
		imgTopBase = new Image(uiFrameAtlas.findRegion("012"));
		CoordTools.setOutScreenTop(imgTopBase);
		GStage.addToLayer(GLayer.ui, imgTopBase);
		
		imgTop = new Image(uiFrameAtlas.findRegion("001"));
		CoordTools.setOutScreenTop(imgTop);

		imgScreen = new Image(uiFrameAtlas.findRegion("003"));

		screenG = new Group();
		// The clip group matches the panel image's size and is added after it, so content in
		// screenGroup sits over the panel art.
		screenGroup.setBounds(0, 0, imgScreen.getWidth(),
				imgScreen.getHeight());
		screenG.setBounds(0, 0, imgScreen.getWidth(),
				imgScreen.getHeight());
		screenG.addActor(imgScreen);
		screenG.addActor(screenGroup);
		
		CoordTools.horizontalCenter(screenG);
		CoordTools.setOutScreenTop(screenG);
		
		GStage.addToLayer(GLayer.ui, screenG);
		// Centering the origin makes any scale or rotation applied to screenG pivot around the
		// panel's middle.
		screenG.setOrigin(screenGroup.getWidth()/2, screenGroup.getHeight()/2);

		mask2 = CommonUtils.createMask(0.8f);
		mask = CommonUtils.createMask(0.8f);
		mask2.setVisible(false);
		GStage.addToLayer(GLayer.ui, mask2);
		GStage.addToLayer(GLayer.ui, mask);
		
		GStage.addToLayer(GLayer.ui, imgTop);

		imgBottomBase = new Image(uiFrameAtlas.findRegion("013"));
		CoordTools.setOutScreenBottom(imgBottomBase);
		GStage.addToLayer(GLayer.ui, imgBottomBase);
		
		groupBottom = new Group();
		imgLeft = new Image(uiFrameAtlas.findRegion("018"));
		imgRight = new Image(uiFrameAtlas.findRegion("019"));
		imgLeftbottom = new Image(uiFrameAtlas.findRegion("020"));
		imgRightBottom = new Image(uiFrameAtlas.findRegion("021"));
		groupBottom.addActor(imgLeft);
		groupBottom.addActor(imgRight);
		groupBottom.addActor(imgLeftbottom);
		groupBottom.addActor(imgRightBottom);
		// The bar spans the game width and takes imgLeft's height. imgLeft keeps the group origin
		// while the other three pieces are pinned to the bottom-right, bottom-left and
		// bottom-right corners.
		groupBottom.setWidth(GMain.GAME_WIDTH);
		groupBottom.setHeight(imgLeft.getHeight());
		CoordTools.MarginInnerBottomTo(groupBottom, imgRight, 0);
		CoordTools.MarginInnerRightTo(groupBottom, imgRight, 0);
		CoordTools.MarginInnerBottomTo(groupBottom, imgLeftbottom, 0);
		CoordTools.MarginInnerLeftTo(groupBottom, imgLeftbottom, 0);
		CoordTools.MarginInnerBottomTo(groupBottom, imgRightBottom, 0);
		CoordTools.MarginInnerRightTo(groupBottom, imgRightBottom, 0);
		CoordTools.setOutScreenBottom(groupBottom);
		// The bar is decorative, so it ignores touches that would otherwise land on buttons drawn
		// near it.
		groupBottom.setTouchable(Touchable.disabled);
		GStage.addToLayer(GLayer.ui, groupBottom);
		topActionDis= CoordTools.getInnerScreenTop(imgTopBase).y;
		// The main mask starts hidden, and mask2 was already hidden above; callers reveal the main
		// mask through showMask(true).
		showMask(false);
		
	}
	public void showMask(boolean b){
		if(b){
			mask.setVisible(true);
		}else{
			mask.setVisible(false);
		}
	}
	@Override
	public void initButton() {
		// Tapping opens a SupplyGroup for the newbie gift on the top layer. A successful purchase
		// detaches both the button and its particle, so neither can be tapped or shown again on
		// this screen.
		xsGiftBtn = new SimpleButton(
				MainMenuScreen.publicAtlas.findRegion(SupplyGroup.xslbIcon()))
				.create(260, -40).addListener(new BtnClickListener() {
					
					@Override
					public void onClick(InputEvent event) {
						new SupplyGroup(UIFrameImpl.this).setGiftId(GiftID.XINSHOU_GIFT).create()
						.show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener(){
							
							@Override
							public void onBuySuccess() {
								xsGiftBtn.remove();
								pXinshou.remove();
								super.onBuySuccess();
							}
							
							@Override
							public void onBuyFail() {
								super.onBuyFail();
							}
						});
						GSound.playSound("sure.ogg");
					}
				});
		// Hidden and fully transparent. initAction fades its alpha to 1 over 1.5s, but it stays
		// invisible until showXinshouGift sets it visible.
		xsGiftBtn.setVisible(false);
		CommonUtils.setAlpha(xsGiftBtn, 0);
		// The button joins the stage only while entry 16 of GMessage.isBuyed is false;
		// initParticle checks the same entry before creating its particle.
		if(!GMessage.isBuyed[16]){
			GStage.addToLayer(GLayer.ui, xsGiftBtn);
		}
		
		// Opens the same purchase dialog for the other gift. On success it removes the banner
		// image from initIsFirstPay if one was made, and the null check covers screens where it
		// was not.
		btnTuhaojin = new SimpleButton(uiFrameAtlas.findRegion("1"))
				.create().setListener(new BtnClickListener() {
					
					@Override
					public void onClick(InputEvent event) {
						GSound.playSound("sure.ogg");
						
						new SupplyGroup(UIFrameImpl.this).setGiftId(GiftID.TUHAOJIN_GIFT).create()
						.show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener(){
							
							@Override
							public void onBuySuccess() {
								if(getImgTuhaoTop()!=null){
									getImgTuhaoTop().remove();
								}
								super.onBuySuccess();
							}
							@Override
							public void onBuyFail() {
								super.onBuyFail();
							}
						});
					}
				});
		
		// Sits horizontally centered inside the bottom edge; run() keeps the pTuhao particle
		// centered on it each frame.
		CoordTools.horizontalCenter(btnTuhaojin);
		CoordTools.setInnerScreenBottom(btnTuhaojin);
		GStage.addToLayer(GLayer.ui, btnTuhaojin);
			
	}
	public SimpleButton getBtnTuhaojin() {
		return btnTuhaojin;
	}
	public void setBtnTuhaojin(SimpleButton btnTuhaojin) {
		this.btnTuhaojin = btnTuhaojin;
	}
	
	/**
	 * Builds the two-state back and confirm buttons, using each second region as the pressed
	 * image. Both clicks play a sound and then forward to listener1 or listener2, which are read
	 * at click time, so setListener may be called later. It reads groupBottom, so it must run
	 * after initFrame and before initAction.
	 */
	protected void setButton(TextureRegion regionBtn1,TextureRegion regionBtn11,TextureRegion regionBtn2,TextureRegion regionBtn21){
		btnBack = new SimpleButton(regionBtn1).setListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						System.out.println("click1");
						GSound.playSound("back.ogg");
						isMode1SelectATM = false;
						if(listener1!=null){
							listener1.onClick(event);
						}else{
							System.out.println("setListener!!!!");
						}
					}
				}).setMode(1).setDownImage(regionBtn11).create();
				
		btnAttack = new SimpleButton(regionBtn2).setListener(new BtnClickListener() {
						@Override
						public void onClick(InputEvent event) {
							System.out.println("click2");
							GSound.playSound("sure.ogg");
							if(listener2!=null){
								listener2.onClick(event);
							}else{
								System.out.println("setListener");
							}
						}
					}).setMode(1).setDownImage(regionBtn21).create();
					
		CoordTools.MarginScreenLeft(btnBack, 10);
		// Both buttons start one bar-height below the bottom of the screen; initAction then slides
		// them up to a small margin from the bottom.
		btnBack.setY(GMain.GAME_HEIGHT + groupBottom.getHeight());
		
		CoordTools.MarginScreenRight(btnAttack, 12);
		btnAttack.setY(GMain.GAME_HEIGHT + groupBottom.getHeight());
		
		GStage.addToLayer(GLayer.ui, btnBack);
		GStage.addToLayer(GLayer.ui, btnAttack);
	}

	
	@Override
	public void initListener() {
	}
	
	/**
	 * The order carries dependencies: initBackground and initFrame need the atlases from initRes,
	 * and initParticle anchors to imgTop and xsGiftBtn from the two steps before it. initAction
	 * needs every animated actor, including imgText and the back and confirm buttons. The final
	 * block re-hides the newbie gift when the config flag is off.
	 */
	@Override
	public void init() {
		super.init();
		initData();
		initRes();
		initBackground();
		initFrame();
		initButton();
		initParticle();
		initListener();
		initAction();
		if(!ChargingConfig.xinshou_gift){
			if(xsGiftBtn!=null){
				xsGiftBtn.setVisible(false);
			}
			if(pXinshou!=null){
				pXinshou.setVisible(false);
			}
		}
	}
	/**
	 * pCircle is placed relative to the banner at offset (-15, -98). pTuhao starts at the origin
	 * until the first run() attaches it to btnTuhaojin, and pXinshou exists only while the gift is
	 * unbought.
	 */
	private void initParticle() {
		pCircle = GScene.getParticleSystem("ui_tongyongHuan").create(225, 39);
		pCircle.setLoop(true);
		
		CoordTools.setParticleToCenter(imgTop, pCircle,-15, -98);
		
		pTuhao = GScene.getParticleSystem("ui_tuhaojin").create(0, 0);
		pTuhao.setLoop(true);
		if(!GMessage.isBuyed[16]){
			pXinshou = GScene.getParticleSystem("xinsholibaoLL").create(0, 0);
			CoordTools.setParticleToCenter(xsGiftBtn, pXinshou,0,8);
			pXinshou.setVisible(false);	
		}

		
	}

	/**
	 * Handlers for the back and confirm buttons; either may be null, in which case a click only
	 * plays its sound and logs.
	 */
	protected void setListener(BtnClickListener l1,BtnClickListener l2){
		this.listener1 = l1;
		this.listener2 = l2;
	}
	/**
	 * Called each frame. The particles are re-anchored every time because their anchors move
	 * during the entry and exit animations.
	 */
	@Override
	public void run() {
		moveBg();
		
		CoordTools.setParticleToCenter(imgTop, pCircle,-15, -98);
		CoordTools.setParticleToCenter(btnTuhaojin, pTuhao,0,0);
	}
	
	// Scrolls the background layers left and wraps each one around once it leaves the screen.
	private void moveBg(){
		// Each step is speed times frame delta: at 60 fps, delta is about 0.0167, so speed0 = 4
		// moves the sky about 0.067 pixels per frame, or 4 pixels per second.
		imgBg1.setX(imgBg1.getX()-Gdx.graphics.getDeltaTime()*speed0);
		
		imgBg2.setX(imgBg2.getX()-Gdx.graphics.getDeltaTime()*speed0);

		// The halo is derived from imgBg2's new x minus one more step rather than from its own
		// position, so it follows the second sky copy.
		pMapHalo.setX(imgBg2.getX()-Gdx.graphics.getDeltaTime()*speed0);
		
		// A copy that has fully left the screen on the left is moved to just behind the other
		// copy. For example, with width 800, bg1 at x = -800.05 jumps to bg2.x + 800.
		if((imgBg1.getX()+imgBg1.getWidth() <= 0 ))
		{
			imgBg1.setX(imgBg2.getX()+imgBg2.getWidth());
		}
		if((imgBg2.getX()+imgBg2.getWidth() <= 0 ))
		{
			imgBg2.setX(imgBg1.getX()+imgBg1.getWidth());
		}
		if((pMapHalo.getX()+imgBg1.getWidth() <= 0 ))
		{
			pMapHalo.setX(imgBg1.getX()+imgBg1.getWidth());
		}
		
		// Planets move at their own speeds for depth. When one has fully left, its right edge is
		// set to 400 pixels past the screen's right side, so a 300-wide planet restarts at
		// GAME_WIDTH + 100 and drifts back into view.
		imgPlant1.setX(imgPlant1.getX()-Gdx.graphics.getDeltaTime()*speed1);
		
		imgPlant2.setX(imgPlant2.getX()-Gdx.graphics.getDeltaTime()*speed2);
		
		
		imgPlant3.setX(imgPlant3.getX()-Gdx.graphics.getDeltaTime()*speed3);
		
		if((imgPlant1.getX()+imgPlant1.getWidth() <= 0 ))
		{
			imgPlant1.setX(GMain.GAME_WIDTH+400-imgPlant1.getWidth());
		}
		if((imgPlant2.getX()+imgPlant2.getWidth() <= 0 ))
		{
			imgPlant2.setX(GMain.GAME_WIDTH+400-imgPlant2.getWidth());
		}
		if((imgPlant3.getX()+imgPlant3.getWidth() <= 0 ))
		{
			imgPlant3.setX(GMain.GAME_WIDTH+400-imgPlant3.getWidth());
		}
		
		
		// The meteor is the fastest layer at speed4 = 20 pixels per second, and it re-enters
		// exactly at the right screen edge.
		imgMeteorolite.setX(imgMeteorolite.getX()-Gdx.graphics.getDeltaTime()*speed4 );
		
		if((imgMeteorolite.getX()+imgMeteorolite.getWidth() <= 0 ))
		{
			imgMeteorolite.setX(GMain.GAME_WIDTH);
		}
		
		// Unlike the first panel, this wrap check runs before this frame's move and uses a strict
		// < 0.
		if(imgMoreBg1.getX()+imgMoreBg1.getWidth()<0){
			CoordTools.MarginRightTo(imgMoreBg2, imgMoreBg1, 0);
		}
		if(imgMoreBg2.getX()+imgMoreBg2.getWidth()<0){
			CoordTools.MarginRightTo(imgMoreBg1, imgMoreBg2, 0);
		}
		imgMoreBg1.setX(imgMoreBg1.getX()-Gdx.graphics.getDeltaTime()*speed0);
		imgMoreBg2.setX(imgMoreBg2.getX()-Gdx.graphics.getDeltaTime()*speed0);
		// The vortex scrolls with the sky; once it passes x = -30 it jumps to one sky-image width
		// minus 30.
		pHole.setX(pHole.getX()-Gdx.graphics.getDeltaTime()*speed0);
		if(pHole.getX()<-30){
			pHole.setX(imgMoreBg1.getWidth()+(-30));
		}
		
		// These planets reuse speed1 and speed2, so setSpeed1 and setSpeed2 affect both panels.
		imgPlant21.setX(imgPlant21.getX()-Gdx.graphics.getDeltaTime()*speed1);
		imgPlant22.setX(imgPlant22.getX()-Gdx.graphics.getDeltaTime()*speed2);
		if((imgPlant21.getX()+imgPlant21.getWidth() <= 0 ))
		{
			imgPlant21.setX(GMain.GAME_WIDTH+400-imgPlant21.getWidth());
		}
		if((imgPlant22.getX()+imgPlant22.getWidth() <= 0 ))
		{
			imgPlant22.setX(GMain.GAME_WIDTH+400-imgPlant22.getWidth());
		}
	}
	
	/**
	 * Saves only the first panel's positions, including the halo, so the next build resumes the
	 * scroll there; the second panel restarts from whatever BackgroundData already holds.
	 */
	@Override
	public void dispose() {
		BackgroundData.bg1X=imgBg1.getX();
		BackgroundData.bg1Y=imgBg1.getY();
		BackgroundData.bg2X=imgBg2.getX();
		BackgroundData.bg2Y=imgBg2.getY();
		BackgroundData.plant1x=imgPlant1.getX();
		BackgroundData.plant1y=imgPlant1.getY();
		BackgroundData.plant2x=imgPlant2.getX();
		BackgroundData.plant2y=imgPlant2.getY();
		BackgroundData.plant3x=imgPlant3.getX();
		BackgroundData.plant3y=imgPlant3.getY();
		
		BackgroundData.meteorolitex=imgMeteorolite.getX();
		BackgroundData.meteorolitey=imgMeteorolite.getY();
		
		BackgroundData.pHalox=pMapHalo.getX();
		BackgroundData.pHaloy=pMapHalo.getY();
		
	}

	/**
	 * Offsets added to the confirm button's slide-in target in initAction, on top of a fixed
	 * 13-pixel x shift.
	 */
	private float deltax;
	private float deltay;
	private Group screenG;
	
	/**
	 * Queues every entry animation. All pieces take 0.5s and start from the off-screen positions
	 * set earlier, and the panel keeps its x while dropping to y = 70.
	 */
	@Override
	public void initAction() {
		
		xsGiftBtn.addAction(Actions.alpha(1, 1.5f));
		
		imgTop.addAction(Actions.moveTo(
				CoordTools.getInnerScreenLeft(
				imgTop).x,
				CoordTools.getInnerScreenTop(
				imgTop).y,
				0.5f));
		
		// The title's target is computed twice, once per coordinate, from getPositionByCenter with
		// 123 and 37.
		imgText.addAction(Actions.moveTo(
				
				CoordTools.getPositionByCenter(imgText,123, 37).x,
				CoordTools.getPositionByCenter(imgText,123, 37).y,
				0.5f));
		
		groupBottom.addAction(Actions.moveTo(
				CoordTools.getInnerScreenBottom(groupBottom).x, 
				CoordTools.getInnerScreenBottom(groupBottom).y, 0.5f));

		// The back button's x target is its current x plus deltaBackX, and its y is a -4 margin
		// from the screen bottom plus deltaBackY.
		btnBack.addAction(Actions.moveTo(btnBack.getX()+deltaBackX, 
				CoordTools.getMarginScreenBottom(
				btnBack, -4).y+deltaBackY, 0.5f));
		
		btnAttack.addAction(Actions.moveTo(btnAttack.getX()+deltax +13, 
				CoordTools.getMarginScreenBottom(
				btnAttack, -3).y+deltay, 0.5f));
		
		imgBottomBase.addAction(Actions.moveTo(CoordTools.getInnerScreenBottom(imgBottomBase).x,
				CoordTools.getInnerScreenBottom(imgBottomBase).y, 0.5f));
		
		imgTopBase.addAction(Actions.moveTo(CoordTools.getInnerScreenTop(imgTopBase).x, 
				topActionDis, 0.5f));
		
		// Only the panel's y animates, toward the absolute value 70.
		screenG.addAction(Actions.moveTo(screenG.getX(),
				70f, 0.5f));
	}
	
	public float getDeltax() {
		return deltax;
	}



	public void setDeltax(float deltax) {
		this.deltax = deltax;
	}



	public float getDeltay() {
		return deltay;
	}



	public void setDeltay(float deltay) {
		this.deltay = deltay;
	}



	public TextureAtlas getUiFrameAtlas() {
		return uiFrameAtlas;
	}
	public void setUiFrameAtlas(TextureAtlas uiFrameAtlas) {
		this.uiFrameAtlas = uiFrameAtlas;
	}
	public TextureAtlas getNightSkyBgAtlas() {
		return nightSkyBgAtlas;
	}
	public void setNightSkyBgAtlas(TextureAtlas nightSkyBgAtlas) {
		this.nightSkyBgAtlas = nightSkyBgAtlas;
	}
	public TextureAtlas getPlanetAtlas() {
		return planetAtlas;
	}
	public void setPlanetAtlas(TextureAtlas planetAtlas) {
		this.planetAtlas = planetAtlas;
	}
	
	public Image getImgBg1() {
		return imgBg1;
	}
	public void setImgBg1(Image imgBg1) {
		this.imgBg1 = imgBg1;
	}
	public Image getImgBg2() {
		return imgBg2;
	}
	public void setImgBg2(Image imgBg2) {
		this.imgBg2 = imgBg2;
	}
	public float getSpeed2() {
		return speed2;
	}
	public void setSpeed2(float speed2) {
		this.speed2 = speed2;
	}
	public float getSpeed1() {
		return speed1;
	}
	public void setSpeed1(float speed1) {
		this.speed1 = speed1;
	}
	public float getSpeed0() {
		return speed0;
	}
	public void setSpeed0(float speed0) {
		this.speed0 = speed0;
	}
	public float getSpeed3() {
		return speed3;
	}
	public void setSpeed3(float speed3) {
		this.speed3 = speed3;
	}
	public Image getImgPlant1() {
		return imgPlant1;
	}
	public void setImgPlant1(Image imgPlant1) {
		this.imgPlant1 = imgPlant1;
	}
	public Image getImgPlant2() {
		return imgPlant2;
	}
	public void setImgPlant2(Image imgPlant2) {
		this.imgPlant2 = imgPlant2;
	}
	public Image getImgPlant3() {
		return imgPlant3;
	}
	public void setImgPlant3(Image imgPlant3) {
		this.imgPlant3 = imgPlant3;
	}
	public float getPlantsMoveLength() {
		return plantsMoveLength;
	}
	public void setPlantsMoveLength(float plantsMoveLength) {
		this.plantsMoveLength = plantsMoveLength;
	}
	public Image getImgTop() {
		return imgTop;
	}
	public void setImgTop(Image imgTop) {
		this.imgTop = imgTop;
	}
	/**
	 * Returns the bottom bar group despite the Image-style name.
	 */
	public Group getImgBottom() {
		return groupBottom;
	}
	public void setImgBottom(Group groupBottom) {
		this.groupBottom = groupBottom;
	}
	public Image getImgScreen() {
		return imgScreen;
	}
	public void setImgScreen(Image imgScreen) {
		this.imgScreen = imgScreen;
	}
	public Image getImgText() {
		return imgText;
	}
	public void setImgText(Image imgText) {
		this.imgText = imgText;
	}
	public Image getImgTopBase() {
		return imgTopBase;
	}
	public void setImgTopBase(Image imgTopBase) {
		this.imgTopBase = imgTopBase;
	}
	public Image getImgBottomBase() {
		return imgBottomBase;
	}
	
	
	public void setImgBottomBase(Image imgBottomBase) {
		this.imgBottomBase = imgBottomBase;
	}
	
	public Group getScreenG() {
		return screenG;
	}
	public void setScreenG(Group screenG) {
		this.screenG = screenG;
	}

	public float getDeltaBackY() {
		return deltaBackY;
	}
	public void setDeltaBackY(float deltaBackY) {
		this.deltaBackY = deltaBackY;
	}
	public float getDeltaBackX() {
		return deltaBackX;
	}
	public void setDeltaBackX(float deltaBackX) {
		this.deltaBackX = deltaBackX;
	}
	public GShapeSprite getMask2() {
		return mask2;
	}
	public void setMask2(GShapeSprite mask2) {
		this.mask2 = mask2;
	}
	public GShapeSprite getMask() {
		return mask;
	}
	public void setMask(GShapeSprite mask) {
		this.mask = mask;
	}
	
	public Group getBackGroupAll(){
		return this.backGroupAll;
	}
	public Group getBackGroup2(){
		return this.backGroup2;
	}
	public Group getBackGroup(){
		return this.backGroup;
	}
	/**
	 * Fired from the exit action right after setScreen switches to the next screen.
	 */
	public interface onExitEndListener{
		public void onExitEnd();
	}
	
}
