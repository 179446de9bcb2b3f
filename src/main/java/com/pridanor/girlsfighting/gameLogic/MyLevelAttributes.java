/*
 * Holds the per-level stats shared by roles and mounts. Subclasses fill id, names, buy cost and
 * level cap, then call setLevel with their own level table. setLevel copies one row into the
 * private stat fields that the getters expose.
 */
package com.pridanor.girlsfighting.gameLogic;

/**
 * 角色和坐骑共用：某一等级的数值，取自等级表的一行。
 * 列：0 升级花费，1 花费类型（0 金币 1 钻石），2 分数加成%，3 磁铁时间，4 金币出现率%，5 巨人时间，6 冲刺时间，
 * 7 扶梯时间，8 金币加成%。
 */
public abstract class MyLevelAttributes extends MyGameAttributes {
	protected int id;
	protected String name;
	protected String cname;
	protected int level;
	/**
	 * Set by subclasses. setLevel does not check level against it.
	 */
	protected int levelMax;
	protected int buyCost;
	private int upCost;
	private int upCostType;
	private int scorePercent;
	private float magnetTime;
	private float goldFrequently;
	private float powerTime;
	private float rushTime;
	private float escalatorTime;
	private int coinPercent;

	/** 取 level 级那一行的数值 */
	protected void setLevel(int level, float[][] levelData) {
		this.level = level;
		// Levels are 1-based: level 1 reads row 0. A level below 1 or above levelData.length
		// throws.
		float[] row = levelData[level - 1];
		// Integer columns are truncated by the cast, so 12.9 becomes 12.
		upCost = (int) row[0];
		upCostType = (int) row[1];
		scorePercent = (int) row[2];
		magnetTime = row[3];
		goldFrequently = row[4];
		powerTime = row[5];
		rushTime = row[6];
		escalatorTime = row[7];
		coinPercent = (int) row[8];
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCname() {
		return cname;
	}

	public int getLevel() {
		return level;
	}

	public int getLevelMax() {
		return levelMax;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public int getUpCost() {
		return upCost;
	}

	public int getUpCostType() {
		return upCostType;
	}

	public int getScorePercent() {
		return scorePercent;
	}

	public float getMagnetTime() {
		return magnetTime;
	}

	public float getGoldFrequently() {
		return goldFrequently;
	}

	public float getPowerTime() {
		return powerTime;
	}

	public float getRushTime() {
		return rushTime;
	}

	public float getEscalatorTime() {
		return escalatorTime;
	}

	public int getCoinPercent() {
		return coinPercent;
	}
}
