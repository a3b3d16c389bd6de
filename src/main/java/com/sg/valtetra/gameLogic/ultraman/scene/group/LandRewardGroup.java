/*
 * Builds a daily login-reward panel and marks how far the player has reached. The constructor runs
 * the init steps in order: atlases load first, the frame and its background go next, then the
 * seven reward slots are laid out against the background, then the button, and the particles come
 * last because they are placed on the background and button. After construction, setDayNum moves a
 * looping highlight particle onto the reached day and swaps that slot to its focus art. A click on
 * the claim button is passed to the listener given to setBtnListener and plays a sound.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public class LandRewardGroup extends Group implements UIFrame{

	/**
	 * Sizes all three image arrays: slots 0 to 5 stand for days 1 to 6, and slot 6 is day 7, which
	 * gets its own art and particle.
	 */
	private static int ITEM_COUNT = 7;
	private TextureAtlas commonFormAtlas;
	private TextureAtlas landRewardAtlas;
	private Image imgBg,imgTop,imgBottom,imgItems[]=new Image[ITEM_COUNT];
	private Image imgFocusItems[]=new Image[ITEM_COUNT];
	private Image imgDayRewards[]=new Image[ITEM_COUNT];
	/**
	 * Read when the button is clicked, so setBtnListener may be called at any time after
	 * construction.
	 */
	private BtnClickListener l;
	private SimpleButton btnGetReward;
	/**
	 * After setDayNum, this holds a value no greater than 7.
	 */
	private int dayNum = 1;
	private GParticleSprite pItem7;
	private GParticleSprite pItem1;
	
	public LandRewardGroup() {
		initData();
		initRes();
		initBackground();
		initFrame();
		initButton();
		initListener();
		initAction();
		initParticle();
	}


	/**
	 * pItem1 marks days 1 to 6 and pItem7 marks day 7; both loop but stay hidden until setDayNum
	 * shows one of them.
	 */
	private void initParticle() {
		GParticleSprite pTop = GScene.getParticleSystem("ui_dengluGuang").create(0, 0);
		pItem1 =  GScene.getParticleSystem("ui_denglu1").create(0, 0);
		pItem7 =  GScene.getParticleSystem("ui_denglu2").create(0, 0);
		GParticleSprite pBtn = GScene.getParticleSystem("ui_dengluLing").create(0, 0);
		addActor(pItem1);
		addActor(pTop);
		addActor(pItem7);
		addActor(pBtn);
		pBtn.setLoop(true);
		pItem1.setVisible(false);
		pItem7.setVisible(false);
		CoordTools.setParticleToCenter(btnGetReward, pBtn, 0, 0);
		CoordTools.setParticleToCenter(imgBg, pTop, 0, -250);
		// Index 0 puts the top glow first among the children, so it draws behind the background
		// and the slots.
		pTop.setZIndex(0);
		pItem1.setLoop(true);
		pItem7.setLoop(true);
	}


	@Override
	public void initData() {
		
	}

	@Override
	public void initRes() {
		landRewardAtlas = GAssetsManager.getTextureAtlas("ui/ui_land_reward.pack");
		commonFormAtlas = GAssetsManager.getTextureAtlas("ui/common_form.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_land_reward.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/common_form.pack");
	}
	
	
	public int getDayNum() {
		return dayNum;
	}

	/**
	 * Callers must pass at least 1, because slot dayNum-1 is indexed. For example, 3 highlights
	 * slot 2 with pItem1, while 7 or 10 clamps to 7 and uses pItem7 on slot 6.
	 */
	public void setDayNum(int daynum) {
		System.out.println(daynum);
		if (daynum<7){
			dayNum = daynum;
			CoordTools.setParticleToCenter(imgItems[dayNum-1], pItem1, 0, 0);
			pItem1.setVisible(true);
			pItem7.setVisible(false);
		}else{
			dayNum = 7;
			CoordTools.setParticleToCenter(imgItems[dayNum-1], pItem7, 0, 0);
			pItem1.setVisible(false);
			pItem7.setVisible(true);
		}
		// Only the drawable is copied, so the focus Image itself never needs to be on stage.
		imgItems[dayNum-1].setDrawable(imgFocusItems[dayNum-1].getDrawable());
	}


	@Override
	public void initBackground() {
		imgBg = new Image(commonFormAtlas.findRegion("9"));
		addActor(imgBg);
		imgBg.setOrigin(imgBg.getWidth()/2, imgBg.getHeight()/2);
		// The height is stretched to four region heights plus 30 so that both rows and the day-7
		// slot fit inside.
		imgBg.setBounds(0, 0, imgBg.getWidth(), imgBg.getHeight()*4 +30);
		CoordTools.center(imgBg);
		imgTop = new Image(commonFormAtlas.findRegion("7"));
		imgBottom = new Image(commonFormAtlas.findRegion("8"));
		addActor(imgTop);
		addActor(imgBottom);
		CoordTools.horizontalCenter(imgTop);
		CoordTools.horizontalCenter(imgBottom);
		// The negative margins let the top and bottom caps overlap the stretched background by 40.
		CoordTools.MarginTopTo(imgBg, imgTop, -40);
		CoordTools.MarginBottomTo(imgBg, imgBottom, -40);
	}

	@Override
	public void initFrame() {
		Image img = new Image(landRewardAtlas.findRegion("004"));
		int i=0;
		for (i = 0; i < ITEM_COUNT; i++) {
			imgItems[i] = new Image(landRewardAtlas.findRegion("003"));
			// Every slot shares this one focus Image, which works because setDayNum only reads its
			// drawable. Slots 2 and 6 are given their own pair below.
			imgFocusItems[i] = img;
			imgDayRewards[i] = new Image(landRewardAtlas.findRegion(""+(i+1)));
		}
		Image img1 = new Image(landRewardAtlas.findRegion("10"));
		imgFocusItems[2] = img1;
		imgItems[2] = new Image(landRewardAtlas.findRegion("11"));
		
		imgItems[ITEM_COUNT-1] = new Image(landRewardAtlas.findRegion("005"));
		imgFocusItems[ITEM_COUNT-1] = new Image(landRewardAtlas.findRegion("006"));
		
		CoordTools.MarginInnerLeftTo(imgBg, imgItems[0], 12);
		CoordTools.MarginInnerTopTo(imgBg, imgItems[0], 30);
		addActor(imgItems[0]);
		// Slot 6 is skipped here and placed on its own near the bottom.
		for (i = 1; i < ITEM_COUNT-1; i++) {
			CoordTools.MarginRightTo(imgItems[i-1], imgItems[i], 5);
			CoordTools.MarginInnerTopTo(imgItems[i-1], imgItems[i], 0);
			// At i = 3 the second row starts: slot 3 returns to the left inset of 12 and is
			// shifted vertically by one slot height plus 10, so the rows are 0 to 2 and 3 to 5.
			if(i%3==0){
				CoordTools.MarginInnerLeftTo(imgBg, imgItems[i], 12);
				CommonUtils.moveBy(imgItems[i], 0, imgItems[i].getHeight()+10);
			}
			addActor(imgItems[i]);
		}
		
		CoordTools.MarginInnerBottomTo(imgBg, imgItems[ITEM_COUNT-1], 50);
		CoordTools.horizontalCenterTo(imgBg, imgItems[ITEM_COUNT -1]);
		addActor(imgItems[ITEM_COUNT-1]);
		for (i = 0; i < ITEM_COUNT; i++) {
			// Each day label is centred on its slot and then pulled to 20 below the slot's top.
			CoordTools.centerTo(imgItems[i], imgDayRewards[i]);
			CoordTools.MarginInnerTopTo(imgItems[i], imgDayRewards[i], 20);
			addActor(imgDayRewards[i]);
		}
		// The group takes no hits itself; only its children, such as the button, receive input.
		setTouchable(Touchable.childrenOnly);
	}

	@Override
	public void initButton() {
		btnGetReward = new SimpleButton(landRewardAtlas.findRegion("002")).setMode(1)
			.setDownImage(landRewardAtlas.findRegion("007")).addListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				// The listener is optional; the sound plays either way.
				if(l!=null)l.onClick(event);
				GSound.playSound("sure.ogg");
			}
		}).create();
		addActor(btnGetReward);
		CoordTools.centerTo(imgBg, btnGetReward);
		// Horizontal centring comes from the background, and vertical placement comes from the
		// bottom cap.
		CoordTools.MarginInnerBottomTo(imgBottom, btnGetReward, 26);
	}

	@Override
	public void initListener() {
	
	}

	@Override
	public void initAction() {
		
	}
	
	public void setBtnListener(BtnClickListener l){
		this.l = l;
	}

}
