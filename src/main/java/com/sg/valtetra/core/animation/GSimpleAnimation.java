package com.sg.valtetra.core.animation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Plays one action of an animation pack in a loop. Its size is that of the action's first frame;
 * the pack is loaded here if it is not loaded yet.
 */
public class GSimpleAnimation extends Actor {
	private final Animation<TextureRegion> animation;
	private float time;

	public GSimpleAnimation(String pack, String action) {
		GAnimationManager.load(pack);
		animation = GAnimationManager.getAnimation(pack, action);
		TextureRegion frame = animation.getKeyFrame(0);
		setSize(frame.getRegionWidth(), frame.getRegionHeight());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		time += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(animation.getKeyFrame(time, true), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
