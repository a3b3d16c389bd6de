package com.sg.valtetra.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

/** A group that draws its children only inside the clip area (its own bounds until one is set). */
public class GClipGroup extends Group {
	private float clipX, clipY, clipW, clipH;
	private boolean clipSet;

	/** The area in the group's own coordinates. */
	public void setClipArea(float x, float y, float w, float h) {
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
		clipSet = true;
	}

	public float getClipW() {
		return clipSet ? clipW : getWidth();
	}

	@Override
	protected void drawChildren(Batch batch, float parentAlpha) {
		// Without a transform the batch is in the parent's space, so the area moves with the group.
		float x = clipX + (isTransform() ? 0 : getX()), y = clipY + (isTransform() ? 0 : getY());
		batch.flush();
		if (clipBegin(x, y, getClipW(), clipSet ? clipH : getHeight())) {
			super.drawChildren(batch, parentAlpha);
			batch.flush();
			clipEnd();
		}
	}
}
