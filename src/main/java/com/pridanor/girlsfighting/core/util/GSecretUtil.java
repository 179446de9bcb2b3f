package com.pridanor.girlsfighting.core.util;

import com.pridanor.girlsfighting.gameLogic.MyData;

/**
 * Gift codes: checkNum gives the group of a code, and each group can be redeemed once. The redeemed groups
 * are kept in the save (MyData.gameData), which the caller writes.
 */
public class GSecretUtil {
	/**
	 * The group of the code, negative when the code is not valid. The codes are issued by the publisher and
	 * their table is not part of the game; none is made here, so every code is refused.
	 */
	public static int checkNum(String code) {
		return -1;
	}

	public static boolean isGiftGet(int group) {
		// Reads the save directly, so MyData.loadGameData must have run first or gameData is null.
		return MyData.gameData.getGiftGet().contains(group);
	}

	public static void setGiftGet(int group) {
		// The check keeps each group in the list once, however often its code is entered.
		if (!isGiftGet(group)) {
			MyData.gameData.getGiftGet().add(group);
		}
	}
}
