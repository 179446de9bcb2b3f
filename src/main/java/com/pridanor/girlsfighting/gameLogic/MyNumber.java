/*
 * Draws a non-negative integer from one image that holds equally wide digit glyphs side by side.
 * Each constructor cuts that image into `total` regions, one per glyph, flipped vertically and
 * indexed by digit value. draw splits num into decimal digits and places each glyph by anchor.
 * getNumImageWidth gives the width of the current number, counting one spacing per digit.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyNumber extends MyImage {
	/*
	 * 数字图片
	 */
	private int num;
	private int sizeX;// 数字贴图坐标
	private int sizeY;// 数字贴图坐标
	private int sizeW;// 单个数字图片的宽
	private int sizeH;// 单个数字图片的高
	private float spacing;// 数字间距
	TextureRegion[] numbers;// 拆分数字图

	public MyNumber(String imageName, float x, float y, int anchor, 
			float spacing, int num, int total) {
		super(imageName, x, y, anchor);
		// This local shadows the field and is copied into it after the loop.
		TextureRegion[] numbers = new TextureRegion[total];
		Texture number = getTextureRegion().getTexture();
		
		// Integer division, e.g. a 205-pixel strip with total 10 gives 20-pixel glyphs, and the
		// last 5 pixels are never used.
		sizeW = number.getWidth() / numbers.length; // 每个数字的宽
		sizeH = number.getHeight();
		for (int i = 0; i < numbers.length; i++) {
			numbers[i] = new TextureRegion(number, sizeW * i, 0, sizeW, sizeH);
			numbers[i].flip(false, true);
		}
		this.numbers = numbers;
		setNum(num);
		this.spacing = spacing;
	}
	public MyNumber(TextureRegion region, float x, float y, int anchor, 
			float spacing, int num, int total) {
		super(region, x, y, anchor);
		init(region, spacing, num, total);
	}
	public MyNumber(TextureRegion region, float x, float y, int anchor, 
			float spacing, int num, int total, boolean canDrawOutside) {
		super(region, x, y, anchor ,canDrawOutside);
		init(region, spacing, num, total);
	}
	/**
	 * 初始化
	 * @param region
	 * @param spacing
	 * @param num
	 * @param total
	 */
	private void init(TextureRegion region,float spacing, int num, int total){
		Texture number = region.getTexture();
		numbers = new TextureRegion[total];
		sizeX = region.getRegionX();
		// Every glyph is cut from this one row, so all digits share the same source y.
		sizeY = region.getRegionY()-region.getRegionHeight();
		sizeW = region.getRegionWidth() / numbers.length; // 每个数字的宽
		sizeH = region.getRegionHeight();
		for (int i = 0; i < numbers.length; i++) {
			// Glyph i starts sizeW*i pixels right of the region's left edge, e.g. sizeX 50, sizeW
			// 20: glyph 3 starts at x 110.
			numbers[i] = new TextureRegion(number, sizeX+sizeW * i, sizeY, sizeW, sizeH);
			numbers[i].flip(false, true);
		}
		setNum(num);
		this.spacing = spacing;
	}
	public void setNum(int num) {
		// Negative values are clamped to 0, so draw always has at least one digit and every index
		// into numbers is non-negative.
		this.num = Math.max(0, num);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		/*
		 * 获取该数字的位数
		 */
		int digitCounter = 0;// 位数
		int n = num;
		// The do-while counts 0 as one digit. Without it, 0 would give an empty array and nothing
		// would be drawn.
		do {
			n /= 10;
			digitCounter++;
		} while (n > 0);
		/*
		 * 对该数字进行分离
		 */
		int[] digits = new int[digitCounter];
		n = 0;
		int temp = num;
		do {
			// Digits are stored least significant first, e.g. 407 gives {7, 0, 4}.
			digits[n++] = temp % 10;
			temp /= 10;
		} while (temp > 0);
		Color color = getColor();
		// Tints with the actor colour, with alpha multiplied by the parent alpha.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		switch (getAnchor()) {
		case 0:
			// Draws from the most significant digit (i = length) down. For 3 digits the first
			// glyph lands at getX() and the last at getX()+2*sizeW+2*spacing, so the number grows
			// rightward from x.
			for (int i = digits.length; i > 0; i--) {
				batch.draw(numbers[digits[i - 1]],
						getX() + (digits.length - 1) * sizeW - sizeW * (i-1) + spacing * (digits.length-i),
						getY());
			}
			break;
		// Same x layout as anchor 0, but shifted down by one glyph height.
		case 1:
			for (int i = digits.length; i > 0; i--) {
				batch.draw(numbers[digits[i - 1]],
						getX() + (digits.length - 1) * sizeW - sizeW * (i-1) + spacing * (digits.length-i),
						getY()-sizeH);
			}
			break;
		case 2:
			// The least significant glyph starts at getX() and the higher digits extend left, e.g.
			// 3 digits put the first at getX()-2*sizeW.
			for (int i = digits.length; i > 0; i--) {
				batch.draw(numbers[digits[i - 1]],
						getX() - sizeW * (i-1) + spacing * (digits.length-i),
						getY());
			}
			break;
		case 3:
			// Same x layout as anchor 2, but shifted down by one glyph height.
			for (int i = digits.length; i > 0; i--) {
				batch.draw(numbers[digits[i - 1]],
						getX() - sizeW * (i-1) + spacing * (digits.length-i),
						getY()-sizeH);
			}
			break;
		case 4:
			for (int i = digits.length; i > 0; i--) {
				// Centres on (x, y). offx uses int division, e.g. 3 digits of width 20: offx 20,
				// so glyphs span getX()-30 to getX()+30 before spacing.
				float offx = (digits.length-1)*sizeW/2;
				float offy = sizeH/2;
				batch.draw(numbers[digits[i - 1]],
						getX()+offx -sizeW/2- sizeW * (i-1) + spacing * (digits.length-i),
						getY()-offy);
			}
		default:
			break;
		}
	}
	/**
	 * 获得数字
	 * @return
	 */
	public int getNum() {
		return num;
	}
	/**
	 * 获得数字图片宽度
	 * @return
	 */
	public float getNumImageWidth() {
		int digitCounter = 0;
		int n = getNum();
		do {
			n /= 10;
			digitCounter++;
		} while (n > 0);
		// Counts spacing once per digit, e.g. 3 digits, sizeW 20, spacing 2: 66.
		return sizeW * digitCounter + spacing * digitCounter;
	}
}
