package com.fentenix.c;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler of the payment-result poller g: message 2 polls again with the same task and callback.
 */
final class h extends Handler {
	final g a;

	h(g owner) {
		// Bound to the main looper, so the poll runs on the UI thread whichever thread sends
		// message 2.
		super(Looper.getMainLooper());
		this.a = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Any other message code is ignored.
		if (msg.what == 2) {
			a.a(a.e, a.f);
		}
	}
}
