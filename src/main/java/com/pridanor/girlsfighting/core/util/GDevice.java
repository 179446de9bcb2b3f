package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

/**
 * The device's keys: the back key (on the desktop Escape too), the menu key and the custom keys given reach
 * the listener the current screen set; each call replaces the previous listener.
 */
public class GDevice {
	private static int[] customKeys = {};
	private static GDeviceKeyListener listener;

	public static void setDeviceKeyListener(int[] customKeys, GDeviceKeyListener listener) {
		GDevice.customKeys = customKeys;
		GDevice.listener = listener;
		// listener must not be null.
		Gdx.input.setCatchKey(Keys.BACK, listener.catchBack);
		Gdx.input.setCatchKey(Keys.MENU, listener.catchMenu);
	}

	static boolean keyDown(int keycode) {
		// Before any listener is set, every key passes to the system.
		if (listener == null) {
			return false;
		}
		// && binds tighter than ||, so Escape counts only on the desktop; Back counts everywhere.
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE && Gdx.app.getType() == ApplicationType.Desktop) {
			listener.runBackKey();
			return true;
		}
		if (keycode == Keys.MENU) {
			listener.runMenuKey();
			return true;
		}
		// Checked after Back and Menu, so a custom key equal to either never reaches runCustomKey.
		for (int key : customKeys) {
			if (key == keycode) {
				listener.runCustomKey(keycode);
				return true;
			}
		}
		return false;
	}

	/** catchBack and catchMenu keep the system from acting on those keys itself. */
	public abstract static class GDeviceKeyListener {
		private final boolean catchBack, catchMenu;

		public GDeviceKeyListener(boolean catchBack, boolean catchMenu) {
			this.catchBack = catchBack;
			this.catchMenu = catchMenu;
		}

		public abstract void runBackKey();

		public abstract void runMenuKey();

		public abstract void runCustomKey(int keycode);
	}
}
