package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** A group whose children draw, and take touches, only inside its clip area (in the group's coordinates, moving with it). */
public class GClipGroup extends Group {
	private float clipX, clipY, clipW, clipH;

	public void setClipArea(float x, float y, float width, float height) {
		clipX = x;
		clipY = y;
		clipW = width;
		clipH = height;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Flushes what was drawn before, so the scissor does not clip it.
		batch.flush();
		if (clipBegin(getX() + clipX, getY() + clipY, clipW, clipH)) {
			super.draw(batch, parentAlpha);
			// Flushes the children's draws while the scissor still applies.
			batch.flush();
			clipEnd();
		}
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// x and y arrive in the group's coordinates, so they compare with the clip area directly.
		return x >= clipX && x < clipX + clipW && y >= clipY && y < clipY + clipH ? super.hit(x, y, touchable) : null;
	}
}
