/*
 * Drives a booted game through screen switches using two Probe screens that log lifecycle calls,
 * clicks and touches into one shared list. The log shows that a switch takes effect only on a
 * later frame. It also shows the old screen is hidden and disposed before the new one is shown and
 * inited, and that the layers are emptied so only the new screen's button remains. Touches reach
 * both the button's ClickListener and the screen's gTouch methods with the coordinates given to
 * the phone.
 */
package com.sg.valtetra.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.ixvotia.ShadowAndroidGraphics;
import com.sg.ixvotia.ShadowGLES20;
import com.sg.ixvotia.Start;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GStage;

/** The screen switch protocol and the touches a screen gets, in y-down stage coordinates. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GScreenTest {

	// A screen that writes its lifecycle calls and touches as strings into the shared log and
	// counts its run calls. During init it puts one clickable actor on the ui layer.
	static class Probe extends GScreen {
		final String name;
		final List<String> log;
		final Actor button = new Actor();
		int runs;

		Probe(String name, List<String> log) {
			this.name = name;
			this.log = log;
		}

		@Override
		public void show() {
			log.add(name + ".show");
		}

		@Override
		public void hide() {
			log.add(name + ".hide");
		}

		@Override
		public void init() {
			log.add(name + ".init");
			button.setBounds(0, 0, 240, 424); // the upper left quarter of the screen
			button.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					log.add(name + ".click");
				}
			});
			GStage.addToLayer(GLayer.ui, button);
		}

		@Override
		public void run() {
			runs++;
		}

		@Override
		public void dispose() {
			log.add(name + ".dispose");
		}

		@Override
		public boolean gTouchDown(int x, int y, int pointer, int button) {
			log.add("down " + x + "," + y);
			// The log order down, click, up shows that the button still receives the touch after
			// this returns true.
			return true;
		}

		@Override
		public void gTouchDragged(int x, int y, int pointer) {
			log.add("drag " + x + "," + y);
		}

		@Override
		public void gTouchUp(int x, int y, int pointer, int button) {
			log.add("up " + x + "," + y);
		}
	}

	// Sums the direct children of every layer's root; nested actors are not counted, so a screen
	// holding only its button counts 1.
	private static int actorsOnLayers() {
		int n = 0;
		for (GLayer layer : GLayer.values())
			n += GStage.getLayer(layer).getChildren().size;
		return n;
	}

	@Test
	public void switchIsDeferredAndCleansUpAndTouchesArriveInStageCoordinates() throws Exception {
		Start phone = new Start();
		phone.boot();
		phone.frame();
		String first = Start.screenName();
		assertTrue(actorsOnLayers() > 0);
		List<String> log = new ArrayList<>();
		Probe a = new Probe("A", log), b = new Probe("B", log);

		GMain.me.setScreen(a);
		// setScreen does not switch at once: the screen name is unchanged and the log is empty.
		// The next frame runs show, then init, then one run.
		assertEquals(first, Start.screenName());
		assertEquals("[]", log.toString());
		phone.frame();
		assertEquals("[A.show, A.init]", log.toString());
		assertEquals(1, actorsOnLayers()); // the first screen's actors are gone, A's button is there
		assertEquals(1, a.runs);

		log.clear();
		phone.tap(100, 200); // on the button: the button and the screen both get it
		assertEquals("[down 100,200, A.click, up 100,200]", log.toString());
		log.clear();
		// This touch lies outside the button's 240 by 424 bounds, so only the screen's down, drag
		// and up are logged, with unchanged coordinates.
		phone.touch(MotionEvent.ACTION_DOWN, 300, 600);
		phone.frame();
		phone.touch(MotionEvent.ACTION_MOVE, 310, 650);
		phone.frame();
		phone.touch(MotionEvent.ACTION_UP, 310, 650);
		phone.frame();
		assertEquals("[down 300,600, drag 310,650, up 310,650]", log.toString());

		log.clear();
		// The switch is asked for inside an action that runs during a frame.
		a.button.addAction(Actions.run(() -> a.setScreen(b))); // switching from inside an action
		phone.frame();
		// The frame that runs the action logs nothing. The frame after it performs the whole
		// switch, and it does not call A's run again.
		assertEquals("[]", log.toString());
		int runsOfA = a.runs;
		phone.frame();
		assertEquals("[A.hide, A.dispose, B.show, B.init]", log.toString());
		assertEquals(runsOfA, a.runs);
		assertEquals(1, b.runs);
		// Only B's button remains on the layers; A's button was taken off rather than left behind.
		assertEquals(1, actorsOnLayers());
		assertTrue(b.button.hasParent() && !a.button.hasParent());
	}
}
