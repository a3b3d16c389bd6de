/*
 * Builds the about panel as a CommonGroup: a widened background, a help label, an about label
 * chosen from several config flags, and a return button with a looping particle effect. The
 * constructor runs the UIFrame steps in a fixed order. The atlas must load first because the
 * background and button take regions from it. The button must come after the background because
 * its margins are measured from imgBg. Clicking the button leads to dismiss, which clears the main
 * menu mask, plays a back sound and detaches the group from its parent.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.gameLogic.game.GStrRes;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

/**
 * @描述：关于
 */
public class AboutGroup extends CommonGroup implements UIFrame {
    private TextureAtlas aboutAtlas;
    private SimpleButton btnReturn;
    /**
     * Gates the second block of about-text overrides in initBackground. The field is read only
     * during construction, so it must be set before an AboutGroup is created.
     */
    public static boolean isShow=true;
    private Image imgBg;

    private GParticleSprite pBtn;
    private GParticleSystem sys;

    public AboutGroup() {
        initData();
        initRes();
        initBackground();
        initFrame();
        initButton();
        initListener();
        initAction();

        // Returning false means libGDX never counts this action as finished, so it reruns every
        // frame and keeps pBtn centred on btnReturn, offset by 4 and 2, while the group animates.
        addAction(new Action() { //调整粒子特效坐标

            @Override
            public boolean act(float delta) {
                CoordTools.setParticleToCenter(btnReturn, pBtn, 4, 2);
                return false;
            }

        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initRes() {
        aboutAtlas = GAssetsManager.getTextureAtlas("ui/ui_about.pack");
        // Queues the atlas for disposal with DisposeTools rather than disposing it here, because
        // the Images built below keep drawing its regions.
        DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_about.pack");

    }

    @Override
    public void initBackground() {
        imgBg = new Image(aboutAtlas.findRegion("2"));
        addActor(imgBg);
        // Widens only the x axis, by 10 percent; the height keeps the region's size.
        imgBg.setScaleX(1.1f);
        CoordTools.center(imgBg);

        Label help = GUITools.getText(GStrRes.help.get(), Color.WHITE, 1);
        Label about = GUITools.getText(GStrRes.about.get(), Color.WHITE, 0.75f);
        about.setX(90);
        // These checks run in sequence and each one overwrites about, so the last matching flag
        // wins. For example, with mgc_about and islogoXM both true, the islogoXM text is shown.
        if(ChargingConfig.sgdm_about){
            about= GUITools.getText("",Color.WHITE,0.75f);
        }
        if(ChargingConfig.mgc_about){
            about= GUITools.getText(GStrRes.about_mgc.get(),Color.WHITE,0.75f);
            about.setX(90);
        }
        if(GMessage.islogoXM){
            about =  GUITools.getText(GStrRes.aboutXiaoMi.get(), Color.WHITE, 0.75f);
            about.setX(90);
        }
        System.out.println("ChargingConfig.dianxin_about::"+ChargingConfig.dianxin_about);
        // These overrides apply only while isShow is true. Because they come later, they take
        // precedence over the flags above. The last one checked also raises the label scale from
        // 0.75f to 1f.
        if(isShow){
            if(ChargingConfig.dianxin_about ){
                System.out.println("dianxin");
                about=GUITools.getText(GStrRes.about_dx.get(),Color.WHITE,0.75f);
                about.setX(100);
            }
            if(ChargingConfig.isWaLi){
                about=GUITools.getText(GStrRes.about_dxwali.get(),Color.WHITE,0.75f);
                about.setX(100);
            }
            if(ChargingConfig.baidu_about){
                about=GUITools.getText(GStrRes.about_bd.get(),Color.WHITE,1f);
                about.setX(90);
            }
        }

        addActor(help);
        // The help label sits 72 inside the top of imgBg and the about label sits 312 inside it,
        // both at an x near 90.
        CoordTools.MarginInnerTopTo(imgBg, help, 72);
        help.setX(90);
        // When is_XMPS is set, the about label is never added to the group, though it is still
        // positioned below.
        if(!GMessage.is_XMPS)
        addActor(about);
        CoordTools.MarginInnerTopTo(imgBg, about, 312);


    }

    @Override
    public void initFrame() {
        // The group itself ignores hits, so only its children, such as the return button, receive
        // touches.
        setTouchable(Touchable.childrenOnly);
    }

    @Override
    public void initButton() {

        btnReturn = new SimpleButton(aboutAtlas.findRegion("1")).addListener(new BtnClickListener() {

            @Override
            public void onClick(InputEvent event) {
                System.out.println("返回");

                MainMenuScreen.setMask(false);
                AboutGroup.this.dismiss();

            }
        }).create();
        // Anchors the button to the bottom-right corner inside the background: 30 up from the
        // bottom and 20 in from the right.
        CoordTools.MarginInnerBottomTo(imgBg, btnReturn, 30);
        CoordTools.MarginInnerRightTo(imgBg, btnReturn, 20);
        addActor(btnReturn);
        sys = GScene.getParticleSystem("ui_bangzhuFanhui");
        sys.setLoop(true);
        // The starting point (100, 100) lasts only until the constructor's per-frame action
        // recentres the sprite on the button.
        pBtn = sys.create(100, 100);
        addActor(pBtn);

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initAction() {
        // Scales the group down, then animates it over 0.3 seconds to an x scale of 1 and a y
        // scale of 1.05.
        scale(-0.8f);
        addAction(Actions.scaleTo(1, 1.05f, 0.3f));

    }

    @Override
    public void dismiss() {
        // The parent's dismiss runs before remove, so its work happens while the group is still
        // attached.
        super.dismiss();
        MainMenuScreen.setMask(false);
        GSound.playSound("back.ogg");
        remove();
    }

}
