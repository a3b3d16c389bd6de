/*
 * Shows the achievement screen: a grayed frame, a top board with kill, crystal and score counters,
 * and a scrolling list with one row per GAchieveData entry. initRes loads the atlas that initFrame
 * uses to build the board, counters and list, so it must run first. Each claim button carries its
 * row index as its name; clicking it marks the row claimed, grants the award and rebuilds the
 * counters through initInfo.
 */
package com.sg.valtetra.gameLogic.ultraman.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.core.exSprite.GNumSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrameImpl;
import com.sg.valtetra.gameLogic.ultraman.widget.ScrollListView;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public class AchievementScreen extends UIFrameImpl {

	/**
	 * Read once when the class loads, so each per-row array below has one slot per achievement and
	 * keeps that size even if the data length changes later.
	 */
	private static int ACHIEVEMENT_NUM = GAchieveData.getDataLength();

	private Image[] imgBgs = new Image[ACHIEVEMENT_NUM];
	private SimpleButton[] imgBtnGets = new SimpleButton[ACHIEVEMENT_NUM];
	private Actor[] imgTitle1s = new Actor[ACHIEVEMENT_NUM];
	private Actor[] imgTitle2s = new Actor[ACHIEVEMENT_NUM];
	private Image[] imgHasGets = new Image[ACHIEVEMENT_NUM];

	private Image imgTopBoard;
	private Image imgTopMask;
	private Image imgBottomMask;

	private GNumSprite numEnemy;
	private GNumSprite numCrystal;
	private GNumSprite numScore;

	private TextureAtlas achievementAtlas;
	private ScrollListView listView;

	public AchievementScreen() {
	}

	@Override
	public void initData() {
		super.initData();
		System.out.println("GAchieveData.getDataLength():"+GAchieveData.getDataLength());
	}

	@Override
	public void initRes() {
		achievementAtlas = GAssetsManager
				.getTextureAtlas("ui/ui_achievement.pack");

		// Registered here so that DisposeTools.disposeAllAtlases() in dispose() releases this atlas.
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_achievement.pack");

		super.initRes();
	}

	@Override
	public void initBackground() {
		super.initBackground();
	}

	@Override
	public void initFrame() {
		super.initFrame();
		super.setTitle(achievementAtlas.findRegion("07"));
		super.getImgScreen().remove();

		CommonUtils.setGray(super.getImgBg1(), 0.4f);
		CommonUtils.setGray(super.getImgBg2(), 0.4f);
		CommonUtils.setGray(super.getImgBottomBase(), 0.4f);
		CommonUtils.setGray(super.getImgTopBase(), 0.4f);
		CommonUtils.setGray(super.getImgPlant1(), 0.4f);
		CommonUtils.setGray(super.getImgPlant2(), 0.4f);
		CommonUtils.setGray(super.getImgPlant3(), 0.4f);
		CommonUtils.setGray(super.getImgMeteorolite(), 0.4f);

		imgTopBoard = new Image(achievementAtlas.findRegion("05"));
		CoordTools.MarginScreenTop(imgTopBoard, 90f);
		CoordTools.horizontalCenter(imgTopBoard);

		GStage.addToLayer(GLayer.ui, imgTopBoard);

		// Counters and list are placed relative to imgTopBoard, so the board must be positioned
		// before either call.
		initInfo();

		initListView();
	}

	private void initInfo() {

		// initInfo runs again after every claim, so the old counter sprites are detached first;
		// otherwise each claim would stack a new copy over the previous numbers.
		if (numEnemy != null) {
			numEnemy.remove();
		}

		if (numCrystal != null) {
			numCrystal.remove();
		}

		if (numScore != null) {
			numScore.remove();
		}

		// 击杀数、水晶总数、分数
		numEnemy = new GNumSprite(achievementAtlas.findRegion("06"),
				GPlayData.getKillNum(), -4);
		numCrystal = new GNumSprite(achievementAtlas.findRegion("06"),
				GPlayData.getTotalCrystal(), -4);
		numScore = new GNumSprite(achievementAtlas.findRegion("06"),
				GPlayData.getScore(), -4);

		// All three counters share a left inset of 130 inside the board and sit at top offsets 66,
		// 89 and 110, about 21 to 23 apart.
		CoordTools.MarginInnerLeftTo(imgTopBoard, numEnemy, 130);
		CoordTools.MarginInnerTopTo(imgTopBoard, numEnemy, 66);

		CoordTools.MarginInnerLeftTo(imgTopBoard, numCrystal, 130);
		CoordTools.MarginInnerTopTo(imgTopBoard, numCrystal, 89);

		CoordTools.MarginInnerLeftTo(imgTopBoard, numScore, 130);
		CoordTools.MarginInnerTopTo(imgTopBoard, numScore, 110);

		GStage.addToLayer(GLayer.ui, numEnemy);
		GStage.addToLayer(GLayer.ui, numCrystal);
		GStage.addToLayer(GLayer.ui, numScore);

	}

	private void initListView() {
		// 成就列表
		for (int i = 0; i < ACHIEVEMENT_NUM; i++) {
			imgBgs[i] = new Image(achievementAtlas.findRegion("01"));
			imgBtnGets[i] = new SimpleButton(achievementAtlas.findRegion("04"))
					.setListener(new BtnClickListener() {

						@Override
						public void onClick(InputEvent event) {
							GSound.playSound("sure.ogg");
							// The name holds the row index set when the row was built, so id
							// matches the row's position in the listView arrays; a non-numeric
							// name would make parseInt throw NumberFormatException.
							int id = Integer.parseInt(event.getListenerActor()
									.getName());
							
							System.out.println("获取:"+id);
							// These visibility changes match what initListView derives for an
							// awarded row, so the row looks the same when the screen is built
							// again.
							listView.getImgHasGets()[id].setVisible(true);
							listView.getImgBtnGets()[id].setVisible(false);
							listView.getpBtns()[id].setVisible(false);
							
							// The award is granted before initInfo runs, so the rebuilt counters
							// read GPlayData after addAward.
							GAchieveData.getData(id).addAward();
							
							GUITools.addToast("领取奖励:"+GAchieveData.getData(id).getAwardInfo());
							
							GRecord.writeRecord(0, null);

							initInfo();
						}
					}).create();
			// The claim button shows only for a completed, not yet awarded achievement, and the
			// claimed mark only for an awarded one, so at most one of the two is visible per row.
			imgBtnGets[i].setVisible(GAchieveData.getData(i).isCompleted()
					&& !GAchieveData.getData(i).isAward());
			imgTitle1s[i] = GUITools.getText(GAchieveData.getData(i).getName(),
					Color.WHITE, 0.8f);
			imgTitle2s[i] = GUITools.getText(GAchieveData.getData(i).getInfo(),
					Color.WHITE, 0.65f);
			imgHasGets[i] = new Image(achievementAtlas.findRegion("03"));
			imgHasGets[i].setVisible(GAchieveData.getData(i).isAward());
			
			imgBtnGets[i].setName(""+i);
		}
		listView = new ScrollListView(imgBgs, imgBtnGets, imgTitle1s,
				imgTitle2s, imgHasGets);
		// Six rows are visible at once, and the clip rectangle covers the view's full width and
		// height from its origin.
		listView.setShowItemNum(6);
		CoordTools.horizontalCenter(listView);
		CoordTools.MarginBottomTo(imgTopBoard, listView, 10);
		listView.setClipArea(0, 0, listView.getWidth(), listView.getHeight());
		GStage.addToLayer(GLayer.ui, listView);

		imgTopMask = new Image(achievementAtlas.findRegion("009"));
		imgBottomMask = new Image(achievementAtlas.findRegion("010"));
		CoordTools.horizontalCenter(imgTopMask);
		CoordTools.horizontalCenter(imgBottomMask);
		CoordTools.MarginInnerTopTo(listView, imgTopMask, 0);
		CoordTools.MarginInnerBottomTo(listView, imgBottomMask, -6);
		GStage.addToLayer(GLayer.ui, imgTopMask);
		GStage.addToLayer(GLayer.ui, imgBottomMask);
	}

	@Override
	public void initButton() {
		super.initButton();

		super.setButton(super.getUiFrameAtlas().findRegion("014"), super
				.getUiFrameAtlas().findRegion("016"), super.getUiFrameAtlas()
				.findRegion("015"), super.getUiFrameAtlas()
				.findRegion("017"));
	}

	@Override
	public void initListener() {
		super.initListener();

		// The first listener removes this screen from the stack before returning to the main menu;
		// the second opens rank selection.
		super.getBtn2().setVisible(false);
		super.getImgRightBottom().setVisible(false);
		super.setListener(new BtnClickListener() {

			@Override
			public void onClick(InputEvent event) {
				removeFromStack();
				setScreen(new MainMenuScreen());
			}

		}, new BtnClickListener() {
			@Override
			public void onClick(InputEvent event) {
				setScreen(new RankSelectScreen());
			}
		});
	}

	@Override
	public void init() {
		super.init();

		// These inherited frame elements are detached only after super.init() has run.
		getBtnTuhaojin().remove();
		getpTuhao().remove();
	}

	@Override
	public void initAction() {
		super.initAction();
	}

	@Override
	public void dispose() {
		// Releases the achievement atlas registered in initRes, along with any other registered
		// atlases, before the inherited cleanup.
		DisposeTools.disposeAllAtlases();
		super.dispose();
	}

}
