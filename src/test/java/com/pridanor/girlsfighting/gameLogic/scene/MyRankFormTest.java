package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;

/**
 * An endless run from the challenge mode's first room to its result form, whose "return" keeps the best score,
 * and a run whose coins fill the energy bar until the space stage comes.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyRankFormTest {
	/** From the main menu: challenge mode, its first room, the endless panel's "go" and "begin". */
	static void startEndless() {
		// tapped beside the badge that lies over the button's centre
		until(() -> {
			Actor a = GStage.getStage().hit(500, 190, true);
			return a != null && "challengeMode".equals(a.getName());
		});
		tap(500, 190);
		tapWhenShown("room0");
		tapWhenShown("go");
		tapWhenShown("begin");
		until(() -> screen() == GMain.rank);
	}

	@Test
	public void a_endlessRunEndsInItsForm() {
		toMainMenu();
		MyData.gameData.getUnlock()[3] = 1;// challenge mode open
		startEndless();
		tapWhenShown("revive");// the first revive is free; the second one's offer runs out
		until(() -> find("return") != null);
		assertNotNull(find("toStrong"));
		// The best score starts at 0. Only "return" stores it, and the wait below needs it to
		// become positive.
		assertEquals(0, MyData.gameData.getMaxChallScore());
		tap("return");
		until(() -> MyData.gameData.getMaxChallScore() > 0);
		// "return" also sets challOpen to 1.
		assertEquals(1, MyData.gameData.getChallOpen());
		tapWhenShown("quit");// the ranking list, then the menu
		until(() -> screen() == GMain.mainMenu);
	}

	@Test
	public void b_coinsFillRole3sEnergyBarUntilTheSpaceStage() {
		MyData.gameData.setRoleSelectId(3);// 快速奖励: space at 600 instead of 800
		startEndless();
		// The loop starts only once the map moves, so no sprint is sent during the opening.
		until(() -> MyRank.rankStatus == MyRank.ST_RUN && MyRank.isMoveScreen);
		// Runs until mapType leaves 0. The 20000-frame cap turns a stalled run into a failure that
		// shows the power reached.
		for (int i = 0; MyRank.mapType == 0; i++) {
			assertTrue("power " + MyRank.power, i < 20000);
			// Sprints only when none is running, so each press starts a new one.
			if (MyRank.itemTime_rush == 0) {
				MyRankPlayTest.key(Keys.A);// a sprint carries the runner over the pits
			}
			frames(1);
			// A death fails at once instead of at the cap.
			assertFalse(MyRoleSprite.getDead());
		}
		assertTrue(MyRank.score > 0);
	}
}
