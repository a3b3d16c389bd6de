package com.sg.valtetra.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader.TextureAtlasParameter;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.sg.valtetra.core.action.GActionScript;

/**
 * All assets by their path under the assets root. The get* methods load on demand and wait; the
 * load* methods only queue, and {@link #finishLoading()} loads the queue. Atlases and fonts are
 * flipped for the y-down world.
 */
public class GAssetsManager {

	/** Loads one game-data asset; what it returns is kept as the asset. */
	public interface GDataAssetLoad {
		Object load(String fileName, FileHandle file);
	}

	static class GDataParameter extends AssetLoaderParameters<Object> {
		GDataAssetLoad load;
	}

	private static final TextureAtlasParameter ATLAS = new TextureAtlasParameter(true);
	private static final BitmapFontParameter FONT = new BitmapFontParameter();
	private static AssetManager manager;

	private static AssetManager am() {
		if (manager == null) {
			FONT.flip = true;
			manager = new AssetManager(new InternalFileHandleResolver());
			// Game data: the given loader's result, or the action script of the file without one.
			manager.setLoader(Object.class, new SynchronousAssetLoader<Object, GDataParameter>(manager.getFileHandleResolver()) {
				@Override
				public Object load(AssetManager am, String fileName, FileHandle file, GDataParameter p) {
					return p.load == null ? new GActionScript(file) : p.load.load(fileName, file);
				}

				@Override
				public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, GDataParameter p) {
					return null;
				}
			});
		}
		return manager;
	}

	public static TextureAtlas getTextureAtlas(String name) {
		loadTextureAtlas(name);
		return am().finishLoadingAsset(name);
	}

	public static void loadTextureAtlas(String name) {
		if (!am().contains(name)) {
			am().load(name, TextureAtlas.class, ATLAS);
		}
	}

	public static void unloadTextureAtlas(String name) {
		if (am().contains(name)) {
			am().unload(name);
		}
	}

	public static void finishLoading() {
		am().finishLoading();
	}

	public static BitmapFont getBitmapFont(String name) {
		if (!am().contains(name)) {
			am().load(name, BitmapFont.class, FONT);
		}
		return am().finishLoadingAsset(name);
	}

	/** The music "sound/" + name, or null if there is no such file. */
	public static Music getMusic(String name) {
		String path = "sound/" + name;
		if (!Gdx.files.internal(path).exists()) {
			return null;
		}
		if (!am().contains(path)) {
			am().load(path, Music.class);
		}
		return am().finishLoadingAsset(path);
	}

	/** Queues the effect with its images from the atlas (loaded now, so that it is the flipped one). */
	public static void loadParticleEffectAsTextureAtlas(String effectPath, String atlasName) {
		getTextureAtlas(atlasName);
		if (!am().contains(effectPath)) {
			ParticleEffectParameter p = new ParticleEffectParameter();
			p.atlasFile = atlasName;
			am().load(effectPath, ParticleEffect.class, p);
		}
	}

	/** Queues the data; loading it again runs the loader again. */
	public static void loadGameData(String name, GDataAssetLoad loader) {
		if (am().contains(name)) {
			am().unload(name);
		}
		GDataParameter p = new GDataParameter();
		p.load = loader;
		am().load(name, Object.class, p);
	}

	public static Object getGameData(String name, GDataAssetLoad loader) {
		if (!am().contains(name)) {
			loadGameData(name, loader);
		}
		return am().finishLoadingAsset(name);
	}
}
