package com.sg.valtetra.core.util;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUpgradeData;

/**
 * Saved records, one local file "record" + id each. A null handler means the game's own record:
 * play data, achievements, purchases, upgrades, then the extended play data and achievements.
 * Only needs Gdx.files, so it also works from the Android UI thread.
 */
public class GRecord {

	public interface GRecordHandler {
		void write(DataOutputStream out) throws IOException;

		void read(DataInputStream in) throws IOException;
	}

	private static final GRecordHandler GAME = new GRecordHandler() {
		@Override
		public void write(DataOutputStream out) throws IOException {
			GPlayData.writePlayData(out);
			GAchieveData.writeAchieveData(out);
			GMessage.writeMessageData(out);
			GUpgradeData.writeUpgradeData(out);
			GPlayData.writePlayDataEx(out);
			GAchieveData.writeAchieveDataEx(out);
		}

		@Override
		public void read(DataInputStream in) throws IOException {
			GPlayData.readPlayData(in);
			GAchieveData.readAchieveData(in);
			GMessage.readMessageData(in);
			GUpgradeData.readUpgradeData(in);
			GPlayData.readPlayDataEx(in);
			GAchieveData.readAchieveDataEx(in);
		}
	};

	/** The file is written in one go, after the whole record is built. */
	public static synchronized void writeRecord(int id, GRecordHandler handler) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			(handler == null ? GAME : handler).write(out);
			out.flush();
			Gdx.files.local("record" + id).writeBytes(bytes.toByteArray(), false);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Without a saved record the current (default) data stays. */
	public static synchronized void readRecord(int id, GRecordHandler handler) {
		FileHandle file = Gdx.files.local("record" + id);
		if (!file.exists()) {
			return;
		}
		DataInputStream in = new DataInputStream(file.read());
		try {
			(handler == null ? GAME : handler).read(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(in);
		}
	}
}
