package com.sg.valtetra.gameLogic.ultraman.scene.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/** 弹出框：打开时登记，返回键先关闭它 */
public class CommonGroup extends Group {

	/**
	 * Every popup registers in its constructor, so backToBefore finds it before the screen.
	 */
	public CommonGroup() {
		ContextStackTools.getInstance().addGroup(this);
	}

	/** 关闭：取消登记（子类负责音效、遮罩和移除） */
	public void dismiss() {
		ContextStackTools.getInstance().removeGroup(this);
	}

	/** 缩放增加 scale，如 1 变为 0.2 */
	public void scale(float scale) {
		// Adds to the current scale rather than setting it: a scale of 1 plus -0.8 gives 0.2.
		scaleBy(scale);
	}
}
