/*
 * Holds the save and every lookup table as static state. Each table loader reads its file through
 * readTable, turns each row into a typed record and fills its map or list, so the tables must be
 * loaded before anything reads them. The save comes from GRecord slot 0. The mount and role files
 * mix header rows with level rows.
 */
package com.pridanor.girlsfighting.gameLogic;

import java.util.ArrayList;
import java.util.HashMap;

import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainQuest;

/**
 * 游戏数据：存档和各张数据表。
 * 数据表是 data/ 下的文本文件，一行一条，字段以 | 分隔，数组以 , 分隔，# 开头的行是注释。
 * 每个 load 方法都先清空它的表，所以再次加载会替换旧行。
 */
public class MyData {
	/**
	 * Null until loadGameData runs.
	 */
	public static MyGameData gameData;

	public static HashMap<Integer, MyPet> petData = new HashMap<Integer, MyPet>();
	public static HashMap<Integer, MyRoleData> roleData = new HashMap<Integer, MyRoleData>();
	public static HashMap<Integer, MyMountData> mountData = new HashMap<Integer, MyMountData>();
	/**
	 * Kept in file order.
	 */
	public static ArrayList<Achievement> achievementData = new ArrayList<Achievement>();
	/**
	 * Keyed by the file's index column.
	 */
	public static HashMap<Integer, BigMapPlace> bigMapPlace = new HashMap<Integer, BigMapPlace>();
	public static HashMap<Integer, Wish> openWish = new HashMap<Integer, Wish>();
	// 关卡任务，键为关卡号（从1开始）
	public static HashMap<Integer, Task> taskData = new HashMap<Integer, Task>();
	// 主线任务，键从1开始
	public static HashMap<Integer, MyMainQuest> MainQuestData = new HashMap<Integer, MyMainQuest>();
	// 结算抽奖，键从1开始
	public static HashMap<Integer, Lottery> lotteryData = new HashMap<Integer, Lottery>();
	public static ArrayList<Luck> luckData = new ArrayList<Luck>();
	/**
	 * Filled only by loadLuckData, from the items of luck type 7.
	 */
	public static ArrayList<Integer> luckPetIdList = new ArrayList<Integer>();
	/**
	 * Filled only by loadLuckData, from the items of luck type 8.
	 */
	public static ArrayList<Integer> luckRoleList = new ArrayList<Integer>();
	public static HashMap<Integer, RoleSkill> roleSkillData = new HashMap<Integer, RoleSkill>();
	// 角色id -> 掉落该角色碎片的关卡
	public static HashMap<Integer, int[]> dropRankID = new HashMap<Integer, int[]>();

	// 地图：物件模板（0 图片物件，1 动画物件），按名字
	public static HashMap<Integer, HashMap<String, MapObjData>> objData = new HashMap<Integer, HashMap<String, MapObjData>>();
	// 背景id -> 各层
	public static HashMap<Integer, BgLayer[]> bgData = new HashMap<Integer, BgLayer[]>();
	// 金币阵型 "1".."156"
	public static HashMap<String, MapObj[]> coinLumpData = new HashMap<String, MapObj[]>();
	// 地图段缓存（按地图名）和本关摆好的物件，关卡结束时清空
	public static HashMap<String, MapObj[]> mapData = new HashMap<String, MapObj[]>();
	public static ArrayList<MapObj> rankMapData = new ArrayList<MapObj>();

	/** 读取存档，没有存档时建一个新的并保存 */
	public static void loadGameData() {
		// readRecord gives null when slot 0 was never written.
		gameData = GRecord.readRecord(0, MyGameData.class);
		if (gameData == null) {
			gameData = new MyGameData();
			// The new save is written at once, so the next start reads it instead of making
			// another.
			GRecord.writeRecord(0, gameData);
		}
	}

	/** 读一张表：去掉空行和 # 注释行，每行按 | 分成字段 */
	private static String[][] readTable(String path) {
		// splitString trims each line and drops empty ones, so blank lines and the '\r' of Windows
		// line ends vanish, and a comment line with leading spaces still starts with #.
		String[] lines = GTools.splitString(GRes.openFileHandle(path).readString("UTF-8"), "\n");
		ArrayList<String[]> rows = new ArrayList<String[]>();
		for (String line : lines) {
			if (!line.startsWith("#")) {
				// splitString drops empty fields, so no field may be empty: "1||2" gives two
				// fields and every later column would move left.
				rows.add(GTools.splitString(line, "|"));
			}
		}
		return rows.toArray(new String[rows.size()][]);
	}

