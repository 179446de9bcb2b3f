/*
 * Holds a player's saved progress and settings, together with per-run totals built from the chosen
 * role, mount and pet. setGameTranslation must run before a run reads getCoinPercent,
 * getMagnetTime or the other per-run getters. Until then those fields hold zero on a new object,
 * or whatever the previous call produced. Most saved members are plain get/set pairs with no range
 * checks. Array and list getters hand out the stored objects themselves, so callers edit progress
 * in place. Per-slot role and mount values are picked by id through switch methods, and an unknown
 * id falls back to slot 0.
 */
package com.pridanor.girlsfighting.gameLogic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import com.pridanor.girlsfighting.gameLogic.scene.PkInformation;
import com.pridanor.girlsfighting.gameLogic.scene.RankingListGroup;

/**
 * 存档：玩家的全部进度和设置，由 GRecord.writeRecord(0, MyData.gameData) 保存。
 * 本局用到的数值（transient，不存档）由 setGameTranslation 按角色、坐骑、宠物算出；
 * 技能带来的能力在父类 MyGameAttributes 里。
 */
public class MyGameData extends MyGameAttributes {
	/** 程序启动时的日期，每日登录判断用 */
	public static Calendar c = Calendar.getInstance();
	/** 关卡数组的长度（关卡号从1开始，多留几格） */
	private static final int RANK_NUM = 61;
	/**
	 * Upper bound for power: a new save starts with power equal to this, and getPowerMax returns
	 * it. setPower does not clamp to it, so a value above 10 is stored as given.
	 */
	private static final int POWER_MAX = 10;

	// 本局数值
	private transient int coinPercent;
	/**
	 * Each per-run total is written only by setGameTranslation, which rebuilds every one of them
	 * on each call. Nothing else in this class changes them, so they stay fixed between calls.
	 */
	private transient int scorePercent;
	private transient float magnetTime;
	private transient float powerTime;
	private transient float rushTime;
	private transient float rushTime1;
	private transient float escalatorTime;
	/**
	 * Built from the role's and the mount's goldFrequently plus the pet's getGoldFlyAdd value.
	 */
	private transient float goldFrequently;
	/**
	 * Taken from the mount alone and replaced rather than summed. It is 0 when no mount is passed.
	 */
	private transient int speedRate;

