package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.core.animation.GAnimationSprite;
import com.badlogic.gdx.utils.Pool;

/**
 * Pooled animated object, the animated twin of MyPoolImage: the map's objects (flag = type, see
 * MyRank's collision code), flying coins and the few animated marks of the menus.
 */
public class MyPoolSprite extends GAnimationSprite implements Pool.Poolable {

	static final int POOLMIN = 100;

	/**
	 * Starts with room for 100 sprites. Beyond 400 free sprites, freed ones are dropped rather
	 * than kept.
	 */
	static Pool<MyPoolSprite> pool = new Pool<MyPoolSprite>(POOLMIN, 400) {
		@Override
		protected MyPoolSprite newObject() {
			return new MyPoolSprite();
		}
	};

	/** Drops the sprites kept for reuse; the next run makes its own. */
	public static void freePool() {
		pool.clear();
	}

	private float[] checkArea;// 偏移,长和宽
	private int flag;
	private int score;
	private boolean isChange;
	private boolean canEat;
	boolean isFree = false;

	public static MyPoolSprite getInstance(String pack, String anim, float x, float y, float[] checkArea, int flag) {
		return getInstance(pack, anim, x, y, checkArea, flag, true);
	}

	/**
	 * checkArea null keeps the area of the action's init script, or the whole frame when it has none.
	 */
	public static MyPoolSprite getInstance(String pack, String anim, float x, float y, float[] checkArea, int flag,
			boolean canEat) {
		MyPoolSprite sprite = pool.obtain();
		sprite.changeAnimation(pack, anim, (byte) 2, true);
		if (checkArea != null) {
			// The caller's array is kept, not copied, so it is shared between sprites.
			sprite.checkArea = checkArea;
		} else if (sprite.checkArea == null) {
			sprite.checkArea = new float[] { 0, 0, sprite.getWidth(), sprite.getHeight() };
		}
		sprite.setPosition(x, y);
		sprite.flag = flag;
		sprite.canEat = canEat;
		// Clearing isFree lets a reused sprite be freed again.
		sprite.isFree = false;
		return sprite;
	}

	public void setArea(float[] area) {
		checkArea = area;
	}

	public float[] getArea() {
		return checkArea;
	}

	public float getArea(int index) {
		return checkArea[index];
	}

	public int getFlag() {
		return flag;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isChange() {
		return isChange;
	}

	public void setChange(boolean isChange) {
		this.isChange = isChange;
	}

	public boolean isCanEat() {
		return canEat;
	}

	public void setCanEat(boolean canEat) {
		this.canEat = canEat;
	}

	/** Back to the pool once, however often it is called. */
	public void free() {
		if (!isFree) {
			remove();
			// Pool.free calls reset(), which also clears the sprite's actions.
			pool.free(this);
			isFree = true;
		}
	}

	@Override
	public void reset() {
		checkArea = null;
		flag = 0;
		score = 0;
		isChange = false;
		canEat = false;
		setPosition(0, 0);
		setRotation(0);
		setScale(1, 1);
		setOrigin(0, 0);
		setColor(1, 1, 1, 1);
		setVisible(true);
		// Removes the actions and listeners the previous use added.
		clear();
	}
}
