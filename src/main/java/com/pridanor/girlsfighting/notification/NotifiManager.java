/*
 * Builds and posts one notification from its constructor. Tapping the notification opens
 * MainActivity the same way a launcher icon does.
 */
package com.pridanor.girlsfighting.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pridanor.girlsfighting.MainActivity;
import com.pridanor.girlsfighting.egame.R;

public class NotifiManager
{
	private Context context;
	public NotifiManager(Context context,String strShow, String strTitle,String strContent,Long time)
	{
		this.context = context;
		System.out.println(context);
		NotificationManager nm=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		System.out.println(nm);
		Intent intent=new Intent(context,MainActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
	    intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// NEW_TASK is needed because the activity is started from a service context. The MAIN
		// action and LAUNCHER category make the tap act like a launcher tap.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// Request code 0 and flags 0 mean every notification uses the same PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(context,0,intent,0);
		Notification nofi=new Notification.Builder(context).setSmallIcon(R.drawable.icon).setTicker(strShow).setWhen(time)
				.setContentTitle(strTitle).setContentText(strContent).setContentIntent(contentIntent).build();
		// Assigning, rather than OR-ing, leaves auto-cancel as the only flag, so the notification
		// disappears when tapped.
		nofi.flags=Notification.FLAG_AUTO_CANCEL;
		// Because the id is always 0, each new notification replaces the one shown before.
		nm.notify(0, nofi);
	}
}
