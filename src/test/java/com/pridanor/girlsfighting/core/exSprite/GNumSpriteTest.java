/*
 * Builds a GNumSprite over an 11-glyph strip and checks its width and the region and point of each
 * glyph it draws, recording them through a proxy Batch that turns every draw call into text.
 */
package com.pridanor.girlsfighting.core.exSprite;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pridanor.girlsfighting.TestGL;

public class GNumSpriteTest {

	@Test
	public void laysOutTheGlyphsOfTheTextAroundItsAnchor() {
		TestGL.install();
		// a strip of 11 glyphs 2 wide: the digits, then "/"
		AtlasRegion strip = new AtlasRegion(new Texture(new Pixmap(22, 2, Pixmap.Format.RGBA8888)), 0, 0, 22, 2);
		GNumSprite num = new GNumSprite(strip, "12/5", "/", 1, 4);
		num.setPosition(50, 10);
		final StringBuilder drawn = new StringBuilder();
		num.draw((Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] { Batch.class },
				(proxy, method, args) -> {
					if (method.getName().equals("draw")) {
						// Glyph i begins at u = 2i/22, so u times 11, rounded, gives back the
						// glyph index; x and y are the point passed to draw.
						drawn.append(Math.round(((TextureRegion) args[0]).getU() * 11) + "@" + args[1] + "," + args[2] + " ");
					}
					return null;
				}), 1);
		// 11 = four glyphs 2 wide, plus 1 in each of the three gaps between them.
		assertEquals(11, num.getWidth(), 0);
		// Glyphs step 3 apart and start at 50 - 11/2 = 44.5, with y at 10 - 2/2 = 9, so the text
		// is centred on its position; "/" draws as glyph 10.
		assertEquals("1@44.5,9.0 2@47.5,9.0 10@50.5,9.0 5@53.5,9.0 ", drawn.toString());
	}
}
