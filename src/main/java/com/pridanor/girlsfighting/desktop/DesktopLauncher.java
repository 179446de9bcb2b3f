package com.pridanor.girlsfighting.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.pridanor.girlsfighting.GMain;

/** The desktop start: the game in an 848x480 window, with the desktop's stand-in for the platform's services. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Girls Fighting");
		config.setWindowedMode(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		GMain.payInter = new DesktopPay();
		new Lwjgl3Application(new GMain(), config);
	}
}
