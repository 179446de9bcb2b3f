/*
 * Draws a texture region as a scene actor with an anchor, a check rectangle, an optional clip and
 * optional additive blending, reused through one static pool. Each getInstance takes an image from
 * the pool, sets its region, then init sizes it from that region and resets its per-use fields.
 * free removes it from its parent and returns it to the pool once, and the pool's reset clears
 * state and frees any attached particle sprite. An image with flag 14 attaches a repeating action
 * to its particle so the particle follows the image's centre.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GShapeTools;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool;

public class MyPoolImage extends Actor implements Pool.Poolable{

	/*
	 * 对象池图片
	 */
	static final int POOLMIN = 100;
	
	/**
	 * Starts with capacity 100 and keeps at most 400 idle images.
	 */
	static Pool<MyPoolImage> pool = new Pool<MyPoolImage>(POOLMIN, 400) {
		@Override
		protected MyPoolImage newObject() {
			return new MyPoolImage();
		}
	};
	static {
		// Fills the pool to its 400-image limit when the class loads, so early obtains do not
		// allocate.
		for (int i = 0; i < 400; i++) {
			pool.free(new MyPoolImage());
		}
	}
	
	public static void freePool(){
		// Adds 400 new images. The pool keeps at most 400 idle ones, so any beyond that limit are
		// not kept.
		for (int i = 0; i < 400; i++) {
			pool.free(new MyPoolImage());
		}
	}
	private float score;

	private TextureRegion region;
	/**
	 * Holds {offsetX, offsetY, width, height}. The offsets also shift where draw places the
	 * region.
	 */
	private float[] checkArea;//偏移,长和宽
	private float[]clipArea; //数组内的四个参数依次为:偏移,长和宽
	private int anchor;//锚点
	private int flag;
	private boolean isSuperposition;

	/*========
	 * 使用Action添加的粒子对象
	 */
	private GParticleSprite spriteParticle;
	/**
	 * Guards free so a second call does nothing until init clears it.
	 */
	boolean isFree = false;
 
	public void setScore(float score) {
		this.score = score;
	}

	public float getScore() {
		return score;
	}

	public static MyPoolImage getInstance(TextureRegion region, float x, float y, int anchor,
			float[] checkArea, int flag) {
		// obtain builds a new image only when the pool is empty.
		MyPoolImage image = pool.obtain();
		image.setTextureRegion(region);
		image.init(x, y, anchor, checkArea, flag);
		return image;
	}

	static MyPoolImage getInstance(TextureAtlas.AtlasRegion region, float x, float y, int anchor,
			float[] checkArea, int flag) {
		MyPoolImage image = pool.obtain();
		image.setTextureRegion(region);
		image.init(x, y, anchor, checkArea, flag);
		return image;
	}
	static MyPoolImage getInstance(TextureAtlas.AtlasRegion region, float x, float y, int anchor,
			float[] checkArea, int flag,GParticleSprite actor) {
		MyPoolImage image = pool.obtain();
		image.setTextureRegion(region);
		image.init(x, y, anchor, checkArea, flag);
		// Set after init. reset frees this particle when the image goes back to the pool.
		image.spriteParticle = actor;
		return image;
	}
	static MyPoolImage getInstance(String imgName, float x, float y, int anchor,
			float[] checkArea, int flag) {
		MyPoolImage image = pool.obtain();
		image.setTextureRegion(GAssetsManager.getTextureRegion(imgName));
		image.init(x, y, anchor, checkArea, flag);
		return image;
	}

 
	private boolean isAddAction = false;
	
	/**
	 * The region must be set before this, because width and height are read from it. A null region
	 * throws here.
	 */
	private void init(float x, float y, int anchor, float[] checkArea,
			int type) {
		setPosition(x, y);
		setAnchor(anchor);
		setWidth(region.getRegionWidth());
		setHeight(region.getRegionHeight());
		// Runs after setWidth and setHeight, so a null area becomes the full rectangle 0, 0,
		// width, height.
		setCheckArea(checkArea);
		setTouchable(Touchable.disabled);
		setFlag(type);
		isSuperposition = false;
		isFree = false;
	}

	public void setIsSuperposition(boolean b) {
		isSuperposition = b;
	}

	public boolean getIsSuperposition() {
		return isSuperposition;
	}

	public TextureRegion getTextureRegion() {
		return region;
	}

	public void setTextureRegion(TextureRegion region) {
		this.region = region;
	}
	public void setTextureRegion(TextureAtlas.AtlasRegion region) {
		this.region = region;
	}

	/**
	 * Stored as srcX, srcY, srcWidth and srcHeight in texture pixels, and cast to int when
	 * drawing.
	 */
	public void setClipArea(float x, float y, float w, float h) {
		clipArea = new float[] { x, y, w, h };
	}

	public void setCheckArea(float[] area) {
		if (area == null) {
			setCheckArea(0, 0, getWidth(), getHeight());
		} else {
			// A supplied array is kept by reference, not copied.
			checkArea = area;
		}
	}

	public void setCheckArea(float offsetX, float offsetY, float width,
			float height) {
		checkArea = new float[] { offsetX, offsetY, width, height };
	}

	public void setFlag(int type) {
		flag = type;
	}

	public int getFlag() {
		return flag;
	}

	public float[] getArea() {
		return checkArea;
	}

	public float getArea(int index) {
		// Index 0 to 3 as laid out in checkArea.
		return checkArea[index];
	}


	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	public int getAnchor() {
		return anchor;
	}

	protected void setOriginType(int anchor) {
		// Anchors 0 to 3 put the origin at a corner and 4 at the centre. Any other value leaves
		// the origin unchanged.
		switch (anchor) {
		case 0:
			setOrigin(0, 0);
			break;
		case 1:
			setOrigin(0, getHeight());
			break;
		case 2:
			setOrigin(getWidth(), 0);
			break;
		case 3:
			setOrigin(getWidth(), getHeight());
			break;
		case 4:
			setOrigin(getWidth() / 2, getHeight() / 2);
			break;
		default:
			break;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float w = getWidth();
		float h = getHeight();
		float ox = getOriginX();
		float oy = getOriginY();
		float scaleX = getScaleX();
		float scaleY = getScaleY();
		float rotation = getRotation();
		
		// GTools turns the anchored position into the corner used for drawing.
		float x = GTools.getX(getX(), w, anchor);
		float y = GTools.getY(getY(), h, anchor);
		
		Color color = getColor();
		
		if (isSuperposition) {
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		}
		
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		// The check area's offsets move the drawn image as well as the hit box.
		x += getArea(0);
		y += getArea(1);
		
		if (clipArea != null) {
			// The clipped draw ignores origin, scale and rotation.
			batch.draw(region.getTexture(),
			x, y,
			// 显示的图片的起始位置和宽高
			(int) clipArea[0], (int) clipArea[1], (int) clipArea[2], (int) clipArea[3]);
		} else {
			batch.draw(region,
			x, y, ox, oy, w, h, scaleX, scaleY, rotation);
		}
		if (GMain.isDebug) {
			// img 矩形检测区域
			GShapeTools.drawRectangle(batch, Color.RED, getX(), getY(), getArea(2), getArea(3), false);
		}
		if (isSuperposition) {
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
		
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		run_huaFeiKaSetPostionAction();
	}
	/**===========
	 *使用了 Action添加了一个跟随花飞卡移动的例子
	 */
	private void run_huaFeiKaSetPostionAction() {
		// The action is added once per use of the image. spriteParticle must be set here, as the
		// particle overload of getInstance does.
		if(getFlag()==14&&!isAddAction){//getFlag() == 14表示花飞卡
			Action setPostionAction = Actions.run(new Runnable(){
				@Override
				public void run() {
					if(spriteParticle!=null&&(MyRank.rankStatus==1||MyRank.rankStatus==6)){
						// Moves the particle only while rankStatus is 1 or 6. The image centre x
						// gets the map's x added, while y uses the centre alone.
						spriteParticle.setPosition(MyPoolImage.this.getX()+MyPoolImage.this.getWidth()/2+MyRank.rankMap.getX(), MyPoolImage.this.getY() + MyPoolImage.this.getHeight()/2);
					}
				}
			});
			// A repeat count of -1 makes the action run every frame with no end.
			spriteParticle.addAction(Actions.repeat(-1, setPostionAction));
			isAddAction = true;
		}
	}
	public void free() {
		if (!isFree) {
			super.remove();
			// The pool resets the image on free, which also frees its particle.
			pool.free(this);
			isFree = true;
		}
	}

	@Override
	public void reset() {
		if (	spriteParticle != null ) {
			// The attached particle is freed with the image, so it does not outlive it.
			spriteParticle.free();
			spriteParticle = null;
		}
	 
		// isAddAction is reset here, so a reused image re-adds the follow action.
		isAddAction = false;
		checkArea = null;
		clipArea = null;
		anchor = 0;
		flag = 0;
		region = null;
		score = 0;
		setSize(0, 0);
		setPosition(0, 0);
		setRotation(0);
		setScale(1, 1);
		setOrigin(0, 0);
		setColor(1, 1, 1, 1);
		setVisible(true);
		// Actor.clear removes actions and listeners left from the previous use.
		clear();
	}

}
