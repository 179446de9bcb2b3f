package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics): keeps each event in memory and
 * logs it; nothing is sent.
 */
public class MobclickAgent {
	/** Every event reported so far, oldest first. */
	public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	public static void onEvent(Context context, String eventId) {
		record("onEvent " + eventId);
	}

	protected static void record(String event) {
		events.add(event);
		System.out.println("umeng: " + event);
	}
}
