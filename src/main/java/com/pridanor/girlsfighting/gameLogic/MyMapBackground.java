/*
 * Builds a parallax background. init makes one strip per layer of the chosen MyData.bgData entry
 * and tiles it with copies of that layer's image. Each strip gets a never-ending action that moves
 * it left by speed times MyRank.curScorllSpeed every frame, wrapped by the image width so the
 * tiles seem endless.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 关卡背景：MyData.bgData 里一个背景的各层，从后到前，每层把图横向铺满屏幕，
 * 按它的速度（相对地图卷动速度）向左循环卷动。清掉一层的动作它就停下。
 */
public class MyMapBackground extends Group {
	private int id;

	/** 把所有背景层的图排进载入队列 */
	public void loadData() {
		for (MyData.BgLayer[] layers : MyData.bgData.values()) {
			for (MyData.BgLayer layer : layers) {
				GAssetsManager.loadTexture(layer.getImage());
			}
		}
	}

	public void init(int bgId) {
		id = bgId;
		for (final MyData.BgLayer layer : MyData.bgData.get(bgId)) {
			TextureRegion region = GAssetsManager.getTextureRegion(layer.getImage());
			final float w = region.getRegionWidth();
			Group strip = new Group();
			// Covers the screen plus one image width. With width 300 and a screen width of 800,
			// tiles go at 0, 300, 600 and 900, which still fills the screen when the strip is
			// shifted 300 left.
			for (float x = 0; x < GMain.GAME_WIDTH + w; x += w) {
				strip.addActor(new MyImage(region, x, 0, 0));
			}
			strip.setY(layer.getY());
			strip.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					// Java's % keeps the sign, so while moving left x stays in (-w, 0].
					actor.setX((actor.getX() - layer.getSpeed() * MyRank.curScorllSpeed) % w);
					// Returning false keeps the action running.
					return false;
				}
			}));
			addActor(strip);
		}
	}

	public int getId() {
		return id;
	}

	/** 去掉当前各层，之后可以再 init；自身的动作（淡入淡出）保留 */
	public void free() {
		clearChildren();
	}

	/**
	 * Unlike free, this also clears actions and detaches the group, then unloads the textures of
	 * every background, not just the current one.
	 */
	public void freeMapbg() {
		clear();
		remove();
		for (MyData.BgLayer[] layers : MyData.bgData.values()) {
			for (MyData.BgLayer layer : layers) {
				GAssetsManager.unloadTexture(layer.getImage());
			}
		}
	}
}
