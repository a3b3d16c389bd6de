package com.sg.valtetra.gameLogic.ultraman.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.GMainScene;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;

/**
 * Start-up loading screen: one loading step per frame behind the loading particles, then the main
 * menu. initLoadingGroup is the loading overlay that starts a level.
 */
public class LoadScreen extends GScreen {
	/** True while this screen or a level's loading overlay is up; GMain ignores back then. */
	public static boolean isShow = false;
	private int step = 0;

	/**
	 * Covers from with the loading overlay, loads the level's boss (story rank for type 2, boss
	 * rank for type 1) and starts the level.
	 */
	public static void initLoadingGroup(final int type, final GScreen from) {
		isShow = true;
		Group group = new Group();
		group.addActor(CommonUtils.createMask(1.0f));
		addLoadingParticles(group);
		// The short delay lets the overlay show before the blocking load.
		group.addAction(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {
			@Override
			public void run() {
				int rank = type == 1 ? GPlayData.getBossRank() : GPlayData.getRank();
				GData.loadAnimation(GData.bossAnimation[rank - 1]);
				GAssetsManager.finishLoading();
				from.setScreen(new GMainScene());
				isShow = false;
			}
		})));
		GStage.addToLayer(GLayer.top, group);
	}

	private static void addLoadingParticles(Group group) {
		for (int i = 1; i <= 3; i++) {
			GParticleSystem ps = GScene.getParticleSystem("zairu" + i);
			ps.setLoop(true);
			ps.create(group, GMain.GAME_WIDTH / 2, GMain.GAME_HEIGHT / 2);
		}
	}

	@Override
	public void show() {
		isShow = true;
		super.show();
	}

	@Override
	public void hide() {
		isShow = false;
		super.hide();
	}

	@Override
	public void init() {
		MainMenuScreen.publicAtlas = GAssetsManager.getTextureAtlas("ui/public.pack");
		GScene.initLoadingParticle();
		GAssetsManager.finishLoading();
		GStage.addToLayer(GLayer.bottom,
				new Image(GAssetsManager.getTextureAtlas("ui/ui_nightSkyBg.pack").findRegion("002")));
		addLoadingParticles(GStage.getLayer(GLayer.ui));
	}

	/**
	 * Frame 0 only shows the screen. Data before the record (the record fills the loaded tables),
	 * particles and animations before the roles that use them, publicAtlas before the groups.
	 */
	@Override
	public void run() {
		switch (step++) {
		case 1:
			GData.loadDB();
			break;
		case 2:
			GRecord.readRecord(0, null);
			GPlayData.updatePlayData();
			GSound.setMusicSilence(GPlayData.getIsSilence());
			GSound.setSoundSilence(GPlayData.getIsSilence());
			break;
		case 3:
			GScene.loadParticles();
			GData.loadAnimation(GData.animation);
			GAssetsManager.finishLoading();
			break;
		case 4:
			GScene.initParticles();
			GScene.createRoles();
			break;
		case 5:
			GUITools.initAchGroup();
			GUITools.initPublicImage();
			setScreen(new MainMenuScreen());
			break;
		}
	}

	@Override
	public void dispose() {
	}

}
