package com.pridanor.girlsfighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.egame.terminal.paysdk.EgamePay;

import com.badlogic.gdx.Gdx;
import com.pridanor.girlsfighting.core.util.GMessage;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;
import com.pridanor.girlsfighting.gameLogic.scene.MyLoading;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MySwitch;
import com.pridanor.girlsfighting.notification.BgService;

/** The phone's start, its purchases, nickname dialog and exit dialog, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void start() {
		// setup() takes a new activity through create, start and resume for every test.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static AlertDialog shownDialog() {
		// Runs posted work first so a dialog shown from a callback is in place.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startHandsTheGameToLibGdxAndStartsTheService() {
		assertTrue(activity.getApplicationListener() instanceof GMain);
		assertEquals(activity, Gdx.app);
		assertTrue(GMain.payInter instanceof AndroidPay);
		// These are the values the flags must have once the activity has started.
		assertTrue(MySwitch.isEGame && MySwitch.isExitGame && MySwitch.isBuyTiYanLiBao && !MySwitch.isAdvertisement);
		assertEquals(BgService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void purchaseComesBackUnpaid() {
		// This uses the same id as purchasePaidIsCreditedOnce. When unpaid, the toast gains a "-1"
		// suffix, and one runnable is queued either way.
		GMessage.send(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("TOOL3-1", ShadowToast.getTextOfLatestToast());
		assertEquals(1, activity.getRunnables().size);
	}

	@Test
	public void nicknameDialogRefusesBadNamesAndSavesAGoodOne() {
		MyData.loadGameData();
		final boolean[] headChoice = new boolean[1];
		// A subclass records the initChoiceHead call instead of building the real head choice.
		MyMainMenu.me = new MyMainMenu() {
			@Override
			public void initChoiceHead() {
				headChoice[0] = true;
			}
		};
		String before = MyData.gameData.getPlayerName();
		GMain.payInter.getName();
		AlertDialog dialog = shownDialog();
		EditText edit = (EditText) shadowOf(dialog).getView();
		// A single space, "ADMIN", a name with a hyphen and a 12-character name must each raise
		// one toast and leave the dialog open.
		for (String bad : new String[] { " ", "ADMIN", "ab-c", "abcdefghijk1" }) {
			edit.setText(bad);
			int toasts = ShadowToast.shownToastCount();
			click(dialog, DialogInterface.BUTTON_POSITIVE);
			assertEquals(bad, toasts + 1, ShadowToast.shownToastCount());
			assertTrue(bad, dialog.isShowing());
		}
		// None of the refused names reached the save data.
		assertEquals(before, MyData.gameData.getPlayerName());
		edit.setText("Mary2000");
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		// Read back from record 0, so the name is saved, not only held in memory.
		assertEquals("Mary2000", GRecord.readRecord(0, MyGameData.class).getPlayerName());
		assertTrue(headChoice[0]);
	}

	@Test
	public void purchasePaidIsCreditedOnce() {
		EgamePay.setPaid(true);
		try {
			GMessage.send(3);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("TOOL3", ShadowToast.getTextOfLatestToast());
			assertEquals(1, activity.getRunnables().size);
		} finally {
			// Reset in finally so a failed assertion cannot leave later tests paid.
			EgamePay.setPaid(false);
		}
	}

	@Test
	public void exitDialogCancelResumes() throws InterruptedException {
		// Set opposite to the expected outcome so the asserts prove that cancel changed both.
		MyLoading.isPause = true;
		MySwitch.isSDKRanking = false;
		// join() waits for exit to return before the dialog is looked up.
		Thread game = new Thread(GMain.payInter::exit);// the title page's back key, on the game's thread
		game.start();
		game.join();
		// The negative button cancels the exit.
		click(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(MyLoading.isPause);
		assertTrue(MySwitch.isSDKRanking);
	}
}
