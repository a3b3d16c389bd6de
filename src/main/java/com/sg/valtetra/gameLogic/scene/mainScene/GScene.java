/*
 * Keeps the play scene as static state: groups for player planes, enemy planes, bullets, goods,
 * health bars and sprite or particle effects, plus a full-screen flash rectangle. createRoles must
 * run before init, because init positions and resets the user plane that createRoles makes. init
 * then adds every group to a GStage layer, and the order of those calls sets which group draws
 * over which. run advances planes, bullets, goods and bombs, and free removes flyers and particles
 * and resets the layer offsets. Particle effects are found by short name through particleMap,
 * which initLoadingParticle and initParticles fill from the particle tables.
 */
package com.sg.valtetra.gameLogic.scene.mainScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.valtetra.Bullet;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.action.exAction.GRemoveFlyerAction;
import com.sg.valtetra.core.action.exAction.GScreenFlashAction;
import com.sg.valtetra.core.action.exAction.GSimpleAction;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GLayerGroup;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.gameLogic.flyer.bullet.PEffectGroup;
import com.sg.valtetra.gameLogic.flyer.goods.Goods;
import com.sg.valtetra.gameLogic.flyer.goods.GoodsEnum;
import com.sg.valtetra.gameLogic.flyer.plane.BombPlane;
import com.sg.valtetra.gameLogic.flyer.plane.Plane;
import com.sg.valtetra.gameLogic.flyer.plane.PlaneEnum;
import com.sg.valtetra.gameLogic.flyer.plane.UserPlane;
import com.sg.valtetra.gameLogic.game.GBonusData;
import com.sg.valtetra.gameLogic.game.GPlayData;

import java.util.HashMap;

public class GScene {
    /**
     * Set by initBonus, cleared by init, and otherwise changed only through setBonusMode.
     */
    private static boolean bonusMode;
    private static GScreen screen;
    /**
     * Holds the last value passed to pauseGame.
     */
    private static boolean gamePause;
    /**
     * init sets this to true; otherwise it changes only through setUserCtrl.
     */
    private static boolean userCtrl;
    ///////////////////////////////////////////////////////////////
    private static Group effectBG = new Group();
    private static Group effectFG = new Group();
    private static Group hpBarGroup = new Group();
    /**
     * addParticle treats PEffectGroup targets specially: particles created in them get transform
     * and additive blending turned off, and their emitters are placed at the given point.
     */
    private static PEffectGroup pEffectBG = new PEffectGroup();
    private static PEffectGroup pEffectFG = new PEffectGroup();
    private static PEffectGroup pEffectFS = new PEffectGroup();
    private static Group effectFS = new Group();
    ///////////////////////////////////////////////////////////////
    private static Group roles = new Group();//用户飞机
    /**
     * Null until createRoles runs, so init, initBonus and free all depend on createRoles having
     * been called first.
     */
    private static UserPlane userPlane;
    private static Group goods = new Group();

    /**
     * Held as a GLayerGroup; getEnemyPlanes and getEnemys hand out this same object.
     */
    private static GLayerGroup enemys = new GLayerGroup();
    public static Group getEffectFS() {
        return effectFS;
    }

    /**
     * init adds whichever group is held at the time it runs, so a group set after init is not put
     * on a layer by this class.
     */
    public static void setEffectFS(Group effectFS) {
        GScene.effectFS = effectFS;
    }

    /**
     * addBullet splits bullets into these two groups by isFriend. runBullets and the clear methods
     * cast every child to Bullet, so only bullets may be added here.
     */
    private static Group eBullets = new Group();
    private static Group uBullets = new Group();
    /**
     * init makes this white, sizes it to GAME_WIDTH by GAME_HEIGHT, hides it and adds it to the
     * effect layer; the flash methods queue their actions on it.
     */
    private static GShapeSprite flashRect = new GShapeSprite();

    ////////////////////////////////////////////////////////////////
    private GScene(){}
    public static PEffectGroup getPEffectBG() {
        return pEffectBG;
    }

    public static PEffectGroup getPEffectFG() {
        return pEffectFG;
    }

    public static PEffectGroup getPEffectFS() {
        return pEffectFS;
    }

