/*
 * Each actor gets the same move of 100 pixels up over one second, so an actor whose action ran for
 * a half step sits at 50. One half step runs with the sprite layer paused and another runs after
 * unpausing, which separates frozen actors from moving ones.
 */
package com.sg.valtetra.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GLayerGroup;
import com.sg.valtetra.core.util.GStage;

/** Pausing the game stops what moves on the paused layers (also inside their groups); the ui layer goes on. */
public class GLayerGroupTest {

	@Test
	public void pausedLayersHoldTheirChildrenStill() {
		Actor plane = new Actor(), enemy = new Actor(), countdown = new Actor();
		// The enemy sits one level below the layer, so the pause has to reach it through the
		// GLayerGroup and not only through the layer's own children.
		Group enemies = new GLayerGroup();
		enemies.addActor(enemy);
		GStage.addToLayer(GLayer.sprite, plane);
		GStage.addToLayer(GLayer.sprite, enemies);
		GStage.addToLayer(GLayer.ui, countdown);
		for (Actor a : new Actor[] { plane, enemy, countdown })
			a.addAction(Actions.moveBy(0, 100, 1));

		// The pause is set before acting, so the paused step must not advance the sprite actions
		// at all. The ui layer's half step moves the countdown 100 * 0.5 = 50.
		GStage.getLayer(GLayer.sprite).setPause(true);
		GStage.getLayer(GLayer.sprite).act(0.5f);
		GStage.getLayer(GLayer.ui).act(0.5f);
		assertEquals(0, plane.getY(), 0);
		assertEquals(0, enemy.getY(), 0);
		assertEquals(50, countdown.getY(), 0.01f);

		// After unpausing, one half step brings plane and enemy to 50 and not to 100, so the
		// paused step used none of their action time.
		GStage.getLayer(GLayer.sprite).setPause(false);
		GStage.getLayer(GLayer.sprite).act(0.5f);
		assertEquals(50, plane.getY(), 0.01f);
		assertEquals(50, enemy.getY(), 0.01f);
	}
}
