/*
 * Hosts the game on Android. onCreate starts libGDX with GMain, injects AndroidPay, initialises
 * the Egame SDK and starts the background notification service. It then creates the SDKMessage
 * that sets the MySwitch flags and records device identifiers and network state. The static me and
 * sdkInterface fields are how AndroidPay and SDKMessage reach the activity, and handler turns
 * posted purchase messages into SDK calls.
 */
package com.pridanor.girlsfighting;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;

import com.pridanor.girlsfighting.gameLogic.GDialog;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MySwitch;
import com.pridanor.girlsfighting.gameLogic.scene.SDKInterface;
import com.pridanor.girlsfighting.notification.BgService;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.io.File;

public class MainActivity extends AndroidApplication {
	/**
	 * Set in onCreate before anything in it reads the field; null until the activity is created.
	 */
	static MainActivity me = null;
	static SDKInterface sdkInterface;

	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Only what 0 is handled; msg.obj must be the Integer id posted by
				// AndroidPay.send.
				sdkInterface.sendMessage((Integer) msg.obj);
			}


		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();


		// Must come before pushMessage, whose Intent is built with me, and before AndroidPay,
		// which uses it.
		me = this;


		GMain gMain = new GMain();
		initialize(gMain, cfg);
		GMain.payInter = new AndroidPay(me);

		MyMainMenu.dialog = new GDialog() {

			@Override
			public void setName() {
				MainActivity.sdkInterface.setName();

			}
		};

		EgamePay.init(me);
		pushMessage();
		// SDKMessage's constructor runs changeSwitch, so the MySwitch flags are set here, after
		// initialize has been called.
		sdkInterface = new SDKMessage(me);

		TelephonyManager tm = (TelephonyManager) this.getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Concatenating with "" turns a null device id into the text "null" rather than null.
		MySwitch.tmDevice = "" + tm.getDeviceId();
		MySwitch.tmSerial = "" + Build.MODEL;

		MySwitch.isNetwork = isHaveInternet(me);


	}

	public static boolean isHaveInternet(Context context) {
		ConnectivityManager manger;
		boolean isHaveInternet = false;
		try {
			manger = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manger.getActiveNetworkInfo();
			// True only when an active network exists and reports itself connected; any exception
			// yields false.
			isHaveInternet = (info != null && info.isConnected());
			return isHaveInternet;
		} catch (Exception e) {
			return isHaveInternet;
		}

	}



	private void pushMessage() {

		Intent intent = new Intent(MainActivity.me, BgService.class);
		startService(intent);


	}



	public static void refreshPNG(String pngString) {
		// Asks the media scanner to index the file at pngString, then shows a short toast.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);  
		Uri uri = Uri.fromFile(new File(pngString));  
		intent.setData(uri);  
		me.sendBroadcast(intent);  
		Toast.makeText(me, "", Toast.LENGTH_SHORT).show();
	}
}
