/*
 * Plays a story level's panels on one game, with the tests in name order. startLevel skips the
 * menu by setting the MyMainMenu statics and switching screens, and fall drops the runner so the
 * revive panel appears. The tutorial test times its taps and held press to runOverX marks. The win
 * test swaps in a changed task 2 for the length of the level's start, and the last test leaves a
 * level paused.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Pixmap;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreenshotFactory;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.desktop.DesktopPay;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.umeng.analytics.MobclickAgent;

/** A level's panels: the tutorial level, pause, death and revive, the tips, the box lottery and the back key. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyRankMenusTest {
	/**
	 * Returns the in-memory save, not the stored record; d_ reloads the record to compare the two.
	 */
	static MyGameData save() {
		return MyData.gameData;
	}

	static void startLevel(int rank) {
		MyMainMenu.modelType = 1;
		MyMainMenu.rankId = rank;
		GMain.mainMenu.setScreen(GMain.rank);
		// Waiting for both ST_RUN and isMoveScreen means the level's opening is over before any
		// tap.
		until(() -> MyRank.rankStatus == MyRank.ST_RUN && MyRank.isMoveScreen);
	}

	static void fall() {
		// Y grows downward here, so GAME_HEIGHT puts the runner at the bottom edge, under the
		// ground.
		MyRank.role.setY(GMain.GAME_HEIGHT);
		until(() -> find("revive") != null);
	}

	@Test
	public void a_theFirstStoryModeIsTheTutorialLevel() {
		toMainMenu();
		tapWhenShown("storyMode");
		until(() -> screen() == GMain.rank);
		assertTrue(MyMainMenu.isTeach);
		until(() -> find("skipbtn") != null);
		tap(424, 240);// 卡片01
		until(() -> MyRank.runOverX >= 1534);// 卡片02：按住下蹲，从 block2 下钻过
		// The press held at (85,425) from mark 1534 to 1900 keeps the runner crouched under block2
		// for that whole stretch.
		touch(true, 85, 425);
		until(() -> MyRank.runOverX >= 1900);
		touch(false, 85, 425);
		// Each jump tap waits for its own runOverX mark, so the jumps land where the map's gaps
		// and blocks need them.
		for (int x : new int[] { 2495, 3703, 3830 }) {// 卡片03、03、04：跳
			until(() -> MyRank.runOverX >= x);
			tap(760, 425);
		}
		tapWhenShown("actor2");// 完成教学
		until(() -> screen() == GMain.loadMenu);
		// Finishing the tutorial sets unlock slot 0 to 1 and clears isTeach.
		assertEquals(1, save().getUnlock()[0]);
		assertFalse(MyMainMenu.isTeach);
	}

	@Test
	public void b_thePauseMenuResumesOrGoesBackToTheMenu() {
		startLevel(1);
		tap("pause");
		assertEquals(MyRank.ST_PAUSE, MyRank.rankStatus);
		assertNotNull(find("kefu"));
		assertNotNull(find("goMenu"));
		tap("goAgain");
		until(() -> MyRank.rankStatus == MyRank.ST_RUN);
		tapWhenShown("pause");
		tap("goMenu");
		tapWhenShown("yes");
		until(() -> screen() == GMain.loadMenu);
	}

	@Test
	public void c_aFreeReviveEarlyOnThenAPaidOneAndTheFailCountdown() {
		startLevel(1);
		fall();
		tap("revive");
		assertFalse(MyRoleSprite.getDead());
		assertEquals(MyRank.ST_RUN, MyRank.rankStatus);

		// Level 1's revive was free, but level 4's costs all 20 diamonds (20 → 0). The second fall
		// therefore has nothing to pay with and runs out its countdown.
		startLevel(4);
		save().setDiamond(20);
		fall();
		tap("revive");
		assertFalse(MyRoleSprite.getDead());
		assertEquals(0, save().getDiamond());
		frames(60);
		fall();// 钻石不够：倒计时结束就失败
		tapWhenShown("gonglv1");
		// Two frames let the failure event reach MobclickAgent.events before it is checked.
		frames(2);
		assertTrue(MobclickAgent.events.contains("failLevel 4"));
		// Counting the top layer first shows that "gonglv2" removes exactly one panel.
		int panels = GStage.getLayer(GLayer.top).getChildren().size;
		tapWhenShown("gonglv2");// 攻略
		assertEquals(panels - 1, GStage.getLayer(GLayer.top).getChildren().size);
		tapWhenShown("goOn");
		until(() -> screen() == GMain.loadMenu);
	}

	@Test
	public void d_aWinOpensTheBoxLotteryAndTheNextLevel() {
		// Task 2 is rebuilt with 25 as its fourth argument. The test then waits only for "goOn",
		// so under this value the level must end without any input.
		MyData.Task task = MyData.taskData.get(2);
		MyData.taskData.put(2, new MyData.Task(task.getType(), task.getTarget(), task.getScore(), 25, task.getSpeed(),
				task.getBgId(), task.getDrop(), task.getMap(), task.getDropType(), task.getDropTypeProbability(),
				task.getDropNum()));
		try {
			startLevel(2);
			tapWhenShown("goOn");
		} finally {
			// Restoring the task in finally, even if the start fails, keeps later tests on the
			// real task.
			MyData.taskData.put(2, task);
		}
		tapWhenShown("box0");
		assertNotNull(find("box6"));
		tapWhenShown("sure");
		assertEquals(1, save().getRankOpen()[2]);
		// The reload replaces the in-memory save from the record, so the second check proves the
		// opened rank was stored.
		MyData.loadGameData();// 存档里也有
		assertEquals(1, save().getRankOpen()[2]);
		tapWhenShown("quit");
		until(() -> screen() == GMain.loadMenu);
	}

	@Test
	public void e_theResultScreenshotIsSavedAndReported() {
		List<String> paths = new ArrayList<String>();
		// The override records the path passed to refreshPNG, so the test can open the file.
		GMain.payInter = new DesktopPay() {
			@Override
			public void refreshPNG(String path) {
				paths.add(path);
			}
		};
		GScreenshotFactory.saveScreenshot();
		Pixmap png = new Pixmap(Gdx.files.absolute(paths.get(0)));
		assertEquals(GMain.GAME_WIDTH, png.getWidth());
		png.dispose();
		assertTrue(Gdx.files.absolute(paths.get(0)).delete());
		// Deleting the parent only succeeds when it is empty, so other files there are kept.
		Gdx.files.absolute(paths.get(0)).parent().delete();// the folder, when empty
	}

	/** Last: the desktop's exit ends the application. */
	@Test
	public void z_theBackKeyPausesTheRunAndAsksToExit() {
		// A plain DesktopPay drops the overrides that earlier tests left in payInter.
		GMain.payInter = new DesktopPay();
		startLevel(1);
		GStage.getStage().keyDown(Keys.BACK);
		assertEquals(MyRank.ST_PAUSE, MyRank.rankStatus);
		assertNotNull(find("goAgain"));
	}
}
