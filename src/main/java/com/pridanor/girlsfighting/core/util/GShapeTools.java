/*
 * Draws a rectangle in the middle of a sprite batch's drawing: the batch is paused, one shared
 * ShapeRenderer takes the batch's matrices and draws, and the batch resumes.
 */
package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

public class GShapeTools {
	private static ShapeRenderer renderer;

	/** Draws a rectangle between the batch's end and begin, in the batch's coordinates. */
	public static void drawRectangle(Batch batch, Color color, float x, float y, float w, float h, boolean filled) {
		// The renderer is made on first use, once a GL context exists.
		if (renderer == null) {
			renderer = new ShapeRenderer();
		}
		// The batch must be between begin and end here; ending it flushes its sprites, so the
		// rectangle lands over them.
		batch.end();
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		renderer.begin(filled ? ShapeType.Filled : ShapeType.Line);
		renderer.setColor(color);
		renderer.rect(x, y, w, h);
		renderer.end();
		batch.begin();
	}
}
