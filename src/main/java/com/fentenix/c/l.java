package com.fentenix.c;

/**
 * Listener of the payment-result poller g.
 */
public interface l {
	/** The order is paid. */
	void a();

	/** The order failed for good, with the message to show. */
	void a(String msg);

	/** The server reported a failure with a code and a message; polling is not stopped. */
	void a(String code, String msg);

	/** The user closed the dialog and stopped waiting. */
	void b();
}
