/*
 * Builds a stack of rows. Each row is a background image cut from bgAtlas, holding three
 * caller-supplied actors: one inset at the left, one centred and one inset at the right. The
 * element arrays and atlases are set through setters first. create then builds the row images,
 * places every actor, sizes the group to the rows and adds the group to the stage's ui layer. Rows
 * are chained, so each row's position depends on the row before it.
 */
package com.sg.valtetra.gameLogic.ultraman.widget;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;

public class ListView extends Group{

	private int listLength;
	private Actor[] elements1;
	private Actor[] elements2;
	private Actor[] elements3;
	private Image [] items;

	private  TextureAtlas.AtlasRegion bgAtlas;
	private TextureAtlas.AtlasRegion focusAtlas;
	private Image item;
	private Image itemFocus;

	/**
	 * The count is read from elements2, not from the rows that create built.
	 */
	public int getListLength() {
		listLength = elements2.length;
		return listLength;
	}

	public TextureAtlas.AtlasRegion getBgAtlas() {
		return bgAtlas;
	}

	public void setBgAtlas(TextureAtlas.AtlasRegion bgAtlas) {
		this.bgAtlas = bgAtlas;
	}

	public TextureAtlas.AtlasRegion getFocusAtlas() {
		return focusAtlas;
	}

	public void setFocusAtlas(TextureAtlas.AtlasRegion focusAtlas) {
		this.focusAtlas = focusAtlas;
	}

	public Actor[] getElements1() {
		return elements1;
	}

	public void setElements1(Actor[] elements1) {
		this.elements1 = elements1;
	}

	public Actor[] getElements2() {
		return elements2;
	}

	public void setElements2(Actor[] elements2) {
		this.elements2 = elements2;
	}

	public Actor[] getElements3() {
		return elements3;
	}

	public void setElements3(Actor[] elements3) {
		this.elements3 = elements3;
	}

	public Image[] getItems() {
		return items;
	}

	public void setItems(Image[] items) {
		this.items = items;
	}

	public ListView create() {
		if (elements1 == null){
			System.out.println("elements1[] is null");
		}
		if (elements2 == null){
			System.out.println("elements2[] is null");
		}
		if (elements3 == null){
			System.out.println("elements3[] is null");
		}
		if (bgAtlas == null){
			System.out.println("bgAtlas is null");
		}
		if (focusAtlas == null){
			System.out.println("focusAtlas is null");
		}
		// One row is built per entry of elements1. elements2 and elements3 need at least as many
		// entries, since row i reads index i of each array.
		items = new Image[elements1.length];
		for (int i = 0;i<elements1.length;i++){
			System.out.println("i:" + i);
			items[i] = new Image( bgAtlas);
			if (i == 0) {
				// i is 0 here, so the first row sits at the group origin. Each later row is placed
				// against the row before it, with a 5-unit margin.
				items[i].setPosition(0, i * 100);
			} else {
				CoordTools.MarginBottomTo(items[i - 1], items[i], 5);
			}
			CoordTools.MarginInnerLeftTo(items[i], elements1[i], 10);
			CoordTools.MarginInnerTopTo(items[i], elements1[i], 2);//调节行间距离用
			CoordTools.centerTo(items[i],elements2[i]);
			// After centring, the middle element is nudged 3 units down.
			CommonUtils.moveBy(elements2[i],0, -3);//微调用
			CoordTools.MarginInnerRightTo(items[i], elements3[i], 10);
			CoordTools.MarginInnerTopTo(items[i], elements3[i], 2);//调节行间距离用
			addActor(items[i]);
			addActor(elements1[i]);
			addActor(elements2[i]);
			addActor(elements3[i]);
		}
		// Width comes from the first row. Height runs from 0 to the top of the last row: a last
		// row at Y 110 with rows 50 high gives 160.
		this.setWidth(items[0].getWidth());
		this.setHeight(items[elements1.length-1].getY()+items[0].getHeight());
		// The group adds itself to the ui layer, so create also puts the list on stage.
		GStage.addToLayer(GLayer.ui, this);
		return this;
	}
}
