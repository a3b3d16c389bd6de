package com.sg.valtetra.core.util;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * The stage layers, drawn in this order (map first, top last). Each layer is one long-lived group
 * that only its children can be hit through, so it never swallows touches meant for lower layers.
 */
public enum GLayer {
	map, bottom, sprite, effect, ui, top;

	private final GLayerGroup group = new GLayerGroup();

	GLayer() {
		group.setTouchable(Touchable.childrenOnly);
	}

	public GLayerGroup getGroup() {
		return group;
	}
}
