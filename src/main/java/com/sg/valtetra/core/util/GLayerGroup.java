package com.sg.valtetra.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A group whose children stop acting (actions, particles, animations) while paused; it still draws. */
public class GLayerGroup extends Group {
	private boolean pause;

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	@Override
	public void act(float delta) {
		if (!pause) {
			super.act(delta);
		}
	}
}
