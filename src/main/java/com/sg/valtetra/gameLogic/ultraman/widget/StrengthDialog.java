/*
 * Builds one shared upgrade dialog for a chosen item and level, made of a frame, an icon, a money
 * actor, an action button with a particle effect, a max-level image and per-item text actors. Only
 * the static instance me ever exists: newInstances fills its fields, and create clears the group,
 * re-adds every child, places them relative to the frame and puts the group on the sprite layer.
 * setItem and setLevel both rebuild through create, so a change of item or level swaps in the
 * matching money and text actors. The setters write to me, which is the same object as this.
 */
package com.sg.valtetra.gameLogic.ultraman.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;


public class StrengthDialog extends Group {

    /**
     * The single instance; the constructor is private, so every caller shares this dialog and its
     * state.
     */
    private static StrengthDialog me = new StrengthDialog();
    private Image imgFrame;
    private Image imgIcon;
    /**
     * Indexed [item][level][part] for items 0 to 2 and [item][0][level] for items 3 to 5; see
     * setText.
     */
    private Actor[][][] imgTexts;
    private float x;
    private float y;
    private int item;
    private int level;
    private SimpleButton btn1;
    private Image imgMaxLevel;

    /**
     * Indexed [item][level]; the entry for the current pair is the price actor shown beside the
     * icon.
     */
    private Actor[][] moneyActor;
    private GParticleSprite pbtn1;
    private int[][] money;

    public Image getImgFrame () {
        return imgFrame;
    }

    public void setImgFrame (Image imgFrame) {
        me.imgFrame = imgFrame;
    }

    public Image getImgIcon () {
        return imgIcon;
    }

    public void setImgIcon (Image imgIcon) {
        me.imgIcon = imgIcon;
    }

    public Actor[][][] getImgTexts () {
        return imgTexts;
    }

    public void setImgTexts (Image[][][] imgTexts) {
        me.imgTexts = imgTexts;
    }

    @Override public float getX () {
        return x;
    }

    /**
     * Moving the dialog moves only the frame, then setPosition re-lays every other child against
     * it.
     */
    @Override public void setX (float x) {
        me.x = x;
        imgFrame.setX(x);
        setPosition();
    }

    @Override public float getY () {
        return y;
    }

    @Override public void setY (float y) {
        me.y = y;
        imgFrame.setY(y);
        setPosition();
    }

    public int getItem () {
        return item;
    }

    public void setItem (int item) {
        me.item = item;
        me.create();
        me.addActor(moneyActor[item][level]);
    }

    public int getLevel () {
        return level;
    }

    /**
     * Levels 5 and up are clamped to 4 and switch to the max-level look. setMax(true) must run
     * after create, because create hides imgMaxLevel and makes a new particle that would otherwise
     * stay visible.
     */
    public void setLevel (int lvl) {
        if (lvl < 5) {
            setMax(false);
            me.level = lvl;
            me.create();
        } else {
            me.level = 4;
            me.create();
            setMax(true);
        }
    }

    private void setMax(boolean b) {
        me.btn1.setVisible(!b);
        me.pbtn1.setVisible(!b);
        me.imgMaxLevel.setVisible(b);
    }

    public SimpleButton getBtn1 () {
        return btn1;
    }

    public void setBtn1 (SimpleButton btn1) {
        me.btn1 = btn1;
    }

    public Image getImgMaxLevel () {
        return imgMaxLevel;
    }

    public void setImgMaxLevel (Image imgMaxLevel) {
        me.imgMaxLevel = imgMaxLevel;
    }

    private StrengthDialog () { }

    /**
     * Reuses and overwrites the shared instance without building it; create must be called before
     * it is shown. A level of 5 or more is ignored and the previous level is kept, which starts at
     * 0.
     */
    public static StrengthDialog newInstances(Image imgFrame, Image imgIcon, int[][] money, Actor[][] moneys,
                                              Actor[][][] imgTexts, float x, float y, int item, int level,
                                              SimpleButton btn1, Image imgMaxLevel) {
        me.imgFrame = imgFrame;
        me.imgIcon = imgIcon;
        me.moneyActor = moneys;
        me.imgTexts = imgTexts;
        me.x = x;
        me.y = y;
        me.item = item;
        if (level < 5)
            me.level = level;
        me.btn1 = btn1;
        me.imgMaxLevel = imgMaxLevel;
        return me;
    }

