/*
 * Holds the effects a player's equipment grants, as flags and amounts that all start false or 0.
 * setEquip turns one equipment id into its effect by switching a flag on, setting an amount, or
 * both. It never clears anything, so calling it for several ids adds their effects together, and a
 * later id of the same kind overwrites the amount set before it. equipId is kept separately and
 * setEquip does not change it.
 */
package com.pridanor.girlsfighting.gameLogic;

public class MyGameAttributes {
	// 滑翔哈~
	private boolean canGilde = false;
	// 三级跳
	private boolean canJumpThice = false;
	// 四级跳
	private boolean canJumpFour = false;
	// 死了重生
	private boolean reBrith = false;
	// 金币兑换
	private boolean changeGold = false;
	// 快速上天
	private boolean fastGoSky = false;
	// 时空加大
	private boolean timeSpaceBig = false;
	
	private boolean openShield = false;

	private boolean bouns = false;

	/**
	 * Set to 5, 10, 15 or 20 by ids 18 to 21, together with bouns.
	 */
	private int bounsMultiple = 0;

	private boolean flyCionAdd = false;

	/**
	 * Set to 1 by ids 22 and 23.
	 */
	private int flyCionAddNum = 0;
	
	private boolean isOpenFly = false;
	/**
	 * Set to 400, 1000, 1500 or 2000 by ids 8 to 11, together with isOpenFly.
	 */
	private int openFlyLength = 0;
	
	/**
	 * Set to 15, 25, 40, 50, 65 or 75 by ids 28 to 33, with no flag of its own.
	 */
	private int coinPercentEquip = 0;
	
	/**
	 * Set to 5, 10 or 15 by ids 25 to 27, with no flag of its own.
	 */
	private int scorePercentEquip = 0;
	
	private boolean killEnemyAdd = false;
	/**
	 * Set to 1 to 4 by ids 14 to 17, together with killEnemyAdd.
	 */
	private int killEnemyMultiple = 0;
	
	private boolean interceptMissile = false;
	/**
	 * Set to 1000 by id 12.
	 */
	private int interceptMissileNum = 0;
	
	private boolean rushAdd = false;
	/**
	 * Set to 1000 by id 13.
	 */
	private int rushAddNum = 0;
	
	public int getEquipId() {
		return equipId;
	}

	public void setEquipId(int equipId) {
		this.equipId = equipId;
	}

	/**
	 * Stored only through setEquipId, so it does not have to match the ids passed to setEquip.
	 */
	private int equipId = 0;

	public boolean isCanGilde() {
		return canGilde;
	}

	public void setCanGilde(boolean canGilde) {
		this.canGilde = canGilde;
	}

	public boolean isCanJumpThice() {
		return canJumpThice;
	}

	public void setCanJumpThice(boolean canJumpThice) {
		this.canJumpThice = canJumpThice;
	}

	public boolean isCanJumpFour() {
		return canJumpFour;
	}

	public void setCanJumpFour(boolean canJumpFour) {
		this.canJumpFour = canJumpFour;
	}

	public boolean isReBrith() {
		return reBrith;
	}

	public void setReBrith(boolean reBrith) {
		this.reBrith = reBrith;
	}

	public boolean isChangeGold() {
		return changeGold;
	}

	public void setChangeGold(boolean changeGold) {
		this.changeGold = changeGold;
	}

	public boolean isFastGoSky() {
		return fastGoSky;
	}

	public void setFastGoSky(boolean fastGoSky) {
		this.fastGoSky = fastGoSky;
	}

	public boolean isTimeSpaceBig() {
		return timeSpaceBig;
	}

	public void setTimeSpaceBig(boolean timeSpaceBig) {
		this.timeSpaceBig = timeSpaceBig;
	}

	public boolean isOpenShield() {
		return openShield;
	}

	public void setOpenShield(boolean openShield) {
		this.openShield = openShield;
	}

	public boolean isBouns() {
		return bouns;
	}

	public void setBouns(boolean bouns) {
		this.bouns = bouns;
	}

	public int getBounsMultiple() {
		return bounsMultiple;
	}

	public void setBounsMultiple(int bounsMultiple) {
		this.bounsMultiple = bounsMultiple;
	}

	public boolean isFlyCionAdd() {
		return flyCionAdd;
	}

	public void setFlyCionAdd(boolean flyCionAdd) {
		this.flyCionAdd = flyCionAdd;
	}

	public int getFlyCionAddNum() {
		return flyCionAddNum;
	}

	public void setFlyCionAddNum(int flyCionAddNum) {
		this.flyCionAddNum = flyCionAddNum;
	}

	public boolean isOpenFly() {
		return isOpenFly;
	}

	public void setOpenFly(boolean isOpenFly) {
		this.isOpenFly = isOpenFly;
	}
	
