package com.sg.valtetra.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;

/** The particle pool: finished sprites go back by themselves, a second free() does no harm, peak counts live sprites. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GParticleSystemTest {

	private static void play(Group parent, float seconds) {
		for (float t = 0; t < seconds; t += 0.1f)
			parent.act(0.1f);
	}

	@Test
	public void finishedSpritesReturnToThePoolOnce() throws Exception {
		new Start().boot();
		GParticleSystem hit = new GParticleSystem("p0/hited.p", "particleAtlas0.pack", 1, 2); // a one-shot effect
		Group parent = new Group();
		GParticleSprite once = hit.create(parent, 10, 10);
		GParticleSprite trail = hit.create(parent, 20, 20);
		trail.setLoop(true);
		assertEquals(hit.max, hit.peak); // GScene skips effects from here on

		play(parent, 5);
		assertNull(once.getParent()); // done: freed itself
		assertSame(parent, trail.getParent()); // still looping
		trail.setLoop(false); // a trail told to stop ends its run, then frees itself
		play(parent, 5);
		assertNull(trail.getParent());

		once.free(); // again: no harm
		hit.peak = 0;
		GParticleSprite a = hit.create(parent, 0, 0), b = hit.create(parent, 0, 0), c = hit.create(parent, 0, 0);
		assertNotSame(a, b);
		assertNotSame(b, c);
		assertNotSame(a, c);
		assertEquals(3, hit.peak);
		assertEquals(3, parent.getChildren().size);
	}
}
