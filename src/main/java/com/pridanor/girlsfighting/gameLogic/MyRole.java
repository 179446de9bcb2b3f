/*
 * Builds a role from MyData.roleData. The level cap depends on the advance tier. The tier-0 skills
 * are equipped, then the skills of the given tier, and setLevelData loads the level row. When
 * advanceLevel is 0, the tier-0 list is applied twice.
 */
package com.pridanor.girlsfighting.gameLogic;

/**
 * 某一等级、某一阶的角色；0阶和该阶的技能已装备（setEquip）。
 */
public class MyRole extends MyLevelAttributes {
	public MyRole(int id, int level, int advanceLevel) {
		MyRoleData data = MyData.roleData.get(id);
		this.id = id;
		name = data.getName();
		cname = data.getCname();
		buyCost = data.getBuyCost();
		levelMax = data.getLevelMax(advanceLevel);
		// 先装备0阶的技能（角色自带的能力），再装备本阶的技能，分数、金币技能以本阶为准
		for (int tier : new int[] { 0, advanceLevel }) {
			for (int skill : data.getSkill(tier)) {
				setEquip(skill);
			}
		}
		setLevelData(level);
	}

	/** 换到另一等级，重算数值 */
	public void setLevelData(int level) {
		setLevel(level, MyData.roleData.get(id).getRoleLevelData());
	}
}