	/**
	 * From here on the fields are saved, unlike the transient totals above. Most have a getter and
	 * setter below that store the value with no check.
	 */
	private int activeValue;
	private int belial;
	/**
	 * Six entries, all 0 on a new save. getBigRankOpen returns this array itself, so writes
	 * through it change the saved data directly.
	 */
	private int[] bigRankOpen = new int[6];
	private int bossEndLessBallNum;
	private int bossHongbaoNum;
	private int bossKill;
	private int bossTicket;
	private int challOpen;
	private int clearance;
	/**
	 * Kept as a float, unlike the int counters around it.
	 */
	private float dayPay;
	private int deathTimes;
	private int diamond;
	private int endLessBallNum;
	private int firstTraining;
	private int firstlandingDay;
	private int firstlandingMounth;
	private int firstlandingYear;
	private int gameInnings;
	private int getBelial;
	private int getMount1;
	private int getMount2;
	private int getMount3;
	private int getPetNum;
	private int getZero;
	private int giftNum;
	private int gold;
	private int historyDistanceRoleId;
	private int landingDays;
	private int lastDay;
	private int lastHour;
	private int lastMin;
	private int lastMonth;
	private int lastSecond;
	private int lastYear;
	/**
	 * losingTimes and winningTimes both start at 1 on a fresh save, not 0.
	 */
	private int losingTimes = 1;
	private int lucky;
	private int mainQusetFinishNum;
	/**
	 * Quest ids start at 1 on a new save, while the finished count above starts at 0.
	 */
	private int mainQusetId = 1;
	private int maxChallScore;
	private int maxDistance;
	private int maxGold;
	private int maxScore;
	private int mebius;
	/**
	 * 78 entries. The constructor fills every one with 1, so a new save holds no 0 in this array.
	 */
	private int[] medalGet = new int[78];
	/**
	 * Mount levels for slots 0 to 3 start at 1. getMountSelectLev picks one of them by
	 * mountSelectId.
	 */
	private int mountLev_0 = 1;
	private int mountLev_1 = 1;
	private int mountLev_2 = 1;
	private int mountLev_3 = 1;
	/**
	 * 0 on a new save, which getMountSelectLev maps to mountLev_0.
	 */
	private int mountSelectId;
	private int mountUplev1;
	private int mountUplev2;
	private int mountUplev3;
	private int myPwsDistance;
	private int myPwsScore;
	private int naturalKnight;
	private int openDeathFly;
	private int openRelay;
	private int openSprint;
	private int parkourTalent;
	private int perfectPass;
	/**
	 * Owned pet ids in the order they were added. addPetHave keeps the ids unique, but the list
	 * returned by getPetHave can also be edited directly, which bypasses that check.
	 */
	private ArrayList<Integer> petHave = new ArrayList<Integer>();
	private int petSelectId;
	private ArrayList<PkInformation> pkTitle = new ArrayList<PkInformation>();
	/**
	 * Set only through its own setter and not derived from pkTitle.size(). Adding to or removing
	 * from the list leaves this number unchanged.
	 */
	private int pkTitleSize;
	private int playerHeadId;
	/**
	 * Empty string on a new save rather than null; a later setter call stores whatever it is
	 * given.
	 */
	private String playerName = "";
	private int playmaker;
	/**
	 * A new save starts with full power, that is 10.
	 */
	private int power = POWER_MAX;
	private int powerFull;
	private int propsTalent;
	/**
	 * Indexed by level number. RANK_NUM of 61 gives indices 0 to 60. The constructor sets
	 * rankOpen[0] to 1; every other entry starts at 0.
	 */
	private int[] rankOpen = new int[RANK_NUM];
	/**
	 * Same length as rankOpen and indexed the same way. It has no setter, so it keeps this array
	 * and is only changed through getRankScore.
	 */
	private int[] rankScore = new int[RANK_NUM];
	/**
	 * Same indexing as rankOpen. setRankStar can replace this array with one of any length.
	 */
	private int[] rankStar = new int[RANK_NUM];
	// 没有排名时是排行榜的最后一名，在每个排名成就的目标之后
	private int rankingChall = RankingListGroup.MAX;
	private int rankingRank = RankingListGroup.MAX;
	private int reBrithTimes;
	/**
	 * Five per-role advance values, 0 on a new save. getRoleSelectAdvanceLev reads one of them by
	 * role id.
	 */
	private int roleAdvance0;
	private int roleAdvance1;
	private int roleAdvance2;
	private int roleAdvance3;
	private int roleAdvance4;
	/**
	 * Five per-role counters, all 0 on a new save, each with its own getter and setter.
	 */
	private int roleFrag0;
	private int roleFrag1;
	private int roleFrag2;
	private int roleFrag3;
	private int roleFrag4;
	/**
	 * Five role slots starting at level 1. getRoleSelectLev reads one of them by role id.
	 */
	private int roleLev_0 = 1;
	private int roleLev_1 = 1;
	private int roleLev_2 = 1;
	private int roleLev_3 = 1;
	private int roleLev_4 = 1;
	/**
	 * 0 on a new save, so the level getters without an argument read slot 0.
	 */
	private int roleSelectId;
	private int shield;
	private int spendMoney;
	private float spendRMB;
	private int starCatcher;
	private int timeM;
	private int timeS;
	private int totalLand;
	private int tryPlayTimes;
	/**
	 * Eight entries, all 0 on a new save. setUnlock can replace the array.
	 */
	private int[] unlock = new int[8];
	/**
	 * -1 on a new save; any value passed to setUserId replaces it.
	 */
	private int userId = -1;
	private int winningTimes = 1;
	private int zero;
	// 已兑换的礼包码组（GSecretUtil）
	private ArrayList<Integer> giftGet = new ArrayList<Integer>();
	/**
	 * On a new save every boolean here is false except music, sound and useRushFirst, which start
	 * true.
	 */
	private boolean buyTiYanLiBao;
	private boolean buyXSLB;
	private boolean drawSixRMB;
	private boolean drawTwoRMB;
	private boolean finishTeachFirstRank;
	private boolean finishTeachSecondRank;
	private boolean finishTeachThirdRank;
	private boolean firstCharge;
	private boolean firstNotice;
	private boolean fluency;
	private boolean getNewYearLiBao2;
	private boolean getPower1;
	private boolean getPower2;
	private boolean getVipLibao;
	private boolean getWeiXinLiBao;
	private boolean getXSlibao;
	private boolean houseTeach;
	private boolean lastPkResult;
	private boolean mainQuestTeach;
	private boolean mountPurchased_0;
	private boolean mountPurchased_1;
	private boolean mountPurchased_2;
	private boolean mountPurchased_3;
	private boolean music = true;
	private boolean operation;
	private boolean petTeach;
	private boolean playCg;
	private boolean rolePurchased_1;
	private boolean rolePurchased_2;
	private boolean rolePurchased_3;
	private boolean rolePurchased_4;
	private boolean roleUp;
	private boolean showButton;
	private boolean sound = true;
	private boolean takeMount;
	private boolean takePet;
	private boolean takenGiftToday;
	private boolean teachZhuanPan;
	private boolean useRushFirst = true;// 第一次冲刺免费并教学
	private boolean vip;
	private boolean teach;
	private boolean teachBossEndless;
	private String version = "";

	/**
	 * Field initializers run before this body, so the arrays already exist here. A new save gets
	 * rankOpen[0] = 1 and every medalGet slot set to 1, while the other arrays stay all 0.
	 */
	public MyGameData() {
		rankOpen[0] = 1;
		Arrays.fill(medalGet, 1);
	}

