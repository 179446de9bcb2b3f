/*
 * A scene2d actor that draws one texture region placed by an anchor. GTools turns the stored
 * position and size into the drawn corner. draw skips the image when it lies wholly outside the
 * game area, unless canDrawOutside is set, and hit tests touches against the same anchored box.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GTools;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * 图片:位置是锚点,绘制时按锚点偏移(与MyPoolImage相同)
 */
public class MyImage extends Actor {
	private TextureRegion region;
	private float[] clipArea;// 数组内的四个参数依次为:偏移,长和宽
	private int anchor;// 锚点
	private boolean canDrawOutside;// 整个图片在屏幕外时也绘制(滚动或裁剪的组内)

	public MyImage(TextureRegion region, float x, float y, int anchor) {
		this(region, x, y, anchor, false);
	}

	public MyImage(TextureRegion region, float x, float y, int anchor, boolean canDrawOutside) {
		this.region = region;
		this.anchor = anchor;
		this.canDrawOutside = canDrawOutside;
		setName("");// listeners compare the names of the pictures tapped
		setPosition(x, y);
		// The size is read from the region only here; hit and draw both use it.
		setWidth(region.getRegionWidth());
		setHeight(region.getRegionHeight());
	}

	public MyImage(String imageName, float x, float y, int anchor) {
		this(GAssetsManager.getTextureRegion(imageName), x, y, anchor);
	}

	public TextureRegion getTextureRegion() {
		return region;
	}

	/**
	 * 只换图片,不改宽高
	 */
	public void setTextureRegion(TextureRegion region) {
		this.region = region;
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	public int getAnchor() {
		return anchor;
	}

	public void setClipArea(float x, float y, float w, float h) {
		// The four values are truncated to int when drawn; for example, 10.7 becomes 10.
		clipArea = new float[] { x, y, w, h };
	}

	public void setCanDrawOutside(boolean canDrawOutside) {
		this.canDrawOutside = canDrawOutside;
	}

	/**
	 * 点击区域是绘制的区域,按锚点偏移。绘制绕锚点缩放,而 x、y 按原点缩放后传入,所以偏移要除以缩放
	 */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled || !isVisible()) {
			return null;
		}
		// Example: with scale 2, an anchor offset of -50 from GTools becomes -25 in the unscaled
		// coordinates that x is compared with.
		float left = GTools.getX(0, getWidth(), anchor) / getScaleX();
		float top = GTools.getY(0, getHeight(), anchor) / getScaleY();
		return x >= left && x < left + getWidth() && y >= top && y < top + getHeight() ? this : null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float w = getWidth();
		float h = getHeight();
		float x = GTools.getX(getX(), w, anchor);
		float y = GTools.getY(getY(), h, anchor);
		// Compares against 0 to GAME_WIDTH and 0 to GAME_HEIGHT in the actor's own coordinates.
		// Example: w 100 at x -120 ends at -20 and is skipped.
		if (!canDrawOutside && (x + w < 0 || x > GMain.GAME_WIDTH || y + h < 0 || y > GMain.GAME_HEIGHT)) {
			return;
		}
		Color color = getColor();
		// The parent's alpha multiplies this actor's own alpha.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (clipArea != null) {
			// This form draws the source rectangle at its pixel size, so scale, rotation and the
			// actor's size are not applied.
			batch.draw(region.getTexture(), x, y,
					(int) clipArea[0], (int) clipArea[1], (int) clipArea[2], (int) clipArea[3]);
		} else {
			batch.draw(region, x, y, getOriginX(), getOriginY(), w, h, getScaleX(), getScaleY(), getRotation());
		}
	}
}
