package com.sg.valtetra.core.exSprite.particle;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

/**
 * One playing particle effect, obtained from GParticleSystem.create; the actor's position is the
 * effect's centre. With transform on (the default) the effect is drawn at the actor's position
 * with its scale and rotation; with transform off its emitters sit at their own position, which
 * follows the actor's position unless setEmittersPosition puts them elsewhere. A non-additive
 * sprite draws with the blending it finds (an additive PEffectGroup stays additive).
 */
public class GParticleSprite extends Group {
	private final GParticleSystem system;
	private final ParticleEffect effect;
	private boolean additive, freed = true;

	GParticleSprite(GParticleSystem system, ParticleEffect effect) {
		this.system = system;
		this.effect = effect;
	}

	void start(Boolean loop, boolean additive) {
		freed = false;
		this.additive = additive;
		setTransform(true);
		setScale(1);
		setRotation(0);
		setVisible(true);
		Array<ParticleEmitter> emitters = effect.getEmitters(), original = system.template.getEmitters();
		for (int i = 0; i < emitters.size; i++) {
			emitters.get(i).setContinuous(loop == null ? original.get(i).isContinuous() : loop);
		}
		effect.reset();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.update(delta);
		if (system.autoFree && effect.isComplete()) free();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		int src = batch.getBlendSrcFunc(), dst = batch.getBlendDstFunc();
		for (ParticleEmitter emitter : effect.getEmitters()) {
			emitter.setAdditive(additive || dst == GL20.GL_ONE);
		}
		if (isTransform()) applyTransform(batch, computeTransform());
		effect.draw(batch);
		drawChildren(batch, parentAlpha);
		if (isTransform()) resetTransform(batch);
		batch.setBlendFunction(src, dst);
	}

	/** Back to the pool: removed from its parent, actions cleared. Safe to call twice. */
	public void free() {
		if (freed) return;
		freed = true;
		remove();
		clearActions();
		system.free(this);
	}

	/** true: the emitters keep emitting; false: they finish their current run. */
	public void setLoop(boolean loop) {
		for (ParticleEmitter emitter : effect.getEmitters()) {
			emitter.setContinuous(loop);
		}
	}

	public void setAdditive(boolean additive) {
		this.additive = additive;
	}

	public void setEmittersPosition(float x, float y) {
		effect.setPosition(x, y);
	}

	public void translate(float x, float y) {
		moveBy(x, y);
	}

	@Override
	public void setTransform(boolean transform) {
		super.setTransform(transform);
		effect.setPosition(transform ? 0 : getX(), transform ? 0 : getY());
	}

	@Override
	protected void positionChanged() {
		if (!isTransform()) effect.setPosition(getX(), getY());
	}
}