    public static Group getEffectBG() {
        return effectBG;
    }

    public static Group getEffectFG() {
        return effectFG;
    }

    public static Group getUserBullets() {
        return uBullets;
    }

    public static Group getEnemyBullets() {
        return eBullets;
    }

    public static Group getRolePlanes() {
        return roles;
    }

    public static UserPlane getUserPlane() {
        return userPlane;
    }

    /**
     * Returns the same object as getEnemys, typed only as a plain Group.
     */
    public static Group getEnemyPlanes() {
        return enemys;
    }

    public static GLayerGroup getEnemys() {
        return enemys;
    }

    /**
     * Like setEffectFS, a group set after init is not added to the sprite layer by this class.
     */
    public static void setEnemys(GLayerGroup enemys) {
        GScene.enemys =enemys;
    }

    /**
     * Friendly planes live in roles and hostile ones in enemys, the same split addPlane uses.
     */
    public static Group getPlane(boolean isFriend) {
        return isFriend ? roles : enemys;
    }

    public static Group getGoods() {
        return goods;
    }

    ////////////////////////////粒子prepare//////////////////////////////////////////////////
    private static final String []particleDir={
            "p0","p0","p1","p2"
    };
    /**
     * particleDir, particleAtlas and particleAdditive run parallel to the four groups in
     * particleDat. Group i loads from directory particleDir[i] using atlas particleAtlas[i] plus
     * ".pack", and only group 0 is additive. Groups 0 and 1 share the p0 directory and the
     * particleAtlas0 atlas.
     */
    private static final String []particleAtlas={
            "particleAtlas0","particleAtlas0","particleAtlas1","particleAtlas2"
    };
    private static final boolean []particleAdditive={
            true,false,false,false
    };
    // name, max count pairs
    private static final Object[][] particleDat={
            {
                    "jizhong22", 10,
                    "jizhong21",10,
                    "boom_m",10,
                    "boom_s",10,
                    "bossdeath",1,
                    "diaobao",3,
                    "fireball",50,
                    "gaonengball",20,
                    "ginga",1,
                    "getcrystal",20,
                    "hited",50,
                    "hurt",5,
                    "laser_fire",12,
                    "laser_hited",1,
                    "lightball1",20,
                    "lightball2",20,
                    "lock",40,
                    "super",1,
                    "super2",1,
                    "super3",1,
                    "tocrystal",50,
                    "user_hited",1,
                    "user3boom",20,
                    "useshield",2,
                    "warning",1,
                    "baozou1p1",1,
                    "baozou1p2",1,
                    "baozou1p3",1,
                    "baozou2p1",1,
                    "baozou2p2",1,
                    "baozou2p3",1,
                    "baozou3p1",1,
                    "baozou3p2",1,
                    "baozou3p3",1,
                    "baozou4p1",1,
                    "baozou4p2",1,
                    "baozou4p3",1,
                    "baozou5p1",1,
                    "baozou5p2",1,
                    "baozou5p3",1,
                    "daiji5p0",1,
                    "liaoji51_air",1,
                    "liaoji52_air",1,
                    "liaoji53_air",1,
                    "laser_hit_big",1,
                    "laser_hit_small1",3,
                    "laser_hit_small2",3,
                    "laser_hit_small3",3,
                    "baoxianP1_ju",1,
                    "bossbianshen",1,
                    "baoxianP2_bao",1,
                    "baoxianP3_bao",1,
                    "boss_fire1",20,
                    "liaoji11_air",1,
                    "liaoji12_air",1,
                    "liaoji13_air",1,
                    "liaoji21_air",1,
                    "liaoji22_air",1,
                    "liaoji23_air",1,
                    "liaoji31_air",1,
                    "liaoji32_air",1,
                    "liaoji33_air",1,
                    "liaoji41_air",1,
                    "liaoji42_air",1,
                    "liaoji43_air",1,
                    "user_fire",2,
                    "boss_fire2_R",2,
                    "boss_fire2_L",2,
                    "air_mebius",1,
                    "chuchang2",1,
                    "lightball2",1,
                    "lightball1",1,
                    "ui_zhandouZuo1",1,
                    "fireball_boom1",5,
                    "fireball_boom2",5,
                    "fireball_boom3",5,
                    "liaojizidan1",5,
                    "liaojizidan2",5,
                    "liaojizidan3",5,
                    "shield",1,
                    "ui_zhandouYou1",1,
                    "ui_zhandouYou2",1,
                    "ui_zhandouZuo1",1,
                    "ui_zhandouZuo2",1,
                    "shangcheng92",1
            },
             {//ui
                    "dicount",3,
                    "hotlabel",3,
                    "ui_maplock",12,
                    "ui_bangzhuFanhui",1,
                    "ui_bujiYES",1,
                    "ui_chengjiuLing",1,
                    "ui_denglu1",1,
                    "ui_denglu2",1,
                    "ui_dengluGuang",1,
                    "ui_dengluLing",1,
                    "ui_fengmian1",1,
                    "ui_fengmian2",1,
                    "ui_fufeiYES",1,
                    "ui_paihangFanhui",1,
                    "ui_paihangHuangguan",1,
                    "ui_qianghuaBaoshi",1,
                    "ui_qianghuaZuo",1,
                    "ui_shijiepaiming",1,
                    "ui_tongjiJixu",1,
                    "ui_tongjiPingmu",1,
                    "ui_tongjiQianghua",1,
                    "ui_tongyongHuan",1,
                    "ui_tongyongYou",1,
                    "ui_tongyongZuo",1,
                    "ui_xuanguanYuanDangqian",1,
                    "ui_xuanguanYuanJihuo",1,
                    "ui_xuanrenFanhui",1,
                    "ui_xuanrenPingtaiShang",1,
                    "ui_xuanrenPingtaiXia",1,
                    "ui_xuanrenYinjie",1,
                    "ui_YH",1,
                    "ui_YHhong1",1,
                    "ui_YHjihuo",1,
                    "ui_YHjihuo",1,
                    "ui_YHlan1",1,
                    "ui_YHzi1",1,
                    "ui_zhandouBosHP",1,
                    "ui_zhandouNuqi1",1,
                    "ui_zhandouNuqi2",1,
                    "ui_zhujiemianzuixia",1,
                    "ui_choose_text",1,
                    "item_baoxian",5,
                    "item_hudun",5,
                    "item_huoli",5,
                    "item_max",5,
                    "item_shengming",5,
                    "ui_maphalo",1,
                    "gingafire1",1,
                    "gingafire2",2,
                    "gingafire3",2,
                    "gingafire4",2,
                    "jiaoxue1",1,
                    "jiaoxue2",1,
                    "jiaoxue3",1,
                    "jiaoxue4",1,
                    "ui_qianghuabeijing",1,
                    "ui_qianghuaShengji",1,
                    "ui_qianghuaShengman",1,
                    "ui_qianghuaZuo",1,
                    "ui_zhujiemianKaishi",1,
                    "ui_zhujiemianPaihang",1,
                    "ui_paimingHuang",1,
                    "ui_paimingLan",1,
                    "ui_paimingPengzhuang",1,
                    "ui_bujiYES",1,
                    "ui_bujiShengming",1,
                    "ui_bujiHudun",1,
                    "ui_bujiBaoxian",1,
                    "ui_bujiBaoshi",1,
                    "ui_bujiYinhe",1,
                    "ui_zhandouNuqi2",1,
                    "ui_zhandouNuqi1",1,
                    "ui_zantingYou",1,
                    "ui_zantingZuo",1,
                    "ui_quan",2,
                    "shangcheng93",1,
                    "comingsoon",1,
                    "ui_mapline",1,
                    "ui_liuxing",1,
                    "YZXuanWo",1,
                    "jingziqishi",1
            },
            {
             "point_all",1
       }
        
         ,{
            "shangcheng92AnNiu",1,
            "victory",1,
            "huolitisheng",5,
            "hudunjia1",2,
            "shengmingjia1",1,
            "baoxianjia1",1,
            "mission",1,
            "ui_touchcontinue",1,
            "zhongjihuoli",1,
            "ui_zantingLibao",1,
            "ui_tuhaojin",1,
            "countdown",1,
            "xinsholibaoLL",1,
            "TuHaoJinLiBaoHot",1,
            "ChaoZhiLiBaoHot",1,
            "UI_kefu2",1,
      }
    };
    /**
     * Maps a short effect name to the path that GParticleSystem is keyed by, for example "boom_m"
     * to "p0/boom_m.p". A name listed twice keeps the path from its later entry.
     */
    public static HashMap<String,String>particleMap=new HashMap<String,String>();

