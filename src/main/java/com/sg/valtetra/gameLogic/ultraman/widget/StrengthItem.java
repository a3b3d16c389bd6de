/*
 * Shows one upgrade row on the UI layer, made of a frame, a focus highlight, a grid, a column of
 * level points and one level label per point. Its level is tied to a GUpgradeData entry chosen by
 * id. setLevel(int) charges crystals from the shared money table, saves the new level and
 * refreshes the points, while setLevelByPay jumps to the maximum with no charge. create must run
 * before the row is shown, since it adds the images to the stage, lays them out and draws the
 * first level. Touch events on the frame are passed to the caller's down and up listeners along
 * with this item.
 */
package com.sg.valtetra.gameLogic.ultraman.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUpgradeData;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.StrengthScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;


public class StrengthItem {

    private boolean isFocus;
    private Image imgFrame;
    private Drawable frameDrawable;
    private Drawable focusDrawable;
    private Image imgFocus;
    private Image imgNotFocus;
    private Actor imgGrid;
    private Image[] imgPoints;
    private float x;
    private float y;
    private int id;
    private int level;
    private Image[] imgLevels;
    /**
     * Upgrade costs indexed [id][level]; this table is shared by every item and must be set before
     * setLevel(int) is called.
     */
    public static int[][] money;
    private GUpgradeData data;

    public static int[][] getMoney () {
        return money;
    }

    public static void setMoney (int[][] money) {
        StrengthItem.money = money;
    }

