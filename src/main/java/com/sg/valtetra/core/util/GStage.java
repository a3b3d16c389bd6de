package com.sg.valtetra.core.util;

import java.util.Iterator;
import java.util.LinkedHashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The one scene2d stage of the game, seen through a y-down camera. Its root holds the
 * {@link GLayer} groups and forwards input to the current {@link GScreen}'s hooks in stage
 * coordinates.
 */
public class GStage {
	private static Stage stage;
	private static SpriteBatch batch;
	private static StageBorder border;
	private static float width, height, offX, offY, delta;
	private static final LinkedHashMap<String, GUpdateService> services = new LinkedHashMap<String, GUpdateService>();

	/** Draws the bars outside the game area when the visible world starts left of or above 0. */
	public interface StageBorder {
		void drawVerticalBorder(SpriteBatch batch, float desHeight, float x);

		void drawHorizontalBorder(SpriteBatch batch, float destWidth, float y);
	}

	/** Called once a frame before the stage acts; returning true unregisters the service. */
	public interface GUpdateService {
		boolean update(float delta);
	}

	/**
	 * The visible world is width x height with its top-left corner at (x, y); x or y below 0
	 * leaves bars that the border draws.
	 */
	public static void init(float width, float height, float x, float y, StageBorder border) {
		GStage.width = width;
		GStage.height = height;
		GStage.offX = x;
		GStage.offY = y;
		GStage.border = border;
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(true, width, height);
		batch = new SpriteBatch();
		stage = new Stage(new StretchViewport(width, height, camera), batch);
		camera.position.set(x + width / 2, y + height / 2, 0);
		camera.update();
		for (GLayer layer : GLayer.values()) {
			stage.addActor(layer.getGroup());
		}
		stage.getRoot().addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GScreen s = GDirectedGame.current();
				return s != null && s.gTouchDown(Math.round(x), Math.round(y), pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GScreen s = GDirectedGame.current();
				if (s != null) s.gTouchUp(Math.round(x), Math.round(y), pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				GScreen s = GDirectedGame.current();
				if (s != null) s.gTouchDragged(Math.round(x), Math.round(y), pointer);
			}

			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				GScreen s = GDirectedGame.current();
				return s != null && s.gKeyDown(keycode);
			}

			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				GScreen s = GDirectedGame.current();
				return s != null && s.gKeyUp(keycode);
			}

			@Override
			public boolean mouseMoved(InputEvent event, float x, float y) {
				GScreen s = GDirectedGame.current();
				return s != null && s.gMouseMoved(event, x, y);
			}

			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				GScreen s = GDirectedGame.current();
				if (s != null) s.gEnter(event, x, y, pointer, fromActor);
			}

			@Override
			public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
				GScreen s = GDirectedGame.current();
				return s != null && s.gScrolled(event, x, y, (int) amountY);
			}
		});
		stage.getRoot().addListener(new ActorGestureListener() {
			@Override
			public void fling(InputEvent event, float velocityX, float velocityY, int button) {
				GScreen s = GDirectedGame.current();
				if (s != null) s.gFling(velocityX, velocityY, button);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				GScreen s = GDirectedGame.current();
				if (s != null) s.gPan(x, y, deltaX, deltaY);
			}
		});
		Gdx.input.setInputProcessor(new InputMultiplexer(GDevice.keys, stage));
	}

	/** One frame: update services, act, draw, then the border bars. */
	static void render() {
		delta = Gdx.graphics.getDeltaTime();
		for (Iterator<GUpdateService> it = services.values().iterator(); it.hasNext();) {
			if (it.next().update(delta)) {
				it.remove();
			}
		}
		stage.act(delta);
		stage.draw();
		if (offX < 0 || offY < 0) {
			batch.setProjectionMatrix(stage.getCamera().combined);
			batch.begin();
			if (offX < 0) border.drawVerticalBorder(batch, height, offX);
			if (offY < 0) border.drawHorizontalBorder(batch, width, offY);
			batch.end();
		}
	}

	static void resize(int screenWidth, int screenHeight) {
		stage.getViewport().update(screenWidth, screenHeight, false);
	}

	static void dispose() {
		stage.dispose();
		batch.dispose();
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		layer.getGroup().addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		layer.getGroup().removeActor(actor);
	}

	public static GLayerGroup getLayer(GLayer layer) {
		return layer.getGroup();
	}

	/** Removes the layer's children; its position and listeners stay. */
	public static void clearLayer(GLayer layer) {
		layer.getGroup().clearChildren();
	}

	public static void clearAllLayers() {
		for (GLayer layer : GLayer.values()) {
			clearLayer(layer);
		}
	}

	/** The delta of the current frame, the same value the actors act with. */
	public static float getDelta() {
		return delta;
	}

	public static float getStageHeight() {
		return height;
	}

	public static void registerUpdateService(String name, GUpdateService service) {
		services.put(name, service);
	}
}
