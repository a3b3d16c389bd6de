package com.sg.valtetra.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/** Paths of the game's own files, all under the assets root. */
public class GRes {

	public static FileHandle openFileHandle(String path) {
		return Gdx.files.internal(path);
	}

	public static String getActionPath(String file) {
		return "action/" + file;
	}

	public static String getStringPath(String name) {
		return "string/" + name;
	}

	public static String readTextFile(FileHandle file) {
		return file.readString("UTF-8");
	}
}
