package com.fentenix.c;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Stand-in for the payment SDK's current order and its progress dialog (com.fentenix).
 */
public final class b {
	/** Id of the order being paid, which the result query asks about. */
	public static String b;
	private static ProgressDialog c;

	/** Hides the progress dialog. */
	public static void a() {
		if (c != null) {
			c.dismiss();
			c = null;
		}
	}

	/** Shows the progress dialog over the activity. */
	public static void a(Activity activity) {
		a();
		c = ProgressDialog.show(activity, null, "请稍候…");
	}
}
