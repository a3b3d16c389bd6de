/*
 * A callback the map editor uses after edits (reload) and on mouse activity (setFocus).
 */
package com.sg.valtetra.gameLogic.scene;

public interface GReload {
	public void reload();
	public void setFocus();
}
