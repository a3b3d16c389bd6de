package com.sg.valtetra.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class GUI {
	private static BitmapFont font;

	/** A button showing the region, sized to it. */
	public static Button createButton(TextureRegion region) {
		return new Button(new TextureRegionDrawable(region));
	}

	/** A label in libGDX's own small font, flipped for the y-down world. */
	public static Label createLabel(String text, Color color) {
		if (font == null) {
			font = new BitmapFont(true);
		}
		return new Label(text, new LabelStyle(font, color));
	}
}
