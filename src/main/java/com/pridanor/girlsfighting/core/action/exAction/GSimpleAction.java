package com.pridanor.girlsfighting.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An action that calls its body every frame until the body returns true.
 */
public class GSimpleAction extends Action {

	public interface GActInterface {
		/** Returns true when the action is finished; the actor is the one the action is attached to. */
		boolean run(float delta, Actor actor);
	}

	private GActInterface body;

	public static GSimpleAction simpleAction(GActInterface body) {
		GSimpleAction action = new GSimpleAction();
		action.body = body;
		return action;
	}

	@Override
	public boolean act(float delta) {
		// Returning true lets the actor drop the action. body is set only by simpleAction; a bare
		// new GSimpleAction() has none.
		return body.run(delta, actor);
	}
}
