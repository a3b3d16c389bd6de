package com.sg.ixvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class StartTest {

	@Test
	public void startLeadsThroughTheOpeningScreensToTheMainMenu() throws Exception {
		Start phone = new Start();
		phone.boot();
		assertEquals("CpScreenmyzhonggao", Start.screenName());
		phone.frames(500);
		assertEquals("MainMenuScreen", Start.screenName());
		assertTrue(phone.screen().contains("SimpleButton region start"));
	}
}