    public static boolean isBonusMode() {
        return bonusMode;
    }

    public static void setBonusMode(boolean bonusMode) {
        GScene.bonusMode = bonusMode;
    }

    /**
     * Loads the three loading-screen effects zairu1 to zairu3, for example "loading/zairu2.p",
     * against the ui_loading atlas. A name already in particleMap is not registered or built
     * again, so a repeated call creates no second system. Each new system gets counts of 1 and has
     * auto-free turned off.
     */
    public static void initLoadingParticle() {
        String atlasName = "ui/ui_loading.pack";
        // The atlas is requested before the effect files that reference it are loaded against it.
        GAssetsManager.getTextureAtlas(atlasName);
        for (int i = 1; i <= 3; i++) {
            String name = "zairu" + i;
            GAssetsManager.loadParticleEffectAsTextureAtlas("loading/" + name + ".p", atlasName);
            if (getParticleSystem(name) == null) {
                particleMap.put(name, "loading/" + name + ".p");
                new GParticleSystem("loading/" + name + ".p", atlasName, 1, 1).setAutoFree(false);
            }
        }
    }

    /**
     * Only loads the effect files; it neither fills particleMap nor builds systems. initParticles
     * does that using the same dir/name.p paths and the same atlases. Names sit at even indices,
     * so j steps by 2 over the name and count pairs. For example, group 0's "boom_m" loads
     * "p0/boom_m.p" with "particleAtlas0.pack".
     */
    public static void loadParticles() {
        for (int i = 0; i < particleDir.length; i++) {
            String dir = particleDir[i];
            Object[] list = particleDat[i];
            String atlasName = particleAtlas[i] + ".pack";
            for (int j = 0; j < list.length; j += 2) {
                String name = list[j].toString();
                GAssetsManager.loadParticleEffectAsTextureAtlas(dir+"/"+name+".p", atlasName);
            }
        }
    }

