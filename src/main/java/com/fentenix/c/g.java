/*
 * Holds the state for polling a payment result: the query task, the delay between polls and the
 * poll budget. Callback i and the dialog listeners j and k read and change this state. a(l) stores
 * the listener and sends the first query, and later polls go through Handler h.
 */
package com.fentenix.c;

import android.app.Activity;
import android.os.Handler;

import com.fentenix.interfaces.bean.PayConfigHelper;
import com.fentenix.utils.m;

/**
 * <pre>
 * 模块描述：网络查询工具类
 *      循环查询支付结果
 * </pre>
 * 
 */
public final class g {
	/**
	 * Polls left in the current round. It is set to 12 here and again by j, and i lowers it before
	 * each delayed retry.
	 */
	volatile int b_3;
	int c;
	Activity a;
	com.fentenix.c.a.a.c e;
	/**
	 * Set to true by i or k when polling ends. After that, a(queryTask, callback) sends nothing.
	 */
	boolean d = false;
	com.fentenix.b.c f;
	l g;

	public g(Activity activity) {
		this.a = activity;
		e = new com.fentenix.c.a.a.c();
		e.a(b.b);
		int millions = 3;
		try {
			millions = PayConfigHelper.getInstance().getQueryCfgInterv();
		} catch (Exception e) {
			m.b("get param's delayMillions,  cause error=" + e.toString());
		}
		// The configured value is in seconds, so the default of 3 gives 3000 ms between polls. If
		// the lookup throws, the default is kept.
		c = millions * 1000;
		b_3 = 12;//请求次数为12次
	}

	final void a(com.fentenix.c.a.a.c queryTask, com.fentenix.b.c callback) {
		if (d) {
			// 查询已结束，不再发起请求
			return;
		}
		com.fentenix.c.a_2.a().a(queryTask, callback);
	}
	
	public final void a(l resultListener) {
		m.a("start query payResult");
		this.g = resultListener;
		f = new i(this);
		a(e, f);
	}	
	
	Handler h = new h(this);
}
