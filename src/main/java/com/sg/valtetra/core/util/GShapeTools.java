/*
 * Draws filled or outlined rectangles by stretching a 1x1 white texture under the given tint, so
 * shapes go through the same batch as sprites.
 */
package com.sg.valtetra.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

public class GShapeTools {
	private static Texture white;

	/** Draws with a batch that has begun; its colour is restored afterwards. Outlines are 1 unit wide. */
	public static void drawRectangle(Batch batch, Color color, float x, float y, float w, float h, boolean filled) {
		// The texture is made on first use and kept for later calls; the pixmap is only needed to
		// fill it.
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			white = new Texture(pixmap);
			pixmap.dispose();
		}
		float old = batch.getPackedColor();
		batch.setColor(color);
		if (filled) {
			batch.draw(white, x, y, w, h);
		} else {
			// The four 1-unit strips lie inside the w x h box, at y and y + h - 1, then x and x +
			// w - 1.
			batch.draw(white, x, y, w, 1);
			batch.draw(white, x, y + h - 1, w, 1);
			batch.draw(white, x, y, 1, h);
			batch.draw(white, x + w - 1, y, 1, h);
		}
		batch.setPackedColor(old);
	}
}
