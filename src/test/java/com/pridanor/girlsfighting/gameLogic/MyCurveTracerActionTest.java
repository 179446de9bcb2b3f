/*
 * Checks that MyCurveTracerAction.absorb sends an actor toward a target above and to its right
 * within a single 0.1 s step.
 */
package com.pridanor.girlsfighting.gameLogic;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyCurveTracerActionTest {
	@Test
	public void absorbedThingTurnsFromItsHeadingTowardTheTarget() {
		Actor target = new Actor();
		target.setBounds(350, 590, 100, 20);// centre 400, 600: up and right
		Actor thing = new Actor();
		thing.setPosition(100, 400);
		thing.addAction(MyCurveTracerAction.absorb(target, 1000, 5, 100));
		thing.act(0.1f);
		// A rise in y shows the actor headed toward the target.
		assertTrue(thing.getY() > 400);
	}
}
