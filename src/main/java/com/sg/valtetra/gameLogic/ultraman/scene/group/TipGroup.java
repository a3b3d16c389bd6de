/*
 * Shows a help panel drawn from the ui_tip atlas, with a return button, a looping particle effect
 * kept on that button, and a contact button. The constructor runs the UIFrame setup steps in
 * order, then attaches an action that moves the particle onto the button every frame. Both buttons
 * clear the main menu mask and end in dismiss, which also plays a back sound and removes the
 * group. The return button first animates MainMenuScreen.tipScreen before dismissing.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public class TipGroup extends CommonGroup implements UIFrame {

	private TextureAtlas tipAtlas;
	private Image imgBg;
	private SimpleButton btnReturn;
	private GParticleSystem sys;
	private GParticleSprite pBtn;
	private SimpleButton keFuButton;

	/**
	 * initRes must run first because the background and buttons read tipAtlas. initButton must run
	 * before the per-frame action that uses btnReturn and pBtn.
	 */
	public TipGroup() {
		initData();
		initRes();
		initBackground();
		initFrame();
		initButton();
		initListener();
		initAction();
		// Returning false keeps this action running forever, so the particle follows the button
		// while it grows in initAction.
		addAction(new Action() {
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
		tipAtlas = GAssetsManager.getTextureAtlas("ui/ui_tip.pack");
		// The atlas path goes to DisposeTools for later disposal; dismiss does not free it.
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_tip.pack");
	}

	@Override
	public void initBackground() {
		imgBg = new Image(tipAtlas.findRegion("2"));
		addActor(imgBg);
		// The background is widened to 1.1 before it is centred.
		imgBg.setScaleX(1.1f);
		CoordTools.center(imgBg);
	}

	@Override
	public void initFrame() {
		// Only children take touches, so taps on empty parts of the group itself are not caught
		// here.
		setTouchable(Touchable.childrenOnly);
	}

	@Override
	public void initButton() {
		btnReturn = new SimpleButton(tipAtlas.findRegion("1")).addListener(
				new BtnClickListener() {

					private void addAction(SequenceAction sequence) {
					}

					@Override
					public void onClick(InputEvent event) {
						System.out.println("返回*********");
						MainMenuScreen.setMask(false);
						// ①向左上方移动
						Action move = Actions.moveBy(-200,160,0.2f,Interpolation.pow3Out);
						// ②缩小
						Action scale = Actions.scaleTo(0.1f, 0.1f, 0.3f,Interpolation.pow3Out);
						// ⑦清理资源
						Action cleanAction = Actions.run(new Runnable() {
							@Override
							public void run() {
								TipGroup.this.dismiss();
							}
						});
						// The sequence runs on tipScreen, not on this group, and plays scale (0.3
						// s) before move (0.2 s), so dismiss runs after about 0.5 s.
						MainMenuScreen.tipScreen.addAction(Actions.sequence(scale,move,
								cleanAction));
					}
				}).create();
		// Placed relative to imgBg, so initBackground must have run first.
		CoordTools.MarginInnerBottomTo(imgBg, btnReturn, 40);
		CoordTools.MarginInnerRightTo(imgBg, btnReturn, 140);
		addActor(btnReturn);

		sys = GScene.getParticleSystem("ui_bangzhuFanhui");
		// Looping keeps the effect alive; it is created at 100,100 and then moved each frame by
		// the constructor's action.
		sys.setLoop(true);
		pBtn = sys.create(100, 100);
		addActor(pBtn);
		keFuButton = new SimpleButton(tipAtlas.findRegion("lianxi"))
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						System.out.println("返回");
						// Passes 8 to GMain.dialog, then clears the mask and dismisses at once,
						// without the return button's animation.
						GMain.dialog.wdjLeaderBoard(8);
						MainMenuScreen.setMask(false);
						TipGroup.this.dismiss();
					}
				}).create(90, 550);
		addActor(keFuButton);
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initAction() {
		// Starts from the scale left by scale(-0.8f) and grows to x 1.0, y 1.05 over 0.3 s.
		scale(-0.8f);
		// ①放大效果
		addAction(Actions.scaleTo(1.0f, 1.05f, 0.3f));
	}

	@Override
	public void dismiss() {
		// Shared end of both buttons: mask off, back sound, then removal from the parent.
		super.dismiss();
		MainMenuScreen.setMask(false);
		GSound.playSound("back.ogg");
		remove();
	}
}
