package com.sg.valtetra.core.exSprite.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GStage;

/**
 * One particle effect (a libGDX .p file whose images come from an atlas) and a pool of sprites
 * playing it. Registers itself under its effect path. The effect is flipped on load, so in the
 * y-down world an emitter angle of 90 points up the screen as in the particle editor.
 */
public class GParticleSystem {
	private static final ObjectMap<String, GParticleSystem> systems = new ObjectMap<String, GParticleSystem>();

	/** Most sprites of this system alive at once since the caller last set it to 0. */
	public int peak;
	public int max;
	final ParticleEffect template = new ParticleEffect();
	private final Pool<GParticleSprite> pool;
	private int live, freeMin;
	/** null: the emitters loop as the .p file says. */
	private Boolean loop;
	boolean autoFree = true;
	private boolean additive;

	public GParticleSystem(String effectPath, String atlasName, int initial, int max) {
		this.max = max;
		freeMin = max;
		template.load(Gdx.files.internal(effectPath), GAssetsManager.getTextureAtlas(atlasName));
		template.flipY();
		pool = new Pool<GParticleSprite>(initial, max) {
			@Override
			protected GParticleSprite newObject() {
				return new GParticleSprite(GParticleSystem.this, new ParticleEffect(template));
			}
		};
		pool.fill(initial);
		systems.put(effectPath, this);
	}

	public static GParticleSystem getGParticleSystem(String effectPath) {
		return systems.get(effectPath);
	}

	/** Writes each system's lowest free-sprite count to GParticleInfo.txt, as GPool does. */
	public static void saveAllFreeMin() {
		FileHandle file = Gdx.files.local("GParticleInfo.txt");
		file.writeString("\r\n_________GParticleSystem__________\r\n\r\n", false);
		for (ObjectMap.Entry<String, GParticleSystem> e : systems) {
			file.writeString(e.key + "  ___  " + e.value.freeMin + " / " + e.value.max + "\r\n", true);
		}
	}

	/** A started sprite at (x, y) in the ui layer. */
	public GParticleSprite create(float x, float y) {
		return create(GStage.getLayer(GLayer.ui), x, y);
	}

	public GParticleSprite create(Group parent, float x, float y) {
		freeMin = Math.min(freeMin, pool.getFree());
		GParticleSprite sprite = pool.obtain();
		sprite.start(loop, additive);
		sprite.setPosition(x, y);
		parent.addActor(sprite);
		peak = Math.max(peak, ++live);
		return sprite;
	}

	void free(GParticleSprite sprite) {
		live--;
		pool.free(sprite);
	}

	/** Whether sprites created from now on loop. */
	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	/** Whether non-looping sprites free themselves when their effect completes (default true). */
	public void setAutoFree(boolean autoFree) {
		this.autoFree = autoFree;
	}

	/** Whether sprites created from now on draw additively. */
	public void setToAdditiveGroup(boolean additive) {
		this.additive = additive;
	}
}
