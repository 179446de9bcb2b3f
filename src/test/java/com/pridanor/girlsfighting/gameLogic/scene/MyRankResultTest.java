package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GMessage;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.desktop.DesktopPay;
import com.pridanor.girlsfighting.gameLogic.MyData;

/**
 * Story rank 1 started as a player who has finished the tutorial level starts it (the big map's guide: the
 * newbie pack, the rank's node, its intro's and its item panel's "begin"), the sprint's pack offer when
 * diamonds are short, and the level played to its result.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyRankResultTest {
	@BeforeClass
	public static void startRankOne() {
		toMainMenu();
		MyData.gameData.getUnlock()[0] = 1;
		MyData.gameData.getUnlock()[6] = 1;
		MyData.gameData.setUseRushFirst(false);
		tapWhenShown("storyMode");
		// The guide shows its steps in turn. Each one is tapped until the level screen is reached.
		while (screen() != GMain.rank) {
			until(() -> screen() == GMain.rank || guide() != null);
			Actor button = guide();
			if (button != null) {
				tapGuide();
				// Waiting for a different button keeps one step from being tapped twice.
				until(() -> guide() != button);
			}
		}
		until(() -> MyRank.rankStatus == MyRank.ST_RUN);
	}

	/** The guide's button, on the top layer. */
	static Actor guide() {
		// Null while no guide is up.
		return GStage.getLayer(GLayer.top).findActor("button");
	}

	/** A tap on the guide's button beside its hand, which covers it from its centre, once nothing lies over it. */
	static void tapGuide() {
		// 5 px in from the button's corner; waits until the hit test there returns the button
		// itself.
		until(() -> GStage.getStage().hit(guide().getX() + 5, guide().getY() + 5, true) == guide());
		tap(guide().getX() + 5, guide().getY() + 5);
	}

	@Test
	public void a_unpaidSprintPackResumesTheRun() {
		// With no diamonds, the sprint offers the pack, and the default pay stub ends in the fail
		// message.
		MyData.gameData.setDiamond(0);
		tap(55, 235);// the sprint
		tapWhenShown("yes");// the pack offered instead (pay id 10)
		until(() -> shows("购买失败！"));
		until(() -> MyRank.rankStatus == MyRank.ST_RUN);// after the countdown
		// A failed purchase grants nothing.
		assertFalse(MyData.gameData.isRolePurchased_1());
		assertEquals(0, MyData.gameData.getDiamond());
	}

	@Test
	public void b_paidSprintPackIsCreditedOnceAndSprints() {
		// Confirms each payment at once.
		GMain.payInter = new DesktopPay() {
			@Override
			public void send(int id) {
				GMessage.sendSuccess();
			}
		};
		tap(55, 235);
		tapWhenShown("yes");
		until(() -> MyRank.rankStatus == MyRank.ST_RUN && MyRank.itemTime_rush > 0);
		assertTrue(MyData.gameData.isRolePurchased_1());
		// A second success must not credit the pack again: diamonds stay at 90.
		GMessage.sendSuccess();
		frames(30);
		assertEquals(100 - 10, MyData.gameData.getDiamond());// the pack's diamonds less the sprint's
		GMain.payInter = new DesktopPay();
	}

	@Test
	public void c_theLevelRunsToItsResult() {
		Actor goOn;
		// Up to 20000 frames for the result page's "goOn" to appear. Deaths on rank 1 are revived
		// for free.
		for (int i = 0; (goOn = GStage.getLayer(GLayer.top).findActor("goOn")) == null; i++) {
			assertTrue(i < 20000);
			frames(1);
			if (find("revive") != null) {// a free revive on rank 1
				tap("revive");
			}
		}
		assertTrue(MyRank.isRankOver);
		assertTrue(goOn.isVisible());
		assertNotNull(GStage.getLayer(GLayer.top).findActor("reBegin"));
		for (int key : new int[] { Keys.A, Keys.ENTER }) {// sprint and jump keys do nothing on the result page
			MyRankPlayTest.key(key);
			frames(2);
		}
		// The same "goOn" is still there, so the keys changed nothing.
		assertSame(goOn, GStage.getLayer(GLayer.top).findActor("goOn"));
		tapGuide();// the guide leads on to the box lottery
		tapWhenShown("box0");
	}
}
