package com.sg.valtetra.gameLogic.scene.mainScene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StreamUtils;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GRes;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.gameLogic.flyer.plane.Boss;
import com.sg.valtetra.gameLogic.flyer.plane.EnemyPlane;
import com.sg.valtetra.gameLogic.flyer.plane.PlaneEnum;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GData;
import com.sg.valtetra.gameLogic.game.GEnemyData;
import com.sg.valtetra.gameLogic.game.GMapPlaneData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.ultraman.scene.EndCGScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.RankCountScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.RankUpScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.WorldRankList;
import com.sg.valtetra.gameLogic.ultraman.scene.YHActiveScreen;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * The level being played: the map of the current rank (mode 0, data/map/rank{n}.txt) or of the
 * boss challenge (mode 1, data/map/boss.txt, whose enemy ids are counted from the chosen boss
 * rank's boss). A map file starts with "key = value" lines (bg: region of map/map.pack, speed:
 * scroll px/s, script: action script file), then its GMapPlaneData entries sorted by pos. The
 * scroll stops while a boss lives; the level is cleared once every entry has spawned and no enemy
 * is left.
 */
public class GMap {
	public static final int TOTAL_RANK = 24;
	static final int MAP_W = 520;
	private static final float CLEAR_WAIT = 2.5f;

	public static Boss boss;
	private static GMap map = new GMap();
	private static int gameMode;
	private static byte difficult;
	private static boolean showRankUpScreen;

	private GScreen screen;
	private Array<GMapPlaneData> entries = new Array<GMapPlaneData>();
	private int index;
	private float scroll, speed, bgY, bgH, clearTime;
	private boolean started, cleared;
	private int rank, openNum;
	private Group bg;

	public static GMap getMap() {
		return map;
	}

	public static int getGameMode() {
		return gameMode;
	}

	public static void setGameMode(int mode) {
		gameMode = mode;
	}

	public static byte getDifficult() {
		return difficult;
	}

	public static void setDifficult(byte diff) {
		difficult = diff;
	}

	public static boolean isShowRankUpScreen() {
		return showRankUpScreen;
	}

	public static void setMapVisible(boolean visible) {
		if (map.bg != null) {
			map.bg.setVisible(visible);
		}
	}

