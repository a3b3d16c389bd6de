/*
 * Lays out a frame, a title and two buttons, optionally over a screen-sized shade of 80% black.
 * The constructor only stores the actors. create does all placement and adds them, so setters only
 * matter when they are called before create.
 */
package com.sg.valtetra.gameLogic.ultraman.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;

public class SimpleDialog extends Group {
	private boolean hasBackground = true;
	private Image imgTitle;
	private Image imgFrame;
	private SimpleButton btn1, btn2;

	public SimpleDialog( Image imgTitle, Image imgFrame, SimpleButton btn1, SimpleButton btn2) {
		this.imgTitle = imgTitle;
		this.imgFrame = imgFrame;
		this.btn1 = btn1;
		this.btn2 = btn2;
	}

	public Image getImgTitle() {
		return imgTitle;
	}

	public SimpleDialog setImgTitle(Image imgTitle) {
		this.imgTitle = imgTitle;
		return this;
	}

	public boolean isHasBackground() {
		return hasBackground;
	}

	public SimpleDialog setHasBackground(boolean hasBackground) {
		this.hasBackground = hasBackground;
		return this;
	}

	public Image getImgFrame() {
		return imgFrame;
	}

	public SimpleDialog setImgFrame(Image imgFrame) {
		this.imgFrame = imgFrame;
		return this;
	}

	public SimpleButton getBtn1() {
		return btn1;
	}

	public SimpleDialog setBtn1(SimpleButton btn1) {
		this.btn1 = btn1;
		return this;
	}

	public SimpleButton getBtn2() {
		return btn2;
	}

	public SimpleDialog setBtn2(SimpleButton btn2) {
		this.btn2 = btn2;
		return this;
	}

	/**
	 * Detaches the dialog from its parent.
	 */
	public SimpleDialog destroy() {
		if (this != null) {
			remove();
		}
		return this;
	}

	public SimpleDialog create() {
		GShapeSprite bg = new GShapeSprite();
		// Without hasBackground the shape is still added, but no rectangle is created on it.
		if (hasBackground) {
			bg.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			bg.setColor(0f, 0f, 0f, 0.8f);
		}

		CoordTools.center(imgFrame);
		CoordTools.horizontalCenterTo(imgFrame, imgTitle);
		CoordTools.MarginInnerTopTo(imgFrame, imgTitle, 60);
		// MarginInnerBottomTo's result is passed on for horizontal placement. btn1 goes to the
		// frame's lower left, 30 up and 50 in, and btn2 mirrors it on the right.
		CoordTools.MarginInnerLeftTo(imgFrame, CoordTools.MarginInnerBottomTo(imgFrame, btn1, 30), 50);
		CoordTools.MarginInnerRightTo(imgFrame, CoordTools.MarginInnerBottomTo(imgFrame, btn2, 30), 50);

		// Actors are added back to front: shade, then frame, then title and buttons on top.
		addActor(bg);
		addActor(imgFrame);
		addActor(imgTitle);
		addActor(btn1);
		addActor(btn2);
		return this;
	}

}
