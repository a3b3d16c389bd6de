/*
 * Shows a full-screen image from its own atlas on the ui layer. After two seconds it picks the
 * opening screen when OpenScreen.isShow is set, and otherwise the loading screen. The atlas is
 * unloaded when the screen is left.
 */
package com.sg.valtetra.core.util;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.GMain;
import com.sg.valtetra.gameLogic.ultraman.scene.LoadScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.OpenScreen;

/** The first screen: the health-gaming advisory for a moment, then the opening or the loading screen. */
public class CpScreenmyzhonggao extends GScreen {
	private static final String ATLAS = "ui/ui_zhonggao.pack";
	private static final float SHOW_TIME = 2f;
	private float time;

	@Override
	public void init() {
		Image image = new Image(GAssetsManager.getTextureAtlas(ATLAS).findRegion("zhonggao"));
		image.setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		GStage.addToLayer(GLayer.ui, image);
	}

	@Override
	public void run() {
		// Summed from the stage's frame delta, the same time the actors advance by.
		time += GStage.getDelta();
		if (time >= SHOW_TIME) {
			setScreen(OpenScreen.isShow ? new OpenScreen() : new LoadScreen());
		}
	}

	@Override
	public void dispose() {
		GAssetsManager.unloadTextureAtlas(ATLAS);
	}
}
