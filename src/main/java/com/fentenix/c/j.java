/*
 * Handles the wait button. It dismisses the dialog, refills the budget to 12 and sends message 2
 * at once to start a new round.
 */
package com.fentenix.c;

import android.content.DialogInterface;

final class j implements DialogInterface.OnClickListener {
	final i a;

	j(i owner) {
		this.a = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 重置请求次数并重新开始查询
		a.a_4.b_3 = 12;
		com.fentenix.c.b.a(a.a_4.a);
		a.a_4.h.sendEmptyMessage(2);
	}
}
