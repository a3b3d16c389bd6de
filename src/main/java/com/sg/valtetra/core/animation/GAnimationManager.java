package com.sg.valtetra.core.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Animation packs by name. Pack "name" is the TextureAtlas animation/name.pack (loaded flipped for
 * the y-down world); each action of the pack is the set of regions named after it, played in
 * the order of their index, FRAME_TIME seconds a frame.
 */
public class GAnimationManager {
	public static final float FRAME_TIME = 0.1f;
	private static final ObjectMap<String, TextureAtlas> atlases = new ObjectMap<String, TextureAtlas>();
	private static final ObjectMap<String, ObjectMap<String, Array<AtlasRegion>>> packs = new ObjectMap<String, ObjectMap<String, Array<AtlasRegion>>>();

	/** Fires when a non-looping animation ends; gets the animated actor. */
	public interface GAnimationCompleteListener {
		void complete(Actor animation);
	}

	/** Loads the pack unless it is already loaded. */
	public static void load(String name) {
		if (isExist(name)) return;
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("animation/" + name + ".pack"), true);
		ObjectMap<String, Array<AtlasRegion>> actions = new ObjectMap<String, Array<AtlasRegion>>();
		for (AtlasRegion region : atlas.getRegions()) {
			Array<AtlasRegion> frames = actions.get(region.name);
			if (frames == null) actions.put(region.name, frames = new Array<AtlasRegion>());
			frames.add(region);
		}
		for (Array<AtlasRegion> frames : actions.values()) {
			frames.sort((a, b) -> a.index - b.index);
		}
		atlases.put(name, atlas);
		packs.put(name, actions);
	}

	public static boolean isExist(String name) {
		return packs.containsKey(name);
	}

	public static void unload(String name) {
		packs.remove(name);
		TextureAtlas atlas = atlases.remove(name);
		if (atlas != null) atlas.dispose();
	}

	/** A new Animation (play mode NORMAL) of the action, or null if the pack is not loaded or lacks it. */
	public static Animation<TextureRegion> getAnimation(String pack, String action) {
		ObjectMap<String, Array<AtlasRegion>> actions = packs.get(pack);
		Array<AtlasRegion> frames = actions == null ? null : actions.get(action);
		return frames == null ? null : new Animation<TextureRegion>(FRAME_TIME, frames);
	}
}
