package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the carrier billing SDK (cn.egame.terminal.paysdk). It bills nobody: pay answers
 * payFailed (unpaid) unless a test has called setPaid(true).
 */
public class EgamePay {
	private static final String TAG = "EgamePay";
	/** Error code payFailed gets: nothing was billed. */
	public static final int NOT_PAID = -1;
	private static boolean paid;

	/** For tests only: makes pay answer paySuccess. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay " + params + (paid ? ": paid" : ": unpaid"));
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, NOT_PAID);
		}
	}

	/** The store's page of more games; the stand-in has none. */
	public static void moreGame(Activity activity) {
		Log.i(TAG, "moreGame");
	}

	/** Asks whether to quit, on the activity's UI thread: the buttons call the listener's exit() or cancel(). */
	public static void exit(Activity activity, EgameExitListener listener) {
		activity.runOnUiThread(() -> showExit(activity, listener));
	}

	private static void showExit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？").setCancelable(false)
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.exit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				}).show();
	}
}
