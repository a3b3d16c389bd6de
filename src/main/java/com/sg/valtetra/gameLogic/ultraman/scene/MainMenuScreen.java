/*
 * Builds the main menu and sends each button to the next screen or to a popup. init runs the
 * CommonScreen steps in a fixed order: the menu atlas is loaded in initRes before initFrame and
 * initButton read regions from it, and the fade list is complete before initAction walks it.
 * publicAtlas must already hold ui/public.pack, which LoadScreen assigns, because the shop button
 * reads a region from it. All menu popups share one static mask: openers call setMask(true), and
 * each popup or its listener clears it. On the first menu entry of a run the notice opens, and
 * closing it opens the daily login reward; the redeem path starts on the Android UI thread and is
 * posted back to the render thread.
 */
package com.sg.valtetra.gameLogic.ultraman.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.core.animation.GSimpleAnimation;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GStrRes;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.mainScene.GMap;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.group.AboutGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.group.BroadcastGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.group.CGGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.group.LandRewardGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.group.ShopGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.group.TipGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.LandTimeUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

import java.util.ArrayList;

/**
 * Main menu, the root of the back stack. The static fields load nothing: MainActivity touches this
 * class on the Android UI thread before GL exists, and LoadScreen assigns publicAtlas.
 */
public class MainMenuScreen extends CommonScreen implements UIFrame {
	public static String version = "1.0.0";
	public static TextureAtlas publicAtlas;
	/**
	 * Assigned in init, so it refers to the newest menu instance.
	 */
	public static MainMenuScreen me;
	/** Set until the first notice of this run is closed; that close opens the login reward. */
	public static boolean first = true;
	/** When set, closing the notice opens the customer-service tip. */
	public static boolean isTankefu = false;
	/**
	 * Each setTipGroup call replaces this with a new TipGroup.
	 */
	public static TipGroup tipScreen;
	/**
	 * Created in init and set to null in dispose.
	 */
	private static GShapeSprite mask;

	private TextureAtlas menuAtlas;
	private Image imgBase;
	private SimpleButton btnStart, btnRank;
	private GSimpleAnimation kefu;
	/** Every button and decoration that fades in on entry. */
	private ArrayList<Actor> fades = new ArrayList<Actor>();

	/** Mask behind menu popups; the popups clear it when they close. */
	public static void setMask(boolean b) {
		// The null check makes setMask do nothing when no menu has been built or after dispose, so
		// a popup that closes then does not fail.
		if (mask != null) {
			mask.setVisible(b);
		}
	}

	public static void setTipGroup() {
		tipScreen = new TipGroup();
		GStage.addToLayer(GLayer.top, tipScreen);
		// The tip sits on the top layer, and the mask is shown behind it until the tip clears it.
		setMask(true);
	}

