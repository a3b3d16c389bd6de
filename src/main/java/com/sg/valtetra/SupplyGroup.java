/*
 * Builds and runs a libGDX scene2d purchase popup for one gift id, plus a payment-method chooser
 * and a free-revive dialog. A caller sets the shared static giftId through setGiftId, then calls
 * create(), whose init steps load atlases, draw the background, price art and buttons, and start a
 * scale-in. show() then either adds the popup to a layer or, when secondConfg is false, starts the
 * purchase at once. Confirm paths end in sendCodes, which asks GiftUtils for the gift and then
 * shrinks and removes the popup; cancel paths report failure to GMessage and may open the one-time
 * canren offer. Statics hold giftId, the panel group, the cancel button and the rotation counters,
 * so they belong to whichever instance set them last, while freeLife uses no instance state at
 * all.
 */
package com.sg.valtetra;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.valtetra.core.action.exAction.GSimpleAction;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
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
import com.sg.valtetra.gameLogic.ultraman.scene.OpenScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

/**
 * 计费弹窗界面，另含支付方式选择界面和免费复活界面。
 */
public class SupplyGroup extends Group implements UIFrame {

	//背景相关
	private TextureAtlas supplyAtlas = null;
	/**
	 * Second gift atlas, read for the HUOLI, CHANGWAN, ZHIZUN, HUANGJIN and ZUANSHI art; initRes
	 * loads it only when giftId is not OPEN_ADVANCED_FUNCTION, so it stays null for that id.
	 */
	private TextureAtlas supplyAtlas1=null;
	private TextureAtlas qita=null;
	private Image backgroundImage;
	private Image goodsImage;
	private Image infoImage;
	private Image priceImage;
	private Image imageTuhaoTop;//土豪金礼包的商标
	private Image chaozhibiaoti;
	private int index;
	private GParticleSprite pIcon;
	private GParticleSprite pBtn;
	private Image lijifuhuo;
	/**
	 * Overlay built by the latest selectPay or selectPayXiaomi call; each call replaces it with a
	 * new group.
	 */
	public Group selectGroup;
	
	private GScreen screen;
	private SimpleButton sureButton;
	/**
	 * Panel holding the background, price art and buttons, and the target of the scale-in and
	 * scale-out actions. It is static and recreated by every constructor, so every instance's
	 * methods act on the panel of the most recently constructed instance.
	 */
	private static Group supplyGroup;
	
	private static TextureAtlas publicAtlas = null;
	/**
	 * Counts resolved TEMP_GIFT shows; setGiftId subtracts it from GMessage.giftType to walk down
	 * the gift ladder.
	 */
	private static int giftShowTime=0;
	/**
	 * Rotating fallback gift index, stepped 2, 1, 0 and back to 2 by addGiftShowTime once the
	 * ladder is exhausted.
	 */
	private static int changeGiftID=2;
	/**
	 * Latch set when the ladder runs below 0; nothing in this class resets it, so rotation
	 * continues for the rest of the process.
	 */
	private static boolean isUseChangeGiftID=false;
	//逻辑相关
	private static SimpleButton buttonCancel;
	private static GiftID giftId;
	/**
	 * Copied from ChargingConfig once per instance; show() reads it to choose between showing the
	 * popup and buying directly.
	 */
	private boolean secondConfg = ChargingConfig.second_charging;//是否二次弹出
	/**
	 * Set by setGiftId and cleared by addGiftShowTime, so each setGiftId lets the counters advance
	 * at most once.
	 */
	private static boolean isRMorJYorZZ=false;
	/**
	 * Text price overlay built in initFrame when OpenScreen.price is 2. It is added to this
	 * full-screen group, not to the panel, so it is not scaled by the pop animation; confirm and
	 * cancel paths detach it.
	 */
	Group groupprice;
	/**
	 * Selects the region name returned by fhTitle: 0, 1 or 2.
	 */
	public static int reborn = 0;
	/**
	 * Selects the region names returned by xslbTitle and xslbIcon: 0 or 1.
	 */
	public static int xslb = 1;
	private static GShapeSprite mask;
	/**
	 * Countdown step per act call in getCountAction; a countdown of time seconds starts at
	 * time*100.
	 */
	private static final int intSpeed = 2;
	/**
	 * Resets GMessage.firstIn to 0 and spans the whole game area, so the dim mask and
	 * screen-relative overlays added to this group line up with the screen.
	 */
	public SupplyGroup(GScreen screen) {
		this.screen = screen;
		supplyGroup = new Group();
		GMessage.firstIn=0;
		setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
	}

	/**
	 * Stores the listener in GMessage's static slot, so it applies to every popup, not only this
	 * one.
	 */
	public SupplyGroup setOnBuyEndListener(GMessage.OnBuyEndListener Listener) {
		GMessage.setOnBuyEndListener(Listener);
		return this;
	}

	public boolean isSecondConfg() {
		return secondConfg;
	}
	/**
	 * Variant checks read ChargingConfig.isABCD: A is 0, B is 1, and isBCE is true for 1, 2 or 4.
	 */
	public static boolean isA(){
		return ChargingConfig.isABCD==0;
	}
	public static boolean isB(){
		return ChargingConfig.isABCD==1;
	}
	
	public static boolean isBCE(){
		return ChargingConfig.isABCD==1||ChargingConfig.isABCD==2||ChargingConfig.isABCD==4;
	}

	// 参数不生效，secondConfg 保持配置值
	public SupplyGroup setSecondConfg(boolean secondConfg) {
		return this;
	}
	  /**
	   * True only when GMessage.simID is 0 and isPayWay is not 2; also logs simID to stderr.
	   */
	  public static  boolean isMobie(){
		  System.err.println("GMessage.simID===="+GMessage.simID);
		  return GMessage.simID==0&&ChargingConfig.isPayWay!=2;
	  }
	/**
	 * Called at the start of initBackground, before the panel is added, so the mask is the first
	 * child and draws beneath the panel.
	 */
	private void setMask() {
		mask = CommonUtils.createMask(0.8f);
		addActor(mask);
	}
	public GiftID getGiftId() {
		
		return giftId;
	}
	/**
	 * Returns, without storing, HUANGJIN_GIFT when GMessage.baoyue is 1 and ZUANSHI_GIFT for any
	 * other value.
	 */
	public static GiftID setBaoYueGiftId() {
		return GMessage.baoyue==1?GiftID.HUANGJIN_GIFT:GiftID.ZUANSHI_GIFT;
	}
	/**
	 * Does nothing unless setGiftId has run since the last call. Example with giftType "2": three
	 * calls raise giftShowTime to 3; the next TEMP_GIFT gives 2-3=-1, which sets the latch, and
	 * from then on each call steps changeGiftID 2 to 1, 1 to 0, 0 to 2.
	 */
	public static void addGiftShowTime(){
		if (isRMorJYorZZ) {
			if (isUseChangeGiftID) {
				changeGiftID--;
				if (changeGiftID<0) {
					changeGiftID=2;
				}
			}else {
				giftShowTime++;
			}
			isRMorJYorZZ=false;
		}
		System.err.println("giftShowTime========"+giftShowTime);
				
		
	}

	
	/**
	 * Resolves the id to show and stores it in the static giftId shared by every instance.
	 * TEMP_GIFT becomes a concrete gift: gift = giftType minus giftShowTime, so with giftType "2"
	 * successive shows give ZHIZUN_GIFT (2), CHANGWAN_GIFT (1), then HUOLI_GIFT (0). Once the
	 * difference goes negative, the rotating changeGiftID is used from then on, since
	 * isUseChangeGiftID is never cleared. A value outside 0..2 leaves TEMP_GIFT in place.
	 * giftType must parse as an int, or parseInt throws NumberFormatException.
	 */
	public SupplyGroup setGiftId(GiftID giftId) {
		// Arms addGiftShowTime so the rotation counters advance at most once per resolved gift.
		isRMorJYorZZ=true;
		// The parameter shadows the static field, so the field is written through the class name;
		// the conditions below that test giftId still read the caller's argument.
		SupplyGroup.giftId = giftId;
		if (giftId==GiftID.TEMP_GIFT) {
			
			int gift = Integer.parseInt(GMessage.giftType)-giftShowTime;
			if (gift<0) {
				isUseChangeGiftID=true;
			}
			if (isUseChangeGiftID) {
				gift = changeGiftID;
			}
			switch (gift) {
			case 0:
				SupplyGroup.giftId=GiftID.HUOLI_GIFT;
				break;
			case 1:
				SupplyGroup.giftId=GiftID.CHANGWAN_GIFT;
				break;
			case 2:
				SupplyGroup.giftId=GiftID.ZHIZUN_GIFT;
				break;
			}
			// A gift picked above is replaced by TUHAOJIN_GIFT when simID is nonzero, or when
			// simID is 0 and isPayWay is 2, so the ladder and rotation only show in the case
			// isMobie reports true.
			if (ChargingConfig.isPayWay==2&&GMessage.simID==0) {
				SupplyGroup.giftId=GiftID.TUHAOJIN_GIFT;
			}
			if (GMessage.simID!=0) {
				SupplyGroup.giftId=GiftID.TUHAOJIN_GIFT;
			}
		}
		
		
		// When isABCD is not 0, both paid revive ids collapse to REBORN; this tests the argument,
		// which a TEMP_GIFT call never matches.
		if (!(isA())&&(giftId ==GiftID.REBORN_FIRST||giftId==GiftID.REBORN_THIRD)) {
			
			SupplyGroup.giftId=GiftID.REBORN;
		}
		// GiftUtils receives the final resolved id, not the argument.
		GiftUtils.setMessageIndex(SupplyGroup.giftId);
		return this;
	}

