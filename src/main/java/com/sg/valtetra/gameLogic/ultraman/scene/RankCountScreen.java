/*
 * Builds the result screen through the UIFrame steps, called from init in a fixed order. Resources
 * load first, then the background, the count board, the buttons placed against the board, their
 * listeners, and last the fade-ins and particles, so each step uses actors an earlier step
 * created. The board and buttons are fields shared by these steps and the tutorial. Each button
 * opens another screen, and only the menu button also drops this screen from the back stack before
 * it fades out.
 */
package com.sg.valtetra.gameLogic.ultraman.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GStrRes;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.group.TeachGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.ActionTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.CountBoard;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

/**
 * Result screen after a level: kills, crystals and score, then on to strengthen, the world
 * ranking, the next level (rank select) or the main menu. It only shows and leads on; the level's
 * progress is recorded before it opens, so returning here from those screens changes nothing.
 */
public class RankCountScreen extends CommonScreen implements UIFrame {
	/** 7 shows the "strengthen opened" tutorial on the strengthen button once. */
	public static int teachId = -1;
	/**
	 * Holds the board and the strengthen and rank buttons. It is loaded in initRes, so initFrame
	 * and initButton must run after that.
	 */
	private TextureAtlas countAtlas;
	/**
	 * Anchors the buttons' vertical placement and a particle, so initFrame must run before
	 * initButton and initAction.
	 */
	private CountBoard board;
	private SimpleButton btnStrength, btnRank, btnContinue, btnMenu;

