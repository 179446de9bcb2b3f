/*
 * Holds one pet's configuration: id, star, names, text, percentage values, effect durations, size,
 * a fly value, three skill flags and a level. It is a plain mutable holder. The constructor sets
 * every field, and the getters and setters read and write fields directly with no range checks, so
 * any caller can change a value at any time.
 */
package com.pridanor.girlsfighting.gameLogic;

/**
 * 宠物数据
 */
public class MyPet {
	private int id;
	private int star;
	private String cname;
	private String info;
	private String name;
	/**
	 * Percentages are whole ints with no clamp, so values above 100 or below 0 are stored as
	 * given.
	 */
	private int coinPercent;
	private int scorePercent;
	private int goldFlyAdd;
	
	private float magnetTime;// 磁铁持续时间
	private float powerTime;//火力持续时间
	
	/**
	 * Stored as floats like the two durations above. Nothing here fixes their unit.
	 */
	private float rushTime;
	private float escalatorTime;

	private int w;
	private int h;
	/**
	 * An int rather than a boolean, so callers test its numeric value.
	 */
	private int canFly;

	/**
	 * Three independent flags: any combination of them may be set.
	 */
	private boolean skill1;
	private boolean skill2;
	private boolean skill3;
	
	/**
	 * A byte, so the range is -128 to 127. Callers with an int must cast, and (byte)200 wraps to
	 * -56.
	 */
	private byte lv;
	public MyPet(int id, int star, String info, String name, int coinPercent,
			int scorePercent, int goldFlyAdd, float magnetTime,
			float powerTime, float rushTime,
			float escalatorTime, int w, int h, int canFly, boolean skill1,
			boolean skill2, boolean skill3,byte lv, String cname) {
		super();
		this.id = id;
		this.star = star;
		this.info = info;
		this.name = name;
		this.coinPercent = coinPercent;
		this.scorePercent = scorePercent;
		this.goldFlyAdd = goldFlyAdd;
		this.magnetTime = magnetTime;
		this.powerTime = powerTime;
		this.rushTime = rushTime;
		this.escalatorTime = escalatorTime;
		this.w = w;
		this.h = h;
		this.canFly = canFly;
		this.skill1 = skill1;
		this.skill2 = skill2;
		this.skill3 = skill3;
		this.lv = lv;
		// Goes through the setter, which assigns directly, so this matches the other assignments.
		setCname(cname);
	}
	
	public byte getLv() {
		return lv;
	}

	public void setLv(byte lv) {
		this.lv = lv;
	}

	public int getCanFly() {
		return canFly;
	}
	public void setCanFly(int canFly) {
		this.canFly = canFly;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getStar() {
		return star;
	}
	public void setStar(int star) {
		this.star = star;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCoinPercent() {
		return coinPercent;
	}
	public void setCoinPercent(int coinPercent) {
		this.coinPercent = coinPercent;
	}
	public int getScorePercent() {
		return scorePercent;
	}
	public void setScorePercent(int scorePercent) {
		this.scorePercent = scorePercent;
	}
	public int getGoldFlyAdd() {
		return goldFlyAdd;
	}
	public void setGoldFlyAdd(int goldFlyAdd) {
		this.goldFlyAdd = goldFlyAdd;
	}
	public float getMagnetTime() {
		return magnetTime;
	}
	public void setMagnetTime(float magnetTime) {
		this.magnetTime = magnetTime;
	}
	public float getPowerTime() {
		return powerTime;
	}
	public void setPowerTime(float powerTime) {
		this.powerTime = powerTime;
	}
	public float getRushTime() {
		return rushTime;
	}
	public void setRushTime(float rushTime) {
		this.rushTime = rushTime;
	}
	public float getEscalatorTime() {
		return escalatorTime;
	}
	public void setEscalatorTime(float escalatorTime) {
		this.escalatorTime = escalatorTime;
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
	public boolean isSkill1() {
		return skill1;
	}
	public void setSkill1(boolean skill1) {
		this.skill1 = skill1;
	}
	public boolean isSkill2() {
		return skill2;
	}
	public void setSkill2(boolean skill2) {
		this.skill2 = skill2;
	}
	public boolean isSkill3() {
		return skill3;
	}
	public void setSkill3(boolean skill3) {
		this.skill3 = skill3;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}
	 

}
