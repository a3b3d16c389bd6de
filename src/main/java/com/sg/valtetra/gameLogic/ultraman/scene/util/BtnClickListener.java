/*
 * Adapter with empty callbacks, so a caller overrides only the events it needs, as the result
 * screen does with onClick alone.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** 按钮回调：SimpleButton 按下、抬起、点击时调用，默认什么都不做 */
public class BtnClickListener {

	public void onClick(InputEvent event) {
	}

	public void onDown(InputEvent event) {
	}

	public void onUp(InputEvent event) {
	}
}
