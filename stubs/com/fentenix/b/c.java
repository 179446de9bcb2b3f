package com.fentenix.b;

import org.json.JSONObject;

/**
 * Stand-in for the payment SDK's request callback (com.fentenix).
 */
public interface c {
	void onPreExecute();

	/** The server's answer. */
	void onPostExeute(JSONObject result);

	/** The request failed; the object holds RetCode and ErrMsg. */
	void onError(JSONObject result);

	void dismissPD();
}
