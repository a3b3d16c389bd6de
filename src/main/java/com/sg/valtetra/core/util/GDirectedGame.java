package com.sg.valtetra.core.util;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/**
 * The game: owns the current {@link GScreen} and runs the frame. create() is left to the
 * subclass, which must call {@link GStage#init} before the first frame.
 */
public abstract class GDirectedGame implements ApplicationListener {
	static GDirectedGame me;
	private GScreen screen, next;

	public GDirectedGame() {
		me = this;
	}

	static GScreen current() {
		return me == null ? null : me.screen;
	}

	/** The switch happens at the start of the next frame, so it is safe from actions and listeners. */
	public void setScreen(GScreen screen) {
		next = screen;
	}

	@Override
	public void render() {
		if (next != null) {
			GScreen old = screen;
			screen = next;
			next = null;
			if (old != null) {
				old.hide();
				old.dispose();
			}
			GStage.clearAllLayers();
			screen.show();
			screen.init();
		}
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		GStage.render();
		if (screen != null) {
			screen.run();
		}
	}

	@Override
	public void resize(int width, int height) {
		GStage.resize(width, height);
	}

	@Override
	public void pause() {
		if (screen != null) {
			screen.pause();
		}
	}

	@Override
	public void resume() {
		if (screen != null) {
			screen.resume();
		}
	}

	@Override
	public void dispose() {
		if (screen != null) {
			screen.hide();
			screen.dispose();
		}
		GStage.dispose();
	}
}
