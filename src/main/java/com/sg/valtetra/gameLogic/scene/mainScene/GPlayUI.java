/*
 * Builds and drives the in-game HUD: score and crystal counters, bomb and shield buttons, pause
 * and shop buttons, a two-stage boss HP bar, a transform-time bar and a row of remaining lives,
 * all placed on GLayer.ui. initRes queues the atlases, init builds the widgets through ui() and
 * drawHpAndTransTime, and each call to run copies the current GPlayData values into them. bomb and
 * shield spend an item, or, when none is left, pause the game and open a SupplyGroup purchase
 * panel whose callbacks call resumeGame. resumeGame does not unpause at once; it runs
 * getCountAction on btnPause, which fades the shared mask, unpauses and removes supplyGroup at the
 * end. Most fields are static, so the static methods work on whichever widgets the last init call
 * created.
 */
package com.sg.valtetra.gameLogic.scene.mainScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.SupplyGroup;
import com.sg.valtetra.core.action.exAction.GScreenShakeAction;
import com.sg.valtetra.core.action.exAction.GSimpleAction;
import com.sg.valtetra.core.exSprite.GNumSprite;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GClipGroup;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.core.util.GUI;
import com.sg.valtetra.gameLogic.flyer.plane.Boss;
import com.sg.valtetra.gameLogic.flyer.plane.EnemyPlane;
import com.sg.valtetra.gameLogic.flyer.plane.UserPlane;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.ultraman.scene.group.PauseGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.group.ShopGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DebugTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public class GPlayUI {

    public static boolean isBuyGift = false;

    public final static int SUPPLY_SHIELD = 0;
    public final static int SUPPLY_BOMB = 1;
    public final static int SUPPLY_REBORN = 2;
    public final static int SUPPLY_GIFTS = 3;
    public final static int PAUSE_GIFTS = 4;

    /**
     * The single instance, created when the class loads; getUi and getUI both return it, and init
     * must run on it before run, bomb or shield touch any widget.
     */
    private static GPlayUI ui = new GPlayUI();
    /**
     * Gates for bomb() and shield(); canShield is cleared while a shield is being used or bought,
     * while canBomb changes only through setCanBomb.
     */
    private static boolean canBomb = true, canShield = true;

    /**
     * Full-screen dark overlay shared by the pause screen and the resume countdown; getCountAction
     * changes its alpha and hides it again.
     */
    public static GShapeSprite gShapeMask;

    public static boolean isRebornGifts = false;        //当前是否是复活礼包
    public static byte isFirstReborn = 0;

    /**
     * The purchase panel most recently opened by the shop, bomb or shield paths; resumeGame hands
     * it to the countdown so it is removed when the game unpauses.
     */
    public static SupplyGroup supplyGroup;


    /**
     * The countdown is attached to btnPause, so it only progresses while that button is on a stage
     * that acts; music restarts right away, but the game stays paused for the 3 seconds until the
     * countdown finishes.
     */
    public static void resumeGame(){
        btnPause.addAction(getCountAction(3f, supplyGroup));
        GSound.playMusic();
    }

    public static void pauseGame(){
        GScene.pauseGame(true);
        GSound.pause();
    }

    public static GPlayUI getUi() {
        return ui;
    }

    public static boolean isCanBomb() {
        return canBomb;
    }

    public static void setCanBomb(boolean abl) {
        canBomb = abl;
    }

    public static boolean isCanShield() {
        return canShield;
    }
    public static void setCanShield(boolean abl) {
        canShield = abl;
    }

    /**
     * Unlike getUi, this also sets GMain.screenId to 7 as a side effect.
     */
    public static GPlayUI getUI(){

        GMain.screenId = 7;
        return ui;
    }

    public static GScreen screen;
    //游戏运行的主ui
    public void init(GScreen mainScreen){
        if (ChargingConfig.isJinLi) GMain.dialog.wdjLeaderBoard(1);

        // The atlas must already be loaded through initRes and the asset manager; init does not
        // load it itself.
        playAtlas = GAssetsManager.getTextureAtlas("ui/play.pack");
        // Arms the boss bar so the first run call that sees a boss resets the bar and schedules
        // its fill animation.
        isHpAction = true;

        lifeGroup = new Group();
        lifeGroup.setTransform(false);

        GScene.pauseGame(false);
        screen = mainScreen;

        ui();

        // The mask covers GAME_WIDTH by screenHeight at alpha 0.8 and starts hidden; initPause
        // shows it and getCountAction fades and hides it.
        gShapeMask = new GShapeSprite();
        gShapeMask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.screenHeight);
        gShapeMask.setColor(0.0f, 0, 0.05f, 0.8f);
        gShapeMask.setVisible(false);

        drawHpAndTransTime();
        drawPlaneLives();

        GStage.addToLayer(GLayer.ui, bossHpGroup);
        GStage.addToLayer(GLayer.ui, lifeGroup);
        GStage.addToLayer(GLayer.ui, gShapeMask);

        GUITools.addAchtolayer();
    }

    /**
     * Only queues the three atlases; init reads play.pack through getTextureAtlas, so loading must
     * have finished before init is called.
     */
    public static void initRes(){
        GAssetsManager.loadTextureAtlas("ui/tiao.pack");
        GAssetsManager.loadTextureAtlas("ui/ui_pause.pack");
        GAssetsManager.loadTextureAtlas("ui/play.pack");
    }

    /**
     * bossHpGroup holds the second-stage image, the clip group, the HP particle and the two end
     * caps; the frame bossHpKuang is added straight to the ui layer instead.
     */
    Group bossHpGroup;
    GClipGroup bossHpClipGroup;
    Image bossHpKuang, bossHpImage, transformKuang, bossHpImage2;
    private Image bossHpRight;
    private Image bossHpLeft;
    /**
     * Creates the boss bar and the transform bar with every visible part hidden; run and getAction
     * later decide what to show. bossHpImage is not added anywhere here, and getAction places it
     * in the clip group halfway through the fill.
     */
    void drawHpAndTransTime() {

        bossHpGroup = new Group();
        bossHpGroup.setTransform(false);

        bossHpKuang = new Image(playAtlas.findRegion("1"));
        bossHpKuang.setPosition(31, 46);
        bossHpKuang.setVisible(false);

        bossHpImage = new Image(playAtlas.findRegion("2-2"));
        bossHpImage2 = new Image(playAtlas.findRegion("2"));
        // Sits at the same spot as the clip group, so once it is behind the clip group it shows
        // the full second-stage bar under the clipped first stage.
        bossHpImage2.setPosition(96, 60);
        bossHpImage2.setVisible(false);

        bossHpImage2.setVisible(false);



        bossHpLeft = new Image(playAtlas.findRegion("6"));
        bossHpRight = new Image(playAtlas.findRegion("6-1"));

        bossHpLeft.setVisible(false);
        bossHpRight.setVisible(false);

        // The clip group takes the size of bossHpImage, so every clip width set later is a
        // fraction of that image's width.
        bossHpClipGroup = new GClipGroup();
        bossHpClipGroup.setPosition(96, 60);
        bossHpClipGroup.setWidth(bossHpImage.getWidth());
        bossHpClipGroup.setHeight(bossHpImage.getHeight());
        bossHpClipGroup.setVisible(false);

        bossHpGroup.addActor(bossHpImage2);
        bossHpGroup.addActor(bossHpClipGroup);

        pBossHp = GScene.getParticleSystem("ui_zhandouBosHP").create(bossHpGroup, 0, 0);
        pBossHp.setVisible(false);

        // The particle starts at the right edge of the clip group; run moves its X to the current
        // clip edge on each call.
        CoordTools.MarginRightTo(bossHpClipGroup, pBossHp, 0);
        pBossHp.setY(10);
        CoordTools.MarginInnerTopTo(bossHpKuang, bossHpLeft, 0);
        CoordTools.MarginInnerTopTo(bossHpKuang, bossHpRight, 0);
        CoordTools.MarginInnerLeftTo(bossHpKuang, bossHpLeft, 0);
        CoordTools.MarginInnerRightTo(bossHpKuang, bossHpRight, 0);

        bossHpGroup.addActor(pBossHp);
        bossHpGroup.addActor(bossHpLeft);

        bossHpGroup.addActor(bossHpRight);

        GStage.addToLayer(GLayer.ui, bossHpKuang);


        // Transform bar: a frame at x 110, and a clip group at x 156 holding the bar image shifted
        // 5 pixels left, both near the top of the screen.
        transformKuang = new Image(playAtlas.findRegion("3"));
        transformKuang.setPosition(110, GMain.screenHeight - 30);

        Image transPro = new Image(playAtlas.findRegion("4"));

        transTimeClipGroup = new GClipGroup();

        pTrans2 = GScene.getParticleSystem("ui_zhandouNuqi2").create(0, 0);
        pTrans2.setVisible(false);
        pTrans1 = GScene.getParticleSystem("ui_zhandouNuqi1").create(0, 0);
        pTrans1.setVisible(false);
        transTimeClipGroup.setVisible(false);


        transTimeClipGroup.setPosition(156, GMain.screenHeight - 28);
        transTimeClipGroup.setWidth(transPro.getWidth());
        transTimeClipGroup.setHeight(transPro.getHeight());
        transTimeClipGroup.addActor(transPro);
        transPro.setPosition(-5, 0);

        // pTrans2 is centred on the bar and pTrans1 sits at its right end; run later moves pTrans1
        // to the edge of the clipped width.
        pTrans2.setPosition(transTimeClipGroup.getX() + transTimeClipGroup.getWidth() / 2, transTimeClipGroup.getY() + transTimeClipGroup.getHeight() / 2);
        pTrans1.setPosition(156 + transTimeClipGroup.getWidth(), GMain.screenHeight - 23);

        GStage.addToLayer(GLayer.ui, transformKuang);
        GStage.addToLayer(GLayer.ui, transTimeClipGroup);
        GStage.addToLayer(GLayer.ui, pTrans2);
        GStage.addToLayer(GLayer.ui, pTrans1);

    }

    /**
     * Fills the boss bar over time seconds in two halves: the first half grows the second-stage
     * image inside the clip group, the second half moves it back behind and grows bossHpImage over
     * it. For example, with time 2 and a clip width of 300, repeat 0.5 gives 0.5*300/1 = 150
     * pixels, and repeat 1.5 gives (1.5-1)*300/1 = 150 pixels of the first-stage image. Returns
     * true once repeat reaches time, which ends the action.
     */
    GSimpleAction getAction(final float time, final GClipGroup group) {
        return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
            float repeat;

            @Override
            public boolean act(float delta, Actor actor) {
                repeat += delta;

                if (repeat <= time/2) {		//半条时间
                    // Runs once at the start of the first half: shows the frame, moves the
                    // second-stage image into the clip group at its origin, and redraws the lives
                    // row, which moves 30 pixels down now that a boss exists.
                    if (bossHpImage2.getParent() != group) {        //如果hp2的parent不是hpProgress
                        bossHpKuang.setVisible(true);
                        bossHpImage2.setVisible(true);
                        bossHpImage2.setPosition(0,0);
                        drawPlaneLives();
                        group.addActor(bossHpImage2);
                    }

                    group.setClipArea(0, 0, repeat * group.getWidth() / (time / 2), group.getHeight());        //第一条红条满
                } else {
                    // Runs once when the second half starts: the second-stage image goes back to
                    // (96, 60) in bossHpGroup and is swapped into the clip group's slot, so it is
                    // drawn behind the clip group, which now holds bossHpImage.
                    if (bossHpImage2.getParent() == group) {
                        bossHpImage2.setPosition(96, 60);
                        bossHpGroup.addActor(bossHpImage2);
                        group.addActor(bossHpImage);
                        bossHpGroup.swapActor(bossHpImage2,group);
                    }
                    // The width is kept at 1 pixel or more, the same floor run uses, so the clip
                    // area never becomes empty.
                    float w = Math.max((repeat - time / 2) * group.getWidth() / (time / 2), 1);
                    group.setClipArea(0, 0, w, group.getHeight());
                }
                if (repeat >= time) {
                    repeat = 0;

                    // On completion the HP particle and both end caps are shown on every branch;
                    // the non-Xiaomi branch first may open a gift panel.
                    if (ChargingConfig.is_Xiaomi) {
                        pBossHp.setVisible(true);
                        bossHpLeft.setVisible(true);

                        bossHpRight.setVisible(true);
                    }else {
                        // Only on rank 12 in game mode 0: pauses the game if it is not paused yet
                        // and opens the TUHAOJIN gift panel on the top layer; either purchase
                        // outcome resumes through the countdown, and a success also redraws the
                        // lives row.
                        if (GPlayData.getRank() == 12 && GMap.getGameMode() == 0) {

                            if (!GScene.isGamePause()) {
                                pauseGame();
                            }
                            new SupplyGroup(screen)
                                    .setGiftId(GiftID.TUHAOJIN_GIFT)
                                    .create()
                                    .setSecondConfg(true)
                                    .show(GLayer.top)
                                    .setOnBuyEndListener(new GMessage.OnBuyEndListener() {

                                        @Override
                                        public void onBuySuccess() {
                                            GPlayUI.drawPlaneLives();
                                            resumeGame();
                                            super.onBuySuccess();
                                        }

                                        @Override
                                        public void onBuyFail() {
                                            resumeGame();
                                            super.onBuyFail();
                                        }
                                    });
                        }
                        pBossHp.setVisible(true);
                        bossHpLeft.setVisible(true);
                        bossHpRight.setVisible(true);
                    }
                    return true;
                }
                return false;
            }

        });
    }


    /**
     * Static because resumeGame, a static method, attaches the countdown to it.
     */
    public static Button btnPause;
    private Button btnBomb;
    private Button btnShield;
    public static TextureAtlas playAtlas;
    static TextureAtlas evaluateAtlas;

    /**
     * Number sprites built in ui() from GPlayData and refreshed by run on each call.
     */
    public static GNumSprite gSpriteScore;
    public static GNumSprite gSpriteCrystal;
    public static GNumSprite gSpriteBomb;
    public static GNumSprite gSpriteShield;

    private GShapeSprite touchAreaBomb;
    private GShapeSprite touchAreaShield;
    /**
     * Id of the bomb voice sound, saved in the first bomb phase and used to stop that sound in the
     * third.
     */
    private static long soundId;

    /**
     * Particle systems picked in bomb() just before boomAction is attached; the bomb phases create
     * their effects from them.
     */
    private static GParticleSystem pBaoxian1;
    private static GParticleSystem pBaoxian2;
    private static GParticleSystem pBaoxian3;

    private GParticleSprite pShop;
    private static GParticleSprite pBao2;

    private boolean isDebug = DebugTools.isDebug;

    /**
     * Size of the invisible bomb and shield touch areas, and their inset from the button's top and
     * outer side.
     */
    private float touchWidth = 36f;
    private float touchHeight = 36f;
    private float touchTop = 56f;
    private float touchLeft = 24f;

    /**
     * True means the next run call that sees a boss must reset the bar and replay the fill
     * animation; run clears it after scheduling and sets it again once no boss is present.
     */
    boolean isHpAction;
    int midHp;

    private GParticleSprite pZuo;
    private GParticleSprite pYou;
    private GParticleSprite pZuo1;
    private GParticleSprite pYou1;
    private GParticleSprite pTrans1;
    private GParticleSprite pTrans2;
    private GParticleSprite pBossHp;

    static boolean isShowPay = true;

    /**
     * Builds the fixed HUD. The bomb and shield buttons take no touches; input goes through two 36
     * by 36 GShapeSprite areas laid over them, whose listeners fire on enter rather than on click.
     */
    private void ui(){

        Image imgScore = new Image(playAtlas.findRegion("10"));
        Image imgMedal = new Image(playAtlas.findRegion("9"));
        btnPause = GUI.createButton(playAtlas.findRegion("13-2"));
        btnBomb = GUI.createButton(playAtlas.findRegion("5"));
        btnShield = GUI.createButton(playAtlas.findRegion("7"));
        btnBomb.setTouchable(Touchable.disabled);
        btnShield.setTouchable(Touchable.disabled);

        touchAreaBomb = new GShapeSprite();
        touchAreaBomb.setName("bomb");
        touchAreaBomb.createRectangle(true, 0,0,touchWidth,touchHeight);
        touchAreaBomb.setBounds(0, 0,touchWidth,touchHeight);
        touchAreaShield = new GShapeSprite();
        touchAreaShield.setName("shield");
        touchAreaShield.createRectangle(true, 0,0,touchWidth,touchHeight);

        // In debug builds the touch areas are drawn green so they can be seen; otherwise their
        // colour is fully transparent, but they still receive touches.
        if (isDebug) {
            touchAreaBomb.setColor(Color.GREEN);
            touchAreaShield.setColor(Color.GREEN);
        } else {
            touchAreaBomb.setColor(new Color(0,0,0,0));
            touchAreaShield.setColor(new Color(0,0,0,0));
        }
        touchAreaShield.setBounds(0, 0,touchWidth,touchHeight);

        gSpriteScore = new GNumSprite(playAtlas.findRegion("12"), GPlayData.getScore(), -3);
        gSpriteCrystal = new GNumSprite(playAtlas.findRegion("12"), GPlayData.getTotalCrystal(),-3);
        gSpriteBomb = new GNumSprite(playAtlas.findRegion("11"), GPlayData.getBomb(), 0, (byte) 0);
        gSpriteShield = new GNumSprite(playAtlas.findRegion("11"), GPlayData.getShield(), 0, (byte) 6);


        // With isJinLi set, the whole top row is shifted down by JinliadHeight.
        imgScore.setPosition(1, ChargingConfig.isJinLi ? ChargingConfig.JinliadHeight : 0);
        gSpriteScore.setPosition(65 + imgScore.getX(), ChargingConfig.isJinLi ? ChargingConfig.JinliadHeight+ 13 : 13);
        imgMedal.setPosition(171, ChargingConfig.isJinLi ? ChargingConfig.JinliadHeight : 0);
        gSpriteCrystal.setPosition(65 + imgMedal.getX(), ChargingConfig.isJinLi ? ChargingConfig.JinliadHeight+ 13 : 13);
        btnPause.setPosition(426, ChargingConfig.isJinLi ? ChargingConfig.JinliadHeight : 0);

        // Bomb sits at the bottom-left corner of the screen and shield at the bottom-right.
        CoordTools.MarginScreenBottom(btnBomb, 0);
        CoordTools.MarginScreenBottom(btnShield, 0);
        CoordTools.MarginScreenLeft(btnBomb, 0);
        CoordTools.MarginScreenRight(btnShield, 0);

        CoordTools.setPositionByCenter(gSpriteBomb, btnBomb.getX() + 102, btnBomb.getY() + 68);
        CoordTools.setPositionByCenter(gSpriteShield, btnShield.getX() + 13 + 40, btnShield.getY() + 68);

        // Looping hint particles, hidden here; run shows pZuo or pYou when the matching item count
        // is zero outside rank 1.
        pZuo = GScene.getParticleSystem("ui_zhandouZuo2").create(GScene.getPEffectFS(), btnBomb.getX() + 72, btnBomb.getY() + 58);
        pZuo.setLoop(true);
        pZuo.setVisible(false);

        pYou = GScene.getParticleSystem("ui_zhandouYou2").create(GScene.getPEffectFS(), btnShield.getX() + 68, btnShield.getY() + 58);
        pYou.setLoop(true);
        pYou.setVisible(false);

        // Each touch area is inset touchTop from its button's top and touchLeft from the button's
        // outer side: the right side for shield, the left side for bomb.
        CoordTools.MarginInnerTopTo(btnShield, touchAreaShield, touchTop);
        CoordTools.MarginInnerRightTo(btnShield, touchAreaShield, touchLeft);
        CoordTools.MarginInnerTopTo(btnBomb, touchAreaBomb, touchTop);
        CoordTools.MarginInnerLeftTo(btnBomb, touchAreaBomb, touchLeft);

        System.out.println("touchArea:" + touchAreaBomb.getX() + "," + touchAreaBomb.getY() + ":" + touchAreaShield.getX() + "," + touchAreaShield.getY());

        GStage.addToLayer(GLayer.ui, imgScore);
        GStage.addToLayer(GLayer.ui, imgMedal);
        GStage.addToLayer(GLayer.ui, gSpriteScore);
        GStage.addToLayer(GLayer.ui, gSpriteCrystal);
        GStage.addToLayer(GLayer.ui, btnPause);
        GStage.addToLayer(GLayer.ui, btnBomb);
        GStage.addToLayer(GLayer.ui, btnShield);
        GStage.addToLayer(GLayer.ui, gSpriteBomb);
        GStage.addToLayer(GLayer.ui, gSpriteShield);

        GStage.addToLayer(GLayer.ui, touchAreaBomb);
        GStage.addToLayer(GLayer.ui, touchAreaShield);

        // Shop button: pauses the game and opens a ShopGroup on the top layer; when isCaseA is
        // non-zero it also opens a TEMP_GIFT panel above it and stores it in supplyGroup.
        btnShop = new SimpleButton(playAtlas.findRegion("20"))
                .create(GMain.GAME_WIDTH-80, ChargingConfig.isJinLi ? ChargingConfig.JinliadHeight+80 : 80)
         .addListener(new BtnClickListener(){

            @Override
                    public void onClick(InputEvent event) {
                GScene.pauseGame(true);
                ShopGroup shopGroup = new ShopGroup(screen);
                GStage.addToLayer(GLayer.top, shopGroup);

                if (ChargingConfig.isCaseA != 0){
                    System.out.println("b包游戏界面点击进商店");
                    supplyGroup = new SupplyGroup(screen)
                            .setGiftId(GiftID.TEMP_GIFT)
                            .create()
                            .show(GLayer.top)
                            .setOnBuyEndListener(new GMessage.OnBuyEndListener() {

                                @Override
                                public void onBuySuccess() {
                                    super.onBuySuccess();
                                    super.onBuyFail();
                                }

                                @Override
                                public void onBuyFail() {
                                    super.onBuyFail();
                                }
                            });
                }

                GSound.playSound("sure.ogg");



                super.onClick(event);
            }
        });

        // Scaled to 0.75 around its centre, so it shrinks in place rather than toward its corner.
        btnShop.setOrigin(btnShop.getWidth() / 2, btnShop.getHeight() / 2);
        btnShop.setScale(0.75f);
        GStage.addToLayer(GLayer.ui, btnShop);

        // Second pair of looping particles at the bomb and shield buttons; unlike pZuo and pYou,
        // these are not hidden.
        pZuo1 = GScene.getParticleSystem("ui_zhandouZuo1").create(GScene.getPEffectFS(), btnBomb.getX() + 72, btnBomb.getY() + 58);
        pZuo1.setAdditive(true);
        pZuo1.setLoop(true);
        pZuo1.setTransform(false);

        pYou1 = GScene.getParticleSystem("ui_zhandouYou1").create(GScene.getPEffectFS(), btnShield.getX() + 69, btnShield.getY() + 58);
        pYou1.setLoop(true);
        pYou1.setTransform(false);

        // The button turns gray while pressed and white on release; a click calls initPause, which
        // does nothing if the game is already paused or the plane has no HP left.
        btnPause.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                btnPause.setColor(Color.GRAY);
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                btnPause.setColor(Color.WHITE);
                super.touchUp(event, x, y, pointer, button);
            }
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GSound.playSound("pause.mp3");

                if (ChargingConfig.isJinLi){
                    GMain.dialog.finishLevel();
                }

                initPause();
                System.out.println("clickclickclick");

                // With isCaseA non-zero and iszhudongSendGift set, a TEMP_GIFT panel also opens
                // over the pause screen.
                if (ChargingConfig.isCaseA != 0 && ChargingConfig.iszhudongSendGift){
                    new SupplyGroup(null)
                            .setGiftId(GiftID.TEMP_GIFT)
                            .setSecondConfg(false)
                            .create()
                            .show(GLayer.top)
                            .setOnBuyEndListener(new GMessage.OnBuyEndListener() {

                                @Override
                                public void onBuySuccess() {
                                    super.onBuySuccess();
                                }

                                @Override
                                public void onBuyFail() {
                                    super.onBuyFail();

                                }
                            });
                }
                GMain.dialog.pause();

                super.clicked(event, x, y);


            }
        }
        );

        // Listening on enter means a finger sliding onto the area triggers a bomb, not only a tap;
        // entries coming from a GShapeSprite.GShape actor are ignored.
        touchAreaBomb.addListener(new ClickListener(){
            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                if (!(fromActor instanceof GShapeSprite.GShape)) {
                    bomb();
                    super.enter(event, x, y, pointer, fromActor);
                }
            }});

        touchAreaShield.addListener(new ClickListener(){
            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                System.out.println(event+","+x+","+y+","+pointer+","+fromActor);
                System.out.println("enter");
                if (!(fromActor instanceof GShapeSprite.GShape)) {
                    shield();
                    super.enter(event, x, y, pointer, fromActor);
                }
            }});

        // Shop particle, created in the ui layer group and centred on the shop button.
        pShop = GScene.getParticleSystem("shangcheng93").create(GLayer.ui.getGroup(), 0, 0);
        CoordTools.setParticleToCenter(btnShop, pShop, 0, 0);
    }

    public GShapeSprite getTouchAreaBomb() {
        return touchAreaBomb;
    }

    public GShapeSprite getTouchAreaShield() {
        return touchAreaShield;
    }

    /**
     * Damage of the final blast, computed once when the class initializes from the rank at that
     * moment: rank 1 gives 8000*0.5 = 4000, rank 11 gives 8000*1.0 = 8000.
     */
    private static int dBoom = (int) (8000 * (0.5 + (GPlayData.getRank()-1) * 0.05));
    /**
     * Damage per second during the bomb's damage phases; each frame applies (int)(1000*delta), so
     * a 0.016 s frame deals 16.
     */
    private static float dps = 1000;
    /**
     * True from the start of a bomb until 2 seconds after its final blast, or until endBomb; while
     * it is set, bomb() does nothing.
     */
    public static boolean isBoom = false;

    /**
     * Gives control back and clears the flag, but leaves any running boomAction on the plane
     * untouched.
     */
    public static void endBomb(){
        GScene.setUserCtrl(true);
        isBoom = false;
    }


    /**
     * With no bombs left, pauses the game and opens the SKILL_GIFT panel, whose callbacks resume
     * through the countdown. Otherwise it marks the bomb as running, takes control from the
     * player, sets the plane's unbeatable time to -1, spends one bomb and attaches boomAction to
     * the plane.
     */
    public static void bomb(){
        System.out.println("BOOOOOOM:"+canBomb);
        if(canBomb && !isBoom){
            GSound.playSound("sure.ogg");
            if(GPlayData.getBomb()<=0 ) {
                pauseGame();
                supplyGroup = new SupplyGroup(screen)
                        .setGiftId(GiftID.SKILL_GIFT)
                        .setSecondConfg(false)
                        .create()
                        .show(GLayer.top)
                        .setOnBuyEndListener(new GMessage.OnBuyEndListener() {
                            @Override
                            public void onBuySuccess() {
                                resumeGame();
                                super.onBuySuccess();
                            }

                            @Override
                            public void onBuyFail() {
                                if (GMessage.isYDdouble) {
                                    if (GMessage.isYDHTJBBZ) {
                                        resumeGame();
                                    } else {
                                        resumeGame();
                                    }

                                } else {
                                    resumeGame();
                                }
                                super.onBuyFail();
                            }
                        });
                return;
            }

            isBoom = true;
            GScene.setUserCtrl(false);
            GScene.getUserPlane().setUnbeatableTime(-1f);
            if (GPlayData.getBomb()>0){
                if(GPlayData.getBomb() ==1 && GPlayData.getRank() > 1) {
                    // The three particle systems are assigned before boomAction is attached,
                    // because its phases create their effects from them.
                    GPlayData.setBomb(GPlayData.getBomb()-1);
                    pBaoxian1 = GScene.getParticleSystem("baoxianP1_ju");
                    pBaoxian2 = GScene.getParticleSystem("baoxianP2_bao");
                    pBaoxian3 = GScene.getParticleSystem("baoxianP3_bao");
                    GScene.getUserPlane().addAction(boomAction());
                    GPlayData.addBombUse();
                }
                else{
                    GPlayData.setBomb(GPlayData.getBomb()-1);
                    pBaoxian1 = GScene.getParticleSystem("baoxianP1_ju");
                    pBaoxian2 = GScene.getParticleSystem("baoxianP2_bao");
                    pBaoxian3 = GScene.getParticleSystem("baoxianP3_bao");
                    GScene.getUserPlane().addAction(boomAction());
                    GPlayData.addBombUse();
                }
			} else {
                supplyGroup = new SupplyGroup(screen)
                        .setGiftId(GiftID.SKILL_GIFT)
                        .setSecondConfg(false)
                        .create()
                        .show(GLayer.top)
                        .setOnBuyEndListener(new GMessage.OnBuyEndListener() {
                            @Override
                            public void onBuySuccess() {
                                resumeGame();
                                isBoom = false;
                                super.onBuySuccess();
                            }

                            @Override
                            public void onBuyFail() {
                                System.out.println("购买必杀失败");
                                resumeGame();
                                isBoom = false;
                                super.onBuyFail();
                            }
                        });
                GScene.pauseGame(true);
                GSound.pause();
            }
        }
    }

    /**
     * Hides the sprite and fades it in over 0.2*index seconds, so index 3 takes 0.6 s and index 0
     * shows it at once; totalNum is not read.
     */
    static void addNumAction(GNumSprite numSprite, int index, int totalNum) {
        numSprite.setColor(1,1,1,0);
        numSprite.addAction(Actions.fadeIn(0.2f * index));
    }

    /**
     * Counts linearly from start to end over time seconds, truncating toward zero: start 0, end
     * 100 and time 2 shows 25 at runTime 0.5, and the sprite is set exactly to end once runTime
     * reaches time.
     */
    public static Action changeNumAction(GNumSprite gNumSprite, int start, final int end, float time){
        return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
            float runTime = 0f;
            int cha = end - start;
            @Override
            public boolean act(float delta, Actor actor) {

                runTime += delta;
                if(runTime >= time){
                    gNumSprite.setNum(end);
                    return true;
                }
                int value = (int)(start + cha * runTime / time);
                gNumSprite.setNum(value);

                return false;
            }
        });
    }

    /**
     * Four-step bomb sequence run on the user plane. The plane first glides to the screen centre
     * in 0.3 s; mapX, read once here, converts between the sprite layer and the screen. Then come
     * a 2.2 s charge, a damage phase of 0.3 s plus the bomb power, a 1.7 s phase ending in the
     * dBoom blast, and a 2 s grace period.
     */
    public static SequenceAction boomAction() {
        float mapX = GLayer.sprite.getGroup().getX();
        return Actions.sequence(Actions.moveTo(
                -mapX + GMain.GAME_WIDTH/2, GMain.GAME_HEIGHT/2, 0.3f, Interpolation.pow3Out), new Action(){
            float time = 0f;
            GParticleSprite pBao1 = null;

            @Override
            public boolean act(float delta) {
                // Every charge frame hides the map, clears both bullet sets, stops shooting and
                // pauses enemies, so nothing fires during the 2.2 s charge.
                GMap.setMapVisible(false);

                GScene.getUserPlane().finishTransform();
                GScene.clearEnemyBullet();
                GScene.clearUserBullet();
                GScene.getUserPlane().stopShoot();
                GScene.getUserPlane().changeAnimation("safe1");
                GScene.getEnemys().setPause(true);
                isBoom = true;

                // time is advanced only after this check, so it is 0 on the first call alone; that
                // call plays the voice for the current plane (index + 1) and creates the particle
                // that later lines keep on the plane.
                if(time == 0){
                    soundId = GSound.playSound("baoxian" + (GPlayData.getCurPlane()+1) + ".mp3");
                    pBao1 = pBaoxian1.create(GScene.getPEffectFS(), GScene.getUserPlane().getX() + mapX, GScene.getUserPlane().getY());
                }
                pBao1.setPosition(GScene.getUserPlane().getX() + mapX, GScene.getUserPlane().getY());
                time += delta;
                if (time >= 2.2f) return true;
                return false;
            }}, new Action(){
                float time = 0f;
                int frame = 0;
                @Override
                public boolean act(float delta) {
                    GScene.getUserPlane().changeAnimation("safe2");

                    // Each frame clears player bullets and deals dps*delta to every enemy plane;
                    // the cast assumes every child of the enemy group is an EnemyPlane.
                    SnapshotArray<com.badlogic.gdx.scenes.scene2d.Actor> enemys = GScene.getEnemyPlanes().getChildren();
                    GScene.clearUserBullet();
                    for(int i = 0; i < enemys.size; i ++){
                        ((EnemyPlane)enemys.get(i)).reduceHp((int) (dps * delta));
                        GScene.clearEnemyBullet();
                    }

                    // Enemies are unpaused at the start of the damage phase. pBao2 is stored
                    // statically because phase three frees it.
                    if(time == 0){
                        GScene.getEnemys().setPause(false);
                        pBao2 = pBaoxian2.create(GScene.getPEffectFS(), GScene.getUserPlane().getX() + mapX, GScene.getUserPlane().getY());
                    }

                    // Random small explosions spawn every 6th frame and a boom sound plays every
                    // 24th, counting from frame 0.
                    if(frame%6==0)GScene.getParticleSystem("boom_s").create(GScene.getPEffectFS(), (float)Math.random()*GMain.GAME_WIDTH, (float)Math.random()*GMain.GAME_HEIGHT);
                    if(frame%24==0)GSound.playSound("boom_m.ogg");
                    frame++;
                    time += delta;

                    // The phase length depends on the bomb power; a power of 1.2 gives 1.5 s.
                    if(time >= 0.3f + GPlayData.getBombPower()) return true;
                    return false;
                }}, new Action(){
                    float time = 0f;
                    int frame = 0;
                    @Override
                    public boolean act(float delta) {
                        if(time == 0){
                            pBaoxian3.create(GScene.getPEffectFS(), GScene.getUserPlane().getX() + mapX, GScene.getUserPlane().getY());
                        }
                        time += delta;
                        frame++;
                        SnapshotArray<com.badlogic.gdx.scenes.scene2d.Actor> enemys = GScene.getEnemyPlanes().getChildren();
                        // Ticking damage and random explosions continue until 1.7 s into the
                        // phase.
                        if(time <= 1.7f){
                            for(int i = 0; i < enemys.size; i ++){
                                ((EnemyPlane)enemys.get(i)).reduceHp((int) (dps * delta));
                                GScene.clearEnemyBullet();
                                GScene.clearUserBullet();
                            }
                        }
                        if(time < 1.7f){
                            if(frame%6==0)GScene.getParticleSystem("boom_s").create(GScene.getPEffectFS(), (float)Math.random()*GMain.GAME_WIDTH, (float)Math.random()*GMain.GAME_HEIGHT);
                            if(frame%24==0)GSound.playSound("boom_m.ogg");
                        }
                        // At 1.7 s every enemy still in the group takes dBoom at once, then the
                        // plane, map, shooting, control and voice sound are restored and the pBao2
                        // effect is freed.
                        if(time >= 1.7f){
                            for(int i = 0; i < enemys.size; i ++){
                                ((EnemyPlane)enemys.get(i)).reduceHp(dBoom);
                                System.out.println("dBoom---------" + dBoom);
                            }
                            GScene.getUserPlane().changeAnimation("fly");
                            pBao2.free();
                            GMap.setMapVisible(true);
                            GScene.getUserPlane().startShoot();
                            GScene.setUserCtrl(true);
                            GSound.stopSound("baoxian" + (GPlayData.getCurPlane()+1) + ".mp3", soundId);
                            return true;
                        }
                        return false;
                    }}, new Action(){
                        float time = 0f;

                        @Override
                        public boolean act(float delta) {
                            time += delta;
                            if(time >= 2f){
                                GScene.getUserPlane().setUnbeatableTime(0f);
                                isBoom = false;
                                return true;
                            }
                            return false;
                        }


                    });
    }

    /**
     * canShield is cleared at once, so repeated enters do nothing until the shake finishes or the
     * purchase panel closes. With no shields left, it pauses and opens the SHIELD_GIFT panel; both
     * outcomes resume through the countdown and re-arm canShield.
     */
    public static void shield(){
        if(canShield){
            canShield = false;
            System.out.println("shield");
            GSound.playSound("shield.ogg");
            if(GPlayData.getShield() <=0){
                System.out.println("buy");
                GScene.pauseGame(true);
                GSound.pause();
                System.out.println("护盾2");
                supplyGroup = new SupplyGroup(screen).setGiftId(GiftID.SHIELD_GIFT).setSecondConfg(false).create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {

                    @Override
                    public void onBuySuccess() {
                        resumeGame();
                        canShield = true;
                        super.onBuySuccess();
                    }

                    @Override
                    public void onBuyFail() {
                        System.out.println("购买护盾失败");
                        if (GMessage.isYDdouble) {
                            if (GMessage.isYDHTJBBZ) {
                                resumeGame();
                            } else {
                                resumeGame();
                            }

                        } else {
                            resumeGame();
                        }
                        canShield = true;
                        super.onBuyFail();
                    }
                });
                return;
            }
            // Spends one shield and shakes the sprite layer for 0.5 s; the action that follows the
            // shake in the same sequence sets canShield back to true.
            GPlayData.reduceShield();
            Action action = GScreenShakeAction.screenShake(0.5f,GLayer.sprite);
            UserPlane user = GScene.getUserPlane();
            GMap.setMapVisible(false);
            user.addAction(Actions.sequence(action, new Action(){

                @Override
                public boolean act(float delta) {
                    canShield = true;
                    return true;
                }}));
            user.setChangeCrystalTime(1f);
            user.updateShieldEffect();
            GScene.addParticle("useshield", GScene.getPEffectFG(), user.getX(), user.getY(), false);
        }
    }


    /**
     * Shows the mission particle at the screen centre, 50 pixels up, plus a rank number: the stage
     * rank in game mode 0, the boss rank otherwise.
     */
    public static void missionStart(){
        int x = GMain.GAME_WIDTH/2, y = GMain.screenHeight/2 - 50;
        Group group = GScene.getEffectFS();
        GScene.getParticleSystem("mission").create(group, x, y)
                .setAdditive(false);
        int i = GMap.getGameMode() == 0 ? GPlayData.getRank() : GPlayData.getBossRank();
        // The number starts transparent at scale 0.2, 150 pixels below its place. After 0.1 s it
        // rises into place while fading in and growing to full size over 0.5 s, holds for 1.1 s,
        // slides 300 pixels right in 0.5 s and is removed, 2.2 s in all.
        GNumSprite rankNum = new GNumSprite(playAtlas.findRegion("14"), i, -15);
        rankNum.setScale(0.2f);
        rankNum.setAnchor(4);
        rankNum.setColor(1,1,1,0);
        rankNum.setPosition(x+100, y-150);
        group.addActor(rankNum);

        SequenceAction action = Actions.sequence();
        action.addAction(Actions.delay(0.1f));
        action.addAction(Actions.parallel(
                Actions.moveBy(0, 150, 0.5f,Interpolation.pow3Out),
                Actions.fadeIn(0.5f),
                Actions.scaleTo(1, 1, 0.5f)
        ));
        action.addAction(Actions.delay(1.1f));
        action.addAction(Actions.moveBy(300, 0, 0.5f));
        action.addAction(Actions.removeActor());

        rankNum.addAction(action);

    }

    public Button getBtnShield() {
        return btnShield;
    }

    public Button getBtnBomb() {
        return btnBomb;
    }

    /**
     * Puts back what getAction changes, so the fill animation can run again for a new boss.
     * bossHpImage2 returns hidden to bossHpGroup and bossHpImage leaves the clip group. A new HP
     * particle replaces the old one, which is freed.
     */
    void resetHpPro() {
        bossHpImage2.setPosition(96, 60);
        bossHpImage2.setVisible(false);
        bossHpGroup.addActor(bossHpImage2);
        bossHpClipGroup.removeActor(bossHpImage);

        pBossHp.free();
        pBossHp = GScene.getParticleSystem("ui_zhandouBosHP").create(bossHpGroup, 0, 0);
        pBossHp.setVisible(false);
        bossHpLeft.setVisible(false);
        bossHpRight.setVisible(false);

        CoordTools.MarginRightTo(bossHpClipGroup, pBossHp, 0);
        pBossHp.setY(bossHpClipGroup.getY() + bossHpClipGroup.getHeight() / 2);
        CoordTools.MarginInnerTopTo(bossHpKuang, bossHpLeft, 3);
        CoordTools.MarginInnerTopTo(bossHpKuang, bossHpRight, 3);
        CoordTools.MarginInnerLeftTo(bossHpKuang, bossHpLeft, 2);
        CoordTools.MarginInnerRightTo(bossHpKuang, bossHpRight, 2);
        bossHpGroup.addActor(pBossHp);
        bossHpGroup.addActor(bossHpLeft);
        bossHpGroup.addActor(bossHpRight);
    }

    static boolean isShowBossHp;
    static boolean isTransforming;
    static Group lifeGroup;
    GClipGroup transTimeClipGroup;


    /**
     * Refreshes the HUD from GPlayData: hint particles, counters, the boss bar and the transform
     * bar. The boss bar setup depends on isHpAction staying in step with whether a boss exists
     * between calls.
     */
    public void run(){
        GPlayData.isPlay = true;

        // The bomb hint glows while no bombs are left, except on rank 1, where this code never
        // changes it.
        if (GPlayData.getBomb() <= 0 && GPlayData.getRank() != 1) {
            pZuo.setVisible(true);
        } else if (GPlayData.getBomb() > 0 && pZuo != null && GPlayData.getRank() != 1) {
            pZuo.setVisible(false);
        }

        if (GPlayData.getShield() <= 0 && GPlayData.getRank() != 1) {
            pYou.setVisible(true);
        } else if (GPlayData.getShield() > 0 && pYou != null && GPlayData.getRank() != 1) {
            pYou.setVisible(false);
        }

        gSpriteScore.setNum(GPlayData.getScore());
        gSpriteCrystal.setNum(GPlayData.getCrystal());
        gSpriteBomb.setNum(GPlayData.getBomb());
        gSpriteShield.setNum(GPlayData.getShield());

        isShowBossHp = GPlayData.getBoss() != null;
        isTransforming = GPlayData.getCurBurstTime() > 0;

        // Transform bar width is the share of burst time left, with a 1 pixel floor: a 200 pixel
        // bar with 3 of 10 seconds left gives 60.
        float time = GPlayData.getCurBurstTime();
        float w = transTimeClipGroup.getWidth() * time/GPlayData.getBurstTime();
        if (w < 1) w = 1;

        // Under isJinLi the boss bar is never shown, and the branch below that hides it runs
        // instead.
        if (ChargingConfig.isJinLi) isShowBossHp = false;
        if (isShowBossHp) {
            // On the first call with a boss, the bar is reset and a 4 s delay followed by the 2 s
            // fill is queued on the clip group, and the lives row moves down for the bar.
            if (isHpAction) {
                resetHpPro();
                Action actionDelay = Actions.delay(4f);
                Action actionHp = getAction(2f, bossHpClipGroup);
                bossHpClipGroup.addAction(Actions.sequence(actionDelay, actionHp));
                drawPlaneLives();
                isHpAction = false;
            }

            bossHpClipGroup.setVisible(true);
            Boss boss = GPlayData.getBoss();
            // Above the transform HP, the clip shows the first-stage share of the HP between
            // transformHp and hpMax: hpMax 1000, transformHp 400, hp 700 and width 300 give
            // 300*300/600 = 150.
            if (boss.getHp() > boss.getTransformHp()) {
                float width = (boss.getHp() - boss.getTransformHp()) * bossHpClipGroup.getWidth() / (boss.getHpMax() - boss.getTransformHp());
                if (width < 1) width = 1;
                bossHpClipGroup.setClipArea(0, 0, width, bossHpClipGroup.getHeight());
            } else {
                // At or below the transform HP, the second-stage image is moved into the clip
                // group if it is not already there, on top of bossHpImage, and shows hp over
                // transformHp: hp 200 of 400 with width 300 gives 150.
                float width =  boss.getHp() * bossHpClipGroup.getWidth() / (boss.getTransformHp());
                if (width < 1) width = 1;
                if (bossHpImage2.getParent()!=bossHpClipGroup){
                    bossHpImage2.setPosition(0,0);
                    bossHpClipGroup.addActor(bossHpImage2);
                }
                bossHpClipGroup.setClipArea(0, 0, width, bossHpClipGroup.getHeight());

            }

            // Keeps the HP particle on the right edge of the visible part of the bar.
            pBossHp.setX(bossHpClipGroup.getX() + bossHpClipGroup.getClipW());

        } else {

            // isHpAction false here means a boss bar was being shown, so the lives row is redrawn
            // to move back up; setting it true re-arms the fill for the next boss.
            if(!isHpAction){
                drawPlaneLives();
            }
            pBossHp.setVisible(false);
            bossHpLeft.setVisible(false);
            bossHpRight.setVisible(false);
            bossHpKuang.setVisible(false);
            bossHpClipGroup.setVisible(false);
            isHpAction = true;

        }


        if (isTransforming) {
            pTrans1.setVisible(true);
            pTrans2.setVisible(true);
            transformKuang.setVisible(true);
            // pTrans1 follows the end of the visible part of the transform bar.
            transTimeClipGroup.setClipArea(0, 0, w, transTimeClipGroup.getHeight());
            pTrans1.setX(transTimeClipGroup.getX() + transTimeClipGroup.getClipW());
            transTimeClipGroup.setVisible(true);
        } else {
            pTrans1.setVisible(false);
            pTrans2.setVisible(false);
            transformKuang.setVisible(false);
            transTimeClipGroup.setVisible(false);
        }


    }

    /**
     * Clears everything on the ui layer, finishes any pending asset loading, drops the boss and
     * the atlas reference, and sets the screen id to -1; init must run again before the HUD is
     * used.
     */
    public void destroy(){
        GStage.clearLayer(GLayer.ui);
        GAssetsManager.finishLoading();
        GPlayData.setBoss(null);
        playAtlas = null;
        GMain.setScreenId(-1);
    }

    public PauseGroup pauseGroup;

    public static boolean inPauseScreen = false;

    static String[] supplyImageIndex = {"26", "25", "27", "23", "22", "24", "34", "28", "29", "30",
            "31", "32", "33"};
    static String[] supplyInfoStrings = {"21","20","ljfh","15","14","17", "16", "18"};

    static boolean isGift(int infoId){

        return true;
    }

    /**
     * Only acts when the game is not already paused and the plane still has HP; it then adds a new
     * PauseGroup to the ui layer, shows the mask and pauses game and sound.
     */
    public void initPause(){
        if(!GScene.isGamePause() && GScene.getUserPlane().getHp() > 0 ){
            GMain.dialog.wdjLeaderBoard(10);
            pauseGroup = new PauseGroup();
            pauseGroup.setVisible(true);
            inPauseScreen = true;
            GStage.addToLayer(GLayer.ui,pauseGroup);

            gShapeMask.setVisible(true);

            GScene.pauseGame(true);
            GSound.pause();
        }
    }

    private SimpleButton btnShop;


    /**
     * Rebuilds the lives row from scratch. It sits 30 pixels lower while a boss exists so it
     * clears the boss bar. Up to 5 lives draw one icon each, spaced icon width plus 2; more than 5
     * draw a single icon with an "x" count label to its right.
     */
    public static void drawPlaneLives() {
        if (lifeGroup.getChildren().size > 0) {
            lifeGroup.clear();
        }
      float y = 0;
        if (GPlayData.getBoss() != null) {
          y=30;
        }else {
            y=0;
        }
        lifeGroup.setPosition(10, ChargingConfig.isJinLi ? 50+y+ChargingConfig.JinliadHeight : 50+y);
        if (GPlayData.getLife() <= 5) {
            for (int i=0;i<GPlayData.getLife();i++) {
                // The region name comes from the current plane index: index 0 gives "022-2".
                Image image = new Image(playAtlas.findRegion("0"+(GPlayData.getCurPlane()+22)+"-2"));
                image.setPosition(i*(image.getWidth()+2), 0);
                image.setOrigin(image.getWidth()/2, image.getHeight()/2);
                lifeGroup.addActor(image);
            }
        }else {
            Image image = new Image(playAtlas.findRegion("0"+(GPlayData.getCurPlane()+22)+"-2"));
            image.setPosition(2, 0);
            image.setOrigin(image.getWidth()/2, image.getHeight()/2);
            Label lifeStr = GUITools.getText("x" + GPlayData.getLife(), Color.ORANGE,1.2f);
            CoordTools.MarginRightTo(image, lifeStr, -2);
            CoordTools.verticalCenterTo(image, lifeStr);
            CommonUtils.moveBy(lifeStr, 0, 5);
            lifeGroup.addActor(lifeStr);
            lifeGroup.addActor(image);
        }

    }

    /**
     * Countdown before unpausing. The mask alpha falls from 0.8 to 0.3 over the given time; at
     * half the time it is 0.55. At the end the alpha is reset to 0.8 for the next use, the game and
     * sound resume, and the given group is removed if present.
     */
    public static GSimpleAction getCountAction(float time, Group group){
        System.out.println("count:" + time);
        return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
            float repeat;
            @Override
            public boolean act(float delta, Actor actor) {
                // repeat is 0 only on the first call, so the countdown particle, the sound and
                // showing the mask happen once.
                if (repeat == 0) {
                    GScene.addParticle("countdown", GLayer.ui.getGroup(), GMain.GAME_WIDTH/2, GMain.screenHeight/2, false);
                    GSound.playSound("count.ogg");
                    gShapeMask.setVisible(true);
                }
                gShapeMask.setColor(0, 0, 0f, 0.8f - repeat / time /2);
                repeat += delta;
                // On the last call the mask alpha goes back to 0.8 before hiding, so the next
                // pause shows it at full strength.
                if (repeat >= time) {
                    gShapeMask.setColor(0.0f, 0, 0f, 0.8f);
                    gShapeMask.setVisible(false);
                    GScene.pauseGame(false);
                    GSound.resume();
                    gShapeMask.setVisible(false);
                    if(group != null){
                        group.remove();
                    }
                    // Redrawn after unpausing so the row reflects any change to the life count
                    // made while paused.
                    drawPlaneLives();
                    return true;
                }
                return false;
            }
        });
    }


}