	public int getCoinPercentEquip() {
		return coinPercentEquip;
	}

	public void setCoinPercentEquip(int coinPercentEquip) {
		this.coinPercentEquip = coinPercentEquip;
	}

	public int getScorePercentEquip() {
		return scorePercentEquip;
	}

	public void setScorePercentEquip(int scorePercentEquip) {
		this.scorePercentEquip = scorePercentEquip;
	}

	public int getOpenFlyLength() {
		return openFlyLength;
	}

	public void setOpenFlyLength(int openFlyLength) {
		this.openFlyLength = openFlyLength;
	}

	public boolean isKillEnemyAdd() {
		return killEnemyAdd;
	}

	public void setKillEnemyAdd(boolean killEnemyAdd) {
		this.killEnemyAdd = killEnemyAdd;
	}

	public int getKillEnemyMultiple() {
		return killEnemyMultiple;
	}

	public void setKillEnemyMultiple(int killEnemyMultiple) {
		this.killEnemyMultiple = killEnemyMultiple;
	}

	public boolean isInterceptMissile() {
		return interceptMissile;
	}

	public void setInterceptMissile(boolean interceptMissile) {
		this.interceptMissile = interceptMissile;
	}

	public int getInterceptMissileNum() {
		return interceptMissileNum;
	}

	public void setInterceptMissileNum(int interceptMissileNum) {
		this.interceptMissileNum = interceptMissileNum;
	}

	public boolean isRushAdd() {
		return rushAdd;
	}

	public void setRushAdd(boolean rushAdd) {
		this.rushAdd = rushAdd;
	}

	public int getRushAddNum() {
		return rushAddNum;
	}

	public void setRushAddNum(int rushAddNum) {
		this.rushAddNum = rushAddNum;
	}

	/**
	 * Each case sets one effect and leaves all other fields as they are, so several equipment
	 * items can be combined by calling this once for each.
	 */
	protected void setEquip(int id) {
		switch (id) {
		case 0:
			setCanGilde(true);
			break;
		case 1:
			setCanJumpThice(true);
			break;
		case 2:
			setCanJumpFour(true);
			break;
		case 3:
			setReBrith(true);
			break;
		case 4:
			setChangeGold(true);
			break;
		case 5:
			setFastGoSky(true);
			break;
		case 6:
			setTimeSpaceBig(true);
			break;
		case 7:
			setOpenShield(true);
			break;
			
		// Ids 8 to 11 share the fly flag and differ only in length, so applying 11 after 8 leaves
		// 2000.
		case 8:
			setOpenFly(true);
			setOpenFlyLength(400);
			break;
		case 9:
			setOpenFly(true);
			setOpenFlyLength(1000);
			break;
		case 10:
			setOpenFly(true);
			setOpenFlyLength(1500);
			break;
		case 11:
			setOpenFly(true);
			setOpenFlyLength(2000);
			break;
			
		case 12:
			setInterceptMissile(true);
			setInterceptMissileNum(1000);
			break;
		case 13:
			setRushAdd(true);
			setRushAddNum(1000);
			break;
			
		case 14:
			setKillEnemyAdd(true);
			setKillEnemyMultiple(1);
			break;
		case 15:
			setKillEnemyAdd(true);
			setKillEnemyMultiple(2);
			break;
		case 16:
			setKillEnemyAdd(true);
			setKillEnemyMultiple(3);
			break;
		case 17:
			setKillEnemyAdd(true);
			setKillEnemyMultiple(4);
			break;
		case 18:
			setBouns(true);
			setBounsMultiple(5);
			break;
		case 19:
			setBouns(true);
			setBounsMultiple(10);
			break;
		case 20:
			setBouns(true);
			setBounsMultiple(15);
			break;
		case 21:
			setBouns(true);
			setBounsMultiple(20);
			break;

		// Ids 22 and 23 fall through to the same effect.
		case 22:
		case 23:
			setFlyCionAdd(true);
			setFlyCionAddNum(1);
			break;
		// There is no case for 24, so it falls to default with no effect.
		case 25:
			setScorePercentEquip(5);
			break;
		case 26:
			setScorePercentEquip(10);
			break;
		case 27:
			setScorePercentEquip(15);
			break;
		case 28:
			setCoinPercentEquip(15);
			break;
		case 29:
			setCoinPercentEquip(25);
			break;
		case 30:
			setCoinPercentEquip(40);
			break;
		case 31:
			setCoinPercentEquip(50);
			break;
		case 32:
			setCoinPercentEquip(65);
			break;
		case 33:
			setCoinPercentEquip(75);
			break;

		// Ids not listed, including negative ones and those above 33, change nothing.
		default:
			break;
		}

	}

}
