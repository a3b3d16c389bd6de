/*
 * Sets up the game at launch by installing a back-key handler, fitting the 480x848 virtual screen
 * to the device's aspect ratio through GStage, and then showing a CpScreenmyzhonggao screen. The
 * back-key handler either counts presses while ChargingConfig.isChaoZhiNoBack is set or steps back
 * through ContextStackTools. init may overwrite the public statics GAME_HEIGHT and screenHeight,
 * so code reads the fitted height only after create has run. On dispose, pool and particle free
 * minimums are saved before the base class tears down.
 */
package com.sg.valtetra;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;
import com.sg.valtetra.core.util.CpScreenmyzhonggao;
import com.sg.valtetra.core.util.GDevice;
import com.sg.valtetra.core.util.GDirectedGame;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GShapeTools;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GPool;
import com.sg.valtetra.gameLogic.scene.DialogInterface;
import com.sg.valtetra.gameLogic.scene.GMainScene;
import com.sg.valtetra.gameLogic.ultraman.scene.LoadScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.YHActiveScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.ContextStackTools;

public class GMain extends GDirectedGame {

	public static final boolean isTest = false;
	public static int GAME_WIDTH = 480; // 虚拟宽度
	public static int GAME_HEIGHT = 848; // 虚拟高度 848
	public static int screenId = -1;
	public static GScreen shooterTestScreen, mapEditorScreen;
	public static final int testType = 2;
	public static final int TEST_SHOOTER = 0;
	public static final int TEST_PARTICLE = 1;
	public static final int TEST_MAP = 2;
	public static boolean isDebug = false;
	public static  String version = "1.0.0";
	/**
	 * Starts at 848 and changes only when init takes the width-pinned branch.
	 */
	public static int screenHeight = GAME_HEIGHT;
	
	public static final byte ACHIEVEMENT_ID = 0;//成就背景图
	public static final byte MENU_ID = 1;//游戏菜单
	public static final byte SELECT_PLANE_ID = 2;//选择飞机
	public static final byte SELECT_RANK_ID = 4;//选择游戏模式
	public static final byte SELECT_BOSS_ID = 4;//选择BOSS
	public static final byte MAGIC_PLANE_ID = 5;//魔幻战机界面
	public static final byte STRENGTHEN_PLANE_ID = 6;//强化战机界面
	public static final byte PLAYUI_ID = 7;//游戏界面
	public static final byte EVALUATION_ID = 8;//游戏评价界面
	/**
	 * Set in init to the running instance, so static code can reach the game object.
	 */
	public static GMain me;

	public static void setScreenId(int id) {
		screenId = id;
	}

	public static DialogInterface dialog;

	@Override
	public void create() {
        GDevice.setDeviceKeyListener(new GDevice.GDeviceKeyListener(false, true) {

            @Override
            public void runMenuKey() {

            }
            @Override
            public void runBackKey() {
            	
            	// While this flag is set, back never navigates. With counting true, the fourth
            	// counted press clears the flag and resets the count, so the fifth press is the
            	// first that can go back.
            	if (ChargingConfig.isChaoZhiNoBack) {
            		
            		// 返回键按满4次后解除禁止返回
            		if (counting) {
            			backPressCount++;
						System.out.println("I:::"+backPressCount);
						if (backPressCount == 4) {
							ChargingConfig.isChaoZhiNoBack = false;	
							backPressCount = 0;
						}
					}
					System.out.println("不弹");
				}else {
					System.out.println("弹");

	                // Going back is skipped during play, while the active screen is in front, and
	                // while the load screen is shown.
	                if (!GMainScene.gaming && !YHActiveScreen.isFront
	                		&& !LoadScreen.isShow) {
	                	System.out.println("back");
	                    ContextStackTools.getInstance().backToBefore();
	                }
				}

            }

        });
        
        // init runs before the first screen is set, so GStage and any adjusted GAME_HEIGHT are in
        // place when that screen is built.
        init();
		setScreen(new CpScreenmyzhonggao());
	}
	/**
	 * Static, so the press count is shared by all instances, while counting belongs to each
	 * instance.
	 */
	static int backPressCount = 0;//计数
	boolean counting = true;

	/**
	 * 初始化
	 */
	private void init() {
                System.out.println("xxxxxxxxxxxxxxxxxx----:70120");
		boolean isOptimizeScale = true; // 全屏适应优化比例
		float x = 0, y = 0;
                me = this;
		float rateX = (float) GMain.GAME_WIDTH / GMain.GAME_HEIGHT; // 为裁剪方式预先计算宽高比例
		boolean isLand = rateX > 1 ? true : false; // 虚拟屏幕横屏
		float desWidth = Gdx.graphics.getWidth(), desHeight = Gdx.graphics
				.getHeight(); // 移动设备默认屏幕
		float deviceRate = desWidth / desHeight;
		// Example for the portrait 480x848 target (ratio about 0.566): a 720x1280 device (0.5625)
		// is narrower, so the first branch keeps height 848, gives width 848 * 0.5625 = 477, and x
		// = (480 - 477) / 2 = 1.5.
		if (isOptimizeScale && deviceRate != rateX) {
			if ((isLand && deviceRate > rateX)
					|| (!isLand && deviceRate < rateX)) {
				// 全屏(裁剪)根据高度计算真实X坐标
				desHeight = GMain.GAME_HEIGHT;
				desWidth = desHeight * deviceRate;
				x = (GMain.GAME_WIDTH - desWidth) / 2;
			} else if ((isLand && deviceRate < rateX)
					|| (!isLand && deviceRate > rateX)) {
				// 全屏(拉伸)根据宽度计算真实Y坐标
				desWidth = GMain.GAME_WIDTH;
				// Width is pinned to GAME_WIDTH and height follows the device aspect. A 720x1200
				// device gives 480 / 0.6 = 800.
				desHeight = desWidth / deviceRate;
				y = 0f;
				// Adding 0.5 before truncating rounds to the nearest whole number. GAME_HEIGHT is
				// then replaced, so later layout uses the device-shaped height instead of 848.
				GMain.screenHeight = (int) (desHeight + 0.5f);
				GAME_HEIGHT = screenHeight;
				System.out.println("xxxxxxxxxx"+GAME_HEIGHT);
			}
		} else {
			// 设备分辨率和虚拟分辨率比例一致不用处理
			desWidth = GMain.GAME_WIDTH;
			desHeight = GMain.GAME_HEIGHT;
		}
                final Color color = Color.BLACK;
		// The callbacks fill rectangles in color at each side of the virtual area, sized by the x
		// or y offset that GStage passes in.
		GStage.init(desWidth,desHeight, x, y, new GStage.StageBorder() {

			@Override
			public void drawVerticalBorder(SpriteBatch batch, float desHeight,
					float x) {
				GShapeTools.drawRectangle(batch,color,
						x, 0, -x, desHeight, true);
				GShapeTools.drawRectangle(batch,color,
						GMain.GAME_WIDTH, 0, -x,
						desHeight, true);
			}

			@Override
			public void drawHorizontalBorder(SpriteBatch batch, float destWidth,
					float y) {
				GShapeTools.drawRectangle(batch,color, 0, y,
						destWidth, -y, true);
				GShapeTools.drawRectangle(batch,color, 0,
						GMain.GAME_HEIGHT, destWidth, -y, true);
			}
		});

	}

	@Override
	public void dispose() {
		System.out.println("############## gmain dispose");
		// Free-object minimums for pooled objects and particle systems are recorded ahead of the
		// base teardown.
		GPool.saveAllFreeMin();
		GParticleSystem.saveAllFreeMin();
		super.dispose();
	}

}
