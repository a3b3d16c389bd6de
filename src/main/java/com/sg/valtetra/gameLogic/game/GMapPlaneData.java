package com.sg.valtetra.gameLogic.game;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Writer;

/**
 * One spawn entry of a map. In the map file an entry is its "[name]" line (the enemy id, an index
 * of GEnemyData) followed by exactly KEYS lines "key = value": pos (map scroll distance at which
 * it appears), x (sprite-layer x), y (screen y, negative is above the top), num (planes in the
 * wave), action (key of the action script), space (seconds between the planes of the wave).
 */
public class GMapPlaneData {

	private static final int KEYS = 6;

	private String name;
	private int pos, x, y;
	private int num = 1;
	private String action;
	private float space;

	public void load(BufferedReader reader) throws IOException {
		for (int i = 0; i < KEYS; i++) {
			String line = reader.readLine();
			int index = line.indexOf('=');
			String key = line.substring(0, index).trim();
			String value = line.substring(index + 1).trim();
			if (key.equals("pos")) {
				pos = Integer.parseInt(value);
			} else if (key.equals("x")) {
				x = Integer.parseInt(value);
			} else if (key.equals("y")) {
				y = Integer.parseInt(value);
			} else if (key.equals("num")) {
				num = Integer.parseInt(value);
			} else if (key.equals("action")) {
				action = value;
			} else if (key.equals("space")) {
				space = Float.parseFloat(value);
			}
		}
	}

	/**
	 * Writes the "[name]" line and the KEYS lines, without a newline after the last one.
	 */
	public void save(Writer writer) throws IOException {
		writer.write("[" + name + "]\npos = " + pos + "\nx = " + x + "\ny = " + y + "\nnum = " + num
				+ "\naction = " + action + "\nspace = " + space);
	}

	public GMapPlaneData copy() {
		GMapPlaneData copy = new GMapPlaneData();
		copy.name = name;
		copy.pos = pos;
		copy.x = x;
		copy.y = y;
		copy.num = num;
		copy.action = action;
		copy.space = space;
		return copy;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPos() {
		return pos;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getAction() {
		return action;
	}

	public float getSpace() {
		return space;
	}
}
