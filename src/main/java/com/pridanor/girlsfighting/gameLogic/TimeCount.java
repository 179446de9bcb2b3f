/*
 * Counts a shared Clock down on its own thread. It ticks once per second, or every 10 ms in
 * hundredths when the clock is in milli mode. Each tick decrements time and writes minutes,
 * seconds and hundredths back into the Clock. At zero in second mode it reloads loopTime, adds one
 * power point up to the maximum and sets MyMainMenu.powerAdd. In milli mode it calls other() and
 * reloads loopTime*100. setStop pauses counting, but the thread keeps running.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;

public class TimeCount implements Runnable {
	private int sleepTime;
	private long time;
	private long loopTime;
	private boolean stop;
	private Clock clock;

	public static class Clock {
		private int min;
		private int second;
		private int millisecond;
		private boolean isMilli;

		public Clock(int min, int second) {
			super();
			this.min = min;
			this.second = second;
		}

		public Clock(int min, int second, int millisecond) {
			super();
			this.min = min;
			this.second = second;
			this.millisecond = millisecond;
			isMilli = true;
		}
		public boolean isMilli() {
			return isMilli;
		}

		public void setMilli(boolean isMilli) {
			this.isMilli = isMilli;
		}

		public int getMin() {
			return min;
		}

		public void setMin(int min) {
			this.min = min;
		}

		public int getSecond() {
			return second;
		}

		public void setSecond(int second) {
			this.second = second;
		}

		public int getMillisecond() {
			return millisecond;
		}

		public void setMillisecond(int millisecond) {
			this.millisecond = millisecond;
		}
	}

	public TimeCount(Clock clock, long loopTime) {
		this.clock = clock;
		if (!this.clock.isMilli()){
			time=clock.getMin()*60+clock.getSecond();
			this.setSleepTime(1000);
		} else{
			// Milli mode counts hundredths: 1 min, 2 s and 50 give 6000 + 200 + 50 = 6250 ticks of
			// 10 ms.
			this.time = clock.getMin() * 60 * 100 + clock.getSecond() * 100
				+ clock.getMillisecond();
			this.setSleepTime(10);
		}
		this.stop = false;
		this.setLoopTime(loopTime);
	}

	@Override
	public void run() {
		// The loop never ends; stop only skips the decrement while the thread keeps sleeping.
		while (true) {
			try {
				Thread.sleep(this.sleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
				// An interrupt skips that tick instead of ending the thread.
				continue;
			}
			if (!this.stop) {
				time--;
				
				if (this.clock.isMilli()) {
					// For time 6249 this gives minute 1, second 62 % 60 = 2 and hundredths 49.
					this.clock.setMin((int) (time / 100 / 60) % 60);
					this.clock.setSecond((int) (time / 100) % 60);
					this.clock.setMillisecond((int) (time) % 100);
					if (time <= 0) {
						this.other();
						time = this.loopTime*100;
					}
				} else {
					// Minutes wrap at 60, so an hour or more is not shown.
					this.clock.setMin((int) (time / 60) % 60);
					this.clock.setSecond((int) (time) % 60);
					if (time <= 0) {
						time = this.loopTime;
						if (MyData.gameData.getPower() < MyData.gameData
								.getPowerMax())
							MyData.gameData.setPower(MyData.gameData.getPower() + 1);
						MyMainMenu.powerAdd=true;
					}
				}
			}
		}
	}

	/**
	 * Does nothing here; a subclass can override it to act each time a milli countdown reaches
	 * zero.
	 */
	public void other() {		
	}

	public int getSleepTime() {
		return sleepTime;
	}

	public void setSleepTime(int sleepTime) {
		this.sleepTime = sleepTime;
	}

	public long getLoopTime() {
		return loopTime;
	}

	public void setLoopTime(long loopTime) {
		this.loopTime = loopTime;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}
	public boolean isStop(){
		return this.stop;
	}
	/**
	 * Returns the same Clock object the counting thread keeps updating.
	 */
	public Clock getTime() {
		return this.clock;
	}
}
