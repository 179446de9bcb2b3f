package com.fentenix;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for the payment SDK's entry point (com.fentenix): gives the application context.
 */
public final class a_2 {
	private static final a_2 instance = new a_2();

	public static a_2 a() {
		return instance;
	}

	public Context b() {
		return ActivityThread.currentApplication();
	}
}
