/*
 * Builds fresh scene2d actions for screen changes, button presses and slide-ins. Each call returns
 * a new action, because a scene2d action belongs to one actor at a time.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ActionTools {

	/** 切换界面：遮罩渐黑 */
	public static Action changeScreenAnim1() {
		// Takes alpha to 1 in 0.3 s. CommonScreen plays it on a black mask that starts at alpha 0.
		return Actions.alpha(1, 0.3f);
	}

	/** 弹一下 */
	public static Action scaleAction() {
		// Shrinks to 90% in 0.1 s, then springs back to full size in 0.2 s with a slight
		// overshoot.
		return Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut));
	}

	/** 从屏幕下方移入 */
	public static Action baseAction2(float x, float y) {
		return Actions.moveTo(x, y, 0.5f, Interpolation.pow3Out);
	}
}
