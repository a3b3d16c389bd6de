package com.sg.valtetra.core.action.exAction;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GStage;

/**
 * Jitters a layer for a while. The jitter is an offset added to and taken back from the layer's
 * position, so whatever else moves the layer meanwhile is kept.
 */
public class GScreenShakeAction extends TemporalAction {
	private static final float RANGE = 6;
	private Group layer;
	private float dx, dy;

	public static Action screenShake(float duration, GLayer layer) {
		GScreenShakeAction action = new GScreenShakeAction();
		action.setDuration(duration);
		action.layer = GStage.getLayer(layer);
		return action;
	}

	@Override
	protected void update(float percent) {
		layer.moveBy(-dx, -dy);
		dx = percent < 1 ? MathUtils.random(-RANGE, RANGE) : 0;
		dy = percent < 1 ? MathUtils.random(-RANGE, RANGE) : 0;
		layer.moveBy(dx, dy);
	}

	/** Runs at the end and when the action is dropped early: the offset is taken back. */
	@Override
	public void setActor(Actor actor) {
		if (actor == null) {
			layer.moveBy(-dx, -dy);
			dx = dy = 0;
		}
		super.setActor(actor);
	}
}
