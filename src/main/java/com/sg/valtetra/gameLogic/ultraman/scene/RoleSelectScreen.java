/*
 * Role-selection screen that shows five selectable roles as scene2d groups. The player pages
 * between them with the left and right buttons or a horizontal fling, and a live firing preview of
 * the chosen role's plane plays in a clipped screen area. The static numUltraman holds the current
 * index: initData picks its start value from play progress, and init shows that role through
 * selectUltraman with direction 0, so there is no slide. Each change runs paired slide actions
 * whose canMove toggles block input until they finish, then refreshes the navigation marker,
 * sound, preview, toasts and purchase offers. The confirm button goes through attack, which either
 * opens a SupplyGroup purchase dialog or leaves for the next screen, depending on lock and
 * purchase flags.
 */
package com.sg.valtetra.gameLogic.ultraman.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.SupplyGroup;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GClipGroup;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.flyer.plane.UserPlane;
import com.sg.valtetra.gameLogic.flyer.plane.WingPlane;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.mainScene.GMap;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.util.ActionTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DebugTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrameImpl;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public class RoleSelectScreen extends UIFrameImpl {
	/**
	 * Set to the newest instance in initData, giving other code a static handle on the live
	 * screen.
	 */
	public static RoleSelectScreen screen;
	/**
	 * Index 0..4 of the highlighted role. initData overwrites it only when one of its branches
	 * matches; otherwise the value from the last visit stays.
	 */
	public static int numUltraman = 0;
	private Image imgNavigation;
	private Image imgNavigationPoint;
	private Image imgArm;
	private Image imgBall1;
	private Image imgBall2;
	/**
	 * Per-role x nudge for the figure relative to its base, filled in initUltramans in role order.
	 */
	private int[] offsetXs;
	private SimpleButton btnLeft;
	private SimpleButton btnRight;
	private GParticleSprite pBtn1, pBtn2,pBtnLeft,pBtnRight,pJingzi;
	private GParticleSprite pFireBody,pFireArmOnce,pFireball1,pFireball2;
	private Image level;
	private UserPlane user;
	private TextureAtlas ultramanAtlas,yhAtlas;
	/**
	 * Sizes every per-role array below. The arrow, fling and sound logic hard-codes 4 as the last
	 * index, so both must change together.
	 */
	private int uNum = 5;
	private Image[] imgBases = new Image[uNum];
	public Image[] ultramans = new Image[uNum];
	private Group[] ultramanGroups = new Group[uNum];
	private GParticleSprite[] pTops = new GParticleSprite[uNum];
	private GParticleSprite[] pBottoms = new GParticleSprite[uNum];
	private Image[] ultramansName = new Image[uNum];
	/**
	 * False while a slide animation runs. The button and fling handlers check it so a new
	 * selection cannot start mid-slide.
	 */
	private boolean canMove = true;
	/**
	 * Kept so attack can remove the preview's level-cycling and bobbing action from the plane
	 * before leaving the screen.
	 */
	private ParallelAction userAction;
	
	
	
	public Image[] getUltramans() {
		return ultramans;
	}

	public void setUltramans(Image[] ultramans) {
		this.ultramans = ultramans;
	}

	public Image getImgArm() {
		return imgArm;
	}

	public void setImgArm(Image imgArm) {
		this.imgArm = imgArm;
	}

	public Image getImgBall1() {
		return imgBall1;
	}

	public void setImgBall1(Image imgBall1) {
		this.imgBall1 = imgBall1;
	}

	public Image getImgBall2() {
		return imgBall2;
	}

	public void setImgBall2(Image imgBall2) {
		this.imgBall2 = imgBall2;
	}
	
	

	public RoleSelectScreen() {
	}

	/**第一次买不买都要给第二次机会**/
	boolean secondBuy = false;
	@Override
	public void initData() {	
		// Set on the base class before its own initData runs.
		UIFrameImpl.isMode1SelectATM=true;
		super.initData();
		screen = this;
		// Calls CommonUtils.openRole for each index whose lock flag is set.
		for(int i=0;i<uNum;i++){
			System.out.println("GPlayData.roleIsLocked[i]:"+GPlayData.roleIsLocked[i]);
			if(GPlayData.roleIsLocked[i])
				CommonUtils.openRole(i);
		}
		// Achievement 8 completes when role 3 is unlocked and either of the first two purchase
		// flags is set.
		if(!GPlayData.roleIsLocked[3] && (GMessage.isBuyed[1] || GMessage.isBuyed[0])){
			GAchieveData.complete(8);
		}
		System.out.println("第一关结束之后 会默认第二个奥特曼");
			// Start index from progress when times is 0. For example, rank 1 gives 0, rank 4 gives
			// 1 and rank 8 gives 2. Any times above 0 gives 3. A rank of 11 or more with times 0
			// matches no branch and keeps the previous value.
			if(ChargingConfig.lt_wucaozuo){
				numUltraman = 0;
			}else if(GPlayData.getRank()<=1 && GPlayData.getTimes()==0){
				numUltraman = 0;
			}else if(GPlayData.getRank()<=6&&GPlayData.getTimes()==0){
				numUltraman = 1;
			}else if(GPlayData.getRank()<=10&&GPlayData.getTimes()==0){
				numUltraman = 2;
			}else if(GPlayData.getTimes()>0){
				numUltraman = 3; //假如玩家曾经通关过
			}
	}

	@Override
	public void initRes() {
		super.initRes();
		// Both atlases are registered so that dispose releases them through
		// DisposeTools.disposeAllAtlases.
		ultramanAtlas = GAssetsManager.getTextureAtlas("ui/ui_ultramans.pack");
		yhAtlas = GAssetsManager.getTextureAtlas("ui/yh.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_ultramans.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/yh.pack");
	}

	@Override
	public void initBackground() {
		super.initBackground();
	}

	/**
	 * The navigation strip is centred at y 360 with its marker beside it. Both start fully
	 * transparent and are faded in by initAction.
	 */
	private void initNavigation() {
	    imgNavigation = new Image(ultramanAtlas.findRegion("01"));
	    imgNavigationPoint = new Image(ultramanAtlas.findRegion("02"));
	    imgNavigation.setPosition(0, 360);
		CoordTools.horizontalCenter(imgNavigation);
		GStage.addToLayer(GLayer.ui, imgNavigation);
		CoordTools.MarginInnerLeftTo(imgNavigation, imgNavigationPoint, 25);
        GStage.addToLayer(GLayer.ui, imgNavigationPoint);
        CommonUtils.setAlpha(imgNavigation, 0);
        // The marker's y is fixed at 352 after the horizontal alignment above.
        imgNavigationPoint.setPosition(0, 352);
        CommonUtils.setAlpha(imgNavigationPoint, 0);
		setNavigation();
	}

	/**
	 * Index 0 snaps the marker to the strip's inner-left offset of -8. Other indices move it
	 * through CommonUtils.moveTo to that x plus 20 per step, so index 3 lands 60 px right of the
	 * index-0 spot.
	 */
	private void setNavigation() {
	    if(numUltraman == 0){
	        CoordTools.MarginInnerLeftTo(imgNavigation, imgNavigationPoint, -8);
	    }else{
	        CommonUtils.moveTo(imgNavigationPoint, 
	                CoordTools.getMarginInnerLeftTo(imgNavigation, imgNavigationPoint, -8).x + numUltraman*20,
	                imgNavigationPoint.getY());
	    }
    }

    @Override
	public void initFrame() {
		super.initFrame();

		initNavigation();
		
		super.setTitle(super.getUiFrameAtlas().findRegion("004"));

		
		initUltramans();

	}
	
	/**
	 * Builds the extra decorations of role 3 inside ultramanGroups[3]. Each call creates and adds
	 * a fresh arm, two balls and fire particles, and the fields then point to the newest set. The
	 * purchase-success handler in selectUltraman calls it again.
	 */
	public void initYH(){
		imgArm = new Image(yhAtlas.findRegion("22"));
		imgBall1 = new Image(yhAtlas.findRegion("23"));
		imgBall2 = new Image(yhAtlas.findRegion("24"));
		imgArm.setPosition(-114, -63);
		imgBall1.setPosition(-24, 10);
		imgBall2.setPosition(216, 130);
		this.ultramanGroups[3].addActor(imgArm);
		this.ultramanGroups[3].addActor(imgBall1);
		this.ultramanGroups[3].addActor(imgBall2);
		
		pFireBody= GScene.getParticleSystem("gingafire1").create(ultramanGroups[3], 0, 0);
		pFireBody.setPosition(131, 123);
		pFireArmOnce= GScene.getParticleSystem("gingafire4").create(ultramanGroups[3], 0, 0);
		pFireArmOnce.setPosition(76, 134);
		// After a 0.9 s delay this one-shot action adds the gingafire2 particle only if role 3 is
		// unlocked at that moment. Returning true ends the action after its first run.
		pFireArmOnce.addAction(Actions.sequence(Actions.delay(.9f),
				new Action() {
				private GParticleSprite pFireArm;
				@Override
				public boolean act(float delta) {
					if(!GPlayData.roleIsLocked[3]){
					pFireArm = GScene.getParticleSystem("gingafire2").
							create(ultramanGroups[3], 0, 0);
					pFireArm.setPosition(76, 134);
					}
					return true;
				}
			}));
		pFireball1= GScene.getParticleSystem("gingafire3").create(ultramanGroups[3], 0, 0);
		pFireball2= GScene.getParticleSystem("gingafire3").create(ultramanGroups[3], 0, 0);
		pFireball1.setPosition(9, 57);
		pFireball2.setPosition(257, 192);
		// The balls bob in opposite phase, 20 px over 1.5 s each way, so one cycle takes 3 s.
		imgBall1.addAction(Actions.forever(Actions.sequence(
				Actions.moveBy(0, 20, 1.5f),
				Actions.moveBy(0, -20, 1.5f))));
		imgBall2.addAction(Actions.forever(Actions.sequence(
				Actions.moveBy(0, -20, 1.5f),
				Actions.moveBy(0, 20, 1.5f))));
		
		// The fire particles follow the balls with a larger, slower swing: 30 px over 2.5 s each
		// way.
		pFireball1.addAction(Actions.forever(Actions.sequence(
				Actions.moveBy(0, 30, 2.5f),
				Actions.moveBy(0, -30, 2.5f))));
		pFireball2.addAction(Actions.forever(Actions.sequence(
				Actions.moveBy(0, -30, 2.5f),
				Actions.moveBy(0, 30, 2.5f))));
		
		// A locked role 3 hides every fire particle and greys the images with the same .1f used
		// for locked roles in initUltramans.
		if(GPlayData.roleIsLocked[3]){
			pFireBody.setVisible(false);
			pFireArmOnce.setVisible(false);
			pFireball1.setVisible(false);
			pFireball2.setVisible(false);
			CommonUtils.setGray(imgBall1, .1f);
			CommonUtils.setGray(imgBall2, .1f);
			CommonUtils.setGray(imgArm, .1f);
		}else{
			pFireBody.setVisible(true);
			pFireArmOnce.setVisible(true);
			pFireball1.setVisible(true);
			pFireball2.setVisible(true);
		}
	}
	
	/**
	 * Creates one group per role holding base, figure and name image. All groups start hidden,
	 * centred below the screen, and only group 0 is made visible at the end.
	 */
	public void initUltramans() {
		ultramans[0] = new Image(ultramanAtlas.findRegion("010"));
		ultramans[1] = new Image(ultramanAtlas.findRegion("009"));
		ultramans[2] = new Image(ultramanAtlas.findRegion("008"));
		ultramans[3] = new Image(ultramanAtlas.findRegion("011"));
		ultramans[4] = new Image(ultramanAtlas.findRegion("jingziqishi"));

		ultramansName[0] = new Image(ultramanAtlas.findRegion("022"));
		ultramansName[1] = new Image(ultramanAtlas.findRegion("023"));
		ultramansName[2] = new Image(ultramanAtlas.findRegion("024"));
		ultramansName[3] = new Image(ultramanAtlas.findRegion("025"));
		ultramansName[4] = new Image(ultramanAtlas.findRegion("026"));

		// One entry per role, in the same order as the figure regions above.
		offsetXs = new int[] { 30, 30, -5, 0, 0 };

		for (int i = 0; i < ultramans.length; i++) {
			ultramanGroups[i] = new Group();
			GStage.addToLayer(GLayer.ui, ultramanGroups[i]);
			imgBases[i] = new Image(super.getUiFrameAtlas().findRegion("007"));
			ultramanGroups[i].addActor(imgBases[i]);
			ultramanGroups[i].addActor(ultramans[i]);
			ultramanGroups[i].addActor(ultramansName[i]);

			// The base sits at y 250. The figure is placed on its top with a 10 px overlap, then
			// shifted by offsetXs and 15 px up, and the name is placed 85 px into the base's
			// bottom margin.
			imgBases[i].setPosition(0, 250);
			CoordTools.horizontalCenterTo(imgBases[i], ultramans[i]);
			CoordTools.MarginTopTo(imgBases[i], ultramans[i], -10);
			CommonUtils.moveBy(ultramans[i], offsetXs[i], 15);
			CoordTools.horizontalCenterTo(imgBases[i], ultramansName[i]);
			CoordTools.MarginBottomTo(imgBases[i], ultramansName[i], -85);
			
			ultramanGroups[i].setVisible(false);
			// The group is as wide as the base and as tall as the figure. selectUltraman uses this
			// width to compute slide distances.
			ultramanGroups[i].setBounds(0, 0, imgBases[i].getWidth(), ultramans[i]
					.getHeight());
			// Groups start below the screen. initAction then moves each one up to y 410 through
			// ActionTools.baseAction2.
			CoordTools.setOutScreenBottom(ultramanGroups[i]);
			CoordTools.horizontalCenter(ultramanGroups[i]);
			
			System.out.println("xxx:"+ultramanGroups[i].getX()+","+ultramanGroups[i].getY());
		}
		// initYH attaches to ultramanGroups[3], so it has to run after the loop that creates the
		// groups.
		initYH();
		pJingzi = GScene.getParticleSystem("jingziqishi").create(ultramanGroups[4], 0, 0);
		pJingzi.setVisible(!GPlayData.roleIsLocked[4]);
		CoordTools.setParticleToCenter(ultramans[4],pJingzi, 0, 0);
		ultramanGroups[0].setVisible(true);

		// The loop runs over roleIsLocked.length but indexes the uNum-sized arrays, so that array
		// must not be longer than five.
		for(int i=0;i<GPlayData.roleIsLocked.length;i++){
			if(GPlayData.roleIsLocked[i]){
				CommonUtils.setGray(ultramans[i], .1f);
				CommonUtils.setGray(imgBases[i], .1f);
				CommonUtils.setGray(ultramansName[i], .1f);
			}
		}
		
	}

	/**
	 * direction > 0 slides the old group out to the left and the new one in from the right,
	 * direction < 0 does the reverse, and 0 only swaps visibility (used by init). The incoming
	 * group starts at x = GAME_WIDTH and moves by -(GAME_WIDTH/2 + width/2). With a width of 480
	 * and a group of 300 it goes from 480 to 90, which is centred.
	 */
	private void selectUltraman(int direction, final int currNum) {
		// All groups are hidden first. The action sequences and the setVisible call further down
		// re-show only the two involved.
		for (int i = 0; i < ultramans.length; i++) {
			ultramanGroups[i].setVisible(false);
		}
		// A target of 0 never slides in from the right, and a target of 4 never slides in from the
		// left (second block).
		if (direction > 0 && currNum != 0) {
			// 方向右
			ultramanGroups[numUltraman].addAction(Actions.sequence(
					Actions.visible(true), new Action() {
						@Override
						public boolean act(float delta) {
							canMove = false;
							return true;
						}

					},
					Actions.moveTo(ultramanGroups[numUltraman].getX(),
							ultramanGroups[numUltraman].getY()), 
							Actions.alpha(1), 
							Actions.parallel(Actions.alpha(0, .3f),
							Actions.moveBy(-GMain.GAME_WIDTH/2 - ultramanGroups[numUltraman].getWidth()/2, 0,
									.3f)), 
									Actions.visible(false),
					new Action() {
						@Override
						public boolean act(float delta) {
							canMove = true;
							return true;
						}

					}));
			
			// The incoming group is hidden, jumped to the right edge at alpha 0, then shown and
			// slid to the centre while fading in over 0.3 s.
			ultramanGroups[currNum].addAction(Actions.sequence(
					Actions.visible(false), new Action() {
						@Override
						public boolean act(float delta) {
							canMove = false;
							return true;
						}

					},
					Actions.moveTo(GMain.GAME_WIDTH, ultramanGroups[currNum].getY()),
					Actions.alpha(0), 
					Actions.visible(true), 
					Actions.parallel(Actions.alpha(1, .3f),
							Actions.moveBy(-GMain.GAME_WIDTH/2 - ultramanGroups[currNum].getWidth()/2, 0,
									.3f)),
					new Action() {
						@Override
						public boolean act(float delta) {
							canMove = true;
							return true;
						}

					}));
		}
		if (direction < 0 && currNum != ultramans.length-1) {
			// 方向左
			ultramanGroups[numUltraman].addAction(Actions.sequence(
					Actions.visible(true), new Action() {
						@Override
						public boolean act(float delta) {
							canMove = false;
							return true;
						}

					},
					Actions.moveTo(ultramanGroups[numUltraman].getX(),
							ultramanGroups[numUltraman].getY()), 
							Actions.alpha(1), 
							Actions.parallel(Actions.alpha(0, .3f),
							Actions.moveBy(GMain.GAME_WIDTH/2 + ultramanGroups[numUltraman].getWidth()/2, 0,
									.3f)), 
									Actions.visible(false),
					new Action() {
						@Override
						public boolean act(float delta) {
							canMove = true;
							return true;
						}

					}));
			
			// Mirror image of the right case: it starts at CoordTools.getOutScreenLeft's x and
			// moves right by GAME_WIDTH/2 + width/2.
			ultramanGroups[currNum].addAction(Actions.sequence(
					Actions.visible(false), new Action() {
						@Override
						public boolean act(float delta) {
							canMove = false;
							return true;
						}

					},
					Actions.moveTo(CoordTools.getOutScreenLeft(ultramanGroups[currNum]).x, ultramanGroups[currNum].getY()),
					Actions.alpha(0), 
					Actions.visible(true), 
					Actions.parallel(Actions.alpha(1, .3f),
							Actions.moveBy(GMain.GAME_WIDTH/2 + ultramanGroups[currNum].getWidth()/2, 0,
									.3f)),
					new Action() {
						@Override
						public boolean act(float delta) {
							canMove = true;
							return true;
						}

					}));
		}
		// This has to stay after both sequences are built, because they read
		// ultramanGroups[numUltraman] as the outgoing role and capture its current x and y when
		// they are created.
		numUltraman = currNum;
		
		// Offers OPEN_YH when role 3 is picked while still locked and the rank is between 2 and
		// 10. On success the images get setGray(…, 1) instead of the locked .1f, and initYH
		// rebuilds the decorations.
		if(currNum==3&&(GPlayData.getRank()<=10&&GPlayData.roleIsLocked[3]&&GPlayData.getRank()>1)){
			//销售点 没有购买前 开启银河
			System.out.println("提前开启银河！！！1");
			new SupplyGroup(this).setGiftId(GiftID.OPEN_YH).setSecondConfg(true).create().
			show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener(){
				public void onBuySuccess() {
					CommonUtils.setGray(ultramans[3], 1);
					CommonUtils.setGray(imgBall1, 1);
					CommonUtils.setGray(imgBall2, 1);
					CommonUtils.setGray(imgArm, 1);
					initYH();
					if(getImgTuhaoTop()!=null)
						getImgTuhaoTop().remove();
					super.onBuySuccess();
				}
				public void onBuyFail() {
					System.out.println("selectUltraman(0)");
					super.onBuyFail();
				}
			});
		}
		else if(currNum==3&&ChargingConfig.isCaseA!=0){
			new SupplyGroup(this).setGiftId(GiftID.TEMP_GIFT).setSecondConfg(true).create().
			show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener(){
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
		
		// A locked role 4 offers JINGZI_GIFT. On success the particle is shown and attack is
		// called, which re-enters its case 4. Otherwise TEMP_GIFT needs both isCaseA non-zero and
		// iszhudongSendGift.
		if(currNum==4){
			if(GPlayData.roleIsLocked[4]){
				new SupplyGroup(this).setGiftId(GiftID.JINGZI_GIFT).setSecondConfg(true).create().
				show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener(){
					public void onBuySuccess() {
						CommonUtils.setGray(ultramans[4], 1);
						pJingzi.setVisible(true);
						attack();
						super.onBuySuccess();
					}
					public void onBuyFail() {
						super.onBuyFail();
					}
				});
			}else if(ChargingConfig.isCaseA!=0&&ChargingConfig.iszhudongSendGift){
				new SupplyGroup(this).setGiftId(GiftID.TEMP_GIFT).setSecondConfg(true).create().
				show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener(){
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
		
		// A fresh ui_choose_text particle is added at (135, 320) in the group each time an
		// unlocked role is selected.
		if(!GPlayData.roleIsLocked[numUltraman]){
			GScene.getParticleSystem("ui_choose_text").create(ultramanGroups[numUltraman], 135, 320);
		}	
			// The arrows and their particles hide at the ends: the left at index 0, the right at
			// index 4.
			if (numUltraman == 0) {
				btnLeft.setVisible(false);
				pBtnLeft.setVisible(false);
			} else {
				btnLeft.setVisible(true);
				pBtnLeft.setVisible(true);
			}
			if(numUltraman == 4){
				btnRight.setVisible(false);
				pBtnRight.setVisible(false);
			}else{
				btnRight.setVisible(true);
				pBtnRight.setVisible(true);
			}
		
			// Any playing sound is stopped first. Indices 0..2 play a random clip from 1 to 3 of
			// their own set, so index 1 may play "chuchang2_3.mp3". Indices 3 and 4 both play
			// chuchang4.mp3.
			GSound.stopSound();
		if(numUltraman+1<=3){
			GSound.playSound("chuchang"+(numUltraman+1)+"_"+MathUtils.random(1, 3)+".mp3");
		}else{
			GSound.playSound("chuchang4.mp3");
		}
		// With direction 0 no actions are scheduled, so this is the only thing that shows the
		// target group.
		ultramanGroups[numUltraman].setVisible(true);
		
		setNavigation();
		
		setPreviewScreen();
		
		showInfo();
		
	}
	
	/**
	 * Shows a toast for roles 1 to 3 when they are locked or the rank and times thresholds are not
	 * met. Role 3's toast is skipped once isBuyed[1] is set. Roles 0 and 4 never get one.
	 */
	private void showInfo(){
		switch(numUltraman){
		case 1:
			if((GPlayData.getRank()<2 && GPlayData.getTimes()<=0) || GPlayData.roleIsLocked[1])
				GUITools.addToast("第一关后开启");
			break;
		case 2:
			if((GPlayData.getRank()<6 && GPlayData.getTimes()<=0) || GPlayData.roleIsLocked[2])
				GUITools.addToast("第六关后开启，需要所有强化满2级");
			break;
		case 3:
			if(!GMessage.isBuyed[1] && ((GPlayData.getRank()<10 && GPlayData.getTimes()<=0) || GPlayData.roleIsLocked[3]))
				GUITools.addToast("第十关后开启，需要所有强化满3级");
			break;
		}
	}

	/**
	 * Rebuilds the preview inside the base screen group. The shared scene layers are added, and
	 * the plane is switched to the current role at level 0 with wing level 3, 1000 hp and shooting
	 * on.
	 */
	private void setPreviewScreen(){
		GScene.getUserPlane().clear();
		GClipGroup screenGroup = super.getScreenGroup();
		
		if(level != null) level.remove();
		level = new Image(ultramanAtlas.findRegion("l1"));
		level.setPosition(300, 20);
		screenGroup.addActor(level);
		screenGroup.addActor(GScene.getUserBullets());
		screenGroup.addActor(GScene.getPEffectBG());
		screenGroup.addActor(GScene.getEffectBG());
		screenGroup.addActor(GScene.getRolePlanes());
		
		GPlayData.setCurPlane(numUltraman);
		GPlayData.setLevel(0);
		GPlayData.setWingLevel(3);
		user = GScene.getUserPlane();
		user.changeModel(numUltraman);
		user.setUnbeatableTime(0);
		user.setPosition(200,185);
		user.setCanShoot(true);
		user.setHp(1000);
		
		user.startShoot();
		GScene.clearUserBullet();
		// Each wing plane bobs 10 px over 2 s each way. The actions are added every time a role is
		// selected.
		WingPlane[] wing = user.getWingPlane();
		for (int i = 0; i < wing.length; i++) {
			wing[i].addAction(
					Actions.forever(Actions.sequence(
					Actions.moveBy(0, -10, 2f),
					Actions.moveBy(0, 10, 2f))));
		}
		
		// Every 2 s the level steps up and the badge is swapped. Trace: lv 1 shows "l2" and lv 3
		// shows "l4". Then lv 4 sets level 4 and shows "l5", after which lv becomes -1 and level
		// 0. The next step gives lv 0 and "l1". Returning false keeps it running.
		userAction = Actions.parallel(new Action(){
			float time=0f;
			int lv = 0;
			// 每两秒切换一次火力等级预览，循环播放
			@Override
			public boolean act(float delta) {
				time += delta;
				if(time >2){
					lv++;
					GPlayData.setLevel(lv);
					user.changeShooter();
					user.startShoot();
					GScene.clearUserBullet();
					if(level != null) level.remove();
					level = new Image(ultramanAtlas.findRegion("l"+(GPlayData.getLevel()+1)));
					level.setPosition(300, 20);
					screenGroup.addActor(level);
					time = 0;
				}
				if(lv > 3){
					lv = -1;
					GPlayData.setLevel(0);
				}
				return false;
			}
		}, Actions.forever(Actions.sequence(
				Actions.moveBy(0, -10, 1f),
				Actions.moveBy(0, 10, 1f))));
		user.addAction(userAction);
		
		// Clips drawing to the screen group with a 20 px inset on each side.
		screenGroup.setClipArea(20, 20, screenGroup.getWidth()-20*2, screenGroup.getHeight()-20*2);
	}

	@Override
	public void initButton() {
		super.initButton();
		super.setButton(super.getUiFrameAtlas().findRegion("014"),
				super.getUiFrameAtlas().findRegion("016"),
				super.getUiFrameAtlas().findRegion("015"),
				super.getUiFrameAtlas().findRegion("017"));

		// The handler only selects when not already at index 0 and no slide is running, but the
		// click sound always plays.
		btnLeft = new SimpleButton(super.getUiFrameAtlas().findRegion("005"))
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						System.out.println("left");
						DebugTools.log(3, canMove+","+numUltraman);
						GSound.playSound("roleselect.ogg");
						if (numUltraman > 0 && canMove){
							selectUltraman(-1,
									numUltraman - 1);
						}
					}
				}).create();

		btnRight = new SimpleButton(
				super.getUiFrameAtlas().findRegion("006"))
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						System.out.println("right");
						DebugTools.log(2, canMove+","+numUltraman);
						GSound.playSound("roleselect.ogg");
						if (numUltraman < 4 && canMove)
							selectUltraman(1, numUltraman + 1);
					}
				}).create();

		CommonUtils.setAlpha(btnLeft, 0);
		CommonUtils.setAlpha(btnRight, 0);

        // Both arrows sit 60 px from their screen edges and are aligned to ultramanGroups[0], so
        // initUltramans must already have run.
        CoordTools.MarginTopTo(ultramanGroups[0],
                CoordTools.MarginScreenLeft(btnLeft, 60), 220);
		GStage.addToLayer(GLayer.ui, btnLeft);
		CoordTools.MarginTopTo(ultramanGroups[0],
                CoordTools.MarginScreenRight(btnRight, 60), 220);
		GStage.addToLayer(GLayer.ui, btnRight);
		// The left arrow starts hidden because the start index is treated as the leftmost.
		// selectUltraman then resets both arrows for the real index.
		btnLeft.setVisible(false);
		
		// The tuhaojin button is placed in the top-right corner, then lowered by 5 px.
		CoordTools.setInnerScreenRight(getBtnTuhaojin());
		CoordTools.setInnerScreenTop(getBtnTuhaojin());
		getBtnTuhaojin().setY(getBtnTuhaojin().getY()-5);
		
		
	}
	/**
	 * When every flag matches (isMyUI false, isYDdouble set, buyFirst 1, no earlier second chance,
	 * isABCD 1 or 3, isPayWay 1), it sets buyFirst to 2 and grants one second chance while leaving
	 * the selection alone. Otherwise it resets the flags and jumps to role 0.
	 */
	public void rombSecondYD(){
		if(!SupplyGroup.isMyUI && GMessage.isYDdouble && GMessage.buyFirst == 1&&!secondBuy
				&&(ChargingConfig.isABCD==1 || ChargingConfig.isABCD==3) &&
				ChargingConfig.isPayWay == 1){
			GMessage.buyFirst = 2;
			System.out.println("二次购买");
			SupplyGroup.isMyUI = false;
			secondBuy = true;
		}else{
			secondBuy = false;
			SupplyGroup.isMyUI = false;
			GMessage.buyFirst = 0;
			selectUltraman(-1, 0);
		}
	}
	
	@Override
	public void initListener() {
		super.initListener();
		// A fling with negative velocityX advances to the next role, and a positive one goes back.
		// The flip sound plays whenever no slide is running, even at either end.
		GStage.getLayer(GLayer.ui).addListener(new ActorGestureListener(){
			public void fling(InputEvent event, float velocityX, float velocityY, int button) {
				if(canMove){
					GSound.playSound("flip.ogg");
					if(velocityX<0 && numUltraman<4){
						selectUltraman(1, numUltraman + 1);
					}else if(velocityX>0 && numUltraman>0){
							selectUltraman(-1, numUltraman - 1);
					}
					System.out.println("num:"+numUltraman);
				}
				super.fling(event, velocityX, velocityY, button);
			}
			
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss____________");
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// The first listener is the back button: game mode 0 returns to MainMenuScreen, and any
		// other mode goes to RankSelectScreen. The second starts the game through attack.
		super.setListener(new BtnClickListener(){
			@Override
			public void onClick(InputEvent event) {
				if(GMap.getGameMode()==0){
					System.out.println("返回");
					removeFromStack();
					setScreen(new MainMenuScreen(), ActionTools.changeScreenAnim1());
				}else{
					removeFromStack();
					setActionOutWhileEnd(new RankSelectScreen());
				}
			}
			
		}, new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				attack();
			}
			
		});
		// Re-enables selection once the exit animation ends, since attack clears canMove before
		// leaving.
		setOnExitEndListener(new onExitEndListener(){
			@Override
			public void onExitEnd() {
				canMove = true;
			}
		});
	}
	
	/**
	 * A global gate comes first. Without isBuyed[0], with rank above 1 and force_charging set, it
	 * offers OPEN_ADVANCED_FUNCTION, and a failure resets to role 0 through rombSecondYD.
	 * Otherwise each role's rules apply. Leaving always removes the preview action, then goes to
	 * RankSelectScreen in mode 0 or LoadScreen.initLoadingGroup(1, this) in other modes.
	 */
	private void attack(){
		System.out.println("进击");
		if(!GMessage.isBuyed[0] && GPlayData.getRank()>1 && ChargingConfig.force_charging){
			new SupplyGroup(GPlayUI.screen).setGiftId(GiftID.OPEN_ADVANCED_FUNCTION).create().setSecondConfg(true).
			show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener(){
				public void onBuySuccess() {
					super.onBuySuccess();
				}
				public void onBuyFail() {
					System.out.println("selectUltraman(0)");
					numUltraman = 0;
					rombSecondYD();
					super.onBuyFail();
				}
			});
		}else{
			switch(numUltraman){
			case 0:
				// Role 0 never has a lock or purchase check.
				canMove = false;
				user.removeAction(userAction);
				if(GMap.getGameMode()==0){
					setActionOutWhileEnd(new RankSelectScreen());
				}else{
					LoadScreen.initLoadingGroup(1,this);
				}
				break;
			// Roles 1 and 2 toast when locked. When unlocked but isBuyed[0] is false they offer
			// OPEN_ADVANCED_FUNCTION, and a success calls attack again to leave.
			case 1:
				if((GPlayData.getRank()<2 && GPlayData.getTimes()<=0) || GPlayData.roleIsLocked[1])
					GUITools.addToast("第一关后开启");
				else{
					if(!GMessage.isBuyed[0]){
						new SupplyGroup(this).setGiftId(GiftID.OPEN_ADVANCED_FUNCTION).setSecondConfg(true).create().
						show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener(){
							public void onBuySuccess() {
								super.onBuySuccess();
								RoleSelectScreen.this.attack();
							}
							public void onBuyFail() {
								System.out.println("selectUltraman(0)");
								rombSecondYD();
								super.onBuyFail();
							}
						});	
					}else{
						canMove = false;
						user.removeAction(userAction);
						if(GMap.getGameMode()==0){
							setActionOutWhileEnd(new RankSelectScreen());
						}else{
							LoadScreen.initLoadingGroup(1,this);
						}
					}
				}
				break;
			case 2:
				if((GPlayData.getRank()<6 && GPlayData.getTimes()<=0) || GPlayData.roleIsLocked[2])
					GUITools.addToast("第六关后开启，需要所有强化满2级");
				else{
					if(!GMessage.isBuyed[0]){
						new SupplyGroup(this).setSecondConfg(true).setGiftId(GiftID.OPEN_ADVANCED_FUNCTION).create().
						show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener(){
							public void onBuySuccess() {
								super.onBuySuccess();
								RoleSelectScreen.this.attack();
							}
							public void onBuyFail() {
								System.out.println("selectUltraman(0)");
								rombSecondYD();
								super.onBuyFail();
							}
						});	
					}else{
						canMove = false;
						user.removeAction(userAction);
						if(GMap.getGameMode()==0){
							setActionOutWhileEnd(new RankSelectScreen());
						}else{
							LoadScreen.initLoadingGroup(1,this);
						}
					}
				}
				break;
			case 3:
				// With isBuyed[1] set, role 3 skips every lock and threshold check.
				if(!GMessage.isBuyed[1]){
					if((GPlayData.getRank()<10 && GPlayData.getTimes()<=0) || GPlayData.roleIsLocked[3])
						GUITools.addToast("第十关后开启，需要所有强化满3级");
					else{
						if(!GMessage.isBuyed[0]){
							new SupplyGroup(this).setSecondConfg(true).setGiftId(GiftID.OPEN_ADVANCED_FUNCTION).create().
							show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener(){
								public void onBuySuccess() {
									super.onBuySuccess();
									RoleSelectScreen.this.attack();
								}
								public void onBuyFail() {
									System.out.println("selectUltraman(0)");
									rombSecondYD();
									super.onBuyFail();
								}
							});	
						}else{
							canMove = false;
							user.removeAction(userAction);
							if(GMap.getGameMode()==0){
								setActionOutWhileEnd(new RankSelectScreen());
							}else{
								LoadScreen.initLoadingGroup(1,this);
							}
						}
					}
				}else{
					canMove = false;
					user.removeAction(userAction);
					if(GMap.getGameMode()==0){
						setActionOutWhileEnd(new RankSelectScreen());
					}else{
						LoadScreen.initLoadingGroup(1,this);
					}
				}
				break;
			case 4:
				// The preview action is removed before the lock check, so the level cycling stops
				// even when only the purchase dialog appears. canMove is not cleared in this case.
				user.removeAction(userAction);
				if(GPlayData.roleIsLocked[4]){
					new SupplyGroup(this).setGiftId(GiftID.JINGZI_GIFT).setSecondConfg(true).create().
					show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener(){
						public void onBuySuccess() {
							CommonUtils.setGray(ultramans[4], 1);
							pJingzi.setVisible(true);
							attack();
							super.onBuySuccess();
						}
						public void onBuyFail() {
							super.onBuyFail();
						}
					});
				}else{
					if(GMap.getGameMode()==0){
						setActionOutWhileEnd(new RankSelectScreen());
					}else{
						LoadScreen.initLoadingGroup(1,this);
					}
				}
				break;
			}
		}
	}
	
	@Override
	public void init() {
		// initParticle must run before selectUltraman, because that method toggles the arrow
		// particles it creates.
		super.init();
		
		GUITools.addAchtolayer();
		
		initParticle();
		
		selectUltraman(0, numUltraman);
		
		showXinshouGift();
		// The gift button and its particle, when present, are shifted 40 px left.
		if(getXsGiftBtn()!=null)
			getXsGiftBtn().setX(getXsGiftBtn().getX()-40);
		if(getpXinshou()!=null)
			getpXinshou().setX(getpXinshou().getX()-40);
	}

	/**
	 * Looping particles go on both arrows and both frame buttons, plus an upper and a lower
	 * platform effect inside each role group.
	 */
	private void initParticle() {
		pBtnLeft = GScene.getParticleSystem("ui_tongyongZuo").create(0, 0);
		pBtnLeft.setLoop(true);
		CoordTools.setParticleToCenter(btnLeft, pBtnLeft, 0, 0);

		pBtnRight = GScene.getParticleSystem("ui_tongyongYou").create(0, 0);
		pBtnRight.setLoop(true);
		CoordTools.setParticleToCenter(btnRight, pBtnRight, 0, 0);
		
		pBtn1 = GScene.getParticleSystem("ui_xuanrenFanhui").create(0, 0);
		pBtn1.setLoop(true);
		CoordTools.setParticleToCenter(super.getBtn1(), pBtn1, 0, 0);

		pBtn2 = GScene.getParticleSystem("ui_xuanrenYinjie").create(0, 0);
		pBtn2.setLoop(true);
		CoordTools.setParticleToCenter(super.getBtn2(), pBtn2, 0, 0);
		
		for(int i=0;i<pTops.length;i++){
			pBottoms[i] = GScene.getParticleSystem("ui_xuanrenPingtaiXia").create(0, 0);
			pBottoms[i].setLoop(true);
			pTops[i] = GScene.getParticleSystem("ui_xuanrenPingtaiShang").create(0, 0);
			pTops[i].setLoop(true);
			
			ultramanGroups[i].addActor(pTops[i]);
			ultramanGroups[i].addActor(pBottoms[i]);
			
			// The upper effect sits on the base's top, then moves 140 px right and 10 px up. The
			// lower one is centred on the base with a (-2, 40) offset.
			CoordTools.MarginTopTo(imgBases[i], pTops[i], 0);
			CommonUtils.moveBy(pTops[i], 140, 10);
			
			CoordTools.setParticleToCenter(imgBases[i], pBottoms[i], -2, 40);
		}
		
	}

	@Override
	public void run() {
		super.run();
		GScene.getUserPlane().setUnbeatableTime(0);
		GScene.runPlane();
		GScene.runBullets();
		CoordTools.setParticleToCenter(super.getBtn1(), pBtn1, 0, 0);
		CoordTools.setParticleToCenter(super.getBtn2(), pBtn2, 0, 0);
	}

	@Override
	public void dispose() {
		// Releases the atlases registered in initRes before the base class disposes its own
		// resources.
		DisposeTools.disposeAllAtlases();
		super.dispose();
	}

	@Override
	public void initAction() {
		super.initAction();
		// Only group 0 gets the fade-in. Every group, hidden ones included, moves to y 410 at its
		// current x through baseAction2.
		ultramanGroups[0].addAction(Actions.alpha(1, 1));
        btnLeft.addAction(Actions.alpha(1, 1));
        btnRight.addAction(Actions.alpha(1, 1));
		for (int i = 0; i < ultramans.length; i++) {
			ultramanGroups[i].addAction(ActionTools.baseAction2(ultramanGroups[i].getX(), 410));
		}
		imgNavigation.addAction(Actions.alpha(1, 0.5f));
		imgNavigationPoint.addAction(Actions.alpha(1, 0.5f));
	}

	@Override
	public void setActionOutWhileEnd(GScreen nextScreen) {
		// Listeners are cleared from the ui layer so flings stop. Each group's running slides are
		// dropped, then it moves to GAME_HEIGHT + 20 over 0.5 s, while the arrows and navigation
		// fade out.
		super.setActionOutWhileEnd(nextScreen);
		GScene.clearUserBullet();
		GStage.getLayer(GLayer.ui).clearListeners();
		for (int i = 0; i < ultramanGroups.length; i++) {
			ultramanGroups[i].clearActions();
			ultramanGroups[i].addAction(Actions.moveTo(ultramanGroups[i].getX(), GMain.GAME_HEIGHT+20,
					0.5f));
		}
		btnLeft.addAction(Actions.alpha(0, 0.5f));
		pBtnLeft.setVisible(false);
		
		imgNavigation.addAction(Actions.alpha(0, 0.5f));
		imgNavigationPoint.addAction(Actions.alpha(0, 0.5f));
		
		btnRight.addAction(Actions.alpha(0, 0.5f));
		pBtnRight.setVisible(false);
		
		if(super.getImgTuhaoTop()!=null){
			super.getImgTuhaoTop().remove();
		}
	}
}
