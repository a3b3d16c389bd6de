/*
 * Shows 24 rank icons, three to a page, on a strip the player can pan or fling sideways, while a
 * row of five background images scrolls behind it at a slower rate. The UIFrameImpl hooks build
 * the screen: initData picks the starting selection, initRes loads atlases, initFrame and
 * initButton build the badge, backgrounds, icons and buttons, and init adds particles, applies the
 * selection with setRank and builds the difficulty popup. The gesture handlers change the page
 * index screenNum and call moveTo, whose per-frame action keeps number sprites, lock images and
 * particles on their icons. The static selectedRank and bossRank outlive any one instance. In game
 * mode 0 the start button loads play; in mode 1 it opens BossModeGroup, whose buttons set a
 * difficulty and go to RoleSelectScreen.
 */
package com.sg.valtetra.gameLogic.ultraman.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.SupplyGroup;
import com.sg.valtetra.core.animation.GAnimationManager;
import com.sg.valtetra.core.animation.GSimpleAnimation;
import com.sg.valtetra.core.exSprite.GNumSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.mainScene.GMap;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.util.ActionTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrameImpl;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public class RankSelectScreen extends UIFrameImpl {
	/**
	 * Set by the constructor, so it holds the most recently built instance.
	 */
	public static RankSelectScreen me;
	/**
	 * Static, so it survives the screen being rebuilt; in mode 1 initData restores selectedRank
	 * from it and setRank updates it.
	 */
	private static int bossRank = 1;
	/**
	 * Read once, when the instance is built. initLockedRank locks every icon whose 0-based index
	 * is greater than or equal to this value, and initData adjusts it in mode 1.
	 */
	private int currentRank = GPlayData.getRank();
	/**
	 * Rank numbers are 1-based, so the icon for a rank is imgRanks[selectedRank - 1].
	 */
	private static int selectedRank = 1;
	public static int RANK_COUNT = 24;
	/**
	 * 24 / 3.0 = 8.0, so there are 8 pages and gFling never lets screenNum go past 7.
	 */
	public static int SCREEN_COUNT = (int) Math.ceil(RANK_COUNT / 3.0);
	/**
	 * 临时的动画名
	 */
	private String tmpAnim = null;
	private TextureAtlas bossInfoAtlas;
	@Override
	public void show() {
		GMain.screenId = 4;
		super.show();
	}

	@Override
	public void hide() {
		GMain.screenId = -1;
		super.hide();
	}

	private TextureAtlas rankSelectAtlas;
	private Label numLabel;
	private Image imgTimesBg;
	/**
	 * Holds one vertical offset per icon (24 values, matching RANK_COUNT), added after the
	 * alternating bottom margin in initRank.
	 */
	private float[] offY = { -30, -25, 10, -25, -10, 15, 15, -10, -25, -10, 5, 15,-30, -25, 10,
			-25, -10, 15,-30, -25, 10,-25, -10, 15, };

	/**
	 * These five background images move by movLength per page, while rank icons move by
	 * GAME_WIDTH, which gives the slower background scroll.
	 */
	private Image[] imgConstellations = new Image[5];
	private Image[] imgRanks = new Image[RANK_COUNT];
	private Image[] imgRankLock = new Image[RANK_COUNT];
	private TextureRegionDrawable unLockedRankDraw, lockedRankDraw;
	private TextureRegionDrawable unLockedRankMoreDraw, lockedRankMoreDraw;
	/**
	 * bgLength is the summed width of the background images plus their gaps; movLength is a
	 * quarter of it and is the shift per page.
	 */
	private float bgLength, movLength;
	/**
	 * Page k holds ranks 3k + 1 to 3k + 3 (icon indices 3k to 3k + 2); moveTo shifts everything by
	 * screenNum times its step.
	 */
	private int screenNum;

	private float[] initSelectBgX = new float[5];
	private float[] initRankX = new float[RANK_COUNT];

	/**
	 * Stays true during the first setRank call in init, so the first boss preview appears without
	 * the scale animation.
	 */
	private boolean firstIn = true;
	// 特效
	private GParticleSprite pSelect, pFocus;
	private GParticleSprite pBtn1, pBtn2;
	private GParticleSprite pLine;
	private GParticleSprite pComeSoon;
	private GParticleSprite[] pLock = new GParticleSprite[RANK_COUNT];
	private GNumSprite[] imgNum = new GNumSprite[RANK_COUNT];

	private BossModeGroup diffGroup;
	/**
	 * Cleared while the difficulty popup is open, so pan, fling and touch-up do not scroll the
	 * pages behind it.
	 */
	public boolean touchable = true;
	/**
	 * Static so that the static baoYueSuccess can reach it; it is only assigned when initButton
	 * creates the button.
	 */
	private static SimpleButton baoYueGiftBtn;
	/**
	 * Creates the popup hidden on the top layer, horizontally centred at y 340; a click on the
	 * mask closes it again and restores gestures.
	 */
	private void initDiffGroup() {
		diffGroup = new BossModeGroup();
		CoordTools.horizontalCenter(diffGroup);
		diffGroup.setY(340);
		GStage.addToLayer(GLayer.top, diffGroup);
		diffGroup.setVisible(false);

		getMask().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				dismissDiffGroup();
				super.clicked(event, x, y);
			}
		});
	}
	
	
	public RankSelectScreen() {
		me =this;
	}
	public static SimpleButton getBaoYueGiftBtn(){
		return baoYueGiftBtn;
	}
	

	
	/**
	 * Runs only when both isMobie and isBCE hold and GMessage.baoyue is not 0. The first time,
	 * while getShowTime is 0, it sets the show time to 1 and writes the record before showing the
	 * setBaoYueGiftId offer, so later visits take the else branch instead. A successful purchase
	 * runs baoYueSuccess and writes the record again.
	 */
	public void showBaoyueGift(){
		if(SupplyGroup.isMobie()){
			System.err.println("GMessage.baoyue=="+GMessage.baoyue+"  SupplyGroup.isBCE()=="+SupplyGroup.isBCE());
			if(SupplyGroup.isBCE()&&GMessage.baoyue!=0)
			{
				if(GPlayData.getShowTime()==0){
					GPlayData.setShowTime((byte)1);
					GRecord.writeRecord(0, null);
			    new SupplyGroup(null).setGiftId(SupplyGroup.setBaoYueGiftId()).setSecondConfg(false).create().show(GLayer.top)
					.setOnBuyEndListener(new GMessage.OnBuyEndListener() {
						@Override
						public void onBuySuccess() {
							baoYueSuccess();
							GRecord.writeRecord(0, null);
							super.onBuySuccess();
						}
						@Override
						public void onBuyFail() {									
							super.onBuyFail();
						}
					});
				}else{   
					// Later visits show a different offer, and ChargingConfig.notpayIndex chooses
					// between XINSHOU_GIFT and TEMP_GIFT.
					new SupplyGroup(null)
					.setGiftId(ChargingConfig.notpayIndex?GiftID.XINSHOU_GIFT:GiftID.TEMP_GIFT)
					.setSecondConfg(false).create().show(GLayer.top)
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
				
		}
	}
	
	/**
	 * Stores which kind was bought, only while getBaoyueBuyWho is still 0; e.g. baoyue 2 with who
	 * 0 sets who to 2. Then, if the matching buy count is 0, it swaps the gift button image and
	 * sets that count to 1. The callers in this class write the record afterwards.
	 */
	public static void baoYueSuccess(){
		if(GMessage.baoyue==1&&GPlayData.getBaoyueBuyWho()==0){
			GPlayData.setBaoyueBuyWho((byte)1);
			GRecord.writeRecord(0, null);
		}
		if(GMessage.baoyue==2&&GPlayData.getBaoyueBuyWho()==0){
			GPlayData.setBaoyueBuyWho((byte)2);
			GRecord.writeRecord(0, null);
		}
		if(GPlayData.getBaoyueBuyWho()==1&&GPlayData.getBaoyueBuy1Count()==0){
			TextureRegionDrawable textureRegionDrawable=new TextureRegionDrawable( MainMenuScreen.publicAtlas.findRegion("meirilingqu"));
			getBaoYueGiftBtn().setDrawable(textureRegionDrawable);	
			GPlayData.setBaoyueBuy1Count((byte)1);
		}
		if(GPlayData.getBaoyueBuyWho()==2&&GPlayData.getBaoyueBuy2Count()==0){
			TextureRegionDrawable textureRegionDrawable=new TextureRegionDrawable( MainMenuScreen.publicAtlas.findRegion("meirilingqu"));
			getBaoYueGiftBtn().setDrawable(textureRegionDrawable);		
			GPlayData.setBaoyueBuy2Count((byte)1);
		}
		System.err.println("获得物品！！！");
	}
	
	@Override
	public void initData() {
		super.initData();
		if (GMap.getGameMode() == 1) {
			currentRank = currentRank - 1;

			if (GPlayData.getTimes() >= 1) {
				currentRank = RANK_COUNT;
			}
			selectedRank = bossRank;
		}
		if (GMap.getGameMode() == 0) {
			selectedRank = currentRank;
		}
		System.out.println("select:" + selectedRank);
	}

	@Override
	public void initRes() {
		super.initRes();
		// Both packs are registered at the end of this method so that disposeAllAtlases in dispose
		// releases them.
		rankSelectAtlas = GAssetsManager.getTextureAtlas("ui/ui_select_rank.pack");
		bossInfoAtlas = GAssetsManager.getTextureAtlas("ui/ui_bossinfo.pack");
		unLockedRankDraw = new TextureRegionDrawable(rankSelectAtlas.findRegion("005"));
		lockedRankDraw = new TextureRegionDrawable(rankSelectAtlas.findRegion("006"));
		unLockedRankMoreDraw = new TextureRegionDrawable(rankMoreAtlas.findRegion("024"));
		lockedRankMoreDraw = new TextureRegionDrawable(rankMoreAtlas.findRegion("024"));
		

		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_select_rank.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_bossinfo.pack");
	}

	@Override
	public void initBackground() {
		// The track restarts only when getCurMusic is null or does not return this same literal,
		// so coming back while it is already playing leaves it running.
		if (GSound.getCurMusic() == null || GSound.getCurMusic() != "bgm_menu.mp3") {
			GSound.initMusic("bgm_menu.mp3");
			GSound.playMusic();
		}

		super.initBackground();
	}

	@Override
	public void initFrame() {
		super.initFrame();
		super.setTitle(rankSelectAtlas.findRegion("001"));
		// The frame's top and bottom base images are taken off this screen.
		super.getImgTopBase().remove();
		super.getImgBottomBase().remove();
		// initAction later fades in the badge and every background and rank image, so these
		// builders must run before it; initRank also needs currentRank as adjusted by initData.
		initTimes();
		initSelectBg();
		initRank();
        showBaoyueGift();
	
	}

	/**
	 * Places the badge at the top-right corner with a label showing getTimes() + 1, so 0 completed
	 * runs shows 1. Both start transparent and fade in during initAction.
	 */
	private void initTimes() {
		imgTimesBg = new Image(rankSelectAtlas.findRegion("zhoumu"));
		CoordTools.MarginScreenRight(imgTimesBg, 0);
		CoordTools.MarginScreenTop(imgTimesBg, 0);
		CommonUtils.setAlpha(imgTimesBg, 0);

		numLabel = GUITools.getText("" + (GPlayData.getTimes() + 1), Color.ORANGE, 1.5f);
		CoordTools.centerTo(imgTimesBg, numLabel);
		CommonUtils.moveBy(numLabel, -20, 5);
		CommonUtils.setAlpha(numLabel, 0);

		GStage.addToLayer(GLayer.ui, imgTimesBg);
		GStage.addToLayer(GLayer.ui, numLabel);
	}
	
	/**
	 * Returns ZUANSHI_GIFT only when buy count 1 is not 1, baoyue is not 1, and either buy count 2
	 * is 1 or baoyue is 2. For example, baoyue 2 with both counts 0 gives ZUANSHI_GIFT, while
	 * baoyue 1 gives HUANGJIN_GIFT.
	 */
	public GiftID baoYueGiftID(){
				GiftID temp = GiftID.HUANGJIN_GIFT;
				if(GPlayData.getBaoyueBuy1Count()!=1&&GMessage.baoyue!=1){
					if(GPlayData.getBaoyueBuy2Count()==1 ||GMessage.baoyue==2){
						temp = GiftID.ZUANSHI_GIFT;
					}
				}
				else{
					temp = GiftID.HUANGJIN_GIFT;
				}
				return temp;
	}

	@Override
	public void initButton() {
		super.initButton();
		super.setButton(super.getUiFrameAtlas().findRegion("014"), super.getUiFrameAtlas().findRegion("016"),
				super.getUiFrameAtlas().findRegion("015"), super.getUiFrameAtlas().findRegion("017"));
		
		if(SupplyGroup.isMobie())
		{
			if((SupplyGroup.isBCE()&&GMessage.baoyue!=0)||(
					(GPlayData.getBaoyueBuy1Count()==1||GPlayData.getBaoyueBuy2Count()==1)&&(GPlayData.getBaoyueLingquCount()==0)))
			{
				// Every value assigned to frameName is a non-empty literal, so the check further
				// down always passes. The image is meirilingqu once either kind is bought;
				// otherwise baoyue 1 or 2 chooses i1 or i2.
				String frameName = "meirilingqu";
				if(GPlayData.getBaoyueBuy1Count()==1||GPlayData.getBaoyueBuy2Count()==1)
				{
					frameName = "meirilingqu";
				}
				else if(GMessage.baoyue==1)
				{
					frameName = "i1";
				}
				else if(GMessage.baoyue==2)
				{
					frameName = "i2";
				}
				System.err.println("frameName="+frameName);
				if(!frameName.equals("")){
					System.err.println("baoYueGiftBtn");
					baoYueGiftBtn=new SimpleButton(MainMenuScreen.publicAtlas.findRegion(frameName)).create(260, -40)
							.addListener(new BtnClickListener() {
								@Override
								public void onClick(InputEvent event) {
									System.err.println("onClickonClickonClick");
								
									// A count of 1 only shows a toast. If either kind is bought,
									// the handler sets payIndex 28 or 29 for that kind, sets the
									// count to 1 and calls sendSuccess. Otherwise it opens the
									// offer chosen by baoYueGiftID; both of these branches play
									// the confirm sound.
									if(GPlayData.getBaoyueLingquCount()==1){
										GUITools.addToast("今天已经领取过了");
									}
									else{
										if (GPlayData.getBaoyueBuy1Count() == 1 || GPlayData.getBaoyueBuy2Count() == 1) {	
									    	  if(GPlayData.getBaoyueBuy1Count() == 1 ){
									    		  GMessage.payIndex=28;
											    }else if(GPlayData.getBaoyueBuy2Count() == 1){
											    	GMessage.payIndex=29;
											    }
													GPlayData.setBaoyueLingquCount((byte) 1);
													GMessage.sendSuccess();
													System.err.println("sendSuccess");
								    	  }  
										else
										{
											new SupplyGroup(RankSelectScreen.this).setGiftId(baoYueGiftID())				
											.create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
												@Override
												public void onBuySuccess() {
													baoYueSuccess();
													GRecord.writeRecord(0, null);
													super.onBuySuccess();
												}
												@Override
												public void onBuyFail() {									
													super.onBuyFail();
												}
											});
											System.err.println("出计费");
										}
									  
												GSound.playSound("sure.ogg");
									}
									

								}
							});
					baoYueGiftBtn.setVisible(true);
					baoYueGiftBtn.setPosition(22, 310);
					GStage.addToLayer(GLayer.ui, baoYueGiftBtn);
				}
					
			}
		}
	}

	@Override
	public void initListener() {
		super.initListener();
		// The back button first unloads the boss animations. It then goes to RoleSelectScreen in
		// mode 0 and to MainMenuScreen in any other mode.
		super.setListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {

				System.out.println("返回");
				unloadBoss();
				if (GMap.getGameMode() == 0) {
					setActionOutWhileEnd(new RoleSelectScreen());
				} else {
					setActionOutWhileEnd(new MainMenuScreen());
				}
			}
		}, new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				System.out.println("进击");
				// In mode 1, starting is refused past page 5, where gFling shows the coming-soon
				// overlay. Both paths reset GMap.boss and the bomb and shield flags before
				// leaving.
				if (GMap.getGameMode() != 1 || screenNum <= 5) {
					GMap.boss = null;
					GPlayUI.setCanBomb(true);
					GPlayUI.isBoom = false;
					GPlayUI.setCanShield(true);
					// When isBuyed[0] is false, the saved rank is above 1 and force_charging is
					// set, the OPEN_ADVANCED_FUNCTION offer comes first. Success continues exactly
					// as the else branch does, and failure returns to the main menu.
					if (!GMessage.isBuyed[0] && GPlayData.getRank()>1 &&ChargingConfig.force_charging) {
						new SupplyGroup(GPlayUI.screen).setGiftId(GiftID.OPEN_ADVANCED_FUNCTION)
								.create().setSecondConfg(true).show(GLayer.top)
								.setOnBuyEndListener(new GMessage.OnBuyEndListener() {
									@Override
									public void onBuySuccess() {
										GScene.getUserPlane().setPointEffect();
										GMap.boss = null;
										GPlayUI.setCanBomb(true);
										GPlayUI.isBoom = false;
										GPlayUI.setCanShield(true);
		
										if (GMap.getGameMode() == 0) {
											LoadScreen.initLoadingGroup(2, RankSelectScreen.this);
										} else if (GMap.getGameMode() == 1) {
											showDiffGroup();
										}
										super.onBuySuccess();
									}

									@Override
									public void onBuyFail() {
										setActionOutWhileEnd(new MainMenuScreen());
										super.onBuyFail();
									}
								});
					} else {
						GScene.getUserPlane().setPointEffect();
						GMap.boss = null;
						GPlayUI.setCanBomb(true);
						GPlayUI.isBoom = false;
						GPlayUI.setCanShield(true);
	
						// Mode 0 goes through LoadScreen.initLoadingGroup with 2, while mode 1
						// asks for a difficulty first.
						if (GMap.getGameMode() == 0) {
							LoadScreen.initLoadingGroup(2, RankSelectScreen.this);
						} else if (GMap.getGameMode() == 1) {
							showDiffGroup();
						}
					}
				}
			}
		});
		initRankListener();
	}

	/**
	 * The mask and the touchable flag change together, so page gestures are off exactly while the
	 * popup is up; dismissDiffGroup reverses both.
	 */
	private void showDiffGroup() {
		showMask(true);
		touchable = false;
		diffGroup.show();
	}

	private void dismissDiffGroup() {
		showMask(false);
		touchable = true;
		diffGroup.dismiss();
	}

	@Override
	public void initAction() {
		super.initAction();

		// The badge and its label wait 0.3 s and then fade in over 0.5 s; the backgrounds and
		// icons fade in over 1 s.
		imgTimesBg.addAction(Actions.sequence(Actions.delay(0.3f), Actions.alpha(1, 0.5f)));
		numLabel.addAction(Actions.sequence(Actions.delay(0.3f), Actions.alpha(1, 0.5f)));
		for (int i = 0; i < imgConstellations.length; i++) {
			imgConstellations[i].addAction(Actions.alpha(1, 1));
		}
		for (int i = 0; i < imgRanks.length; i++) {
			imgRanks[i].addAction(Actions.alpha(1, 1));
		}
		
	}

	@Override
	public void init() {
		// initParticle must come before setRank, because setParticlePosition uses pBtn1 and pBtn2.
		// firstIn is cleared only after setRank, so the first boss preview is not scaled.
		super.init();
		initParticle();
		setRank();
		firstIn = false;
		initDiffGroup();
		 showXinshouGift();
	}

	/**
	 * Only mode 1 lets the player pick a rank by tapping. initRank names each icon with its index,
	 * so the icon named 4 selects rank 5. The gesture listener greys the icon while it is pressed.
	 */
	private void initRankListener() {
		if (GMap.getGameMode() == 1) {
			System.out.println("initRankListener");
			for (int i = 0; i < RANK_COUNT; i++) {
				imgRanks[i].addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						selectedRank = CommonUtils.parseIdFromName(event.getListenerActor()) + 1;
						setRank();
						super.clicked(event, x, y);
					}
				});
				imgRanks[i].addListener(new ActorGestureListener() {
					@Override
					public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
						event.getTarget().setColor(Color.GRAY);
						super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						event.getTarget().setColor(Color.WHITE);
						super.touchUp(event, x, y, pointer, button);
					}
				});
			}
		}
	}

	/**
	 * 更改预览Boss
	 */
	private void setBossScreen() {
		// Clears the preview group and unloads the animation remembered in tmpAnim before building
		// the new preview.
		super.getScreenGroup().clear();
		if (tmpAnim != null)
			GAnimationManager.unload(tmpAnim);
		// In mode 0 at saved rank 12, boss animations 6 to 12 (array indices 5 to 11) are loaded
		// together.
		if (GPlayData.getRank() == 12 && GMap.getGameMode() == 0) {
			for (int i = 6; i <= 12; i++) {
				if (!GAnimationManager.isExist(GData.bossAnimation[i - 1]))
					GData.loadAnimation(GData.bossAnimation[i - 1]);
			}
			GAssetsManager.finishLoading();
		}
		if (!GAnimationManager.isExist(GData.bossAnimation[selectedRank - 1]))
			GData.loadAnimation(GData.bossAnimation[selectedRank - 1]);
		tmpAnim = "boss" + selectedRank;
		// finishLoading runs before GSimpleAnimation is built, because the animation needs the
		// boss data to be loaded.
		GAssetsManager.finishLoading();

		GSimpleAnimation boss = new GSimpleAnimation("boss" + selectedRank, "stand1");
		boss.setPosition(120, 130);
		boss.setScale(0.6f);
		Image bossInfo = new Image(bossInfoAtlas.findRegion("" + selectedRank));
		bossInfo.setPosition(210, 40);

		super.getScreenGroup().addActor(boss);
		super.getScreenGroup().addActor(bossInfo);
		// Clips the preview to the group bounds, inset by 20 on the left and bottom and by 10 on
		// the width and height.
		super.getScreenGroup().setClipArea(20, 20, super.getScreenGroup().getWidth() - 10,
				super.getScreenGroup().getHeight() - 10);
		if (!firstIn) {
			super.getScreenG().addAction(ActionTools.scaleAction());
		}
	}

	/**
	 * pSelect and pFocus are checked for null, but pBtn1 and pBtn2 are not, so this must not run
	 * before initParticle.
	 */
	private void setParticlePosition() {
		if (pSelect != null)
			CoordTools.setParticleToCenter(imgRanks[selectedRank - 1], pSelect, 0, 0);
		if (pFocus != null)
			CoordTools.setParticleToCenter(imgRanks[selectedRank - 1], pFocus, 0, 0);
		CoordTools.setParticleToCenter(super.getBtn1(), pBtn1, 0, 0);
		CoordTools.setParticleToCenter(super.getBtn2(), pBtn2, 0, 0);
	}

	/**
	 * pFocus, pLine and pComeSoon are created inside layer groups, while the two button particles
	 * are centred on btn1 and btn2. pLine starts fully transparent, and run shows it only on pages
	 * 3 and 4. pComeSoon is centred on the ui layer and stays hidden until gFling passes page 5 in
	 * mode 1.
	 */
	private void initParticle() {

		pFocus = GScene.getParticleSystem("ui_xuanguanYuanDangqian").create(GLayer.bottom.getGroup(), 0, 0);
		pFocus.setLoop(true);

		pBtn1 = GScene.getParticleSystem("ui_xuanrenFanhui").create(0, 0);
		pBtn1.setLoop(true);
		CoordTools.setParticleToCenter(super.getBtn1(), pBtn1, 0, 0);
		pBtn2 = GScene.getParticleSystem("ui_xuanrenYinjie").create(0, 0);
		pBtn2.setLoop(true);
		CoordTools.setParticleToCenter(super.getBtn2(), pBtn2, 0, 0);

		pLine = GScene.getParticleSystem("ui_mapline").create(GLayer.bottom.getGroup(), 0, GMain.GAME_HEIGHT / 2);
		CoordTools.MarginRightTo(super.getBackGroupAll(), pLine, 0);
		pLine.setLoop(true);
		pLine.addAction(Actions.alpha(0));
		pLine.setScaleY(1.1f);
		pLine.setScaleX(1.1f);

		pComeSoon = GScene.getParticleSystem("comingsoon").create(GLayer.ui.getGroup(), GMain.GAME_WIDTH / 2,
				GMain.GAME_HEIGHT / 2);
		pComeSoon.setLoop(true);
		pComeSoon.setVisible(false);
	}

	/**
	 * 初始化地图图标
	 */
	private void initRank() {
		// Each icon's X is GAME_WIDTH * i / 3 + width / 2 - 20, so i = 3 sits one GAME_WIDTH to
		// the right of i = 0, and each page is one screen wide.
		for (int i = 0; i < RANK_COUNT; i++) {
			if (i < 12) {
				imgRanks[i] = new Image(unLockedRankDraw);
			} else {
				imgRanks[i] = new Image(unLockedRankMoreDraw);
			}

			CommonUtils.setAlpha(imgRanks[i], 0);
			if (GMap.getGameMode() == 0) {
				// i is always below RANK_COUNT inside this loop, so in mode 0 every icon starts
				// touchable. In mode 1 only the first 18 do. initLockedRank later disables the
				// locked ones.
				if (i < RANK_COUNT) {
					imgRanks[i].setTouchable(Touchable.enabled);
				} else {
					imgRanks[i].setTouchable(Touchable.disabled);
				}
			} else if (GMap.getGameMode() == 1) {
				if (i < 18) {
					imgRanks[i].setTouchable(Touchable.enabled);
				} else {
					imgRanks[i].setTouchable(Touchable.disabled);
				}
			}
			imgRanks[i].setX(GMain.GAME_WIDTH * i / 3 + imgRanks[i].getWidth() / 2 - 20);
			// Even indices sit 120 from the bottom and odd ones 320, which makes a zigzag path
			// before the offY adjustment is added.
			switch (i % 2) {
			case 0:
				CoordTools.MarginScreenBottom(imgRanks[i], 120);
				break;
			case 1:
				CoordTools.MarginScreenBottom(imgRanks[i], 320);
				break;
			}
			CommonUtils.moveBy(imgRanks[i], 0, offY[i]);

			// This is the X before any page shift; moveTo always computes from it, so repeated
			// moves do not accumulate.
			initRankX[i] = imgRanks[i].getX();
			imgRanks[i].setName("" + i);
			GStage.addToLayer(GLayer.bottom, imgRanks[i]);

			// Every icon gets a lock image and a lock particle, both hidden until initLockedRank
			// shows them for the locked ranks.
			imgRankLock[i] = new Image(rankSelectAtlas.findRegion("0111"));
			pLock[i] = GScene.getParticleSystem("ui_maplock").create(GLayer.bottom.getGroup(), 0, 0);
			CoordTools.centerTo(imgRanks[i], imgRankLock[i]);
			CoordTools.setParticleToCenter(imgRanks[i], pLock[i], 0, 0);
			GStage.addToLayer(GLayer.bottom, imgRankLock[i]);
			imgRankLock[i].setVisible(false);
			pLock[i].setVisible(false);
		}
		initLockedRank();
	}

	/**
	 * With currentRank 5, indices 0 to 4 (ranks 1 to 5) get number sprites and indices 5 to 23 are
	 * locked. imgNum stays null for locked icons, and moveTo uses that null to decide which
	 * overlay to realign.
	 */
	private void initLockedRank() {
		for (int i = 0; i < RANK_COUNT; i++) {
			if (i >= currentRank) {
				if (i < 12) {
					imgRanks[i].setDrawable(lockedRankDraw);
				} else {
					imgRanks[i].setDrawable(lockedRankMoreDraw);
				}

				imgRanks[i].setTouchable(Touchable.disabled);
				imgRankLock[i].setVisible(true);
				pLock[i].setVisible(true);
			} else {

				if (i < 12) {
					imgNum[i] = new GNumSprite(rankSelectAtlas.findRegion("003"), (i + 1), -20);
					CoordTools.centerTo(imgRanks[i], imgNum[i]);
					CommonUtils.moveBy(imgNum[i], 0, -30);
					GStage.addToLayer(GLayer.bottom, imgNum[i]);
				} else {
					imgNum[i] = new GNumSprite(rankMoreAtlas.findRegion("025"), (i + 1), -5);
					CoordTools.centerTo(imgRanks[i], imgNum[i]);
					CommonUtils.moveBy(imgNum[i], 0, -30);
					GStage.addToLayer(GLayer.bottom, imgNum[i]);
				}

			}
		}
	}

	/**
	 * 选择背景图和底层背景图初始化
	 */
	private void initSelectBg() {
		// Lays the five images out left to right, starting at x 100 with a 100 gap after each one,
		// all at half the screen height. bgLength grows with every image.
		for (int i = 0; i < imgConstellations.length; i++) {
			imgConstellations[i] = new Image(rankSelectAtlas.findRegion("0" + (i + 14)));
			imgConstellations[i].setPosition(bgLength + 100, GMain.GAME_HEIGHT / 2);
			initSelectBgX[i] = imgConstellations[i].getX();
			System.out.println("positionX:" + imgConstellations[i].getX());
			bgLength = bgLength + imgConstellations[i].getWidth() + 100;
			getBackGroup().addActor(imgConstellations[i]);
			CommonUtils.setAlpha(imgConstellations[i], 0);
		}
		// Page k shifts the backgrounds left by k * movLength, for example page 2 by half of
		// bgLength.
		movLength = bgLength / 4;
		System.out.println(bgLength);
	}

	@Override
	public void run() {
		if (screenNum == 3 || screenNum == 4) {
			pLine.setVisible(true);
		} else {
			pLine.setVisible(false);
		}
		CoordTools.MarginRightTo(super.getBackGroupAll(), pLine, -GMain.GAME_WIDTH - 0);
		super.run();
	}

	@Override
	public void dispose() {
		DisposeTools.disposeAllAtlases();
		super.dispose();
	}

	@Override
	public boolean gTouchDown(int screenX, int screenY, int pointer, int button) {
		return true;
	}

	@Override
	public void gTouchUp(int screenX, int screenY, int pointer, int button) {
		if (touchable) {
			moveTo(imgRanks, initRankX, GMain.GAME_WIDTH, 0.3f);
			if (GPlayData.getRank() >= 13 || GPlayData.getTimes() >= 1) {
				if (screenNum <= 3) {
					getBackGroupAll().addAction(Actions.moveTo(0, 0, 0.3f));
				} else {
					getBackGroupAll().addAction(Actions.moveTo(-GMain.GAME_WIDTH, 0, 0.3f));
				}
			}
		}
		super.gTouchUp(screenX, screenY, pointer, button);
	}

	@Override
	public boolean gFling(float velocityX, float velocityY, int button) {
		if (touchable) {
			GSound.playSound("flip.ogg");
			if (velocityX > 0) {

				if (screenNum > 0) {
					screenNum = screenNum - 1;
					System.out.println("右：" + screenNum);
					moveTo(imgConstellations, initSelectBgX, movLength, 0.6f);
				}
			} else {
				if (screenNum < SCREEN_COUNT-1) {
					if (GPlayData.getRank() < 13 && GPlayData.getTimes() == 0) {
						if (screenNum < 3) {
							screenNum = screenNum + 1;
						} else {
							screenNum = 3;
						}
					} else {
						screenNum = screenNum + 1;
					}
					System.out.println("左：" + screenNum);
					moveTo(imgConstellations, initSelectBgX, movLength, 0.6f);
				}
			}
			if (GMap.getGameMode() == 0) {
				getMask2().setVisible(false);
				pComeSoon.setVisible(false);
			}

			// In mode 1, pages 6 and 7 get the second mask and the coming-soon particle; starting
			// is blocked there as well.
			if (GMap.getGameMode() == 1) {
				if (screenNum > 5) {
					getMask2().setVisible(true);
					pComeSoon.setVisible(true);
				} else {
					getMask2().setVisible(false);
					pComeSoon.setVisible(false);
				}
			}
		}
		return super.gFling(velocityX, velocityY, button);
	}

	/**
	 * Moves each image to initXs[i] - screenNum * dis over time, so with screenNum 2 and dis
	 * GAME_WIDTH the icons move two screens left. The second action returns false, so it keeps
	 * acting every frame after the move and keeps realigning the particles, number sprites and
	 * lock overlays.
	 */
	private void moveTo(final Image[] imgs, final float[] initXs, final float dis, float time) {
		for (int i = 0; i < imgs.length; i++) {
			imgs[i].addAction(Actions.parallel(Actions.moveTo(initXs[i] - screenNum * dis, imgs[i].getY(), time),
					new Action() {
						@Override
						public boolean act(float delta) {
							setParticlePosition();
							for (int i = 0; i < imgNum.length; i++) {
								if(imgNum[i]!=null){
									if (i < 12) {
										CoordTools.centerTo(imgRanks[i], imgNum[i]);
										// Number sprites on the first 12 icons are placed 5
										// further right here than in initLockedRank; those from 13
										// on use the same offset as there.
										CommonUtils.moveBy(imgNum[i], 5, -30);
									} else {
										CoordTools.centerTo(imgRanks[i], imgNum[i]);
										CommonUtils.moveBy(imgNum[i], 0, -30);
									}
										
								}else{
									CoordTools.centerTo(imgRanks[i], imgRankLock[i]);
									CoordTools.setParticleToCenter(imgRanks[i], pLock[i], 0, 0);
										
								}
									
							}
							return false;
						}
					}));
		}

	}

	@Override
	public boolean gPan(float x, float y, float deltaX, float deltaY) {
		if (touchable) {
			if (!(GPlayData.getRank() < 13 && screenNum == 3 && GPlayData.getTimes() == 0)) {
				for (int i = 0; i < imgRanks.length; i++) {
					imgRanks[i].setPosition(imgRanks[i].getX() + deltaX, imgRanks[i].getY());
				}
				if ((GPlayData.getRank() >= 13 || GPlayData.getTimes() >= 1) && screenNum == 3 && deltaX < 0) {
					getBackGroupAll().setPosition(getBackGroupAll().getX() + deltaX, getBackGroupAll().getY());
				}
				if ((GPlayData.getRank() >= 13 || GPlayData.getTimes() >= 1) && screenNum == 4 && deltaX > 0) {
					getBackGroupAll().setPosition(getBackGroupAll().getX() + deltaX, getBackGroupAll().getY());
				}
				updateScreenNum();
				if (GMap.getGameMode() == 0) {
					getMask2().setVisible(false);
					pComeSoon.setVisible(false);
				}

				if (GMap.getGameMode() == 1) {
					getMask2().setVisible(false);
					pComeSoon.setVisible(false);
				}

				moveTo(imgConstellations, initSelectBgX, movLength, 0.6f);

			}
		}
		System.out.println(getBackGroupAll().getX());
		return super.gPan(x, y, deltaX, deltaY);
	}

	/**
	 * Tests the middle icon of each page (indices 1, 4, 7 and so on) for a centre strictly between
	 * 0 and GAME_WIDTH. A later match overwrites an earlier one, and index 4 gives page (4 - 1) /
	 * 3 = 1.
	 */
	private void updateScreenNum() {
		for (int i = 1; i < imgRanks.length; i += 3) {
			if (CoordTools.getActorCenterX(imgRanks[i]) < GMain.GAME_WIDTH
					&& CoordTools.getActorCenterX(imgRanks[i]) > 0) {
				screenNum = (i - 1) / 3;
			}
		}
		System.out.println("sc:" + screenNum);
	}

	@Override
	public void setActionOutWhileEnd(GScreen nextScreen) {
		super.setActionOutWhileEnd(nextScreen);
		for (int i = 0; i < imgConstellations.length; i++) {
			imgConstellations[i].addAction(Actions.alpha(0, 0.5f));
		}
		for (int i = 0; i < imgRanks.length; i++) {
			imgRanks[i].addAction(Actions.alpha(0, 0.5f));
		}

		for (GNumSprite img : imgNum) {
			if(img!=null)
			img.addAction(Actions.alpha(0, 0.5f));
		}

		for (GParticleSprite p : pLock) {
			if(p!=null)
			p.setVisible(false);
		}

		for (Image img : imgRankLock) {
			if(img!=null)
			img.addAction(Actions.alpha(0, 0.5f));
		}
		
		if(pLine!=null)pLine.addAction(Actions.alpha(0, 1));

		pSelect.setVisible(false);
		pFocus.setVisible(false);
		imgTimesBg.addAction(Actions.sequence(Actions.alpha(0, 0.1f)));
		numLabel.addAction(Actions.sequence(Actions.alpha(0, 0.1f)));
		if (super.getImgTuhaoTop() != null) {
			super.getImgTuhaoTop().remove();
		}
	}

	/**
	 * Derives the screen from the 1-based rank: rank 7 gives (7 - 1) / 3 = 2. Moves with duration
	 * 0 jump straight there. In mode 1 the choice is also kept in the static bossRank and stored
	 * with setBossRank.
	 */
	public void setRank() {
		screenNum = (selectedRank - 1) / 3;
		if (GMap.getGameMode() == 1) {
			bossRank = selectedRank;
		}
		System.out.println(selectedRank + "," + selectedRank / 3 + "," + screenNum);
		moveTo(imgRanks, initRankX, GMain.GAME_WIDTH, 0);
		moveTo(imgConstellations, initSelectBgX, movLength, 0);
		if (GPlayData.getRank() >= 13 || GPlayData.getTimes() >= 1) {
			if (screenNum <= 3) {
				getBackGroupAll().addAction(Actions.moveTo(0, 0, 0));
			} else {
				getBackGroupAll().addAction(Actions.moveTo(-GMain.GAME_WIDTH, 0, 0));
			}
		}
		// A new pSelect particle is created on every call and placed by setParticlePosition on the
		// selected icon.
		pSelect = GScene.getParticleSystem("ui_xuanguanYuanJihuo").create(0, 0);
		setParticlePosition();
		if (GMap.getGameMode() == 1)
			GPlayData.setBossRank(selectedRank);
		System.out.println("GPlayData.getBossRank():" + GPlayData.getBossRank());
		System.out.println("current:" + selectedRank);

		setBossScreen();
	}

	/**
	 * Holds three difficulty buttons, each with a lock image at its bottom-right corner. Each
	 * button writes difficulty 0, 1 or 2 to GMap, and start then leaves through the outer screen's
	 * setActionOutWhileEnd to RoleSelectScreen.
	 */
	class BossModeGroup extends Group implements UIFrame {
		private Image[] imgLock = new Image[3];
		private SimpleButton[] btns = new SimpleButton[3];

		/**
		 * Field initializers run before the constructor body, so the three buttons below already
		 * exist when the constructor calls initFrame.
		 */
		private Group diffGroup = this;
		private SimpleButton btnSimple = new SimpleButton(rankSelectAtlas.findRegion("20"))
				.setListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						GMap.setDifficult((byte) 0);
						start();
					}
				}).create();
		private SimpleButton btnNormal = new SimpleButton(rankSelectAtlas.findRegion("21"))
				.setListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						GMap.setDifficult((byte) 1);
						start();
					}
				}).create();
		private SimpleButton btnDifficult = new SimpleButton(rankSelectAtlas.findRegion("22"))
				.setListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						GMap.setDifficult((byte) 2);
						start();
					}
				}).create();

		/**
		 * The constructor calls initBackground and initFrame itself; show later sets the lock
		 * images and touchability for the current selection.
		 */
		public BossModeGroup() {
			imgLock[0] = new Image(rankSelectAtlas.findRegion("23"));
			imgLock[1] = new Image(rankSelectAtlas.findRegion("23"));
			imgLock[2] = new Image(rankSelectAtlas.findRegion("23"));
			initBackground();
			initFrame();
			btns[0] = btnSimple;
			btns[1] = btnSimple;
			btns[2] = btnSimple;
		}

		/**
		 * Difficulties 0 through getBossDiff(selectedRank - 1) lose their lock image. With 0,
		 * normal and hard stop taking touches. With 1, only hard does. Unlocked ones take touches again.
		 */
		public void show() {
			for (int i = 0; i < 3; i++) {
				if (i <= GPlayData.getBossDiff(selectedRank - 1)) {
					imgLock[i].setVisible(false);
				} else {
					imgLock[i].setVisible(true);
				}
			}

			btnNormal.setTouchable(Touchable.enabled);
			btnDifficult.setTouchable(Touchable.enabled);
			if (GPlayData.getBossDiff(selectedRank - 1) == 0) {
				btnNormal.setTouchable(Touchable.disabled);
				btnDifficult.setTouchable(Touchable.disabled);
			}
			if (GPlayData.getBossDiff(selectedRank - 1) == 1) {
				btnDifficult.setTouchable(Touchable.disabled);
			}

			for (byte b : GPlayData.bossDiff) {
				System.out.print("," + b);
			}
			System.out.println("----------------");
			System.out.println(selectedRank + "," + GPlayData.getRank());
			System.out.println(GPlayData.getBossDiff(selectedRank - 1));
			System.out.println(GPlayData.getBossDiff(GPlayData.getRank() - 1));

			setVisible(true);
		}

		public void dismiss() {
			setVisible(false);
		}

		protected void start() {
			 setActionOutWhileEnd(new RoleSelectScreen());
		}

		@Override
		public void initData() {

		}

		@Override
		public void initRes() {

		}

		@Override
		public void initBackground() {

		}

		@Override
		public void initFrame() {
			// The group is 260 by 280. btnNormal is centred in it, btnSimple and btnDifficult are
			// placed 10 from it, and all three are centred horizontally; each lock image is then
			// set 2 in from its button's right and bottom edges.
			diffGroup.setBounds(0, 0, 260, 280);
			diffGroup.addActor(btnSimple);
			diffGroup.addActor(btnNormal);
			diffGroup.addActor(btnDifficult);

			diffGroup.addActor(imgLock[0]);
			diffGroup.addActor(imgLock[1]);
			diffGroup.addActor(imgLock[2]);

			CoordTools.centerTo(diffGroup, btnNormal);
			CoordTools.MarginTopTo(btnNormal, btnSimple, 10);
			CoordTools.MarginBottomTo(btnNormal, btnDifficult, 10);
			CoordTools.horizontalCenterTo(diffGroup, btnSimple);
			CoordTools.horizontalCenterTo(diffGroup, btnNormal);
			CoordTools.horizontalCenterTo(diffGroup, btnDifficult);

			CoordTools.MarginInnerRightTo(btnSimple, imgLock[0], 2);
			CoordTools.MarginInnerRightTo(btnNormal, imgLock[1], 2);
			CoordTools.MarginInnerRightTo(btnDifficult, imgLock[2], 2);

			CoordTools.MarginInnerBottomTo(btnSimple, imgLock[0], 2);
			CoordTools.MarginInnerBottomTo(btnNormal, imgLock[1], 2);
			CoordTools.MarginInnerBottomTo(btnDifficult, imgLock[2], 2);
		}

		@Override
		public void initButton() {

		}

		@Override
		public void initListener() {
		}

		@Override
		public void initAction() {
		}
	}

	/**
	 * Unloads every loaded boss animation up to GMap.TOTAL_RANK, so bossAnimation needs at least
	 * that many entries.
	 */
	public void unloadBoss() {
		for (int i = 0; i < GMap.TOTAL_RANK; i++) {
			if (GAnimationManager.isExist(GData.bossAnimation[i]))
				GAnimationManager.unload(GData.bossAnimation[i]);
		}
		GAssetsManager.finishLoading();
	}
}
