package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

/**
 * Save slots: each slot holds one object written as JSON in the application's preferences, so it outlives
 * the program. Writing is synchronous and may be called from any thread.
 */
public class GRecord {
	private static Preferences preferences() {
		return Gdx.app.getPreferences("GRecord");
	}

	public static synchronized void writeRecord(int slot, Object data) {
		Preferences preferences = preferences();
		// Each slot has its own key, "record0", "record1" and so on, so writing a slot replaces
		// only that slot's JSON.
		preferences.putString("record" + slot, new Json().toJson(data));
		// Preferences keep changes in memory until flushed; without this the slot would not
		// outlive the program.
		preferences.flush();
	}

	/** The object saved in the slot, or null if the slot was never written. */
	public static synchronized <T> T readRecord(int slot, Class<T> type) {
		String json = preferences().getString("record" + slot, null);
		return json == null ? null : new Json().fromJson(type, json);
	}
}
