package com.sg.valtetra.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.valtetra.core.util.GShapeTools;

/**
 * A group of plain shapes in this sprite's colour. Each shape is a child actor covering it, so
 * the shapes are what touches hit. The sprite's own size is left as it is.
 */
public class GShapeSprite extends Group {

	public void createRectangle(boolean filled, float x, float y, float w, float h) {
		addActor(new GShape(filled, x, y, w, h));
	}

	/** A horizontal or vertical line, one unit thick. */
	public void createLine(float x1, float y1, float x2, float y2) {
		addActor(new GShape(true, Math.min(x1, x2), Math.min(y1, y2), Math.max(Math.abs(x2 - x1), 1),
				Math.max(Math.abs(y2 - y1), 1)));
	}

	public static class GShape extends Actor {
		private static final Color tmp = new Color();
		private final boolean filled;

		GShape(boolean filled, float x, float y, float w, float h) {
			this.filled = filled;
			setBounds(x, y, w, h);
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			Color c = getParent().getColor();
			GShapeTools.drawRectangle(batch, tmp.set(c.r, c.g, c.b, parentAlpha), getX(), getY(), getWidth(),
					getHeight(), filled);
		}
	}
}
