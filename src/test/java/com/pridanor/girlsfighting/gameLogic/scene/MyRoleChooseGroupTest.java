package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;
import com.pridanor.girlsfighting.gameLogic.MyRole;

/** The title page's "role" opens role choose, where gold levels the first role up, fragments and gold advance it, diamonds buy the next. */
public class MyRoleChooseGroupTest {
	/** What a player has after some runs: ranks that open the role screen, gold and diamonds (the menu bar rereads them). */
	static void played(int gold, int diamonds) {
		// Ranks 2 and 3 are unlocked first, since the role screen opens only after them.
		MyData.gameData.getUnlock()[2] = 1;
		MyData.gameData.getUnlock()[3] = 1;
		MyData.gameData.setGold(gold);
		MyData.gameData.setDiamond(diamonds);
		// The old bar is taken off first, so that initMenuBar builds one that shows the gold and
		// diamonds just set.
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();
	}

	@Test
	public void levelUpAdvanceAndBuy() {
		toMainMenu();
		played(100000, 1000);
		tapWhenShown("role");
		tapWhenShown("upButton");
		// The save in record 0 is read back to prove that the tap was written to the record, not
		// only kept in memory.
		MyGameData save = GRecord.readRecord(0, MyGameData.class);
		assertEquals(2, MyData.gameData.getRoleLev_0());
		assertEquals(2, save.getRoleLev_0());
		assertEquals(100000 - new MyRole(0, 1, 0).getUpCost(), save.getGold());

		// advance[0] is the number of fragments the advance takes and advance[1] is its gold. With
		// {20, 5000}, 21 fragments leave 1 and gold falls by 5000.
		int[] advance = MyData.roleData.get(0).getAdvance();
		MyData.gameData.setRoleFrag0(advance[0] + 1);// fragments the runs dropped
		// Gold is read after the level-up, so only the advance's cost is compared.
		int gold = MyData.gameData.getGold();
		tapWhenShown("evolveButton");
		frames(30);
		tapWhenShown("advance");
		save = GRecord.readRecord(0, MyGameData.class);
		assertEquals(1, save.getRoleAdvance0());
		assertEquals(1, save.getRoleFrag0());
		assertEquals(gold - advance[1], save.getGold());

		until(() -> find("upButton") != null);// the panels take touches again after the advance show
		tap("8");// the head two places left of the front one, drawn small: role 3
		tapWhenShown("buyButton");
		save = GRecord.readRecord(0, MyGameData.class);
		assertTrue(save.isRolePurchased_3());
		assertEquals(1000 - new MyRole(3, 1, 0).getBuyCost(), save.getDiamond());
	}
}
