package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;

/**
 * The title page's gift packs and free rewards. Purchases answer unpaid here; free rewards are credited.
 * The methods run in name order: the second entry of the day happens once a game, the newbie pack leaves the big map.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyMainMenuGiftTest {
	@BeforeClass
	public static void startGame() {
		toMainMenu();
	}

	/** The title page entered again (through the loading screen), as after a run. */
	private static void enterTitle() {
		// modelType 0 makes the reload end on the title page, not the big map that modelType 1
		// leads to.
		MyMainMenu.modelType = 0;
		GMain.mainMenu.setScreen(GMain.loadMenu);
		until(() -> screen() == GMain.mainMenu);
		// The 30 frames let the title's entry pop-ups come up.
		frames(30);
	}

	/** Taps a button the tutorial's pointing hand partly covers, at its top-left corner. */
	private static void tapCorner(float x, float y) {
		// The hit must be the "button" itself. The hand over its middle would otherwise take the
		// tap.
		until(() -> GStage.getStage().hit(x + 4, y + 4, true) != null
				&& "button".equals(GStage.getStage().hit(x + 4, y + 4, true).getName()));
		tap(x + 4, y + 4);
	}

	@Test
	public void a_secondEntryOfTheDayGivesTheNewYearGiftThenOffersTheTrialPack() {
		// Both switches are on only for this test. They are turned off before the last "no", so
		// later entries don't offer these packs.
		MySwitch.isActiveLiBao = MySwitch.isGGLiBaoShow = true;
		int gold = MyData.gameData.getGold(), diamond = MyData.gameData.getDiamond(), shield = MyData.gameData.getShield();
		enterTitle();
		tapWhenShown("yes");
		assertEquals(gold + 1888, MyData.gameData.getGold());
		assertEquals(diamond + 20, MyData.gameData.getDiamond());
		assertEquals(shield + 1, MyData.gameData.getShield());
		assertTrue(MyData.gameData.isGetNewYearLiBao2());
		frames(30);// the trial pack follows
		tapWhenShown("yes");
		frames(5);
		// "yes" asks the desktop to pay, which answers unpaid. The pack stays unbought.
		assertFalse(MyData.gameData.isBuyTiYanLiBao());
		tapWhenShown("no");
		MySwitch.isActiveLiBao = MySwitch.isGGLiBaoShow = false;
		until(() -> find("no") == null);
	}

	@Test
	public void b_vipPackIsUnpaidAndAVipTakesTheDailyReward() {
		tapWhenShown("vip");
		tapWhenShown("buy");
		frames(5);
		assertFalse(MyData.gameData.isVIP());
		tapWhenShown("no");

		// VIP is set directly, as if it had been bought.
		MyData.gameData.setVIP(true);// as bought
		int gold = MyData.gameData.getGold(), diamond = MyData.gameData.getDiamond(), shield = MyData.gameData.getShield(), ticket = MyData.gameData.getBossTicket();
		tapWhenShown("vip");
		tapWhenShown("get");
		assertEquals(gold + 1000, MyData.gameData.getGold());
		assertEquals(diamond + 2, MyData.gameData.getDiamond());
		assertEquals(shield + 3, MyData.gameData.getShield());
		assertEquals(ticket + 1, MyData.gameData.getBossTicket());
		// Pet 42 comes with the VIP daily reward.
		assertTrue(MyData.gameData.getPetHave().contains(42));
		until(() -> find("vip") != null);// the pet card clears the panel
	}

	@Test
	public void c_weiXinPanelOffersItsPackUnpaid() {
		MyMainMenu.me.initWeiXinActive();
		tapWhenShown("050");
		frames(300);// the hint "购买失败！" over its close button comes and goes
		assertFalse(MyData.gameData.isGetWeiXinLiBao());
		tapWhenShown("no");
		until(() -> find("050") == null);
	}

	@Test
	public void d_luckyWheelFreeSpinAddsBalls() {
		MyData.gameData.getUnlock()[3] = 1;
		// Case B is on only until the exchange panel opens.
		MyMainMenu.isCaseB = true;// the wheel is offered in case B
		enterTitle();// the mode unlocked since
		tapWhenShown("challengeMode");
		tapWhenShown("room0");
		tapWhenShown("exchange");
		MyMainMenu.isCaseB = false;
		tapWhenShown("redPacket");
		assertTrue(MyData.gameData.isFirstCharge());
		until(() -> MyData.gameData.getEndLessBallNum() > 0);// the first spin always wins balls
		tapWhenShown("cancel");
	}

	@Test
	public void e_firstBigMapGivesTheFreeNewbiePack() {
		MyData.gameData.getUnlock()[0] = 1;
		enterTitle();
		int gold = MyData.gameData.getGold(), diamond = MyData.gameData.getDiamond(), shield = MyData.gameData.getShield();
		tapWhenShown("storyMode");
		// 10,200 and 184,341 are the top-left corners of the two tutorial buttons. tapCorner taps
		// 4 inside each.
		tapCorner(10, 200);
		// the pack shows under the tutorial's next step, which takes it
		tapCorner(184, 341);
		assertEquals(gold + 1000, MyData.gameData.getGold());
		assertEquals(diamond + 15, MyData.gameData.getDiamond());
		assertEquals(shield + 3, MyData.gameData.getShield());
		assertTrue(MyData.gameData.isGetXSlibao());
	}

	@Test
	public void f_dailySignInGivesTheFirstDaysGold() {
		// Indexes 1 to 4 are set to 1.
		Arrays.fill(MyData.gameData.getRankOpen(), 1, 5, 1);// rank 5 reached
		MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR) - 2);// a missed day starts again at day 1
		int gold = MyData.gameData.getGold();
		enterTitle();
		tapWhenShown("no");// the notice on top of it, then the customer-service card
		tapWhenShown("call");
		tap("yes");
		tapWhenShown("getAward");
		// Day 1 of the sign-in gives 1000 gold.
		assertEquals(gold + 1000, MyData.gameData.getGold());
		assertTrue(MyData.gameData.isTakenGiftToday());
		until(() -> find("vip") != null);
	}
}
