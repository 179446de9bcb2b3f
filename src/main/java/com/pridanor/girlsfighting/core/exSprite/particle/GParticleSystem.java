package com.pridanor.girlsfighting.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.core.util.GStage;

/**
 * A pool of sprites of one particle effect (a .px file with its images in a texture atlas). Sprites
 * come back to the pool when freed or when their effect ends.
 */
public class GParticleSystem extends Pool<GParticleSprite> {
	/** The systems that have sprites out, for freeAll. */
	private static final Array<GParticleSystem> systems = new Array<GParticleSystem>();

	private final ParticleEffect sample;
	private final Array<GParticleSprite> active = new Array<GParticleSprite>();
	private boolean additive = true;

	/** Loads the effect then and there when it was not loaded before. */
	public GParticleSystem(String particle, String atlas, int initialCapacity, int max) {
		// The pool keeps at most max free sprites; Pool.free drops any beyond that.
		super(initialCapacity, max);
		if (!GAssetsManager.isLoaded(GRes.getParticlePath(particle))) {
			// This only queues; getParticleEffect then blocks until it loads.
			GAssetsManager.loadParticleEffectAsTextureAtlas(particle, atlas);
		}
		// getParticleEffect passes no atlas: it relies on the effect having been queued with its
		// atlas just above.
		sample = GAssetsManager.getParticleEffect(particle);
	}

	/** Starts a sprite at (x, y) on the top layer. */
	public GParticleSprite create(float x, float y) {
		return create(x, y, GStage.getLayer(GLayer.top));
	}

	/** Starts a sprite at (x, y) in the group. */
	public GParticleSprite create(float x, float y, Group group) {
		GParticleSprite sprite = obtain();
		sprite.setPosition(x, y);
		sprite.setAdditive(additive);
		// Restarted on every obtain, since a pooled sprite holds a finished effect.
		sprite.reset();
		group.addActor(sprite);
		// The first sprite out registers the system for freeAll.
		if (active.size == 0) {
			systems.add(this);
		}
		active.add(sprite);
		return sprite;
	}

	/** Whether the sprites created from now on draw with additive blending (the default). */
	public void setToAdditiveGroup(boolean additive) {
		this.additive = additive;
	}

	@Override
	protected GParticleSprite newObject() {
		GParticleSprite sprite = new GParticleSprite(sample);
		sprite.system = this;
		return sprite;
	}

	/** Takes back a sprite of this system that is out; any other call does nothing. */
	@Override
	public void free(GParticleSprite sprite) {
		// Compared by identity; only sprites that are out count, so a double free does nothing.
		if (active.removeValue(sprite, true)) {
			super.free(sprite);
			if (active.size == 0) {
				// The last sprite back unregisters the system.
				systems.removeValue(this, true);
			}
		}
	}

	/** Frees every sprite of this system that is out. */
	@Override
	public void clear() {
		// Each free removes the sprite from active, so the loop ends. Unlike Pool.clear, the free
		// sprites are kept.
		while (active.size > 0) {
			active.peek().free();
		}
	}

	/** Frees every sprite of every system. */
	public static void freeAll() {
		// clear empties the system's active list, which removes it from systems, so this loop
		// ends.
		while (systems.size > 0) {
			systems.peek().clear();
		}
	}
}
