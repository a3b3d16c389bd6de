/*
 * Shows a background image with three numbers drawn over it from one digit atlas. The constructor
 * adds the background and sizes the group to it. Each setNumN call replaces that number's sprite
 * and places it at a fixed inset inside the background. The second number is placed below the
 * first and the third below the second, so setNum1, setNum2 and setNum3 must first be called in
 * that order.
 */
package com.sg.valtetra.gameLogic.ultraman.widget;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.core.exSprite.GNumSprite;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;

public class CountBoard extends Group {
	private Image imgBg;
	private TextureAtlas.AtlasRegion imgNumsAtlas;
	private GNumSprite imgTxt1;
	private GNumSprite imgTxt2;
	private GNumSprite imgTxt3;
	private int num1;
	private int num2;
	private int num3;

	public CountBoard setPositionByCenter(float x, float y) {
		CoordTools.setPositionByCenter(this, x, y);
		return this;
	}

	public TextureAtlas.AtlasRegion getImgNumsAtlas() {
		return imgNumsAtlas;
	}

	public void setImgNumsAtlas(TextureAtlas.AtlasRegion imgNumsAtlas) {
		this.imgNumsAtlas = imgNumsAtlas;
	}

	public Image getImgBg() {
		return imgBg;
	}

	public CountBoard setImgBg(Image imgBg) {
		this.imgBg = imgBg;
		return this;
	}

	public int getNum1() {
		return num1;
	}

	/**
	 * Each call builds a new sprite from imgNumsAtlas in place of the old one. The atlas must
	 * already be set.
	 */
	public CountBoard setNum1(int num1) {
		this.num1 = num1;
		// The old sprite is removed before a new one is built, so the group holds one sprite per
		// number however often the value changes.
		removeActor(imgTxt1);
		imgTxt1 = new GNumSprite(imgNumsAtlas, num1, 0);
		imgTxt1.setScaleX(0.85f);
		CoordTools.MarginInnerLeftTo(imgBg, imgTxt1, 210);
		CoordTools.MarginInnerTopTo(imgBg, imgTxt1, 44);
		addActor(imgTxt1);
		return this;
	}

	public int getNum2() {
		return num2;
	}

	public CountBoard setNum2(int num2) {
		this.num2 = num2;
		removeActor(imgTxt2);
		imgTxt2 = new GNumSprite(imgNumsAtlas, num2, -1);
		imgTxt2.setScaleX(0.85f);
		CoordTools.MarginInnerLeftTo(imgBg, imgTxt2, 205);
		// The vertical position is taken from imgTxt1, so setNum1 must already have run. A later
		// setNum1 call does not move this sprite.
		CoordTools.MarginInnerTopTo(imgTxt1, imgTxt2, 35);
		addActor(imgTxt2);
		return this;
	}

	public int getNum3() {
		return num3;
	}

	public CountBoard setNum3(int num3) {
		this.num3 = num3;
		removeActor(imgTxt3);
		imgTxt3 = new GNumSprite(imgNumsAtlas, num3, 0);
		imgTxt3.setScaleX(0.85f);
		CoordTools.MarginInnerLeftTo(imgBg, imgTxt3, 198);
		// The vertical position is taken from imgTxt2, so setNum2 must run first.
		CoordTools.MarginInnerTopTo(imgTxt2, imgTxt3, 35);
		addActor(imgTxt3);
		return this;
	}

	public CountBoard(Image img, TextureAtlas.AtlasRegion imgAtlas) {
		imgBg = img;
		imgNumsAtlas = imgAtlas;
		this.setBounds(0, 0, imgBg.getWidth(), imgBg.getHeight());
		addActor(imgBg);
		this.setBounds(0, 0, imgBg.getWidth(), imgBg.getHeight());
	}

	/**
	 * Only logs the background's position. No layout or sizing happens here.
	 */
	public CountBoard create() {
		System.out.println(imgBg.getX()+","+imgBg.getY());
		return this;
	}

}