	/**
	 * Picks the enum constant whose ordinal equals id and leaves giftId unchanged when none
	 * matches. This overload skips TEMP_GIFT resolution, the REBORN remap, the counter arming and
	 * setMessageIndex.
	 */
	public SupplyGroup setGiftId(int id) {
		for (GiftID giftID : GiftID.values()) {
			if (giftID.ordinal() == id) {
				giftId = giftID;
			}
		}
		
		return this;
	}
	

	/**
	 * Maps reborn 0, 1 and 2 to atlas region names; any other value yields an empty string.
	 */
	public static String fhTitle() {
		String s = "";
		switch (reborn) {
		case 0:
			s = "19";
			break;
		case 1:
			s = "ljfh";
			break;
		case 2:
			s = "fhbt1";
			break;

		default:
			break;
		}
		return s;
	}
	
	/**
	 * Maps xslb 0 and 1 to region names; other values yield an empty string, as xslbIcon does.
	 */
	public static String xslbTitle() {
		String s = "";
		switch (xslb) {
		case 0:
			s = "35a";
			break;
		case 1:
			s = "35";
			break;
		default:
			break;
		}
		return s;
	}
	
	public static String xslbIcon() {
		String s = "";
		switch (xslb) {
		case 0:
			s = "11a";
			break;
		case 1:
			s = "11";
			break;
		default:
			break;
		}
		return s;
	}

	/**
	 * The order matters: initRes picks atlases by giftId, initBackground sizes the panel that
	 * initFrame centres against and sets to scale 0, initButton places buttons against the
	 * background, and initAction then scales the panel back to 1. Call setGiftId first.
	 */
	public SupplyGroup create() {

		initData();
		initRes();
		initBackground();
		initFrame();
		initButton();
		initListener();
		initAction();

		return this;
	}

