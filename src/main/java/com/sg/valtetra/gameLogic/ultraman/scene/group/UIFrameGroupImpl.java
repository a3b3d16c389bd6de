/*
 * Builds and animates a framed menu layout: a two-image night-sky background, a top bar with a
 * title, a clipped content panel, a decorative bottom strip, two corner buttons, a purchasable
 * starter-gift button, a dimming mask and particle effects. init runs the setup steps in a fixed
 * order. Atlases are loaded, actors are created off-screen, then initAction slides them all into
 * place over 0.5 s, and run keeps two particles pinned to their moving anchors. Button images come
 * from setButton and click handlers from setListener. setActionOutWhileEnd slides the pieces out
 * again, switches to the next screen once the top bar has finished, and notifies
 * onExitEndListener.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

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
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BackgroundData;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

/**
 * Actors added later draw over earlier ones, so the mask added in initFrame covers the frame but
 * not the buttons added after it.
 */
public class UIFrameGroupImpl extends CommonGroup implements UIFrame{
	private TextureAtlas uiFrameAtlas;
	private TextureAtlas nightSkyBgAtlas;
	private TextureAtlas planetAtlas;
	
	private Image imgBg1,imgBg2;
	private Image imgTop, imgText, imgScreen;
	private Group groupBottom;
	private Image imgLeft, imgRight, imgLeftbottom, imgRightBottom;
	private Image imgTopBase, imgBottomBase;
	private GShapeSprite mask;

	private Group screenG;
	/**
	 * Created with the object, so getScreenGroup returns it even before initFrame; initFrame sizes
	 * it to the imgScreen texture and puts it on top of that image inside screenG.
	 */
	private GClipGroup screenGroup=new GClipGroup();
	private GScreen screen;
	
	/**
	 * Called once the exit slide has finished and the next screen has been set.
	 */
	private onExitEndListener listener;
	
	private GParticleSprite pCircle,pBtn1,pXinshou;
	private SimpleButton btn1,btn2,xsGiftBtn;
	/**
	 * Extra offset added to btn2's entry target in initAction; both stay 0 unless a setter runs
	 * before initAction.
	 */
	private float deltax,deltay;
	private BtnClickListener listener1,listener2;
	/**
	 * Final y of imgTopBase after the entry slide; initFrame fills it in, so setTopActionDis only
	 * has an effect between initFrame and initAction.
	 */
	private float topActionDis;
	
	public UIFrameGroupImpl(GScreen screen) {
		super();
		this.screen = screen;
	}
	public GShapeSprite getMask() {
		return mask;
	}
	public void setMask(GShapeSprite mask) {
		this.mask = mask;
	}
	public Group getScreenG() {
		return screenG;
	}
	public void setScreenG(Group screenG) {
		this.screenG = screenG;
	}
	public GClipGroup getScreenGroup() {
		return screenGroup;
	}
	public SimpleButton getBtn1() {
		return btn1;
	}
	public void setBtn1(SimpleButton btn1) {
		this.btn1 = btn1;
	}
	public SimpleButton getBtn2() {
		return btn2;
	}
	public void setBtn2(SimpleButton btn2) {
		this.btn2 = btn2;
	}
	public void setScreenGroup(GClipGroup screenGroup) {
		this.screenGroup = screenGroup;
	}
	
	public float getTopActionDis() {
		return topActionDis;
	}
	public void setTopActionDis(float topActionDis) {
		this.topActionDis = topActionDis;
	}
	@Override
	public void initData(){
	}

	@Override
	public void initRes(){
		uiFrameAtlas = GAssetsManager
				.getTextureAtlas("ui/ui_frame.pack");
		nightSkyBgAtlas = GAssetsManager
				.getTextureAtlas("ui/ui_nightSkyBg.pack");
		planetAtlas = GAssetsManager
				.getTextureAtlas("ui/ui_planet.pack");
	}
	
	public void setOnExitEndListener(onExitEndListener lis){
		listener=lis;
	}
	