	/**
	 * 记载当前游戏需要的游戏数据：角色、坐骑（可为 null）、宠物（可为 null）的加成相加，
	 * 能力取角色当前阶的技能，再加上坐骑自带的开局飞行和奖励。
	 */
	public void setGameTranslation(MyRole role, MyMount mount, MyPet pet) {
		// The ability flags and their amounts come from the role alone. The mount affects them
		// only through the two setEquip calls further down, and the pet not at all.
		setCanGilde(role.isCanGilde());
		setCanJumpThice(role.isCanJumpThice());
		setCanJumpFour(role.isCanJumpFour());
		setReBrith(role.isReBrith());
		setChangeGold(role.isChangeGold());
		setFastGoSky(role.isFastGoSky());
		setTimeSpaceBig(role.isTimeSpaceBig());
		setOpenShield(role.isOpenShield());
		setBouns(role.isBouns());
		setBounsMultiple(role.getBounsMultiple());
		setFlyCionAdd(role.isFlyCionAdd());
		setFlyCionAddNum(role.getFlyCionAddNum());
		setOpenFly(role.isOpenFly());
		setOpenFlyLength(role.getOpenFlyLength());
		setCoinPercentEquip(role.getCoinPercentEquip());
		setScorePercentEquip(role.getScorePercentEquip());
		setKillEnemyAdd(role.isKillEnemyAdd());
		setKillEnemyMultiple(role.getKillEnemyMultiple());
		setInterceptMissile(role.isInterceptMissile());
		setInterceptMissileNum(role.getInterceptMissileNum());
		setRushAdd(role.isRushAdd());
		setRushAddNum(role.getRushAddNum());

		// Example: role coin 10, role equipment 5, mount 20 and no pet gives coinPercent 35.
		// scorePercent is built the same way from the score getters.
		coinPercent = role.getCoinPercent() + role.getCoinPercentEquip();
		scorePercent = role.getScorePercent() + role.getScorePercentEquip();
		// These five totals start from the role's own values, with no equipment part, before the
		// mount and pet add to them.
		magnetTime = role.getMagnetTime();
		goldFrequently = role.getGoldFrequently();
		powerTime = role.getPowerTime();
		rushTime = role.getRushTime();
		escalatorTime = role.getEscalatorTime();
		// Reset on each call, so a mount speed from an earlier run does not remain when mount is
		// null.
		speedRate = 0;
		if (mount != null) {
			// Looks up the static mount data by the mount's id. Only its isOpenFly and isFiveBonus
			// flags are used here.
			MyMountData data = MyData.mountData.get(mount.getId());
			// Runs after setOpenFly has copied the role's flag above. setEquip(8) is therefore
			// called only when the mount data has the flag and the role's flag is off; with both
			// on it is skipped.
			if (data.isOpenFly() && !isOpenFly()) {
				setEquip(8);
			}
			// Applied whenever the mount data has this flag, regardless of the role.
			if (data.isFiveBonus()) {
				setEquip(18);
			}
			// The mount's values are added to the role totals. Example: role magnetTime 3 and
			// mount 2 give 5 before the pet adds its share.
			coinPercent += mount.getCoinPercent();
			scorePercent += mount.getScorePercent();
			magnetTime += mount.getMagnetTime();
			goldFrequently += mount.getGoldFrequently();
			powerTime += mount.getPowerTime();
			rushTime += mount.getRushTime();
			escalatorTime += mount.getEscalatorTime();
			// Assigned, not added: the role and the pet contribute no speed.
			speedRate = mount.getSpeedRate();
		}
		// A null pet adds nothing, and the totals keep the role-plus-mount sums.
		if (pet != null) {
			coinPercent += pet.getCoinPercent();
			scorePercent += pet.getScorePercent();
			magnetTime += pet.getMagnetTime();
			// For the pet, the gold total takes getGoldFlyAdd, not a method named like the role
			// and mount ones.
			goldFrequently += pet.getGoldFlyAdd();
			powerTime += pet.getPowerTime();
			rushTime += pet.getRushTime();
			escalatorTime += pet.getEscalatorTime();
		}
		// 接力/复活后的冲刺用同样的时间
		rushTime1 = rushTime;
	}

	/**
	 * Returns the total from the last setGameTranslation call, or 0 before any call.
	 */
	public int getCoinPercent() {
		return coinPercent;
	}

	public int getScorePercent() {
		return scorePercent;
	}

	public float getMagnetTime() {
		return magnetTime;
	}

	public float getPowerTime() {
		return powerTime;
	}

	public float getRushTime() {
		return rushTime;
	}

	/**
	 * Equal to getRushTime right after setGameTranslation. Nothing in this class changes either of
	 * them afterwards.
	 */
	public float getRushTime1() {
		return rushTime1;
	}

	public float getEscalatorTime() {
		return escalatorTime;
	}

	public float getGoldFrequently() {
		return goldFrequently;
	}

	public int getSpeedRate() {
		return speedRate;
	}

	/**
	 * Constant 10 for every save, not a per-player value.
	 */
	public int getPowerMax() {
		return POWER_MAX;
	}

	/**
	 * Level of the role in the slot named by roleSelectId.
	 */
	public int getRoleSelectLev() {
		return getRoleSelectLev(roleSelectId);
	}

	/**
	 * Ids 1 to 4 map to their own slots. 0 and any other id, such as -1 or 5, return roleLev_0.
	 */
	public int getRoleSelectLev(int roleId) {
		switch (roleId) {
		case 1:
			return roleLev_1;
		case 2:
			return roleLev_2;
		case 3:
			return roleLev_3;
		case 4:
			return roleLev_4;
		default:
			return roleLev_0;
		}
	}

