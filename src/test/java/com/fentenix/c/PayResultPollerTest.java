package com.fentenix.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayResultPollerTest {
	private final List<String> calls = new ArrayList<String>();
	/**
	 * Each callback is recorded as text, so every test compares the whole sequence of calls.
	 */
	private final l listener = new l() {
		public void a() {
			calls.add("paid");
		}

		public void a(String msg) {
			calls.add("failed " + msg);
		}

		public void a(String code, String msg) {
			calls.add("failed " + code + " " + msg);
		}

		public void b() {
			calls.add("closed");
		}
	};

	private void startPolling(String order) {
		// Set before polling starts, and each test uses its own order id.
		b.b = order;
		new g(Robolectric.buildActivity(Activity.class).setup().get()).a(listener);
	}

	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** The shown "still pending" dialog, if any. */
	private static AlertDialog pendingDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog is an AlertDialog too, so it is excluded to keep a progress spinner from
		// counting.
		return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog) ? dialog : null;
	}

	/** 12 pending answers 3 s apart after the first query, then the dialog. */
	private static AlertDialog dialogAfterTwelvePolls() {
		// After the first query come 12 answers 3 s apart, so the dialog appears at 12 × 3 = 36 s:
		// none at 35 s and one at 36 s.
		idle(35);
		assertNull(pendingDialog());
		idle(1);
		assertNotNull(pendingDialog());
		return pendingDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the work the click posted before the test goes on.
		idle(0);
	}

	@Test
	public void pendingOrderAsksAfterTwelvePollsAndWaitPollsUntilPaid() throws Exception {
		startPolling("order-1");
		click(dialogAfterTwelvePolls(), DialogInterface.BUTTON_POSITIVE);
		AlertDialog again = dialogAfterTwelvePolls();
		// Nothing is reported while the order stays pending, even after one Wait.
		assertEquals(0, calls.size());

		// The payment lands only after the second dialog, so the next Wait must find it and report
		// paid exactly once.
		a_2.a().setResult("order-1", 0, "", "");
		click(again, DialogInterface.BUTTON_POSITIVE);
		idle(60);
		assertEquals(List.of("paid"), calls);
		assertNull(pendingDialog());
	}

	@Test
	public void closeStopsPolling() {
		startPolling("order-2");
		// The neutral button ends polling, so only "closed" arrives and no dialog returns within
		// 60 s.
		click(dialogAfterTwelvePolls(), DialogInterface.BUTTON_NEUTRAL);
		idle(60);
		assertEquals(List.of("closed"), calls);
		assertNull(pendingDialog());
	}

	@Test
	public void failureMessageReachesTheListener() throws Exception {
		// Stored before polling starts, so the first query already sees the failure, and both code
		// and message reach the listener.
		a_2.a().setResult("order-3", 1, "1001", "余额不足");
		startPolling("order-3");
		idle(60);
		assertEquals(List.of("failed 1001 余额不足"), calls);
	}
}
