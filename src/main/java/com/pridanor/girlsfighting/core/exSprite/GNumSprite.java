package com.pridanor.girlsfighting.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pridanor.girlsfighting.core.util.GTools;

/**
 * A number, or a string of digits, drawn from one strip region: the strip holds equal glyphs for the
 * digits 0 to 9 followed by the extra characters given (such as "/", ".", "x" or ":"). Glyphs are
 * laid left to right, spacing apart (negative values overlap), and the anchor places the row as
 * GTools.getX/getY do.
 */
public class GNumSprite extends Actor {
	private final String chars;
	private final int spacing;
	private int anchor;
	private String num;
	private TextureRegion[] glyphs;
	private float glyphWidth;

	public GNumSprite(AtlasRegion region, int num, int spacing) {
		this(region, num, "", spacing, 0);
	}

	public GNumSprite(AtlasRegion region, int num, int spacing, byte anchor) {
		this(region, num, "", spacing, anchor);
	}

	public GNumSprite(AtlasRegion region, int num, String extraChars, int spacing, int anchor) {
		this(region, Integer.toString(num), extraChars, spacing, anchor);
	}

	public GNumSprite(AtlasRegion region, String num, String extraChars, int spacing, int anchor) {
		// A character's index in chars is its glyph's index in the strip, so the digits always
		// come first.
		this.chars = "0123456789" + extraChars;
		this.spacing = spacing;
		this.anchor = anchor;
		this.num = num;
		setAtlasRegion(region);
	}

	/** Cuts the strip into its glyphs, keeping the text shown. */
	public void setAtlasRegion(AtlasRegion region) {
		glyphs = new TextureRegion[chars.length()];
		// Each glyph takes an equal share of the strip; a 130 px strip with 3 extras holds 13
		// glyphs of 10 px.
		float du = (region.getU2() - region.getU()) / glyphs.length;
		for (int i = 0; i < glyphs.length; i++) {
			// Taking the strip's own V and V2 keeps any flip the atlas applied.
			glyphs[i] = new TextureRegion(region.getTexture(), region.getU() + du * i, region.getV(),
					region.getU() + du * (i + 1), region.getV2());
		}
		glyphWidth = (float) region.getRegionWidth() / glyphs.length;
		setHeight(region.getRegionHeight());
		setNum(num);
	}

	public void setNum(int num) {
		setNum(Integer.toString(num));
	}

	public void setNum(String num) {
		this.num = num;
		// Width is n glyphs less one gap: "123" with 10 px glyphs and spacing 2 is 3*12 - 2 = 34.
		// An empty string gives -spacing.
		setWidth(num.length() * (glyphWidth + spacing) - spacing);
	}

	public int getNum() {
		// Throws NumberFormatException when the text holds extra characters such as "1/2".
		return Integer.parseInt(num);
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	public float getNumImageWidth() {
		return getWidth();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float x = GTools.getX(getX(), getWidth(), anchor);
		float y = GTools.getY(getY(), getHeight(), anchor);
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// A character missing from chars has index -1 and throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < num.length(); i++) {
			float offset = i * (glyphWidth + spacing);
			// The origin is moved back by each glyph's offset, so the whole row scales and rotates
			// about one point.
			batch.draw(glyphs[chars.indexOf(num.charAt(i))], x + offset, y, getOriginX() - offset, getOriginY(),
					glyphWidth, getHeight(), getScaleX(), getScaleY(), getRotation());
		}
	}
}