    /**
     * This method is what fills particleMap. Until it has run, getParticleSystem returns null for
     * every name in particleDat, and addParticle creates nothing for them.
     */
    public static void initParticles() {
        for (int i = 0; i < particleDir.length; i++) {
            String dir = particleDir[i];
            Object[] list = particleDat[i];
            String atlasName = particleAtlas[i] + ".pack";
            boolean isAdditive = particleAdditive[i];
            for (int j = 0; j < list.length; j += 2) {
                String name = list[j].toString();
                // The count that follows each name is passed as both size arguments of the new
                // system.
                int max = (Integer)list[j + 1];
                String path = dir+"/"+name+".p";
                particleMap.put(name, path);
				
                // The instance is not kept here; getParticleSystem later reaches it through
                // GParticleSystem.getGParticleSystem using this same path.
                GParticleSystem ps = new GParticleSystem(path, atlasName, max, max);
                ps.setToAdditiveGroup(isAdditive);
            }
        }
    }

    /**
     * Returns null when the name was never registered in particleMap, so every caller must check
     * the result before using it.
     */
    public static GParticleSystem getParticleSystem(String name){
        String key = particleMap.get(name);
		return key==null ? null : GParticleSystem.getGParticleSystem(key);
    }

    /**
     * When isFriend is true, this needs roles to be non-empty and its first child to be the
     * UserPlane, which createRoles adds. For enemies, MathUtils.random(n) is inclusive, so with 3
     * enemies random(2) picks index 0, 1 or 2 with equal chance. With no enemies it returns null,
     * and callers must handle that.
     */
    public static Flyer getTrackTarget(boolean isFriend) {
        Plane plane;
        if (isFriend) {
            plane = (UserPlane) roles.getChildren().get(0);
        } else {
            SnapshotArray<Actor> enemyArray = enemys.getChildren();
            if (enemyArray.size > 0) {
                int rnd = MathUtils.random(enemyArray.size - 1);
                plane = (Plane) enemyArray.get(rnd);
            } else {
                plane = null;
            }
        }
        return plane;
    }

