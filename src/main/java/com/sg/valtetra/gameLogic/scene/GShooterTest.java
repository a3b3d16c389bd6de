/*
 * A test screen that puts the user's plane at the centre of the game area, under a red cross that
 * marks that centre. initScript reads a script from the clipboard and turns it into order lines.
 * addShooter gives each shooter its own bullet group inside one shared group, and
 * setShooterVisible shows or hides that group. All state is static, so every instance shares it,
 * and init adds whichever plane the most recent constructor created.
 */
package com.sg.valtetra.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Clipboard;
import com.sg.valtetra.Bullet;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.core.util.GTools;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.gameLogic.flyer.base.Shooter;
import com.sg.valtetra.gameLogic.flyer.plane.Plane;
import com.sg.valtetra.gameLogic.flyer.plane.PlaneEnum;

import java.util.HashMap;
import java.util.Vector;

public class GShooterTest extends GScreen {
	/**
	 * Script order lines built by initScript; stays null until a non-blank clipboard text has been
	 * read.
	 */
	private static Vector<String> orders = null;
	private static Plane plane;
	private static Group shooterFlags;
	private static Group bullets = new Group();
	/**
	 * Each shooter passed to addShooter maps to its own child group of bullets.
	 */
	private static HashMap<Shooter, Group> bulletMap = new HashMap<Shooter, Group>();

	public GShooterTest() {
		System.out.println("init");
		plane = (Plane) Flyer.createFlyer(PlaneEnum.user);
		plane.setPosition(GMain.GAME_WIDTH / 2, GMain.GAME_HEIGHT / 2);
	}

	// 初始化剧本
	public static void initScript() {
		// The script source is the clipboard text; null or blank text leaves orders as it was.
		Clipboard clipboard = Gdx.app.getClipboard();
		String src = clipboard.getContents();
		if (src != null && !src.trim().equals("")) {
			String[] event = GTools.splitString(src, "\n");
			orders = new Vector<String>();
			String[] tempVariable = null;
			for (int i = 0; i < event.length; i++) {
				// A line starting with '.' is an order; any other line is a header whose first
				// space-separated word selects how it is handled.
				if (event[i].charAt(0) == '.') {
					String str = event[i];
					if (tempVariable != null) {
						// Applies each name=value pair from the latest info line, e.g. after "info
						// x=10,y=20" the line ".move x y" becomes ".move 10 20"; replaceAll reads
						// each name as a regex.
						for (int j = 0; j < tempVariable.length; j++) {
							String[] var = GTools.splitString(tempVariable[j], "=");
							str = str.replaceAll(var[0], var[1]);
						}
					}
					orders.add(str);
				} else {
					String[] s = GTools.splitString(event[i], " ");
					if (s[0].equals("eventID")) {
						s[1].trim();
					} else if (s[0].equals("info")) {
						if (!s[1].equals("null")) {
							// These pairs stay in force for later order lines until another info
							// line replaces them; an info value of "null" keeps the previous
							// pairs.
							tempVariable = GTools.splitString(s[1], ",");
						}
					}
				}
			}
		}
	}

	public static void addBullet(Shooter shooter, Bullet bullet) {
		Group group = bulletMap.get(shooter);

	}

	@Override
	public void init() {
		// The cross spans the full game width and height, and setPosition centres it where the
		// plane starts.
		CrossLine crossLine = new CrossLine(GMain.GAME_WIDTH, GMain.GAME_HEIGHT, Color.RED);
		crossLine.setPosition(GMain.GAME_WIDTH / 2, GMain.GAME_HEIGHT / 2);
		GStage.addToLayer(GLayer.sprite, crossLine);
		GStage.addToLayer(GLayer.sprite, plane);
		GStage.addToLayer(GLayer.sprite, bullets);
		GStage.addToLayer(GLayer.sprite, shooterFlags);
	}

	public static void setShooterVisible(Shooter shooter, boolean visible) {
		// The shooter must first be registered by addShooter, otherwise get returns null and this
		// call throws.
		bulletMap.get(shooter).setVisible(visible);
	}

	public static void swapShooter(int first, int second) {

	}

	public static void addShooter(Shooter shooter) {
		addFlag(shooter);
		// Adding the same shooter again replaces its map entry, but its earlier group stays inside
		// bullets.
		Group bullet = new Group();
		bullets.addActor(bullet);
		bulletMap.put(shooter,bullet );
	}

	public static void clearBullets() {
	}

	public static void setShooterX(int index, float value) {

	}

	public static void setShooterY(int index, float value) {

	}

	public static void addFlag(Shooter shooter) {
		if(shooterFlags == null){
			
		}
	}
	
	public static void removeShooter(int index){
		
	}

	public static void setShootersX(float x) {

	}

	public static void setShootersY(float y) {

	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {

	}

	/**
	 * 十字交叉线
	 */
	public static class CrossLine extends Group {
		private GShapeSprite line1 = new GShapeSprite();
		private GShapeSprite line2 = new GShapeSprite();
		Color color;
		int w;
		int h;

		public CrossLine(int w, int h, Color color) {
			this.color = color;
			this.w = w;
			this.h = h;
			// Both lines are centred on the group's origin, e.g. w=800 gives a line from -400 to
			// 400.
			line1.createLine(-w / 2, 0, w / 2, 0);
			line2.createLine(0, -h / 2, 0, h / 2);
			line1.setColor(color);
			line2.setColor(color);
			addActor(line1);
			addActor(line2);
		}

		@Override
		public void setColor(Color color) {
			line1.setColor(color);
			line2.setColor(color);
		}

		@Override
		public Color getColor() {
			// Returns the color passed to the constructor.
			return color;
		}

		public int getW() {
			return w;
		}

		public int getH() {
			return h;
		}
	}

	/**
	 * 带枪标识线
	 */
	public static class ShooterFlag extends CrossLine {
		Shooter shooter;

		public ShooterFlag(int w, Color color, Shooter shooter) {
			// Same width and height, so the flag is a square cross.
			super(w, w, color);
			this.shooter = shooter;
		}

		public Shooter getShooter() {
			return shooter;
		}

		public void setShooter(Shooter shooter) {
			this.shooter = shooter;
		}
	}
}
