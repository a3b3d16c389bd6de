/*
 * Loads shared game data: animation lists through the asset manager, the sections of the
 * data/db.pak file, and an action script. The pack header is a marker short, a section count, each
 * section name with a one-byte length, and then one int offset per section. loadDB reads the
 * sections in order from a single stream and hands each known one to its loader, so every loader
 * must read exactly its own section. Sections it does not know are skipped by the difference of
 * their offsets.
 */
package com.sg.valtetra.gameLogic.game;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.StreamUtils;
import com.sg.valtetra.core.action.GActionScript;
import com.sg.valtetra.core.animation.GAnimationManager;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GRes;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class GData {

	public static final byte TYPE_ANIMATION = 0;
	public static final byte TYPE_PARTICLE = 1;

	static String[] files;
	static int[] offsetArray;
	private static GActionScript actionScript;

	/**
	 * Loads the named animation through GAnimationManager and returns true either way.
	 */
	final static GAssetsManager.GDataAssetLoad animationAssetLoad = new GAssetsManager.GDataAssetLoad() {

		@Override
		public Object load(String fileName, FileHandle file) {
			GAnimationManager.load(fileName);
			return true;
		}

	};
	public static final String[] animation = { "mebius", "zero", "belial", "girl", "baoshi06",
			"baoxian01", "bullet01", "bullet02", "bullet03", "bullet04", "bullet05", "bullet06",
			"bullet07", "bullet08", "bullet09", "bullet10", "bullet11", "bullet12", "bullet13",
			"bullet14", "bullet15", "bullet16", "bullet17", "bullet19",
			"bullet20", "bullet21", "bullet22", "bullet23", "bullet24", "bullet25", "bullet26",
			"bullet27", "bullet28", "bullet29", "bullet30", "bullet31", "bullet32", "bullet33",
			"bullet34", "bullet35", "bullet36", "bullet37", "bullet38", "bullet39", "bullet40",
			"bullet41", "bullet42", "bullet43", "bullet44", "bullet45", "bullet46", "bullet47",
			"bullet48", "bullet49", "dijiall", "huoli02", "huoli03", "jiaxie04", "jinbi06",
			"jinbi07", "jinbi08", "wing1", "wing2", "wing3", "zhuanhuan05", "ginga", "liaoji",
			"jingzi", "bullet50", "bullet51", "bullet52","kefu" };

	/**
	 * Loaded and unloaded as a group by loadBossAnimation and unloadBossAnimation.
	 */
	public static final String[] bossAnimation = { "boss1", "boss2", "boss3", "boss4", "boss5",
			"boss6", "boss7", "boss8", "boss9", "boss10", "boss11", "boss12", "boss13", "boss14",
			"boss15", "boss16", "boss17", "boss18", "boss19", "boss20", "boss21", "boss22",
			"boss23", "boss24" };

	/**
	 * Returns the trimmed, non-blank lines of the file, e.g. " a ", "" and "b" give ["a", "b"]; on
	 * an IOException it returns null, and the stream is closed in both cases.
	 */
	public static String[] loadList(String listPath) {
		InputStream input = null;
		try {
			FileHandle file = GRes.openFileHandle(listPath);
			input = file.read();
			BufferedReader reader = new BufferedReader(new InputStreamReader(input), 512);
			Vector<String> vector = new Vector<String>();
			for (String line;;) {
				line = reader.readLine();
				if (line == null)
					break;
				line = line.trim();
				if (!line.equals(""))
					vector.add(line);
			}
			String[] ss = new String[vector.size()];
			vector.toArray(ss);
			return ss;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(input);
		}
		return null;
	}

	/**
	 * Names GAnimationManager already knows are skipped, so calling this again does not reload
	 * them.
	 */
	public static void loadAnimation(String... list) {
		for (String name : list) {
			if (!GAnimationManager.isExist(name)) {
				System.out.println("load==============" + name);
				GAssetsManager.loadGameData(name, animationAssetLoad);
			}
		}
	}

	public static void loadBossAnimation() {
		for (String name : bossAnimation) {
			if (!GAnimationManager.isExist(name)) {
				GAssetsManager.loadGameData(name, animationAssetLoad);
			}
		}
	}

	/**
	 * Unloads every boss name without first checking that it is loaded.
	 */
	public static void unloadBossAnimation() {
		for (String name : bossAnimation) {
			GAnimationManager.unload(name);
		}
	}



	/**
	 * Offsets are cumulative end positions after the header, which is why a section's size is its
	 * offset minus the previous one.
	 */
	public static void loadDB() {
		InputStream is = GRes.openFileHandle("data/db.pak").read();

		if (is != null) {
			try {
				DataInputStream dis = new DataInputStream(is);
				openPack(dis);
				
				for (int i = 0; i < files.length; i++) {
					if (files[i].equals("bullet")) {
						GBulletData.loadData(dis);
					} else if (files[i].equals("plane")) {
						GPlaneAniData.loadEnemyData(dis);
					} else if (files[i].equals("boss")) {
						GPlaneAniData.loadBossData(dis);
					} else if (files[i].equals("enemy")) {
						GEnemyData.loadData(dis);
					} else if (files[i].equals("upgrade")) {
						GUpgradeData.loadData(dis);
					} else if (files[i].equals(GStrRes.getResName("achieve"))) {
						GAchieveData.loadData(dis);
					} else if (files[i].equals("user")) {
						GUserData.loadData(dis);
					} else {
						// E.g. offsets [120, 300] skip 120 bytes for section 0 and 180 for section
						// 1.
						int prevOffset = i == 0 ? 0 : offsetArray[i - 1];
						dis.skipBytes(offsetArray[i] - prevOffset);
					}
				}
				is.close();
				dis.close();
			} catch (Exception ex) {
				System.out.println("read db error!!");
				ex.printStackTrace();
			}
			// Both header arrays are cleared after every load attempt, even one that failed.
			files = null;
			offsetArray = null;
		}
	}

	/**
	 * Returns the section count, or -1 without changing files when the first short is not 'A'.
	 */
	public static int openPack(DataInputStream is) throws Exception {
		if ((char) is.readShort() != 'A') {
			System.out.println("file format error");
			return -1;
		}
		short len = is.readShort();
		files = new String[len];
		offsetArray = new int[len];
		for (int i = 0; i < len; i++) {
			// read() returns a single unsigned byte, so names can be at most 255 bytes.
			int nameLen = is.read();
			byte[] contentBuff = new byte[nameLen];
			is.readFully(contentBuff);
			files[i] = new String(contentBuff, "UTF-8");
		}
		for (int i = 0; i < len; i++) {
			offsetArray[i] = is.readInt();
		}
		return len;
	}

	/**
	 * Must run before getAction, which reads the script stored here.
	 */
	public static void initActionScript(String file) {
		actionScript = (GActionScript) GAssetsManager.getGameData(GRes.getActionPath(file), null);
	}

	public static Action getAction(String key) {
		return actionScript.getAction(key);
	}

}