    /**
     * Stores the screen, leaves bonus mode, gives control back and starts the music before it
     * builds the layer contents.
     */
    public static void init(GScreen sc) {
        screen=sc;
        bonusMode = false;
        setUserCtrl(true);
        GSound.playMusic();
        // Each addToLayer appends to the sprite layer, so this order is the draw order. Enemies
        // come first, at the back. Then health bars, user bullets and back effects, then the
        // player planes, goods and enemy bullets. Front effects come last, on top.
        GStage.addToLayer(GLayer.sprite, enemys);
        GStage.addToLayer(GLayer.sprite, hpBarGroup);
        GStage.addToLayer(GLayer.sprite, uBullets);
        GStage.addToLayer(GLayer.sprite,effectBG);
        GStage.addToLayer(GLayer.sprite,pEffectBG);
        GStage.addToLayer(GLayer.sprite, roles);
        GStage.addToLayer(GLayer.sprite, goods);
        GStage.addToLayer(GLayer.sprite, eBullets);
        GStage.addToLayer(GLayer.sprite,effectFG);
        GStage.addToLayer(GLayer.sprite,pEffectFG);
        GStage.addToLayer(GLayer.effect,pEffectFS);
        GStage.addToLayer(GLayer.effect,effectFS);

        // Turning off transform lets scene2d draw these groups' children without pushing a group
        // matrix, but any rotation or scale set on the group itself is then ignored.
        enemys.setTransform(false);
        eBullets.setTransform(false);
        uBullets.setTransform(false);

        effectBG.setTransform(false);
        effectFG.setTransform(false);
        effectFS.setTransform(false);
        hpBarGroup.setTransform(false);
        goods.setTransform(false);
        ///////////////////////////////////////////////////////////////
        flashRect.setColor(Color.WHITE);
        flashRect.createRectangle(true,0,0,GMain.GAME_WIDTH,GMain.GAME_HEIGHT);
        flashRect.setVisible(false);
        GStage.addToLayer(GLayer.effect,flashRect);

        ///////////////////////////////////////////////////////////////////

        userPlane.setPosition(300f + 40, GMain.GAME_HEIGHT + 100);
        // The wing data is refreshed before changeModel reads the current plane, so the model is
        // rebuilt with up-to-date values.
        GPlayData.updateWing();
        System.out.println("sssssssssssssssssssssssssd  "+ GPlayData.getWingLevel());
        userPlane.changeModel(GPlayData.getCurPlane());
        // The user plane starts at x = 340, so moveCamera shifts the sprite layer left by (680 -
        // GAME_WIDTH) * 340 / 680. That is half the spare width, which centres the 680-wide field.
        moveCamera(userPlane);
        userPlane.reborn();
        // User bullets left over from an earlier run are removed before the plane reborns. The
        // other groups are emptied only by free.
        clearUserBullet();
        userPlane.setChangeCrystalTime(0);
        userPlane.updateShieldEffect();
        GSound.playSound("entry.ogg");
    }

    /**
     * Switches to bonus mode: it disables bomb and shield, ends any running bomb, and stops the
     * user plane shooting while the rush effect is on. It then spawns one Goods per GBonusData
     * entry into the goods group.
     */
    public static void initBonus() {
        bonusMode = true;
        GPlayUI.setCanBomb(false);
        GPlayUI.setCanShield(false);
        GPlayUI.endBomb();
        UserPlane plane = getUserPlane();
        plane.setRushEffect(true);
        plane.setCanShoot(false);
        GBonusData[] datas = GBonusData.getData();
        // The sprite layer may already be shifted by moveCamera. Adding -sx to each x puts a good
        // at its data x in screen terms, whatever the current offset.
        float sx = GStage.getLayer(GLayer.sprite).getX();
        // These three tables are indexed by the bonus data type, so each type must be 0 to 4. For
        // example, type 0 uses model 6 with offsets 28 and 28.
        int []model={6,7,8,5,3};
        int []offx={28,29,48,35,10};
        int []offy={28,32,41,35,38};
        GBonusData.getCurId();
        for (GBonusData data : datas) {
            int type = data.getType();
            Goods good = (Goods) Flyer.createFlyer(GoodsEnum.goods);
            good.init(model[type]);
            good.setX(-sx+ data.getX() + offx[type]);
            // start far above the screen, then scroll down through it
            good.setY(data.getY() + offy[type]-5500);
            good.addAbsorbAction(0, 100, 1200);
            // A 6000-unit move over 8 seconds is 750 units per second. A good placed 5500 above
            // its data y therefore ends about 500 units past that y, and the sequence then removes
            // it.
            Action move = Actions.moveBy(0, 6000, 8);
            Action remove = GRemoveFlyerAction.removeFlyer();
            good.addMoveAction(Actions.sequence(move,remove));
            goods.addActor(good);
        }
    }

