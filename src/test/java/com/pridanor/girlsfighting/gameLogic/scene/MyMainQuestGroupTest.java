package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.gameLogic.MyData;

/** The main quest book of the menu bar and the achievements, claimed as a player does. */
public class MyMainQuestGroupTest {
	@BeforeClass
	public static void startGame() {
		toMainMenu();
	}

	@Test
	public void aFinishedQuestIsClaimedAndTheNextOneShows() {
		MyData.gameData.getRankOpen()[1] = 1;// the first quest: pass rank 1
		int gold = MyData.gameData.getGold(), diamond = MyData.gameData.getDiamond();
		tapWhenShown("mainQuset");
		tapWhenShown("getButton");
		until(() -> MyData.gameData.getMainQusetId() == 2);// after the 3 s reward animation
		// The first quest pays 200 gold and 1 diamond.
		assertEquals(gold + 200, MyData.gameData.getGold());
		assertEquals(diamond + 1, MyData.gameData.getDiamond());
		tap(650, 90);// its close button
		until(() -> find("getButton") == null);
	}

	@Test
	public void aReachedAchievementIsClaimedOnce() {
		MyData.gameData.setFirstTraining(1);// the training run played
		MyMainMenu.modelType = 0;
		// The menu is reloaded through the load screen after the flag is set, so the achievement
		// list sees it. modelType 0 is the title page's value.
		GMain.mainMenu.setScreen(GMain.loadMenu);
		until(() -> screen() == GMain.mainMenu);
		// Counted after the reload and before the claim: the claim must turn exactly one slot from
		// 0.
		int wealth = MyData.gameData.getGold() + MyData.gameData.getDiamond(), open = unclaimed();
		// Achievement 0 must start unclaimed.
		assertEquals(0, MyData.gameData.getMedalGet()[0]);
		tapWhenShown("achievementMode");
		until(() -> names().contains("MyImgButton  699,138"));// the first row's claim button
		frames(60);// the list slides in
		tap(730, 130);
		assertTrue(MyData.gameData.getGold() + MyData.gameData.getDiamond() > wealth);
		assertEquals(open - 1, unclaimed());
	}

	/**
	 * Counts the slots of getMedalGet still at 0.
	 */
	private static int unclaimed() {
		int n = 0;
		for (int g : MyData.gameData.getMedalGet()) {
			n += g == 0 ? 1 : 0;
		}
		return n;
	}
}
