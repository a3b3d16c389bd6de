/*
 * Ties each menu screen to the back stack. init pushes the screen, hide clears it as current, and
 * removeFromStack drops its class. The two-argument setScreen plays an action on a top-layer black
 * mask and switches screens only after that action ends. Subclasses must call super.init to be
 * registered.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.valtetra.core.exSprite.GShapeSprite;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GStage;

/** 菜单界面：进入时压入返回栈 */
public abstract class CommonScreen extends GScreen {

	@Override
	public void init() {
		ContextStackTools.getInstance().push(this);
	}

	@Override
	public void hide() {
		// Clears current first, so backToBefore returns early until the next menu screen pushes
		// itself.
		ContextStackTools.getInstance().leave(this);
		super.hide();
	}

	/** 从返回栈移除 */
	public void removeFromStack() {
		ContextStackTools.getInstance().remove(this);
	}

	/** 退出动画结束后切换界面，由子类实现 */
	public void setActionOutWhileEnd(GScreen nextScreen) {
	}

	/** 在全屏遮罩上播放 action，结束后切换界面 */
	public void setScreen(final GScreen screen, Action action) {
		// The mask starts fully transparent. With changeScreenAnim1 it darkens to black in 0.3 s,
		// then the Runnable switches screens.
		GShapeSprite mask = CommonUtils.createMask(0);
		mask.addAction(Actions.sequence(action, Actions.run(new Runnable() {
			@Override
			public void run() {
				setScreen(screen);
			}
		})));
		GStage.addToLayer(GLayer.top, mask);
	}
}
