/*
 * A mount at one level: it copies the fixed fields of its MyData.mountData entry and loads its
 * level row through setLevel. setLevelData re-reads the row when the level changes.
 */
package com.pridanor.girlsfighting.gameLogic;

/**
 * 某一等级的坐骑，数据取自 MyData.mountData。
 */
public class MyMount extends MyLevelAttributes {
	private int speedRate;

	public MyMount(int id, int level) {
		MyMountData data = MyData.mountData.get(id);
		this.id = id;
		name = data.getName();
		cname = data.getCname();
		buyCost = data.getBuyCost();
		levelMax = data.getLevelMax();
		speedRate = data.getSpeedRate();
		setLevelData(level);
	}

	/** 换到另一等级，重算数值 */
	public void setLevelData(int level) {
		setLevel(level, MyData.mountData.get(id).getMountLevelData());
	}

	/** 速度加成% */
	public int getSpeedRate() {
		return speedRate;
	}
}
