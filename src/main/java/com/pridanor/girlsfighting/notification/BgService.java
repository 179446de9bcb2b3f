/*
 * A background service that sets up daily notifications and starts itself again when destroyed.
 * Each start command creates four MessageNotifi timers that fire at 12, 18, 21 and 22 o'clock.
 * Each firing picks a random entry from nameList for the title and from contentList for the text.
 * Binding is not supported.
 */
package com.pridanor.girlsfighting.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class BgService extends Service
{
	@Override
	public IBinder onBind(Intent intent) 
	{
		// Returning null means clients cannot bind, so the service runs only as a started service.
		return null;
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		Log.i("zl", "\ufffd\ufffd\ufffd\ufffdbgservice");
	}
	
	/**
	 * Notification titles, one chosen at random per firing. The chosen string is used as both the
	 * ticker text and the title.
	 */
	final String[] nameList= 
	{"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u016e-\u03aa\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
	        "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u016e-\u02a4\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
			"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u016e-\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!!!",
			"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u016e-\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u07b6\ufffd",
			"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u016e-\u0421\ufffd\u01b7\ufffd\ufffd",
			"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u016e-\u04af\u04af\ufffd\u037a\ufffd\u00ab\ufffd\ufffd"};
	/**
	 * Notification texts, chosen at random and independently of the title.
	 */
	final String[] contentList=
		{
			"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u02b5\u013c\ufffd\ufffd\u0223\ufffd\ufffd\ufffd\ufffd\ufffd\u02ae\ufffd\u38ec\ufffd\ufffd\ufffd\ufffd\ufffd\u0221\ufffd\ufffd!",
			"\ufffd\u0233\ufffd\ufffd\u06ba\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u02e3\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!",
			"\u04bb\ufffd\u0532\ufffd\ufffd\ufffd,\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
			"\ufffd\ufffd\u00ab\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd,\ufffd\ufffd\u0225\ufffd\ufffd\u04af\u04af\ufffd\ufffd",
			"\ufffd\ufffd\ufffd\u013c\ufffd\ufffd\u0723\ufffd\ufffd\u01ff\ufffd\ufffd\u0674\ufffd\u0475\ufffd\ufffd\ufffd\ufffd\u00f5\ufffd,\ufffd\ufffd\ufffd\ufffd\u04bb\ufffd\u05b0\ufffd!",
			"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0470\ufffd\ufffd\u02b1\ufffd\u48ec\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!",
			"\u00ff\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u00bc\ufffd\ufffd\ufffd\u027b\ufffd\u00f7\ufffd\ufffd\u013d\ufffd\ufffd\ufffd\u0176!"
		};
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Each call creates its own TimerManager and Timer. Repeated start commands therefore add
		// more daily timers instead of replacing earlier ones.
		new MessageNotifi(BgService.this,12,nameList,contentList);
		new MessageNotifi(BgService.this,18,nameList,contentList);
		new MessageNotifi(BgService.this,21,nameList,contentList);
		new MessageNotifi(BgService.this,22,nameList,contentList);
		// Returns the start mode that Service provides by default.
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		System.out.println("onLowMemory");
	}
	
	@Override
	public void onDestroy() 
	{
          super.onDestroy();
          Log.i("zl","serv destory");
          // Starting the service from its own onDestroy brings it straight back. That runs
          // onStartCommand again, which schedules another four timers.
          Intent restartIntent = new Intent();
          restartIntent.setClass(this, BgService.class);
              //销毁时重新启动Service  
          this.startService(restartIntent);  
    }
}
