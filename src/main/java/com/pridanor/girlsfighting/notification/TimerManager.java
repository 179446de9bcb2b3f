/*
 * Runs a listener once a day at a set time of day using java.util.Timer. The constructor works out
 * the first run time, and begin() starts the timer. setListener must be called before the first
 * firing.
 */
package com.pridanor.girlsfighting.notification;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimerManager
{
	private TimerTask task = new TimerTask(){

		@Override
		public void run()
		{
			System.out.println("calendarNow:" + calendarNow.getTime());
			listener.toDO();
		}

	};

	private Timer timer = new Timer();
	private Calendar calendarNow = Calendar.getInstance();
	private Calendar calendarOrder = (Calendar) calendarNow.clone();
	private Date date;
	private static TimerListener listener;

	/**
	 * 86,400,000 ms, the length of one day.
	 */
	private static final int PERIOD_DAY = 24 * 60 * 60 * 1000;

	//设置时分秒
	public TimerManager(int hour, int minute, int second)
	{
		//设置指定任务task在指定时间time执行
		calendarOrder.set(calendarNow.get(Calendar.YEAR), calendarNow
				.get(Calendar.MONTH), calendarNow.get(Calendar.DATE), hour,
				minute, second);
		/*
		 * Calendar还可以实现日期的前后调整，例如
		 * a.add(Calendar.MONTH,1)表示当前日期的月份+1,即月份+1
		 * a.add(Calendar.DATE,-10)表示当前日期的时间-10，是10+，还是10-，由第2个参数来确定
		 */
		if (calendarNow.after(calendarOrder))
		{
			// If today's target time has passed, the first run moves to tomorrow. For example, at
			// 19:30 with hour 18 it becomes 18:00 the next day.
			calendarOrder.add(Calendar.DATE, 1);
		}

		date = calendarOrder.getTime();

		System.out.println("calendarNow:" + calendarNow.getTime());
		System.out.println("calendarOrder:" + calendarOrder.getTime());
		System.out.println("time:" + date);
	}

	/*
	 * 启动定时任务
	 */
	public void begin()
	{
		System.out.println("begin schedule");
		// Timer.schedule with a period uses fixed-delay execution. Each run is timed from the
		// previous actual run, so a late run shifts later ones.
		timer.schedule(task, date, PERIOD_DAY);
	}

	public void setListener(TimerListener listener)
	{
		this.listener = listener;
	}

	public interface TimerListener
	{
		public void toDO();
	}
}
