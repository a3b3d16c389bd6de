/*
 * Builds a broadcast panel from a stretched common-form background with top and bottom caps, a
 * cast image, a return button with a looping particle, and a separate close image. The constructor
 * runs the UIFrame steps in order. initBackground must come before initFrame because it sets the
 * group bounds that size the full-panel touchArea. The return button and the close image both
 * dismiss the panel. If MainMenuScreen.first is set, they then call setLandBoard and clear that
 * flag; if isTankefu is set, they clear it and call setTipGroup.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GClipGroup;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

/**
 * @描述：广播界面
 */
public class BroadcastGroup extends CommonGroup implements UIFrame {
    private TextureAtlas broadAtlas;
    private TextureAtlas CommonFormAtlas;
    private Image imgBg, card1;
    private Image imgTop;
    private Image imgBottom;

    private GParticleSprite pBtn;
    private GParticleSystem sys;

    private GShapeSprite broad1, broad2;

    private GClipGroup group;
    private SimpleButton btnReturn;

    /**
     * An empty Actor sized to the whole group. It is added before the card and the buttons, so
     * those later children sit above it and are hit first.
     */
    private Actor touchArea;

    /**
     * Runs the parent's dismiss, plays the back sound, clears the main menu mask, then detaches
     * the group.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        GSound.playSound("back.ogg");
        MainMenuScreen.setMask(false);
        remove();
    }

    public BroadcastGroup() {
        initData();
        initRes();
        initBackground();
        initFrame();
        initButton();
        initListener();
        initAction();

        // Returning false keeps this action alive every frame. From the next frame on, it replaces
        // the -5, -5 offset used in initButton with 0, 0.
        addAction(new Action() { //调整粒子特效坐标

            @Override
            public boolean act(float delta) {
                CoordTools.setParticleToCenter(btnReturn, pBtn, 0, 0);
                return false;
            }

        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initRes() {
        broadAtlas = GAssetsManager.getTextureAtlas("ui/ui_broadcast.pack");
        CommonFormAtlas = GAssetsManager.getTextureAtlas("ui/common_form.pack");
        DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_broadcast.pack");
        DisposeTools.addAtlasToDisposeWhileEnd("ui/common_form.pack");
    }

    @Override
    public void initBackground() {

        imgBg = new Image(CommonFormAtlas.findRegion("9"));
        addActor(imgBg);
        // The origin is taken from the region's size before the stretch on the next line, so it
        // stays at the unstretched centre.
        imgBg.setOrigin(imgBg.getWidth() / 2, imgBg.getHeight() / 2);
        // Stretches the height to four times the region plus 40. A region 100 high becomes 440.
        imgBg.setBounds(0, 0, imgBg.getWidth(), imgBg.getHeight() * 4 + 40);
        CoordTools.center(imgBg);
        // Copies the stretched size into the group so that getWidth and getHeight in initFrame
        // match the background.
        setBounds(0, 0, imgBg.getWidth(), imgBg.getHeight());

        imgTop = new Image(CommonFormAtlas.findRegion("6"));
        imgBottom = new Image(CommonFormAtlas.findRegion("5"));

        addActor(imgTop);
        addActor(imgBottom);
        CoordTools.horizontalCenter(imgTop);
        CoordTools.horizontalCenter(imgBottom);
        // Places the caps with a -30 margin relative to imgBg's top and bottom edges.
        CoordTools.MarginTopTo(imgBg, imgTop, -30);
        CoordTools.MarginBottomTo(imgBg, imgBottom, -30);


    }

    @Override
    public void initFrame() {
        touchArea = new Actor();
        // Relies on the bounds set in initBackground; a new Actor's size is 0 until it is set.
        touchArea.setBounds(0, 0, getWidth(), getHeight());
        touchArea.setTouchable(Touchable.enabled);
        addActor(touchArea);

        card1= new Image(GAssetsManager.getTextureAtlas("ui/cast.pack").findRegion("1"));
        // card1 is always centred on the background but is added only when is_XMPS is false.
        CoordTools.centerTo(imgBg, card1);
        if(!GMessage.is_XMPS)
        addActor(card1);
    }

    @Override
    public void initButton() {
        btnReturn = new SimpleButton(GAssetsManager.getTextureAtlas("ui/ui_broadcast.pack").findRegion("2")).setMode(1).setDownImage(GAssetsManager.getTextureAtlas("ui/ui_broadcast.pack").findRegion("2")).addListener(new BtnClickListener() {

            @Override
            public void onClick(InputEvent event) {
                System.out.println("返回");
                MainMenuScreen.setMask(false);
                BroadcastGroup.this.dismiss();
                // The setLandBoard call happens only on the first dismissal, because the flag is
                // cleared right after it.
                if (MainMenuScreen.first) {
                    MainMenuScreen.me.setLandBoard();
                    MainMenuScreen.first = false;
                }
                if (MainMenuScreen.isTankefu) {
                    MainMenuScreen.isTankefu = false;
                    System.out.println("222");
                    MainMenuScreen.setTipGroup();
                }
            }
        }).create();
        Image close = new Image(GAssetsManager.getTextureAtlas("ui/tiao.pack").findRegion("7"));
        close.setPosition(420, 105);
        // touchDown must return true, or libGDX will not send this listener the touchUp below.
        close.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("返回");

                MainMenuScreen.setMask(false);
                BroadcastGroup.this.dismiss();
                if (MainMenuScreen.first) {
                    MainMenuScreen.me.setLandBoard();
                    MainMenuScreen.first = false;
                }
                if (MainMenuScreen.isTankefu) {
                    MainMenuScreen.isTankefu = false;
                    System.out.println("333");
                    MainMenuScreen.setTipGroup();
                }
            }
        });
        // The button sits 8 inside the bottom of imgBottom, is centred horizontally on imgBg, and
        // is then shifted 9 lower.
        CoordTools.MarginInnerBottomTo(imgBottom, btnReturn, 8);
        CoordTools.horizontalCenterTo(imgBg, btnReturn);
        CommonUtils.moveBy(btnReturn, 0, -9);
        addActor(btnReturn);
        sys = GScene.getParticleSystem("ui_paihangFanhui");
        sys.setLoop(true);
        pBtn = sys.create(0, 0);
        CoordTools.setParticleToCenter(btnReturn, pBtn, -5, -5);
        addActor(pBtn);
        // The close image is added last, so it draws above everything else and is hit first.
        addActor(close);
    }

    @Override
    public void initListener() {
        // Logs the tap and hands the event on to ClickListener's default handling; nothing else is
        // triggered.
        touchArea.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                System.out.println("浏览");
                super.clicked(event, x, y);
            }

        });
    }

    /**
     * Passes a fixed page address to GMain.dialog.getNoticeUrl.
     */
    public void openBrowser() {
        GMain.dialog.getNoticeUrl("http://www.baidu.com");
    }

    @Override
    public void initAction() {
        // Unlike the about panel, the group settles at a scale of 1 on both axes after 0.3
        // seconds.
        scale(-0.8f);
        addAction(Actions.scaleTo(1, 1, 0.3f));

    }

}
