/*
 * Creates one daily timer for the given hour. Each firing posts a notification with a random title
 * and a random text taken from the arrays passed in.
 */
package com.pridanor.girlsfighting.notification;

import com.pridanor.girlsfighting.core.util.GTools;

class MessageNotifi
{
	private TimerManager timerManager = null;
	public MessageNotifi(final BgService bgs,int time,final String[] title, final String[] content)
	{
		if (timerManager == null)
		{
			//设置定时任务在每天time点整执行。
			timerManager = new TimerManager(time, 0, 0);
			
			timerManager.setListener(new TimerManager.TimerListener()
			{
				@Override
				public void toDO()
				{
					//随机选取标题和内容发送通知
					String _content = content[GTools.getRandom(0, content.length-1)];
					String _tilte = title[GTools.getRandom(0, title.length-1 )];
				    new NotifiManager(bgs,_tilte,_tilte, _content, System.currentTimeMillis() );
				}
				
			});
			//开始执行
			timerManager.begin();
		}
	}
}
