/*
 * Drives the main menu's PK room on one running game through the GameDriver helpers, with the
 * tests in name order so the ranked test runs first. Setup opens the room once. The ranked test
 * serves registration from a local GameServer and reaches the private zhuceOrLogin by reflection,
 * and the room test pays a gold room's entry and waits for a match.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.sg.client.HttpClient;
import com.sg.server.GameServer;

/** The PK room: ranked mode (no button starts it) and a match in a gold room. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyMainMenuPkTest {
	@BeforeClass
	public static void menu() {
		toMainMenu();
		MyData.gameData.getUnlock()[7] = 1;
		tapWhenShown("pk");
		frames(30);
	}

	@Test
	public void rankedModeRegistersAndShowsTheSeason() throws Exception {
		GameServer server = new GameServer(0);
		// The server's bound port goes into the system property keyed by HttpClient.SERVER, so the
		// client talks to this local server.
		System.setProperty(HttpClient.SERVER, "127.0.0.1:" + server.getPort());
		MySwitch.tmDevice = "860000000000001";// as MainActivity reads them on a phone
		MySwitch.tmSerial = "model";
		try {
			// It is invoked on the live main menu; the finally below stops the server even when
			// the wait times out.
			Method zhuceOrLogin = MyMainMenu.class.getDeclaredMethod("zhuceOrLogin");
			zhuceOrLogin.setAccessible(true);
			zhuceOrLogin.invoke(GMain.mainMenu);
			until(() -> MyMainMenu.isPws && find("go") != null);
		} finally {
			server.stop();
		}
		assertNotEquals(-1, MyData.gameData.getUserId());
		tapWhenShown("back");
		assertFalse(MyMainMenu.isPws);
	}

	@Test
	public void roomTakesItsEntryAndFindsAnOpponent() {
		MyData.gameData.setGold(1000);
		tapWhenShown("pk");
		tapWhenShown("room0");
		tapWhenShown("begin");
		until(() -> screen() == GMain.rank);
		// Starting from exactly 1000 gold makes the entry cost checkable: 1000 − 588 leaves 412.
		assertEquals(1000 - 588, MyData.gameData.getGold());
		assertNotNull(MyMainMenu.opponentName);
	}
}
