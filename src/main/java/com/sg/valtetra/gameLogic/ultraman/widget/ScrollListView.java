/*
 * A clipped, scrollable list of reward rows. Each row has a background, two title actors, a reward
 * text, a claim button, a claimed marker and a looping particle. Scrolling moves only row 0.
 * setItemPosition then re-lays every other actor from row 0's Y, so that Y is the scroll offset.
 * Dragging shifts it directly, a fling starts a decaying inertia action, and an overscroll is
 * tweened back into range. The viewport height used by these bound checks is set through
 * setShowItemNum.
 */
package com.sg.valtetra.gameLogic.ultraman.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GClipGroup;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;

public class ScrollListView extends GClipGroup {

	private Image[] imgBgs;
	private SimpleButton[] imgBtnGets;// 领取按钮
	private Actor[] imgTitle1s;
	private Actor[] imgTitle2s;
	private Image[] imgHasGets;// 已领取标志
	private Actor[] giftInfos;// 奖励图标与数字
	private GParticleSprite[] pBtns;// 粒子
	private float padding = 2;
	/**
	 * Holds the last fling velocity. It also chooses which bound outBoundReturn checks.
	 */
	private float vY;// 滚动条速度Y分量

	public ScrollListView(Image[] imgBgs, SimpleButton[] imgBtnGets, Actor[] imgTitle1s, Actor[] imgTitle2s,
			Image[] imgHasGets) {
		this.imgBgs = imgBgs;
		this.imgBtnGets = imgBtnGets;
		this.imgTitle1s = imgTitle1s;
		this.imgTitle2s = imgTitle2s;
		this.imgHasGets = imgHasGets;
		// The array is sized by the title count but filled by the achievement data count, so the
		// data must not have more entries than there are titles.
		giftInfos = new Actor[imgTitle1s.length];
		for (int i = 0; i < GAchieveData.getDataLength(); i++) {
			giftInfos[i] = GUITools.getText("(" + GAchieveData.getData(i).getAwardInfo() + ")", Color.ORANGE, 0.6f);
		}
		pBtns = new GParticleSprite[imgBgs.length];
		for (int i = 0; i < imgBgs.length; i++) {
			// One looping particle per row, created at the origin and moved next to its button by
			// setItemPosition.
			pBtns[i] = GScene.getParticleSystem("ui_chengjiuLing").create(0, 0);
			pBtns[i].setLoop(true);
		}

		init();
	}

	public Image[] getImgBgs() {
		return imgBgs;
	}

	public void setImgBgs(Image[] imgBgs) {
		this.imgBgs = imgBgs;
	}

	public SimpleButton[] getImgBtnGets() {
		return imgBtnGets;
	}

	public void setImgBtnGets(SimpleButton[] imgBtnGets) {
		this.imgBtnGets = imgBtnGets;
	}

	public Actor[] getImgTitle1s() {
		return imgTitle1s;
	}

	public void setImgTitle1s(Actor[] imgTitle1s) {
		this.imgTitle1s = imgTitle1s;
	}

	public Actor[] getImgTitle2s() {
		return imgTitle2s;
	}

	public void setImgTitle2s(Actor[] imgTitle2s) {
		this.imgTitle2s = imgTitle2s;
	}

	public void setShowItemNum(int num) {

		// Viewport height is num rows plus their padding: 3 rows 100 high give 3 × 102 = 306.
		setHeight(num * (imgBgs[0].getHeight() + padding));
	}

	private float getItemsHeight() {
		return (imgBgs[0].getHeight() + padding) * imgBgs.length;
	}

	private float getItemY() {
		return imgBgs[0].getY();
	}

	private void init() {
		setWidth(imgBgs[0].getWidth());
		for (int i = 0; i < imgBgs.length; i++) {
			addActor(imgBgs[i]);
			addActor(imgTitle1s[i]);
			addActor(imgTitle2s[i]);
			addActor(giftInfos[i]);
			addActor(imgBtnGets[i]);
			addActor(imgHasGets[i]);
			addActor(pBtns[i]);
			// The particle copies its button's visibility only at this moment.
			pBtns[i].setVisible(imgBtnGets[i].isVisible());
		}
		setItemPosition(0);
		setListener();
	}

