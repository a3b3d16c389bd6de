/*
 * An editor screen for placing plane spawn flags over a map image drawn into a red rectangle inset
 * by BORDER. Flags are PlaneFlag actors in a static planes Group that scrolls with the arrow keys
 * or the mouse wheel. The scroll offset is turned into a map position pos, and the map image moves
 * with the group. direction picks a vertical layout, with the group mirrored on y, or a horizontal
 * one. Clicks and drags move the current unlocked flag and write its scaled position back to its
 * GMapPlaneData, then call the GReload callback. save and load write and read the flags as [name]
 * sections.
 */
package com.sg.valtetra.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.core.util.GUI;
import com.sg.valtetra.gameLogic.game.GMapPlaneData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;

public class GMapEditor extends GScreen {
	/**
	 * Set by the constructor to the most recently created editor.
	 */
	public static GMapEditor me;
	
	// static //
	private static final int BORDER = 50;
	
	static GShapeSprite rect;
	
	/**
	 * Told after every edit (reload) and on mouse activity (setFocus); the constructor installs a
	 * do-nothing callback when none is set.
	 */
	static GReload reload;
	
	// static map //
	private static int MAP_W = GMain.GAME_WIDTH;
	private static int MAP_H = GMain.GAME_HEIGHT;
	/**
	 * Inner drawing rectangle, inset by BORDER on every side.
	 */
	private static final int RECT_W = GMain.GAME_WIDTH - BORDER * 2;
	private static final int RECT_H = GMain.GAME_HEIGHT - BORDER * 2;
	
	/**
	 * true gives a vertically scrolling map and false a horizontal one; init reads it, so it has
	 * to be set before init.
	 */
	private static boolean direction = true;
	
	// planes //
	private static Group planes = new Group();
	/**
	 * The flag that clicks and drags move; it is shown green and the others yellow.
	 */
	private static PlaneFlag curPlane;

	// mapImage //
	private static Image mapImage = new Image();
	
	// pos data //
	private static int pos;
	
	// label data //
	private static Label info;
	
	// init //
	private static boolean startInit = false;
	
	//----------------------------------------------//
	public GMapEditor(){
		me = this;
		// init static //
		if (reload == null) {
			reload = new GReload() {
				@Override
				public void setFocus() {
				}
				
				@Override
				public void reload() {
				}
			};
		}
	}
	
	@Override
	public void init() {
		// Set first so that the flag created below, and every later one, gets its label.
		startInit = true;
		
		// rect //
		rect = new GShapeSprite();
		rect.setColor(Color.RED);
		rect.createRectangle(false, BORDER, BORDER, RECT_W, RECT_H);
		
		// label //
		info = GUI.createLabel("pos: 0", Color.WHITE);
		info.setPosition(BORDER, BORDER);
		
		// planes //
		planes = new Group();
		// cur plane //
		PlaneFlag plane = new PlaneFlag(8, Color.YELLOW);
		plane.getPlaneData().setNum(1);
		// In vertical mode the group is mirrored on y and placed at GAME_HEIGHT, so child y grows
		// downward from the top. The huge extent along the scroll axis makes touches on empty
		// space still hit the group, so its listener receives them.
		if (direction) {
			planes.setWidth(GMain.GAME_WIDTH);
			planes.setHeight(Integer.MAX_VALUE);
			planes.setScale(1, -1);
			planes.setPosition(0, GMain.GAME_HEIGHT);
		} else {
			planes.setWidth(Integer.MAX_VALUE);
			planes.setHeight(GMain.GAME_HEIGHT);
		}
		addPlane(plane);
		setCurPlane(plane);
		
		addPlanesListener();
		
		
		// The map image goes on the bottom layer, under the rectangle, the label and the flags.
		GStage.addToLayer(GLayer.bottom, mapImage);
		GStage.addToLayer(GLayer.sprite, rect);
		GStage.addToLayer(GLayer.sprite, info);
		GStage.addToLayer(GLayer.sprite, planes);
	}
	
