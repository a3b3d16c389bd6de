/*
 * Plays a character-unlock transition screen and, around it, the tutorial prompts for that unlock.
 * The stage is picked by the static openNum, set through setRoleOpen before the screen starts.
 * initFrame dims the inherited frame and prepares the hidden reveal images. create lays out three
 * character figures on platforms around a central figure. init then starts startChange, a timed
 * action that fires staged particles and sounds and afterwards leaves the screen or calls
 * teach(true, 0), except when openNum is 1. In that case run paces teach(false, 1..3), and the
 * last prompt's remove callback rebuilds the scene and starts the transition.
 */
package com.sg.valtetra.gameLogic.ultraman.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GStrRes;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.group.TeachGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrameImpl;

/**
 * isFront and openNum are static, so they are shared with other screens; openNum decides both
 * which unlock stage plays and how many of the three figures create shows.
 */
public class YHActiveScreen extends UIFrameImpl {
	private TextureAtlas yhAtlas;
	private Image imgYh,imgYhBefore,imgArm,imgUltraman1,imgUltraman2,imgUltraman3,imgBall1,imgBall2;
	private static GScreen beforeScreen;
	private GParticleSprite pFireArm,pFireArmOnce,pFireball1,pFireball2,pFireBody,pYH,pYHhong1,pYHlan1,pYHzi1,pYHjihuo;
	/**
	 * True only between show and hide.
	 */
	public static boolean isFront = false;
	/**
	 * Values 1 to 4 select a stage in startChange and teach; teach's final callback resets it to
	 * -1, which makes create hide every figure.
	 */
	public static int openNum = 0;
	/**
	 * isFirst lets run fire the first prompt once; isSecond and isThird are set by tutorial remove
	 * callbacks to arm the next prompt.
	 */
	private boolean isFirst = true;
	private boolean isSecond = false;
	private boolean isThird = false;
	/**
	 * Seconds counted by run; it is reset to 0 when a later prompt is armed or fired, so each of
	 * those prompts waits at least one second.
	 */
	float time = 0f;
	/**
	 * Tutorial id currently shown; GPlayData is asked whether it was already seen, and a seen id
	 * stops the prompt and its callback.
	 */
	private int teachId;
	private String title;
	
	/**
	 * Marks the screen as in front and sets GMain.screenId to 5 before the base class shows it;
	 * hide undoes both with false and -1.
	 */
	public void show() {
		isFront = true;
		GMain.screenId = 5;
		super.show();
	}
	
	public void hide() {
		isFront = false;
		GMain.screenId = -1;
		super.hide();
	}
	
	/**
	 * Must be called before init, because init, create and startChange all read openNum.
	 */
	public static void setRoleOpen(int num){  //传入解封
		openNum = num;
	}
	
	public void initData() {
		super.initData();
	}

	/**
	 * The atlas is registered for release at the end; dispose releases it through
	 * DisposeTools.disposeAllAtlases.
	 */
	public void initRes() {
		super.initRes();
		 yhAtlas = GAssetsManager.getTextureAtlas("ui/yh.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/yh.pack");
	}
	
	public void initBackground() {
		super.initBackground();
	}
	
	/**
	 * Dims the inherited background pieces to 30% grey so the unlock graphics stand out; the full
	 * figure, arm and balls start hidden and are revealed by startChange stages.
	 */
	public void initFrame() {
		super.initFrame();
		super.setTitle(yhAtlas.findRegion("14"));
		super.getImgScreen().remove();//移除多余的背景
		super.getImgRightBottom().remove();
		super.getImgLeftbottom().remove();
		super.getImgTopBase().setColor(new Color(0.3f, 0.3f, 0.3f, 1f));
		super.getImgBottomBase().setColor(0.3f, 0.3f, 0.3f, 1f);
		super.getImgBg1().setColor(0.3f, 0.3f, 0.3f, 1f);
		super.getImgBg2().setColor(0.3f, 0.3f, 0.3f, 1f);
		super.getImgPlant1().setColor(0.3f, 0.3f, 0.3f, 1f);
		super.getImgPlant2().setColor(0.3f, 0.3f, 0.3f, 1f);
		super.getImgPlant3().setColor(0.3f, 0.3f, 0.3f, 1f);
		super.getImgMeteorolite().setColor(0.3f, 0.3f, 0.3f, 1f);
		// imgYh is the finished figure and imgYhBefore the one shown before a stage swaps them.
		imgYh = new Image(yhAtlas.findRegion("21"));
		imgYhBefore = new Image(yhAtlas.findRegion("06"));
		imgArm = new Image(yhAtlas.findRegion("22"));
		imgBall1 = new Image(yhAtlas.findRegion("23"));
		imgBall2 = new Image(yhAtlas.findRegion("24"));
		imgArm.setVisible(false);
		imgBall1.setVisible(false);
		imgBall2.setVisible(false);
		imgYh.setVisible(false);
	}
	
