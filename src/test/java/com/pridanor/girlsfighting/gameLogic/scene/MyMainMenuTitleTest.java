package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.desktop.DesktopPay;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;

/**
 * The main menu's title page and what it opens, on one game: the tests run in name order and start and end
 * on the title page; the last two (y_, z_) leave it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyMainMenuTitleTest {
	/**
	 * Holds what the stub platform was asked to do, newest last. It is shared by all tests, which
	 * read only the last entry.
	 */
	static final List<String> calls = new ArrayList<>();

	/** A new player (a new day) whose save was left 29 min 24 s ago with 5 energy, 5:00 to the next, and a day's payment. */
	@BeforeClass
	public static void enter() {
		start();
		// Set before the menu is entered, so the title page's more-games and call buttons reach
		// this stub.
		GMain.payInter = new DesktopPay() {
			public void moreGame() {
				calls.add("moreGame");
			}

			public void callPhone(String number) {
				calls.add(number);
			}
		};
		until(() -> screen() == GMain.startScene);
		MyGameData gd = MyData.gameData;
		Calendar c = Calendar.getInstance();
		// Gone 29:24 with 5:00 to the next energy. At 10 minutes each after that, 5:00 + 10:00 +
		// 10:00 gives three energy and leaves 10:00 - 4:24 = 5:36, as b_ checks.
		c.add(Calendar.SECOND, -(29 * 60 + 24));
		gd.setLastYear(c.get(Calendar.YEAR));
		// Calendar months count from 0; the save stores them from 1.
		gd.setLastMonth(c.get(Calendar.MONTH) + 1);
		gd.setLastDay(c.get(Calendar.DATE));
		gd.setLastHour(c.get(Calendar.HOUR_OF_DAY));
		gd.setLastMin(c.get(Calendar.MINUTE));
		gd.setLastSecond(c.get(Calendar.SECOND));
		gd.setTimeM(5);
		gd.setTimeS(0);
		gd.setPower(5);
		// A nonzero day's payment, which a_ expects the new day to reset to 0.
		gd.setDayPay(6);
		// Entered only after the save fields are set, so the menu's entry sees the time away.
		toMainMenu();
		until(() -> find("storyMode") != null);
	}

	/** A new day resets the daily state; the title page shows its mode buttons. */
	@Test
	public void a_dailyResetAndTitlePage() {
		assertEquals(0, MyData.gameData.getDayPay(), 0);
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), MyData.gameData.getFirstlandingDay());
		for (String b : new String[] { "storyMode", "vip", "listButton", "achievementMode" }) {
			assertNotNull(b, find(b));
		}
	}

	/** The time away gave three energy (plus 5 inside a lunch or evening window), 5:36 to the next; the bar's gold button opens the shop, its back returns. */
	@Test
	public void b_energyAndMenuBar() {
		MyGameData gd = MyData.gameData;
		// The lunch or evening bonus is counted only when its flag is set, so the check holds at
		// any hour.
		assertEquals(5 + 3 + (gd.isGetPower1() || gd.isGetPower2() ? 5 : 0), gd.getPower());
		// Only the minutes are compared, since seconds pass while frames run.
		assertEquals(5, MyMainMenu.timeCount.getTime().getMin());// counting down from 5:36
		for (String b : new String[] { "poweradd", "diamonddd", "mainQuset", "back" }) {
			assertNotNull(b, find(b));
		}
		tap("goldadd");
		// The shop's strip shifted to x -390 marks the gold offers.
		until(() -> names().contains("GGroupEx null -390,0"));// the shop's strip at the gold offers
		tap("back");
		until(() -> find("storyMode") != null);
	}

	/** Taps on unnamed pictures (the bar's strip, the shop's title, a press on its strip) do nothing. */
	@Test
	public void c_tapsOnUnnamedPictures() {
		// Points on pictures with no name. Nothing may open, so "goldadd" must still be reachable
		// after them.
		tap(300, 66);
		tap("goldadd");
		until(() -> names().contains("GGroupEx null -390,0"));
		tap(150, 100);
		tap(300, 300);
		tap("back");
		until(() -> find("storyMode") != null);
	}

	/** The back key on the big map returns to the title page. */
	@Test
	public void d_backKeyLeavesTheBigMap() {
		// Unlock slot 0 makes story mode open the big map. Without it the tutorial level plays
		// instead (see MyRankMenusTest).
		MyData.gameData.getUnlock()[0] = 1;
		tap("storyMode");
		until(() -> names().contains("MyImgButton character"));
		assertEquals(1, MyMainMenu.modelType);
		// Sent to the stage directly, as the device's back key arrives.
		GStage.getStage().keyDown(Input.Keys.BACK);
		until(() -> find("storyMode") != null);
		assertEquals(0, MyMainMenu.modelType);
	}

	/** "additional" opens the side group. */
	@Test
	public void e_sideButtons() {
		side(true);
		for (String b : new String[] { "helpButton", "setUpMode", "titleButton", "codeButton" }) {
			assertNotNull(b, find(b));
		}
		side(false);
		assertNull(find("helpButton"));
	}

	/** The customer-service card dials the number; a locked mode tells when it opens. */
	@Test
	public void f_customerServiceAndLockNotice() {
		tap("kefu");
		tapWhenShown("call");
		// The number dialled is the last entry the stub recorded.
		assertEquals("000-00000000", calls.get(calls.size() - 1));
		tap("yes");
		until(() -> find("call") == null);
		tapShown("challengeMode");// its lock covers its middle
		tapWhenShown("yes");
		until(() -> find("yes") == null);
		assertNotNull(find("storyMode"));
	}

	/** The settings' switches change and save music and the jump side; "yes" closes them. */
	@Test
	public void g_settings() {
		side(true);
		tap("setUpMode");
		boolean music = MyData.gameData.isMusic(), operation = MyData.gameData.isOperation();
		tapShown("button1");
		tapShown("caozuo");
		// Compared against save slot 0, so each switch must write the save as it changes.
		assertEquals(!music, GRecord.readRecord(0, MyGameData.class).isMusic());
		assertEquals(!operation, GRecord.readRecord(0, MyGameData.class).isOperation());
		for (String b : new String[] { "button2", "button3", "button4" }) {
			assertTrue(b, names().contains("MyImgButton " + b));
		}
		tapShown("yes");
		until(() -> !names().contains("MyImgButton button1"));
	}

	/** Help and about swap; "back" closes. */
	@Test
	public void h_helpAndAbout() {
		side(true);
		tap("helpButton");
		tapWhenShown("about");
		assertNotNull(find("help"));
		assertNotNull(find("teach"));
		tap("back");
		until(() -> find("teach") == null);
	}

	/** More games goes to the platform. */
	@Test
	public void i_moreGames() {
		// The more-games button is found only with the side group closed.
		side(false);
		tapShown("moreGame");
		assertEquals("moreGame", calls.get(calls.size() - 1));
	}

	/** The back key on the title page: the game's own quit dialog ("no" stays), or the platform's exit. */
	@Test
	public void y_quitDialogAndExit() {
		// With isExitGame off, the back key opens the game's own dialog, and "no" must also end
		// the pause.
		MySwitch.isExitGame = false;
		GStage.getStage().keyDown(Input.Keys.BACK);
		tapWhenShown("no");
		assertFalse(MyLoading.isPause);
		assertNull(find("no"));
		MySwitch.isExitGame = true;
		// An array so the anonymous listener can set the flag.
		boolean[] ended = { false };
		Gdx.app.addLifecycleListener(new LifecycleListener() {
			public void pause() {
			}

			public void resume() {
			}

			public void dispose() {
				ended[0] = true;
			}
		});
		GStage.getStage().keyDown(Input.Keys.BACK);
		until(() -> ended[0]);
	}

	/** "teach" replays the tutorial level. */
	@Test
	public void z_teachReplaysTheTutorial() {
		side(true);
		tap("helpButton");
		tapWhenShown("teach");
		until(() -> screen() == GMain.rank);
		assertTrue(MyMainMenu.isTeach);
	}

	/** Taps a point of the named actor that takes touches (placeholder art laid over it may cover its middle). */
	private static void tapShown(String name) {
		// Tries the centres of an 8x8 grid over the actor and taps the first one whose hit test
		// returns an actor of that name. For example, i = 9 is at 1.5/8 of the width and 1.5/8 of
		// the height. The wait lasts until such a point exists.
		Vector2 p = new Vector2();
		until(() -> {
			Actor a = actor(GStage.getStage().getRoot(), name);
			for (int i = 0; a != null && i < 64; i++) {
				a.localToStageCoordinates(p.set(a.getWidth() * (i % 8 + .5f) / 8, a.getHeight() * (i / 8 + .5f) / 8));
				Actor hit = GStage.getStage().hit(p.x, p.y, true);
				// Points outside 0..GAME_HEIGHT are skipped even when the hit test finds the
				// actor.
				if (hit != null && name.equals(hit.getName()) && p.y >= 0 && p.y < GMain.GAME_HEIGHT) {
					return true;
				}
			}
			return false;
		});
		// p keeps the point found, because the loop returns as soon as it matches.
		tap(p.x, p.y);
	}

	private static Actor actor(Group group, String name) {
		for (Actor a : group.getChildren()) {
			// Hidden actors and everything under them are skipped. A match is returned before its
			// own children are searched.
			Actor found = !a.isVisible() ? null : name.equals(a.getName()) ? a : a instanceof Group ? actor((Group) a, name) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Opens or closes the title page's side group. */
	private static void side(boolean open) {
		// "additional" toggles the group, so it is tapped only when the state differs.
		// "helpButton" being found marks the group open.
		if ((find("helpButton") != null) != open) {
			tap("additional");
			until(() -> (find("helpButton") != null) == open);
		}
	}
}
