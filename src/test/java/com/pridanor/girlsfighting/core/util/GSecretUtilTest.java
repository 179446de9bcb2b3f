/*
 * Checks that a gift group marked through GSecretUtil lives in MyData.gameData: it survives
 * writing record 0 and a new start, and is gone from a fresh MyGameData.
 */
package com.pridanor.girlsfighting.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.pridanor.girlsfighting.TestGL;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;

public class GSecretUtilTest {
	@Test
	public void redeemedGroupOutlivesARestart() {
		TestGL.install();
		MyData.loadGameData();
		GSecretUtil.setGiftGet(5);
		GRecord.writeRecord(0, MyData.gameData);
		TestGL.newStart();
		MyData.loadGameData();
		assertTrue(GSecretUtil.isGiftGet(5));
		// Swaps in new data without touching the stored record.
		MyData.gameData = new MyGameData();
		assertFalse(GSecretUtil.isGiftGet(5));
	}
}
