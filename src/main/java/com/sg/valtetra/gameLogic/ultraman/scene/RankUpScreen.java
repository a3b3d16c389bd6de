/*
 * Shows the rank-up result. It loads the player's rank and score, plus a rival at the next rank
 * number with a generated name. It builds one card for each, with number sprites and names, then
 * plays a timed sequence: the rival card drops in, the player's card knocks it away, and the
 * title, arrow and continue button fade in. init runs the UIFrame stages in a fixed order and
 * skips the card and animation stages when no user name is set. A single Action on the background
 * particle drives the timeline through the shared time field.
 */
package com.sg.valtetra.gameLogic.ultraman.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.GNumSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.GetName;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public class RankUpScreen extends GScreen implements UIFrame{
	
	private Image imgFrameMe;
	private Image imgFrameOther;
	private Image imgFrameTitle;
	private Image imgFrameUpArrow;
	private GNumSprite numRankMe,numRankOther;
	private GNumSprite numScoreMe,numScoreOther;
	private Actor nameMe,nameOther;
	private SimpleButton btnContinue;
	private String myName,otherName;
	private GParticleSprite pBg;
	private TextureAtlas rankUpAtlas;
	/**
	 * Seconds elapsed in the intro timeline, advanced only by the driver Action added in
	 * initAction.
	 */
	private float time=0;
	private int rankMe,rankOther;
	private int scoreMe,scoreOther;
	/**
	 * Set by the constructor and cleared in dispose, so it points at the live instance only while
	 * this screen exists.
	 */
	public static RankUpScreen me=null;
	public static int currentRank;
	public RankUpScreen(){
		me=this;
	}
	@Override
	public void initData() {
		// 生成名字
		otherName=GetName.generateName();
		myName=GPlayData.getUserName();
		// 排名
		rankMe=GPlayData.getUserId();
		// The rival takes the next rank number: with user id 42 the player shows 42 and the rival
		// 43, and the rival's score comes from index 43 of WorldRankList.
		rankOther=GPlayData.getUserId()+1;
		// 分数
		scoreMe=GPlayData.getScore();
		scoreOther=WorldRankList.getListScore(GPlayData.getUserId()+1);
		System.out.println("me:"+scoreMe+",other:"+scoreOther);
	}

	@Override
	public void initRes() {
		rankUpAtlas=GAssetsManager.getTextureAtlas("ui/ui_rankup.pack");
		// Registering the atlas here lets dispose free it through DisposeTools.disposeAllAtlases.
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_rankup.pack");
		imgFrameMe=new Image(rankUpAtlas.findRegion("7"));
		btnContinue=new SimpleButton(rankUpAtlas.findRegion("4")).create();
		imgFrameOther=new Image(rankUpAtlas.findRegion("3"));
		imgFrameTitle=new Image(rankUpAtlas.findRegion("2"));
		imgFrameUpArrow=new Image(rankUpAtlas.findRegion("1"));
	}

	@Override
	public void initBackground() {
		// 背景
		pBg=GScene.getParticleSystem("ui_qianghuabeijing")
				.create(GLayer.bottom.getGroup(),GMain.GAME_WIDTH/2,GMain.GAME_HEIGHT/2);
	}

	@Override
	public void initFrame() {
		GUITools.addAchtolayer();
		
		GStage.addToLayer(GLayer.ui, imgFrameOther);
		GStage.addToLayer(GLayer.ui, btnContinue);
		
		GStage.addToLayer(GLayer.ui, imgFrameTitle);
		GStage.addToLayer(GLayer.ui, imgFrameUpArrow);
		
		// Added after the rival frame, so the player's card draws over it where they overlap.
		GStage.addToLayer(GLayer.ui, imgFrameMe);
		//number
		numRankOther=new GNumSprite(rankUpAtlas.findRegion("6"),rankOther,-3);
		numRankMe=new GNumSprite(rankUpAtlas.findRegion("6"),rankMe,-3);
		numScoreOther=new GNumSprite(rankUpAtlas.findRegion("5"),scoreOther,-3);
		numScoreMe=new GNumSprite(rankUpAtlas.findRegion("5"),scoreMe,-3);
		
		nameOther=GUITools.getText(otherName, Color.YELLOW, 1.5f);
		nameMe=GUITools.getText(myName, Color.YELLOW, 1.5f);
		//这个动作需要透明度
		CommonUtils.setAlpha(imgFrameTitle,0f);
		CommonUtils.setAlpha(imgFrameUpArrow,0f);
		CommonUtils.setAlpha(btnContinue,0f);
		
		GStage.addToLayer(GLayer.ui, numRankOther);
		GStage.addToLayer(GLayer.ui, numRankMe);
		GStage.addToLayer(GLayer.ui, numScoreOther);
		GStage.addToLayer(GLayer.ui, numScoreMe);
		
		GStage.addToLayer(GLayer.ui, nameMe);
		GStage.addToLayer(GLayer.ui, nameOther);
		
		// 位置信息
		// 对方单目绘制
		CoordTools.center(imgFrameOther);
		CoordTools.setOutScreenBottom(imgFrameOther);
		
		//自己的单目 
		CoordTools.center(imgFrameMe);
		CoordTools.setOutScreenBottom(imgFrameMe);
		// Both cards start from the same CoordTools placement, with the player's 10 units higher,
		// until initAction moves them.
		CommonUtils.moveBy(imgFrameMe, 0, 10);
		
		//上升的箭头
		CoordTools.center(imgFrameUpArrow);
		CoordTools.MarginScreenTop(imgFrameUpArrow, 140);
		
		//题头
		CoordTools.center(imgFrameTitle);
		CoordTools.MarginBottomTo(imgFrameUpArrow, imgFrameTitle, 25f);
		
		//继续按钮
		CoordTools.center(btnContinue);
		CoordTools.MarginScreenBottom(btnContinue, 70);
		
		// The number sprites and names are separate actors on the ui layer, not children of the
		// frames, so setPosition must re-anchor them after a frame moves.
		setPosition();
	}
	
	/**
	 * Lays out the two cards as mirrors. The rival's score is nudged 20 right and its name set 50
	 * in from the frame's right edge. The player's score goes 20 left and its name 50 in from the
	 * left. The rank numbers sit 65 and 340 in from each frame's left.
	 */
	private void setPosition(){
		//对方
		CoordTools.MarginInnerLeftTo(imgFrameOther, numRankOther, 65);
		CoordTools.MarginInnerTopTo(imgFrameOther, numRankOther,34);
		
		CoordTools.centerTo(imgFrameOther, numScoreOther);
		CommonUtils.moveBy(numScoreOther, 20, 0);
		CoordTools.MarginInnerBottomTo(imgFrameOther, numScoreOther, 30);
		
		CoordTools.MarginTopTo(numScoreOther, nameOther, 5);
		CoordTools.MarginInnerRightTo(imgFrameOther,nameOther, 50);
		//我
		CoordTools.MarginInnerLeftTo(imgFrameMe, numRankMe, 340);
		CoordTools.MarginInnerTopTo(imgFrameMe, numRankMe,32);
		
		CoordTools.centerTo(imgFrameMe, numScoreMe);
		CommonUtils.moveBy(numScoreMe, -20, 0);
		CoordTools.MarginInnerBottomTo(imgFrameMe, numScoreMe, 30);
		
		CoordTools.MarginTopTo(numScoreMe, nameMe, 5);
		CoordTools.MarginInnerLeftTo(imgFrameMe, nameMe, 50);
	}
	@Override
	public void initButton() {
	}

	@Override
	public void initListener() {
		btnContinue.setListener(new BtnClickListener(){
			@Override
			public void onClick(InputEvent event) {
				System.out.println("继续");
				GSound.playSound("sure.ogg");
				// Hands control to RankCountScreen after the confirm sound.
				setScreen(new RankCountScreen());
			}
		});
	}

	@Override
	public void initAction() {
		//执行逻辑
		pBg.addAction(new Action(){
			// One flag per step, set from inside the queued action when its actor first acts;
			// until then the step may be queued again on later frames.
			boolean[]hasAct={false,false,false,false,false,false,false,false};
			@Override
			public boolean act(float delta) {
				//1.对方的卡片顶下来
				if(time>=0&&!hasAct[0]){
					// The instant Action in this parallel finishes on the first act, so the flag
					// is set and setPosition runs when the move starts, not when it ends.
					imgFrameOther.addAction(Actions.parallel(
							Actions.moveTo(
									CoordTools.getCenter(imgFrameOther).x, 
									CoordTools.getCenter(imgFrameOther).y, 1f,Interpolation.pow4In),new Action(){
										@Override
										public boolean act(float delta) {
											hasAct[0]=true;
											setPosition();
											return true;
										}
							}));
				}
				//2.自己的卡片也顶下来
				if(time>=1f&&!hasAct[1]){
					// Moves to 120 below the centred position over 1 s from about t=1, finishing
					// near when step 4 begins at t=2.
					imgFrameMe.addAction(Actions.parallel(
							Actions.moveTo(
									CoordTools.getCenter(imgFrameMe).x, 
									CoordTools.getCenter(imgFrameMe).y-120, 1f,Interpolation.pow4In),new Action(){
										@Override
										public boolean act(float delta) {
											hasAct[1]=true;
											setPosition();
											return true;
										}
							}));
				}
				//3.对方和自己产生共振碰撞效果
				if(time>=1.9f&&!hasAct[2]){
					// Fires only once the player's card is below the rival card's top edge. Until
					// then the check repeats each frame until the driver stops at 3 s.
					if(imgFrameMe.getY()<imgFrameOther.getY()+imgFrameOther.getHeight()){
						// The rival card flies to CoordTools' out-of-screen-top position with
						// pow5Out easing.
						imgFrameOther.addAction(Actions.parallel(
								Actions.moveTo(
										imgFrameOther.getX(), 
										CoordTools.getOutScreenTop(imgFrameOther).y, 1f,Interpolation.pow5Out),
										new Action(){
											@Override
											public boolean act(float delta) {
												if(!hasAct[2]){//首次执行
													GSound.playSound("pengzhuang.ogg");
													GScene.getParticleSystem("ui_paimingPengzhuang")
													.create(imgFrameMe.getX()+imgFrameMe.getWidth()/2,imgFrameMe.getY()-100);
												}
												hasAct[2]=true;
												setPosition();
												return true;
											}
								}));
					}
				}
				//4.改变以及粒子
				if(time>=2f&&!hasAct[3]){
					//改变
					imgFrameMe.addAction(Actions.parallel(
							Actions.moveBy(
									0, 100, 1f,Interpolation.bounceOut),new Action(){
										// Step 4 lifts the player's card 100 units with bounceOut
										// from t=2, right after the step 2 drop.
										@Override
										public boolean act(float delta) {
											hasAct[3]=true;
											setPosition();
											return true;
										}
							}));
				}
				//5.恢复以及粒子
				if(time>=2.5&&!hasAct[5]){
					//标题
					imgFrameTitle.addAction(Actions.parallel(
							Actions.alpha(1,2f),new Action(){
								@Override
								public boolean act(float delta) {
									if(!hasAct[5]){//如果是一次性的动画
										GScene.getParticleSystem("ui_paimingHuang")
									.create(GLayer.bottom.getGroup(), 
											imgFrameTitle.getX()+imgFrameTitle.getWidth()/2, imgFrameTitle.getY());
										GScene.getParticleSystem("ui_paimingLan")
									.create(GMain.GAME_WIDTH/2, GMain.GAME_HEIGHT/2);
										// Kept inside the first-run guard so achievements and
										// particles fire once, even if this parallel was queued
										// more than once.
										checkAchievement();
									}
									hasAct[5]=true;
									return true;
								}
					}));
				}
				//6.排名上升箭头
				if(time>=2.5&&!hasAct[6]){
					imgFrameUpArrow.addAction(Actions.parallel(
							Actions.alpha(1,2f),new Action(){
								@Override
								public boolean act(float delta) {
									hasAct[6]=true;
									return true;
								}
					}));
				}
				//7.继续按钮
				if(time>=2.5&&!hasAct[7]){
					btnContinue.addAction(Actions.parallel(
							Actions.alpha(1,2f),new Action(){
								@Override
								public boolean act(float delta) {
									hasAct[7]=true;
									return true;
								}
					}));
				}
				
				// Time advances after the checks, so on the first frame time is 0 and step 1 fires
				// at once.
				time+=delta;
				//检测完毕
				if(time>=3){
					return true;
				}
				return false;
			}
		});
	}
	/**
	 * Grants every achievement whose threshold is above the user id, so a better rank unlocks all
	 * lower tiers too. User id 150 completes 38 down to 30, nine achievements. User id 5 completes
	 * all thirteen, from 42 to 30.
	 */
	private void checkAchievement(){
		if(GPlayData.getUserId()<10){
			GAchieveData.complete(42);
		}
		if(GPlayData.getUserId()<30){
			GAchieveData.complete(41);
		}
		if(GPlayData.getUserId()<50){
			GAchieveData.complete(40);
		}
		if(GPlayData.getUserId()<100){
			GAchieveData.complete(39);
		}
		if(GPlayData.getUserId()<200){
			GAchieveData.complete(38);
		}
		if(GPlayData.getUserId()<300){
			GAchieveData.complete(37);
		}
		if(GPlayData.getUserId()<500){
			GAchieveData.complete(36);
		}
		if(GPlayData.getUserId()<500){
			GAchieveData.complete(35);
		}
		if(GPlayData.getUserId()<1000){
			GAchieveData.complete(34);
		}
		if(GPlayData.getUserId()<2000){
			GAchieveData.complete(33);
		}
		if(GPlayData.getUserId()<3000){
			GAchieveData.complete(32);
		}
		if(GPlayData.getUserId()<4000){
			GAchieveData.complete(31);
		}
		if(GPlayData.getUserId()<5000){
			GAchieveData.complete(30);
		}
	}
	
	

	@Override
	public void init() {
		initData();
		initRes();
		initBackground();
		// Without a non-empty user name, no cards, listener or animation are created, and
		// GMain.dialog.setUserName is called instead.
		if(GPlayData.getUserName()!=null&&!GPlayData.getUserName().equals("")){
			initFrame();
			initButton();
			initListener();
			initAction();
		}else{
			GMain.dialog.setUserName();
		}
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		// Frees the atlases registered through DisposeTools, including ui_rankup.pack from
		// initRes.
		DisposeTools.disposeAllAtlases();
		me=null;
	}

}