    /**
     * Every child must be a Flyer, or the cast fails. begin() hands out a snapshot array, so
     * removeFlyer can detach children without disturbing this loop, and end() must follow to
     * release it.
     */
    public static void freeFlyer(Group group) {
        SnapshotArray<Actor> children = group.getChildren();
        Actor[] actors = children.begin();
        for (int i = children.size-1; i >=0; i--) {
            ((Flyer)actors[i]).removeFlyer();
        }
        children.end();
    }

    /**
     * Walks a group tree and frees every GParticleSprite in it, descending into nested groups. It
     * uses the same begin()/end() snapshot so freeing can change the children array safely during
     * the loop.
     */
    public static void freeParticle(Group group){
        SnapshotArray<Actor> children = group.getChildren();
        Actor[] actors = children.begin();
        for (int i = children.size-1; i >=0; i--) {
            Actor child = actors[i];
			if(child instanceof GParticleSprite){
				((GParticleSprite)child).free();
			}else if(child instanceof Group){
                freeParticle((Group)child);
            }
		}
		children.end();
    }

    public static Group getHpBarGroup() {
        return hpBarGroup;
    }

    /**
     * Clears all flyer groups before freeing particles, so particles those flyers own are still
     * found in the layers. It finally resets the sprite and effect layers to 0, undoing any camera
     * shift from moveCamera or moveToCamera. The map layer is not reset.
     */
    public static void free() {
        freeFlyer(goods);
        freeFlyer(enemys);
        freeFlyer(eBullets);
        freeFlyer(uBullets);
        BombPlane.freeBomb();
        userPlane.freeShieldEffect();
        userPlane.stopShoot();
        freeParticle(GStage.getLayer(GLayer.sprite));
        freeParticle(GStage.getLayer(GLayer.effect));
        GStage.getLayer(GLayer.sprite).setPosition(0, 0);
        GStage.getLayer(GLayer.effect).setPosition(0, 0);
    }

