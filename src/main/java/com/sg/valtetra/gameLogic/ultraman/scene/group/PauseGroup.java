/*
 * Builds the in-game pause overlay: background images, a centred column of buttons (gift,
 * continue, main menu, sound, shop), two purchase buttons in the bottom corners, and looping
 * particle effects. The constructor runs the UIFrame init steps in a fixed order, and
 * ChargingConfig flags and GMessage.isBuyed[16] decide which buttons and effects get added. Clicks
 * open SupplyGroup purchase dialogs or the shop, toggle silence through GPlayData and GSound, or
 * resume play through a countdown action from GPlayUI. Removing the group calls
 * GMain.dialog.resume().
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.SupplyGroup;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public class PauseGroup extends Group implements UIFrame {

    /**
     * Both atlases are loaded in initRes and must be set before initBackground and initButton read
     * regions from them.
     */
    private TextureAtlas pauseAtlas;
    private TextureAtlas mainAtlas;
    /**
     * Every button is built and positioned in initButton, but some are only added as actors when
     * ChargingConfig.dianxin_about is false or gift 16 is not yet bought.
     */
    private SimpleButton
            btnContinue,
            xsGiftBtn,
            btnMainMenu,
            btnOpenSound,
            btnGift,
            btnApplyStorm,
            btnApplyShield,
            shopBtn;

    private Image imgBase, imgBg1, imgBg2;
    /**
     * Only set when dianxin_about is false; they stay null otherwise.
     */
    private GParticleSprite pSC, pSCBtn;

    /**
     * Only created when initParticle runs and gift 16 is unbought, so it can be null; code
     * touching it here checks for null first.
     */
    private GParticleSprite pXinshou;

    /**
     * The call order matters: initRes loads the atlases the later steps read, and initParticle
     * runs after initButton because it centres pXinshou on xsGiftBtn.
     */
    public PauseGroup() {
        System.out.println("1");
        initData();
        System.out.println("2");
        initRes();
        System.out.println("3");
        initBackground();
        System.out.println("4");
        initFrame();
        System.out.println("5");
        initButton();
        System.out.println("6");
        initListener();
        System.out.println("7");
        initAction();
        System.out.println("8");
        if (!ChargingConfig.dianxin_about) {
            initParticle();
        }
        System.out.println("9");
        // Applied after building so the new-player gift button and its effect are hidden whenever
        // that gift is switched off or dianxin_about is set, even if isBuyed[16] let them be
        // added.
        if (ChargingConfig.xinshou_gift == false || ChargingConfig.dianxin_about == true) {
            if (xsGiftBtn != null) {
                xsGiftBtn.setVisible(false);
            }
            if (pXinshou != null) {
                pXinshou.setVisible(false);
            }
        }
    }

    /**
     * Runs on every removal from the parent, so the dialog resume happens however the pause screen
     * is closed.
     */
    @Override
    public boolean remove() {
        System.out.println("pause remove");
        GMain.dialog.resume();
        return super.remove();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initRes() {
        pauseAtlas = GAssetsManager.getTextureAtlas("ui/ui_pause.pack");
        mainAtlas = GAssetsManager.getTextureAtlas("ui/mainmenu.pack");
    }

    @Override
    public void initBackground() {
        // Region names are keys in the pause atlas; the two backgrounds use fixed stage
        // coordinates, while imgBase is pinned to the screen bottom and centred.
        imgBg1 = new Image(pauseAtlas.findRegion("001"));
        addActor(imgBg1);
        imgBg2 = new Image(pauseAtlas.findRegion("008"));
        addActor(imgBg2);
        imgBg1.setPosition(55F, 350F);
        imgBg2.setPosition(270F, 30F);

        imgBase = new Image(mainAtlas.findRegion("009"));
        addActor(imgBase);
        CoordTools.setInnerScreenBottom(imgBase);
        CoordTools.horizontalCenter(imgBase);
    }

    /**
     * Each effect here is told to loop and is given a fixed position on either side of the column,
     * 200 and 180 units below the top of the game height.
     */
    private void initParticle() {
        if (GMessage.isBuyed[16] == false) {
            pXinshou = GScene.getParticleSystem("xinsholibaoLL").create(this, 0, 0);
            CoordTools.setParticleToCenter(xsGiftBtn, pXinshou, 0, 8);
        }

        GParticleSprite pLeft = GScene.getParticleSystem("ui_zantingZuo").create(this, 0, 0);
        GParticleSprite pRight = GScene.getParticleSystem("ui_zantingYou").create(this, 0, 0);
        pLeft.setLoop(true);
        pLeft.setPosition(152, GMain.GAME_HEIGHT - 200);
        pRight.setLoop(true);
        pRight.setPosition(328, GMain.GAME_HEIGHT - 200);
        GParticleSprite pQuan1 = GScene.getParticleSystem("ui_quan").create(this, 0, 0);
        GParticleSprite pQuan2 = GScene.getParticleSystem("ui_quan").create(this, 0, 0);
        pQuan1.setLoop(true);
        pQuan1.setPosition(125, GMain.GAME_HEIGHT - 180);
        pQuan2.setLoop(true);
        pQuan2.setPosition(355, GMain.GAME_HEIGHT - 180);
    }

    @Override
    public void initFrame() {
        // With childrenOnly, touches on empty areas pass through the group and only its buttons
        // receive input.
        setTouchable(Touchable.childrenOnly);
    }

    @Override
    public void initButton() {
        // Built before the isBuyed check so initParticle and the constructor can still position or
        // hide it. Unlike the other purchase buttons, the dialog it opens is not stored in
        // GPlayUI.supplyGroup.
        xsGiftBtn = new SimpleButton(MainMenuScreen.publicAtlas.findRegion(SupplyGroup.xslbIcon())).create().addListener(new BtnClickListener() {
            @Override
            public void onClick(InputEvent event) {
                //添加到界面上
                new SupplyGroup(GPlayUI.screen).setGiftId(GiftID.XINSHOU_GIFT).create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
                    @Override
                    public void onBuySuccess() {
                        //购买成功则移除按钮
                        xsGiftBtn.remove();
                        pXinshou.remove();
                        super.onBuySuccess();
                    }

                    @Override
                    public void onBuyFail() {
                        super.onBuyFail();
                    }
                });
                GSound.playSound("sure.ogg");
            }
        });
        CoordTools.horizontalCenter(xsGiftBtn);
        if (GMessage.isBuyed[16] == false) {
            addActor(xsGiftBtn);
        }

        //礼包
        btnGift = new SimpleButton(pauseAtlas.findRegion("007")).addListener(new BtnClickListener() {
            @Override
            public void onClick(InputEvent event) {
                GUITools.addToast("宝石5万,必杀x10,护盾x10,生命x1");
                GSound.playSound("sure.ogg");
                System.out.println("超值礼包");
                // After a successful purchase the life display is redrawn so it matches the lives
                // the gift grants.
                GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen).setGiftId(GiftID.OVERFLOW_GIFT).create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
                    @Override
                    public void onBuySuccess() {
                        GPlayUI.drawPlaneLives();
                        System.out.println("GPlayData.getLife():" + GPlayData.getLife());
                        super.onBuySuccess();
                    }

                    @Override
                    public void onBuyFail() {
                        super.onBuyFail();
                    }
                });
            }
        }).create();
        CoordTools.horizontalCenter(btnGift);
        CoordTools.MarginScreenTop(btnGift, 110F);
        if (ChargingConfig.dianxin_about == false) {

            addActor(btnGift);
            // The effect is centred on the button by adding half its width and height to its
            // lower-left corner; for example, a button at (100, 600) sized 200 by 80 gets the
            // effect at (200, 640).
            GParticleSprite pLb = GScene.getParticleSystem("ui_zantingLibao").create(this, btnGift.getX() + btnGift.getWidth() / 2, btnGift.getY() + btnGift.getHeight() / 2);
            pLb.setLoop(true);
        }
        // Continue doesn't remove the group. It starts a 3-count action from GPlayUI and hides the
        // group. scene2d still acts on invisible actors, so the countdown keeps running while the
        // hidden buttons no longer get touches.
        btnContinue = new SimpleButton(pauseAtlas.findRegion("002")).addListener(new BtnClickListener() {
            @Override
            public void onClick(InputEvent event) {
                if (ChargingConfig.isJinLi) {
                    GMain.dialog.wdjLeaderBoard(1);//打开排行榜
                }
                GSound.playSound("sure.ogg");
                System.out.println("继续游戏");
                addAction(GPlayUI.getCountAction(3, PauseGroup.this));
                GPlayUI.inPauseScreen = false;
                setVisible(false);
            }
        }).create();
        CoordTools.horizontalCenter(btnContinue);
        // Each column button is placed relative to the one above with the same -10 offset, so
        // changing one button's position moves every button below it.
        CoordTools.MarginBottomTo(btnGift, btnContinue, -10);
        addActor(btnContinue);
        btnMainMenu = new SimpleButton(pauseAtlas.findRegion("003")).addListener(new BtnClickListener() {
            @Override
            public void onClick(InputEvent event) {
                GSound.playSound("sure.ogg");
                // Shows the exit dialog and turns on the play UI's shape mask.
                GUITools.exitDialog(1);
                GPlayUI.gShapeMask.setVisible(true);
            }
        }).create();
        CoordTools.horizontalCenter(btnMainMenu);
        CoordTools.MarginBottomTo(btnContinue, btnMainMenu, -10);
        addActor(btnMainMenu);

        // Mode 2 makes this a two-state button with a separate down image. State true means sound
        // is on, so it starts as the inverse of the saved silence flag.
        btnOpenSound = new SimpleButton(pauseAtlas.findRegion("004")).setMode(2).setDownImage(pauseAtlas.findRegion("004-2")).setState(GPlayData.getIsSilence() ? false : true).create().addListener(new BtnClickListener() {
            @Override
            public void onClick(InputEvent event) {
                // The click sound plays before the toggle, so it uses the old setting; turning
                // sound off still plays it once.
                GSound.playSound("sure.ogg");

                // Flips the saved flag and applies it to both music and effects. For example, with
                // silence false, one click sets it to true, mutes both, and sets the button state
                // to false.
                GPlayData.setIsSilence(!GPlayData.getIsSilence());
                GSound.setMusicSilence(GPlayData.getIsSilence());
                GSound.setSoundSilence(GPlayData.getIsSilence());

                System.out.println(btnOpenSound.getState() ? "静音" : "有声音");
                btnOpenSound.setState((GPlayData.getIsSilence() ? false : true));
            }
        });
        CoordTools.horizontalCenter(btnOpenSound);
        CoordTools.MarginBottomTo(btnMainMenu, btnOpenSound, -10);
        addActor(btnOpenSound);

        shopBtn = new SimpleButton(pauseAtlas.findRegion("015")).create().addListener(new BtnClickListener() {
            @Override
            public void onClick(InputEvent event) {
                // The shop always opens on the ui layer. When isCaseA is non-zero and
                // iszhudongSendGift is set, a temporary gift dialog is also opened on the top
                // layer.
                ShopGroup shopGroup = new ShopGroup(null);
                GStage.addToLayer(GLayer.ui, shopGroup);
                if (ChargingConfig.isCaseA != 0) {
                    if (ChargingConfig.iszhudongSendGift) {
                        System.out.println("b包 暂停界面 点击进商店");
                        GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen).setGiftId(GiftID.TEMP_GIFT).create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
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
                }
                GSound.playSound("sure.ogg");
                super.onClick(event);
            }
        });
        CoordTools.horizontalCenter(shopBtn);
        CoordTools.MarginBottomTo(btnOpenSound, shopBtn, -10);
        if (ChargingConfig.dianxin_about == false) {
            addActor(shopBtn);

            // Both shop effects are centred on shopBtn, the second one shifted by -70 and -10.
            pSCBtn = GScene.getParticleSystem("shangcheng93").create(this, 0, 0);
            pSC = GScene.getParticleSystem("shangcheng92AnNiu").create(this, 0, 0);
            CoordTools.setParticleToCenter(shopBtn, pSC, 0, 0);
            CoordTools.setParticleToCenter(shopBtn, pSCBtn, -70, -10);

        }

        // Opens the skill supply dialog with the second configuration turned off; its success and
        // fail callbacks only defer to the base listener.
        btnApplyStorm = new SimpleButton(pauseAtlas.findRegion("005")).addListener(new BtnClickListener() {
            @Override
            public void onClick(InputEvent event) {
                GSound.playSound("sure.ogg");
                System.out.println("补给机甲风暴");
                GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen).setGiftId(GiftID.SKILL_GIFT).setSecondConfg(false).create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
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
        }).create();

        // This corner button is anchored from the screen bottom and left edges, away from the
        // column, and is only added when dianxin_about is false.
        CoordTools.MarginScreenBottom(btnApplyStorm, 120f);
        CoordTools.MarginScreenLeft(btnApplyStorm, 40f);
        if (ChargingConfig.dianxin_about == false) {
            addActor(btnApplyStorm);

        }

        // The same as the storm button but with SHIELD_GIFT, anchored to the bottom-right corner.
        btnApplyShield = new SimpleButton(pauseAtlas.findRegion("006")).addListener(new BtnClickListener() {
            @Override
            public void onClick(InputEvent event) {
                GSound.playSound("sure.ogg");
                System.out.println("补给量子护盾");
                GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen).setGiftId(GiftID.SHIELD_GIFT).setSecondConfg(false).create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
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
        }).create();
        CoordTools.MarginScreenBottom(btnApplyShield, 120f);
        CoordTools.MarginScreenRight(btnApplyShield, 40f);

        if (ChargingConfig.dianxin_about == false) {
            addActor(btnApplyShield);

        }

    }

    /**
     * Listeners are attached while building the buttons in initButton, so this UIFrame step has
     * nothing left to do.
     */
    @Override
    public void initListener() {

    }

    /**
     * No entrance animation is set, so the overlay appears at once; the only action is the
     * countdown added by the continue button.
     */
    @Override
    public void initAction() {

    }
}
