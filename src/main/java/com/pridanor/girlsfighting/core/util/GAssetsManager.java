package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader.TextureAtlasParameter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The game's assets on one AssetManager. load... only queues (update() advances the queue each frame),
 * get... waits for the asset, queuing it first if nobody did. Names are bare file names; the folder comes
 * from GRes. Atlases, fonts and texture regions come flipped for the y-down camera.
 */
public class GAssetsManager {
	private static AssetManager manager;

	private static AssetManager manager() {
		// Made on first use; every method reaches it only through manager().
		if (manager == null) {
			manager = new AssetManager();
		}
		return manager;
	}

	/** Queues the asset unless it is loaded or queued already, so one unload releases it. */
	private static <T> void load(String path, Class<T> type, AssetLoaderParameters<T> parameter) {
		if (!manager().contains(path)) {
			manager().load(path, type, parameter);
		}
	}

	private static <T> T get(String path, Class<T> type, AssetLoaderParameters<T> parameter) {
		load(path, type, parameter);
		// Blocks the calling thread until this asset and what it depends on are loaded.
		return manager().finishLoadingAsset(path);
	}

	private static void unload(String path) {
		// AssetManager.unload throws for a path it does not know, hence the check.
		if (manager().contains(path)) {
			manager().unload(path);
		}
	}

	private static BitmapFontParameter fontParameter() {
		BitmapFontParameter parameter = new BitmapFontParameter();
		// Glyphs flipped for the y-down camera.
		parameter.flip = true;
		return parameter;
	}

	private static ParticleEffectParameter particleParameter(String atlas) {
		ParticleEffectParameter parameter = new ParticleEffectParameter();
		parameter.atlasFile = GRes.getTextureAtlasPath(atlas);
		return parameter;
	}

	public static boolean isLoaded(String path) {
		return manager().isLoaded(path);
	}

	public static void update() {
		manager().update();
	}

	public static boolean isFinished() {
		return manager().isFinished();
	}

	public static void loadTextureAtlas(String name) {
		// true flips the regions for the y-down camera.
		load(GRes.getTextureAtlasPath(name), TextureAtlas.class, new TextureAtlasParameter(true));
	}

	public static TextureAtlas getTextureAtlas(String name) {
		// The same parameter as loadTextureAtlas, because the first queuing of a path decides how
		// it loads.
		return get(GRes.getTextureAtlasPath(name), TextureAtlas.class, new TextureAtlasParameter(true));
	}

	public static void unloadTextureAtlas(String name) {
		unload(GRes.getTextureAtlasPath(name));
	}

	public static void loadTexture(String name) {
		load(GRes.getTexturePath(name), Texture.class, null);
	}

	/** A new region over the whole texture, flipped for the y-down camera. */
	public static TextureRegion getTextureRegion(String name) {
		// A new region on each call; the texture itself is shared and freed by unloadTexture.
		TextureRegion region = new TextureRegion(get(GRes.getTexturePath(name), Texture.class, null));
		region.flip(false, true);
		return region;
	}

	public static void unloadTexture(String name) {
		unload(GRes.getTexturePath(name));
	}

	public static void loadBitmapFont(String name) {
		load(GRes.getFontPath(name), BitmapFont.class, fontParameter());
	}

	public static BitmapFont getBitmapFont(String name) {
		return get(GRes.getFontPath(name), BitmapFont.class, fontParameter());
	}

	public static void unloadFont(String name) {
		unload(GRes.getFontPath(name));
	}

	public static void loadSound(String name) {
		load(GRes.getSoundPath(name), Sound.class, null);
	}

	public static Sound getSound(String name) {
		return get(GRes.getSoundPath(name), Sound.class, null);
	}

	public static void unloadSound(String name) {
		unload(GRes.getSoundPath(name));
	}

	/**
	 * Queues the effect with its images taken from the atlas; the atlas is queued first, so it is loaded
	 * flipped like every atlas.
	 */
	public static void loadParticleEffectAsTextureAtlas(String name, String atlas) {
		loadTextureAtlas(atlas);
		load(GRes.getParticlePath(name), ParticleEffect.class, particleParameter(atlas));
	}

	public static ParticleEffect getParticleEffect(String name) {
		// The null parameter means no atlas: call loadParticleEffectAsTextureAtlas first, or the
		// effect loads without its atlas.
		return get(GRes.getParticlePath(name), ParticleEffect.class, null);
	}
}
