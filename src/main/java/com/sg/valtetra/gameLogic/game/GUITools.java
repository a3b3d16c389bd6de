/*
 * Builds and shows the game's scene2d overlays: particle effects, labels in three bitmap fonts,
 * text that types out letter by letter, an achievement banner, a payment panel, toasts, a
 * countdown notice, a payment-method chooser, confirm dialogs, a guide tip and a supply panel.
 * Every member used from outside is static, and several overlays are kept in static fields so that
 * showing a new one first removes or clears the one before (toastGroup, tishiGroup, judgePayGroup,
 * exitDialog). Overlays go onto GStage's ui or top layer and are taken down by their own buttons,
 * listeners or end-of-sequence actions. initAchGroup and initPublicImage must run before drawAch,
 * addAchtolayer or drawTishi use the shared images and group. addToastSuccess stores the number
 * sprite that getCountAction then updates.
 */
package com.sg.valtetra.gameLogic.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.SupplyGroup;
import com.sg.valtetra.core.action.exAction.GSimpleAction;
import com.sg.valtetra.core.exSprite.GNumSprite;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.core.util.GUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GMap;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.group.ShopGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleDialog;

/**
 * 界面提示类，文字提示
 */
public class GUITools {
	/**成就面板*/
	static Group achGroup;
	/**面板勾*/
	static Image achGou;
	/**成就面板文字*/
	static Label achLabel;
	/**成就动作序列*/
	static SequenceAction achAction;
	/**支付面板*/
	static TextureAtlas payAtlas;
	/**
	 * Panel built by drawPayCG; its exit button removes it and sets this back to null together
	 * with payAtlas.
	 */
	static Group payGroup;
	/**购买界面*/
	static Group judgePayGroup;
	/**提示框*/
	static Group tishiGroup;
	public static int comeInDiff;
	/**大字字体*/
	public static BitmapFont bitFont = GAssetsManager.getBitmapFont("zx.fnt");
	/**小字字体*/
	public static BitmapFont bitFont1 = GAssetsManager.getBitmapFont("zx1.fnt");
	/**主座全字体*/
	public static BitmapFont bitFont2 = GAssetsManager.getBitmapFont("zhuzuoquan.fnt");
	/**
	 * Byte ids passed to drawTishi, whose click switch sets GMessage.buyID for ids 0 and 2; any
	 * other id just closes the tip.
	 */
	public static final byte TS_OPENRANK = 0;
	public static final byte TS_OPENMAGIC = 1;
	public static final byte TS_FAILOPENRANK = 2;
	public static final byte TS_FAILREBORN = 3;
	public static final byte TS_FAILOPENRETURN = 4;
	static String[] bImages = {"002","005","008"};
	static String[] nameImages = {"001","006","007"};
	long time = 10L;
	
	
	/**
	 * Same as the full overload with both scales at 1.
	 */
	public static GSimpleAction getAction(GParticleSystem ps,float x,float y,Group group,float time){
		return getAction(ps,x,y,1,1,group,time);
	};
	
