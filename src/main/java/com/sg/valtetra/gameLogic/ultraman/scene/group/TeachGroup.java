/*
 * Builds a full-screen tutorial overlay. The constructor stores the text lines, adds a dimming
 * mask and puts the group on the top layer. It then builds either a menu panel with an animated
 * guide character or an in-game dialog that pauses the game, and both slide into place over 0.5 s.
 * Chained setters add an icon, a tap-anywhere close handler, or a 140x140 tap target beside a
 * particle sprite; only the tap target unpauses the game. The static toTop and reverse pair lifts
 * an actor above the overlay and later returns it to a parent held in one shared static field.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.animation.GSimpleAnimation;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;

public class TeachGroup extends Group{
	private Group teachGroup;
	private static Group tmpGroup;
	private GSimpleAnimation girlImage;
	public static final int SHIELD = 2;
	public static final int SKILL = 1;
	public static final int POWER = 0;
	public static void toTop(Actor actor){
		// Only one parent is remembered, so a second toTop before reverse overwrites it and calls
		// must pair one to one.
		tmpGroup = actor.getParent();
		GStage.addToLayer(GLayer.top, actor);
		// A lifted actor cannot be touched until reverse enables it again.
		actor.setTouchable(Touchable.disabled);
	}
	public static void reverse(Actor actor){
		// Needs an earlier toTop; before any toTop, tmpGroup is still null.
		tmpGroup.addActor(actor);
		actor.setTouchable(Touchable.enabled);
	}
	private TouchListener touchListener;
	public static abstract class TouchListener {
	    public abstract void remove();
	    public  abstract void touch();
	}
	 public TeachGroup( String[] infoStrings, boolean isUITeach){
		 // info is set before either init method runs, since both read it.
		 info = infoStrings;
		 initMask();
		 GStage.addToLayer(GLayer.top, this);
		 if(isUITeach)
		 initUITeach();
		 else
		 initGameTeach();
	 }
	 public TeachGroup setTouchListener(TouchListener touchListener){
		 this.touchListener = touchListener;
		 return this;
	 }
	 public TeachGroup setGroup(GLayer layer){
		 GStage.addToLayer(layer, this);
		 return this;
	 }
	 public void initMask(){
        addActor(CommonUtils.createMask(0.8f));
	 }
	 /** 设置图标*/
	 public TeachGroup setIcon(int id){
		 Image img = null;
		 // Ids 0, 1 and 2 (POWER, SKILL, SHIELD) each pick their own atlas region; any other id
		 // adds nothing and just returns this.
		 switch (id) {
		case TeachGroup.POWER:
			img = new Image(MainMenuScreen.publicAtlas.findRegion("9"));
			break;
		case TeachGroup.SKILL:
			img = new Image(MainMenuScreen.publicAtlas.findRegion("8"));
			break;
		case TeachGroup.SHIELD:
			img = new Image(MainMenuScreen.publicAtlas.findRegion("10"));
			break;
		default:
			break;
		}
		if(img!=null){
			addActor(img);
			CoordTools.centerTo(this,img);
		}
		return this;
	 }
	 public void initUITeach(){
		// 设置矩形框和分组的位置
			this.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			Group groupmain = new Group();
			// The panel starts one screen width to the right, off screen, and the action at the
			// end of this method slides it to x 0 over 0.5 s.
			groupmain.setBounds(GMain.GAME_WIDTH, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			addActor(groupmain);
			
			// 走进场景
			GData.loadAnimation("girl");
			girlImage = new GSimpleAnimation("girl", "girl");
			// The guide hangs half past the right and bottom screen edges; on screens 780 high or
			// less it is shifted 80 on y.
			CoordTools.MarginScreenRight(girlImage, -girlImage.getWidth()/2);
			CoordTools.MarginScreenBottom(girlImage, -girlImage.getHeight()/2);
			if(GMain.GAME_HEIGHT <= 780) {
				CommonUtils.moveBy(girlImage, 0, 80);
			}
			groupmain.addActor(girlImage);
			
			// 对话框
			Image bgKuang = new Image(MainMenuScreen.publicAtlas.findRegion("014"));
			bgKuang.setOrigin(bgKuang.getWidth(),bgKuang.getHeight());
			groupmain.addActor(bgKuang);
			CoordTools.MarginLeftTo(girlImage, bgKuang, 60);
			CoordTools.MarginTopTo(girlImage, bgKuang, -80);
			// The dialog box is first placed against the guide, then moved by minus half the
			// guide's height on y.
			CommonUtils.moveBy(bgKuang, 0, -girlImage.getHeight()/2);
			
			// 文字描述
			if (null != info) {
				for (int i = 0; i < info.length; i++) {
					Label infoLabel = GUITools.getText(info[i], Color.WHITE, 1.0f);
					groupmain.addActor(infoLabel);
					// Each label first gets x 20 from the box and y 60 plus 30 per line, then
					// verticalCenterTo and a moveBy of -20 on y adjust it relative to the box.
					infoLabel.setPosition(bgKuang.getX()+20, bgKuang.getY() +60+i*30);
					System.out.println("infoLabel.getX():"+ infoLabel.getX());
					System.out.println("infoLabel.getY():"+ infoLabel.getY());
					infoLabel.setColor(1,1,1, 1);
					CoordTools.verticalCenterTo(bgKuang, infoLabel);
					CommonUtils.moveBy(infoLabel, 0, -20);
				}
			}
			groupmain.addAction(Actions.moveTo(0, 0, 0.5f));
	 }
	 
	 public void initGameTeach(){
			this.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			// The game stays paused until a tap target made by setTouchArea is touched.
			GScene.pauseGame(true);
			// 设置矩形框和分组的位置
			teachGroup = new Group();
			Image dialogBg = new Image(MainMenuScreen.publicAtlas.findRegion("003"));
			// Starts at y minus the dialog height, so the action at the end slides it to y 0.
			teachGroup.setBounds(0, -dialogBg.getHeight(), GMain.GAME_WIDTH, dialogBg.getHeight());
			teachGroup.addActor(dialogBg);
			CoordTools.center(dialogBg);
			CoordTools.setInnerScreenTop(dialogBg);
			// 添加文本内容
			float h = 138 - info.length*5;
			for (int i = 0; i < info.length; i++) {
				Label labelInfo = GUITools.getText(info[i], Color.WHITE, 1.0f);
				labelInfo.setPosition(163, i*25+h);
				CoordTools.verticalCenterTo(dialogBg, labelInfo);
				CommonUtils.moveBy(labelInfo, 0, 35);
				teachGroup.addActor(labelInfo);
			}
			System.out.println("dilogBg.getX():"+ dialogBg.getX()+"dilogBg.getY():"+ dialogBg.getY());
			addActor(teachGroup);
			teachGroup.addAction(Actions.moveTo(this.getX(), 0, 0.5f));
	 }
	 public TeachGroup setRemoveListener(final TouchListener touchListener){
		 addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Uses the listener passed in here, not the field; the group removes itself but
				// does not unpause the game.
				touchListener.remove();
				TeachGroup.this.remove();
				super.clicked(event, x, y);
			}
		});
		 return this;
	 }
	 /**
	  * The hit box is 140x140 and centred on (x, y). setTouchListener must be called first, because
	  * touch() is called on that listener.
	  */
	 public TeachGroup setTouchArea(GParticleSprite sprite, float x, float y){
            Group group = new Group();
            group.addActor(sprite);
			sprite.setPosition(x, y);
			Actor actor = new Actor();
			// For x 200, y 300 the box spans 130 to 270 on x and 230 to 370 on y.
			actor.setBounds(x-70, y-70, 140, 140);
			group.addActor(actor);
			actor.addListener(new ClickListener(){
           	 @Override
           	public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					// The callback runs before the overlay is removed and before the game resumes.
					TeachGroup.this.touchListener.touch();
					TeachGroup.this.remove();
					GScene.pauseGame(false);
           		return super.touchDown(event, x, y, pointer, button);
           	}
           });
			addActor(group);
			return this;
	 }
	public void run() {
		
	}
	String[] info;
}
