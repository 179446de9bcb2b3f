package com.pridanor.girlsfighting.core.util;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.desktop.DesktopPay;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;

/** A pack bought in the shop (pay id 8) through its confirmation dialog, answered unpaid and paid. */
public class GMessageTest {
	/**
	 * The tests share the one game from GameDriver, and the shop stays open between them. Each
	 * test opens the dialog anew.
	 */
	@BeforeClass
	public static void openShop() {
		toMainMenu();
		tapWhenShown("haohualibao");
	}

	/** The shop's gift pack up to its confirmation dialog's "yes", which sends the pay id. */
	private static void buyPack() {
		tapWhenShown("yes0");
		// The dialog's question is built from row 8 of GMessage's tables. The "no" button must
		// show as well.
		until(() -> find("no") != null && shows("是否花费" + GMessage.BUY_PRICE[8] + "元，购买" + GMessage.BUY_NAME[8] + "？"
				+ GMessage.BUY_INFO2[8]));
		tap("yes");
	}

	@Test
	public void unpaidShowsTheFailure() {
		// With the plain DesktopPay the purchase ends in the failure text and nothing is credited.
		GMain.payInter = new DesktopPay();
		int diamonds = MyData.gameData.getDiamond(), gold = MyData.gameData.getGold();
		buyPack();
		until(() -> shows("购买失败！"));
		assertEquals(diamonds, MyData.gameData.getDiamond());
		assertEquals(gold, MyData.gameData.getGold());
	}

	@Test
	public void paidIsCreditedOnce() {
		GMain.payInter = new DesktopPay() {
			@Override
			public void send(int id) {
				// Success is answered from inside send.
				GMessage.sendSuccess();
			}
		};
		MyGameData data = MyData.gameData;
		int diamonds = data.getDiamond(), gold = data.getGold(), shields = data.getShield();
		buyPack();
		until(() -> shows("购买成功！"));
		// A second answer must not credit again, so the totals below count one pack.
		GMessage.sendSuccess();// a second answer buys nothing more
		// 30 frames let any posted answer run before the checks.
		frames(30);
		assertTrue(data.isRolePurchased_1());
		// One pack gives +100 diamonds, +10000 gold and +3 shields.
		assertEquals(diamonds + 100, data.getDiamond());
		assertEquals(gold + 10000, data.getGold());
		assertEquals(shields + 3, data.getShield());
		assertNull(find("no"));// the dialog closed
	}
}
