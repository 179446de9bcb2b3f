/*
 * Drives the activity centre through one game session shared by its four tests, which run in name
 * order. c0_ sorts before c_ because '0' comes before '_'. a_ reaches the menu and opens the
 * centre, and b_ opens the endless panel. c0_ settles the sale, and c_ starts a boss run from the
 * tutorial that b_ left open.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static com.pridanor.girlsfighting.gameLogic.scene.MyMainMenuBigMapTest.save;
import static com.pridanor.girlsfighting.gameLogic.scene.MyMainMenuBigMapTest.tapTeach;
import static org.junit.Assert.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.pridanor.girlsfighting.GMain;

/** The activity centre (challenge mode), its endless run, the boss-endless tutorial and the limited-time sale. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyMainMenuChallengeTest {
	@Test
	public void a_challengeModeOpensTheActivityCentre() {
		// Only this first test calls toMainMenu; the later tests go on from the screen it leaves.
		toMainMenu();
		save().getUnlock()[3] = 1;// 挑战模式已开启
		until(() -> find("storyMode") != null);
		tap(487, 183);// 菜单建好时还锁着：点锁图标的旁边
		// room6 is waited for as a sign that the centre has been built before its other buttons
		// are checked.
		until(() -> find("room6") != null);
		for (String name : new String[] { "room0", "room1", "room2", "close" }) {
			assertNotNull(name, find(name));
		}
		tap("room1");// 未开启：只有提示，活动中心还在
		until(() -> find("room0") != null);
	}

	@Test
	public void b_room0OpensTheEndlessRunPanel() {
		tap("room0");
		tapWhenShown("no");
		tapWhenShown("room0");
		tapWhenShown("go");
		until(() -> find("begin") != null);
		// Going through room0 to "go" and "begin" sets story flags: isEndless on and modelType 2.
		assertTrue(MyMainMenu.isEndless);
		assertEquals(2, MyMainMenu.modelType);
	}

	@Test
	public void c0_aSaleRunsUntilItsItemIsBought() {
		assertNotEquals(0, MyMainMenu.saleID);// 新玩家：角色2和坐骑2都未购买
		MyMainMenu.saleID = 4;
		// Sale 4 bought marks role 2 as purchased and sets saleID back to 0.
		MyMainMenu.me.buySaleSuccess();
		assertTrue(save().isRolePurchased_2());
		assertEquals(0, MyMainMenu.saleID);
	}

	@Test
	public void c_theBossEndlessTutorialStartsABossRunForATicket() {
		// One ticket before, none after: starting the boss run uses it up.
		save().setBossTicket(1);
		MyMainMenu.me.addTeachBossEndLess();
		tapTeach();// 关闭无尽面板
		tapTeach();// boss无尽
		tapTeach();// 进入
		tapTeach();// 开始
		until(() -> screen() == GMain.rank);
		assertTrue(MyMainMenu.isBossEedless);
		assertEquals(0, save().getBossTicket());
	}
}