	/**
	 * y is where row 0 goes. Every later row is chained to the previous one with padding. Each
	 * row's other actors are placed from its background or its first title.
	 */
	private void setItemPosition(float y) {
		for (int i = 0; i < imgBgs.length; i++) {
			if (i == 0) {
				imgBgs[i].setPosition(0, y);
			} else {
				CoordTools.MarginBottomTo(imgBgs[i - 1], imgBgs[i], padding);
			}
			CoordTools.MarginInnerLeftTo(imgBgs[i], imgTitle1s[i], 90);
			CoordTools.MarginInnerTopTo(imgBgs[i], imgTitle1s[i], 45);
			CoordTools.MarginRightTo(imgTitle1s[i], giftInfos[i], 5);
			CoordTools.MarginInnerTopTo(imgTitle1s[i], giftInfos[i], 4);
			CoordTools.MarginInnerLeftTo(imgBgs[i], imgTitle2s[i], 90);
			CoordTools.MarginTopTo(imgTitle1s[i], imgTitle2s[i], 10);
			CoordTools.MarginInnerRightTo(imgBgs[i], imgBtnGets[i], 10);
			CoordTools.MarginInnerTopTo(imgBgs[i], imgBtnGets[i], 17);
			CoordTools.MarginInnerRightTo(imgBgs[i], imgHasGets[i], 30);
			CoordTools.MarginInnerTopTo(imgBgs[i], imgHasGets[i], 12);
			// 适应不同尺寸
			CoordTools.setParticleToCenter(imgBtnGets[i], pBtns[i], 0, -2);
		}
	}

	public GParticleSprite[] getpBtns() {
		return pBtns;
	}

	public void setpBtns(GParticleSprite[] pBtns) {
		this.pBtns = pBtns;
	}

	private void outBoundReturn() {
		// Content is pushed too far one way when the last row's top is below the viewport height.
		// Row 0 is then tweened to -itemsHeight + height: 10 rows of 102 in a 306 view give -714.
		if (vY < 0 && imgBgs[imgBgs.length - 1].getY() + imgBgs[imgBgs.length - 1].getHeight() < getHeight()) {
			// The companion action returns false on every frame, so it keeps re-laying the rows
			// from row 0's current Y while moveTo animates row 0.
			imgBgs[0].addAction(Actions.parallel(Actions.moveTo(0, -getItemsHeight() + getHeight(), 0.5f), new Action() {

				@Override
				public boolean act(float delta) {
					setItemPosition(imgBgs[0].getY());
					return false;
				}
			}));
		}
		// In the opposite case, a row 0 above 0 is tweened back to 0.
		if (vY > 0 && imgBgs[0].getY() > 0) {
			imgBgs[0].addAction(Actions.parallel(Actions.moveTo(0, 0, 0.5f), new Action() {

				@Override
				public boolean act(float delta) {
					setItemPosition(imgBgs[0].getY());
					return false;
				}
			}));
		}
	}

	private void setListener() {
		addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// The snap-back direction comes from vY as last set by a fling.
				outBoundReturn();
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void fling(InputEvent event, float velocityX, float velocityY, int button) {

				vY = velocityY;
				// 实现滚动条的惯性移动

				addAction(new Action() {

					@Override
					public boolean act(float delta) {
						// Each frame moves by vY/50, then decays vY by 20 towards zero. From 1000
						// it moves 20, then 19.6, and stops after 49 frames with vY at 20.
						setItemPosition(getItemY() + vY / 50);
						if (vY > 0) {
							vY -= 20;
						} else {
							vY += 20;
						}
						if (vY < 21 && vY > -21) {
							// Returning true ends the inertia. Reaching a bound hands over to
							// outBoundReturn, and that also ends it.
							return true;
						} else if (vY > 0 && imgBgs[0].getY() > 0) {
							outBoundReturn();
						} else if (vY < 0
								&& imgBgs[imgBgs.length - 1].getY() + imgBgs[imgBgs.length - 1].getHeight() < getHeight()) {
							outBoundReturn();
						} else {

							return false;
						}
						return true;

					}
				});
				super.fling(event, velocityX, velocityY, button);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				// A drag moves the rows by exactly the finger's deltaY.
				setItemPosition(getItemY() + deltaY);
				super.pan(event, x, y, deltaX, deltaY);
			}

		});
	}

	public Image[] getImgHasGets() {
		return imgHasGets;
	}

	public void setImgHasGets(Image[] imgHasGets) {
		this.imgHasGets = imgHasGets;
	}
}