	@Override
	public void init() {
		// Pushes this screen onto the back stack before any actor exists. CommonScreen.init does
		// the push.
		super.init();
		initData();
		initRes();
		initBackground();
		initFrame();
		initButton();
		initListener();
		initAction();
		GUITools.addAchtolayer();
		// Runs only while teachId is 7 and GPlayData has no record of that tutorial. Its touch
		// handler saves the record and resets teachId, so it shows once.
		if (teachId == 7 && !GPlayData.getIsTeached(teachId)) {
			teach();
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void initRes() {
		countAtlas = GAssetsManager.getTextureAtlas("ui/ui_count.pack");
		// Both atlases are queued here and released together in dispose. The achievement atlas is
		// loaded later, in initFrame, for the board's digits.
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_count.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_achievement.pack");
	}

	@Override
	public void initBackground() {
		// Starts the menu track only when GSound does not already report it as the current music.
		if (GSound.getCurMusic() == null || GSound.getCurMusic() != "bgm_menu.mp3") {
			GSound.initMusic("bgm_menu.mp3");
			GSound.playMusic();
		}
		GStage.addToLayer(GLayer.bottom,
				new Image(GAssetsManager.getTextureAtlas("ui/ui_nightSkyBg.pack").findRegion("002")));
	}

	@Override
	public void initFrame() {
		// The same digits and the same three totals as the achievement screen's header.
		board = new CountBoard(new Image(countAtlas.findRegion("board")),
				GAssetsManager.getTextureAtlas("ui/ui_achievement.pack").findRegion("06"))
				.setNum1(GPlayData.getKillNum()).setNum2(GPlayData.getCrystal()).setNum3(GPlayData.getScore())
				.create();
		CoordTools.horizontalCenter(board);
		CoordTools.MarginScreenTop(board, 120);
		GStage.addToLayer(GLayer.ui, board);
	}

	@Override
	public void initButton() {
		btnStrength = new SimpleButton(countAtlas.findRegion("strength")).create();
		btnRank = new SimpleButton(countAtlas.findRegion("rank")).create();
		btnContinue = new SimpleButton(GAssetsManager.getTextureAtlas("ui/ui_continue.pack").findRegion("003"))
				.create();
		TextureAtlas frameAtlas = GAssetsManager.getTextureAtlas("ui/ui_frame.pack");
		btnMenu = new SimpleButton(frameAtlas.findRegion("014")).setMode(1).setDownImage(frameAtlas.findRegion("016"))
				.create();

		// Each button's place is taken from an actor already placed: strengthen and rank are 40
		// from the board at the two screen edges, and continue is 40 from strengthen. So the board
		// must be positioned first.
		CoordTools.MarginScreenLeft(btnStrength, 40);
		CoordTools.MarginBottomTo(board, btnStrength, 40);
		CoordTools.MarginScreenRight(btnRank, 40);
		CoordTools.MarginBottomTo(board, btnRank, 40);
		CoordTools.horizontalCenter(btnContinue);
		CoordTools.MarginBottomTo(btnStrength, btnContinue, 40);
		CoordTools.MarginScreenLeft(btnMenu, 10);
		CoordTools.MarginScreenBottom(btnMenu, 10);

		Actor[] all = { btnStrength, btnRank, btnContinue, btnMenu };
		for (Actor a : all) {
			GStage.addToLayer(GLayer.ui, a);
		}
	}

	@Override
	public void initListener() {
		btnStrength.setListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				// StrengthScreen.screen is a static that is set before the new screen is built.
				// The tutorial path sets the same value.
				StrengthScreen.screen = 1;
				setScreen(new StrengthScreen());
			}
		});
		btnRank.setListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				// This static is set before construction, so it is in place when the ranking
				// screen starts.
				WorldRankList.isEvaluation = true;
				setScreen(new WorldRankList());
			}
		});
		btnContinue.setListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				setScreen(new RankSelectScreen());
			}
		});
		btnMenu.setListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("back.ogg");
				// Only the menu path removes this screen's class from the back stack, so BACK from
				// the menu cannot come back here. The screen changes when the mask fade ends.
				removeFromStack();
				setScreen(new MainMenuScreen(), ActionTools.changeScreenAnim1());
			}
		});
	}

	@Override
	public void initAction() {
		// Particles loop on the board and three buttons. btnMenu gets none but still fades in
		// below.
		CommonUtils.loopParticleOn("ui_tongjiPingmu", board);
		CommonUtils.loopParticleOn("ui_tongjiQianghua", btnStrength);
		CommonUtils.loopParticleOn("ui_shijiepaiming", btnRank);
		CommonUtils.loopParticleOn("ui_tongjiJixu", btnContinue);
		Actor[] all = { board, btnStrength, btnRank, btnContinue, btnMenu };
		for (Actor a : all) {
			// Each actor starts transparent, keeps its tint, and reaches full alpha after half a
			// second.
			CommonUtils.setAlpha(a, 0);
			a.addAction(Actions.alpha(1, 0.5f));
		}
	}

	/** Points at the strengthen button; touching it opens StrengthScreen's own tutorial (8). */
	private void teach() {
		// The looping pointer particle is created at the origin and passed to setTouchArea with
		// the strengthen button's centre.
		GParticleSprite sprite = GScene.getParticleSystem("jiaoxue1").create(0, 0);
		sprite.setLoop(true);
		TeachGroup.toTop(btnStrength);
		new TeachGroup(new String[] { GStrRes.teach2.get() }, true).setTouchListener(new TeachGroup.TouchListener() {
			@Override
			public void touch() {
				GSound.playSound("sure.ogg");
				// Saves the tutorial as done and clears teachId before leaving, so a later result
				// screen skips it. It then hands StrengthScreen its own tutorial id.
				GPlayData.setIsTeached(teachId, true);
				teachId = -1;
				StrengthScreen.teachId = 8;
				StrengthScreen.screen = 1;
				setScreen(new StrengthScreen());
			}

			@Override
			public void remove() {
			}
		}).setTouchArea(sprite, CoordTools.getActorCenterX(btnStrength), CoordTools.getActorCenterY(btnStrength))
				.setGroup(GLayer.ui);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Releases every atlas queued with DisposeTools, including the count and achievement
		// atlases queued in initRes.
		DisposeTools.disposeAllAtlases();
	}

}
