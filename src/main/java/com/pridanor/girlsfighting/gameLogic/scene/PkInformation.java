package com.pridanor.girlsfighting.gameLogic.scene;

/**
 * 一场PK的记录,保存在存档里
 */
public class PkInformation {
	/**
	 * Fields are not final so a save loader can fill them after the no-argument constructor below.
	 */
	private String opName;// 对手名字
	private boolean win;
	private int opScore;
	private int opLength;
	private int headId;
	private int winRward;// 奖励
	private boolean result;// 是否已查看结果
	private int myScore;
	private int myLength;
	private int month;
	private int day;
	private int hour;
	private int min;
	private int second;
	private int waitTime;// 出结果前等待的秒数

	private PkInformation() {// 读存档用
	}

	/**
	 * Arguments are positional and many share the int type, so swapping two of them compiles and
	 * silently stores wrong values.
	 */
	public PkInformation(String opName, boolean win, int opScore, int opLength, int headId,
			int winRward, boolean result, int myScore, int myLength, int month, int day,
			int hour, int min, int second, int waitTime) {
		this.opName = opName;
		this.win = win;
		this.opScore = opScore;
		this.opLength = opLength;
		this.headId = headId;
		this.winRward = winRward;
		this.result = result;
		this.myScore = myScore;
		this.myLength = myLength;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.min = min;
		this.second = second;
		this.waitTime = waitTime;
	}

	public String getOpName() {
		return opName;
	}

	public boolean isWin() {
		return win;
	}

	public int getOpScore() {
		return opScore;
	}

	public int getOpLength() {
		return opLength;
	}

	public int getHeadId() {
		return headId;
	}

	public int getWinRward() {
		return winRward;
	}

	public boolean isResult() {
		return result;
	}

	/**
	 * The only setter: after construction, whether the result was viewed is the one field that can
	 * change.
	 */
	public void setResult(boolean result) {
		this.result = result;
	}

	public int getMyScore() {
		return myScore;
	}

	public int getMyLength() {
		return myLength;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public int getHour() {
		return hour;
	}

	public int getMin() {
		return min;
	}

	public int getSecond() {
		return second;
	}

	public int getWaitTime() {
		return waitTime;
	}
}