	/**
	 * Redeem code entered in MainActivity's dialog, which calls this on the Android UI thread. Any
	 * non-empty code gives the redeem pack once (bomb, shield and 4888 crystals).
	 */
	public static void getActive(final String code) {
		// The caller is on the Android UI thread, so the grant, the save and the toast run on the
		// render thread, where GPlayData and the stage are used.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (code == null || code.length() == 0) {
					GUITools.addToast("激活码错误");
				} else if (GPlayData.isGetLB()) {
					GUITools.addToast("已经领取过了");
				} else {
					GPlayData.setBomb(GPlayData.getBomb() + 1);
					GPlayData.setShield(GPlayData.getShield() + 1);
					GPlayData.addCrystal(4888);
					// The flag is set before writeRecord, so the saved record holds the items and
					// the flag together.
					GPlayData.setGetLB(true);
					GRecord.writeRecord(0, null);
					GUITools.addToast(GStrRes.get.get() + GStrRes.bomb1.get() + "," + GStrRes.shield1.get() + ","
							+ GStrRes.crystal.get() + "4888");
				}
			}
		});
	}

	/** Daily login reward: shown once a day, the streak day picks LAND_GIFT_1..7. */
	public void setLandBoard() {
		int day = LandTimeUtils.getNumContinuousLand();
		// A streak of zero or less means no reward today; no popup opens and the mask stays as it
		// is.
		if (day <= 0) {
			return;
		}
		final LandRewardGroup land = new LandRewardGroup();
		land.setDayNum(day);
		land.setBtnListener(new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				// LAND_GIFT_1..7 are the first seven GiftIDs; getGift also saves them.
				GiftID gift = GiftID.values()[land.getDayNum() - 1];
				GiftUtils.getGift(gift);
				GUITools.addToast(GiftUtils.getGiftInfo(gift));
				land.remove();
				// The reward popup shows the mask in setLandBoard, so its only button clears it
				// here.
				setMask(false);
			}
		});
		GStage.addToLayer(GLayer.top, land);
		setMask(true);
	}

	@Override
	public void init() {
		super.init();
		me = this;
		initData();
		initRes();
		initBackground();
		initFrame();
		initButton();
		initListener();
		initAction();
		GUITools.addAchtolayer();
		// The mask is created after the buttons, starts hidden and is shown only while a popup is
		// open.
		mask = CommonUtils.createMask(0.8f);
		mask.setVisible(false);
		GStage.addToLayer(GLayer.ui, mask);
		// first is static, so only the first menu entry of a run shows the notice, and returning
		// to the menu later skips it.
		if (first) {
			GStage.addToLayer(GLayer.top, new BroadcastGroup() {
				@Override
				public void dismiss() { // BACK too: closing the notice opens the login reward
					super.dismiss();
					// first is cleared before setLandBoard, so a second dismiss of this notice
					// cannot open another reward popup.
					if (first) {
						first = false;
						setLandBoard();
					}
				}
			});
			setMask(true);
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void initRes() {
		menuAtlas = GAssetsManager.getTextureAtlas("ui/mainmenu.pack");
		// Registers the atlas so that disposeAllAtlases in dispose frees it when the menu ends.
		DisposeTools.addAtlasToDisposeWhileEnd("ui/mainmenu.pack");
	}

	@Override
	public void initBackground() {
		// The menu track is started only when another track, or none, is current, so coming back
		// to the menu does not restart bgm_menu.mp3.
		if (GSound.getCurMusic() == null || GSound.getCurMusic() != "bgm_menu.mp3") {
			GSound.initMusic("bgm_menu.mp3");
			GSound.playMusic();
		}
		GStage.addToLayer(GLayer.bottom,
				new Image(GAssetsManager.getTextureAtlas("ui/ui_nightSkyBg.pack").findRegion("002")));
	}

	@Override
	public void initFrame() {
		Image title = new Image(menuAtlas.findRegion("title"));
		CoordTools.horizontalCenter(title);
		CoordTools.MarginScreenTop(title, 100);
		GStage.addToLayer(GLayer.ui, title);
		fades.add(title);

		// The base image is not in fades, so it shows at full alpha at once; the bottom row of
		// buttons is placed over it.
		imgBase = new Image(menuAtlas.findRegion("009"));
		CoordTools.setInnerScreenBottom(imgBase);
		CoordTools.horizontalCenter(imgBase);
		GStage.addToLayer(GLayer.ui, imgBase);

		kefu = new GSimpleAnimation("kefu", "g_0");
		CoordTools.MarginScreenLeft(kefu, 10);
		CoordTools.MarginScreenTop(kefu, 90);
		GStage.addToLayer(GLayer.ui, kefu);
		fades.add(kefu);
	}

	/** Adds a button to the ui layer, hidden until initAction fades it in. */
	private SimpleButton addButton(TextureAtlas.AtlasRegion region, BtnClickListener l) {
		// create is called after setListener, so the listener is already in place when the button
		// is built.
		SimpleButton btn = new SimpleButton(region).setListener(l).create();
		GStage.addToLayer(GLayer.ui, btn);
		fades.add(btn);
		return btn;
	}

	@Override
	public void initButton() {
		// Centre column: story, boss challenge, strengthen, achievements, leaderboard.
		btnStart = addButton(menuAtlas.findRegion("start"), new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				// Mode 0 is set on both paths, so the level that GMap loads later is the story
				// rank.
				GMap.setGameMode(0);
				// First run: the intro CG, then YHActiveScreen's tutorial, then role select.
				if (!GPlayData.getIsTeached(1)) {
					new CGGroup();
				} else {
					setScreen(new RoleSelectScreen());
				}
			}
		});
		SimpleButton btnBoss = addButton(menuAtlas.findRegion("boss"), new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				// Opens once the first story boss is beaten.
				if (GPlayData.getRank() < 2 && GPlayData.getTimes() <= 0) {
					GUITools.addToast(GStrRes.rank1.get());
				} else {
					GMap.setGameMode(1);
					setScreen(new RankSelectScreen());
				}
			}
		});
		SimpleButton btnStrength = addButton(menuAtlas.findRegion("strength"), new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				StrengthScreen.screen = 0;
				setScreen(new StrengthScreen());
			}
		});
		SimpleButton btnAchieve = addButton(menuAtlas.findRegion("achieve"), new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				setScreen(new AchievementScreen());
			}
		});
		btnRank = addButton(menuAtlas.findRegion("rank"), new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				WorldRankList.isEvaluation = false;
				setScreen(new WorldRankList());
			}
		});
		// The array order is the top-to-bottom order: start is placed 270 from the top, and each
		// later button goes 12 below the one before it, all centred horizontally.
		SimpleButton[] column = { btnStart, btnBoss, btnStrength, btnAchieve, btnRank };
		CoordTools.MarginScreenTop(btnStart, 270);
		for (int i = 0; i < column.length; i++) {
			CoordTools.horizontalCenter(column[i]);
			if (i > 0) {
				CoordTools.MarginBottomTo(column[i - 1], column[i], 12);
			}
		}

		// Corners: about/help and exit on top, the shop under exit.
		SimpleButton btnAbout = addButton(menuAtlas.findRegion("about"), new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				GStage.addToLayer(GLayer.top, new AboutGroup());
				setMask(true);
			}
		});
		CoordTools.MarginScreenLeft(btnAbout, 10);
		CoordTools.MarginScreenTop(btnAbout, 10);
		SimpleButton btnExit = addButton(menuAtlas.findRegion("exit"), new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				// GMessage.DIALOG_EXIT chooses the in-game exit dialog; otherwise the platform
				// handles exit.
				if (GMessage.DIALOG_EXIT) {
					GUITools.exitDialog(0);
				} else {
					GMain.dialog.exit();
				}
			}
		});
		CoordTools.MarginScreenRight(btnExit, 10);
		CoordTools.MarginScreenTop(btnExit, 10);
		// This is the only button read from publicAtlas, so LoadScreen must have set it before
		// this menu is built.
		SimpleButton btnShop = addButton(publicAtlas.findRegion("12"), new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				// This opener does not call setMask, unlike the about and tip popups.
				GStage.addToLayer(GLayer.top, new ShopGroup(MainMenuScreen.this));
			}
		});
		CoordTools.MarginScreenRight(btnShop, 10);
		// The shop goes 10 below the exit button on the same right margin.
		CoordTools.MarginBottomTo(btnExit, btnShop, 10);

		// Bottom row on the base: redeem code, then the channel switches that are on.
		ArrayList<SimpleButton> row = new ArrayList<SimpleButton>();
		row.add(addButton(menuAtlas.findRegion("redeem"), new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				GSound.playSound("sure.ogg");
				GMain.dialog.getActiveGift();
			}
		}));
		if (ChargingConfig.more_game) {
			row.add(addButton(menuAtlas.findRegion("more"), new BtnClickListener() {
				@Override
				public void onClick(InputEvent event) {
					GSound.playSound("sure.ogg");
					GMain.dialog.moreGame();
				}
			}));
		}
		// The activity button is left out once the activity has been submitted, and the row then
		// shares its width among fewer buttons.
		if (ChargingConfig.isActivity && !GPlayData.isActivitySubmit()) {
			row.add(addButton(menuAtlas.findRegion("activity"), new BtnClickListener() {
				@Override
				public void onClick(InputEvent event) {
					GSound.playSound("sure.ogg");
					GMain.dialog.showAlert();
				}
			}));
		}
		if (ChargingConfig.sound_ctrl) {
			TextureAtlas pauseAtlas = GAssetsManager.getTextureAtlas("ui/ui_pause.pack");
			// The sound toggle is built by hand rather than with addButton because it needs mode 2
			// and a down image, so it is added to the layer and to fades separately; state true
			// means sound is on.
			final SimpleButton btnSound = new SimpleButton(pauseAtlas.findRegion("004")).setMode(2)
					.setDownImage(pauseAtlas.findRegion("004-2")).setState(!GPlayData.getIsSilence()).create();
			btnSound.addListener(new BtnClickListener() {
				@Override
				public void onClick(InputEvent event) {
					GSound.playSound("sure.ogg");
					// One silence flag drives both music and sound, and the button state is then
					// set from the new flag so it matches.
					GPlayData.setIsSilence(!GPlayData.getIsSilence());
					GSound.setMusicSilence(GPlayData.getIsSilence());
					GSound.setSoundSilence(GPlayData.getIsSilence());
					btnSound.setState(!GPlayData.getIsSilence());
				}
			});
			GStage.addToLayer(GLayer.ui, btnSound);
			fades.add(btnSound);
			row.add(btnSound);
		}
		// The n buttons of the row split the game width into n equal cells, and each button is
		// centred in its cell at width*(2i+1)/(2n); with three buttons the centres are at 1/6, 1/2
		// and 5/6 of the width.
		for (int i = 0; i < row.size(); i++) {
			CoordTools.MarginScreenBottom(row.get(i), 20);
			CoordTools.setPositionByCenter(row.get(i), GMain.GAME_WIDTH * (2 * i + 1) / (2 * row.size()),
					CoordTools.getActorCenterY(row.get(i)));
		}
	}

	@Override
	public void initListener() {
		// Customer service: the tip with the support phone button.
		kefu.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("sure.ogg");
				setTipGroup();
				// Calling super keeps ClickListener's own click handling.
				super.clicked(event, x, y);
			}
		});
	}

	@Override
	public void initAction() {
		CommonUtils.loopParticleOn("ui_zhujiemianKaishi", btnStart);
		CommonUtils.loopParticleOn("ui_zhujiemianPaihang", btnRank);
		CommonUtils.loopParticleOn("ui_zhujiemianzuixia", imgBase);
		CommonUtils.loopParticleOn("UI_kefu2", kefu);
		// Every actor in fades starts fully transparent and reaches full alpha over 0.5 seconds.
		for (Actor a : fades) {
			CommonUtils.setAlpha(a, 0);
			a.addAction(Actions.alpha(1, 0.5f));
		}
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// This frees every atlas registered with addAtlasToDisposeWhileEnd, including
		// ui/mainmenu.pack; the mask is set to null so that a later setMask does nothing.
		DisposeTools.disposeAllAtlases();
		mask = null;
	}

}
