/*
 * Starts BgService whenever this receiver gets a broadcast. The intent's action is not checked, so
 * every delivered broadcast starts it.
 */
package com.pridanor.girlsfighting.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

//开机自动启动广播
public class AutoBootBroadcast extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
	    Log.i("zl","\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		Intent servIntent = new Intent(context, BgService.class);
		context.startService(servIntent);
	}
}
