/*
 * Image button that, while the first pointer is down, shows its down region and dims to 0.8 grey,
 * then shows the up region and full colour again on release. The scene2d listener added in the
 * constructor does this work and forwards each touch to the one MyInputListener set through
 * addListener. setCanNotChangeColor leaves a caller's tint untouched.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * 图片按钮:按下时显示down图并变暗,抬起时恢复。
 * 与MyActor一样,用户监听的touchDown返回false时也会收到touchUp。
 */
public class MyImgButton extends MyImage {
	private TextureRegion up;
	private TextureRegion down;
	private boolean canNotChangeColor;// 保留调用者设置的颜色
	private MyInputListener userListener;

	public MyImgButton(TextureRegion up, TextureRegion down, float x, float y, String name, int anchor) {
		this(up, down, x, y, name, anchor, false);
	}

	public MyImgButton(TextureRegion up, TextureRegion down, float x, float y, String name, int anchor,
			boolean canDrawOutside) {
		super(up, x, y, anchor, canDrawOutside);
		this.up = up;
		this.down = down;
		setName(name);
		addListener(listener);
	}

	/**
	 * Field initialisers run right after the superclass constructor, so this is already set when
	 * the constructor registers it.
	 */
	InputListener listener = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is handled.
			if (event.getPointer() != 0) {
				return false;
			}
			// Calls the superclass method directly, because the override below would overwrite
			// both up and down with the down region.
			MyImgButton.super.setTextureRegion(down);
			if (!canNotChangeColor) {
				// Only RGB changes; the current alpha is kept, so a fading button stays faded.
				setColor(0.8f, 0.8f, 0.8f, getColor().a);
			}
			if (userListener != null) {
				userListener.touchDown(event, x, y, pointer, button);
			}
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			if (event.getPointer() != 0) {
				return;
			}
			MyImgButton.super.setTextureRegion(up);
			if (userListener != null) {
				userListener.touchUp(event, x, y, pointer, button);
			}
			// Checked after the user's touchUp, so a button marked there keeps its pressed colour.
			if (!canNotChangeColor) {
				setColor(1, 1, 1, getColor().a);
			}
		}
	};

	/**
	 * Overloads Actor.addListener for MyInputListener arguments. It does not register anything
	 * with the actor; it replaces the single forwarded listener, so a second call drops the first.
	 * It always returns true.
	 */
	public boolean addListener(MyInputListener listener) {
		userListener = listener;
		return true;
	}

	@Override
	public void setTextureRegion(TextureRegion region) {
		super.setTextureRegion(region);
		up = region;
		down = region;
	}

	public void setCanNotChangeColor(boolean canNotChangeColor) {
		this.canNotChangeColor = canNotChangeColor;
	}

	/**
	 * 突出显示:在1和scale之间反复缩放
	 */
	public void standOut(float scale) {
		// A centred origin makes the scaling grow and shrink around the middle; one cycle lasts
		// 0.8 seconds.
		setOrigin(getWidth() / 2, getHeight() / 2);
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, 0.4f),
				Actions.scaleTo(1, 1, 0.4f))));
	}
}
