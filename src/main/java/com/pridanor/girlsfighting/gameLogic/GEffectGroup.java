/*
 * A group drawn without rotation or scale, avoiding batch flushes.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 特效组:粒子和图片的父组,默认不做变换
 */
public class GEffectGroup extends Group {
	public GEffectGroup() {
		setTransform(false);
	}
}
