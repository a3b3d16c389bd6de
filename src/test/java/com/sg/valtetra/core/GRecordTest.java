/*
 * Round-trips record slot 0 through GRecord: one field from each saved table is set, written,
 * overwritten with other values, then read back and checked. A second record is written through a
 * handler that holds only the four main blocks. Reading it with the usual reader restores those
 * blocks, and it locks the fifth role even though that role was unlocked before the read.
 */
package com.sg.valtetra.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUpgradeData;

/** Record 0 keeps the player's data, purchases and upgrades; a save from before the Ex blocks still loads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GRecordTest {

	// Each argument sets a field from a different block of the record. The reads are preceded by
	// opposite values, so a read that skipped a field would leave the wrong value behind.
	private static void set(int crystal, boolean bought, int level, boolean ach40, boolean lock4, boolean firstPay) {
		GPlayData.setCrystal(crystal);
		GMessage.isBuyed[3] = bought;
		GUpgradeData.getData(2).setLevel(level);
		GAchieveData.getData(40).setIsCompleted(ach40);
		GPlayData.roleIsLocked[4] = lock4;
		GPlayData.isFirstPay = firstPay;
	}

	@Test
	public void recordZeroRoundTripsAndOldSavesStillRead() throws Exception {
		Start phone = new Start();
		phone.boot();
		for (int i = 0; i < 800 && !"MainMenuScreen".equals(Start.screenName()); i++)
			phone.frame(); // the loading screen has read the tables the record fills

		set(12345, true, 4, true, false, false);
		// With a null handler, the record is written and later read in GRecord's own layout; the
		// read must overwrite every value the next set call puts in.
		GRecord.writeRecord(0, null);
		set(0, false, 0, false, true, true);
		GRecord.readRecord(0, null);
		assertEquals(12345, GPlayData.getCrystal());
		assertTrue(GMessage.isBuyed[3]);
		assertEquals(4, GUpgradeData.getData(2).getLevel());
		assertTrue(GAchieveData.getData(40).isCompleted());
		assertFalse(GPlayData.roleIsLocked[4]);
		assertFalse(GPlayData.isFirstPay);

		// an old save: the main blocks only
		set(54321, true, 3, false, false, true);
		// The handler writes only play, achieve, message and upgrade data, in that order, which
		// gives a shorter record than the full one. Its read is empty because only the write path
		// is used here.
		GRecord.writeRecord(0, new GRecord.GRecordHandler() {
			@Override
			public void write(DataOutputStream out) throws IOException {
				GPlayData.writePlayData(out);
				GAchieveData.writeAchieveData(out);
				GMessage.writeMessageData(out);
				GUpgradeData.writeUpgradeData(out);
			}

			@Override
			public void read(DataInputStream in) {
			}
		});
		set(0, false, 0, false, false, true);
		// The short record is read with the full reader, which still has to restore the main
		// blocks.
		GRecord.readRecord(0, null);
		assertEquals(54321, GPlayData.getCrystal());
		assertTrue(GMessage.isBuyed[3]);
		assertEquals(3, GUpgradeData.getData(2).getLevel());
		assertTrue(GPlayData.roleIsLocked[4]); // the fifth role starts locked
		// A few more frames show the game keeps running on the main menu after the short record
		// was loaded.
		phone.frames(5);
		assertEquals("MainMenuScreen", Start.screenName());
	}
}