	/**获得粒子效果，循环时间*/
	public static GSimpleAction getAction(GParticleSystem ps,float x,float y,float scaleX,float scaleY,Group group,float time){
		// The returned action spawns the particle on its first act, while repeat is still 0, then
		// adds each frame's delta until the total reaches time.
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			float repeat;
			public boolean act(float delta, Actor actor) {
				if(repeat==0){
					GParticleSprite sprite;
					// A null group puts the particle on the stage's ui layer instead.
					if(group==null)
					  sprite = ps.create(GStage.getLayer(GLayer.ui), x, y);
					else
					  sprite = ps.create(group, x, y);
					if(scaleX==1 && scaleY==1){
						sprite.setScale(1,1);
					}else{
						sprite.setScale(scaleX,scaleY);
					}
				}
				// The check runs before delta is added, so the action ends on the first frame
				// after the total passes time; with time 1 and steady 0.25 deltas it returns true
				// on the fifth act.
				if(repeat>=time){
					return true;
				}else
				   repeat+=delta;
				return false;
			}
		});
	}
	
	/**字体类文字 （*/
	public static Label getText(String info,Color color,float scale) {
		// The label's size is read at the font's normal scale, so it is multiplied by scale
		// afterwards to match the scaled text; a 100x30 label at scale 0.5 ends up 50x15.
		Label label = new Label(info, new Label.LabelStyle(bitFont, color));
		label.setFontScale(scale);
		label.setWidth(label.getWidth()*scale);
		label.setHeight(label.getHeight()*scale);
		return label;
	}
	
	/**字体粗大力文字*/
	public static Label getText2(String info,Color color,float scale) {
		// Same sizing as getText, using the zhuzuoquan font.
		Label label = new Label(info, new Label.LabelStyle(bitFont2, color));
		label.setFontScale(scale);
		label.setWidth(label.getWidth()*scale);
		label.setHeight(label.getHeight()*scale);
		return label;
	}
	
	/**返回Label对象*/
	public Label getLabel(){
		return label;
	}
	static Label label;
	
	/**实现字体一个一个出现并且配音*/
	public static  Action getWordAction(final String texts,final float eachTime,final Label label){
		return  GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			float repeat;
			int shown;
			public boolean act(float delta, Actor actor) {
				for(int i=0;i<texts.length();i++){
					if(repeat>eachTime){
						shown++;
						// Caps shown so substring never runs past the end of the text.
						shown = Math.min(shown, texts.length());
						label.setText(texts.substring(0, shown));
						GSound.playSound("word.ogg");
						repeat-=eachTime;
					}
				}
				repeat+=delta;
				return shown>=texts.length();
			}
		});
	}

	/**
	 * Makes one empty label per line at y = y + i*h and chains their typing actions in one
	 * sequence on the group, so each line starts only after the line before has fully appeared.
	 * With positive h, later lines sit higher, since scene2d's y axis points up.
	 */
	public static void getWordAction(String[]texts,Color color,float eachTime,Group group,int x,int y,int h,float scale){
		SequenceAction action = Actions.sequence();
		for(int i=0;i<texts.length;i++){
			Label label = getText("", color, scale);
			label.setPosition(x, i*h+y);
			Action action1 = getWordAction(texts[i], eachTime, label);
			action.addAction(action1);
			group.addActor(label);
		}
		group.addAction(action);
	}

	/**
	 * 显示一段文字满足要求
	 * @param info
	 * @param num
	 * @param color
	 * @param scale
	 */
	Label drawText(String info,int num,Color color ,float scale){
		Label label=new Label("", new Label.LabelStyle(bitFont, color));
		label.setFontScale(scale);
		int s=(info.length()+num-1)/num;
		String[] info0=new String[s];
		for(int j=0 ;j<info0.length ;j++){
			// The last piece ends at info.length() rather than (j+1)*num, so substring stays in
			// range.
			info0[j]=info.substring(num*j,info.length()<(j+1)*num?info.length():(j+1)*num);
			label.setText(j==0?info0[j]:label.getText()+"\n"+info0[j]);
		}return label;
	}
	
	/**大型按钮扫荡粒子*/
	public static void addBigButtonParticle(Button btn,Group group){
		// Full-size sweep particle; see the four-argument overload.
		addBigButtonParticle(btn, group, 1, 1);
	}
	
	/**大按钮粒子*/
	public static void addBigButtonParticle(Button btn,Group group,float xs,float ys){
		GParticleSystem ps = GScene.getParticleSystem("ui_bigbutton");
		// Centres the looping particle on the button using the button's own x and y, so the centre
		// is only right when the button's coordinates are in the group's space.
		GParticleSprite sprite = ps.create(group, btn.getX()+btn.getWidth()/2, btn.getY()+btn.getHeight()/2);
		sprite.setLoop(true);
	    sprite.setScaleX(xs);
	    sprite.setScaleY(ys);
		group.addActor(sprite);
	}
	
	/**
	 * Uses scale 1 on both axes.
	 */
	public static void addButtonParticle(Actor btn,String particleKey,Group group){
		addActorParticle(btn, particleKey, group, 1,1);
	}
	
	/**组件，系统，根组，扫荡xy的缩小比*/
	public static void addActorParticle(Actor actor,String particleKey,Group group,float scaleX,float scaleY){
		GParticleSystem ps = GScene.getParticleSystem(particleKey);
		// The actor's x and y are used as they are, so this lands on the actor's centre only if
		// the actor is a child of group or shares its origin.
		GParticleSprite sprite = ps.create(group, actor.getX()+actor.getWidth()/2, actor.getY()+actor.getHeight()/2);
		sprite.setLoop(true);
		sprite.setScaleX(scaleX);
		sprite.setScaleY(scaleY);
		group.addActor(sprite);
	}
	
	/**用于点击按钮播放音效*/
	public static Action addMusicAction(final String name){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			public boolean act(float delta, Actor actor) {
				GSound.playSound(name);
				return true;
			}
		});
	}
	
	/**初始化成就界面*/
	public static void initAchGroup(){
		// The banner starts at y -90, below the bottom edge; drawAch slides it up to 5 and back.
		achGroup = new Group();
		Image achBg = new Image(MainMenuScreen.publicAtlas.findRegion("1"));
		achGou = new Image(MainMenuScreen.publicAtlas.findRegion("2"));
		achGou.setPosition(282, 24);
		achGroup.addActor(achBg);
		achGroup.addActor(achGou);
		achGroup.setPosition(90, -90);
		achLabel = getText("", Color.WHITE, 1);
		achLabel.setPosition(90,40);
		achGroup.addActor(achLabel);
	}
	
	/**成就的添加到舞台*/
	public static void addAchtolayer(){
		// Needs initAchGroup to have run first, or a null group is added.
		GStage.addToLayer(GLayer.top, achGroup);
	}
	
	/**绘制成就*/
	public static void drawAch(int id){
		// Does nothing until initAchGroup has run. When the banner has no running action a fresh
		// sequence is started. Otherwise the new entry is appended to the current achAction, so
		// several achievements play one after another, each taking 2.5 s (0.5 s in, 1.5 s hold,
		// 0.5 s out).
		if(achGroup!=null){
			if(achGroup.getActions().size==0){
				achAction = Actions.sequence();
				achGroup.addAction(achAction);
			};
			// The name is set by an action at the start of this entry's turn rather than now, so a
			// queued achievement does not replace the text of the one on screen.
			Action action = actionSetLabel(achLabel, id);
			if(ChargingConfig.isJinLi){}
			achAction.addAction(Actions.sequence(action,Actions.moveTo(90,  5, 0.5f),Actions.delay(1.5f),Actions.moveTo(90,  -90, 0.5f)));
			}
	}
	/**设置成就名称*/
	static Action actionSetLabel(final Label label,final int id){
		// Looks up the achievement's name only when the action runs and finishes at once.
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			public boolean act(float delta, Actor actor) {
				label.setText(GAchieveData.getData(id).getName());
				return true;
			}
		});
	}
	
	/**
	 * Loads the pay atlas on every call and builds a fresh panel; the exit button unloads the
	 * atlas, so the next call loads it again.
	 */
	public static void drawPayCG(final int buyid,int type){
		payAtlas = GAssetsManager.getTextureAtlas("ui/pay.pack");
		payGroup = new Group();
		/**支付面板阴影处理*/
		GShapeSprite shapeSprite = new GShapeSprite();
		shapeSprite.setColor(0, 0, 0, 0.9f);
		shapeSprite.setPosition(0, 0);
		// The rectangle reaches past the panel's bounds on every side, dimming the whole view
		// behind it.
		shapeSprite.createRectangle(true, -300,-200,1000,1100);
		payGroup.addActor(shapeSprite);
		/*********************/
		payGroup.setPosition(5, 17);
		// The origin is in group-local coordinates, so the scale-in at the end grows around half
		// the game width and half the screen height, measured from the group's corner.
		payGroup.setOrigin(GMain.GAME_WIDTH/2, GMain.screenHeight/2);
		final Image bImage = new Image(payAtlas.findRegion("001"));
		payGroup.addActor(bImage);
		final Button goButton = GUI.createButton(payAtlas.findRegion("003"));
		goButton.setPosition(55, 690);
		/**添加扫的粒子*/
		GParticleSystem scanSystem = GScene.getParticleSystem("ui_payscan");
		GParticleSprite scanSprite = scanSystem.create(payGroup, GMain.GAME_WIDTH/2
				, GMain.screenHeight/2-90);
		scanSprite.setLoop(true);
		/********/
		goButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				goButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				goButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("button.ogg");
				super.clicked(event, x, y);
			}
		});
		final Button exitButton = GUI.createButton(payAtlas.findRegion("002"));
		exitButton.setPosition(bImage.getWidth()/2, 690);
		exitButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				exitButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				exitButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("back.ogg");
				// Drops both static references and unloads the atlas so nothing keeps the
				// textures.
				payGroup.remove();
				payAtlas=null;
				payGroup=null;
				GAssetsManager.unloadTextureAtlas("ui/pay.pack");
				super.clicked(event, x, y);
			}
		});
		payGroup.addActor(exitButton);
		payGroup.addActor(goButton);
		// Adding the already-created particle again moves it to the end of the child list, so it
		// draws above the buttons.
		payGroup.addActor(scanSprite);
		addBigButtonParticle(goButton,payGroup,1,0.9f);
		// Starts invisible and at zero size; the two actions below then run together over 0.3 s to
		// scale it up and fade it in.
		payGroup.setScale(0, 0);
		payGroup.setColor(1, 1, 1, 0);
		payGroup.addAction(Actions.scaleTo(1, 1, 0.3f));
		payGroup.addAction(Actions.fadeIn(0.3f));
		GStage.addToLayer(GLayer.ui, payGroup);
	}
	
	/** 添加提示信息*/
	public static void addToast(String info){
		// Shows the toast for 2 seconds between its fades.
		addToast( info,2);
	}
	
	/** 持续一段时间的提示消息 */
	public static void addToast(final String info,final float t){
		// The previous toast is removed first, so a null or empty info still clears the one on
		// screen before returning.
		if(toastGroup!=null)
			toastGroup.remove();
		if(info==null || info.equals(""))
			return;
		float scaleX = 1;
		// The background stretches with text past 10 characters; 25 characters gives scaleX 2.5,
		// and x is set to minus half the scaled width so it stays centred.
		if(info.length()>10)
			scaleX = (float)info.length()/10;
		toastGroup = new Group();
		toastGroup.setPosition(GMain.GAME_WIDTH/2,  GMain.screenHeight*5/6);
		Image bImage = new Image(MainMenuScreen.publicAtlas.findRegion("7"));
		bImage.setScaleX(scaleX);
		float x = -bImage.getWidth()*scaleX/2;
		bImage.setX(x);
		toastGroup.addActor(bImage);
		toastGroup.setColor(1,1,1,0);
		Label label = getText(info, Color.WHITE, 1);
		// Centres the text on the group's origin, which sits at the horizontal centre of the
		// screen, five sixths of the way up.
		label.setPosition(-label.getWidth()/2, 5);
		toastGroup.addActor(label);
		// The toast lasts t + 0.4 s in all and removes itself from the stage at the end;
		// toastGroup still points at it, which the next call's remove tolerates.
		Action action = Actions.sequence(Actions.fadeIn(0.2f),Actions.delay(t),Actions.fadeOut(0.2f),Actions.removeActor());
		toastGroup.addAction(action);
		GStage.addToLayer(GLayer.top,toastGroup);
	}
	static Group toastGroup;
	/** 使用字体2的方法**/
	public static Label getText1(String info,Color color,float scale){
		Label label = new Label(info, new Label.LabelStyle(bitFont1, color));
		label.setFontScale(scale);
		label.setWidth(label.getWidth()*scale);
		label.setHeight(label.getHeight()*scale);
		return label;
	}
	
	/**
	 * Shared between addToastSuccess, which creates it, and getCountAction, which writes the
	 * remaining seconds into it.
	 */
	private static GNumSprite lifeTimeNum;
	/**声名*/
	public static void addSuccessToast(String message){
		addToastSuccess(message);
	}
	/** 添加自己的声明的消息 */
	public static void addToastSuccess(String message){
		// Takes down any earlier notice and empties it before a new one is built.
		if(tishiGroup!=null){
			tishiGroup.remove();
			tishiGroup.clear();
		}
		System.out.println("提示框");
		tishiGroup=new Group();
		// A 440x110 box centred horizontally, with its bottom 110 units below the top of the
		// screen.
		tishiGroup.setPosition(GMain.GAME_WIDTH/2-220,  GMain.screenHeight-110);
		tishiGroup.setSize(440, 110);
		Image bImage = new Image(MainMenuScreen.publicAtlas.findRegion("tishibg"));
		bImage.setX(0);
		tishiGroup.addActor(bImage);
		
		Label content = getText(message, Color.WHITE, 0.95f);
		content.setPosition(130, 14);
		tishiGroup.addActor(content);
		
		Label kefu = getText1("如有任何疑问请联系客服", Color.ORANGE, 0.94f);
		kefu.setPosition(20, 36);
		tishiGroup.addActor(kefu);
		
		Label kefu1 = getText1("客服电话：000-00000000", Color.ORANGE, 0.94f);
		kefu1.setPosition(20, 56);
		tishiGroup.addActor(kefu1);
		
		Label kefu3 = getText1("详见主菜单客服", Color.ORANGE, 0.94f);
		kefu3.setPosition(20, 76);
		tishiGroup.addActor(kefu3);
		
		lifeTimeNum = new GNumSprite(GAssetsManager.getTextureAtlas("ui/play.pack").findRegion("12"), 6, -3);
		lifeTimeNum.setPosition(242, 82);
		// Six-second countdown; when it reaches zero the whole notice is taken off the stage.
		lifeTimeNum.addAction(getCountAction(6,tishiGroup));
		tishiGroup.addActor(lifeTimeNum);
		
		Label zi = getText1("秒后消失", Color.WHITE, 0.75f);
		zi.setPosition(260, 85);
		tishiGroup.addActor(zi);
		
		Image qd = new Image(MainMenuScreen.publicAtlas.findRegion("qd"));
		qd.setPosition(336, 64);
		tishiGroup.addActor(qd);
		// Clicking this image closes the notice early. Once the group leaves the stage its actors
		// no longer act, so the countdown stops as well.
		qd.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GStage.removeActor(GLayer.top, tishiGroup);
			}
		});
		GStage.addToLayer(GLayer.top,tishiGroup);
	}
	/**延时关闭*/
	public static GSimpleAction getCountAction(final int time,final Group group){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			float repeat = time;
			public boolean act(float delta, Actor actor) {
				repeat-=delta;
				int count = (int)Math.ceil(repeat);
				lifeTimeNum.setNum(count);
				if(count<=0){
					if(group!=null){
						group.remove();
						GStage.removeActor(GLayer.top, group);
					}
					return true;
				}
				return false;
			}
		
		});
	}
	/**点击哪一个支付方式*/
	static byte payIndex;
	
	/**声名*/
	public static void judgePayWay(boolean isAbao, boolean isJudge){
		addToastPayWay( isAbao, isJudge);
	}
	/** 添加购短信消息 */
	public static void addToastPayWay(boolean isAbao, boolean isJudge){
		// Replaces any earlier chooser so only one is on screen.
		if(judgePayGroup!=null){
			judgePayGroup.remove();
			judgePayGroup.clear();
		}
		TextureAtlas supplyAtlas = GAssetsManager.getTextureAtlas("ui/tiao.pack");
		System.out.println("第三方提示框");
		judgePayGroup=new Group();
		judgePayGroup.setPosition(GMain.GAME_WIDTH/2-180,  GMain.screenHeight-210);
		judgePayGroup.setSize(360, 200);
		GShapeSprite gs=new GShapeSprite();
		// Full-game-size dimmer. The offset below cancels the group's own position, so the dimmer
		// starts at the screen's origin rather than at the box's corner.
		gs.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		gs.setColor(new Color(0,0,0,0.8f));
		gs.setPosition(-( GMain.GAME_WIDTH/2-180),-( GMain.screenHeight-210));
		judgePayGroup.addActor(gs);
		Image bImage = new Image(supplyAtlas.findRegion("tishibg"));
		bImage.setX(0);
		judgePayGroup.addActor(bImage);
		/**第三方支付*/
		Image disanfang=new Image(supplyAtlas.findRegion("partypay"));
		  disanfang.setPosition(196, 120);
		judgePayGroup.addActor(disanfang);
		//绑定事件
		disanfang.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				   GPlayData.setSMSPay(false);
				   GMessage.send(15);
				   GStage.removeActor(GLayer.top,judgePayGroup);
			}
		});
		/**短信**/
		Image sms=new Image(supplyAtlas.findRegion("sms"));
		sms.setPosition(16, 120);
		judgePayGroup.addActor(sms);
		
		//绑定事件
		sms.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				 GPlayData.setSMSPay(true);
				 GMessage.send(15);
				 GStage.removeActor(GLayer.top,judgePayGroup);
			}
		});
		GStage.addToLayer(GLayer.top,judgePayGroup);
	}
	
	/**
	 * Shared by exitDialog and buyDialog, so opening either one clears the dialog left by the
	 * other.
	 */
	static SimpleDialog exitDialog = null;
	
	/**
	 * id 1 uses title region 5 and its confirm returns to the main menu; any other id uses region
	 * 4 and its confirm calls the platform dialog's exit methods.
	 */
	public static void exitDialog(final int id){
		String title;
		if(id==1){
			title = "5";
		}else{
			title = "4";
		}
		if(exitDialog!=null){
		    exitDialog.clear();
		}
		exitDialog=new SimpleDialog(new Image(MainMenuScreen.publicAtlas.findRegion(title))
					  , new Image(MainMenuScreen.publicAtlas.findRegion("6"))
					  , new SimpleButton(MainMenuScreen.publicAtlas.findRegion("006"))
					   .setListener(new BtnClickListener() {
									@Override
									public void onClick(InputEvent event) {
										GSound.playSound("back.ogg");
										// Cancel plays the back sound and destroys the dialog
										// without doing anything else.
										exitDialog.destroy();
									}
							}).create()
		               , new SimpleButton(MainMenuScreen.publicAtlas.findRegion("007")).setListener(new BtnClickListener() {
																			@Override
																			public void onClick(InputEvent event) {
																				exitDialog.destroy();
																				if(id==1){
																					GSound.playSound("sure.ogg");
																					// Reads record slot 0 and clears the pause flag
																					// before switching screens, so the new menu does not
																					// start in the paused state.
																					GRecord.readRecord(0, null);
																					GPlayUI.inPauseScreen = false;
																					GPlayUI.screen.setScreen(new MainMenuScreen());
																				}else{
																					GMain.dialog.exit();
																					GMain.dialog.exitAlwaysDo();
																					System.out.println("exit all");
																				}
																			}}
													).create()
						)
						.create();
				GStage.addToLayer(GLayer.ui, exitDialog);
	}
	/**
	 * Confirm opens a ShopGroup on the top layer and, unless ChargingConfig.isCaseA is 0 or 4,
	 * also a SupplyGroup for the overflow gift. Unlike exitDialog, this dialog goes on the top
	 * layer.
	 */
	public static void buyDialog(){
		if(exitDialog!=null){
		    exitDialog.clear();
		}         
		exitDialog=new SimpleDialog(new Image(MainMenuScreen.publicAtlas.findRegion("88"))
					  , new Image(MainMenuScreen.publicAtlas.findRegion("6"))
					  , new SimpleButton(MainMenuScreen.publicAtlas.findRegion("006"))
					   .setListener(new BtnClickListener() {
									@Override
									public void onClick(InputEvent event) {
										GSound.playSound("back.ogg");
										exitDialog.destroy();
									}
							}).create()
		               , new SimpleButton(MainMenuScreen.publicAtlas.findRegion("007")).setListener(new BtnClickListener() {
																			@Override
																			public void onClick(InputEvent event) {
																				ShopGroup shopGroup = new ShopGroup(GPlayUI.screen);
																				GStage.addToLayer(GLayer.top, shopGroup);
																				// For isCaseA 0 or 4 only the shop is opened.
																				if(ChargingConfig.isCaseA==0||ChargingConfig.isCaseA == 4){
																				
																				}else{
																				GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen)
																							.setGiftId(GiftID.OVERFLOW_GIFT)
																							.create()
																							.show(GLayer.top)
																							.setOnBuyEndListener(new GMessage.OnBuyEndListener() {
																							public void onBuySuccess() {
																								super.onBuySuccess();
																								super.onBuyFail();
																							}
																							public void onBuyFail() {
																								super.onBuyFail();
																							}
																						});
																				}
																				GSound.playSound("sure.ogg");
																				exitDialog.destroy();
																				super.onClick(event);
																			}}
													).create()
						)
						.create();
				GStage.addToLayer(GLayer.top, exitDialog);
	}
	/**
	 * Shared images reused on every drawTishi call and created once by initPublicImage, which must
	 * run first.
	 */
	static Image girlImage;
	static Image bgKuang;
	static Image weibaImage;
	public static void initPublicImage(){
		girlImage = new Image(MainMenuScreen.publicAtlas.findRegion("003-2"));
		bgKuang = new Image(MainMenuScreen.publicAtlas.findRegion("014"));
		weibaImage = new Image(MainMenuScreen.publicAtlas.findRegion("001"));
	}
	static int index;
	/**
	 * Shows a dimmed tip with the shared figure, frame and text. It slides in from the right edge
	 * to x 15 over 0.3 s, and a click anywhere on it closes it. A null or empty info shows
	 * nothing. The shared images move into each new group, because addActor takes them from any
	 * earlier parent.
	 */
	public static void drawTishi(String info,final byte id){
		if(info==null || info.equals(""))
			return;
		final Group tishiGroup = new Group();
		GShapeSprite shapeSprite = new GShapeSprite();
		shapeSprite.createRectangle(true, -480, -400, 1000,1500);
		shapeSprite.setColor(0,0,0,0.8f);
		
		tishiGroup.addActor(shapeSprite);
		
		// Invisible actor the size of the screen; it gives the group a surface that catches clicks
		// outside the images.
		Actor actor = new Actor();
		actor.setWidth(GMain.GAME_WIDTH);
		actor.setHeight(GMain.screenHeight);
		actor.setPosition(0, -200);
		tishiGroup.addActor(actor);
		
		tishiGroup.setPosition(GMain.GAME_WIDTH, GMain.screenHeight-300);
		
		// Top-right origin makes the frame grow out of that corner after 0.1 s, over 0.2 s.
		bgKuang.setOrigin(bgKuang.getWidth(), bgKuang.getHeight());
		bgKuang.setScale(0,0);
		bgKuang.addAction(Actions.sequence(Actions.delay(0.1f),Actions.scaleTo(1, 1, 0.2f)));
		// Puts the tail piece at the frame's right edge, growing on the same timing.
		weibaImage.setPosition(bgKuang.getWidth()-2,135);
		weibaImage.setOrigin(weibaImage.getWidth(), weibaImage.getHeight());
		weibaImage.setScale(0,0);
		weibaImage.addAction(Actions.sequence(Actions.delay(0.1f),Actions.scaleTo(1, 1, 0.2f)));
		girlImage.setPosition(170, 0);
		tishiGroup.addActor(girlImage);
		tishiGroup.addActor(bgKuang);
		Label infoLabel = getText(info, Color.WHITE, 1);
		infoLabel.setPosition(25, 48);
		infoLabel.setColor(1,1,1,0);
		// The text fades in at 0.3 s, once the frame has finished growing.
		infoLabel.addAction(Actions.sequence(Actions.delay(0.3f),Actions.fadeIn( 0.1f)));
		tishiGroup.addActor(infoLabel);
		tishiGroup.addActor(weibaImage);
		tishiGroup.addAction(Actions.sequence(Actions.moveTo( 15, GMain.screenHeight-600, 0.3f)));
		GStage.addToLayer(GLayer.ui, tishiGroup);
		tishiGroup.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				tishiGroup.remove();
				GSound.playSound("button.ogg");
				// id 0 sets buyID 0, or 1 when screenId is 5; id 2 sets buyID 1 on any screen.
				switch (id) {
				case 0:
					if(GMain.screenId!=5)
					   GMessage.buyID=0;
					else 
						GMessage.buyID=1;
					break;
				case 1:
					if(GMap.getGameMode()==1){}
					break;
					
				case 2:
					if(GMain.screenId!=5)
			   	       GMessage.buyID=1;
					else 
						GMessage.buyID=1;
					break;
				default:
					break;
				}
				
				super.clicked(event, x, y);
			}
		});
		
	}
	/** GPlayUI 的处理,土豪金*/
	public static void addTuhaojin(int x,int y,Group group){
		Actor actor = new Actor();
		actor.setBounds(x-60,y-40, 120, 80);
		GScene.addParticle("ui_tuhaojin", group, x,  y,true);
		actor.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(GMain.screenId==2){}
				GSound.playSound("button.ogg");
				GUITools.initSupply(0);
				super.clicked(event, x, y);
			}
		});
		group.addActor(actor);
	}
	static Group dialogGroup;
	/**
	 * Builds the supply panel. type 0 uses regions 011 and 013 plus a background particle, and any
	 * other type uses 010 and 015. Confirm sends message 15 for type 0 and 1 otherwise; cancel
	 * just closes, and on screen 7 it also unpauses the game and resumes sound.
	 */
	public static void initSupply(int type){
		TextureAtlas supplyAtlas = GAssetsManager.getTextureAtlas("ui/tiao.pack");
		final Group group = new Group();
		final GShapeSprite gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.screenHeight);
		gShapeSprite.setColor(0,0,0,0.8f);
		
		// The dimmer goes onto the layer directly, not into the group, so both buttons must remove
		// it as well as the group.
		GStage.addToLayer(GLayer.ui, gShapeSprite);
		
		Image backgroundImage = new Image(supplyAtlas.findRegion("001"));
		group.setHeight(backgroundImage.getHeight());
		group.setWidth(backgroundImage.getWidth());
		group.setPosition(GMain.GAME_WIDTH/2 - group.getWidth()/2, 
				GMain.screenHeight/2 - group.getHeight()/2 );
		group.setOrigin(group.getWidth()/2, group.getHeight()/2);
		// Starts at zero scale; the action added at the end grows it around its centre origin to
		// full size in 0.2 s.
		group.setScale(0);
		group.addActor(backgroundImage);
		Image titleImage = new Image(supplyAtlas.findRegion(type == 0 ? "011":"010"));
		titleImage.setPosition(group.getWidth()/2 - titleImage.getWidth()/2, 22);
		group.addActor(titleImage);
		
		Image partImage = new Image(supplyAtlas.findRegion(type ==0 ? "013":"015"));
		if(type ==0){
			partImage.setPosition(30, 68);
			GParticleSystem particleSystem = GScene.getParticleSystem("ui_tuhaojinbg");
			particleSystem.create(group, group.getWidth()/2, group.getHeight()/2);
		}else{
			partImage.setPosition(46, 90);
		}
		group.addActor(partImage);
		
		final Button sureButton = GUI.createButton(supplyAtlas.findRegion("003"));
		sureButton.setPosition(92, 287);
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
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("shield.ogg");
				group.remove();
				// Hidden and then taken off the ui layer, so it vanishes even before the removal
				// takes effect.
				gShapeSprite.setVisible(false);
				if(type == 0){
				   GMessage.send(15);
				}else{
					 GMessage.send(1);
				}
				GStage.removeActor(GLayer.ui, gShapeSprite);
				super.clicked(event, x, y);
			}
		});
		group.addActor(sureButton);
		addButtonParticle(sureButton, "ui_get", group);
		final Button cancelButton = GUI.createButton(supplyAtlas.findRegion("004"));
		cancelButton.setPosition(308, 20);
		cancelButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				cancelButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				cancelButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("button.ogg");
				group.remove();
				gShapeSprite.setVisible(false);
				GStage.removeActor(GLayer.ui, gShapeSprite);
				// Resumes play and sound only on screen 7.
				if(GMain.screenId == 7){
					GScene.pauseGame(false);
					GSound.resume();
				}
				super.clicked(event, x, y);
			}
		});
		group.addActor(cancelButton);
		group.addAction(Actions.scaleTo(1, 1,0.2f, Interpolation.exp10Out));
		GStage.addToLayer(GLayer.ui, group);
	}
	/**按组件大小设置组并居中*/
	public static void setGroupProperty(Group group,Actor actor){
		group.setWidth(actor.getWidth());
		group.setHeight(actor.getHeight());
		group.setPosition(GMain.GAME_WIDTH/2 - group.getWidth()/2, 
				GMain.screenHeight/2 - group.getHeight()/2 );
		group.setOrigin(group.getWidth()/2, group.getHeight()/2);

	}/**以x,y为中心坐标*/
	 /**
	  * Places the actor so that its centre falls on (x, y); a 100-wide actor at x 240 gets left
	  * edge 190.
	  */
	 public static void  setCenterPosition(Actor actor,int x,int y){
		 actor.setX(x-actor.getWidth()/2);
		 actor.setY(y-actor.getHeight()/2);
	 }
}
