package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/** The game's plain container group. */
public class GGroupEx extends Group {
	/** Takes the group off its parent and empties it. */
	public void free() {
		// clear also drops the group's actions and listeners, not only its children.
		remove();
		clear();
	}
}
