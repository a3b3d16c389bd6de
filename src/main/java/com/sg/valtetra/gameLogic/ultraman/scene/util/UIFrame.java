/*
 * Declares the initialization hooks that a UI frame class implements, one per setup concern.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

public interface UIFrame {
	public void initFrame();

	public void initButton();

	public void initListener();

	public void initBackground();

	public void initData();

	public void initRes();

	public void initAction();
}
