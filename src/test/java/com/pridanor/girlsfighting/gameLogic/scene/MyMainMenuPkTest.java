package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.sg.client.HttpClient;
import com.sg.server.GameServer;

/** The PK room: its records, ranked mode (no button starts it) and a match in a gold room. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyMainMenuPkTest {
	@BeforeClass
	public static void menu() {
		toMainMenu();
		if (find("call") != null) {// toMainMenu's tap on the service card's "yes" now and then misses
			tap("yes");
		}
		MyData.gameData.getUnlock()[7] = 1;
		tapWhenShown("pk");
		frames(30);
	}

	@Test
	public void pkRecordPaysOutAWin() {
		Calendar now = Calendar.getInstance();
		// a win in a diamond room, kept from before the game was restarted
		MyData.gameData.getPkTitle().add(new PkInformation("op", true, 100, 10, 1, 30, true, 200, 20,
				now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), 0, 0, 0));
		MyData.gameData.setPkTitleSize(1);
		int diamonds = MyData.gameData.getDiamond();
		tapWhenShown("pkTitle");
		tapWhenShown("no");
		tapWhenShown("queding");
		assertEquals(diamonds + 30, MyData.gameData.getDiamond());
		assertEquals(0, MyData.gameData.getPkTitle().size());
		tapWhenShown("back");// the list's
	}

	@Test
	public void rankedModeRegistersAndShowsTheSeason() throws Exception {
		GameServer server = new GameServer(0);
		System.setProperty(HttpClient.SERVER, "127.0.0.1:" + server.getPort());
		MySwitch.tmDevice = "860000000000001";// as MainActivity reads them on a phone
		MySwitch.tmSerial = "model";
		try {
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
		assertEquals(1000 - 588, MyData.gameData.getGold());
		assertNotNull(MyMainMenu.opponentName);
	}
}
