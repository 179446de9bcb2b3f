/*
 * Builds the asset paths for coin textures and coin data under fixed folders. It also loads a coin
 * texture as a region flipped vertically.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.core.util.GRes;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyGRes extends GRes {

	private final static String FILE_PATH_TEXTURE_CION = "texture/coin/";
	private final static String FILE_PATH_DATA_CION="data/coin/";
	
	
	public static String getDataCoinPath(String fileName){
		return FILE_PATH_DATA_CION+fileName;
	}
	
	public static String getTextureCoinPath(String fileName){
		return FILE_PATH_TEXTURE_CION+fileName;
	}
	
	
	public static TextureRegion loadCoinTexture(String textureName){
		// A new Texture is created on every call and is not kept here, so disposing it is left to
		// whoever holds the region.
		Texture base = new Texture(openFileHandle(getTextureCoinPath(textureName)));
		TextureRegion textureRegion = new TextureRegion(base);
		// The flip swaps the region's vertical texture coordinates but leaves the horizontal ones
		// unchanged.
		textureRegion.flip(false, true);
		return textureRegion;
	}
	
}