    /**
     * Wraps addParticle in an action so the effect appears when the action first acts, for example
     * at the end of a sequence or delay. The callback returns true after that one call.
     */
    public static GSimpleAction addParticleAction(final String name, final Group group, final float x, final float y, final boolean loop) {
        return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
            @Override
            public boolean act(float delta, Actor actor) {
                addParticle(name, group, x, y, loop);
                return true;
            }
        });
    }

    /**
     * Returns null when the name is not registered, when group is null, or when the maxLimit cap
     * is hit. With maxLimit set and peak at or above max, this call creates nothing and resets
     * peak to 0, so the next call creates again. For example, "tocrystal" has max 50.
     */
    public static GParticleSprite addParticle(String name, Group group, float x, float y, boolean loop, boolean maxLimit) {
        GParticleSprite sprite=null;
        GParticleSystem ps = getParticleSystem(name);
        if (ps != null) {
         if(group==null)System.out.println("group========null") ;
        else {
                 if (maxLimit && ps.peak >=ps.max){
                     ps.peak=0;
                 }
                 else {
                    sprite = ps.create(group, x, y);
                     sprite.setLoop(loop);
                    // Particles in a PEffectGroup get transform and additive blending off, and
                    // their emitters are moved to the given point directly.
                    if (group instanceof PEffectGroup) {
                                sprite.setTransform(false);
                                sprite.setAdditive(false);
                                sprite.setEmittersPosition(x, y);
                   }
                }
        }
        } else {
            System.err.println("can't find partical " + name + "!!");
        }
        return sprite;
    }

    /**
     * The same as the six-argument form with maxLimit false, so only a missing name or a null
     * group stops creation.
     */
    public static GParticleSprite addParticle(String name, Group group, float x, float y, boolean loop) {
      return addParticle(name,group,x,y,loop,false);
    }

    /**
     * The screen flash runs on the hidden full-screen rectangle; call setFlashColor first for a
     * colour other than the white set in init.
     */
    public static void flash(float flashTime,float waitTime,int loop){
        Action action = GScreenFlashAction.screenFlash(flashTime,waitTime,loop);
        flashRect.addAction(action);
    }

    /**
     * The delay and the flash run in sequence on the rectangle, so the flash starts only after
     * delayTime has passed.
     */
    public static void flash(float delayTime ,float flashTime,float waitTime,int loop){
        Action delay = Actions.delay(delayTime);
            Action flash = GScreenFlashAction.screenFlash(flashTime,waitTime,loop);
            Action action = Actions.sequence(delay,flash);
            flashRect.addAction(action);
    }

    public static void setFlashColor(float r, float g, float b, float a){
        flashRect.setColor(r,g,b,a);
    }

    public static void setFlashColor(Color color){
        flashRect.setColor(color);
    }

    public static Actor getFlashRect(){
        return flashRect;
    }

    /**
     * Pauses or resumes the map, sprite and effect layers together and records the state for
     * isGamePause.
     */
    public static void pauseGame(boolean pause) {
        GPlayData.isPlay = false;
    	gamePause = pause;
        GStage.getLayer(GLayer.map).setPause(pause);
        GStage.getLayer(GLayer.sprite).setPause(pause);
        GStage.getLayer(GLayer.effect).setPause(pause);
    }

    public static boolean isGamePause() {
        return gamePause;
    }

    /**
     * Creates the user plane, puts it into roles and initialises it with the current plane from
     * GPlayData. It must run before init, initBonus or free, which all use userPlane.
     */
    public static void createRoles() {
        userPlane = (UserPlane) Flyer.createFlyer(PlaneEnum.user);
        addRolePlane(userPlane);
        userPlane.init(GPlayData.getCurPlane());
    }

    /**
     * Sends each plane to roles or enemys by isFriend, the same split getPlane reads back.
     */
    public static void addPlane(Plane plane) {
        if(plane.isFriend()){
            addRolePlane(plane);
        }else{
            addEnemyPlane(plane);
        }
    }

    private static void addRolePlane(Plane plane) {
        roles.addActor(plane);
    }

    private static void addEnemyPlane(Plane plane) {
        enemys.addActor(plane);
    }

    public static void addBullet(Bullet bullet) {
        if (bullet.isFriend()) {
            uBullets.addActor(bullet);
        } else {
            eBullets.addActor(bullet);
        }
    }

    public static void addGoods(Goods good){
        goods.addActor(good);
    }

    /**
     * Planes run first, then bullets, goods and the bomb planes, in that fixed order.
     */
    public static void run(){
        runPlane();
        runBullets();
        runGoods();
        BombPlane.runBomb();
    }

    public static void runBullets(){
        SnapshotArray<Actor> bulletArray = eBullets.getChildren();
        // Each loop runs from the end, so a bullet that removes itself during run() does not shift
        // the bullets still to be visited.
        for (int i = bulletArray.size - 1; i >= 0; i--) {
            Bullet bullet = (Bullet) bulletArray.get(i);
            bullet.run();
        }
        bulletArray = uBullets.getChildren();
        for (int i = bulletArray.size - 1; i >= 0; i--) {
            Bullet bullet = (Bullet) bulletArray.get(i);
            bullet.run();
        }
    }

    public static void runPlane(){
        SnapshotArray<Actor> planeArray = roles.getChildren();
        for (int i = planeArray.size - 1; i >= 0; i--) {
            Plane role = (Plane) planeArray.get(i);
            role.run();
        }
        planeArray = enemys.getChildren();
        for (int i = planeArray.size - 1; i >= 0; i--) {
            Plane enemy = (Plane) planeArray.get(i);
            enemy.run();
        }
    }

    /**
     * Uses the same backward walk as runBullets, so goods removed during run() do not make the
     * loop skip others.
     */
    private static void runGoods(){
        SnapshotArray<Actor> goodsArray = goods.getChildren();
        for (int i = goodsArray.size - 1; i >= 0; i--) {
            Goods good = (Goods) goodsArray.get(i);
            good.run();
        }
    }

    public static boolean inScene(Flyer flyer) {
        // Tests position only. x must lie in 0 to 680, the field width moveCamera also uses, and y
        // in 0 to GMain.screenHeight; both lower bounds are inclusive and both upper bounds
        // exclusive. A flyer at x = 680 already counts as outside.
        return flyer.getX() >= 0 && flyer.getX() < 680&&flyer.getY() >= 0 && flyer.getY() < GMain.screenHeight;
    }

    /**
     * Each enemy bullet that is inside the scene becomes a model-6 Goods at the same point, with a
     * "tocrystal" effect capped through maxLimit. Bullets outside the scene are left as they are.
     */
    public static void changeBulletToCrystal(){
        SnapshotArray<Actor> array = eBullets.getChildren();
        for (int i = array.size - 1; i >= 0; i--) {
            Bullet bullet = (Bullet) array.get(i);
            if (inScene(bullet)) {
                Goods goods = (Goods) Flyer.createFlyer(GoodsEnum.goods);
                goods.init(6);
                goods.addMoveAction(0.5f ,30);
                goods.addAbsorbAction(1.5f,-1,1200);
                goods.setPosition(bullet.getX(),bullet.getY());
                addGoods(goods);
                addParticle("tocrystal",pEffectFG,bullet.getX(),bullet.getY(),false ,true);
                // The bullet is removed only after its position has been copied to the good and
                // the effect.
                bullet.removeFlyer();
            }
        }
    }

    /**
     * Removes every enemy bullet whether or not it is on screen, unlike changeBulletToCrystal.
     */
    public static void clearEnemyBullet(){
        SnapshotArray<Actor> array = eBullets.getChildren();
        for (int i = array.size - 1; i >= 0; i--) {
            Bullet bullet = (Bullet) array.get(i);
            bullet.removeFlyer();
        }
    }

    public static void clearUserBullet(){
        SnapshotArray<Actor> array = uBullets.getChildren();
        for (int i = array.size - 1; i >= 0; i--) {
            Bullet bullet = (Bullet) array.get(i);
            bullet.removeFlyer();
        }
    }

    public static boolean isUserCtrl() {
        return userCtrl;
    }//设置用户是否可以控制角色
    public static void setUserCtrl(boolean ctrl) {
        userCtrl = ctrl;
    }

    public static void moveCamera(Actor actor) {
        // Scrolls in proportion to the actor's place across the 680-wide field. At x = 0 both
        // layers sit at 0, and at x = 680 the sprite layer is shifted by 680 - GAME_WIDTH, so the
        // field's right edge meets the screen's. The map moves by MAP_W - GAME_WIDTH over the same
        // range, which gives parallax.
        float toLeft = (680 - GMain.GAME_WIDTH) * actor.getX()  / 680f;
        float map_toLeft =(GMap.MAP_W - GMain.GAME_WIDTH) * actor.getX()  / 680f;
        GStage.getLayer(GLayer.map).setX(-map_toLeft);
        GStage.getLayer(GLayer.sprite).setX(-toLeft);
    }//移动镜头

    public static void moveToCamera(Actor actor, float time) {
        // Same targets as moveCamera, but reached by animation. moveBy gets the difference from
        // the current x, so each layer ends exactly at the target after time seconds.
        float toLeft = (680 - GMain.GAME_WIDTH) * actor.getX()  / 680f;
        float map_toLeft =(GMap.MAP_W - GMain.GAME_WIDTH) * actor.getX()  / 680f;
        Group gMap = GStage.getLayer(GLayer.map);
        Group gSprite = GStage.getLayer(GLayer.sprite);
        gMap.addAction(Actions.moveBy(-map_toLeft - gMap.getX() ,0, time));
        gSprite.addAction(Actions.moveBy(-toLeft-gSprite.getX(),0,time));
    }//移动镜头
}
