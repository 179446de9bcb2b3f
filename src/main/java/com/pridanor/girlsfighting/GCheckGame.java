/*
 * Reports the game version as given by the platform's pay interface, GMain.payInter.
 */
package com.pridanor.girlsfighting;

/**
 * 游戏版本检查
 */
public class GCheckGame {
	public static void checkRom() {
	}

	public static String getVersion() {
		// A null payInter throws here, unlike GMessage.send.
		return GMain.payInter.getVersion();
	}
}