	/**
	 * Advance value of the role in the slot named by roleSelectId.
	 */
	public int getRoleSelectAdvanceLev() {
		return getRoleSelectAdvanceLev(roleSelectId);
	}

	/**
	 * Same mapping as getRoleSelectLev: ids 1 to 4 have their own slots, and any other id returns
	 * roleAdvance0.
	 */
	public int getRoleSelectAdvanceLev(int roleId) {
		switch (roleId) {
		case 1:
			return roleAdvance1;
		case 2:
			return roleAdvance2;
		case 3:
			return roleAdvance3;
		case 4:
			return roleAdvance4;
		default:
			return roleAdvance0;
		}
	}

	/**
	 * Ids 1 to 3 map to mountLev_1 to mountLev_3. 0 or any other id returns mountLev_0; for
	 * example, mountSelectId 4 gives mountLev_0.
	 */
	public int getMountSelectLev() {
		switch (mountSelectId) {
		case 1:
			return mountLev_1;
		case 2:
			return mountLev_2;
		case 3:
			return mountLev_3;
		default:
			return mountLev_0;
		}
	}

	/** 已拥有的宠物不会重复加入 */
	public void addPetHave(int id) {
		// indexOf boxes id and compares by equals in a linear scan. Example: with petHave [3, 5],
		// addPetHave(5) leaves the list unchanged and addPetHave(7) gives [3, 5, 7].
		if (petHave.indexOf(id) == -1) {
			petHave.add(id);
		}
	}

	public int getActiveValue() {
		return activeValue;
	}

	public void setActiveValue(int activeValue) {
		this.activeValue = activeValue;
	}

	public int getBelial() {
		return belial;
	}

