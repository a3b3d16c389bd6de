/*
 * Plays a full-screen CG: it starts the cg sound, covers the screen with an opaque mask and a
 * dimmed night-sky image, runs a particle effect at the screen centre and adds itself to the top
 * layer. A tap on its single button, or a timer after 20.5 s, sets YHActiveScreen.openNum to 1 and
 * switches the main menu screen to a new YHActiveScreen.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.flyer.bullet.PEffectGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.YHActiveScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

/**
 * CG组
 *
 */
public class CGGroup extends PEffectGroup implements UIFrame{

	private TextureAtlas cgAtlas;

	private Image imgCG1;
	private Image imgCG2;

	private Image imgBg;
	private GShapeSprite mask;

	private Label info1;
	private Label info2;

	private GParticleSprite pCG;

	public CGGroup() {
		GSound.playSound("cg.ogg");
		initData();
		initRes();
		initBackground();
		initFrame();
		initButton();
		initListener();
		initAction();
	}

	@Override
	public void initData() {
	}

	@Override
	public void initRes() {
		cgAtlas = GAssetsManager.getTextureAtlas("ui/ui_cg.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_cg.pack");
	}

	@Override
	public void initBackground() {
		mask = CommonUtils.createMask(1.0f);
		addActor(mask);
		imgBg = new Image(GAssetsManager.getTextureAtlas("ui/ui_nightSkyBg.pack").findRegion("002"));
		// A tint of 0.5 on each colour channel draws the image at half brightness with full alpha.
		imgBg.setColor(0.5f, 0.5f, 0.5f, 1.0f);
		addActor(imgBg);
	}

	@Override
	public void initFrame() {
		// Screens 780 high or less place the effect at half the height minus 30 on y; taller
		// screens use the exact centre.
		if(GMain.GAME_HEIGHT <= 780){
			pCG = new GParticleSystem("cg/ultramanCG01.p", "ui/ui_cg.pack", 1, 1).create(GMain.GAME_WIDTH / 2, GMain.GAME_HEIGHT / 2 - 30);
		}else{
			pCG = new GParticleSystem("cg/ultramanCG01.p", "ui/ui_cg.pack", 1, 1).create(GMain.GAME_WIDTH / 2, GMain.GAME_HEIGHT / 2);
		}
		addActor(pCG);
		// The group adds itself to the top layer during construction, so callers do not add it.
		GStage.addToLayer(GLayer.top, this);
	}

	@Override
	public void initButton() {
		SimpleButton btn = new SimpleButton(cgAtlas.findRegion("003")).setMode(0).setListener(new BtnClickListener(){
			@Override
			public void onClick(InputEvent event) {
				// Stops the CG sound before switching screens.
				YHActiveScreen.openNum = 1;
				GSound.stopSound("cg.ogg");
				MainMenuScreen.me.setScreen(new YHActiveScreen());
			}
		}).create();
		
		addActor(btn);
		CoordTools.MarginScreenBottom(btn, 20);
		CoordTools.MarginScreenRight(btn, 20);
	}

	protected void destroy() {
		remove();
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initAction() {
		// After 20.5 s it makes the same screen change as the button, so the CG ends without a
		// tap.
		addAction(Actions.sequence(Actions.delay(20.5f), new Action() {
			@Override
			public boolean act(float delta) {
				YHActiveScreen.openNum = 1;
				MainMenuScreen.me.setScreen(new YHActiveScreen());
				return true;
			}
		}));
	}

}