    /**
     * clear removes the old children, including the particle from the last call, so repeated
     * rebuilds do not stack actors.
     */
    public StrengthDialog create () {
        me.clear();
        me.addActor(imgFrame);
        me.addActor(imgIcon);
        me.addActor(btn1);
        me.addActor(imgMaxLevel);

        me.addActor(moneyActor[item][level]);
        setText();

        imgMaxLevel.setVisible(false);
        // setX and setY each call setPosition, so the layout below runs again after the frame has
        // its final position.
        me.setX(x);
        me.setY(y);
        setPosition();
        // The particle is centred on the button, so it has to be created after setPosition has
        // placed btn1.
        initParticle();
        GStage.addToLayer(GLayer.sprite, me);
        return me;
    }

    private void initParticle() {
        pbtn1 = GScene.getParticleSystem("ui_qianghuaShengji")
                .create(me, CoordTools.getActorCenterX(btn1), CoordTools.getActorCenterY(btn1) - 5);
        me.addActor(pbtn1);
        System.out.println(pbtn1.getX() + "*******" + pbtn1.getY());
        System.out.println(btn1.getX() + "-------" + btn1.getY());
    }

    private void setPosition () {
        // The group keeps the frame's size at its own origin, and all children are then aligned to
        // the frame.
        me.setBounds(0, 0, imgFrame.getWidth(), imgFrame.getHeight());
        CoordTools.MarginInnerTopTo(imgFrame, imgIcon, 100);
        CoordTools.MarginInnerLeftTo(imgFrame, imgIcon, 60);
        CoordTools.MarginRightTo(imgIcon, moneyActor[item][level], 4);
        CoordTools.MarginInnerTopTo(imgIcon, moneyActor[item][level], 8);
        CoordTools.MarginInnerTopTo(imgFrame, btn1, 100);
        CoordTools.MarginInnerRightTo(imgFrame, btn1, 60);
        // The max-level image sits on top of the button's spot so one of them can replace the
        // other.
        CoordTools.centerTo(btn1, imgMaxLevel);
    }

    private void setText () {
        // Items 0 to 2 show two text actors with the second aligned to the first's top and right.
        // Items 3 to 5 show one centred text per level, and any other item shows no text.
        switch (item) {
        case 0:
            me.addActor(imgTexts[item][level][0]);
            me.addActor(imgTexts[item][level][1]);

            CoordTools.MarginInnerTopTo(imgFrame, imgTexts[item][level][0], 50);
            CoordTools.horizontalCenterTo(imgFrame,imgTexts[item][level][0]);
            CoordTools.MarginInnerTopTo(imgTexts[item][level][0], imgTexts[item][level][1], 0);
            CoordTools.MarginInnerRightTo(imgTexts[item][level][0], imgTexts[item][level][1], 30);
            break;
        case 1:
            me.addActor(imgTexts[item][level][0]);
            me.addActor(imgTexts[item][level][1]);

            CoordTools.MarginInnerTopTo(imgFrame, imgTexts[item][level][0], 50);
            CoordTools.horizontalCenterTo(imgFrame,imgTexts[item][level][0]);
            // For item 1 the right offset of the second text is 120 on even levels and 25 on odd
            // ones. For example, level 3 uses 25.
            if (level == 0 || level == 2 || level == 4) {
                CoordTools.MarginInnerTopTo(imgTexts[item][level][0], imgTexts[item][level][1], 0);
                CoordTools.MarginInnerRightTo(imgTexts[item][level][0], imgTexts[item][level][1], 120);
            } else {
                CoordTools.MarginInnerTopTo(imgTexts[item][level][0], imgTexts[item][level][1], 0);
                CoordTools.MarginInnerRightTo(imgTexts[item][level][0], imgTexts[item][level][1], 25);
            }
            break;
        case 2:
            me.addActor(imgTexts[item][level][0]);
            me.addActor(imgTexts[item][level][1]);

            CoordTools.MarginInnerTopTo(imgFrame, imgTexts[item][level][0], 50);
            CoordTools.horizontalCenterTo(imgFrame,imgTexts[item][level][0]);
            // Item 2 uses -20 on even levels and 20 on odd levels.
            if (level == 0 || level == 2 || level == 4 ) {
                CoordTools.MarginInnerTopTo(imgTexts[item][level][0], imgTexts[item][level][1], 0);
                CoordTools.MarginInnerRightTo(imgTexts[item][level][0], imgTexts[item][level][1], -20);
            } else {
                CoordTools.MarginInnerTopTo(imgTexts[item][level][0], imgTexts[item][level][1], 0);
                CoordTools.MarginInnerRightTo(imgTexts[item][level][0], imgTexts[item][level][1], 20);
            }
            break;
        case 3:
        case 4:
        case 5:
            me.addActor(imgTexts[item][0][level]);
            CoordTools.MarginInnerTopTo(imgFrame, imgTexts[item][0][level], 50);
            CoordTools.horizontalCenterTo(imgFrame,imgTexts[item][0][level]);
            break;
        }
    }
}