	public void init(GScreen screen) {
		this.screen = screen;
		rank = gameMode == 0 ? GPlayData.getRank() : GPlayData.getBossRank();
		entries.clear();
		index = 0;
		scroll = bgY = clearTime = 0;
		started = cleared = false;
		String bgName = null;
		BufferedReader reader = new BufferedReader(GRes.openFileHandle(
				gameMode == 0 ? "data/map/rank" + rank + ".txt" : "data/map/boss.txt").reader("UTF-8"));
		try {
			String line = reader.readLine().trim();
			for (; !line.startsWith("["); line = reader.readLine().trim()) {
				int i = line.indexOf('=');
				if (i < 0) {
					continue;
				}
				String key = line.substring(0, i).trim(), value = line.substring(i + 1).trim();
				if (key.equals("bg")) {
					bgName = value;
				} else if (key.equals("speed")) {
					speed = Float.parseFloat(value);
				} else if (key.equals("script")) {
					GData.initActionScript(value);
				}
			}
			for (; line != null; line = reader.readLine()) {
				line = line.trim();
				if (line.startsWith("[")) {
					GMapPlaneData data = new GMapPlaneData();
					data.setName(line.substring(1, line.length() - 1));
					data.load(reader);
					entries.add(data);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(reader);
		}
		TextureRegion region = GAssetsManager.getTextureAtlas("map/map.pack").findRegion(bgName);
		bgH = region.getRegionHeight() * MAP_W / (float) region.getRegionWidth();
		bg = new Group();
		for (int i = 0; i <= GMain.screenHeight / bgH + 1; i++) {
			Image image = new Image(region);
			image.setBounds(0, i * bgH, MAP_W, bgH);
			bg.addActor(image);
		}
		GStage.addToLayer(GLayer.map, bg);
	}

	public void run() {
		float delta = GStage.getDelta();
		if (!started) {
			started = true;
			GPlayUI.missionStart();
		}
		bgY = (bgY + speed * delta) % bgH;
		bg.setY(bgY - bgH);
		if (cleared) {
			clearTime += delta;
			// true on the one frame that crosses CLEAR_WAIT
			if (clearTime >= CLEAR_WAIT && clearTime - delta < CLEAR_WAIT) {
				screen.setScreen(nextScreen());
			}
			return;
		}
		if (GPlayData.getBoss() == null) {
			scroll += speed * delta;
		}
		while (index < entries.size && entries.get(index).getPos() <= scroll) {
			spawn(entries.get(index++));
		}
		if (index == entries.size && GScene.getEnemys().getChildren().size == 0) {
			clear();
		}
	}

	/**
	 * All planes of the entry appear at once at (x, y); the i-th starts its action i * space
	 * seconds later.
	 */
	private void spawn(GMapPlaneData data) {
		int id = Integer.parseInt(data.getName()) + (gameMode == 1 ? rank - 1 : 0);
		boolean isBoss = GEnemyData.getData(id).isBoss();
		for (int i = 0; i < data.getNum(); i++) {
			EnemyPlane plane = (EnemyPlane) Flyer.createFlyer(isBoss ? PlaneEnum.boss : PlaneEnum.enemy);
			plane.init(id);
			plane.setPosition(data.getX(), data.getY());
			plane.addAction(Actions.sequence(Actions.delay(i * data.getSpace()),
					GData.getAction(data.getAction())));
			GScene.addPlane(plane);
			if (isBoss) {
				boss = (Boss) plane;
				GScene.addParticle("warning", GScene.getEffectFS(), GMain.GAME_WIDTH / 2,
						GMain.screenHeight / 2, false);
			}
		}
	}

	/**
	 * Runs once per level: the plane leaves upwards and the progress is written and saved. Mode 0
	 * moves to the next rank (after the last one a new round starts at rank 1) and, on the first
	 * round, ranks 1, 6 and 10 lead to the unlock screen. Mode 1 unlocks the boss's next
	 * difficulty. Clearing rank 1, 6, 12, 18 or 24 completes achievement 0 to 4, a boss challenge 5.
	 */
	private void clear() {
		cleared = true;
		GScene.getUserPlane().moveToNextRank();
		openNum = 0;
		if (gameMode == 0) {
			if (GPlayData.getTimes() == 0) {
				openNum = rank == 1 ? 2 : rank == 6 ? 3 : rank == 10 ? 4 : 0;
			}
			if (rank < TOTAL_RANK) {
				GPlayData.rankUp();
			} else {
				GPlayData.setTimes(GPlayData.getTimes() + 1);
				GPlayData.setRank(1);
			}
		} else {
			int diff = Math.max(GPlayData.getBossDiff(rank - 1), Math.min(difficult + 1, 2));
			GPlayData.setBossDiff(rank - 1, diff);
		}
		int userId = WorldRankList.getUserId();
		showRankUpScreen = userId < GPlayData.getUserId();
		if (showRankUpScreen) {
			GPlayData.setUserId(userId);
			WorldRankList.isUserRankChanged = true;
		}
		if (openNum > 0) {
			YHActiveScreen.setRoleOpen(openNum);
		}
		int achieve = gameMode == 1 ? 5 : rank == 1 ? 0 : rank % 6 == 0 ? rank / 6 : -1;
		if (achieve >= 0) {
			GAchieveData.complete(achieve);
		}
		GRecord.writeRecord(0, null);
	}

	private GScreen nextScreen() {
		if (gameMode == 0 && rank == TOTAL_RANK) {
			return new EndCGScreen();
		}
		if (openNum > 0) {
			return new YHActiveScreen();
		}
		return showRankUpScreen ? new RankUpScreen() : new RankCountScreen();
	}

	public void destroy() {
		if (bg != null) {
			bg.remove();
			bg = null;
		}
		entries.clear();
		screen = null;
	}
}
