package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** The group of one GLayer; while paused its actors neither act nor take touches (they still draw). */
public class GLayerGroup extends Group {
	private boolean pause;

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	@Override
	public void act(float delta) {
		if (!pause) {
			super.act(delta);
		}
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		return pause ? null : super.hit(x, y, touchable);
	}
}
