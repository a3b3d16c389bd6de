/*
 * Loads bonus placements from a JSON file whose "data" array holds objects with x, y and id,
 * storing them in a static array. bonusAssetLoad lets the asset manager call loadData on the file;
 * curId is a separate static index set and read by callers.
 */
package com.sg.valtetra.gameLogic.game;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GRes;

public class GBonusData {

	private static GBonusData[] data;
	private int x, y;
	private int type;
	private static int curId;
	
	/**
	 * Always returns true; the real result is the static array filled by loadData.
	 */
	public static GAssetsManager.GDataAssetLoad bonusAssetLoad = new GAssetsManager.GDataAssetLoad() {
		
		@Override
		public Object load(String fileName, FileHandle file) {
			loadData(file);
			return true;
		}
	};

	public static void loadData(FileHandle fileHandle) {
		JsonReader reader = new JsonReader();
		JsonValue datas = reader.parse(GRes.readTextFile(fileHandle)).get("data");
		// The array matches the JSON array's size, and the "id" key is stored as the type.
		data = new GBonusData[datas.size];
		for (int i = 0; i < datas.size; i++) {
			data[i] = new GBonusData();
			JsonValue value = datas.get(i);
			data[i].x = value.getInt("x");
			data[i].y = value.getInt("y");
			data[i].type = value.getInt("id");
		}
	}
	
	public static GBonusData[] getData() {
		return data;
	}
	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getType() {
		return type;
	}
	
	public static void setCurId(int id){
		curId = id;
	}
	
	public static int getCurId(){
		return curId;
	}
}
