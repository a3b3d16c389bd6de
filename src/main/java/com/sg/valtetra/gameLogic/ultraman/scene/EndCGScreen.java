/*
 * Shows the ending artwork and a continue button that both fade in, then moves on when the button
 * is clicked or any touch is released. init runs initRes, initBackground and initAction in that
 * order because the background needs the loaded atlases and the fades need the created actors.
 * Both exits open RankUpScreen when GMap.isShowRankUpScreen() is true and RankCountScreen
 * otherwise.
 */
package com.sg.valtetra.gameLogic.ultraman.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.scene.mainScene.GMap;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public class EndCGScreen extends GScreen implements UIFrame {

	private Image imgBg;
	private SimpleButton btnContinue;

	private TextureAtlas endCgAtlas;
	private TextureAtlas continueAtlas;

	@Override
	public void init() {
		initRes();
		initBackground();
		initAction();
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Frees every atlas registered with DisposeTools, including both loaded in initRes.
		DisposeTools.disposeAllAtlases();
	}

	@Override
	public void initData() {

	}

	@Override
	public void initRes() {
		endCgAtlas = GAssetsManager.getTextureAtlas("ui/the_end.pack");
		continueAtlas = GAssetsManager.getTextureAtlas("ui/ui_continue.pack");

		// Registering the paths lets dispose free these atlases through
		// DisposeTools.disposeAllAtlases.
		DisposeTools.addAtlasToDisposeWhileEnd("ui/the_end.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_continue.pack");
	}

	@Override
	public void initBackground() {
		imgBg = new Image(endCgAtlas.findRegion("001"));

		btnContinue = new SimpleButton(continueAtlas.findRegion("003"))
				.addListener(new BtnClickListener() {

					@Override
					public void onClick(InputEvent event) {
						if (GMap.isShowRankUpScreen()) {
							EndCGScreen.this.setScreen(new RankUpScreen());
						} else {
							EndCGScreen.this.setScreen(new RankCountScreen());
						}
						super.onClick(event);
					}

				}).create();

		CoordTools.MarginScreenBottom(btnContinue, 20);
		CoordTools.MarginScreenRight(btnContinue, 20);

		GStage.addToLayer(GLayer.bottom, imgBg);
		GStage.addToLayer(GLayer.ui, btnContinue);

		// init actions
		CoordTools.MarginScreenBottom(imgBg, 0);

		// Both actors start fully transparent, so the alpha actions in initAction fade them from 0
		// to 1.
		CommonUtils.setAlpha(imgBg, 0);
		CommonUtils.setAlpha(btnContinue, 0);
	}

	@Override
	public void initFrame() {

	}

	@Override
	public void initButton() {

	}

	@Override
	public void initListener() {

	}

	@Override
	public void initAction() {
		// The background waits 0.3 s and is opaque at 0.8 s; the button waits 0.5 s and is opaque
		// at 1.0 s, so it appears after the art has begun fading in.
		imgBg.addAction(Actions.sequence(Actions.delay(.3f),
				Actions.alpha(1, .5f)));
		btnContinue.addAction(Actions.sequence(Actions.delay(.5f),
				Actions.alpha(1, .5f)));
	}

	@Override
	public boolean gTouchDown(int screenX, int screenY, int pointer, int button) {
		// Returning true reports every touch-down as handled.
		return true;
	}

	@Override
	public void gTouchUp(int screenX, int screenY, int pointer, int button) {
		System.out.println("touch");

		// A release anywhere on screen, even during the fade-in, takes the same branch as the
		// continue button, so pressing the button is not required to leave.
		if (GMap.isShowRankUpScreen()) {
			setScreen(new RankUpScreen());
		} else {
			setScreen(new RankCountScreen());
		}
		super.gTouchUp(screenX, screenY, pointer, button);
	}
}
