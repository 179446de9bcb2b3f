package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.MathUtils;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;

/** Treasure hunt from the pet screen's "xunbao": one draw for 30 diamonds, ten for 270 with a rare pet among them. */
public class MyMainMenuLuckDrawTest {
	@Test
	public void oneDrawAndTenDraws() {
		toMainMenu();
		// The save starts with 0 gold and 1000 diamonds, so the prize gold is the whole balance.
		MyRoleChooseGroupTest.played(0, 1000);
		tapWhenShown("pet");
		tapWhenShown("xunbao");
		until(() -> find("xunbao1") != null);
		MathUtils.random.setSeed(2);// rolls 703 (the gold band) and 170 (500 gold)
		tap("xunbao1");
		// The record is read back from storage, so the draw must already be saved.
		MyGameData save = GRecord.readRecord(0, MyGameData.class);
		assertEquals(1000 - 30, save.getDiamond());
		assertEquals(500, save.getGold());

		until(() -> find("ten") != null);
		MathUtils.random.setSeed(0);// ten rolls with no diamonds among the prizes
		tap("ten");
		save = GRecord.readRecord(0, MyGameData.class);
		// Ten draws cost 270, not 10 × 30 = 300.
		assertEquals(1000 - 30 - 270, save.getDiamond());
		boolean rare = false;
		// At least one pet with 5 stars must be among those owned after the ten draws.
		for (int pet : save.getPetHave()) {
			rare |= MyData.petData.get(pet).getStar() == 5;
		}
		assertTrue(rare);
		tapWhenShown("no");
	}
}
