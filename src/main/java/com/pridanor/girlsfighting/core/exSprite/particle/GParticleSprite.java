package com.pridanor.girlsfighting.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * One running copy of a particle effect. With transform on (the default) the effect is drawn at the
 * group's origin and follows its position, scale and rotation; with transform off it is drawn at the
 * group's position and what it has emitted stays behind when the group moves. When the effect ends
 * the sprite frees itself.
 */
public class GParticleSprite extends Group {
	/** The system whose pool this sprite returns to; null when made by another pool. */
	GParticleSystem system;
	private final ParticleEffect effect;

	public GParticleSprite(ParticleEffect sample) {
		// Each sprite has its own copy of the sample, so its particles are its own.
		effect = new ParticleEffect(sample);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.update(delta);
		if (effect.isComplete()) {
			// A sprite can free itself inside act: Group.act walks a snapshot of its children, so
			// the parent's loop carries on.
			free();
		}
	}

	@Override
	protected void drawChildren(Batch batch, float parentAlpha) {
		// With transform on, the batch matrix already holds the group's position, so the effect
		// sits at 0,0; with it off, the position must be added.
		effect.setPosition(isTransform() ? 0 : getX(), isTransform() ? 0 : getY());
		effect.draw(batch);
		super.drawChildren(batch, parentAlpha);
	}

	/** Takes the sprite off its parent and back to its system's pool; freeing it again does nothing. */
	public void free() {
		// Removed before it goes back to the pool, so a pooled sprite never keeps a parent.
		remove();
		if (system != null) {
			// A second free finds the sprite no longer out, and the system ignores it.
			system.free(this);
		}
	}

	public boolean isComplete() {
		return effect.isComplete();
	}

	/** Restarts the effect. */
	public void reset() {
		effect.reset();
	}

	public void setAdditive(boolean additive) {
		for (ParticleEmitter emitter : effect.getEmitters()) {
			emitter.setAdditive(additive);
		}
	}

	public void dispose() {
		effect.dispose();
	}
}
