/*
 * Checks that a GSimpleAction body, called with the frame's delta and its own actor, keeps a
 * sequence on its step until it returns true, and that the next action starts only on the
 * following act.
 */
package com.pridanor.girlsfighting.core.action.exAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class GSimpleActionTest {

	@Test
	public void sequenceStepEndsWhenTheBodyReturnsTrue() {
		final Actor actor = new Actor();
		final int[] calls = { 0 };
		actor.addAction(Actions.sequence(GSimpleAction.simpleAction((delta, a) -> {
			assertSame(actor, a);
			// The body returns true on its third call and not before.
			return ++calls[0] == 3;
		}), Actions.moveBy(10, 0)));
		for (int i = 0; i < 3; i++) {
			actor.act(0.1f);
		}
		assertEquals(3, calls[0]);
		// After three frames the body has just finished, but the moveBy has not acted yet.
		assertEquals(0, actor.getX(), 0);
		// This fourth frame runs only the move, so the body stays at three calls.
		actor.act(0.1f);
		assertEquals(3, calls[0]);
		assertEquals(10, actor.getX(), 0);
	}
}