	/**
	 * Each call builds fresh platform and silhouette images and replaces the three figure fields,
	 * so calling it again from a tutorial callback adds a new set to the ui layer.
	 */
	public void create(){
		Image[] imgBase = {new Image(yhAtlas.findRegion("17")),new Image(yhAtlas.findRegion("18")),new Image(yhAtlas.findRegion("19")),
				new Image(yhAtlas.findRegion("07"))};//平台
		Image[] imgUltramanBlack = {new Image(yhAtlas.findRegion("11")),new Image(yhAtlas.findRegion("12")),
				new Image(yhAtlas.findRegion("13"))};//战士能量槽消失的
		// Platforms and the first silhouette are made untouchable so they take no touch events.
		for (int i = 0; i < imgBase.length; i++) {
			imgBase[i].setTouchable(Touchable.disabled);	
		}
		imgUltramanBlack[0].setTouchable(Touchable.disabled);
		
		// The central figure is centred, nudged by 22,-120, then given a fixed y of 142 and 6 more
		// pixels of x.
		CoordTools.center(imgYh);//YH
		CommonUtils.moveBy(imgYh, 22, -120);
		imgYh.setPosition(imgYh.getX()+6, 142);
		CoordTools.center(imgYhBefore);
		imgYhBefore.setPosition(imgYhBefore.getX()+23, 153);
		
		imgUltraman1 = new Image(yhAtlas.findRegion("08"));
		imgUltraman2 = new Image(yhAtlas.findRegion("09"));
		imgUltraman3 = new Image(yhAtlas.findRegion("10"));
		Image[] imgUltramans = {imgUltraman1,imgUltraman2,imgUltraman3};
		// Origin at top centre (width/2, height in y-up coordinates), the pivot for any scaling or
		// rotation.
		imgUltraman1.setOrigin(imgUltraman1.getWidth()/2, imgUltraman1.getHeight());
		imgUltraman2.setOrigin(imgUltraman2.getWidth()/2, imgUltraman2.getHeight());
		imgUltraman3.setOrigin(imgUltraman3.getWidth()/2, imgUltraman3.getHeight());
		
		imgArm.setPosition(15, 124);
		imgBall1.setPosition(100, 200);
		imgBall2.setPosition(340, 320);
		
		// Layout is chained off imgUltraman2, centred horizontally 80 above the screen bottom; the
		// other figures, platforms and silhouettes are placed relative to it, so this call order
		// matters.
		CoordTools.horizontalCenter(imgUltraman2);
		CoordTools.MarginScreenBottom(imgUltraman2, 80);
		CoordTools.MarginInnerBottomTo(imgUltraman2, imgUltraman1, 0);
		CoordTools.MarginInnerBottomTo(imgUltraman2, imgUltraman3, 0);
		CoordTools.MarginLeftTo(imgUltraman2, imgUltraman1, 20);
		CoordTools.MarginRightTo(imgUltraman2, imgUltraman3, 20);
		
		CoordTools.centerTo(imgUltraman1, imgBase[0]);
		CoordTools.centerTo(imgUltraman2, imgBase[1]);
		CoordTools.centerTo(imgUltraman3, imgBase[2]);
		CoordTools.MarginInnerBottomTo(imgUltraman1, imgBase[0], -40);
		CoordTools.MarginInnerBottomTo(imgUltraman2, imgBase[1], -40);
		CoordTools.MarginInnerBottomTo(imgUltraman3, imgBase[2], -40);
		
		// The outer platforms are pushed 12 pixels outward after alignment.
		CommonUtils.moveBy(imgBase[0], -12, 0);
		CommonUtils.moveBy(imgBase[2], 12, 0);
		
		CoordTools.centerTo(imgYh, imgBase[3]);
		
		CommonUtils.moveBy(imgBase[3], 0, 15);
		
		CoordTools.centerTo(imgUltraman1, imgUltramanBlack[0]);
		CoordTools.centerTo(imgUltraman2, imgUltramanBlack[1]);
		CoordTools.centerTo(imgUltraman3, imgUltramanBlack[2]);
		
		CommonUtils.moveBy(imgUltramanBlack[0], 0, 18);
		
		//粒子
		pYH = GScene.getParticleSystem("ui_YH").create(GLayer.top.getGroup(), 0, 0);
		pYH.setPosition(258, 305);
		
	// A libgdx group draws children in the order they are added, so silhouettes go under the
	// figures and the platforms are drawn last, over them.
	GStage.addToLayer(GLayer.ui,imgArm);
	GStage.addToLayer(GLayer.ui,imgYhBefore);
	GStage.addToLayer(GLayer.ui, imgYh);
	GStage.addToLayer(GLayer.ui,imgBall1);
	GStage.addToLayer(GLayer.ui,imgBall2);
	GStage.addToLayer(GLayer.ui,imgUltramanBlack[2]);
	GStage.addToLayer(GLayer.ui,imgUltramanBlack[1]);
	GStage.addToLayer(GLayer.ui,imgUltramanBlack[0]);
	GStage.addToLayer(GLayer.ui, imgUltraman1);
	GStage.addToLayer(GLayer.ui, imgUltraman2);
	GStage.addToLayer(GLayer.ui, imgUltraman3);
	
	GStage.addToLayer(GLayer.ui, imgBase[0]);
	GStage.addToLayer(GLayer.ui, imgBase[1]);
	GStage.addToLayer(GLayer.ui, imgBase[2]);
	GStage.addToLayer(GLayer.ui, imgBase[3]);
	
	// Shows the first openNum figures: openNum 2 shows figures 1 and 2 and hides 3; 0 or -1 hides
	// all three.
	for (int i = 0; i < imgUltramans.length; i++) { // 角色是否解封
		if (i >= openNum) {
			imgUltramans[i].setVisible(false);
		}else {
			imgUltramans[i].setVisible(true);
		}
	}
	}
	 /**
	  * After a 1-second delay, a custom Action runs every frame until it returns true. Its own
	  * time field shadows the screen's, and each isRan flag lets a stage block fire once. Blocks
	  * tested with time >= 0 fire on the first frame and the 1.6f ones about 1.6 seconds later.
	  * For openNum 3, the figure, arm fire and purple particle appear at once; at 1.6 seconds the
	  * balls appear and bob; at 4 seconds teach(true, 0) runs.
	  */
	 private void startChange(){ //过渡界面
			imgYh.addAction(Actions.sequence(Actions.delay(1),
				    new Action() {
						float time = 0f;
						boolean [] isRan = new boolean[]{false,false,false,false,false,false,false,false,false,false,false,false};
						@Override
						public boolean act(float delta) {
							// init never starts this for openNum 1; the openNum 1 run begins from
							// the callback of tutorial 18.
							if (time >= 0 &&(isRan[0] != true && openNum == 1)) {
								pYHhong1 = GScene.getParticleSystem("ui_YHhong1").create(GLayer.top.getGroup(), 0, 0);
								pYHhong1.setPosition(97, 668);
								isRan[0] = true;
								GSound.playSound("jiefeng.ogg");
							}
							if (time >= 1.6f &&(isRan[1] != true && openNum == 1)) {//1st
								imgYh.setVisible(true);
								imgYhBefore.setVisible(false);
								pFireBody = GScene.getParticleSystem("gingafire1").create(GLayer.top.getGroup(), 0, 0);
								pFireBody.setPosition(255, 313);
								isRan[1] = true;
							}
							if (time >= 0 &&(isRan[2] != true && openNum == 2)) {//2nd
								imgYh.setVisible(true);
								imgYhBefore.setVisible(false);
								GSound.playSound("jiefeng.ogg");
								pFireBody = GScene.getParticleSystem("gingafire1").create(GLayer.top.getGroup(), 0, 0);
								pFireBody.setPosition(255, 313);
								pYHlan1 = GScene.getParticleSystem("ui_YHlan1").create(GLayer.top.getGroup(), 0, 0);
								pYHlan1.setPosition(239, 675);
								isRan[2] = true;
							}
							if (time >= 1.6f &&(isRan[3] != true && openNum == 2)) {
								imgArm.setVisible(true);
								// A one-shot arm fire plays first, and after 0.9 seconds a lasting
								// gingafire2 effect is created at the same point.
								pFireArmOnce = GScene.getParticleSystem("gingafire4").create(GLayer.top.getGroup(), 0, 0);
								pFireArmOnce.setPosition(200, 324);
								pFireArmOnce.addAction(Actions.sequence(
										Actions.delay(0.9f), new Action() {
											@Override
											public boolean act(float delta) {
													pFireArm = GScene.getParticleSystem("gingafire2").create(GLayer.top.getGroup(), 0, 0);
													pFireArm.setPosition(200, 324);
												return true;
											}
								}));
								isRan[3] = true;
							}
							// Stage 3 repeats stage 2's body and arm effects at once, so opening
							// straight at stage 3 still shows everything from the earlier stages.
							if (time >= 0 &&(isRan[4] != true && openNum == 3)) {//3 rd
								imgYh.setVisible(true);
								imgYhBefore.setVisible(false);
								GSound.playSound("jiefeng.ogg");
								imgArm.setVisible(true);
								pFireBody = GScene.getParticleSystem("gingafire1").create(GLayer.top.getGroup(), 0, 0);
								pFireBody.setPosition(255, 313);
								pFireArmOnce = GScene.getParticleSystem("gingafire4").create(GLayer.top.getGroup(), 0, 0);
								pFireArmOnce.setPosition(200, 324);
								pFireArmOnce.addAction(Actions.sequence(
										Actions.delay(0.9f), new Action() {
											@Override
											public boolean act(float delta) {
													pFireArm = GScene.getParticleSystem("gingafire2").create(GLayer.top.getGroup(), 0, 0);
													pFireArm.setPosition(200, 324);
												return true;
											}
								}));
								pYHzi1 = GScene.getParticleSystem("ui_YHzi1").create(GLayer.top.getGroup(), 0, 0);
								pYHzi1.setPosition(396, 679);
								isRan[4] = true;
							}
							if (time >= 1.6f &&(isRan[5] != true && openNum == 3)) {
								imgBall1.setVisible(true);
								imgBall2.setVisible(true);
								pFireball1 = GScene.getParticleSystem("gingafire3").create(GLayer.top.getGroup(), 0, 0);
								pFireball2 = GScene.getParticleSystem("gingafire3").create(GLayer.top.getGroup(), 0, 0);
								pFireball1.setPosition(133, 247);
								pFireball2.setPosition(381, 382);
								// Images move 20 pixels each way over 1.5 seconds in opposite
								// phase, while their fire particles move 30 pixels over 2.5
								// seconds, so particles and images drift apart and back.
								imgBall1.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 1.5f),Actions.moveBy(0, -20, 1.5f))));
								imgBall2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, -20, 1.5f),Actions.moveBy(0, 20, 1.5f))));
								pFireball1.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 30, 2.5f),Actions.moveBy(0, -30, 2.5f))));
								pFireball2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, -30, 2.5f),Actions.moveBy(0, 30, 2.5f))));
								isRan[5] = true;
							}  
							// Stage 4 does all earlier reveals in one frame with a different sound
							// and an extra ui_YHjihuo particle.
							if (time >= 0 &&(isRan[6] != true && openNum == 4)) {//4th
								imgYh.setVisible(true);
								imgYhBefore.setVisible(false);
								GSound.playSound("jiefengover.ogg");
								imgArm.setVisible(true);
								pFireBody = GScene.getParticleSystem("gingafire1").create(GLayer.top.getGroup(), 0, 0);
								pFireBody.setPosition(255, 313);
								pFireArmOnce = GScene.getParticleSystem("gingafire4").create(GLayer.top.getGroup(), 0, 0);
								pFireArmOnce.setPosition(200, 324);
								pFireArmOnce.addAction(Actions.sequence(
										Actions.delay(0.9f), new Action() {
											@Override
											public boolean act(float delta) {
													pFireArm = GScene.getParticleSystem("gingafire2").create(GLayer.top.getGroup(), 0, 0);
													pFireArm.setPosition(200, 324);
												return true;
											}
								}));
								pYHjihuo =GScene.getParticleSystem("ui_YHjihuo").create(GLayer.top.getGroup(), 0, 0);
								pYHjihuo.setPosition(255, 313);
								imgBall1.setVisible(true);
								imgBall2.setVisible(true);
								pFireball1 = GScene.getParticleSystem("gingafire3").create(GLayer.top.getGroup(), 0, 0);
								pFireball2 = GScene.getParticleSystem("gingafire3").create(GLayer.top.getGroup(), 0, 0);
								pFireball1.setPosition(133, 247);
								pFireball2.setPosition(381, 382);
								imgBall1.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 1.5f),Actions.moveBy(0, -20, 1.5f))));
								imgBall2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, -20, 1.5f),Actions.moveBy(0, 20, 1.5f))));
								pFireball1.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 30, 2.5f),Actions.moveBy(0, -30, 2.5f))));
								pFireball2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, -30, 2.5f),Actions.moveBy(0, 30, 2.5f))));
								isRan[6] = true;
							}  

							// Delta is added after the checks, so on the first frame time is 0 and
							// only the time >= 0 blocks fire.
							time += delta;
							// Four seconds of the action plus the initial one-second delay puts
							// the exit about five seconds after startChange.
							if (time >= 4f) {
								if (openNum == 1) {
									setActionOutWhileEnd(new RoleSelectScreen());	
								}else {
									teach(true, 0);
								}
								return true;
							}
							return false;
						}
					}));
		 }
	/**
	 * Sets the back button textures and hides both extra buttons.
	 */
	public void initButton() {
		super.initButton();
		super.setButton(yhAtlas.findRegion("15"),yhAtlas.findRegion("16"),yhAtlas.findRegion("15"),yhAtlas.findRegion("15"));//返回
		super.getBtn2().setVisible(false);
		super.getBtn1().setVisible(false);//教程
		super.getImgRightBottom().setVisible(false);
		CommonUtils.moveBy(super.getBtn1(), 10, -6);
	}
	public void initListener() {
		super.initListener();
	}
	private void initParticle(){
	}
	/**
	 * Runs the base setup, removes this screen from the stack and builds the scene; for openNum 1
	 * the transition waits until the tutorials in run are done.
	 */
	public void init() {
		super.init();
		removeFromStack();
		initParticle();
		create();
		if (openNum != 1) {
			startChange();
		}
		getBtnTuhaojin().remove();
		getpTuhao().remove();
	}
	
	/**
	 * With isEnd false it handles the openNum 1 intro chain, where num 1, 2 and 3 map to teachId
	 * 1, 17 and 18. With isEnd true it shows the closing tutorial for openNum 2, 3 or 4 (teachId
	 * 6, 15, 16). If the id is already marked seen it returns without a prompt, so no callback
	 * runs and the screen does not change.
	 */
	public void teach(boolean isEnd,int num){
		if (isEnd == false) {
			if (openNum == 1 && num == 1) {
				teachId = 1;
				title = GStrRes.teach3.get();
			}
			if (openNum == 1 && num == 2) {
				teachId = 17;
				title = GStrRes.teach4_1.get();
			}
			if (openNum == 1 && num == 3) {
				teachId = 18;
				title = GStrRes.teach4_2.get();
			}
			// For openNum 1 with a seen id, the chain stops here because the callback that arms
			// the next prompt never runs.
			if (openNum == 2 || openNum == 3 || openNum == 4 || GPlayData.getIsTeached(teachId) == true) {
				return;
			} else {
				TeachGroup teachGroup = new TeachGroup(new String[]{title}, true);
				teachGroup.setRemoveListener(new TeachGroup.TouchListener() {
					@Override
					public void touch() {
						
					}
					@Override
					public void remove() {
						// Dismissal marks the id seen. After tutorial 18 the scene is rebuilt and
						// the transition starts. After tutorial 1 or 2 the next flag is armed and
						// time reset, so run shows the following prompt about one second later.
						GPlayData.setIsTeached(teachId, true);
						if (teachId == 18) {
							create();
							startChange();
						}
						if (openNum == 1 && num == 1) {
							teachId = 17;
							isSecond = true;
							time = 0;
						}
						if (openNum == 1 && num == 2) {
							teachId = 18;
							isThird = true;
							time = 0;
						}
					}
				});
			}
		}else {
			if (openNum == 2 ) {
				teachId = 6;
				title = GStrRes.teach1.get();
			}
			if (openNum == 3) {
				teachId = 15;
				title = GStrRes.rank6.get();
			}
			if (openNum == 4) {
				teachId = 16;
				title = GStrRes.rank10.get();
			}
			System.out.println("teachId"+teachId+","+(GPlayData.getIsTeached(teachId) == false));
			if (GPlayData.getIsTeached(teachId) == true) {
				return;
			} else {
				TeachGroup teachGroup = new TeachGroup(new String[]{title}, true);
				teachGroup.setRemoveListener(new TeachGroup.TouchListener() {
					@Override
					public void touch() {
					}
					@Override
					public void remove() {
						// Marks it seen, rebuilds the scene, writes record 0, then leaves for
						// RankCountScreen with its teachId set to 7, or for RoleSelectScreen.
						GPlayData.setIsTeached(teachId, true);
						create();
						GRecord.writeRecord(0, null);
						if (openNum == 2 || openNum == 3 || openNum == 4) {
							RankCountScreen.teachId = 7;
							setActionOutWhileEnd(new RankCountScreen());
						}else if(openNum == 1){
							setActionOutWhileEnd(new RoleSelectScreen());	
						}
						// Resetting openNum to -1 keeps run's openNum == 1 checks from firing
						// again.
						teachId = -1;
						openNum = -1;
					}
				});
			}
		}
	}
	/**
	 * Uses the frame delta from Gdx.graphics. For openNum 1, prompt 1 fires once time reaches 1
	 * second; each later prompt fires at least 1 second after the previous one is dismissed,
	 * because the callback reset time to 0.
	 */
	@Override
	public void run() {
		time += Gdx.graphics.getDeltaTime();
		if (time >= 1f && openNum == 1 && isFirst == true) {
			teach(false, 1);
			isFirst = false;
		}		                                   
		if (time >= 1f && openNum == 1 && isSecond ==true) {
			teach(false, 2);
			isSecond = false;
			time = 0f;
		}		  
		if (time >= 1f && openNum == 1 && isThird ==true) {
			teach(false, 3);
			isThird = false;
			time = 0f;
		}
		super.run();
	}

	/**
	 * Releases every atlas registered with DisposeTools before the base cleanup.
	 */
	public void dispose() {
		DisposeTools.disposeAllAtlases();
		super.dispose();
	}
	public void initAction() {
		super.initAction();
	}
	public void setActionOutWhileEnd(GScreen nextScreen) {
		super.setActionOutWhileEnd(nextScreen);
	}
	/**
	 * Stores the given screen in the static beforeScreen field.
	 */
	public static void beforeScreen(GScreen screen){
		beforeScreen = screen;
	}
}
