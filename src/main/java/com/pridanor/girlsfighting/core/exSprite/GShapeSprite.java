package com.pridanor.girlsfighting.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A solid rectangle drawn in the actor's colour. It covers its bounds, so it also takes the touches
 * made on it (the dimming masks behind dialogs).
 */
public class GShapeSprite extends Actor {
	private static Texture white;

	/** Every caller asks for a filled rectangle, the only shape drawn. */
	public void createRectangle(boolean filled, float x, float y, float width, float height) {
		setBounds(x, y, width, height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Made on first draw, when a GL context exists. One 1x1 white texture serves every
		// instance, tinted by the batch colour and stretched to the bounds.
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			white = new Texture(pixmap);
			pixmap.dispose();
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(white, getX(), getY(), getWidth(), getHeight());
	}
}
