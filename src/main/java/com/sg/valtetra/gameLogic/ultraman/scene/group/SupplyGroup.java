/*
 * Builds a modal purchase dialog for one GiftID. It has a dimmed mask and a centred panel whose
 * art, button regions and positions depend on the gift and on ChargingConfig.isCaseA. Callers set
 * the gift with setGiftId, call create, then call show. create runs the init steps in a fixed
 * order, because later steps read the atlas, background image and panel size that earlier steps
 * set. show either adds the group to a layer or, when secondConfg is false, skips display and
 * calls sendCode at once. Two extra dialogs share this file: selectPay builds a payment-method
 * chooser, and the static freeLife builds a standalone revive dialog.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.action.exAction.GSimpleAction;
import com.sg.valtetra.core.exSprite.GNumSprite;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.ChargingConfig;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public class SupplyGroup extends Group implements UIFrame{
	private TextureAtlas supplyAtlas=null;
	private TextureAtlas  publicAtlas=null;
	private TextureAtlas  qita=null;
	/**
	 * Holds every panel child. Scaling and animating this one group pops the whole panel in and
	 * out, while the mask sits directly on this group and stays full screen and unscaled.
	 */
	private  Group supplyGroup;
	private GiftID giftId;
	private Image backgroundImage;
	private SimpleButton sureButton;
	/**
	 * Static so the static getCountAction can reach it. Each call to initButton overwrites it, so
	 * a countdown acts on the most recently built dialog.
	 */
	private static SimpleButton buttonCancel;
	/**
	 * Copied from ChargingConfig.second_charging when the instance is created, so later changes to
	 * the config do not affect a dialog that already exists.
	 */
	private boolean secondConfg=ChargingConfig.second_charging;
	private Image infoImage,imageTuhaoTop;
	public Group selectGroup;
	private Image goodsImage;
	private GShapeSprite mask;
	private GParticleSprite pBtn;
	private GParticleSprite pIcon;
	private GScreen screen;
	private static GNumSprite lifeTimeNum;
	/**
	 * The group covers the whole game area. supplyGroup starts empty and is filled only by create.
	 */
	public SupplyGroup(GScreen screen) {
		this.screen=screen;
		supplyGroup=new Group();
		this.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
	}
	/**
	 * The listener is stored statically in GMessage, not in this instance.
	 */
	public SupplyGroup setOnBuyEndListener(GMessage.OnBuyEndListener Listener){
		GMessage.setOnBuyEndListener(Listener);
		return this;
	}
	
	public boolean isSecondConfg() {
		return secondConfg;
	}
	public SupplyGroup setSecondConfg(boolean secondConfg) {
		return this;
	}
	private void setMask(){
		mask=CommonUtils.createMask(0.8f);
		this.addActor(mask);
	}
	public GiftID getGiftId() {
		return giftId;
	}
	/**
	 * Besides storing the gift, this passes it to GiftUtils.setMessageIndex.
	 */
	public SupplyGroup setGiftId(GiftID giftId) {
		this.giftId = giftId;
		System.out.println("GiftID:"+giftId);
		GiftUtils.setMessageIndex(giftId);
		return this;
	}
	/**
	 * Matches the gift by ordinal, so id 0 selects the first GiftID constant. It does not call
	 * GiftUtils.setMessageIndex. An id that matches no ordinal leaves the previous giftId in
	 * place.
	 */
	public SupplyGroup setGiftId(int id) {
		for (GiftID GiftID:GiftID.values()) {
			if (GiftID.ordinal() == id) {
				this.giftId = GiftID;
			}
		}
		return this;
	}

	/**
	 * The order matters: initRes picks supplyAtlas, initBackground sizes supplyGroup from the
	 * background, initFrame and initButton place children against that size, and initAction
	 * animates the scale set in initFrame.
	 */
	public SupplyGroup create(){
		initData();
		initRes();
		initBackground();
		initFrame();
		initButton();
		initListener();
		initAction();
		return this;
	}


	public SupplyGroup show(GLayer layer){
		System.out.println("::"+secondConfg);
		// When secondConfg is false the dialog is never shown; it is taken off the stage and the
		// purchase request goes out immediately.
		if(secondConfg){
			GStage.addToLayer(layer, this);
		}else{
			System.out.println("2--");
			this.remove();
			sendCode();
		}
		
		return this;
	}


	@Override
	public void initData() {
		
		
	}
	@Override
	public void initRes() {
		// The advanced-function gift reads its art from its own atlas; every other gift uses the
		// supply atlas. qita is set to the supply atlas in both cases, because the third-party pay
		// button art lives there.
		if (giftId == GiftID.OPEN_ADVANCED_FUNCTION) {
			supplyAtlas = GAssetsManager.getTextureAtlas("ui/ui_advaced_function.pack");
			DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_advaced_function.pack");
		}else {
			supplyAtlas=GAssetsManager.getTextureAtlas("ui/supply.pack");
			DisposeTools.addAtlasToDisposeWhileEnd("ui/supply.pack");
		}
		qita=GAssetsManager.getTextureAtlas("ui/supply.pack");
		publicAtlas=GAssetsManager.getTextureAtlas("ui/public.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/supply.pack");
	}
	@Override
	public void initBackground() {
		// The mask is added before supplyGroup so it draws underneath the panel.
		setMask();
		if(giftId== GiftID.OPEN_ADVANCED_FUNCTION) {
			System.out.println("开启高级功能22222222");
			// Both arms of the conditional append an empty string, so region "3" is used for every
			// isCaseA value.
			TextureAtlas.AtlasRegion region=supplyAtlas.findRegion("3"+(ChargingConfig.isCaseA==1?"":""));
			backgroundImage=new Image(region);
		}else {
		// isCaseA 0 uses region "01"; any other value uses "01b".
		if(ChargingConfig.isCaseA==0){
			TextureAtlas.AtlasRegion region=supplyAtlas.findRegion("01");
			backgroundImage=new Image(region);
		}else{
			TextureAtlas.AtlasRegion region=supplyAtlas.findRegion("01b");
			backgroundImage=new Image(region);
		}
			
		} 
		// The top banner is added before backgroundImage, so the background draws over its lower
		// part. TUHAOJIN_GIFT picks "0" when GPlayData.isFirstPay is set and "0b" otherwise, while
		// OVERFLOW_GIFT always uses "0b".
		if(giftId== GiftID.TUHAOJIN_GIFT) {
			System.out.println("tuhaojin00");
			TextureAtlas.AtlasRegion region=supplyAtlas.findRegion(GPlayData.isFirstPay?"0":"0b");
			imageTuhaoTop=new Image(region);
			CoordTools.MarginTopTo(backgroundImage, imageTuhaoTop,-30);
			supplyGroup.addActor(imageTuhaoTop);
		}
		if(giftId== GiftID.OVERFLOW_GIFT) {
			TextureAtlas.AtlasRegion region=supplyAtlas.findRegion("0b");
			imageTuhaoTop=new Image(region);
			CoordTools.MarginTopTo(backgroundImage, imageTuhaoTop,-30);
			supplyGroup.addActor(imageTuhaoTop);
		}
		// The panel is sized to the background before CoordTools.center runs. initFrame and
		// initButton later position children using this width and height.
		supplyGroup.setBounds(0, 0, backgroundImage.getWidth(), backgroundImage.getHeight());
		supplyGroup.addActor(backgroundImage);
		CoordTools.center(supplyGroup);
		addActor(supplyGroup);
	}
	//添加额外支付方式（当前始终不添加）
	private boolean addOtherPaybutton(GiftID giftId) {
		return false;
	}
	@Override
	public void initFrame() {
		// For OPEN_ADVANCED_FUNCTION no info image, goods image or icon particle is added.
		if(giftId !=  GiftID.OPEN_ADVANCED_FUNCTION) {
			// getGiftUIInfos returns an array of names: index 2 is the info region, index 3 the
			// goods region, and index 4 an optional particle name.
			infoImage=new Image(supplyAtlas.findRegion(GiftUtils.getGiftUIInfos(giftId)[2]));
			// The info image is centred horizontally; its y is 24 when isCaseA is 0 and 20
			// otherwise.
			infoImage.setPosition(supplyGroup.getWidth()/2-infoImage.getWidth()/2,ChargingConfig.isCaseA==0?24:20);
			supplyGroup.addActor(infoImage);
			if(ChargingConfig.mm_jifei){
				//计费点显示
				Image price=new Image(supplyAtlas.findRegion(ChargingConfig.isCaseA==1?"2200b":"2200"));
			}else{
				Image price=new Image(supplyAtlas.findRegion(ChargingConfig.isCaseA==1?"22b":"22"));
			}
			goodsImage=new Image(supplyAtlas.findRegion(GiftUtils.getGiftUIInfos(giftId)[3]));
			CoordTools.centerTo(backgroundImage, goodsImage);
			// In isCaseA 2, OPEN_YH replaces the centred position with a fixed offset of 26, 39
			// from the background.
			if(ChargingConfig.isCaseA == 2 && giftId == GiftID.OPEN_YH){
				goodsImage.setPosition(backgroundImage.getX() + 26,backgroundImage.getY() + 39);
			}
			supplyGroup.addActor(goodsImage);
			// A null entry at index 4 means the gift has no icon particle.
			if(GiftUtils.getGiftUIInfos(giftId)[4]!=null){
				System.out.println(GiftUtils.getGiftUIInfos(giftId)[4]);
				pIcon= GScene.getParticleSystem(GiftUtils.getGiftUIInfos(giftId)[4]).create(0, 0);
				pIcon.setLoop(true);
				supplyGroup.addActor(pIcon);
				CoordTools.setParticleToCenter(goodsImage, pIcon, 0, 0);
			}
		
		}
		// With the origin at the centre and scale 0, the panel is invisible until initAction grows
		// it from its middle.
		supplyGroup.setOrigin(supplyGroup.getWidth()/2, supplyGroup.getHeight()/2);
		supplyGroup.setScale(0);
	}
	
	@Override
	public void initButton() {
		// mode is passed to every SimpleButton here: 0 for the advanced-function gift and 1 for
		// all others.
		int mode;
		float xSure,ySure,xCancle,yCancle;
		TextureRegion sureUp=null,sureDown=null,calcleUp=null,calcleDown=null;
		if(giftId == GiftID.OPEN_ADVANCED_FUNCTION) {
			if(ChargingConfig.isCaseA==0){
				 sureUp=supplyAtlas.findRegion("2");//选择
				 sureDown=supplyAtlas.findRegion("2");
				 calcleUp=supplyAtlas.findRegion("1");//关闭
				 calcleDown=supplyAtlas.findRegion("1");
				 mode=0;xSure=30;
				 // y adds backgroundImage.getX() to its height minus 110. For example, with x 0
				 // and height 500, the confirm button sits at y 390.
				 ySure=backgroundImage.getX()+backgroundImage.getHeight()-110;
				 xCancle=250;
				 yCancle=backgroundImage.getX()+backgroundImage.getHeight()-110;
			}else{		
				sureUp=supplyAtlas.findRegion("2b");//选择
				sureDown=supplyAtlas.findRegion("2b");
				calcleUp=supplyAtlas.findRegion("7b");//关闭
				calcleDown=supplyAtlas.findRegion("7b");
				// isCaseA 2 replaces the "b" regions just chosen with unsuffixed ones.
				if(ChargingConfig.isCaseA == 2){
					sureUp=supplyAtlas.findRegion("2");//选择
					sureDown=supplyAtlas.findRegion("2");
					calcleUp=supplyAtlas.findRegion("7");//关闭
					calcleDown=supplyAtlas.findRegion("7");
				}
				mode=0;xSure=130;
				ySure=backgroundImage.getX()+backgroundImage.getHeight()-110;
				xCancle=390;
				yCancle=backgroundImage.getX()+backgroundImage.getHeight()-724;
			}
		}else {
			// In isCaseA 0 the press art differs from the idle art; in cases 1 and 2 the same
			// region serves both. Any other value leaves all four regions null.
			if(ChargingConfig.isCaseA==0){
				 sureUp=supplyAtlas.findRegion("04");//选择
				 sureDown=supplyAtlas.findRegion("05");
				 calcleUp=supplyAtlas.findRegion("02");//关闭
				 calcleDown=supplyAtlas.findRegion("03");
			}else if(ChargingConfig.isCaseA==1){
				sureUp=supplyAtlas.findRegion("02b");//选择
				sureDown=supplyAtlas.findRegion("02b");
				calcleUp=supplyAtlas.findRegion("7b");//关闭
				calcleDown=supplyAtlas.findRegion("7b");
			}else if(ChargingConfig.isCaseA==2) {
				sureUp=supplyAtlas.findRegion("02c");//选择
				sureDown=supplyAtlas.findRegion("02c");
				calcleUp=supplyAtlas.findRegion("7");//关闭
				calcleDown=supplyAtlas.findRegion("7");
			}
			mode=1;
			// In case 0 both buttons share the row y 285; in every other case confirm sits at y
			// 292 and cancel drops to y 30.
			if(ChargingConfig.isCaseA==0){
			 xSure=12;
			 ySure=285;
			 xCancle=223;
			 yCancle=285;
			}else{
			 xSure=100;
			 ySure=292;
			 xCancle=313;
			 yCancle=30;
			}
		} 
		sureButton=new SimpleButton(sureUp)
				.setMode(mode)
				.setDownImage(sureDown)
				.addListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				sendCode();
				GSound.playSound("button.ogg");
			}
		}).create(xSure,ySure);
		//设置第三方支付位置
		SimpleButton disanfang=new SimpleButton(qita.findRegion("partypay"))
				.setMode(mode)
				.setDownImage(qita.findRegion("partypay"))
				.addListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GPlayData.setPartPay(true);
				if(ChargingConfig.isJinLi){
					sendCode();
				}else {
					sendCode();
				}
				GSound.playSound("button.ogg");
				
			}
		}).create(xSure,ySure+66);
		System.out.println("返回值1："+giftId);
		if(addOtherPaybutton(giftId)){
			System.out.println("返回值："+addOtherPaybutton(giftId));
			supplyGroup.addActor(disanfang);
		}
		// In isCaseA 2 an invisible actor the size of the game area is added inside the panel. A
		// click anywhere that does not land on a button added later goes to sendCode. It is added
		// before the buttons, so confirm and cancel stay above it and get their own touches.
		if(ChargingConfig.isCaseA == 2){
			Actor actor=new Actor();
			actor.setBounds(0, 0,GMain.GAME_WIDTH,GMain.GAME_HEIGHT);
			actor.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					sendCode();
					super.clicked(event, x, y);
				}
			});
			supplyGroup.addActor(actor);
		}
		// Cancel pauses a running game, removes the whole dialog with its mask, and tells
		// GiftUtils the gift was declined.
		buttonCancel=new SimpleButton(calcleUp)
				.setMode(mode)
				.setDownImage(calcleDown)
				.addListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				if(CommonUtils.isInGameScreen()&&!GScene.isGamePause()){
					GScene.pauseGame(true);
				}
				System.out.println("SupplyGroup.in超值礼包控件..}.onClick()");
				SupplyGroup.this.remove();
				GiftUtils.cancleGift(giftId);
				GSound.playSound("back.ogg");
			}
		}).create(xCancle,yCancle);
		lifeTimeNum=new GNumSprite(GAssetsManager.getTextureAtlas("ui/play.pack").findRegion("12"), 6,-3);
		lifeTimeNum.setPosition(242, 82);
		// In isCaseA 2 the REBORN offer hides the cancel button and starts a 5-unit countdown that
		// shows it again.
		if(ChargingConfig.isCaseA==2&&giftId==GiftID.REBORN){
			System.out.println("不显示X");
		buttonCancel.setVisible(false);
		lifeTimeNum.addAction(getCountAction(5, supplyGroup));
		}
		supplyGroup.addActor(sureButton);
		supplyGroup.addActor(buttonCancel);
		supplyGroup.addActor(lifeTimeNum);
		// Hidden after the countdown is attached. Hidden actors still act in scene2d, so the
		// countdown keeps running and still reveals the cancel button.
		lifeTimeNum.setVisible(false);
		// The advanced-function gift shows a looping highlight on the confirm button at offset 2,
		// 0. Other gifts create a different particle at offset -2, -2 but keep it hidden.
		if(giftId == GiftID.OPEN_ADVANCED_FUNCTION) {
			pBtn=GScene.getParticleSystem("ui_fufeiYES").create(0, 0);
			pBtn.setLoop(true);
			supplyGroup.addActor(pBtn);
			CoordTools.setParticleToCenter(sureButton, pBtn, 2, 0);
		}else {
			pBtn=GScene.getParticleSystem("ui_bujiYES").create(0, 0);
			pBtn.setLoop(true);
			supplyGroup.addActor(pBtn);
			pBtn.setVisible(false);
			CoordTools.setParticleToCenter(sureButton, pBtn, -2, -2);
		}
	}
	
	/**
	 * repeat starts at time×100 and drops by 2 on each act call, whatever delta is, so the wait is
	 * counted in frames. For time 5, repeat goes 500, 498, and so on; repeat/100 reaches 0 once
	 * repeat falls below 100, on the 201st call. At that point the cancel button becomes visible
	 * and the action returns true to finish.
	 */
	public static GSimpleAction getCountAction(final int time,final Group group){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			int repeat=time*(100);
			@Override
			public boolean act(float delta, Actor actor) {
				boolean finish=true;
				repeat-=2;
				int lifeTime=repeat/(100);
				lifeTimeNum.setNum(lifeTime);
				if(lifeTime==0){
					buttonCancel.setVisible(true);
					System.out.println("显示X");
				}else{
					finish=false;
				}
				return finish;
			}
		});
	}

	
	@Override
	public void initListener() {
		
		
	}
	@Override
	public void initAction() {
		// Grows the panel from 0 to full size over 0.3 seconds; swingOut briefly overshoots before
		// settling.
		supplyGroup.addAction(Actions.scaleTo(1f, 1,0.3f, Interpolation.swingOut));
	}
	
	/**
	 * Builds a chooser on the top layer. Each payment button sets ChargingConfig.jinli_WEIXIN to
	 * true or false, sends id through GMain.dialog.sendMessage, and tears the chooser down. The
	 * close button reports GMessage.fail instead. It also reassigns publicAtlas and supplyAtlas on
	 * this instance.
	 */
	public void selectPay(final int id){
		System.out.println("金立选择k");
		selectGroup=new Group();
		System.out.println("选择支付方式ID："+id);
		publicAtlas=GAssetsManager.getTextureAtlas("ui/public.pack");
		supplyAtlas=GAssetsManager.getTextureAtlas("ui/supply.pack");
		Image gb=new Image(publicAtlas.findRegion("selectbg"));
		gb.setPosition(GMain.GAME_WIDTH/2-170, GMain.GAME_HEIGHT/2-80);
		/*金立遮罩层*/
		final GShapeSprite gShapeSprite=new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.screenHeight);
		gShapeSprite.setColor(0,0,0, 0.8f);
		selectGroup.addActor(gShapeSprite);
		SimpleButton wxButton=new SimpleButton(publicAtlas.findRegion("ico_weixin"))
		.setMode(1)
		.setDownImage(publicAtlas.findRegion("ico_weixin"))
		.addListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				ChargingConfig.jinli_WEIXIN=true;
				GMain.dialog.sendMessage(id);
				gShapeSprite.remove();
				gShapeSprite.clear();
				selectGroup.remove();
				selectGroup.clear();
				GSound.playSound("button.ogg");
			}
		}).create(140, GMain.GAME_HEIGHT/2-5);
		Image wx=new Image(publicAtlas.findRegion("ico_weixin2"));
		wx.setPosition(130, GMain.GAME_HEIGHT/2+75);
		SimpleButton zfbButton=new SimpleButton(publicAtlas.findRegion("ico_zhifubao"))
		.setMode(1)
		.setDownImage(publicAtlas.findRegion("ico_zhifubao"))
		.addListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				ChargingConfig.jinli_WEIXIN=false;
				GMain.dialog.sendMessage(id);
				gShapeSprite.remove();
				gShapeSprite.clear();
				selectGroup.remove();
				selectGroup.clear();
				GSound.playSound("button.ogg");
			}
		}).create(270, GMain.GAME_HEIGHT/2-5);
		Image zfb=new Image(publicAtlas.findRegion("ico_zhifubao2"));
		zfb.setPosition(270, GMain.GAME_HEIGHT/2+75);
		SimpleButton close=new SimpleButton(supplyAtlas.findRegion("7"))
				.setMode(1)
				.setDownImage(supplyAtlas.findRegion("7"))
				.addListener(new BtnClickListener() {
					
					@Override
					public void onClick(InputEvent event) {
						GMessage.fail();
						gShapeSprite.remove();
						gShapeSprite.clear();
						selectGroup.remove();
						selectGroup.clear();
						GSound.playSound("button.ogg");
						
					}
				}).create(GMain.GAME_WIDTH/2+150, GMain.GAME_HEIGHT/2-70);
		// The mask was added first and the background next, so the icons and buttons draw on top
		// of both.
		selectGroup.addActor(gb);
		selectGroup.addActor(zfbButton);
		selectGroup.addActor(wxButton);
		selectGroup.addActor(wx);
		selectGroup.addActor(zfb);
		selectGroup.addActor(close);
		GStage.addToLayer(GLayer.top, selectGroup);
	}
	
	
	/**
	 * Only a running, unpaused game is paused. The gift request goes out before the animation,
	 * then the panel shrinks over 0.1 seconds. The trailing action removes this whole group, mask
	 * included, and returns true so it runs once.
	 */
	public void sendCode(){
		if(CommonUtils.isInGameScreen()&&!GScene.isGamePause()){
			GScene.pauseGame(true);
		}
		GiftUtils.getGift(giftId);	
		System.out.println("giftId++"+giftId);
		
		supplyGroup.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.1f), new Action(){
			@Override
					public boolean act(float delta) {
						SupplyGroup.this.remove();
						return true;
					}
				}));
		
	}
	 /**
	  * Static and independent of any instance. The mask goes straight onto the top layer, and the
	  * returned lifeGroup must be added by the caller. Each button removes both the group and the
	  * mask.
	  */
	 public static Group freeLife(){
	    	boolean isfirst=true;
	    	final Group lifeGroup=new Group();
			final GShapeSprite mask=CommonUtils.createMask(0.8f);
			GStage.addToLayer(GLayer.top, mask);
			// isfirst stays true only when GPlayData.rebonLife equals 1, and it selects goods
			// region "m1" instead of "m2".
			if(GPlayData.rebonLife!=1){
				isfirst=false;
			}
	    	TextureAtlas supplyAtlas=GAssetsManager.getTextureAtlas("ui/supply.pack"); 
			Image backgroundImage=new Image(supplyAtlas.findRegion("010"));
			lifeGroup.addActor(backgroundImage);
			Image infoImage=new Image(supplyAtlas.findRegion("m"));
			CoordTools.horizontalCenterTo(backgroundImage, infoImage);
			// This x replaces the one set by horizontalCenterTo: two halves of the width minus 18.
			// For example, a width of 200 gives x 182 and y 24.
			infoImage.setPosition(infoImage.getWidth()/2+infoImage.getWidth()/2-18, 24);
			lifeGroup.addActor(infoImage);
			Image goodsImage=new Image(supplyAtlas.findRegion(isfirst?"m1":"m2"));
			// Bounds are set from the background before centring, so CoordTools.center places the
			// dialog by the background's size.
			lifeGroup.setBounds(0, 0, backgroundImage.getWidth(), backgroundImage.getHeight());
			CoordTools.center(lifeGroup);
			CoordTools.centerTo(backgroundImage, goodsImage);
			lifeGroup.addActor(goodsImage);
			
			final Image sureButton=new Image(supplyAtlas.findRegion("06")
			);
			
			sureButton.setPosition(208, 281);
			// Tints the button grey while pressed and restores white on release.
			sureButton.addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					sureButton.setColor(Color.GRAY);
					return super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					sureButton.setColor(Color.WHITE);
					super.touchUp(event, x, y, pointer, button);
				}
				@Override
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("shield.ogg");
					lifeGroup.remove();
					GUITools.addToast("成功获得生命X2");
					GPlayData.setLife(2);
					GPlayUI.getUI();
					GPlayUI.drawPlaneLives();
					GScene.getUserPlane().reborn();
					GScene.getUserPlane().resetShield1(GiftID.REBORN);
					GAchieveData.complete(7);
					GPlayUI.gShapeMask.setVisible(false);
					GSound.playMusic();
					GPlayData.rebonLife++;
					GPlayUI.isFirstReborn=1;
					GRecord.writeRecord(0, null);
					mask.remove();
					
					super.clicked(event, x, y);
				}
			});
			lifeGroup.addActor(sureButton);
			final Image closeButton=new Image(supplyAtlas.findRegion("020")
			);
			closeButton.setPosition(16, 285);
			closeButton.addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					closeButton.setColor(Color.GRAY);
					return super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					closeButton.setColor(Color.WHITE);
					super.touchUp(event, x, y, pointer, button);
				}
				@Override
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("shield.ogg");
					GUITools.addToast("挑战关卡失败！");
					lifeGroup.remove();
					GPlayUI.screen.setScreen(new MainMenuScreen());
					mask.remove();
					super.clicked(event, x, y);
				}
			});
			lifeGroup.addActor(closeButton);
			return lifeGroup;
	    	
	    }

	
}
