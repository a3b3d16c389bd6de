package com.sg.valtetra.gameLogic.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Upgrade slots (0 crystal rate, 1 wing, 2 power, 3 shield, 4 burst time, 5 bomb power). The
 * pack gives the starting levels; the save record keeps the player's levels.
 */
public class GUpgradeData {

	private static GUpgradeData[] data;
	private int level;

	public static GUpgradeData getData(int id) {
		return data[id];
	}

	/**
	 * Section "upgrade": short count, then one byte starting level per slot.
	 */
	public static void loadData(DataInputStream dis) {
		try {
			int len = dis.readShort();
			data = new GUpgradeData[len];
			for (int i = 0; i < len; i++) {
				data[i] = new GUpgradeData();
				data[i].level = dis.readByte();
			}
		} catch (Exception e) {
			System.out.println("read upgrade error!");
		}
	}

	/**
	 * One byte level per slot, in slot order. Must match readUpgradeData.
	 */
	public static void writeUpgradeData(DataOutputStream dos) throws IOException {
		for (GUpgradeData d : data) {
			dos.writeByte(d.level);
		}
	}

	public static void readUpgradeData(DataInputStream dis) throws IOException {
		for (GUpgradeData d : data) {
			d.level = dis.readByte();
		}
	}

	public int getLevel() {
		return level;
	}

	/** An upgrade bought takes effect at once (start level, power, wing, shield, burst, bomb, crystal rate). */
	public void setLevel(int level) {
		this.level = level;
		GPlayData.updatePlayData();
	}
}
