package com.sg.valtetra.gameLogic.game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Looks of an enemy or boss: animation pack and action, hit areas, and for bosses the hit areas
 * used once one AI has replaced another.
 */
public class GPlaneAniData {

	private static GPlaneAniData[] enemy;
	private static GPlaneAniData[] boss;
	private String pack;
	private String animation;
	private int[][] hitArea;
	private int[][] hitArea2;

	public static GPlaneAniData getEnemy(int i) {
		return enemy[i];
	}

	public static GPlaneAniData getBoss(int i) {
		return boss[i];
	}

	/** Section "plane". */
	public static void loadEnemyData(DataInputStream dis) {
		try {
			enemy = load(dis);
		} catch (Exception e) {
			System.out.println("read plane error!");
		}
	}

	/** Section "boss". */
	public static void loadBossData(DataInputStream dis) {
		try {
			boss = load(dis);
		} catch (Exception e) {
			System.out.println("read boss error!");
		}
	}

	/**
	 * short count; per entry: short length + UTF-8 pack, short length + UTF-8 action, byte k and
	 * k hit areas, byte m and m second hit areas (each area four shorts x, y, w, h).
	 */
	private static GPlaneAniData[] load(DataInputStream dis) throws IOException {
		GPlaneAniData[] list = new GPlaneAniData[dis.readShort()];
		for (int i = 0; i < list.length; i++) {
			list[i] = new GPlaneAniData();
			list[i].pack = readString(dis);
			list[i].animation = readString(dis);
			list[i].hitArea = readAreas(dis);
			list[i].hitArea2 = readAreas(dis);
		}
		return list;
	}

	private static String readString(DataInputStream dis) throws IOException {
		byte[] buff = new byte[dis.readShort()];
		dis.readFully(buff);
		return new String(buff, "UTF-8");
	}

	private static int[][] readAreas(DataInputStream dis) throws IOException {
		int[][] areas = new int[dis.readByte()][4];
		for (int[] area : areas) {
			for (int j = 0; j < 4; j++) {
				area[j] = dis.readShort();
			}
		}
		return areas;
	}

	public String getPack() {
		return pack;
	}

	public String getAnimation() {
		return animation;
	}

	public int[][] getHitArea() {
		return hitArea;
	}

	public int[][] getHitArea2() {
		return hitArea2;
	}
}
