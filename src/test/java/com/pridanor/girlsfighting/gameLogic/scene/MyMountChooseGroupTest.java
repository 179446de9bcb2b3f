package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;
import com.pridanor.girlsfighting.gameLogic.MyMount;

/** The title page's "sit" opens mount choose: the first mount is bought with gold and upgraded, the next bought with diamonds. */
public class MyMountChooseGroupTest {
	@Test
	public void buyUpgradeAndBuyWithDiamonds() {
		toMainMenu();
		// Enough gold and diamonds for every purchase below.
		MyRoleChooseGroupTest.played(100000, 1000);
		tapWhenShown("sit");
		tapWhenShown("buyButton");
		// Costs come from MyMount at level 1, so price changes there do not break the expected
		// balances.
		int gold = 100000 - new MyMount(0, 1).getBuyCost();
		MyGameData save = GRecord.readRecord(0, MyGameData.class);
		assertTrue(save.isMountPurchased_0());
		assertEquals(gold, save.getGold());

		tapWhenShown("upButton");
		save = GRecord.readRecord(0, MyGameData.class);
		// The upgrade takes the level from 1 to 2, both in memory and in the save. It is charged
		// at the level-1 upgrade cost.
		assertEquals(2, MyData.gameData.getMountLev_0());
		assertEquals(2, save.getMountLev_0());
		assertEquals(gold - new MyMount(0, 1).getUpCost(), save.getGold());

		// Lets the ring settle before the front position is taken.
		frames(200);
		float front = find("0").getX();
		tap(390, 434);// the head row's right arrow: the next mount
		until(() -> find("buyButton") != null);
		assertEquals(front, find("1").getX(), 0.01f);// the turn stops with the next mount's head in front
		tap("buyButton");
		save = GRecord.readRecord(0, MyGameData.class);
		assertTrue(save.isMountPurchased_1());
		// The second mount is paid in diamonds.
		assertEquals(1000 - new MyMount(1, 1).getBuyCost(), save.getDiamond());

		tapWhenShown("0");// the first mount's head, now on the left
		frames(60);
		assertEquals(front, find("0").getX(), 0.01f);

		MyData.gameData.setMountPurchased_2(true);// riding the third mount, the ring is laid out again
		MyData.gameData.setMountSelectId(2);
		MyData.gameData.setTakeMount(true);
		tap(390, 434);
		frames(60);
		// Riding the third mount, the turn must still stop with mount 1 in front.
		assertEquals(front, find("1").getX(), 0.01f);
	}
}