	public void setBelial(int belial) {
		this.belial = belial;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public int[] getBigRankOpen() {
		return bigRankOpen;
	}

	public int getBossEndLessBallNum() {
		return bossEndLessBallNum;
	}

	public void setBossEndLessBallNum(int bossEndLessBallNum) {
		this.bossEndLessBallNum = bossEndLessBallNum;
	}

	public int getBossHongbaoNum() {
		return bossHongbaoNum;
	}

	public void setBossHongbaoNum(int bossHongbaoNum) {
		this.bossHongbaoNum = bossHongbaoNum;
	}

	public int getBossKill() {
		return bossKill;
	}

	public void setBossKill(int bossKill) {
		this.bossKill = bossKill;
	}

	public int getBossTicket() {
		return bossTicket;
	}

	public void setBossTicket(int bossTicket) {
		this.bossTicket = bossTicket;
	}

	public int getChallOpen() {
		return challOpen;
	}

	public void setChallOpen(int challOpen) {
		this.challOpen = challOpen;
	}

	public int getClearance() {
		return clearance;
	}

	public void setClearance(int clearance) {
		this.clearance = clearance;
	}

	public float getDayPay() {
		return dayPay;
	}

	public void setDayPay(float dayPay) {
		this.dayPay = dayPay;
	}

	public int getDeathTimes() {
		return deathTimes;
	}

	public void setDeathTimes(int deathTimes) {
		this.deathTimes = deathTimes;
	}

	public int getDiamond() {
		return diamond;
	}

	/**
	 * Stored as given, negatives included; no check is made here.
	 */
	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public int getEndLessBallNum() {
		return endLessBallNum;
	}

	public void setEndLessBallNum(int endLessBallNum) {
		this.endLessBallNum = endLessBallNum;
	}

	public int getFirstTraining() {
		return firstTraining;
	}

	public void setFirstTraining(int firstTraining) {
		this.firstTraining = firstTraining;
	}

	public int getFirstlandingDay() {
		return firstlandingDay;
	}

	public void setFirstlandingDay(int firstlandingDay) {
		this.firstlandingDay = firstlandingDay;
	}

	public int getFirstlandingMounth() {
		return firstlandingMounth;
	}

	public void setFirstlandingMounth(int firstlandingMounth) {
		this.firstlandingMounth = firstlandingMounth;
	}

	public int getFirstlandingYear() {
		return firstlandingYear;
	}

	public void setFirstlandingYear(int firstlandingYear) {
		this.firstlandingYear = firstlandingYear;
	}

	public int getGameInnings() {
		return gameInnings;
	}

	public void setGameInnings(int gameInnings) {
		this.gameInnings = gameInnings;
	}

	public int getGetBelial() {
		return getBelial;
	}

	public void setGetBelial(int getBelial) {
		this.getBelial = getBelial;
	}

	public int getGetMount1() {
		return getMount1;
	}

	public void setGetMount1(int getMount1) {
		this.getMount1 = getMount1;
	}

	public int getGetMount2() {
		return getMount2;
	}

	public void setGetMount2(int getMount2) {
		this.getMount2 = getMount2;
	}

	public int getGetMount3() {
		return getMount3;
	}

	public void setGetMount3(int getMount3) {
		this.getMount3 = getMount3;
	}

	public int getGetPetNum() {
		return getPetNum;
	}

	public void setGetPetNum(int getPetNum) {
		this.getPetNum = getPetNum;
	}

	public int getGetZero() {
		return getZero;
	}

	public void setGetZero(int getZero) {
		this.getZero = getZero;
	}

	public int getGiftNum() {
		return giftNum;
	}

	public void setGiftNum(int giftNum) {
		this.giftNum = giftNum;
	}

	public int getGold() {
		return gold;
	}

	/**
	 * Stored as given with no lower or upper bound. Callers do any spending or overflow checks
	 * before calling.
	 */
	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getHistoryDistanceRoleId() {
		return historyDistanceRoleId;
	}

	public void setHistoryDistanceRoleId(int historyDistanceRoleId) {
		this.historyDistanceRoleId = historyDistanceRoleId;
	}

	public int getLandingDays() {
		return landingDays;
	}

	public void setLandingDays(int landingDays) {
		this.landingDays = landingDays;
	}

	public int getLastDay() {
		return lastDay;
	}

	public void setLastDay(int lastDay) {
		this.lastDay = lastDay;
	}

	public int getLastHour() {
		return lastHour;
	}

	public void setLastHour(int lastHour) {
		this.lastHour = lastHour;
	}

	public int getLastMin() {
		return lastMin;
	}

	public void setLastMin(int lastMin) {
		this.lastMin = lastMin;
	}

	public int getLastMonth() {
		return lastMonth;
	}

	public void setLastMonth(int lastMonth) {
		this.lastMonth = lastMonth;
	}

	public int getLastSecond() {
		return lastSecond;
	}

	public void setLastSecond(int lastSecond) {
		this.lastSecond = lastSecond;
	}

	public int getLastYear() {
		return lastYear;
	}

	public void setLastYear(int lastYear) {
		this.lastYear = lastYear;
	}

	public int getLosingTimes() {
		return losingTimes;
	}

	public void setLosingTimes(int losingTimes) {
		this.losingTimes = losingTimes;
	}

	public int getLucky() {
		return lucky;
	}

	public void setLucky(int lucky) {
		this.lucky = lucky;
	}

	public int getMainQusetFinishNum() {
		return mainQusetFinishNum;
	}

	public void setMainQusetFinishNum(int mainQusetFinishNum) {
		this.mainQusetFinishNum = mainQusetFinishNum;
	}

	public int getMainQusetId() {
		return mainQusetId;
	}

	public void setMainQusetId(int mainQusetId) {
		this.mainQusetId = mainQusetId;
	}

	public int getMaxChallScore() {
		return maxChallScore;
	}

	public void setMaxChallScore(int maxChallScore) {
		this.maxChallScore = maxChallScore;
	}

	public int getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(int maxDistance) {
		this.maxDistance = maxDistance;
	}

	public int getMaxGold() {
		return maxGold;
	}

	public void setMaxGold(int maxGold) {
		this.maxGold = maxGold;
	}

	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public int getMebius() {
		return mebius;
	}

	public void setMebius(int mebius) {
		this.mebius = mebius;
	}

	/**
	 * Returns the stored array, so marking a medal through it changes the save directly.
	 */
	public int[] getMedalGet() {
		return medalGet;
	}

	public int getMountLev_0() {
		return mountLev_0;
	}

	public void setMountLev_0(int mountLev_0) {
		this.mountLev_0 = mountLev_0;
	}

	public int getMountLev_1() {
		return mountLev_1;
	}

	public void setMountLev_1(int mountLev_1) {
		this.mountLev_1 = mountLev_1;
	}

	public int getMountLev_2() {
		return mountLev_2;
	}

	public void setMountLev_2(int mountLev_2) {
		this.mountLev_2 = mountLev_2;
	}

	public int getMountLev_3() {
		return mountLev_3;
	}

	public void setMountLev_3(int mountLev_3) {
		this.mountLev_3 = mountLev_3;
	}

	public int getMountSelectId() {
		return mountSelectId;
	}

	public void setMountSelectId(int mountSelectId) {
		this.mountSelectId = mountSelectId;
	}

	public int getMountUplev1() {
		return mountUplev1;
	}

	public void setMountUplev1(int mountUplev1) {
		this.mountUplev1 = mountUplev1;
	}

	public int getMountUplev2() {
		return mountUplev2;
	}

	public void setMountUplev2(int mountUplev2) {
		this.mountUplev2 = mountUplev2;
	}

	public int getMountUplev3() {
		return mountUplev3;
	}

	public void setMountUplev3(int mountUplev3) {
		this.mountUplev3 = mountUplev3;
	}

	public int getMyPwsDistance() {
		return myPwsDistance;
	}

	public void setMyPwsDistance(int myPwsDistance) {
		this.myPwsDistance = myPwsDistance;
	}

	public int getMyPwsScore() {
		return myPwsScore;
	}

	public void setMyPwsScore(int myPwsScore) {
		this.myPwsScore = myPwsScore;
	}

	public int getNaturalKnight() {
		return naturalKnight;
	}

	public void setNaturalKnight(int naturalKnight) {
		this.naturalKnight = naturalKnight;
	}

	public int getOpenDeathFly() {
		return openDeathFly;
	}

	public void setOpenDeathFly(int openDeathFly) {
		this.openDeathFly = openDeathFly;
	}

	public int getOpenRelay() {
		return openRelay;
	}

	public void setOpenRelay(int openRelay) {
		this.openRelay = openRelay;
	}

	public int getOpenSprint() {
		return openSprint;
	}

	public void setOpenSprint(int openSprint) {
		this.openSprint = openSprint;
	}

	public int getParkourTalent() {
		return parkourTalent;
	}

	public void setParkourTalent(int parkourTalent) {
		this.parkourTalent = parkourTalent;
	}

	public int getPerfectPass() {
		return perfectPass;
	}

	public void setPerfectPass(int perfectPass) {
		this.perfectPass = perfectPass;
	}

	/**
	 * Returns the stored list. Adding through it skips the duplicate check in addPetHave.
	 */
	public ArrayList<Integer> getPetHave() {
		return petHave;
	}

	public int getPetSelectId() {
		return petSelectId;
	}

	public void setPetSelectId(int petSelectId) {
		this.petSelectId = petSelectId;
	}

	/**
	 * Returns the stored list. Editing it does not update pkTitleSize.
	 */
	public ArrayList<PkInformation> getPkTitle() {
		return pkTitle;
	}

	public int getPkTitleSize() {
		return pkTitleSize;
	}

	public void setPkTitleSize(int pkTitleSize) {
		this.pkTitleSize = pkTitleSize;
	}

	public int getPlayerHeadId() {
		return playerHeadId;
	}

	public void setPlayerHeadId(int playerHeadId) {
		this.playerHeadId = playerHeadId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getPlaymaker() {
		return playmaker;
	}

	public void setPlaymaker(int playmaker) {
		this.playmaker = playmaker;
	}

	public int getPower() {
		return power;
	}

	/**
	 * No clamp to getPowerMax, so any int, including values below 0 or above 10, is kept.
	 */
	public void setPower(int power) {
		this.power = power;
	}

	public int getPowerFull() {
		return powerFull;
	}

	public void setPowerFull(int powerFull) {
		this.powerFull = powerFull;
	}

	public int getPropsTalent() {
		return propsTalent;
	}

	public void setPropsTalent(int propsTalent) {
		this.propsTalent = propsTalent;
	}

	/**
	 * Returns the stored array indexed by level number, with slot 0 set to 1 by the constructor.
	 */
	public int[] getRankOpen() {
		return rankOpen;
	}

	/**
	 * Replaces the reference without copying, so later changes to the passed array show up in this
	 * save.
	 */
	public void setRankOpen(int[] rankOpen) {
		this.rankOpen = rankOpen;
	}

	/**
	 * Returns the stored array; callers write scores into it by level index.
	 */
	public int[] getRankScore() {
		return rankScore;
	}

	public int[] getRankStar() {
		return rankStar;
	}

	/**
	 * Replaces the reference without copying, as setRankOpen does.
	 */
	public void setRankStar(int[] rankStar) {
		this.rankStar = rankStar;
	}

	public int getRankingChall() {
		return rankingChall;
	}

	public void setRankingChall(int rankingChall) {
		this.rankingChall = rankingChall;
	}

	public int getRankingRank() {
		return rankingRank;
	}

	public void setRankingRank(int rankingRank) {
		this.rankingRank = rankingRank;
	}

	public int getReBrithTimes() {
		return reBrithTimes;
	}

	public void setReBrithTimes(int reBrithTimes) {
		this.reBrithTimes = reBrithTimes;
	}

	public int getRoleAdvance0() {
		return roleAdvance0;
	}

	public void setRoleAdvance0(int roleAdvance0) {
		this.roleAdvance0 = roleAdvance0;
	}

	public int getRoleAdvance1() {
		return roleAdvance1;
	}

	public void setRoleAdvance1(int roleAdvance1) {
		this.roleAdvance1 = roleAdvance1;
	}

	public int getRoleAdvance2() {
		return roleAdvance2;
	}

	public void setRoleAdvance2(int roleAdvance2) {
		this.roleAdvance2 = roleAdvance2;
	}

	public int getRoleAdvance3() {
		return roleAdvance3;
	}

	public void setRoleAdvance3(int roleAdvance3) {
		this.roleAdvance3 = roleAdvance3;
	}

	public int getRoleAdvance4() {
		return roleAdvance4;
	}

	public void setRoleAdvance4(int roleAdvance4) {
		this.roleAdvance4 = roleAdvance4;
	}

	public int getRoleFrag0() {
		return roleFrag0;
	}

	public void setRoleFrag0(int roleFrag0) {
		this.roleFrag0 = roleFrag0;
	}

	public int getRoleFrag1() {
		return roleFrag1;
	}

	public void setRoleFrag1(int roleFrag1) {
		this.roleFrag1 = roleFrag1;
	}

	public int getRoleFrag2() {
		return roleFrag2;
	}

	public void setRoleFrag2(int roleFrag2) {
		this.roleFrag2 = roleFrag2;
	}

	public int getRoleFrag3() {
		return roleFrag3;
	}

	public void setRoleFrag3(int roleFrag3) {
		this.roleFrag3 = roleFrag3;
	}

	public int getRoleFrag4() {
		return roleFrag4;
	}

	public void setRoleFrag4(int roleFrag4) {
		this.roleFrag4 = roleFrag4;
	}

	public int getRoleLev_0() {
		return roleLev_0;
	}

	public void setRoleLev_0(int roleLev_0) {
		this.roleLev_0 = roleLev_0;
	}

	public int getRoleLev_1() {
		return roleLev_1;
	}

	public void setRoleLev_1(int roleLev_1) {
		this.roleLev_1 = roleLev_1;
	}

	public int getRoleLev_2() {
		return roleLev_2;
	}

	public void setRoleLev_2(int roleLev_2) {
		this.roleLev_2 = roleLev_2;
	}

	public int getRoleLev_3() {
		return roleLev_3;
	}

	public void setRoleLev_3(int roleLev_3) {
		this.roleLev_3 = roleLev_3;
	}

	public int getRoleLev_4() {
		return roleLev_4;
	}

	public void setRoleLev_4(int roleLev_4) {
		this.roleLev_4 = roleLev_4;
	}

	public int getRoleSelectId() {
		return roleSelectId;
	}

	public void setRoleSelectId(int roleSelectId) {
		this.roleSelectId = roleSelectId;
	}

	public int getShield() {
		return shield;
	}

	public void setShield(int shield) {
		this.shield = shield;
	}

	public int getSpendMoney() {
		return spendMoney;
	}

	public void setSpendMoney(int spendMoney) {
		this.spendMoney = spendMoney;
	}

	public float getSpendRMB() {
		return spendRMB;
	}

	public void setSpendRMB(float spendRMB) {
		this.spendRMB = spendRMB;
	}

	public int getStarCatcher() {
		return starCatcher;
	}

	public void setStarCatcher(int starCatcher) {
		this.starCatcher = starCatcher;
	}

	public int getTimeM() {
		return timeM;
	}

	public void setTimeM(int timeM) {
		this.timeM = timeM;
	}

	public int getTimeS() {
		return timeS;
	}

	public void setTimeS(int timeS) {
		this.timeS = timeS;
	}

	public int getTotalLand() {
		return totalLand;
	}

	public void setTotalLand(int totalLand) {
		this.totalLand = totalLand;
	}

	public int getTryPlayTimes() {
		return tryPlayTimes;
	}

	public void setTryPlayTimes(int tryPlayTimes) {
		this.tryPlayTimes = tryPlayTimes;
	}

	public int[] getUnlock() {
		return unlock;
	}

	/**
	 * Replaces the reference without copying; the new array's length is used from then on.
	 */
	public void setUnlock(int[] unlock) {
		this.unlock = unlock;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getWinningTimes() {
		return winningTimes;
	}

	public void setWinningTimes(int winningTimes) {
		this.winningTimes = winningTimes;
	}

	public int getZero() {
		return zero;
	}

	public void setZero(int zero) {
		this.zero = zero;
	}

	public boolean isBuyTiYanLiBao() {
		return buyTiYanLiBao;
	}

	public void setBuyTiYanLiBao(boolean buyTiYanLiBao) {
		this.buyTiYanLiBao = buyTiYanLiBao;
	}

	public boolean isBuyXSLB() {
		return buyXSLB;
	}

	public void setBuyXSLB(boolean buyXSLB) {
		this.buyXSLB = buyXSLB;
	}

	public boolean isDrawSixRMB() {
		return drawSixRMB;
	}

	public void setDrawSixRMB(boolean drawSixRMB) {
		this.drawSixRMB = drawSixRMB;
	}

	public boolean isDrawTwoRMB() {
		return drawTwoRMB;
	}

	public void setDrawTwoRMB(boolean drawTwoRMB) {
		this.drawTwoRMB = drawTwoRMB;
	}

	public boolean isFinishTeachFirstRank() {
		return finishTeachFirstRank;
	}

	public void setFinishTeachFirstRank(boolean finishTeachFirstRank) {
		this.finishTeachFirstRank = finishTeachFirstRank;
	}

	public boolean isFinishTeachSecondRank() {
		return finishTeachSecondRank;
	}

	public void setFinishTeachSecondRank(boolean finishTeachSecondRank) {
		this.finishTeachSecondRank = finishTeachSecondRank;
	}

	public boolean isFinishTeachThirdRank() {
		return finishTeachThirdRank;
	}

	public void setFinishTeachThirdRank(boolean finishTeachThirdRank) {
		this.finishTeachThirdRank = finishTeachThirdRank;
	}

	public boolean isFirstCharge() {
		return firstCharge;
	}

	public void setFirstCharge(boolean firstCharge) {
		this.firstCharge = firstCharge;
	}

	public boolean isFirstNotice() {
		return firstNotice;
	}

	public void setFirstNotice(boolean firstNotice) {
		this.firstNotice = firstNotice;
	}

	public boolean isFluency() {
		return fluency;
	}

	public void setFluency(boolean fluency) {
		this.fluency = fluency;
	}

	public boolean isGetNewYearLiBao2() {
		return getNewYearLiBao2;
	}

	public void setGetNewYearLiBao2(boolean getNewYearLiBao2) {
		this.getNewYearLiBao2 = getNewYearLiBao2;
	}

	public boolean isGetPower1() {
		return getPower1;
	}

	public void setGetPower1(boolean getPower1) {
		this.getPower1 = getPower1;
	}

	public boolean isGetPower2() {
		return getPower2;
	}

	public void setGetPower2(boolean getPower2) {
		this.getPower2 = getPower2;
	}

	public boolean isGetVipLibao() {
		return getVipLibao;
	}

	public void setGetVipLibao(boolean getVipLibao) {
		this.getVipLibao = getVipLibao;
	}

	public boolean isGetWeiXinLiBao() {
		return getWeiXinLiBao;
	}

	public void setGetWeiXinLiBao(boolean getWeiXinLiBao) {
		this.getWeiXinLiBao = getWeiXinLiBao;
	}

	public boolean isGetXSlibao() {
		return getXSlibao;
	}

	public void setGetXSlibao(boolean getXSlibao) {
		this.getXSlibao = getXSlibao;
	}

	public boolean isHouseTeach() {
		return houseTeach;
	}

	public void setHouseTeach(boolean houseTeach) {
		this.houseTeach = houseTeach;
	}

	public boolean isLastPkResult() {
		return lastPkResult;
	}

	public void setLastPkResult(boolean lastPkResult) {
		this.lastPkResult = lastPkResult;
	}

	public boolean isMainQuestTeach() {
		return mainQuestTeach;
	}

	public void setMainQuestTeach(boolean mainQuestTeach) {
		this.mainQuestTeach = mainQuestTeach;
	}

	public boolean isMountPurchased_0() {
		return mountPurchased_0;
	}

	public void setMountPurchased_0(boolean mountPurchased_0) {
		this.mountPurchased_0 = mountPurchased_0;
	}

	public boolean isMountPurchased_1() {
		return mountPurchased_1;
	}

	public void setMountPurchased_1(boolean mountPurchased_1) {
		this.mountPurchased_1 = mountPurchased_1;
	}

	public boolean isMountPurchased_2() {
		return mountPurchased_2;
	}

	public void setMountPurchased_2(boolean mountPurchased_2) {
		this.mountPurchased_2 = mountPurchased_2;
	}

	public boolean isMountPurchased_3() {
		return mountPurchased_3;
	}

	public void setMountPurchased_3(boolean mountPurchased_3) {
		this.mountPurchased_3 = mountPurchased_3;
	}

	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean music) {
		this.music = music;
	}

	public boolean isOperation() {
		return operation;
	}

	public void setOperation(boolean operation) {
		this.operation = operation;
	}

	public boolean isPetTeach() {
		return petTeach;
	}

	public void setPetTeach(boolean petTeach) {
		this.petTeach = petTeach;
	}

	public boolean isPlayCg() {
		return playCg;
	}

	public void setPlayCg(boolean playCg) {
		this.playCg = playCg;
	}

	public boolean isRolePurchased_1() {
		return rolePurchased_1;
	}

	public void setRolePurchased_1(boolean rolePurchased_1) {
		this.rolePurchased_1 = rolePurchased_1;
	}

	public boolean isRolePurchased_2() {
		return rolePurchased_2;
	}

	public void setRolePurchased_2(boolean rolePurchased_2) {
		this.rolePurchased_2 = rolePurchased_2;
	}

	public boolean isRolePurchased_3() {
		return rolePurchased_3;
	}

	public void setRolePurchased_3(boolean rolePurchased_3) {
		this.rolePurchased_3 = rolePurchased_3;
	}

	public boolean isRolePurchased_4() {
		return rolePurchased_4;
	}

	public void setRolePurchased_4(boolean rolePurchased_4) {
		this.rolePurchased_4 = rolePurchased_4;
	}

	public boolean isRoleUp() {
		return roleUp;
	}

	public void setRoleUp(boolean roleUp) {
		this.roleUp = roleUp;
	}

	public boolean isShowButton() {
		return showButton;
	}

	public void setShowButton(boolean showButton) {
		this.showButton = showButton;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public boolean isTakeMount() {
		return takeMount;
	}

	public void setTakeMount(boolean takeMount) {
		this.takeMount = takeMount;
	}

	public boolean isTakePet() {
		return takePet;
	}

	public void setTakePet(boolean takePet) {
		this.takePet = takePet;
	}

	public boolean isTakenGiftToday() {
		return takenGiftToday;
	}

	public void setTakenGiftToday(boolean takenGiftToday) {
		this.takenGiftToday = takenGiftToday;
	}

	public boolean isTeachZhuanPan() {
		return teachZhuanPan;
	}

	public void setTeachZhuanPan(boolean teachZhuanPan) {
		this.teachZhuanPan = teachZhuanPan;
	}

	public boolean isUseRushFirst() {
		return useRushFirst;
	}

	public void setUseRushFirst(boolean useRushFirst) {
		this.useRushFirst = useRushFirst;
	}

	/**
	 * The accessor name differs in case from the field vip, which holds the value.
	 */
	public boolean isVIP() {
		return vip;
	}

	public void setVIP(boolean vip) {
		this.vip = vip;
	}

	/**
	 * This flag has a setter but no getter in this class, and it is still one of the saved fields.
	 */
	public void setTeach(boolean teach) {
		this.teach = teach;
	}

	public void setTeachBossEndless(boolean teachBossEndless) {
		this.teachBossEndless = teachBossEndless;
	}

	/**
	 * Replaces the empty default with the given string, which is saved with the other fields.
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Returns the stored list. Callers add redeemed group ids straight into it, and no duplicate
	 * check is made here.
	 */
	public ArrayList<Integer> getGiftGet() {
		return giftGet;
	}
}
