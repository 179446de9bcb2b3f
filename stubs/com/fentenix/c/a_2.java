package com.fentenix.c;

import com.fentenix.b.c;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the payment SDK's request runner and its billing server (com.fentenix), kept in
 * memory. An order is unpaid and still pending (code 106) until a test sets its result.
 */
public final class a_2 {
	private static final a_2 instance = new a_2();
	private final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();

	public static a_2 a() {
		return instance;
	}

	/** Runs the payment-result query and hands the billing server's answer to the callback. */
	public void a(com.fentenix.c.a.a.c task, c callback) {
		try {
			if (task.a() == null) {
				callback.onError(new JSONObject().put("RetCode", 1).put("ErrMsg", "no order to query"));
				return;
			}
			JSONObject answer = orders.get(task.a());
			callback.onPostExeute(answer != null ? answer : result(106, "", ""));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** For tests: sets the billing server's answer for the order (code 0 is paid). */
	public void setResult(String order, int code, String desc, String msg) throws JSONException {
		orders.put(order, result(code, desc, msg));
	}

	private static JSONObject result(int code, String desc, String msg) throws JSONException {
		return new JSONObject().put("code", code).put("desc", desc).put("msg", msg);
	}
}
