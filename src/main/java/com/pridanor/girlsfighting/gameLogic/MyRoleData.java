/*
 * Record for one role, as stored in MyData.roleData. The arrays are stored as passed and returned
 * as stored, so callers share them.
 */
package com.pridanor.girlsfighting.gameLogic;

/**
 * 角色数据
 */
public class MyRoleData {
	private int id;
	private String name;
	private String cname;
	private int buyCost;// 钻石
	private int[] levelMax;// 各阶（0..3）的等级上限
	private int[] advance;// 每阶两项：[阶*2] 需要的碎片，[阶*2+1] 金币
	private int[] skill0;
	private int[] skill1;
	private int[] skill2;
	private int[] skill3;
	private float[][] roleLevelData;// [等级-1][列]，列见 MyLevelAttributes

	public MyRoleData(int id, String name, String cname, int buyCost, int[] levelMax, int[] advance, int[] skill0,
			int[] skill1, int[] skill2, int[] skill3, float[][] roleLevelData) {
		this.id = id;
		this.name = name;
		this.cname = cname;
		this.buyCost = buyCost;
		this.levelMax = levelMax;
		this.advance = advance;
		this.skill0 = skill0;
		this.skill1 = skill1;
		this.skill2 = skill2;
		this.skill3 = skill3;
		this.roleLevelData = roleLevelData;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImg() {
		// Image name built from name: a name x gives xImg.
		return name + "Img";
	}

	public String getCname() {
		return cname;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public int getLevelMax(int advanceLevel) {
		// advanceLevel indexes the array directly, so a value outside its bounds throws.
		return levelMax[advanceLevel];
	}

	public int[] getAdvance() {
		return advance;
	}

	public int[] getSkill0() {
		return skill0;
	}

	public int[] getSkill1() {
		return skill1;
	}

	public int[] getSkill2() {
		return skill2;
	}

	public int[] getSkill3() {
		return skill3;
	}

	/** 该阶已有的技能 */
	public int[] getSkill(int advanceLevel) {
		// Any tier other than 0, 1 or 2, including negative values, returns the tier-3 skills.
		switch (advanceLevel) {
		case 0:
			return skill0;
		case 1:
			return skill1;
		case 2:
			return skill2;
		default:
			return skill3;
		}
	}

	public float[][] getRoleLevelData() {
		return roleLevelData;
	}
}
