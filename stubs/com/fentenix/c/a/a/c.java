package com.fentenix.c.a.a;

/**
 * Stand-in for the payment SDK's payment-result query (com.fentenix): names the order to ask about.
 */
public class c {
	private String a;

	/** Sets the order to ask about. */
	public void a(String order) {
		this.a = order;
	}

	/** The order to ask about. */
	public String a() {
		return a;
	}
}
