package com.fentenix.interfaces.bean;

/**
 * Stand-in for the payment SDK's configuration (com.fentenix): holds the interval between
 * payment-result queries.
 */
public class PayConfigHelper {
	private static final PayConfigHelper instance = new PayConfigHelper();

	/** Seconds between two payment-result queries. */
	private int queryCfgInterv = 3;

	public static PayConfigHelper getInstance() {
		return instance;
	}

	public int getQueryCfgInterv() {
		return queryCfgInterv;
	}
}