	/**
	 * 显示计费页面
	 * 
	 * @param layer
	 *            层
	 */
	public SupplyGroup show(GLayer layer) {

		// With secondConfg false, no popup appears: the price overlay and this group are detached
		// and the purchase starts immediately.
		System.out.println("::"+secondConfg);
		if (secondConfg) {
			GStage.addToLayer(layer, this);
		}else{
			System.out.println("2--");
			if(groupprice!=null){
				groupprice.remove();
				groupprice.clear();
			}
			remove();
			System.out.println("send22");
			sendCodes();
		}
		return this;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initRes() {

		// OPEN_ADVANCED_FUNCTION has its own atlas; every other id loads both gift atlases.
		// Atlases are registered with DisposeTools for release later.
		if (giftId == GiftID.OPEN_ADVANCED_FUNCTION) {
			supplyAtlas = GAssetsManager.getTextureAtlas("ui/ui_advaced_function.pack");
			DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_advaced_function.pack");
		} else {
			supplyAtlas = GAssetsManager.getTextureAtlas("ui/tiao.pack");
			supplyAtlas1 = GAssetsManager.getTextureAtlas("ui/tiao1.pack");
			DisposeTools.addAtlasToDisposeWhileEnd("ui/tiao.pack");
		}
		qita=GAssetsManager.getTextureAtlas("ui/tiao.pack");
		
		publicAtlas = GAssetsManager.getTextureAtlas("ui/public.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/tiao.pack");
		
	}

	@Override
	public void initBackground() {

		// With isChaozhiTuhaoBian set, each of the nine special ids gets its own background;
		// otherwise, or for any other id, the plain background is chosen by isCaseA, "01" for 0
		// and "01b" for anything else.
		System.out.println("=========giftId::"+giftId);
		setMask();
		if (giftId == GiftID.OPEN_ADVANCED_FUNCTION) {
			System.out.println("开启高级功能22222222");
			TextureAtlas.AtlasRegion ar = supplyAtlas.findRegion(ChargingConfig.isCaseA == 0 ? "3" : "3b");
			backgroundImage = new Image(ar);
		}
		else{
			
			if(giftId==GiftID.TUHAOJIN_GIFT
					&&ChargingConfig.isChaozhiTuhaoBian){
				TextureAtlas.AtlasRegion ar = supplyAtlas.findRegion("bgtuhao");
			backgroundImage = new Image(ar);
			}else if(giftId==GiftID.OVERFLOW_GIFT
					&&ChargingConfig.isChaozhiTuhaoBian){
				TextureAtlas.AtlasRegion ar = supplyAtlas.findRegion("bgchaozhi");
				backgroundImage = new Image(ar);
			}else if(giftId==GiftID.REBORN_FIRST
					&&ChargingConfig.isChaozhiTuhaoBian){
				TextureAtlas.AtlasRegion ar = supplyAtlas.findRegion("rebornfirst");
				backgroundImage = new Image(ar);
			}else if(giftId==GiftID.REBORN_THIRD
					&&ChargingConfig.isChaozhiTuhaoBian){
				TextureAtlas.AtlasRegion ar = supplyAtlas.findRegion("rebornthird");
				backgroundImage = new Image(ar);
			}else if(giftId==GiftID.HUOLI_GIFT
					&&ChargingConfig.isChaozhiTuhaoBian){
				TextureAtlas.AtlasRegion ar = supplyAtlas1.findRegion("huoli");
				backgroundImage = new Image(ar);
			}else if(giftId==GiftID.CHANGWAN_GIFT
					&&ChargingConfig.isChaozhiTuhaoBian){
				TextureAtlas.AtlasRegion ar = supplyAtlas1.findRegion("changwan");
				backgroundImage = new Image(ar);
			}else if(giftId==GiftID.ZHIZUN_GIFT
					&&ChargingConfig.isChaozhiTuhaoBian){
				TextureAtlas.AtlasRegion ar = supplyAtlas1.findRegion("zhizun");
				backgroundImage = new Image(ar);
			}else if(giftId==GiftID.HUANGJIN_GIFT
					&&ChargingConfig.isChaozhiTuhaoBian){
				TextureAtlas.AtlasRegion ar = supplyAtlas1.findRegion("haungjin");
			backgroundImage = new Image(ar);
			}else if(giftId==GiftID.ZUANSHI_GIFT
					&&ChargingConfig.isChaozhiTuhaoBian){
				TextureAtlas.AtlasRegion ar = supplyAtlas1.findRegion("zuanshi");
			backgroundImage = new Image(ar);
			}else if (ChargingConfig.isCaseA == 0) {
			TextureAtlas.AtlasRegion ar = supplyAtlas.findRegion("01");
			backgroundImage = new Image(ar);
		} else{
			TextureAtlas.AtlasRegion ar = supplyAtlas.findRegion("01b");
			backgroundImage = new Image(ar);
		}	
		
		}
		if (giftId==GiftID.TUHAOJIN_GIFT) {
			System.out.println("tuhaojin00");
			TextureAtlas.AtlasRegion ar = supplyAtlas.findRegion("0b");
			imageTuhaoTop = new Image(ar);
			CoordTools.MarginTopTo(backgroundImage, imageTuhaoTop, -30);
			
		}
		if (giftId==GiftID.OVERFLOW_GIFT) {
			TextureAtlas.AtlasRegion ar = supplyAtlas.findRegion("0b");
			imageTuhaoTop = new Image(ar);
			CoordTools.MarginTopTo(backgroundImage, imageTuhaoTop, -30);
		}
		
		// Sizing the panel to the background gives initFrame the width and height for its centring
		// and its scale origin.
		supplyGroup.setBounds(0, 0, backgroundImage.getWidth(), backgroundImage.getHeight());
		supplyGroup.addActor(backgroundImage);
		CoordTools.center(supplyGroup);
		addActor(supplyGroup);
	}
	
	private boolean addOtherPaybutton(GiftID giftId){
		if (giftId!=GiftID.JINGZI_GIFT&&!ChargingConfig.addParty) {
			
		}
		return false;
	}
	public boolean isBian1;
	/**
	 * True for isABCD 1, 3 or 5 with ChargingConfig.simid 0 and isPayWay 1; the result also lands
	 * in isJDrequest, which initButton reads to add the enlarged close area.
	 */
	public boolean jdbian(){
		isJDrequest = (ChargingConfig.isABCD==1||ChargingConfig.isABCD==3||ChargingConfig.isABCD==5)&&ChargingConfig.simid==0
				&&ChargingConfig.isPayWay==1;
		return isJDrequest;
	}
	/**
	 * The same nine ids that get special backgrounds in initBackground, gated by the same flag, so
	 * the price art picked in initFrame matches the background.
	 */
	public boolean bian(){
		isBian1 = (giftId==GiftID.TUHAOJIN_GIFT ||giftId==GiftID.OVERFLOW_GIFT
				||giftId==GiftID.REBORN_FIRST
				||giftId==GiftID.REBORN_THIRD
				||giftId==GiftID.HUOLI_GIFT
				||giftId==GiftID.CHANGWAN_GIFT
				||giftId==GiftID.ZHIZUN_GIFT
				||giftId==GiftID.HUANGJIN_GIFT
				||giftId==GiftID.ZUANSHI_GIFT)&&ChargingConfig.isChaozhiTuhaoBian;
		
		return isBian1;
	}
	public boolean isJDrequest;
	
	@Override
	public void initFrame() {

		MyLog.Log("===================弹出计费===================");
		MyLog.Log("ChargingConfig.isCaseA="+ChargingConfig.isCaseA);
		// Counts impressions in buyTHJNum and persists it. For example, with buyTHJNum at 0 the
		// first popup raises it to 1, which is the value the cancel handler needs before it opens
		// canren.
		if(giftId==GiftID.TEMP_GIFT&&ChargingConfig.isCaseA!=0&&GMessage.simID==0){
			System.out.println("diaotu0 GPlayData.buyTHJNum:"+GPlayData.buyTHJNum);
			GPlayData.buyTHJNum++;
			System.out.println("diaotu1 GPlayData.buyTHJNum:"+GPlayData.buyTHJNum);
			GRecord.writeRecord(0, null);
		}
		if(giftId==GiftID.TUHAOJIN_GIFT&&ChargingConfig.isCaseA!=0&&GMessage.simID!=0){
			System.out.println("diaotu0 GPlayData.buyTHJNum:"+GPlayData.buyTHJNum);
			GPlayData.buyTHJNum++;
			System.out.println("diaotu1 GPlayData.buyTHJNum:"+GPlayData.buyTHJNum);
			GRecord.writeRecord(0, null);
		}
		isBian1= bian();
		isJDrequest=jdbian();
		System.out.println("giftId===="+giftId);
		System.out.println("isChaozhiTuhaoBian====="+ChargingConfig.isChaozhiTuhaoBian);
		System.out.println("isBian1==="+isBian1);
		// Index use of getGiftUIInfos in this class: [2] info region, [3] goods region, [4]
		// particle name or null, [5] price region.
		System.err.println("计费点ID："+giftId+"    i:   "+GiftUtils.getGiftUIInfos(giftId)[6]+"\n"+"计费点标题："+GiftUtils.getGiftUIInfos(giftId)[2]+"\n"
				+"计费点内容："+GiftUtils.getGiftUIInfos(giftId)[3]+"\n"+"计费点价格："+GiftUtils.getGiftUIInfos(giftId)[5]);
// Special layouts place price art by OpenScreen.price: 0 uses the full price image, any other
// value uses a compact image at (215, 65). That image is discarded again below when price is 2.
if(isBian1){
	
	
	System.out.println("giftId==========:"+giftId);
	if(giftId==GiftID.TUHAOJIN_GIFT&&OpenScreen.price==0){
		priceImage = new Image(supplyAtlas.findRegion("tuhao29"));
		priceImage.setPosition(204, 30);
		supplyGroup.addActor(priceImage);
	}else if(giftId==GiftID.TUHAOJIN_GIFT&&OpenScreen.price==0){
		priceImage = new Image(supplyAtlas.findRegion("tuhao29bc"));
		priceImage.setPosition(204, 64);
		supplyGroup.addActor(priceImage);
	}else if (giftId==GiftID.OVERFLOW_GIFT&&OpenScreen.price==0) {
		
		System.out.println("超值礼包");
		priceImage = new Image(supplyAtlas.findRegion("chaozhi15"));
		priceImage.setPosition(215, 30);
		supplyGroup.addActor(priceImage);
		
		chaozhibiaoti= new Image(supplyAtlas.findRegion("chaozhibt"));
		chaozhibiaoti.setPosition(30, -45);
		supplyGroup.addActor(chaozhibiaoti);
		
	}else if (giftId==GiftID.OVERFLOW_GIFT&&OpenScreen.price==2) {
		priceImage = new Image(supplyAtlas.findRegion("chaozhi15bc"));
		priceImage.setPosition(215, 65);
		supplyGroup.addActor(priceImage);
		
		chaozhibiaoti= new Image(supplyAtlas.findRegion("chaozhibt"));
		chaozhibiaoti.setPosition(30, -45);
		supplyGroup.addActor(chaozhibiaoti);
		
	}else if (giftId==GiftID.REBORN_FIRST) {
		System.out.println("首次复活==========此处设置价格等信息");
		if (OpenScreen.price==0) {
			priceImage = new Image(supplyAtlas.findRegion("fh01yuan"));
			priceImage.setPosition(300, 15);
		}else{
			priceImage = new Image(supplyAtlas.findRegion("fh01yuanc"));
			priceImage.setPosition(215, 65);
		}
		supplyGroup.addActor(priceImage);
		
		
		chaozhibiaoti = new Image(supplyAtlas.findRegion("fhbt1"));
		chaozhibiaoti.setPosition(GMain.GAME_WIDTH / 2 - chaozhibiaoti.getWidth()/2, -45);
		supplyGroup.addActor(chaozhibiaoti);
		
	}else if (giftId==GiftID.REBORN_THIRD) {
		if (OpenScreen.price==0) {
			// Only the position depends on isCaseA here; both branches use the same region.
			if (ChargingConfig.isCaseA==4) {
				priceImage = new Image(supplyAtlas.findRegion("fh8yuan"));
				priceImage.setPosition(170, 40);
			}else {
				priceImage = new Image(supplyAtlas.findRegion("fh8yuan"));
				priceImage.setPosition(320, 10);
			}
			
		}else{
			priceImage = new Image(supplyAtlas.findRegion("fh8yuanc"));
			priceImage.setPosition(215, 65);
		}
		supplyGroup.addActor(priceImage);
		
		
		chaozhibiaoti = new Image(supplyAtlas.findRegion("fhbt2"));
		chaozhibiaoti.setPosition(30, -45);
		supplyGroup.addActor(chaozhibiaoti);
		
	}else if (giftId==GiftID.HUOLI_GIFT) {
		if (OpenScreen.price==0) {
			priceImage = new Image(supplyAtlas1.findRegion("huoli01"));
			priceImage.setPosition(150, 40);
			
		}else{
			priceImage = new Image(supplyAtlas.findRegion("fh8yuanc"));
			priceImage.setPosition(215, 65);
		}
		supplyGroup.addActor(priceImage);
		
		
	
	}else if (giftId==GiftID.CHANGWAN_GIFT) {
		if (OpenScreen.price==0) {
			priceImage = new Image(supplyAtlas1.findRegion("changwan02"));
			priceImage.setPosition(170, 40);
		}else{
			priceImage = new Image(supplyAtlas.findRegion("fh8yuanc"));
			priceImage.setPosition(215, 65);
		}
		supplyGroup.addActor(priceImage);
		
		
		
	}else if (giftId==GiftID.ZHIZUN_GIFT) {
		if (OpenScreen.price==0) {
			priceImage = new Image(supplyAtlas1.findRegion("zhizun03"));
			priceImage.setPosition(170, 40);
		}else{
			priceImage = new Image(supplyAtlas.findRegion("fh8yuanc"));
			priceImage.setPosition(215, 65);
		}
		supplyGroup.addActor(priceImage);
		
	}
	else if (giftId==GiftID.HUANGJIN_GIFT) {
		if (OpenScreen.price==0) {
			priceImage = new Image(supplyAtlas1.findRegion("price_a8"));
			priceImage.setPosition(170, 1);
		}else{
			priceImage = new Image(supplyAtlas.findRegion("fh8yuanc"));
			priceImage.setPosition(215, 65);
		}
		supplyGroup.addActor(priceImage);
	
	}
	else if (giftId==GiftID.ZUANSHI_GIFT) {
		if (OpenScreen.price==0) {
			priceImage = new Image(supplyAtlas1.findRegion("price_a12"));
			priceImage.setPosition(5, 1);
		}else{
			priceImage = new Image(supplyAtlas.findRegion("fh8yuanc"));
			priceImage.setPosition(215, 65);
		}
		supplyGroup.addActor(priceImage);
	
	}
	
	
	
}else{
	// Non-special ids draw an info image centred across the panel and a goods image offset from
	// the background, then optional particles; OPEN_ADVANCED_FUNCTION draws none of these.
	if (giftId != GiftID.OPEN_ADVANCED_FUNCTION) {
		System.out.println("isBian1=false(621),此处获取，计费绘制信息");
		infoImage = new Image(supplyAtlas.findRegion(GiftUtils.getGiftUIInfos(giftId)[2]));
		infoImage.setPosition(supplyGroup.getWidth()/2 - infoImage.getWidth()/2,
				ChargingConfig.isCaseA==0? 24:20);
		supplyGroup.addActor(infoImage);
		
		goodsImage = new Image(supplyAtlas.findRegion(GiftUtils.getGiftUIInfos(giftId)[3]));
		CoordTools.centerTo(backgroundImage, goodsImage);
	
	if (ChargingConfig.isCaseA == 0) {
		goodsImage.setPosition(backgroundImage.getX() + 35, backgroundImage.getY() + 40);
	} else{
		goodsImage.setPosition(backgroundImage.getX() + 35, backgroundImage.getY() + 40);
	}
	
	// OPEN_YH gets a small per-variant nudge: (26, 39) for isCaseA 2 and (37, 40) for isCaseA 4,
	// instead of (35, 40).
	if(ChargingConfig.isCaseA == 2&&giftId==GiftID.OPEN_YH){
		goodsImage.setPosition(backgroundImage.getX() + 26, backgroundImage.getY() + 39);
		System.out.println("1********");
	}
	if(giftId==GiftID.OPEN_YH&&ChargingConfig.isCaseA == 4){
		goodsImage.setPosition(backgroundImage.getX() + 37, backgroundImage.getY() + 40);
		System.out.println("2********");
	}
	
	supplyGroup.addActor(goodsImage);
	
	// A particle name at index 4 adds a looping effect over the goods. Its y offset is 40, or 50
	// for SKILL_GIFT, when isABCD is 0 or 4; otherwise it is 0, except 40 for SHIELD_GIFT and
	// SKILL_GIFT, where the second placement overrides the first.
	if (GiftUtils.getGiftUIInfos(giftId)[4] != null) {
		System.out.println(GiftUtils.getGiftUIInfos(giftId)[4]);
		pIcon = GScene.getParticleSystem(GiftUtils.getGiftUIInfos(giftId)[4]).create(0, 0);
		pIcon.setLoop(true);
		supplyGroup.addActor(pIcon);
		if (ChargingConfig.isABCD ==0 || ChargingConfig.isABCD ==4) {
			if (giftId ==GiftID.SKILL_GIFT) {
				CoordTools.setParticleToCenter(goodsImage, pIcon, 0, 50);
			} else{
				CoordTools.setParticleToCenter(goodsImage, pIcon, 0, 40);
			} 
		}  else{
			CoordTools.setParticleToCenter(goodsImage, pIcon, 0, 0);
			if(giftId == GiftID.SHIELD_GIFT ||giftId == GiftID.SKILL_GIFT){
				CoordTools.setParticleToCenter(goodsImage, pIcon, 0, 40);
			}
		} 
	}
	}
}



		System.out.println("isBian1====672::"+isBian1);
		System.out.println("giftId====673::"+giftId);
		
		// Price image for plain layouts when price is 0. JINGZI_GIFT returns here before the
		// origin and zero scale below are set, so that panel shows at full size without the
		// scale-in.
		if (!isBian1&&OpenScreen.price==0) {
			//价格
			if(isBian1){
				return;
			}
			if (giftId==GiftID.JINGZI_GIFT) {
				return;
			}
			priceImage = new Image(supplyAtlas.findRegion(GiftUtils.getGiftUIInfos(giftId)[5]));
			if (giftId == GiftID.OPEN_ADVANCED_FUNCTION) {
				priceImage.setPosition(30, 500);
			} else {
				//画出价格
				priceImage.setPosition(90, 60);
			}
			//假如OPEN_ADVANCED_FUNCTION&&A,不画priceImage
			if (!(giftId == GiftID.OPEN_ADVANCED_FUNCTION && ChargingConfig.isABCD == 0)) {
				supplyGroup.addActor(priceImage);
			}
		}
		// The centred origin makes the scale animation grow and shrink the panel around its
		// middle; scale 0 here is the start value initAction animates from.
		supplyGroup.setOrigin(supplyGroup.getWidth() / 2, supplyGroup.getHeight() / 2);
		supplyGroup.setScale(0, 0);
		// Price mode 2 swaps any price image for a text label. BUY_PRICE comes from BUY_PRICE_jd
		// when GMessage.isMyjd is set, else BUY_PRICE1, and is indexed by GMessage.getPayIndex(),
		// which must be within that array.
		if( OpenScreen.price == 2 ){
			if(giftId==GiftID.JINGZI_GIFT){
				return;
			}
			if(priceImage!=null){
				priceImage.remove();
			}
			groupprice=new Group();
			
			float BUY_PRICE[];
			if( GMessage.isMyjd ){
				BUY_PRICE = GMessage.BUY_PRICE_jd;
			} else{
				BUY_PRICE = GMessage.BUY_PRICE1;
			}
			String lqorgm;
				
				// Variants 1 and 3 use the claim wording and all others the buy wording, the same
				// split canren uses for its ljlq and ljgm buttons.
				if(ChargingConfig.isABCD==1 || ChargingConfig.isABCD==3){
					lqorgm="领取";
				}else{
					lqorgm="购买";
				}
				
			Label priceLabel = null;
			
			System.out.println("GMessage.getPayIndex()=="+GMessage.getPayIndex());
			MyLog.Log("====================价格字=================");
			// OpenScreen.priceColor must be 0, 1 or 2; any other value leaves priceLabel null and
			// the addAction below throws NullPointerException. HUANGJIN_GIFT and ZUANSHI_GIFT
			// append a per-month suffix.
			if(OpenScreen.priceColor==0){
				
				priceLabel = GUITools.getText("点击"+lqorgm+"立即支付"+BUY_PRICE[GMessage.getPayIndex()]+"元"+(giftId ==GiftID.HUANGJIN_GIFT || 
						giftId ==GiftID.ZUANSHI_GIFT?"/月":"")+"，客服电话：4000000000", Color.GRAY, 0.75f);
				priceLabel.setPosition(120, 750);
			}else if(OpenScreen.priceColor==1){
				
				priceLabel = GUITools.getText("点击"+lqorgm+"立即支付"+BUY_PRICE[GMessage.getPayIndex()]+"元"+(giftId ==GiftID.HUANGJIN_GIFT || 
						giftId ==GiftID.ZUANSHI_GIFT?"/月":"")+"，客服电话：4000000000", Color.YELLOW, 0.75f);
				priceLabel.setPosition(120, 750);
			}
			else if(OpenScreen.priceColor==2){
				
				// libGDX Color clamps the 255 components to 1, giving white; the alpha action
				// below replaces the 0.2 alpha with 0.8 on its first act.
				priceLabel = GUITools.getText("仅需"+BUY_PRICE[GMessage.getPayIndex()]+"元", new Color(255f, 255f, 255f, 0.2f), 0.75f);
				if (giftId ==GiftID.TUHAOJIN_GIFT||giftId ==GiftID.OVERFLOW_GIFT 
					||giftId ==GiftID.REBORN_FIRST
					||giftId ==GiftID.REBORN_THIRD
					||giftId ==GiftID.HUOLI_GIFT
					||giftId ==GiftID.CHANGWAN_GIFT
					||giftId ==GiftID.ZHIZUN_GIFT
					||giftId ==GiftID.HUANGJIN_GIFT
					||giftId ==GiftID.ZUANSHI_GIFT) {
					// Special layouts move the short label 219 units lower and 61 units right of
					// the plain position, (395, 299) against (334, 518).
					priceLabel.setPosition(360+35, 518-219);
				}else{
					priceLabel.setPosition(360-26, 518);
				}
				
			}
		
			priceLabel.addAction(Actions.alpha(0.8f));
			groupprice.addActor(priceLabel);
			addActor(groupprice);	
		}
		
		
	}

	/**
	 * Counts frames, not seconds. With time 3, t starts at 300 and drops by 2 per call; the cancel
	 * button is hidden for the first 100 calls, and at call 101, when t is 98 and t/100 is 0, it
	 * is shown and the action finishes by returning true.
	 */
	public static GSimpleAction getCountAction(final int time,final Group  group){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			int t = time * 100;
			@Override
			public boolean act(float delta, Actor actor) {
				boolean result = true ;
				buttonCancel.setVisible(false);
				t -= intSpeed;
				int counter = t/100;
				
				
				if( counter == 0 ){
					buttonCancel.setVisible(true);
					System.out.println("显示X");
				}else {
					result = false;
				}
				
				return result;
			}
		});
	}
	
	public Group add;
	public static boolean isMyUI = false;
	/**
	 * Regions, positions and button mode come from giftId and OpenScreen.button: 0 places sure and
	 * cancel side by side, while 1 and other values use the small "public1" region as a corner
	 * cancel. The nine special ids then override both.
	 */
	@Override
	public void initButton() {

		float sureButtonX, sureButtonY;
		float buttonCancelX, buttonCancelY;

		TextureRegion sureUpImage, sureDownImage;
		TextureRegion cancelUpImage, cancelDownImage;
		int mode;
		if (giftId == GiftID.OPEN_ADVANCED_FUNCTION) {
			if (OpenScreen.button == 0) {
				sureUpImage = supplyAtlas.findRegion("2");
				sureDownImage = supplyAtlas.findRegion("2");
				cancelUpImage = supplyAtlas.findRegion("1");
				cancelDownImage = supplyAtlas.findRegion("1");

				sureButtonX = 30;
				sureButtonY = backgroundImage.getX() + backgroundImage.getHeight() - 110;
				buttonCancelX = 250;
				buttonCancelY = backgroundImage.getX() + backgroundImage.getHeight() - 110;
				mode = 0;
			} else if (OpenScreen.button == 1) {
				sureUpImage = supplyAtlas.findRegion("2b");
				sureDownImage = supplyAtlas.findRegion("2b");
				cancelUpImage = supplyAtlas.findRegion("public1");
				cancelDownImage = supplyAtlas.findRegion("public1");

				sureButtonX = 130;
				sureButtonY = backgroundImage.getX() + backgroundImage.getHeight() - 110;
				buttonCancelX = 17;
				buttonCancelY = backgroundImage.getX() + backgroundImage.getHeight() - 724;
				mode = 0;
			} else {
				sureUpImage = supplyAtlas.findRegion("2");
				sureDownImage = supplyAtlas.findRegion("2");
				cancelUpImage = supplyAtlas.findRegion("public1");
				cancelDownImage = supplyAtlas.findRegion("public1");

				sureButtonX = 130;
				sureButtonY = backgroundImage.getX() + backgroundImage.getHeight() - 110;
				buttonCancelX = 385;
				buttonCancelY = 48;
				mode = 0;
			}
		} else {
			if (OpenScreen.button == 0) {
				sureUpImage = supplyAtlas.findRegion("04");
				sureDownImage = supplyAtlas.findRegion("05");
				cancelUpImage = supplyAtlas.findRegion("02");
				cancelDownImage = supplyAtlas.findRegion("03");

				sureButtonX = 12;
				sureButtonY = 285;
				buttonCancelX = 223;
				buttonCancelY = 285;
				mode = 1;
			} else if (OpenScreen.button == 1) {
				sureUpImage = supplyAtlas.findRegion("02b");
				sureDownImage = supplyAtlas.findRegion("02b");
				cancelUpImage = supplyAtlas.findRegion("public1");
				cancelDownImage = supplyAtlas.findRegion("public1");

				sureButtonX = 100;
				sureButtonY = 292;
				buttonCancelX = 7;
				buttonCancelY = 40;
				mode = 1;
			} else {
				sureUpImage = supplyAtlas.findRegion("02c");
				sureDownImage = supplyAtlas.findRegion("02c");
				cancelUpImage = supplyAtlas.findRegion("public1");
				cancelDownImage = supplyAtlas.findRegion("public1");

				sureButtonX = 100;
				sureButtonY = 292;
				buttonCancelX = 308;
				buttonCancelY = 40;
				mode = 1;
			}
			if (giftId ==GiftID.TUHAOJIN_GIFT||giftId ==GiftID.OVERFLOW_GIFT 
					||giftId ==GiftID.REBORN_FIRST
					||giftId ==GiftID.REBORN_THIRD
					||giftId ==GiftID.HUOLI_GIFT
					||giftId ==GiftID.CHANGWAN_GIFT
					||giftId ==GiftID.ZHIZUN_GIFT
					||giftId ==GiftID.HUANGJIN_GIFT
					||giftId ==GiftID.ZUANSHI_GIFT) {
				if (OpenScreen.button == 0) {
					sureUpImage = supplyAtlas.findRegion("ctgm");
					sureDownImage = supplyAtlas.findRegion("ctgm");
					cancelUpImage = supplyAtlas.findRegion("ctqx");
					cancelDownImage = supplyAtlas.findRegion("ctqx");

					sureButtonX = 50;
					sureButtonY = 310;
					buttonCancelX = 250;
					buttonCancelY = 310;
					
					// The first four special ids keep the row at y 310; the five newer gift ids
					// move it to y 320.
					if (giftId ==GiftID.TUHAOJIN_GIFT||giftId ==GiftID.OVERFLOW_GIFT 
							||giftId ==GiftID.REBORN_FIRST
							||giftId ==GiftID.REBORN_THIRD) {
					}else{
						sureButtonX = 50;
						sureButtonY = 320;
						buttonCancelX = 250;
						buttonCancelY = 320;
					}
				} else if (OpenScreen.button == 1) {
					sureUpImage = supplyAtlas.findRegion("ctlq");
					sureDownImage = supplyAtlas.findRegion("ctlq");
					cancelUpImage = supplyAtlas.findRegion("public1");
					cancelDownImage = supplyAtlas.findRegion("public1");

					sureButtonX = 250;
					sureButtonY = 300;
					buttonCancelX = 5;
					buttonCancelY = 2;
					mode = 1;
					
					if (giftId ==GiftID.TUHAOJIN_GIFT||giftId ==GiftID.OVERFLOW_GIFT 
							||giftId ==GiftID.REBORN_FIRST
							||giftId ==GiftID.REBORN_THIRD) {
					}else{
						sureButtonX = 250;
						sureButtonY = 300;
						buttonCancelX = -5;
						buttonCancelY = 37;
					}
				} else {
					sureUpImage = supplyAtlas.findRegion("ctgm");
					sureDownImage = supplyAtlas.findRegion("ctgm");
					cancelUpImage = supplyAtlas.findRegion("public1");
					cancelDownImage = supplyAtlas.findRegion("public1");

					sureButtonX = 250;
					sureButtonY = 300;
					buttonCancelX = 415;
					buttonCancelY = 5;
					mode = 1;
					
					if (giftId ==GiftID.TUHAOJIN_GIFT||giftId ==GiftID.OVERFLOW_GIFT 
							||giftId ==GiftID.REBORN_FIRST
							||giftId ==GiftID.REBORN_THIRD) {
					}else{
						sureButtonX = 250;
						sureButtonY =300;
						buttonCancelX = 415;
						buttonCancelY =40;
					}
				}
			}
		}

		// 勾选按钮，点击即发起购买
		if (OpenScreen.addgetRightTop) {
			TextureRegion closeButtonUpImage = supplyAtlas.findRegion("public2");
			TextureRegion closeButtonDownImage = supplyAtlas.findRegion("public2");
			SimpleButton gouButton = new SimpleButton(closeButtonUpImage).setMode(0).setDownImage(closeButtonDownImage).addListener(new BtnClickListener() {
				@Override
				public void onClick(InputEvent event) {
					sendCodes();
					GSound.playSound("button.ogg");
				}
			}).create(308, 40);
			if (giftId == GiftID.OPEN_ADVANCED_FUNCTION) {
				gouButton.setPosition(385, 48);
			}
			if (giftId ==GiftID.TUHAOJIN_GIFT||giftId ==GiftID.OVERFLOW_GIFT 
					||giftId ==GiftID.REBORN_FIRST
					||giftId ==GiftID.REBORN_THIRD) {
				if (gouButton!=null) {
					gouButton.setPosition(415, 5);
				}
				
			}if (giftId ==GiftID.HUOLI_GIFT
					||giftId ==GiftID.CHANGWAN_GIFT
					||giftId ==GiftID.ZHIZUN_GIFT
					||giftId ==GiftID.HUANGJIN_GIFT
					||giftId ==GiftID.ZUANSHI_GIFT) {
				if (gouButton!=null) {
					gouButton.setPosition(415, 40);
				}
				
			}
			supplyGroup.addActor(gouButton);
		}
		
		// 确定按钮
		sureButton = new SimpleButton(sureUpImage).setMode(mode).setDownImage(sureDownImage).addListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				// The price overlay lives on this group, not the panel, so it is detached here
				// before the panel's shrink animation starts.
				if( groupprice!=null ){
					groupprice.remove();
					groupprice.clear();
				}
				System.out.println("send33");
				sendCodes();
				GSound.playSound("button.ogg");
			}
		}).create(sureButtonX, sureButtonY);
		System.out.println("返回值1："+giftId);
		// Invisible hit area the size of the screen, offset by (-15, -250) inside the panel. Any
		// tap on it starts the purchase; sureButton and buttonCancel are added later, so they take
		// touches before it.
		if( OpenScreen.hitAnyWhere && giftId != GiftID.JINGZI_GIFT ){
			Actor hitActor = new Actor();
			hitActor.setBounds(-15, -250, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			hitActor.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					System.out.println("send11");
					sendCodes();
					if( groupprice!=null ){
						groupprice.remove();
						groupprice.clear();
					}
					super.clicked(event, x, y);
				}
			});
			supplyGroup.addActor(hitActor);
		}
		System.out.println("*******xCancle:"+buttonCancelX);
		System.out.println("*******yCancle:"+buttonCancelY);
		// Cancel pauses an unpaused game, removes the popup and reports failure to GMessage. It
		// opens canren only when buyTHJNum is exactly 1 under the same conditions that counted the
		// impression in initFrame; canren raises it to 2, so the offer appears at most once.
		buttonCancel = new SimpleButton(cancelUpImage).setMode(mode).setDownImage(cancelDownImage).addListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				if( CommonUtils.isInGameScreen() && !GScene.isGamePause() ){
					GScene.pauseGame(true);
				}
				
				System.out.println("SupplyGroup.in超值礼包控件..}.onClick()");
				if( groupprice!=null ){
					groupprice.remove();
					groupprice.clear();
				}
				remove();
				GMessage.fail();
			
				GSound.playSound("back.ogg");
				isMyUI=true;
				
				System.out.println("**GPlayData.buyTHJNum:"+GPlayData.buyTHJNum);
				if(giftId==GiftID.TEMP_GIFT&&ChargingConfig.isCaseA!=0
						&&GPlayData.buyTHJNum==1&&GMessage.simID==0){
					SupplyGroup.this.canren(GiftID.TEMP_GIFT);
				}
				if(giftId==GiftID.TUHAOJIN_GIFT&&ChargingConfig.isCaseA!=0
						&&GPlayData.buyTHJNum==1&&GMessage.simID!=0){
					SupplyGroup.this.canren(GiftID.TUHAOJIN_GIFT);
				}
				
			}
		}).create(buttonCancelX, buttonCancelY);

		//按钮延时出现机制
		if( OpenScreen.delay ){
			buttonCancel.addAction(getCountAction(3, supplyGroup));
		}
		
		supplyGroup.addActor(sureButton);
		//提示手点击确认
		if( ChargingConfig.isCaseA != 0 ){
			Group handGroup = handGroup();
			handGroup.setPosition(sureButtonX + 100, sureButtonY + 100);
			supplyGroup.addActor(handGroup);
		}
	
	
		
		
		// 取消按钮
		supplyGroup.addActor(buttonCancel);
		
		// The advanced-function popup shows a looping effect on the sure button; the other popups
		// create theirs hidden.
		if (giftId == GiftID.OPEN_ADVANCED_FUNCTION) {
			pBtn = GScene.getParticleSystem("ui_fufeiYES").create(0, 0);
			pBtn.setLoop(true);
			supplyGroup.addActor(pBtn);
			CoordTools.setParticleToCenter(sureButton, pBtn, 2, 0);
		} else {
			pBtn = GScene.getParticleSystem("ui_bujiYES").create(0, 0);
			pBtn.setLoop(true);
			supplyGroup.addActor(pBtn);
			pBtn.setVisible(false);
			CoordTools.setParticleToCenter(sureButton, pBtn, -2, -2);
		}
		
		// Adds the enlarged close area from addClose over the cancel button, using the button's
		// final position.
		if (isJDrequest) {
			supplyAtlas.findRegion("04");
			supplyAtlas.findRegion("04");
			System.out.println("基地X扩大");
			addClose(buttonCancel, buttonCancel.getX(), buttonCancel.getY());
			supplyGroup.addActor(add);
		}

	}
	
	
	/**
	 * Replaces any earlier area with one four times the cancel button's size. For example, a 50x50
	 * button at (5, 2) gives a 200x200 area at (-40, -43). It closes on touch down rather than
	 * release, reports through GiftUtils.cancleGift instead of GMessage.fail, and never opens
	 * canren.
	 */
	public void addClose (final  SimpleButton  closeButton, float x,float y) {
		if (add!=null) {
			add.remove();
			add.clear();
		}
		add = new Group();
		add.setPosition(x-closeButton.getWidth()/2-20, y-closeButton.getHeight()/2-20);
		add.setSize(buttonCancel.getWidth()*4, buttonCancel.getHeight()*4);
		System.out.println("close.getX"+buttonCancel.getX()+"close.getY"+buttonCancel.getY());
		System.out.println("add.getX"+add.getX()+"add.getY"+add.getY());
		System.out.println("add.getW"+add.getWidth() + "add.getH"+add.getHeight());
		add.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			
				if( CommonUtils.isInGameScreen() && !GScene.isGamePause() ){
					GScene.pauseGame(true);
				}
				
				System.out.println("SupplyGroup.in超值礼包控件..}.onClick()");
				if( groupprice!=null ){
					groupprice.remove();
					groupprice.clear();
				}
				remove();
				GiftUtils.cancleGift(giftId);
				GSound.playSound("back.ogg");
				isMyUI=true;
				
				// Returning true claims the touch, so the matching touchUp is delivered to this
				// listener.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				System.out.println("bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb");
				
			}
		});
	}
	
	/**
	 * 提示手势
	 */
	public  Group handGroup(){
		supplyAtlas = GAssetsManager.getTextureAtlas("ui/tiao.pack");
		Group group = new Group();
		Image image = new Image(supplyAtlas.findRegion("shou"));
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
		image.setRotation(180);
		image.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(moveByAction1, moveByAction2)));
		group.addActor(image);
		return group;
	}
	
	/**
	 * 激励
	 * @param id
	 */
	public void canren(GiftID id){
		// Raising the counter before building the dialog makes the cancel handler's buyTHJNum==1
		// test fail on later cancels.
		GPlayData.buyTHJNum++;
		GRecord.writeRecord(0, null);
		
		final Group canrenjujue=new Group();
		GShapeSprite brush = new GShapeSprite();
		brush.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.screenHeight );
		brush.setColor(0, 0, 0, 0.8f);
		canrenjujue.addActor(brush);
		
		Image gb = new  Image(publicAtlas.findRegion("tishibg"));
		gb.setPosition(20, 300);
		
		
		Label title = GUITools.getText("该礼包超值优惠，只此一次",
				Color.WHITE, 1);
		title.setPosition(170, 308);
		
		// Variants 1 and 3 show the claim button, all others the buy button, matching the wording
		// in initFrame.
		TextureRegion sureUpImage = publicAtlas.findRegion(ChargingConfig.isABCD!=1&&ChargingConfig.isABCD!=3?"ljgm":"ljlq");
		TextureRegion sureDownImage = publicAtlas.findRegion(ChargingConfig.isABCD!=1&&ChargingConfig.isABCD!=3?"ljgm":"ljlq");
		TextureRegion cancelUpImage = publicAtlas.findRegion("canren");
		TextureRegion cancelDownImage = publicAtlas.findRegion("canren");
		
		SimpleButton sure= new SimpleButton(sureUpImage).setMode(0).setDownImage(sureDownImage).addListener(new BtnClickListener() {
			
			private GiftID giftId;

			@Override
			public void onClick(InputEvent event) {
				canrenjujue.remove();
				canrenjujue.clear();
				// Buys the gift held in the static giftId; the popup itself was already removed by
				// the cancel handler that opened this dialog.
				sendCodes();
				GSound.playSound("button.ogg");
			}
		}).create(270, 340);
		
		
		SimpleButton buttonCancel = new SimpleButton(cancelUpImage).setMode(0).setDownImage(cancelDownImage).addListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				canrenjujue.remove();
				canrenjujue.clear();
				if( CommonUtils.isInGameScreen() && !GScene.isGamePause() ){
					GScene.pauseGame(true);
				}
				System.out.println("SupplyGroup.in超值礼包控件..}.onClick()");
				
				remove();
				
				GSound.playSound("back.ogg");
				isMyUI=true;
			}
		}).create(50, 340);
		canrenjujue.addActor(gb);
		canrenjujue.addActor(title);
		canrenjujue.addActor(sure);
		canrenjujue.addActor(buttonCancel);
		
		
		
		// Placed on the top layer on its own, so the dialog stays visible after the popup has been
		// removed.
		GStage.addToLayer(GLayer.top,canrenjujue);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initAction() {

		supplyGroup.addAction(Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.swingOut));
	}

	/**
	 * Payment chooser that needs no create(); it reloads the public and gift atlases into the
	 * fields. Both method buttons set ChargingConfig.jinli_WEIXIN, true for the first and false
	 * for the second, then pass id to GMain.dialog.sendMessage.
	 */
	public void selectPay(final int id){
		System.out.println("金立选择k");
		selectGroup=new Group();
		System.out.println("选择支付方式ID："+id);
		publicAtlas = GAssetsManager.getTextureAtlas("ui/public.pack");
		supplyAtlas = GAssetsManager.getTextureAtlas("ui/tiao.pack");
		Image gb = new  Image(publicAtlas.findRegion("selectbg"));
		gb.setPosition(GMain.GAME_WIDTH/2-170, GMain.GAME_HEIGHT/2-80);
		GShapeSprite brush = new GShapeSprite();
		brush.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.screenHeight );
		brush.setColor(0, 0, 0, 0.8f);
		selectGroup.addActor(brush);
		SimpleButton wxButton = new SimpleButton(publicAtlas.findRegion("ico_weixin")).setMode(1).setDownImage(publicAtlas.findRegion("ico_weixin")).addListener(new BtnClickListener() {
			
			@Override
			public void onClick(InputEvent event) {
				
				ChargingConfig.jinli_WEIXIN=true;
				GMain.dialog.sendMessage(id);
				brush.remove();
				brush.clear();
				selectGroup.remove();
				selectGroup.clear();
				GSound.playSound("button.ogg");
			}
		}).create(140, GMain.GAME_HEIGHT/2-5);
		
		Image wx= new Image(publicAtlas.findRegion("ico_weixin2"));
		wx.setPosition(130, GMain.GAME_HEIGHT/2+75);
		
		SimpleButton zfbButton = new SimpleButton(publicAtlas.findRegion("ico_zhifubao")).setMode(1).setDownImage(publicAtlas.findRegion("ico_zhifubao")).addListener(new BtnClickListener() {
			
			@Override
			public void onClick(InputEvent event) {
				
				ChargingConfig.jinli_WEIXIN=false;
				GMain.dialog.sendMessage(id);
				brush.remove();
				brush.clear();
				selectGroup.remove();
				selectGroup.clear();
				GSound.playSound("button.ogg");
			}
		}).create(270, GMain.GAME_HEIGHT/2-5);
		Image zfb= new Image (publicAtlas.findRegion("ico_zhifubao2"));
		zfb.setPosition(270, GMain.GAME_HEIGHT/2+75);
		
		SimpleButton close = new SimpleButton(supplyAtlas.findRegion("7")).setMode(1).setDownImage(supplyAtlas.findRegion("7")).addListener(new BtnClickListener() {
			
			@Override
			public void onClick(InputEvent event) {
				// Closing the chooser for ids 21 or 22 sets GMessage.buyFirst to 1 before
				// reporting failure.
				if (id == 21||id == 22) {
					GMessage.buyFirst=1;
				}
				GMessage.fail();
				brush.remove();
				brush.clear();
				selectGroup.remove();
				selectGroup.clear();
				GSound.playSound("button.ogg");
			}
		}).create(GMain.GAME_WIDTH/2+150, GMain.GAME_HEIGHT/2-70);
		selectGroup.addActor(gb);
		selectGroup.addActor(zfbButton);
		selectGroup.addActor(wxButton);
		selectGroup.addActor(wx);
		selectGroup.addActor(zfb);
		selectGroup.addActor(close);
		GStage.addToLayer(GLayer.top,selectGroup);
	}
	
