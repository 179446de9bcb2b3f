/*
 * Tests GParticleSystem's pool: a created sprite joins the given group and goes back to the pool
 * once its effect ends, and a sprite freed twice goes into the pool only once.
 */
package com.pridanor.girlsfighting.core.exSprite.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.pridanor.girlsfighting.TestGL;

public class GParticleSystemTest {
	static GParticleSystem system;

	@BeforeClass
	public static void start() {
		TestGL.install();
		// Both tests share this one system, built once from the test effect and atlas.
		system = new GParticleSystem("testeffect.px", "testanim.pack", 1, 5);
	}

	@Test
	public void spriteGoesBackToThePoolWhenItsEffectEnds() {
		Group group = new Group();
		GParticleSprite sprite = system.create(5, 5, group);
		group.act(0.05f);
		assertSame(group, sprite.getParent());
		// Ten more steps of 0.05 s let the effect run out.
		for (int i = 0; i < 10; i++) {
			group.act(0.05f);
		}
		assertNull(sprite.getParent());
		// The next create reuses the same pooled sprite.
		assertSame(sprite, system.create(0, 0, group));
	}

	@Test
	public void freeTwiceFreesOnce() {
		Group group = new Group();
		GParticleSprite sprite = system.create(5, 5, group);
		sprite.free();
		sprite.free();
		assertNull(sprite.getParent());
		// The second free added nothing, so the pool holds one sprite.
		assertEquals(1, system.getFree());
		// With one pooled sprite, the second create has to build a new one.
		assertNotSame(system.create(0, 0, group), system.create(0, 0, group));
	}
}
