package com.fentenix.ui.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the payment SDK's dialog (com.fentenix): a plain Android alert dialog.
 */
public final class CommonDialog {
	public static class Builder extends AlertDialog.Builder {
		public Builder(Context context) {
			super(context);
		}
	}
}
