/*
 * Under Robolectric, checks that a boot-completed broadcast makes the app start BgService. It also
 * checks that starting BgService adds four timer threads, and that their shared listener posts an
 * auto-cancelling notification which opens MainActivity from the launcher. The second test reads
 * the listener through reflection, so it depends on TimerManager's static field name.
 */
package com.pridanor.girlsfighting.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pridanor.girlsfighting.MainActivity;

/** The daily reminders: the boot broadcast starts the service, which schedules four reminders. */
@RunWith(RobolectricTestRunner.class)
public class BgServiceTest {
	/**
	 * Counts live threads named "Timer-…", the default name java.util.Timer gives its thread, so
	 * each scheduled Timer shows up here.
	 */
	private static long timers() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}

	@Test
	public void bootStartsTheService() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Runs the queued main-looper work, so the receiver has handled the broadcast before the
		// started service is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(BgService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void reminderOpensTheGame() throws Exception {
		// The count is taken first, so timer threads left by other tests don't upset the check.
		long before = timers();
		BgService service = Robolectric.buildService(BgService.class).create().startCommand(0, 1).get();
		assertEquals(before + 4, timers());

		// Reading the static listener by reflection lets the test fire a reminder now instead of
		// waiting for a timer.
		Field listener = TimerManager.class.getDeclaredField("listener");
		listener.setAccessible(true);
		((TimerManager.TimerListener) listener.get(null)).toDO();
		NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(nm).getNotification(0);
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// getSavedIntent gives the Intent the PendingIntent wraps, showing where a tap on the
		// reminder leads.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		assertTrue(open.hasCategory(Intent.CATEGORY_LAUNCHER));
	}
}
