package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/** The group of one GLayer; while paused its actors do not act (they still draw and take touches). */
public class GLayerGroup extends Group {
	private boolean pause;

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	@Override
	public void act(float delta) {
		// Pausing stops every actor's actions, animations and particles in the layer; drawing goes
		// on.
		if (!pause) {
			super.act(delta);
		}
	}
}
