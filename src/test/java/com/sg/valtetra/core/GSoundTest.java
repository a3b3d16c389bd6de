/*
 * Tests GSound's two silence switches on a booted game. While sounds are silenced, playSound and
 * playLoopSound return -1 instead of an id. Music that was silenced before initMusic is still
 * playing, and its volume follows the switch, 0 when on and 1 when off.
 */
package com.sg.valtetra.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.badlogic.gdx.audio.Music;
import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.core.util.GSound;

/** The pause menu's switches: silenced sounds do not play, silenced music plays at volume 0. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GSoundTest {

	// Reads GSound's private static music field by reflection to check the volume and playing
	// state. get(null) works because the field is static.
	private static Music music() throws Exception {
		Field f = GSound.class.getDeclaredField("music");
		f.setAccessible(true);
		return (Music) f.get(null);
	}

	@Test
	public void silenceSwitches() throws Exception {
		new Start().boot();
		GSound.setSoundSilence(true);
		assertEquals(-1, GSound.playSound("sure.ogg"));
		assertEquals(-1, GSound.playLoopSound("sure.ogg"));
		GSound.setSoundSilence(false);
		// Once sounds are no longer silenced, the same sound gives a value other than -1.
		assertNotEquals(-1, GSound.playSound("sure.ogg"));

		GSound.setMusicSilence(true); // as the loading screen does from the save, before any music
		GSound.initMusic("bgm_menu.mp3");
		GSound.playMusic();
		assertEquals(0, music().getVolume(), 0);
		assertTrue(music().isPlaying());
		// The switch changes the volume of music that is already playing, in both directions.
		GSound.setMusicSilence(false);
		assertEquals(1, music().getVolume(), 0);
		GSound.setMusicSilence(true);
		assertEquals(0, music().getVolume(), 0);
	}
}
