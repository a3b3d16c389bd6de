package com.sg.valtetra.gameLogic.ultraman.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;

/**
 * Opening screen: the game cover over the night sky, then the start-up LoadScreen after a few
 * seconds or a tap. Its statics are switches the pay popups read; nothing here loads at class
 * load (MainActivity sets isShow on the UI thread before GL).
 */
public class OpenScreen extends GScreen {
	/** Whether the splash goes through this screen (off for some channels). */
	public static boolean isShow = true;
	/** Buy/cancel button layout of the pay popups and shop: 0, 1 (the "b" images) or other. */
	public static int button = 0;
	/** 0 shows the price as an image, 2 as a text label. */
	public static int price = 0;
	/** Text price colour: 0 grey, 1 yellow, 2 faint white. */
	public static int priceColor = 0;
	/** Adds a buying tick button at the popup's top right. */
	public static boolean addgetRightTop = false;
	/** A tap anywhere on the popup buys. */
	public static boolean hitAnyWhere = false;
	/** The popup's cancel button appears after a countdown. */
	public static boolean delay = false;

	private float time = 0;

	@Override
	public void init() {
		GStage.addToLayer(GLayer.bottom,
				new Image(GAssetsManager.getTextureAtlas("ui/ui_nightSkyBg.pack").findRegion("002")));
		Image title = new Image(GAssetsManager.getTextureAtlas("ui/mainmenu.pack").findRegion("title"));
		CoordTools.center(title);
		CommonUtils.setAlpha(title, 0);
		title.addAction(Actions.alpha(1, 1f));
		GStage.addToLayer(GLayer.ui, title);
	}

	@Override
	public void run() {
		time += GStage.getDelta();
		if (time >= 3f) {
			setScreen(new LoadScreen());
		}
	}

	@Override
	public boolean gTouchDown(int screenX, int screenY, int pointer, int button) {
		return true;
	}

	@Override
	public void gTouchUp(int screenX, int screenY, int pointer, int button) {
		setScreen(new LoadScreen());
	}

	@Override
	public void dispose() {
	}

}
