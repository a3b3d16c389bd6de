/*
 * Runs the in-game screen. init builds the map, the shared GScene and the play UI in that order,
 * and run advances all three each frame only while GScene is not paused. Touch input steers the
 * user plane: touch-down records a start point for each pointer, each drag moves the plane by the
 * change since the last recorded point, and touch-up stops it with move(0, 0). dispose stops
 * shooting before tearing down the map, scene and UI. The static gaming flag is true between show
 * and hide.
 */
package com.sg.valtetra.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.gameLogic.flyer.plane.UserPlane;
import com.sg.valtetra.gameLogic.scene.mainScene.GMap;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;

public class GMainScene extends GScreen {
	/**
	 * Last recorded touch position for each pointer index, shared statically; pointers 10 and
	 * above are ignored by setDown and gTouchDragged.
	 */
	private static float[] downX = new float[10];
	private static float[] downY = new float[10];
	public static boolean gaming=false;
	Image bg;
	GMap map;
	float offX;
	float offY;
	GPlayUI ui;
	GParticleSystem ps;
	Image role;
	@Override
	public void init() {
		//加载地图和出怪口
		map = GMap.getMap();
		map.init(this);
		//加载游戏场景
		GScene.init(this);
		//初始化界面
		ui = GPlayUI.getUI();
		ui.init(this);
	}

	@Override
	public void run() {
		if(!GScene.isGamePause()){
			map.run();
			GScene.run();
			ui.run();
		}
	}

	@Override
	public void dispose() {
		// Shooting is stopped while GScene still holds the user plane, before free below releases
		// the scene.
		GScene.getUserPlane().stopShoot();
		map.destroy();
		GScene.free();
		ui.destroy();
		ps=null;
		if(ChargingConfig.isJinLi){
			GMain.dialog.finishLevel();
		}
		System.gc();
	}

	@Override
	public boolean gKeyDown(int keycode) {
		return true;
	}

	@Override
	public boolean gKeyUp(int keycode) {
		return false;
	}

	private void setDown(int pointer, float localX, float localY) {
		if (pointer < downX.length) {
			downX[pointer] = localX;
			downY[pointer] = localY;
		}
	}
	@Override
	public boolean gTouchDown(int screenX, int screenY, int pointer, int button) {
		// A touch-down is only recorded while the player controls a plane that is not respawning
		// and the game runs; returning false otherwise lets the event go on to other handlers.
		if (GScene.isUserCtrl() && !GScene.isGamePause()&&!GScene.getUserPlane().isReborn()){
			setDown(pointer, screenX, screenY);
			return true;
		}
		return false;
	}
	
	@Override
	public void gTouchUp(int screenX, int screenY, int pointer, int button) {
		if (GScene.isUserCtrl()){
			UserPlane plane = GScene.getUserPlane();
			if(!plane.isReborn()){
				plane.move(0, 0);
			}
		}
	}
	
	@Override
	public void gTouchDragged(int screenX, int screenY, int pointer) {
		if (pointer < downX.length) {
			// Only the horizontal change is scaled, by 680/GAME_WIDTH; the vertical change stays
			// in raw pixels. For example, if GAME_WIDTH were 340, a 10-pixel horizontal drag would
			// give dx = 20.
			float dx = (screenX - downX[pointer])*680/GMain.GAME_WIDTH;
			float dy = (screenY - downY[pointer]);
			// The point is re-recorded before moving, so each drag event gives only the change
			// since the previous event, not since touch-down.
			setDown(pointer, screenX, screenY);
			if (GScene.isUserCtrl() && !GScene.isGamePause()){
				UserPlane plane = GScene.getUserPlane();
				if(!plane.isReborn()){
					plane.move(dx, dy);
					// In bonus mode the camera does not follow the plane.
					if (!GScene.isBonusMode()) {
						GScene.moveCamera(plane);
					}
				}
				
			}
		}
	}

	
	/**
	 * 暂停时打开暂停界面
	 */
	@Override
	public void pause() {
		super.pause();
		GPlayUI.getUI().initPause();
		System.out.println("pausepauepauj");
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void show() {
		gaming=true;
		System.out.println("gaming-----------"+gaming);
		super.show();
	}

	@Override
	public void hide() {
		gaming=false;
		System.out.println("gaming-----------"+gaming);
		super.hide();

	}
	

	
	
}