	/**
	 * The gift button and its particle are removed outright rather than animated. Every other
	 * frame piece gets a 0.5 s move, so they all finish together.
	 */
	public void setActionOutWhileEnd(final GScreen nextScreen){
		if(xsGiftBtn!=null)xsGiftBtn.remove();
		if(pXinshou!=null)pXinshou.remove();
		// The custom action runs only after imgTop's move completes. It returns true, so the
		// screen switch and the callback happen exactly once.
		imgTop.addAction(sequence(Actions.moveBy(-imgTop.getWidth(), -imgTop.getHeight(), 0.5f),new Action(){

			@Override
			public boolean act(float delta) {
				System.out.println("act");
				screen.setScreen(nextScreen);
				if(listener!=null)listener.onExitEnd();
				return true;
			}
			
		}));
		
		// Moves by imgTop's size, not its own, so the title keeps the same offset from the top bar
		// while both leave.
		imgText.addAction(Actions.moveBy(-imgTop.getWidth(), -imgTop.getHeight(), 0.5f));
		
		// The strip and both buttons shift by the same strip height, so the buttons stay lined up
		// with the strip as it leaves.
		groupBottom.addAction(Actions.moveBy(0, groupBottom.getHeight(), 0.5f));
		btn1.addAction(Actions.moveBy(0,groupBottom.getHeight(),0.5f));
		btn2.addAction(Actions.moveBy(0,groupBottom.getHeight(),0.5f));
		imgBottomBase.addAction(Actions.moveBy(0, imgBottomBase.getHeight(), 0.5f));
		imgTopBase.addAction(Actions.moveBy(0, -imgTopBase.getHeight(), 0.5f));
		System.out.println("setActionOutWhileEnd");
		// The content panel goes back to the off-screen-top y it started from in initFrame; its x
		// is kept.
		screenG.addAction(moveTo(screenG.getX(),CoordTools.getOutScreenTop(screenG).y,0.5f));
	}
	
	@Override
	public void initBackground() {
		imgBg1 = new Image(nightSkyBgAtlas.findRegion("002"));
		addActor(imgBg1);
		imgBg2 = new Image(nightSkyBgAtlas.findRegion("002"));
		addActor(imgBg2);
		// Both copies use the same region "002" and start at the fixed coordinates from
		// BackgroundData.
		setBgPosition();
	}
	private void setBgPosition(){
		imgBg1.setPosition(BackgroundData.bg1X,BackgroundData.bg1Y);
		imgBg2.setPosition(BackgroundData.bg2X,BackgroundData.bg2Y);
	}
	
	/**
	 * Reveals only; it does nothing when the config flag is off. pXinshou is null when the gift
	 * was already bought, hence the checks.
	 */
	public void showXinshouGift(){
		if(ChargingConfig.xinshou_gift){
			if(xsGiftBtn!=null)xsGiftBtn.setVisible(true);
			if(pXinshou!=null)pXinshou.setVisible(true);
		}
	}
	/**
	 * Replaces the default title image from initFrame. The entry slide in initAction targets
	 * whichever image imgText holds when it runs, so call this before initAction.
	 */
	public void setTitle(TextureAtlas.AtlasRegion region){
		imgText=new Image(region);
		// Starts at imgTop's off-screen corner plus 30, 15, the same spot initFrame uses.
		imgText.setPosition(CoordTools.getOutScreenLeft(imgTop).x+30, CoordTools.getOutScreenTop(imgTop).y+15);
		addActor(imgText);
		
	}

