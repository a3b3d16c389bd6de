/*
 * Mutable statics with no methods. The values here hold only at class load; screens read and
 * overwrite them.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

import com.sg.valtetra.GMain;

/** 菜单背景各层的位置，界面切换时保存，下个界面接着滚动 */
public class BackgroundData {
	/**
	 * The second strip starts one game width to the right of the first, with both at the same
	 * height.
	 */
	public static float bg1X = 0, bg1Y = 0, bg2X = GMain.GAME_WIDTH, bg2Y = 0;
	public static float plant1x = 60, plant1y = 120, plant2x = 300, plant2y = 420, plant3x = 150, plant3y = 640;
	public static float meteorolitex = 380, meteorolitey = 220;
	public static float pHalox = 240, pHaloy = 418;
	public static float pHolex = 240, pHoley = 300;
	public static float bgm1X = 0, bgm1Y = 0, bgm2X = GMain.GAME_WIDTH, bgm2Y = 0;
	public static float plant21x = 80, plant21y = 200, plant22x = 320, plant22y = 560;
}
