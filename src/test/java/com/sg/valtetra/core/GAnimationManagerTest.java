package com.sg.valtetra.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.core.animation.GAnimationManager;

/** An action of a loaded pack plays its own upright frames; anything else gives null. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GAnimationManagerTest {

	@Test
	public void getAnimationOfLoadedPacksOnly() throws Exception {
		new Start().boot(); // the loading screen has not loaded any pack yet
		assertNull(GAnimationManager.getAnimation("mebius", "fly"));

		GAnimationManager.load("mebius");
		Animation<TextureRegion> fly = GAnimationManager.getAnimation("mebius", "fly");
		AtlasRegion frame = (AtlasRegion) fly.getKeyFrame(0);
		assertEquals("fly", frame.name);
		assertTrue(frame.isFlipY()); // upright in the y-down world
		assertEquals("left1", ((AtlasRegion) GAnimationManager.getAnimation("mebius", "left1").getKeyFrame(0)).name);
		assertNotSame(fly, GAnimationManager.getAnimation("mebius", "fly")); // each flyer sets its own play mode
		assertNull(GAnimationManager.getAnimation("mebius", "stand1"));

		GAnimationManager.unload("mebius");
		assertNull(GAnimationManager.getAnimation("mebius", "fly"));
	}
}
