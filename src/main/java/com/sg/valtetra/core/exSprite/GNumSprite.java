/*
 * Draws an integer as a row of digit cells cut from one texture strip. setNum sizes the actor from
 * the digit count and then re-derives the origin from the kept anchor. draw walks the digits,
 * pointing one shared scratch region at each digit's cell in turn.
 */
package com.sg.valtetra.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A number drawn from a strip of ten equal digit cells "0123456789", with spacing extra units
 * between digits. The anchor (0..8, rows top to bottom, 4 = centre) places the origin that scale
 * and rotation work around.
 */
public class GNumSprite extends Actor {
	private final TextureRegion digits, cell = new TextureRegion();
	private final int spacing;
	private int anchor;
	private String num;

	public GNumSprite(TextureRegion digits, int number, int spacing) {
		this(digits, number, spacing, (byte) 0);
	}

	public GNumSprite(TextureRegion digits, int number, int spacing, byte anchor) {
		this.digits = digits;
		this.spacing = spacing;
		this.anchor = anchor;
		cell.setRegion(digits);
		setNum(number);
	}

	public void setNum(int number) {
		num = String.valueOf(number);
		// Width is n cells plus n - 1 gaps. A 100-wide strip gives 10-unit cells, so 123 with
		// spacing 2 is 3 * 12 - 2 = 34 units.
		setSize(num.length() * (cellWidth() + spacing) - spacing, digits.getRegionHeight());
		// The origin depends on the new size, so it is recomputed with the current anchor.
		setAnchor(anchor);
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
		// Column anchor % 3 and row anchor / 3 each pick 0, half or all of the side, so anchor 5
		// gives (width, height / 2).
		setOrigin(anchor % 3 * getWidth() / 2, anchor / 3 * getHeight() / 2);
	}

	private float cellWidth() {
		return digits.getRegionWidth() / 10f;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float u = digits.getU(), du = (digits.getU2() - u) / 10, w = cellWidth();
		for (int i = 0; i < num.length(); i++) {
			int d = num.charAt(i) - '0';
			// The cell's u range becomes the d-th tenth of the strip's; its v range stays that of
			// the whole strip, set in the constructor.
			cell.setU(u + du * d);
			cell.setU2(u + du * (d + 1));
			// Each cell moves right by dx and its origin moves back by dx, so every digit scales
			// and rotates about the same point of the whole number.
			float dx = i * (w + spacing);
			batch.draw(cell, getX() + dx, getY(), getOriginX() - dx, getOriginY(), w, getHeight(), getScaleX(),
					getScaleY(), getRotation());
		}
	}
}
