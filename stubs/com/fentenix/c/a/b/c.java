package com.fentenix.c.a.b;

import org.json.JSONObject;

/**
 * Stand-in for the payment SDK's payment-result answer (com.fentenix), read from the billing
 * server's JSON: {"code": int, "desc": text, "msg": text}.
 */
public class c {
	/** Result head: code i (0 paid, 106 still pending) and its description j. */
	public static class b {
		public int i;
		public String j;
	}

	private final b c = new b();
	private String a;

	/** Reads an answer of the given class from the JSON. */
	public static Object a(Class<? extends c> cls, JSONObject json) {
		c result;
		try {
			result = cls.newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		result.c.i = json.optInt("code");
		result.c.j = json.optString("desc");
		result.a = json.optString("msg");
		return result;
	}

	public b c() {
		return c;
	}

	/** The message that came with the result. */
	public String a() {
		return a;
	}
}
