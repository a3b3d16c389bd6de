package com.sg.valtetra.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * A screen of the game. Building one has no side effects: when it becomes current the running
 * {@link GDirectedGame} calls show() then init(), and run() once a frame; when it is left, hide()
 * then dispose(), and the layers are cleared. The g* hooks get stage coordinates (y down).
 */
public abstract class GScreen implements Screen {

	public abstract void init();

	public abstract void run();

	@Override
	public abstract void dispose();

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
	}

	/** Switches to the given screen at the start of the next frame. */
	public void setScreen(GScreen screen) {
		GDirectedGame.me.setScreen(screen);
	}

	public boolean isKeyPressed(int keycode) {
		return Gdx.input.isKeyPressed(keycode);
	}

	public boolean gKeyDown(int keycode) {
		return false;
	}

	public boolean gKeyUp(int keycode) {
		return false;
	}

	/** Returning true claims the pointer, so gTouchDragged and gTouchUp follow. */
	public boolean gTouchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	public void gTouchUp(int screenX, int screenY, int pointer, int button) {
	}

	public void gTouchDragged(int screenX, int screenY, int pointer) {
	}

	public boolean gMouseMoved(InputEvent event, float x, float y) {
		return false;
	}

	public void gEnter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
	}

	/** amount is -1 or 1 per wheel step. */
	public boolean gScrolled(InputEvent event, float x, float y, int amount) {
		return false;
	}

	public boolean gFling(float velocityX, float velocityY, int button) {
		return false;
	}

	public boolean gPan(float x, float y, float deltaX, float deltaY) {
		return false;
	}
}
