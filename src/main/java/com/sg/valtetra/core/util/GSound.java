/*
 * Caches one Sound per file name on first play and keeps a single background Music, disposing the
 * old one when initMusic is called again. Music silence sets the volume to 0, while sound silence
 * only skips new plays. pause and resume act on the music and on every cached sound together.
 */
package com.sg.valtetra.core.util;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/** Sound effects and the one background music, all from "sound/". */
public class GSound {
	private static final HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	private static Music music;
	private static String curMusic;
	private static boolean musicSilence, soundSilence;

	private static Sound getSound(String file) {
		Sound sound = sounds.get(file);
		// Loaded once per name; later calls reuse the same Sound.
		if (sound == null) {
			sound = Gdx.audio.newSound(Gdx.files.internal("sound/" + file));
			sounds.put(file, sound);
		}
		return sound;
	}

	/** Returns the id of the played instance, or -1 while sounds are silenced. */
	public static long playSound(String file) {
		return soundSilence ? -1 : getSound(file).play();
	}

	public static long playLoopSound(String file) {
		return soundSilence ? -1 : getSound(file).loop();
	}

	public static void stopSound() {
		for (Sound sound : sounds.values()) {
			sound.stop();
		}
	}

	public static void stopSound(String file) {
		Sound sound = sounds.get(file);
		if (sound != null) {
			sound.stop();
		}
	}

	public static void stopSound(String file, long id) {
		Sound sound = sounds.get(file);
		if (sound != null) {
			sound.stop(id);
		}
	}

	/** Makes file the background music (looping, not yet playing). */
	public static void initMusic(String file) {
		if (music != null) {
			music.dispose();
		}
		curMusic = file;
		music = Gdx.audio.newMusic(Gdx.files.internal("sound/" + file));
		music.setLooping(true);
		// A new music takes the current silence flag, since setMusicSilence only changes the music
		// that exists at that moment.
		music.setVolume(musicSilence ? 0 : 1);
	}

	/** The very string last given to initMusic. */
	public static String getCurMusic() {
		return curMusic;
	}

	public static void playMusic() {
		if (music != null) {
			music.play();
		}
	}

	public static void pause() {
		if (music != null) {
			music.pause();
		}
		for (Sound sound : sounds.values()) {
			sound.pause();
		}
	}

	public static void resume() {
		// This starts the music even if playMusic was never called, as long as initMusic set one.
		playMusic();
		for (Sound sound : sounds.values()) {
			sound.resume();
		}
	}

	public static void setMusicSilence(boolean silence) {
		musicSilence = silence;
		if (music != null) {
			music.setVolume(silence ? 0 : 1);
		}
	}

	public static void setSoundSilence(boolean silence) {
		// Sounds that are already playing go on.
		soundSilence = silence;
	}
}
