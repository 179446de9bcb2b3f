package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Where each kind of file lies under assets/ (all names are given without folder):
 * textureAtlas/NAME.pack with its page images beside it, texture/NAME, font/NAME.fnt with its page image,
 * sound/NAME.ogg (effects and music), particle/NAME.px, data/NAME, animation/NAME; config.ini and
 * songgeChannel.txt at the root.
 */
public abstract class GRes {
	public static String getTextureAtlasPath(String name) {
		// The name keeps its extension: "ui.pack" becomes "textureAtlas/ui.pack".
		return "textureAtlas/" + name;
	}

	public static String getTexturePath(String name) {
		return "texture/" + name;
	}

	public static String getFontPath(String name) {
		return "font/" + name;
	}

	public static String getSoundPath(String name) {
		return "sound/" + name;
	}

	public static String getParticlePath(String name) {
		return "particle/" + name;
	}

	public static String getDataPath(String name) {
		return "data/" + name;
	}

	public static String getAnimationPath(String name) {
		return "animation/" + name;
	}

	/**
	 * Internal files are read-only, and every path built here is relative to the assets root.
	 */
	public static FileHandle openFileHandle(String path) {
		return Gdx.files.internal(path);
	}

	/** A new font, flipped for the y-down camera; the caller owns it. */
	public static BitmapFont loadFont(String name) {
		// The .fnt file names its page image, which BitmapFont then loads from the same font/
		// folder.
		return new BitmapFont(openFileHandle(getFontPath(name)), true);
	}
}
