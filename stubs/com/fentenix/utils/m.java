package com.fentenix.utils;

import android.util.Log;

/**
 * Stand-in for the payment SDK's log helper (com.fentenix).
 */
public final class m {
	private static final String TAG = "fentenix";

	/** Debug log. */
	public static void a(String msg) {
		Log.d(TAG, msg);
	}

	/** Error log. */
	public static void b(String msg) {
		Log.e(TAG, msg);
	}
}
