/*
 * Handles the close button. It cancels any pending message 2, marks polling as ended and calls the
 * listener's b().
 */
package com.fentenix.c;

import android.content.DialogInterface;

final class k implements DialogInterface.OnClickListener {
	final i a;
	
	k(i owner) {
		this.a = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		a.a_4.h.removeMessages(2);
		a.a_4.d = true;
		a.a_4.g.b();
	}
}
