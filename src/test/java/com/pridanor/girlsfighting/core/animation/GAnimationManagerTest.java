/*
 * Loads the testanim set and plays its run and jump actions on a GAnimationSprite, checking that
 * the sprite's width follows the current frame and that every action's script reaches the parser
 * set beforehand.
 */
package com.pridanor.girlsfighting.core.animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.pridanor.girlsfighting.TestGL;

public class GAnimationManagerTest {

	@Test
	public void spritePlaysANamedActionAndHandsItsScriptToTheParser() {
		TestGL.install();
		final StringBuilder parsed = new StringBuilder();
		// Records each script as the action's name and its first row joined by spaces, so the
		// final check also shows the order: run, then jump.
		GAnimationManager.setAnimationInitParser(
				(animation, script) -> parsed.append(animation.getName() + " " + String.join(" ", script[0]) + ";"));
		GAnimationManager.load("testanim");
		GAnimationSprite sprite = new GAnimationSprite();
		sprite.changeAnimation("testanim", "run");
		assertEquals(1, sprite.getWidth(), 0);
		// After 0.15 s, run shows a frame 2 wide instead of 1.
		sprite.act(0.15f);
		assertEquals(2, sprite.getWidth(), 0);
		sprite.changeAnimation("testanim", "jump");
		assertEquals(4, sprite.getWidth(), 0);
		assertEquals("run area 1,2,3,4;jump area 5,6,7,8;", parsed.toString());
	}
}
