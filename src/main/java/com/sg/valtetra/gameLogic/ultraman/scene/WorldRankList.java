/*
 * Builds a leaderboard screen whose rows are generated locally from the player's score. The score
 * is mapped to a rank, and a window of up to fourteen nearby ranks is chosen. Each rank gets a
 * score from the same quadratic curve and a generated name, and the player's own row is
 * substituted in. init stores the computed rank before building the background, data and rows,
 * because the row window depends on userId. The generated list lives in static state and is
 * rebuilt only when isUserRankChanged is set.
 */
package com.sg.valtetra.gameLogic.ultraman.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GClipGroup;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.GetName;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.util.ActionTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class WorldRankList extends CommonScreen {

	/**
	 * Chooses where the return button goes: true opens RankCountScreen, false opens MainMenuScreen
	 * with a transition animation.
	 */
	public static boolean isEvaluation;

	/**
	 * Set by the constructor and cleared in dispose, so it points at the live instance only while
	 * the screen exists.
	 */
	public static WorldRankList me;
	public static final int EACHHEIGHT = 39;

	/**
	 * Number of rows in the window; getRangeId normally places the player at index 7 of it.
	 */
	public static final int RANKLISTCOUNT = 14;
	static final int SCORE1 = 400000;
	static final int SCORE2 = 1200000;
	static final int SCORE3 = 10000;
	// Coefficients of the quadratic score curve: score = a*x*x + b*x + c
	static final float QUADRATIC_COEFF = 0.057764653F;
	static final float LINEAR_COEFF = -47.764652F;
	static final float CONSTANT_TERM = 0.0F;
	TextureAtlas rankListAtlas;
	private TextureAtlas commonFormAtlas;

	// 返回
	private SimpleButton btnReturn;
	private Image imgTop;
	// 下方框
	private Image imgBottom;

	Group rankListGroup;
	Image[] kuangImage;
	GClipGroup clipListGroup;
	float groupOY;
	private Group infoGroup;

	private String userName;
	private GParticleSprite pBtnSupply;
	/**
	 * The player's computed rank, read by getRangeId and initList; ranks above 5000 mean unranked.
	 */
	private static int userId;

	/**
	 * When true, initInfoList rebuilds rankList and clears this flag; otherwise the earlier list,
	 * generated names included, is reused.
	 */
	public static boolean isUserRankChanged = true;
	private static List<RankListInfo> rankList;

	/**
	 * Base scores for ranks 1 to 10; getUserId and getListScore both double them, so rank 1 needs
	 * 6,200,800.
	 */
	static int[] tenRankUser = { 3100400, 1930700, 1200700, 889800, 803200,
			750200, 683000, 654300, 627000, 600000 };

	public WorldRankList() {
		me = this;
	}

	@Override
	public void init() {
		super.init();
		System.out.println("aaa:" + GPlayData.getUserId());
		rankListAtlas = GAssetsManager.getTextureAtlas("ui/ui_leader_board.pack");

		commonFormAtlas = GAssetsManager.getTextureAtlas("ui/common_form.pack");
		
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_leader_board.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/common_form.pack");
		rankListGroup = new Group();
		// Must happen before initInfoList and initList, which both read userId.
		GPlayData.setUserId(getUserId());
		userId = GPlayData.getUserId();
		initBG();
		userName = GPlayData.getUserName();
		// With no name stored, a name dialog opens and no list rows are built on this pass.
		if (userName == null || userName.equals("")) {
			GMain.dialog.setUserName();

		} else {
			initInfoList();
			initList(40, 60);
		}
		GStage.addToLayer(GLayer.ui, rankListGroup);
	}

	/**
	 * 初始化背景
	 */
	void initBG() {
		rankListGroup.setPosition(0, 0);

	
		Image bgImage = new Image(commonFormAtlas.findRegion("9"));
		bgImage.setOrigin(bgImage.getWidth() / 2, bgImage.getHeight() / 2);
		// Background is stretched to five times its height plus 50 so it spans the whole list.
		bgImage.setBounds(0, 0, bgImage.getWidth(),
				bgImage.getHeight() * 5 + 50);
		rankListGroup.addActor(bgImage);
		rankListGroup.setBounds(0, -50, bgImage.getWidth(),
				bgImage.getHeight() +  50);
		
		imgTop = new Image(commonFormAtlas.findRegion("4"));
		imgBottom = new Image(commonFormAtlas.findRegion("5"));
		rankListGroup.addActor(imgTop);
		rankListGroup.addActor(imgBottom);
		
		CoordTools.horizontalCenterTo(rankListGroup, imgTop);
		CoordTools.horizontalCenterTo(rankListGroup, imgBottom);


		CoordTools.MarginTopTo(bgImage, imgTop, -50);
		CoordTools.MarginBottomTo(bgImage, imgBottom, -60);
		CoordTools.centerTo(rankListGroup, bgImage);
		CoordTools.center(rankListGroup);
		CommonUtils.moveBy(rankListGroup, 0, 50);

		// 返回按钮
		btnReturn = new SimpleButton(rankListAtlas.findRegion("008"))
				.setMode(1).setDownImage(rankListAtlas.findRegion("010"))
				.setListener(new BtnClickListener() {

					@Override
					public void onClick(InputEvent event) {
						System.out.println("返回");

						// Pops this screen before switching, then plays the back sound.
						WorldRankList.this.removeFromStack();
						GSound.playSound("back.ogg");
						if (WorldRankList.isEvaluation) {
							WorldRankList.this.setScreen(new RankCountScreen());
						} else {

							WorldRankList.this.setScreen(new MainMenuScreen(),
									ActionTools.changeScreenAnim1());
						}

					}
				}).create();

		// 将返回按钮添加到Stage上
		CoordTools.centerTo(bgImage, btnReturn);
		GStage.addToLayer(GLayer.ui, btnReturn);
		
		CoordTools.MarginInnerBottomTo(imgBottom, btnReturn, 15);
		btnReturn.setX(btnReturn.getX()-1);
		rankListGroup.addActor(btnReturn);
		// The particle effect is attached to the list group and centered on the return button.
		pBtnSupply = GScene.getParticleSystem("ui_paihangFanhui").create(
				rankListGroup, 0, 0);
		CoordTools.setParticleToCenter(btnReturn, pBtnSupply, 0, 0);
	}

	/**
	 * 初始化列表*
	 */
	void initList(float x, float y) {
		infoGroup = new Group();
		infoGroup.setTouchable(Touchable.disabled);

		kuangImage = new Image[RANKLISTCOUNT];

		clipListGroup = new GClipGroup();
		clipListGroup.setPosition(x, y);
		// Clip height 575 leaves room for all 14 rows at 39 each, which is 546.
		clipListGroup.setClipArea(-50, -20, 480, 575);

		for (int index = 0; index < RANKLISTCOUNT; index++) {

			// When the player is ranked at 5000 or better, rows past rank 5000 are dropped and the
			// loop stops there.
			if ((rankList.get(index).getId() > 5000 && userId <= 5000)) {
				break;
			}

			// The player's own row gets a different frame region so it stands out.
			if (rankList.get(index).getId() != userId) {
				kuangImage[index] = new Image(rankListAtlas.findRegion("004"));
			} else {
				kuangImage[index] = new Image(rankListAtlas.findRegion("005"));
			}

			// Rows are spaced EACHHEIGHT (39) apart, starting at index 0.
			kuangImage[index].setPosition(167 - kuangImage[index].getWidth()
					/ 2, index * EACHHEIGHT - kuangImage[index].getHeight() / 2
					+ 20);
			infoGroup.addActor(kuangImage[index]);

			Label nameLabel = GUITools.getText(rankList.get(index).getName(),
					new Color(139f / 255f, 236f / 255f, 242f / 255f, 1f), 1f);

			infoGroup.addActor(nameLabel);

			Label listLabel = GUITools.getText(rankList.get(index).getId() + "",
					new Color(139f / 255f, 236f / 255f, 242f / 255f, 1f), 1f);

			infoGroup.addActor(listLabel);

			Label scoreLabel = GUITools.getText(rankList.get(index).getScore()
					+ "",
					new Color(139f / 255f, 236f / 255f, 242f / 255f, 1f), 1f);

			infoGroup.addActor(scoreLabel);

			CoordTools.MarginInnerLeftTo(kuangImage[index], listLabel, 10);
			CoordTools.MarginInnerTopTo(kuangImage[index], listLabel, 5);
			CoordTools.centerTo(kuangImage[index], nameLabel);
			CommonUtils.moveBy(nameLabel, 0, -3);
			CoordTools.MarginInnerRightTo(kuangImage[index], scoreLabel, 10);
			CoordTools.MarginInnerTopTo(kuangImage[index], scoreLabel, 5);

			// The same infoGroup is added on every pass; it holds the rows built so far.
			clipListGroup.addActor(infoGroup);

			rankListGroup.addActor(clipListGroup);
		}
	}

	/**
	 * 返回用户排名
	 */
	public static int getUserId() {
		// Top ten is checked first against doubled thresholds. For example, a score of 2,000,000
		// fails 6,200,800, 3,861,400 and 2,401,400 but meets 1,779,600, giving rank 4. Other
		// scores above 8000 use the curve, and the rest get 5001.
		int tempScore = GPlayData.getScore();
		for (int tempId = 0; tempId < tenRankUser.length; tempId++) {
			// 前十名
			if (tempScore >= tenRankUser[tempId] * 2) {
				return tempId + 1;
			}
		}
		if (tempScore > 8000) {
			return getRankID(5000);
		}
		return 5001;
	}

	static int getRankID(int rankingsRange) {
		// Solves a*x*x + b*x + (c - score) = 0 for x, the distance below rankingsRange. For a
		// positive score the first root is never positive, so the second branch gives the result.
		// A score of 10,000 gives x about 1000, so rank 4000; 1,200,000 gives about 4990, so rank
		// 10.
		float score = CONSTANT_TERM - GPlayData.getScore();
		int ra = (int) ((-LINEAR_COEFF - Math.sqrt(LINEAR_COEFF * LINEAR_COEFF
				- 4 * QUADRATIC_COEFF * score)) / (2 * QUADRATIC_COEFF));
		if (ra > 0) {
			return rankingsRange - ra;
		} else {
			ra = (int) ((-LINEAR_COEFF + Math.sqrt(LINEAR_COEFF * LINEAR_COEFF
					- 4 * QUADRATIC_COEFF * score)) / (2 * QUADRATIC_COEFF));
			return rankingsRange - ra;
		}
	}

	static int getid(int rankingsRange) {
		// Same computation as getRankID, step for step.
		float score = CONSTANT_TERM - GPlayData.getScore();
		int ra = (int) ((-LINEAR_COEFF - Math.sqrt(LINEAR_COEFF * LINEAR_COEFF
				- 4 * QUADRATIC_COEFF * score)) / (2 * QUADRATIC_COEFF));
		if (ra > 0) {
			return rankingsRange - ra;
		} else {
			ra = (int) ((-LINEAR_COEFF + Math.sqrt(LINEAR_COEFF * LINEAR_COEFF
					- 4 * QUADRATIC_COEFF * score)) / (2 * QUADRATIC_COEFF));
			return rankingsRange - ra;
		}
	}

	public static int getListScore(int rank) {
		// Inverse of getRankID. Rank 10 gives temp 4990 and a score of about 1,200,000, matching
		// doubled tenRankUser[9]. The result is truncated to hundreds, and zero or less becomes
		// 200. For example, rank 5001 gives temp -1, then 47, then 0, so the score is 200.
		int temp = 5000 - rank;
		if (rank < 10) {
			return tenRankUser[rank - 1] * 2;
		} else {
			temp = (int) (temp * temp * QUADRATIC_COEFF + temp * LINEAR_COEFF + CONSTANT_TERM);
			return temp / 100 * 100 <= 0 ? 200 : temp / 100 * 100;
		}
	}

	/**
	 * 初始化排行信息
	 */
	void initInfoList() {
		System.out.println("isuserRanchange::" + isUserRankChanged);
		// Rows are ranked consecutively, so their generated scores fall steadily along the list.
		if (isUserRankChanged) {
			rankList = new ArrayList<RankListInfo>();

			for (int i = 0; i < RANKLISTCOUNT; i++) {
				rankList.add(new RankListInfo(getListScore(getRangeId(i)),
						GetName.generateName(), getRangeId(i)));
				if (getRangeId(i) == userId) {
					// Removes the entry just appended at index i and appends the player's real
					// score and name, so that row stays at slot i.
					rankList.remove(i);
					rankList.add(new RankListInfo(GPlayData.getScore(),
							GPlayData.getUserName(), userId));
				}
			}
			isUserRankChanged = false;
		}

	}

	/**
	 * 得到列表id
	 */
	int getRangeId(int index) {
		// Picks the window of ranks. userId 100 gives 93 to 106 with the player at index 7. Over
		// 5000 gives 4987 to 5000. Ranks up to 7, or above 4986, start the window at the player.
		if (userId > 5000) {
			return 5001 + index - RANKLISTCOUNT;
		} else if (userId > 4986) {

			return userId + index;
		} else if (userId <= 7) {
			return userId + index;
		} else {
			return userId - 7 + index;
		}
	}

	/**
	 * 为group添加拖动*
	 */
	void setGroupListener(final Group group) {
		group.addListener(new ActorGestureListener() {
			@Override
			public void fling(InputEvent event, float velocityX,
					float velocityY, int button) {

			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				// Drags the group vertically by the pan delta; horizontal movement is ignored.
				group.setY(group.getY() + deltaY);

			}

			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// On release the group slides back within plus or minus 390 over 0.2 seconds;
				// moveTo also resets x to 0.
				if (group.getY() < -390) {
					group.addAction(Actions.moveTo(0, -390, 0.2f));

				}
				if (group.getY() > 390) {
					group.addAction(Actions.moveTo(0, 390, 0.2f));

				}

			}

		});

	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		// Disposes the atlases registered in init through addAtlasToDisposeWhileEnd.
		DisposeTools.disposeAllAtlases();
		me = null;
	}

}