	/**
	 * Touch-down and drag both put the current flag at the touch point in the group's local
	 * coordinates (mirrored in vertical mode) and convert that back into data. A locked flag
	 * ignores touches. touchDown returns true so that drag events follow.
	 */
	public static void addPlanesListener() {
		planes.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!curPlane.isLocked()) {
					curPlane.setPosition(x, y);
					curPlane.updateDataPosition();
					reload.reload();
				}
				return true;
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				if (!curPlane.isLocked()) {
					curPlane.setPosition(x, y);
					curPlane.updateDataPosition();
					reload.reload();
				}
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			}
		});
	}
	
	@Override
	public void run() {
		if (!curPlane.isLocked()) {
			boolean hasMove = false;
			if (direction) {
				if (isKeyPressed(Keys.UP)) {
					// Scrolling back is clamped so the group y never drops below GAME_HEIGHT,
					// which keeps pos at 0 or more; scrolling forward has no limit. The horizontal
					// branch clamps x at 0 the same way.
					planes.moveBy(0, -10);
					planes.setY(Math.max(GMain.GAME_HEIGHT, planes.getY()));
					hasMove = true;
				} else if (isKeyPressed(Keys.DOWN)) {
					planes.moveBy(0, 10);
					hasMove = true;
				}
			} else {
				if (isKeyPressed(Keys.LEFT)) {
					planes.moveBy(10, 0);
					planes.setX(Math.min(0, planes.getX()));
					hasMove = true;
				} else if (isKeyPressed(Keys.RIGHT)) {
					planes.moveBy(-10, 0);
					hasMove = true;
				}
			}
			if (hasMove) {
				// Turns the new group offset into pos and moves the map image with the group.
				updatePos();
				reload.reload();
				info.setText("pos: " + pos);
			}
		}
	}
	@Override
	public boolean gKeyDown(int keycode) {
		return true;
	}
	
	@Override
	public boolean gKeyUp(int keycode) {
		return true;
	}
	
	@Override
	public boolean gMouseMoved(InputEvent event, float x, float y) {
		if (reload != null) {
			// Mouse movement over the editor hands focus on through the callback.
			reload.setFocus();
		}
		return true;
	}
	
	@Override
	public void gEnter(InputEvent event, float x, float y, int pointer,
			Actor fromActor) {
		reload.setFocus();
	}
	@Override
	public boolean gTouchDown(int screenX, int screenY, int pointer, int button) {
		return true;
	}
	@Override
	public boolean gScrolled(InputEvent event, float x, float y, int amount) {
		if (!curPlane.isLocked()) {
			boolean hasMove = false;
			// A wheel amount of -1 scrolls back by 20 with the same clamp as the keys, and 1
			// scrolls forward; other amounts are ignored.
			switch (amount) {
			case -1:
				if (direction) {
					planes.moveBy(0, -20);
					planes.setY(Math.max(GMain.GAME_HEIGHT, planes.getY()));
					hasMove = true;
				} else {
					planes.moveBy(20, 0);
					planes.setX(Math.min(0, planes.getX()));
					hasMove = true;
				}
				break;
			case 1:
				if (direction) {
					planes.moveBy(0, 20);
					hasMove = true;
				} else {
					planes.moveBy(-20, 0);
					hasMove = true;
				}
				break;
			}
			if (hasMove) {
				updatePos();
				reload.reload();
				info.setText("pos: " + pos);
			}
		}
		return true;
	}
	
	@Override
	public void dispose() {
		GStage.clearAllLayers();
	}
	
	////////////////////////////////////////////////////////
	public static void setDirection(boolean b) {
		direction = b;
	}
	
	public static void setMAP_H(int h) {
		MAP_H = h;
	}
	
	public static void setMAP_W(int w) {
		MAP_W = w;
	}
	
	public static void setReload(GReload r) {
		reload = r;
	}
	
	/**
	 * Loads the image at an absolute path, disposes the previous image's texture and replaces the
	 * actor on the bottom layer. In vertical mode x is scaled by RECT_W/MAP_W and y is mirrored
	 * and anchored at the top border; in horizontal mode both axes scale into the rectangle from
	 * its bottom-left corner. Any failure is rethrown with the path.
	 */
	public static void initMap(String path) {
		try {
			FileHandle file = Gdx.files.absolute(path);
			TextureRegion t = new TextureRegion(new Texture(file));
			// mapImage starts with no drawable, so the first load has no texture to dispose.
			if (mapImage.getDrawable() != null) {
				((TextureRegionDrawable)mapImage.getDrawable()).getRegion().getTexture().dispose();
			}
			GStage.removeActor(GLayer.bottom, mapImage);
			mapImage = new Image(t);
			GStage.addToLayer(GLayer.bottom, mapImage);
			if (t != null) {
				if (direction) {
					mapImage.setScaleX((float)RECT_W / (float)MAP_W);
					mapImage.setScaleY(-(float)RECT_H / (float)GMain.GAME_HEIGHT);
					mapImage.setPosition(BORDER, GMain.GAME_HEIGHT - BORDER);
				} else {
					mapImage.setScaleX((float)RECT_W / (float)GMain.GAME_WIDTH);
					mapImage.setScaleY((float)RECT_H / (float)MAP_H);
					mapImage.setPosition(BORDER, BORDER);
				}
			}
		} catch (Exception e) {
			throw new GdxRuntimeException("Error loading map: " + path, e);
		}
	}
	
	public static Group getPlanes() {
		return planes;
	}
	
	public static void setPlanes(Group g) {
		planes = g;
	}
	
	public static void addPlane(PlaneFlag planeFlag) {
		planes.addActor(planeFlag);
		planeFlag.updateFlagPosition();
	}
	
	public static void removePlane(PlaneFlag planeFlag) {
		planes.removeActor(planeFlag);
	}
	
	/**
	 * Does the reverse of updatePos. The product and division are done in int arithmetic before
	 * conversion, so the offset is truncated; for example, with RECT_H = 700, GAME_HEIGHT = 800
	 * and p = 100, the result is 87, not 87.5.
	 */
	public static void setPos(int p) {
		if (direction) {
			float y = RECT_H * p / GMain.GAME_HEIGHT + GMain.GAME_HEIGHT;
			planes.setY(y);
			// Keeps the image BORDER below the group, matching initMap's top anchor of GAME_HEIGHT
			// - BORDER when the group sits at GAME_HEIGHT (pos 0).
			mapImage.setY(y - BORDER);
		} else {
			float x = -RECT_W * p / GMain.GAME_WIDTH;
			planes.setX(x);
			mapImage.setX(x + BORDER);
		}
		pos = p;
		info.setText("pos: " + p);
	}
	
	/**
	 * Scrolls the group so that the current flag's data pos lines up with the rectangle's start,
	 * using float arithmetic, unlike setPos.
	 */
	public static void updatePlanesPosition() {
		if (curPlane != null) {
			float x = curPlane.planeData.getPos();
			if (direction) {
				x = RECT_H * x / GMain.GAME_HEIGHT;
				planes.setY(GMain.GAME_HEIGHT + x);
			} else {
				x = RECT_W * x / GMain.GAME_WIDTH;
				planes.setX(-x);
			}
		}
	}
	
	public static int getPos() {
		return pos;
	}
	
	public static void updatePos() {
		float x = planes.getX();
		float y = planes.getY();
		if (direction) {
			// One rectangle length of scroll equals one screen of map units: for example, with
			// RECT_H = 700 and GAME_HEIGHT = 800, a group y of 800 + 350 gives pos 400.
			pos = (int)((y - GMain.GAME_HEIGHT) * GMain.GAME_HEIGHT / (float)RECT_H);
			mapImage.setY(y - BORDER);
		} else {
			pos = (int)(-x * GMain.GAME_WIDTH / (float)RECT_W);
			mapImage.setX(x + BORDER);
		}
	}
	
	/**
	 * p must not be null, because it is recoloured right away.
	 */
	public static void setCurPlane(PlaneFlag p) {
		if (curPlane != null) {
			curPlane.setColor(Color.YELLOW);
		}
		curPlane = p;
		curPlane.setColor(Color.GREEN);
	}
	
	public static PlaneFlag getCurPlane() {
		return curPlane;
	}
	
	//-------------------------------------------------------------//
	public static void save(File dataFile) {
		Writer writer = null;
		try {
			writer = new FileWriter(dataFile);

			int index = 0;
			SnapshotArray<Actor> dataArray = planes.getChildren();
			for (int i = 0, n = dataArray.size; i < n; i++) {
				PlaneFlag cross = (PlaneFlag)dataArray.get(i);
				if (index++ > 0) {
					writer.write("\n");
				}
				GMapPlaneData data = cross.getPlaneData();
				data.save(writer);
			}
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error saving data: " + dataFile, ex);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Skips lines until the first one starting with '[', then clears the flags. For each line of
	 * the form [name] it creates a flag named from inside the brackets and lets GMapPlaneData.load
	 * read that flag's data from the same reader. If the file has no section, the group is simply
	 * emptied.
	 */
	public static void load(FileHandle dataFile) {
		InputStream in = dataFile.read();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(in), 512);
			String line = null;
			String name = null;
			// skip header lines until the first [section]
			while (true) {
				line = reader.readLine();
				if (line == null){
					break;
				}
				line = line.trim();
				if (!line.equals("") && line.charAt(0) == '[') {
					name = line;
					break;
				}
				int separatorIndex = line.indexOf("=");
				if (separatorIndex >= 0) {
					line.substring(0, separatorIndex).trim();
					line.substring(separatorIndex + 1).trim();
				}
			}
			
			planes.clearChildren();
			while (name != null) {
				name = name.trim();
				if (!name.equals("")) {
					if (name.charAt(0) == '[' && name.charAt(name.length() - 1) == ']') {
						PlaneFlag planeFlag = new PlaneFlag(8, Color.YELLOW);
						planeFlag.getPlaneData().setName(name.substring(1, name.length() - 1));				
						planeFlag.getPlaneData().load(reader);
						planeFlag.updateFlagPosition();
						planes.addActor(planeFlag);
					}
				}
				// Reads the line that follows the plane data load consumed, treating it as the
				// next header; lines that are blank or not in brackets are skipped.
				name = reader.readLine();
			}
		} catch (IOException ex) {
			throw new GdxRuntimeException("读取文件错误: " + dataFile, ex);
		} finally {
			try {
				if (reader != null){
					reader.close();
				}
			} catch (IOException ignored) {
			}
			
		}
	}
	
	//-------------------------------------------------------------//
	public static class PlaneFlag extends GShooterTest.CrossLine {
		/**
		 * Spawn data this flag shows and edits; copy gives the duplicate a copy of this data.
		 */
		private GMapPlaneData planeData;
		private boolean locked = false;
		/**
		 * Label holder mirrored on y and set 10 below the flag origin, which cancels the mirroring
		 * of planes in vertical mode.
		 */
		private Group info;
		public PlaneFlag(int w, Color color) {
			super(w, w, color);
			planeData = new GMapPlaneData();
			info = new Group();
			info.setScale(1, -1);
			info.setY(-10);
			addActor(info);
			if (startInit) {
				initLabel();
			}
		}
		public GMapPlaneData getPlaneData() {
			return planeData;
		}
		
		public void setLocked(boolean b) {
			locked = b;
		}

		public boolean isLocked() {
			return locked;
		}
		
		/**
		 * Converts data to group coordinates. In vertical mode y becomes a distance from the top
		 * (GAME_HEIGHT - y), pos is added along the scroll axis, and both values are scaled into
		 * the rectangle and shifted by BORDER. For example, with GAME_HEIGHT 800, y = 800 and pos
		 * = 0, local y becomes BORDER, which the mirrored group shows at the top.
		 */
		public void updateFlagPosition() {
			float x = planeData.getX();
			float y = planeData.getY();
			if (direction) {
				y = GMain.GAME_HEIGHT - y;
				y += planeData.getPos();
				x = x * RECT_W / MAP_W + BORDER;
				y = y * RECT_H / GMain.GAME_HEIGHT + BORDER;
			} else {
				x += planeData.getPos();
				x = x * RECT_W / GMain.GAME_WIDTH + BORDER;
				y = y * RECT_H / MAP_H + BORDER;
			}
			setPosition(x, y);
			updateLabel();
		}
		
		/**
		 * Converts group coordinates back to data by removing BORDER and undoing the scale. Worked
		 * through vertically, (y - BORDER) * GAME_HEIGHT / RECT_H equals GAME_HEIGHT - y + pos, so
		 * GAME_HEIGHT minus that plus pos recovers the original y.
		 */
		public void updateDataPosition() {
			float x = getX();
			float y = getY();
			if (direction) {
				x = (x - BORDER) * MAP_W / RECT_W;
				y = (y - BORDER) * GMain.GAME_HEIGHT / RECT_H;
				// This reverses updateFlagPosition. Results are truncated to int, so repeated
				// drags can drift by a unit.
				y = GMain.GAME_HEIGHT - y + planeData.getPos();
			} else {
				x = (x - BORDER) * GMain.GAME_WIDTH / RECT_W;
				y = (y - BORDER) * MAP_H / RECT_H;
				x -= planeData.getPos();
			}
			planeData.setX((int)x);
			planeData.setY((int)y);
			updateLabel();
		}
		
		/**
		 * Does nothing for flags created before init, which have no label; otherwise it shows "pos
		 * (x, y)".
		 */
		private void updateLabel() {
			SnapshotArray<Actor> labelArray = info.getChildren();
			if (labelArray.size != 0) {
				Label label = (Label)info.getChildren().get(0);
				label.setText(planeData.getPos() + " (" + planeData.getX() + ", " + planeData.getY() + ")");
			}
		}
		
		private void initLabel() {
			Label label = GUI.createLabel("", Color.WHITE);
			info.addActor(label);
		}
		
		/**
		 * The copy has the same size and colour and its own cloned data, but it stays at its
		 * default position until updateFlagPosition is called.
		 */
		public PlaneFlag copy() {
			PlaneFlag copy = new PlaneFlag(getW(), getColor());
			copy.planeData = planeData.copy();
			copy.updateLabel();
			return copy;
		}
		
		
	}
}
