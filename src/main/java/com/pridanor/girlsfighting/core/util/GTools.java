package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class GTools {
	/** A random number from min to max, both included. */
	public static int getRandom(int min, int max) {
		// Equal bounds give min. When max is below min the bound is not positive and an exception
		// is thrown.
		return MathUtils.random(min, max);
	}

	/** A random number from 0 to max, both included. */
	public static int getRandom(int max) {
		// A negative max throws.
		return MathUtils.random(max);
	}

	/** Whether the two rectangles overlap. */
	public static boolean hit(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// The comparisons are strict, so rectangles that only touch do not hit: (0,0,10,10) and
		// (10,0,5,5) give false.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/** Splits src on key, trims each piece, drops a '\r' before the key and leaves out empty pieces. */
	public static String[] splitString(String src, String key) {
		Array<String> pieces = new Array<String>(String.class);
		// Pattern.quote makes the key literal; an unquoted "|" would split between every
		// character.
		for (String piece : src.split(java.util.regex.Pattern.quote(key), -1)) {
			piece = piece.trim();
			// An empty piece loses its place: "a||b" gives two pieces, not three.
			if (!piece.isEmpty()) {
				pieces.add(piece);
			}
		}
		return pieces.toArray();
	}

	/** The left x of a box of width w whose anchor point (0 top-left ... 3 bottom-right, 4 centre) is x. */
	public static float getX(float x, float w, int anchor) {
		// With anchor 4, x 100 and w 40, the result is 80. Anchors 0 and 1, and any value above 4,
		// keep x.
		return anchor == 2 || anchor == 3 ? x - w : anchor == 4 ? x - w / 2 : x;
	}

	/** The top y of a box of height h whose anchor point is y. */
	public static float getY(float y, float h, int anchor) {
		return anchor == 1 || anchor == 3 ? y - h : anchor == 4 ? y - h / 2 : y;
	}

	/** The direction from (x1, y1) to (x2, y2) in degrees. */
	public static float getLineAngle(float x1, float y1, float x2, float y2) {
		// The result lies from -180 to 180. On the stage's y-down axis, positive angles turn
		// clockwise on screen.
		return MathUtils.atan2(y2 - y1, x2 - x1) * MathUtils.radiansToDegrees;
	}
}
