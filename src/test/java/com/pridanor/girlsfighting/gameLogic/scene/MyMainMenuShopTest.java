package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;

/** The shop, opened at its gift pack by the title page's "haohualibao", slid to gold by the menu bar's "+": diamonds buy energy and gold. */
public class MyMainMenuShopTest {
	@Test
	public void diamondsBuyEnergyAndGold() {
		toMainMenu();
		MyRoleChooseGroupTest.played(0, 100);
		int power = MyData.gameData.getPower();
		tapWhenShown("haohualibao");
		until(() -> find("yes0") != null);
		frames(30);// the strip slides in
		tapWhenShown("yes1");
		// Read back from save slot 0, so the purchase must also be written to the save.
		MyGameData save = GRecord.readRecord(0, MyGameData.class);
		assertEquals(power + 10, save.getPower());
		// The energy offer costs 20 diamonds; the gold offer below costs 15 more, leaving 100 - 20
		// - 15 = 65.
		assertEquals(100 - 20, save.getDiamond());

		tapWhenShown("goldadd");// once the hint over the menu bar is gone
		// The shop has slid to gold, so the energy offer is no longer found.
		assertNull(find("yes1"));
		tap("yes3");
		save = GRecord.readRecord(0, MyGameData.class);
		assertEquals(5000, save.getGold());
		assertEquals(100 - 20 - 15, save.getDiamond());
	}
}