	/**
	 * imgScreen is never added directly. It sets the size of screenG and screenGroup and sits
	 * behind the clip group as its backdrop.
	 */
	@Override
	public void initFrame(){
		imgTopBase = new Image(uiFrameAtlas
				.findRegion("012"));
		CoordTools.setOutScreenTop(imgTopBase);
		addActor(imgTopBase);
		imgTop = new Image(uiFrameAtlas
				.findRegion("001"));
		CoordTools.setOutScreenTop(imgTop);
		addActor(imgTop);
		
		imgScreen = new Image(uiFrameAtlas
				.findRegion("003"));

		// screenG is centred horizontally and parked above the screen; initAction later drops it
		// to y 70.
		screenG = new Group();
		
		screenGroup.setBounds(0, 0, imgScreen.getWidth(), imgScreen.getHeight());

		screenG.setBounds(0, 0, imgScreen.getWidth(), imgScreen.getHeight());
		screenG.addActor(imgScreen);
		screenG.addActor(screenGroup);
		CoordTools.horizontalCenter(screenG);
		CoordTools.setOutScreenTop(screenG);
		addActor(screenG);
		// Pivot at the panel's centre, so any scale or rotation applied to screenG happens around
		// its middle.
		screenG.setOrigin(screenGroup.getWidth()/2, screenGroup.getHeight()/2);
		imgBottomBase = new Image(uiFrameAtlas
				.findRegion("013"));

		CoordTools.setOutScreenBottom(imgBottomBase);
		addActor(imgBottomBase);
		groupBottom=new Group();
		imgLeft = new Image(uiFrameAtlas
				.findRegion("018"));
		imgRight = new Image(uiFrameAtlas
				.findRegion("019"));
		imgLeftbottom = new Image(uiFrameAtlas
				.findRegion("020"));
		imgRightBottom = new Image(uiFrameAtlas
				.findRegion("021"));
		groupBottom.addActor(imgLeft);
		groupBottom.addActor(imgRight);
		groupBottom.addActor(imgLeftbottom);
		groupBottom.addActor(imgRightBottom);
		// The strip spans the full game width and is as tall as imgLeft. imgLeft stays at the
		// strip's origin while the other three corners are pinned to its bottom, right and left
		// edges.
		groupBottom.setWidth(GMain.GAME_WIDTH);
		groupBottom.setHeight(imgLeft.getHeight());
		CoordTools.MarginInnerBottomTo(groupBottom, imgRight, 0);
		CoordTools.MarginInnerRightTo(groupBottom, imgRight, 0);
		CoordTools.MarginInnerBottomTo(groupBottom, imgLeftbottom, 0);
		CoordTools.MarginInnerLeftTo(groupBottom, imgLeftbottom, 0);
		CoordTools.MarginInnerBottomTo(groupBottom, imgRightBottom,  0);
		CoordTools.MarginInnerRightTo(groupBottom, imgRightBottom, 0);
		CoordTools.setOutScreenBottom(groupBottom);
		
		// Decorative only; with touch disabled, taps on the strip reach the actors under it.
		groupBottom.setTouchable(Touchable.disabled);
		addActor(groupBottom);
		
		// Read while imgTopBase is still off-screen, from the position CoordTools gives for it
		// inside the top edge.
		topActionDis=CoordTools.getInnerScreenTop(imgTopBase).y;

		// Hidden until showMask(true); its 0.8 argument is passed straight to
		// CommonUtils.createMask.
		mask=CommonUtils.createMask(0.8f);
		addActor(mask);
		showMask(false);
		
		// Default title is the same "001" region as the top bar, placed like setTitle places its
		// image.
		imgText = new Image(uiFrameAtlas
				.findRegion("001"));
		imgText.setPosition(CoordTools.getOutScreenLeft(imgTop).x+30, CoordTools.getOutScreenTop(imgTop).y+15);
		addActor(imgText);
	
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
	public void showMask(boolean b){
		if(b){
			mask.setVisible(true);
		}else{
			mask.setVisible(false);
		}
	}

	/**
	 * The gift button starts invisible with alpha 0. initAction fades the alpha to 1, but it only
	 * appears once showXinshouGift or another caller makes it visible.
	 */
	@Override
	public void initButton(){
		xsGiftBtn=new SimpleButton(MainMenuScreen.publicAtlas.findRegion(SupplyGroup.xslbIcon())).create(260f,-40).addListener(new BtnClickListener(){

			@Override
			public void onClick(InputEvent event) {
				// Opens the starter-gift purchase panel on the top layer. A successful purchase
				// removes the button and its particle from this frame.
				new SupplyGroup(screen).setGiftId(GiftID.XINSHOU_GIFT).create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {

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
				
			}});
		xsGiftBtn.setVisible(false);
		CommonUtils.setAlpha(xsGiftBtn, 0);
		// the new-player gift is only shown while it has not been bought
		if(!GMessage.isBuyed[16]){
			addActor(xsGiftBtn);
		}
	}
	
	
	/**
	 * The second region of each pair is the pressed image. Clicks play a sound, then forward to
	 * listener1 or listener2, which are read at click time, so setListener may run before or after
	 * this.
	 */
	protected void setButton(TextureRegion regionBtn1,TextureRegion regionBtn11,TextureRegion regionBtn2,TextureRegion regionBtn21){
		btn1=new SimpleButton(regionBtn1).setListener(new BtnClickListener(){

			@Override
			public void onClick(InputEvent event) {
				System.out.println("click1");
				GSound.playSound("back.ogg");
				if(listener1!=null){
					listener1.onClick(event);
				}else{
					System.out.println("setListener");
				}
			}
		}).setMode(1).setDownImage(regionBtn11).create();
		btn2=new SimpleButton(regionBtn2).setListener(new BtnClickListener(){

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
		CoordTools.MarginScreenLeft(btn1, 10);
		// Both buttons start below the screen by the strip height. initFrame must already have
		// built groupBottom.
		btn1.setY(GMain.GAME_HEIGHT+groupBottom.getHeight());
		CoordTools.MarginScreenRight(btn2, 12);
		btn2.setY(GMain.GAME_HEIGHT+groupBottom.getHeight());
		addActor(btn1);
		addActor(btn2);
	}

	@Override
	public void initListener() {
	}
	
	/**
	 * The order matters. initFrame needs the atlases from initRes, and initParticle and initAction
	 * dereference btn1 and btn2, so setButton must have created them before init reaches those
	 * steps.
	 */
	public void init() {
		initData();
		initRes();
		initBackground();
		initFrame();
		initButton();
		initParticle();
		initListener();
		initAction();
		run();
		// With starter gifts disabled, the button and its particle are kept hidden whatever
		// happened during setup.
		if(!ChargingConfig.xinshou_gift){
			if(xsGiftBtn!=null){
				xsGiftBtn.setVisible(false);
			}
			if(pXinshou!=null)pXinshou.setVisible(false);
		}
	}
	private void initParticle(){
		// A looping ring placed on imgTop at offset -15, -98; run re-applies this offset every
		// frame while imgTop moves.
		pCircle=GScene.getParticleSystem("ui_tongyongHuan").create(this ,225,39);
		pCircle.setLoop(true);
		CoordTools.setParticleToCenter(imgTop, pCircle, -15f, -98.f);
		// The gift particle exists only when the gift can still be bought. It is placed once,
		// since the gift button only fades and never moves.
		if(!GMessage.isBuyed[16]){
			pXinshou=GScene.getParticleSystem("xinsholibaoLL").create(this, 0, 0);
			CoordTools.setParticleToCenter(xsGiftBtn , pXinshou, 0f, 8f);
			pXinshou.setVisible(false);
		}
		
		pBtn1=GScene.getParticleSystem("ui_xuanrenFanhui").create(this, 0f, 0f);
		pBtn1.setLoop(true);
		CoordTools.setParticleToCenter(btn1, pBtn1, 0f, 0f);
	}
	
	protected void setListener(BtnClickListener l1,BtnClickListener l2){
		listener1=l1;
		listener2=l2;
	}



	/**
	 * moveBg runs once here; the added action returns false, so it never completes and re-centres
	 * pBtn1 and pCircle on every frame, including during the slides.
	 */
	public void run() {
		moveBg();
		// keeps the particles attached to their moving actors
		addAction(new Action(){
			@Override
			public boolean act(float delta) {
				CoordTools.setParticleToCenter(btn1, pBtn1, 0f, 0f);
				CoordTools.setParticleToCenter(imgTop, pCircle, -15f, -98.f);
				return false;
			}});
	}

	/**
	 * Wraps whichever copy has scrolled fully off the left edge to sit right after the other.
	 * Example: bg1 at x -800 with width 800 has its right edge at 0, so with bg2 at 0 and width
	 * 800, bg1 moves to 800.
	 */
	private void moveBg() {
		if (imgBg1.getX() + imgBg1.getWidth() <= 0)
			imgBg1.setX(imgBg2.getX() + imgBg2.getWidth());
		if (imgBg2.getX() + imgBg2.getWidth() <= 0) {
			imgBg2.setX(imgBg1.getX() + imgBg1.getWidth());
		}
	}


	/**
	 * Entry animation: each piece moves over 0.5 s from its off-screen start to its on-screen
	 * place, while the gift button fades in over 1.5 s.
	 */
	@Override
	public void initAction(){
		xsGiftBtn.addAction(Actions.alpha(1,1.5f));
		imgTop.addAction(Actions.moveTo(CoordTools.getInnerScreenLeft(imgTop).x,CoordTools.getInnerScreenTop(imgTop).y,0.5f));
		// The title's target is the position getPositionByCenter returns for 123, 37.
		imgText.addAction(Actions.moveTo(CoordTools.getPositionByCenter(imgText,123,37).x,CoordTools.getPositionByCenter(imgText,123,37).y,0.5f));
		groupBottom.addAction(moveTo(CoordTools.getInnerScreenBottom(groupBottom).x,CoordTools.getInnerScreenBottom(groupBottom).y ,0.5f));
		// btn1 ends 7 above the bottom margin plus 15. btn2 ends 6 above it plus deltay, with
		// deltax added to its current x.
		btn1.addAction(moveTo(btn1.getX(),CoordTools.getMarginScreenBottom(btn1, 7).y+15 ,0.5f));
		btn2.addAction(moveTo(btn2.getX()+deltax,CoordTools.getMarginScreenBottom(btn2, 6).y+deltay ,0.5f));
		imgBottomBase.addAction(moveTo(CoordTools.getInnerScreenBottom(imgBottomBase).x,CoordTools.getInnerScreenBottom(imgBottomBase).y,0.5f));
		imgTopBase.addAction(moveTo(CoordTools.getInnerScreenTop(imgTopBase).x,topActionDis,0.5f));
		screenG.addAction(Actions.moveTo(screenG.getX(), 70,0.5f));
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

	public Image getImgTop() {
		return imgTop;
	}
	public void setImgTop(Image imgTop) {
		this.imgTop = imgTop;
	}
	public Group getImgBottom() {
		return groupBottom;
	}
	public void setImgBottom(Group imgBottom) {
		this.groupBottom = imgBottom;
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
	/**
	 * Implemented by the owner of this frame to run code after setActionOutWhileEnd has switched
	 * screens.
	 */
	public interface onExitEndListener{
		void onExitEnd();
	}
}
