package com.sg.valtetra.gameLogic.game;

import java.io.DataInputStream;

/**
 * The player's planes: a hit box per plane and, per fire level, the ids of the shooters of the
 * set "user" + (plane + 1) that fire. UserPlane keeps the array getCurShooter returns, so a level
 * change rewrites that same array; -1 fills unused slots.
 */
public class GUserData {

	private static int[][] hitArea;
	private static int[][][] shooter;
	private static int[] curShooter;

	/**
	 * Section "user": short planes; per plane four shorts x, y, w, h, a byte level count, a byte
	 * slot count, then levels * slots bytes of shooter ids (-1 = empty).
	 */
	public static void loadData(DataInputStream dis) {
		try {
			int len = dis.readShort();
			hitArea = new int[len][4];
			shooter = new int[len][][];
			int max = 0;
			for (int i = 0; i < len; i++) {
				for (int j = 0; j < 4; j++) {
					hitArea[i][j] = dis.readShort();
				}
				shooter[i] = new int[dis.readByte()][dis.readByte()];
				for (int[] ids : shooter[i]) {
					for (int j = 0; j < ids.length; j++) {
						ids[j] = dis.readByte();
					}
					max = Math.max(max, ids.length);
				}
			}
			curShooter = new int[max];
		} catch (Exception e) {
			System.out.println("read user error!");
		}
	}

	public static void updateUser() {
		int[] ids = shooter[GPlayData.getCurPlane()][GPlayData.getLevel()];
		for (int i = 0; i < curShooter.length; i++) {
			curShooter[i] = i < ids.length ? ids[i] : -1;
		}
	}

	public static int[] getCurHitArea() {
		return hitArea[GPlayData.getCurPlane()];
	}

	public static int[] getCurShooter() {
		updateUser();
		return curShooter;
	}
}