/**
 * Same flow as selectPay, with a party-pay button and an SMS button. The party button and the
 * close button both set GMessage.buyFirst to 1; the SMS button leaves it unchanged.
 */
public void selectPayXiaomi(final int id){
		
		System.out.println("小米选择");
		
		selectGroup=new Group();
		System.out.println("选择支付方式ID："+id);
		publicAtlas = GAssetsManager.getTextureAtlas("ui/public.pack");
		supplyAtlas = GAssetsManager.getTextureAtlas("ui/tiao.pack");
		
		Image gb = new  Image(supplyAtlas.findRegion("tishibg"));
		gb.setPosition(GMain.GAME_WIDTH/2-170, GMain.GAME_HEIGHT/2-80);
		GShapeSprite brush = new GShapeSprite();
		brush.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.screenHeight );
		brush.setColor(0, 0, 0, 0.8f);
		selectGroup.addActor(brush);
		
		SimpleButton wxButton = new SimpleButton(supplyAtlas.findRegion("partypay")).setMode(1).setDownImage(supplyAtlas.findRegion("partypay")).addListener(new BtnClickListener() {
			
			@Override
			public void onClick(InputEvent event) {
				
				ChargingConfig.jinli_WEIXIN=true;
				GMessage.buyFirst=1;
				GMain.dialog.sendMessage(id);
				brush.remove();
				brush.clear();
				selectGroup.remove();
				selectGroup.clear();
				GSound.playSound("button.ogg");
			}
		}).create(90, GMain.GAME_HEIGHT/2-5+20);
		
		
		SimpleButton zxButton = new SimpleButton(supplyAtlas.findRegion("sms")).setMode(1).setDownImage(supplyAtlas.findRegion("sms")).addListener(new BtnClickListener() {
			
			@Override
			public void onClick(InputEvent event) {
				
				ChargingConfig.jinli_WEIXIN=false;
				GMain.dialog.sendMessage(id);
				brush.remove();
				brush.clear();
				selectGroup.remove();
				selectGroup.clear();
				GSound.playSound("button.ogg");
			}
		}).create(260, GMain.GAME_HEIGHT/2-5+20);
		
		
		SimpleButton close = new SimpleButton(supplyAtlas.findRegion("7")).setMode(1).setDownImage(supplyAtlas.findRegion("7")).addListener(new BtnClickListener() {
			
			@Override
			public void onClick(InputEvent event) {
				
				GMessage.buyFirst=1;
				GMessage.fail();
				brush.remove();
				brush.clear();
				selectGroup.remove();
				selectGroup.clear();
				GSound.playSound("button.ogg");
			}
		}).create(GMain.GAME_WIDTH/2+150, GMain.GAME_HEIGHT/2-70);
		selectGroup.addActor(gb);
		selectGroup.addActor(zxButton);
		selectGroup.addActor(wxButton);
		selectGroup.addActor(close);
		
		GStage.addToLayer(GLayer.top,selectGroup);
	}
	
	/**
	 * 发起购买，并缩小关闭本界面
	 */
	public void sendCodes() {
		
		if( CommonUtils.isInGameScreen() && !GScene.isGamePause() ){
			GScene.pauseGame(true);
		}
		
		GiftUtils.getGift(giftId);
		System.out.println("$$$%%%%");
		System.out.println("giftId++"+giftId);
		supplyGroup.addAction(Actions.sequence(Actions.scaleTo(0.0f, 0.0f, 0.1f), new Action() {
			@Override
			public boolean act(float delta) {
				remove();
				
				return true;
			}

		}));
		
	
	}
	/**
	 * Self-contained revive dialog. The dim mask goes straight onto the top layer, but the
	 * returned group must be placed by the caller, and both buttons remove the mask. rebonLife
	 * equal to 1 selects the "m1" goods art and any other value "m2".
	 */
	public static Group freeLife(){
		boolean isfirst = (GPlayData.rebonLife==1);
		Group lifeGroup = new Group();
		GShapeSprite mask = CommonUtils.createMask(0.8f);
		GStage.addToLayer(GLayer.top, mask);
		TextureAtlas supplyAtlas = GAssetsManager.getTextureAtlas("ui/tiao.pack");
		Image backgroundImage = new Image(supplyAtlas.findRegion("010"));
		lifeGroup.addActor(backgroundImage);
		Image infoImage = new Image(supplyAtlas.findRegion("m"));
		CoordTools.horizontalCenterTo(backgroundImage, infoImage);
		// Overrides the horizontal centring: x becomes the image width minus 18, so a 100-wide
		// image lands at x 82, with y fixed at 24.
		infoImage.setPosition(infoImage.getWidth() / 2 + infoImage.getWidth() / 2 - 18, 24);
		lifeGroup.addActor(infoImage);
		
		Image goodsImage = new Image(supplyAtlas.findRegion(isfirst ? "m1":"m2" ));
		// The group is sized to the background before centring, so CoordTools.center works from
		// the real dialog size.
		lifeGroup.setBounds(0, 0, backgroundImage.getWidth(), backgroundImage.getHeight());
		CoordTools.center(lifeGroup);
		CoordTools.centerTo(backgroundImage, goodsImage);
		lifeGroup.addActor(goodsImage);
		Image sureButton = new Image(supplyAtlas.findRegion("06"));
		sureButton.setPosition(208, 281);
		sureButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Grey while pressed and white on release gives the plain Image a button feel.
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
				// Accepting grants two lives, revives the plane with a REBORN shield, completes
				// achievement 7, hides the play mask and resumes music, then raises rebonLife and
				// persists the record, so a second revive gets the "m2" art.
				GSound.playSound("shield.ogg");
				lifeGroup.remove();
				GUITools.addToast("成功获得生命X2");
				GPlayData.setLife(2);
				GPlayUI.getUI();//更新UI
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
		}
				);
		lifeGroup.addActor(sureButton);
		
		Image closeButton = new Image(supplyAtlas.findRegion("020"));
		closeButton.setPosition(16, 285);
		closeButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				closeButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				closeButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// Declining ends the run by switching to a new MainMenuScreen, after a failure
				// toast.
				GSound.playSound("shield.ogg");
				GUITools.addToast("挑战关卡失败！");
				lifeGroup.remove();
				GPlayUI.screen.setScreen(new MainMenuScreen());
				mask.remove();
				super.clicked(event, x, y);
			}
		}
				);
		lifeGroup.addActor(closeButton);
		return lifeGroup;
	}
}
