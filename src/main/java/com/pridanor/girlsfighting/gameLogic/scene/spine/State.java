package com.pridanor.girlsfighting.gameLogic.scene.spine;

/** 骨骼动画里的动画，名字与动画同名 */
public enum State {
	/**
	 * Constant names are looked up as animation names, so renaming one breaks every skeleton that
	 * uses it.
	 */
	animation1, animation2
}