    /**
     * Only the frame gets the listener. Each handler calls back first and then passes the event to
     * the gesture detector.
     */
    public StrengthItem setListener (final DownListener downListener, final UpListener upListener) {
        imgFrame.addListener(new ActorGestureListener() {

            @Override public void touchDown (InputEvent event, float x, float y, int pointer, int button) {
                downListener.onDown(event, StrengthItem.this);
                super.touchDown(event, x, y, pointer, button);
            }

            @Override public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                upListener.onUp(event, StrengthItem.this);
                super.touchUp(event, x, y, pointer, button);
            }
        });
        return this;
    }

    public float getX () {
        return x;
    }

    /**
     * Moves only the frame, while the grid, points, labels and focus image stay where create put
     * them.
     */
    public StrengthItem setX (float x) {
        this.x = x;
        imgFrame.setX(x);
        return this;
    }

    public float getY () {
        return y;
    }

    public StrengthItem setY (float y) {
        this.y = y;
        imgFrame.setY(y);
        return this;
    }

    public boolean isFocus () {
        return isFocus;
    }

    /**
     * Only the focus image's visibility changes, and the frame stays as it is.
     */
    public StrengthItem setFocus (boolean isFocus) {
        this.isFocus = isFocus;
        imgFocus.setVisible(isFocus);
        return this;
    }

    public Image getImgFrame () {
        return imgFrame;
    }

    public void setImgFrame (Image imgFrame) {
        this.imgFrame = imgFrame;
    }

    public Image getImgFocus () {
        return imgFocus;
    }

    public void setImgFocus (Image imgFocus) {
        this.imgFocus = imgFocus;
    }

    public Image[] getImgPoints () {
        return imgPoints;
    }

    public void setImgPoints (Image[] imgPoints) {
        this.imgPoints = imgPoints;
    }

    public int getId () {
        // Reads the id back from the frame's name, which setId writes as a decimal string.
        return Integer.parseInt(imgFrame.getName());
    }

    public StrengthItem setId (int id) {
        this.id = id;
        imgFrame.setName("" + id);
        return this;
    }

    public int getLevel () {
        return level;
    }

    /**
     * The cost adds up money[id][i] for each level from the current one up to lvl minus 1. For
     * example, going from level 1 to 3 costs money[id][1] + money[id][2]. If lvl is not above the
     * current level the cost is 0 and the call still succeeds. When crystals fall short nothing
     * changes and false is returned.
     */
    public boolean setLevel (int lvl) {
        boolean changed = false;
        int crystalCount = GPlayData.getCrystal();
        int needCrystalNum = 0;
        for (int i = level; i < lvl; i++) {
            System.out.println(i + "," + level + "," + lvl);
            needCrystalNum += money[id][i];
        }
        if (crystalCount < needCrystalNum) {
            System.out.println("水晶不足");
        } else {
            GPlayData.setCrystal(crystalCount - needCrystalNum);

            // Upgrading the data entry with id 3 also adds a shield to the play data.
            if (data == GUpgradeData.getData(3)) {
                GPlayData.addShield();
            }

            level = lvl;
            setLevel();

            // The level is copied into the upgrade data before the record is written, so the saved
            // record holds the new level.
            data.setLevel(level);
            GRecord.writeRecord(0, null);
            System.out.println("level:" + data.getLevel());
            changed = true;
        }
        return changed;
    }

    /**
     * Sets the maximum level and saves it without checking or taking crystals.
     */
    public boolean setLevelByPay () {
        level = StrengthScreen.MAX_LEVEL;

        setLevel();
        data.setLevel(level);
        GRecord.writeRecord(0, null);
        System.out.println("level:" + data.getLevel());
        return true;
    }

    /**
     * Shows points 0 to level minus 1 and only the level label at index level minus 1. For
     * example, level 3 shows points 0 to 2 and label 2, and level 0 shows no label and no point.
     * imgLevels must be at least as long as imgPoints.
     */
    private StrengthItem setLevel () {
        for (int i = 0; i < imgPoints.length; i++) {
            if (i < level) {
                imgPoints[i].setVisible(true);
            } else {
                imgPoints[i].setVisible(false);
            }
            if (level - 1 == 0) {
                imgLevels[i].setVisible(false);
            }
            if (i == level - 1) {
                imgLevels[i].setVisible(true);
            } else {
                System.out.println(level + "," + i);
                imgLevels[i].setVisible(false);
            }
        }
        return this;
    }

    /**
     * imgIcon and imgTitle are not kept. The frame's and focus image's drawables are captured, and
     * data is looked up once by id.
     */
    public StrengthItem (Image imgFrame, Image imgFocus, Image imgIcon, Image imgTitle, Image imgGrid,
                         Image[] imgPoints, Image[] imgLevels, float x, float y, int id, int level) {
        this.imgFrame = imgFrame;
        frameDrawable = imgFrame.getDrawable();
        focusDrawable = imgFocus.getDrawable();
        this.imgFocus = imgFocus;
        imgNotFocus = imgFrame;
        this.imgGrid = imgGrid;
        this.imgPoints = imgPoints;
        this.x = x;
        this.y = y;
        this.id = id;
        this.level = level;
        this.imgLevels = imgLevels;
        data = GUpgradeData.getData(id);
    }

    private void initParticle () {
        GScene.getParticleSystem("ui_qianghuaZuo")
                .create(CoordTools.getActorCenterX(imgFrame) + 12, CoordTools.getActorCenterY(imgFrame) + 2);
    }

    public StrengthItem create () {
        // Writes the id into the frame's name, which getId relies on.
        setId(id);
        GStage.addToLayer(GLayer.ui, imgFocus);
        imgFocus.setVisible(false);

        GStage.addToLayer(GLayer.ui, imgFrame);
        imgFocus.setPosition(x, y);
        imgFrame.setPosition(x, y);
        imgFrame.setTouchable(Touchable.enabled);

        // The grid is placed at a fixed offset of (184, 55) from the item's position.
        imgGrid.setPosition(x + 184, y + 55);
        GStage.addToLayer(GLayer.ui, imgGrid);

        for (int i = 0; i < imgPoints.length; i++) {
            imgPoints[i].setVisible(false);
            GStage.addToLayer(GLayer.ui, imgPoints[i]);
            GStage.addToLayer(GLayer.ui, imgLevels[i]);
            // The first point is aligned to the grid's bottom right with a -2 inset, and each
            // later point is stacked on top of the one before with right edges aligned. Points
            // cannot take touches, so they do not block input.
            if (i == 0) {
                CoordTools.MarginInnerBottomTo(imgGrid, imgPoints[0], -2);
                CoordTools.MarginInnerRightTo(imgGrid, imgPoints[0], -2);
                System.out.println(imgPoints[0].getX() + ",,,," + imgPoints[0].getY());
            } else {
                CoordTools.MarginTopTo(imgPoints[i - 1], imgPoints[i], 0);
                CoordTools.MarginInnerRightTo(imgPoints[i - 1], imgPoints[i], 0);
            }
            imgPoints[i].setTouchable(Touchable.disabled);
        }
        // Every level label goes in the same spot, 15 above point 4, so imgPoints needs at least
        // five entries. Because only one label is visible at a time, they never overlap on screen.
        for (Image img : imgLevels) {
            CoordTools.MarginTopTo(imgPoints[4], img, 15);
            CoordTools.MarginInnerRightTo(imgPoints[4], img, 0);
        }

        // Draws the points and labels for the level passed to the constructor.
        setLevel();
        initParticle();
        return this;
    }

    /**
     * Adds each image of the item to the given layer, and the focus image is added after the
     * frame.
     */
    public void changeGroup (GLayer layer) {
        GStage.addToLayer(layer, imgFrame);
        GStage.addToLayer(layer, imgFocus);
        GStage.addToLayer(layer, imgGrid);
        for (int i = 0; i < imgPoints.length; i++) {
            GStage.addToLayer(layer, imgPoints[i]);
        }
        for (int i = 0; i < imgLevels.length; i++) {
            GStage.addToLayer(layer, imgLevels[i]);
        }
    }

    /**
     * Turns touch on or off for every image of the item at once. Turning it on also enables the
     * points, which create had disabled.
     */
    public void setTouchable (boolean touchable) {
        if (touchable) {
            imgFrame.setTouchable(Touchable.enabled);
            imgFocus.setTouchable(Touchable.enabled);
            imgGrid.setTouchable(Touchable.enabled);
            for (int i = 0; i < imgPoints.length; i++) {
                imgPoints[i].setTouchable(Touchable.enabled);
            }
            for (int i = 0; i < imgLevels.length; i++) {
                imgLevels[i].setTouchable(Touchable.enabled);
            }
        } else {
            imgFrame.setTouchable(Touchable.disabled);
            imgFocus.setTouchable(Touchable.disabled);
            imgGrid.setTouchable(Touchable.disabled);
            for (int i = 0; i < imgPoints.length; i++) {
                imgPoints[i].setTouchable(Touchable.disabled);
            }
            for (int i = 0; i < imgLevels.length; i++) {
                imgLevels[i].setTouchable(Touchable.disabled);
            }
        }
    }

    public Actor getImgGrid () {
        return imgGrid;
    }

    public void setImgGrid (Actor imgGrid) {
        this.imgGrid = imgGrid;
    }


    public interface UpListener {
        void onUp (InputEvent event, StrengthItem item);
    }
    public interface DownListener {
        void onDown (InputEvent event, StrengthItem item);
    }
}
