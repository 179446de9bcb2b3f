/*
 * Holds one mount's configuration: names, display text, level cap, stat values, purchase cost,
 * size and a per-level float table. It is a plain mutable holder whose getters and setters read
 * and write fields directly, with no checks. The constructor fills every field except buyCostType,
 * which stays 0 until setBuyCostType is called. getImg derives an image key from name rather than
 * storing one.
 */
package com.pridanor.girlsfighting.gameLogic;

/**
 * 座驾数据
 */


public class MyMountData {
	
	private String name;
	private int id;
	private String cname;
	private String airpx;
	private String info;
	private int levelMax;
	private int speedRate;
	private boolean fiveBonus;
	private int enemyKillIncrement;
	private boolean openFly;
	private int buyCost;
	/**
	 * Not a constructor parameter, so it defaults to 0 until setBuyCostType runs.
	 */
	private int buyCostType;
	private int w;
	private int h;
	/**
	 * Kept by reference: the constructor, getter and setter pass the same array, so edits made
	 * through any holder change this object's table too.
	 */
	private float [][] mountLevelData;
	
	public MyMountData(String name, int id, String airpx, String info, int levelMax,
			int speedRate, boolean fiveBonus, int enemyKillIncrement,
			boolean openFly, int buyCost,
			int w, int h, float [][] mountLevelData, String cname) {
		super();
		this.name = name;
		this.id = id;
		this.setAirpx(airpx);
		this.info = info;
		this.levelMax = levelMax;
		this.speedRate = speedRate;
		this.fiveBonus = fiveBonus;
		this.enemyKillIncrement = enemyKillIncrement;
		this.openFly = openFly;
		this.buyCost = buyCost;
		this.w = w;
		this.h = h;
		this.mountLevelData = mountLevelData;
		this.cname = cname;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public float[][] getMountLevelData() {
		return mountLevelData;
	}

	public void setMountLevelData(float[][] mountLevelData) {
		this.mountLevelData = mountLevelData;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLevelMax() {
		return levelMax;
	}

	public void setLevelMax(int levelMax) {
		this.levelMax = levelMax;
	}

	public int getSpeedRate() {
		return speedRate;
	}

	public void setSpeedRate(int speedRate) {
		this.speedRate = speedRate;
	}

	public boolean isFiveBonus() {
		return fiveBonus;
	}

	public void setFiveBonus(boolean fiveBonus) {
		this.fiveBonus = fiveBonus;
	}

	public int getEnemyKillIncrement() {
		return enemyKillIncrement;
	}

	public void setEnemyKillIncrement(int enemyKillIncrement) {
		this.enemyKillIncrement = enemyKillIncrement;
	}

	public boolean isOpenFly() {
		return openFly;
	}

	public void setOpenFly(boolean openFly) {
		this.openFly = openFly;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public void setBuyCost(int buyCost) {
		this.buyCost = buyCost;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public int getBuyCostType() {
		return buyCostType;
	}

	public void setBuyCostType(int buyCostType) {
		this.buyCostType = buyCostType;
	}

	/**
	 * Builds the key by appending "Img" to name, e.g. "wing" gives "wingImg"; a null name gives
	 * "nullImg" by Java string concatenation.
	 */
	public String getImg() {
		return name+"Img";
	}

	public String getAirpx() {
		return airpx;
	}

	public void setAirpx(String airpx) {
		this.airpx = airpx;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

 

}