	/**
	 * Parses a comma list, e.g. "3, 5,8" into {3, 5, 8}; an empty string gives an empty array, and
	 * a piece that is not a number throws NumberFormatException.
	 */
	private static int[] ints(String s) {
		String[] p = GTools.splitString(s, ",");
		int[] a = new int[p.length];
		for (int i = 0; i < p.length; i++) {
			a[i] = Integer.parseInt(p[i]);
		}
		return a;
	}

	private static float[] floats(String s) {
		String[] p = GTools.splitString(s, ",");
		float[] a = new float[p.length];
		for (int i = 0; i < p.length; i++) {
			a[i] = Float.parseFloat(p[i]);
		}
		return a;
	}

	/**
	 * Throws NumberFormatException on text that is not a whole number, so a bad cell stops the
	 * whole load.
	 */
	private static int i(String s) {
		return Integer.parseInt(s);
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	// id|name|info|targetType|target|rewardType|reward
	public static void loadAchievementData(String name) {
		achievementData.clear();
		for (String[] r : readTable(GRes.getDataPath(name))) {
			// The row's seven columns go to the constructor in file order.
			achievementData.add(new Achievement(i(r[0]), r[1], r[2], i(r[3]), i(r[4]), i(r[5]), i(r[6])));
		}
	}

	// index|x|y|imgName
	public static void loadBigMapPlaceData(String name) {
		bigMapPlace.clear();
		for (String[] r : readTable(GRes.getDataPath(name))) {
			bigMapPlace.put(i(r[0]), new BigMapPlace(i(r[1]), i(r[2]), r[3]));
		}
	}

	// id|name|imgName
	public static void loadOpenWish(String name) {
		openWish.clear();
		for (String[] r : readTable(GRes.getDataPath(name))) {
			// The id column is used both as the key and inside the record.
			openWish.put(i(r[0]), new Wish(i(r[0]), r[1], r[2]));
		}
	}

	// id|name|cname|airpx|info|levelMax|speedRate|fiveBonus|enemyKillIncrement|openFly|buyCost|buyCostType|w|h,
	// 之后 levelMax 行 level|c0,...,c8（列见 MyLevelAttributes）
	public static void loadMountData(String name) {
		mountData.clear();
		String[][] t = readTable(GRes.getDataPath(name));
		// n moves forward inside the body. Example: when a header's levelMax column is 3, the next
		// three rows are its levels and the following row is the next header.
		for (int n = 0; n < t.length;) {
			String[] r = t[n++];
			float[][] levels = new float[i(r[5])][];
			for (int l = 0; l < levels.length; l++) {
				// Only the second field of a level row is read; its level number is ignored.
				levels[l] = floats(t[n++][1]);
			}
			// The arguments are not in column order: name comes first, id second and cname last.
			// Column 11 is left out and set through setBuyCostType just below.
			MyMountData md = new MyMountData(r[1], i(r[0]), r[3], r[4], i(r[5]), i(r[6]), Boolean.parseBoolean(r[7]),
					i(r[8]), Boolean.parseBoolean(r[9]), i(r[10]), i(r[12]), i(r[13]), levels, r[2]);
			md.setBuyCostType(i(r[11]));
			mountData.put(md.getId(), md);
		}
	}

	// id|name|cname|buyCost|各阶等级上限|advance|skill0|skill1|skill2|skill3,
	// 之后 最高等级上限 行 level|c0,...,c8（列见 MyLevelAttributes）
	public static void loadRoleData(String name) {
		roleData.clear();
		String[][] t = readTable(GRes.getDataPath(name));
		for (int n = 0; n < t.length;) {
			String[] r = t[n++];
			// The tier caps ascend; the last cap sets how many level rows follow. Example:
			// "20,40,60" means sixty level rows.
			int[] levelMax = ints(r[4]);
			float[][] levels = new float[levelMax[levelMax.length - 1]][];
			for (int l = 0; l < levels.length; l++) {
				levels[l] = floats(t[n++][1]);
			}
			roleData.put(i(r[0]), new MyRoleData(i(r[0]), r[1], r[2], i(r[3]), levelMax, ints(r[5]), ints(r[6]), ints(r[7]),
					ints(r[8]), ints(r[9]), levels));
		}
	}

	// id|star|info|name|coinPercent|scorePercent|goldFlyAdd|magnetTime|powerTime|rushTime|escalatorTime|w|h|canFly|skill1|skill2|skill3|lv|cname
	public static void loadPetData(String name) {
		petData.clear();
		for (String[] r : readTable(GRes.getDataPath(name))) {
			// Columns 14 to 16 count as true only for the text "true" in any case; column 17 must
			// fit in a byte.
			petData.put(i(r[0]), new MyPet(i(r[0]), i(r[1]), r[2], r[3], i(r[4]), i(r[5]), i(r[6]), f(r[7]), f(r[8]), f(r[9]),
					f(r[10]), i(r[11]), i(r[12]), i(r[13]), Boolean.parseBoolean(r[14]), Boolean.parseBoolean(r[15]),
					Boolean.parseBoolean(r[16]), Byte.parseByte(r[17]), r[18]));
		}
	}

	// 文件 obj0（图片物件）/obj1（动画物件）：name|flag|anchor|areaX,areaY,w,h（- 为整帧）|score
	public static void loadObjData(int type) {
		// Only the map of this type is replaced; the other type's templates stay. The file name is
		// obj followed by the type, e.g. obj1.
		HashMap<String, MapObjData> objs = new HashMap<String, MapObjData>();
		for (String[] r : readTable(GRes.getDataPath("obj" + type))) {
			// An area of "-" becomes null; otherwise it holds four numbers.
			objs.put(r[0], new MapObjData(r[0], type, i(r[1]), i(r[2]), r[3].equals("-") ? null : floats(r[3]), i(r[4])));
		}
		objData.put(type, objs);
	}

	// bgId|image|y|speed，每行一层，按从后到前的顺序
	public static void loadBG(String name) {
		// Rows are grouped by bgId in file order, keeping each background's layers back to front.
		HashMap<Integer, ArrayList<BgLayer>> layers = new HashMap<Integer, ArrayList<BgLayer>>();
		for (String[] r : readTable(GRes.getDataPath(name))) {
			if (!layers.containsKey(i(r[0]))) {
				layers.put(i(r[0]), new ArrayList<BgLayer>());
			}
			layers.get(i(r[0])).add(new BgLayer(r[1], f(r[2]), f(r[3])));
		}
		// The old table is cleared only after the whole file has parsed, so a parse error leaves
		// it untouched.
		bgData.clear();
		for (Integer id : layers.keySet()) {
			bgData.put(id, layers.get(id).toArray(new BgLayer[0]));
		}
	}

	// id|type|target|info|goldNum|rewardsType|rewardsNum
	public static void loadMainQuestData(String name) {
		MainQuestData.clear();
		for (String[] r : readTable(GRes.getDataPath(name))) {
			MainQuestData.put(i(r[0]), new MyMainQuest(i(r[0]), i(r[1]), i(r[2]), r[3], i(r[4]), i(r[5]), i(r[6])));
		}
	}

	// roleId|rank1,rank2,...
	public static void loadDropRankIDData(String name) {
		dropRankID.clear();
		for (String[] r : readTable(GRes.getDataPath(name))) {
			// A role with two rows keeps only its last one.
			dropRankID.put(i(r[0]), ints(r[1]));
		}
	}

	/** 一个金币阵型，文件 data/coin/NAME：每行 type|name|x|y，坐标相对阵型左上 */
	public static void loadCoinLumpData(String name) {
		// Not cleared first: formations load one at a time, and the same name replaces its old
		// entry.
		coinLumpData.put(name, readMapObjs(MyGRes.getDataCoinPath(name)));
	}

	/** 物件摆放表（金币阵型、地图段）：每行 type|name|x|y */
	public static MapObj[] readMapObjs(String path) {
		String[][] t = readTable(path);
		MapObj[] objs = new MapObj[t.length];
		for (int n = 0; n < t.length; n++) {
			// Each row becomes one MapObj in file order, with type in the first column and x, y
			// last.
			objs[n] = new MapObj(i(t[n][0]), t[n][1], f(t[n][2]), f(t[n][3]));
		}
		return objs;
	}

	// rankId|type|target|score|length|speed|bgId|drop|maps|dropType|dropTypeProbability|dropNum
	public static void loadTaskData(String name) {
		taskData.clear();
		for (String[] r : readTable(GRes.getDataPath(name))) {
			// The rankId column is only the key and is not kept in the Task; the maps column is
			// split on commas into map names.
			taskData.put(i(r[0]), new Task(i(r[1]), i(r[2]), i(r[3]), i(r[4]), f(r[5]), i(r[6]), i(r[7]),
					GTools.splitString(r[8], ","), ints(r[9]), ints(r[10]), ints(r[11])));
		}
	}

	// id|imgName|info
	public static void loadRoleSkillData(String name) {
		roleSkillData.clear();
		for (String[] r : readTable(GRes.getDataPath(name))) {
			roleSkillData.put(i(r[0]), new RoleSkill(i(r[0]), r[1], r[2]));
		}
	}

	/**
	 * id|percentMin|percentMax|chanceMin:chanceMax:num:luckPetId;...
	 * 宠物（7）和角色（8）类的奖品id另外记入 luckPetIdList 和 luckRoleList。
	 */
	public static void loadLuckData(String name) {
		// The three lists are cleared together so the id lists match luckData.
		luckData.clear();
		luckPetIdList.clear();
		luckRoleList.clear();
		for (String[] r : readTable(GRes.getDataPath(name))) {
			Luck luck = new Luck();
			luck.id = i(r[0]);
			luck.percentMin = i(r[1]);
			luck.percentMax = i(r[2]);
			// Example item "0:50:2:13" gives chanceMin 0, chanceMax 50, num 2 and luckPetId 13.
			String[] items = GTools.splitString(r[3], ";");
			luck.luck = new LuckItem[items.length];
			for (int n = 0; n < items.length; n++) {
				String[] v = GTools.splitString(items[n], ":");
				LuckItem item = new LuckItem();
				item.chanceMin = i(v[0]);
				item.chanceMax = i(v[1]);
				item.num = i(v[2]);
				item.luckPetId = i(v[3]);
				luck.luck[n] = item;
				// An id is added once per item that names it, so the lists can hold repeats.
				if (luck.id == 7) {
					luckPetIdList.add(item.luckPetId);
				} else if (luck.id == 8) {
					luckRoleList.add(item.luckPetId);
				}
			}
			luckData.add(luck);
		}
	}

	// id|type|num|image|info|percentMin|percentMax
	public static void loadLotteryData(String name) {
		lotteryData.clear();
		for (String[] r : readTable(GRes.getDataPath(name))) {
			// The id column is used both as the key and inside the record.
			lotteryData.put(i(r[0]), new Lottery(i(r[0]), i(r[1]), i(r[2]), r[3], r[4], i(r[5]), i(r[6])));
		}
	}

	/** 成就 */
	public static class Achievement {
		private int id;
		private String name;
		private String info;
		private int targetType;
		private int target;
		private int rewardType;// 0 金币 1 钻石
		private int reward;
		/**
		 * Stays 0 until setMedalGet is called; the constructor leaves it.
		 */
		private int medalGet;// 排序用，存档里 medalGet[id] 的副本

		public Achievement(int id, String name, String info, int targetType, int target, int rewardType, int reward) {
			this.id = id;
			this.name = name;
			this.info = info;
			this.targetType = targetType;
			this.target = target;
			this.rewardType = rewardType;
			this.reward = reward;
		}

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getInfo() {
			return info;
		}

		public int getTargetType() {
			return targetType;
		}

		public int getTarget() {
			return target;
		}

		public int getRewardType() {
			return rewardType;
		}

		public int getReward() {
			return reward;
		}

		public int getMedalGet() {
			return medalGet;
		}

		public void setMedalGet(int medalGet) {
			this.medalGet = medalGet;
		}
	}

	/** 大地图上的位置：奇数为关卡按钮，偶数为路点 */
	public static class BigMapPlace {
		private int x;
		private int y;
		private String imgName;

		public BigMapPlace(int x, int y, String imgName) {
			this.x = x;
			this.y = y;
			this.imgName = imgName;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

		public String getImgName() {
			return imgName;
		}
	}

	/** 梦想之光 */
	public static class Wish {
		private int id;
		private String name;
		private String imgName;

		public Wish(int id, String name, String imgName) {
			this.id = id;
			this.name = name;
			this.imgName = imgName;
		}

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getImgName() {
			return imgName;
		}
	}

	/** 关卡任务 */
	public static class Task {
		private int type;
		private int target;
		private int score;
		private int length;// 以50像素为单位
		private float speed;
		private int bgId;
		private int drop;
		private String[] map;
		private int[] dropType;// 碎片id 1..5
		private int[] dropTypeProbability;// 累计概率，满100
		private int[] dropNum;

		public Task(int type, int target, int score, int length, float speed, int bgId, int drop, String[] map,
				int[] dropType, int[] dropTypeProbability, int[] dropNum) {
			this.type = type;
			this.target = target;
			this.score = score;
			this.length = length;
			this.speed = speed;
			this.bgId = bgId;
			this.drop = drop;
			this.map = map;
			this.dropType = dropType;
			this.dropTypeProbability = dropTypeProbability;
			this.dropNum = dropNum;
		}

		public int getType() {
			return type;
		}

		public int getTarget() {
			return target;
		}

		public int getScore() {
			return score;
		}

		public int getLength() {
			return length;
		}

		public float getSpeed() {
			return speed;
		}

		public int getBgId() {
			return bgId;
		}

		public int getDrop() {
			return drop;
		}

		public String[] getMap() {
			return map;
		}

		public int[] getDropType() {
			return dropType;
		}

		public int[] getDropTypeProbability() {
			return dropTypeProbability;
		}

		public int[] getDropNum() {
			return dropNum;
		}
	}

	/** 结算抽奖的奖品，percentMin..percentMax 是 0..1000 上的区间 */
	public static class Lottery {
		private int id;
		private int type;// 1 金币 2 开局冲刺 3 护盾 4 接力 5 终极冲刺 6 钻石
		private int num;
		private String image;
		private String info;
		private int percentMin;
		private int percentMax;

		public Lottery(int id, int type, int num, String image, String info, int percentMin, int percentMax) {
			this.id = id;
			this.type = type;
			this.num = num;
			this.image = image;
			this.info = info;
			this.percentMin = percentMin;
			this.percentMax = percentMax;
		}

		public int getId() {
			return id;
		}

		public int getType() {
			return type;
		}

		public int getNum() {
			return num;
		}

		public String getImage() {
			return image;
		}

		public String getInfo() {
			return info;
		}

		public int getPercentMin() {
			return percentMin;
		}

		public int getPercentMax() {
			return percentMax;
		}
	}

	/** 寻宝的一类奖品：id 为类型，percentMin..percentMax 是 0..1100 上的区间 */
	public static class Luck {
		public int id;
		public int percentMin;
		public int percentMax;
		public LuckItem[] luck;
	}

	public static class LuckItem {
		public int chanceMin;
		public int chanceMax;
		public int num;
		public int luckPetId;// 宠物类为宠物id，角色类为角色id
	}

	/** 角色技能，id 即 MyGameAttributes.setEquip 的 id */
	public static class RoleSkill {
		private int id;
		private String imgName;
		private String info;

		public RoleSkill(int id, String imgName, String info) {
			this.id = id;
			this.imgName = imgName;
			this.info = info;
		}

		public int getId() {
			return id;
		}

		public String getImgName() {
			return imgName;
		}

		public String getInfo() {
			return info;
		}
	}

	/** 地图物件模板：type 0 为 MyPoolImage（区域名），1 为 MyPoolSprite（mapObjects 的动作名） */
	public static class MapObjData {
		private String name;
		private int type;
		private int flag;
		private int anchor;
		/**
		 * Null or four numbers, as parsed by loadObjData.
		 */
		private float[] area;
		private int score;

		public MapObjData(String name, int type, int flag, int anchor, float[] area, int score) {
			this.name = name;
			this.type = type;
			this.flag = flag;
			this.anchor = anchor;
			this.area = area;
			this.score = score;
		}

		public String getName() {
			return name;
		}

		public int getType() {
			return type;
		}

		public int getFlag() {
			return flag;
		}

		public int getAnchor() {
			return anchor;
		}

		public float[] getArea() {
			return area;
		}

		public int getScore() {
			return score;
		}
	}

	/** 摆放的一个物件：objData 里 type 类的 name，位置 x,y */
	public static class MapObj {
		private int type;
		/**
		 * Looked up in objData under this type.
		 */
		private String name;
		private float x;
		private float y;

		public MapObj(int type, String name, float x, float y) {
			this.type = type;
			this.name = name;
			this.x = x;
			this.y = y;
		}

		public int getType() {
			return type;
		}

		public String getName() {
			return name;
		}

		public float getX() {
			return x;
		}

		public float getY() {
			return y;
		}
	}

	/** 背景的一层：图片、y 和卷动速度（相对地图速度的倍数） */
	public static class BgLayer {
		private String image;
		private float y;
		private float speed;

		public BgLayer(String image, float y, float speed) {
			this.image = image;
			this.y = y;
			this.speed = speed;
		}

		public String getImage() {
			return image;
		}

		public float getY() {
			return y;
		}

		public float getSpeed() {
			return speed;
		}
	}
}
