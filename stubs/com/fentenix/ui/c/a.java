package com.fentenix.ui.c;

import android.content.Context;

/**
 * Stand-in for the payment SDK's resource helper (com.fentenix).
 */
public final class a {
	/** The string resource of that name, or the name when the app has no such resource. */
	public static String h(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? name : context.getString(id);
	}
}
