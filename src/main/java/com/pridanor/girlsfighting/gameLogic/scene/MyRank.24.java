package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.Vector;

//排行
public class MyRank extends GScreen {

	static int pressButtonIndex;// 被选中的物品
	public static boolean go = true;

	private boolean flyEnd = false;

	public static MyRoleSprite role;

	public static boolean glideOneTime = true;
	public static int squatPressedIndex;
	public static int glidePressedIndex;
	private float glideTime;
	public static float itemTime_rush = 0;// 冲刺的状态
	public static boolean isDeathFlyTime = false;
	public static float curScorllSpeed;
	public static boolean isRankOver = false;
	public static boolean isChangRanking;
	private String[] MAPNAME;
	public static boolean isRankJustOpen = false;
	private float alpha = 0.5f;
	private int index;
	private boolean canNotDown = true;

	// lottery
	private int starNum = 0;
	public static MyData.Task task;
	MyData.Lottery randomLottery = null;// 随机抽到的物品
	MyData.Lottery firstLottery = null;// 排名第1抽到的物品
	MyData.Lottery secondLottery = null;// 排名第2抽到的物品
	MyData.Lottery thirdLottery = null;// 排名第三抽到的物品
	MyData.Lottery fourLottery = null;// 第四
	MyData.Lottery fiveLottery = null;// 第五
	MyData.Lottery sixLottery = null;// 第六
	MyData.Lottery vipLottery = null;// vip
	private boolean isGetVipLettery = false;
	private BitmapFont lotteryFont;
	private TextureAtlas lotteryAtlas;
	private int dropForgID = 0;// 掉落碎片的id
	private int dropNum = 0;// 获得物品的数量

	private ArrayList<int[]> lotteryRandomRemove = new ArrayList<int[]>();// 抽中的不需要再随机到的范围

	private void initLotteryShow() {

		lotteryFont = GAssetsManager.getBitmapFont("lottery.fnt");

		Group lotteryShowGroup = new Group();
		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, 0, 0, 848, 480);
		screen.setColor(MyMainMenu.mengBanColor);
		lotteryShowGroup.addActor(screen);
		GStage.addToLayer(GLayer.top, lotteryShowGroup);
		MyImage lotteryBg = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 255, 4);
		MyImage lottery = new MyImage(lotteryAtlas.findRegion("003"), 307, 109.5f, 4);
		lotteryShowGroup.addActor(lotteryBg);
		lotteryShowGroup.addActor(lottery);

		Array<MyData.Lottery> arrayList = new Array<MyData.Lottery>();
		arrayList.add(randomLottery);
		arrayList.add(firstLottery);
		arrayList.add(secondLottery);
		arrayList.add(thirdLottery);
		arrayList.add(fourLottery);
		arrayList.add(fiveLottery);
		arrayList.add(sixLottery);
		arrayList.add(vipLottery);

		// Swapping the random prize into the pressed slot makes the card the player picked show
		// what was drawn, while every other slot keeps its fixed prize.
		arrayList.swap(0, pressButtonIndex);

		Group buyButtonGroup = new Group();

		// Slots 0 to 6 form two rows of four columns: a is the column and b shifts the second row
		// down by 115. Slot 7 is the separate vip card at a fixed position.
		for (int i = 0; i < 8; i++) {
			if (i != 7) {
				int a;
				int b;
				if (i >= 4) {
					a = i - 4;
					b = 115;
				} else {
					a = i;
					b = 0;
				}
				if (pressButtonIndex == i) {
					MyImage lottery_1 = new MyImage(lotteryAtlas.findRegion("005"), 160 + a * 133, b + 135, 0);
					lotteryShowGroup.addActor(lottery_1);
				} else {
					if (i != 7) {
						MyImage lottery_4 = new MyImage(lotteryAtlas.findRegion("004"), 160 + a * 133, b + 135, 0);
						lotteryShowGroup.addActor(lottery_4);
					} else {
						MyImage vipBg = new MyImage(lotteryAtlas.findRegion("035"), 160 + a * 133, b + 135, 0);
						lotteryShowGroup.addActor(vipBg);
					}
				}
				// A null slot stands for a fragment drop, so its reward is rolled and credited
				// here, as soon as the card is built.
				if (arrayList.get(i) == null) {

					// The roll of 0 to 100 is compared against thresholds in order, and the first
					// one it does not exceed wins. For example, with thresholds {30, 70, 100} a
					// roll of 45 picks index 1. If no threshold matches, dropForgID and dropNum
					// keep their earlier values.
					int forgTypeRandom = GTools.getRandom(0, 100);
					for (int j = 0; j < task.getDropTypeProbability().length; j++) {
						if (forgTypeRandom <= task.getDropTypeProbability()[j]) {
							dropForgID = task.getDropType()[j];
							dropNum = task.getDropNum()[j];
							break;
						}
					}

					String forgName = null;
					String forgImgName = null;
					// An id outside 1 to 5 credits nothing and leaves forgName and forgImgName
					// null.
					switch (dropForgID) {
					case 1:
						forgName = "嘟嘟碎片";
						forgImgName = "86";
						MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + dropNum);
						break;
					case 2:
						forgName = "大哥碎片";
						forgImgName = "89";
						MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + dropNum);
						break;
					case 3:
						forgName = "虎牙妹妹碎片";
						forgImgName = "90";
						MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + dropNum);
						break;
					case 4:
						forgName = "喻不吝碎片";
						forgImgName = "87";
						MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + dropNum);
						break;
					case 5:
						forgName = "风之子碎片";
						forgImgName = "88";
						MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + dropNum);
						break;
					}

					MyImage randomImage = new MyImage(MyMainMenu.publicAtlas.findRegion(forgImgName), 227.5f + a * 133, b + 200, 4);
					randomImage.setOrigin(randomImage.getWidth() / 2, randomImage.getHeight() / 2);
					randomImage.setScale(0.8f);
					lotteryShowGroup.addActor(randomImage);

					Label.LabelStyle labelStyle = new Label.LabelStyle(lotteryFont, new Color(0xffcc00ff));
					Label nameLabel = new Label(forgName, labelStyle);
					nameLabel.setWrap(true);
					nameLabel.setWidth(105);
					nameLabel.setAlignment(10);
					nameLabel.setPosition(230 + a * 133 - nameLabel.getWidth() / 2, b + 145);
					MyNumber randomMyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 217.5f + a * 133, b + 220, 0, -2, dropNum, 10);
					MyImage X = new MyImage(lotteryAtlas.findRegion("006"), 218 + a * 133, b + 222, 2);
					lotteryShowGroup.addActor(randomMyNumber);
					lotteryShowGroup.addActor(X);
					lotteryShowGroup.addActor(nameLabel);
				} else {
					MyImage everyImage = new MyImage(MyMainMenu.publicAtlas.findRegion(arrayList.get(i).getImage()), 222.5f + a * 133, b + 194, 4);
					everyImage.setOrigin(everyImage.getWidth() / 2, everyImage.getHeight() / 2);
					everyImage.setScale(0.5f);
					lotteryShowGroup.addActor(everyImage);
					MyNumber everyMyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 217.5f + a * 133, b + 220, 0, -2, arrayList.get(i).getNum(),
							10);
					MyImage X = new MyImage(lotteryAtlas.findRegion("006"), 218 + a * 133, b + 222, 2);
					lotteryShowGroup.addActor(everyMyNumber);
					lotteryShowGroup.addActor(X);
					Label.LabelStyle labelStyle = new Label.LabelStyle(lotteryFont, new Color(0xffcc00ff));
					final Label everyLabel = new Label(arrayList.get(i).getInfo(), labelStyle);
					everyLabel.setPosition(226 + a * 133 - everyLabel.getWidth() / 2, b + 145);
					lotteryShowGroup.addActor(everyLabel);
				}
			} else {
				if (MyData.gameData.isVIP()) {
					MyImage vipBg = new MyImage(lotteryAtlas.findRegion("035"), 559, 250, 0);
					MyImage everyImage = new MyImage(MyMainMenu.publicAtlas.findRegion(vipLottery.getImage()), 621.5f, 309, 4);
					everyImage.setOrigin(everyImage.getWidth() / 2, everyImage.getHeight() / 2);
					everyImage.setScale(0.5f);
					MyNumber everyMyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 616.5f, 335, 0, -2, vipLottery.getNum(),
							10);
					MyImage X = new MyImage(lotteryAtlas.findRegion("006"), 617, 337, 2);
					lotteryShowGroup.addActor(vipBg);
					lotteryShowGroup.addActor(everyImage);
					lotteryShowGroup.addActor(everyMyNumber);
					lotteryShowGroup.addActor(X);

					// The vip prize is credited only while isGetVipLettery is false.
					if (!isGetVipLettery) {
						getLotteryNum(vipLottery);
					}
				} else {
					MyImage vipBg = new MyImage(lotteryAtlas.findRegion("035"), 559, 250, 0);
					String[] name = { "024", "025", "028", "029" };
					MyImage everyImage = new MyImage(lotteryAtlas.findRegion(name[GTools.getRandom(0, name.length - 1)]), 621.5f, 309, 4);
					lotteryShowGroup.addActor(vipBg);
					lotteryShowGroup.addActor(everyImage);
				}
			}
		}

		// When randomLottery is null, the hint uses dropForgID and dropNum, which the loop above
		// left behind. That is why this block must run after the loop and before the reset below.
		String randName;
		int randNum;
		if (randomLottery == null) {
			randName = getLotteryForgName();
			randNum = dropNum;
		} else {
			randName = getLotteryName(randomLottery);
			randNum = randomLottery.getNum();
		}
		if (isGetVipLettery) {
			MyMainMenu.hint("获得:" + randName + "x" + randNum + "!", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
		} else {
			if (MyData.gameData.isVIP()) {
				MyMainMenu.hint("获得:" + randName + "x" + randNum + "、" + getLotteryName(vipLottery) + "x" + vipLottery.getNum() + "!", MyLoadAssets.tipsFont,
						new Color(1, 1, 1, 1), 60f);
			} else {
				MyMainMenu.hint("获得:" + randName + "x" + randNum + "!", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);

			}
		}
		// These fields are cleared only after the hint has read them, so the next draw starts from
		// id 0 and count 0.
		isGetVipLettery = false;
		dropNum = 0;
		dropForgID = 0;
		MyImgButton nextStep = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 683, 90, "sure", 0);// 下一步
		nextStep.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.5f)));

		MyImgButton allLottery = new MyImgButton(lotteryAtlas.findRegion("021"), lotteryAtlas.findRegion("021"), 295, 365, "allGet", 0);
		allLottery.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.5f)));
		allLottery.standOut(1.15f);
		nextStep.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isStatistics)
					if (MyMainMenu.rankId == 1)
						GMain.payInter.updateSpend("6_7_新手_1关领取");
				index = 0;
				// Only the entry for the current rank, rankId - 1, is changed, and the loop stops
				// after it.
				for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
					if (i == MyMainMenu.rankId - 1) {
						// The stored star count only ever rises to the best result.
						if (MyData.gameData.getRankStar()[i] < starNum) {
							MyData.gameData.getRankStar()[i] = starNum;
						}
						if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 23) {
							mainQuestTypeRank(MyData.gameData.getMainQusetId());
						}
						if (isRankOver) {
							// The next rank opens only once, when it is still 0, and i < 29 stops
							// it past index 29. Opening ranks 1, 2, 3, 5 and 6 sets the unlock
							// entry of the same number, while rank 11 sets entry 7.
							if (MyData.gameData.getRankOpen()[i + 1] == 0) {
								if (i < 29) {
									MyData.gameData.getRankOpen()[i + 1] = 1;
									if (i + 1 == 1) {
										MyData.gameData.getUnlock()[1] = 1;
										MyData.gameData.setFinishTeachFirstRank(true);
									}
									if (i + 1 == 2) {
										MyData.gameData.getUnlock()[2] = 1;
										MyData.gameData.setFinishTeachSecondRank(true);
									}
									if (i + 1 == 3) {
										MyData.gameData.getUnlock()[3] = 1;
										MyData.gameData.setFinishTeachThirdRank(true);
									}
									if (i + 1 == 5) {
										MyData.gameData.getUnlock()[5] = 1;
									}
									if (i + 1 == 6) {
										MyData.gameData.getUnlock()[6] = 1;
									}
									if (i + 1 == 11) {
										MyData.gameData.getUnlock()[7] = 1;
									}
									isRankJustOpen = true;
								}
							}
							isRankOver = false;
						}
						break;
					}
				}
				// Per-run state is cleared before the record is written, so the saved data holds
				// the updated stars and unlocks.
				starNum = 0;
				MyMainMenu.rankId = 0;
				isChangRanking = true;
				MyMainMenu.saveMedalData(1, 0);
				MyMainMenu.saveMedalData(27, 0);
				GRecord.writeRecord(0, MyData.gameData);
				setRankStatus(6);
				setPause(false);

				RankingListGroup group_rank = new RankingListGroup() {
					@Override
					public void backToMenu() {
						if (MySwitch.isStatistics)
							if (MyMainMenu.rankId == 1)
								GMain.payInter.updateSpend("6_8_新手_1关排行榜");
						// The lottery atlas is unloaded only when leaving to the menu, because the
						// ranking list is shown over this screen first.
						GAssetsManager.unloadTextureAtlas("lottery.pack");
						MyRank.this.setScreen(GMain.loadMenu);
						super.backToMenu();
					}
				};
				GStage.addToLayer(GLayer.top, group_rank);
			}
		});

		allLottery.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			};

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Claiming every prize costs 50 diamonds, and they are deducted before the prizes
				// are credited.
				if (MyData.gameData.getDiamond() >= 50) {
					if (MySwitch.isStatistics) {
						GMain.payInter.updateSpend(MyMainMenu.rankId + "关全部领取");
					}
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 50);
					String name = "";
					// size - 1 leaves out the vip slot at index 7. The pressed slot is skipped
					// because its prize went to the player when it was drawn.
					for (int i = 0; i < arrayList.size - 1; i++) {
						if (i != pressButtonIndex) {
							getLotteryNum(arrayList.get(i));
							name += getLotteryName(arrayList.get(i)) + "x" + arrayList.get(i).getNum() + "、";
						}
					}
					// This removes the trailing "、" added after the last name.
					name = name.substring(0, name.length() - 1);
					MyMainMenu.hint("获得:" + name + "!", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);

					// Hiding the button keeps the 50-diamond purchase from being made twice on
					// this screen.
					allLottery.setVisible(false);

				} else {
					if (!MySwitch.isDX) {
						if (MySwitch.isXiaoMi)
							initDiamonShortage(false, false, false, false, 10);
						else
							addFiveteen(false, false, false, false);
					} else
						MyMainMenu.hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
				}
			};
		});

		lotteryShowGroup.addActor(buyButtonGroup);
		lotteryShowGroup.addActor(nextStep);
		lotteryShowGroup.addActor(allLottery);
	}

	private String getLotteryForgName() {
		String forgName = null;
		switch (dropForgID) {
		case 1:
			forgName = "嘟嘟碎片";
			break;
		case 2:
			forgName = "大哥碎片";
			break;
		case 3:
			forgName = "虎牙妹妹碎片";
			break;
		case 4:
			forgName = "喻不吝碎片";
			break;
		case 5:
			forgName = "风之子碎片";
			break;
		}
		return forgName;
	}

	private void addLotteryRandomRemove(int lotteryId) {

		MyData.Lottery lottery = MyData.lotteryData.get(lotteryId);

		lotteryRandomRemove.add(new int[] { lottery.getPercentMin(), lottery.getPercentMax() });

	}

	/**
	 * This rerolls 0 to 1000 until the value falls outside every range already drawn. Ranges are
	 * inclusive at both ends. If the stored ranges cover the whole of 0 to 1000, it never returns.
	 */
	private int judgeLotteryRandomRemove() {

		int random = -1;
		boolean randomSuccess = false;

		while (!randomSuccess) {
			random = GTools.getRandom(0, 1000);

			randomSuccess = true;

			for (int[] a : lotteryRandomRemove) {
				if (random >= a[0] && random <= a[1]) {
					randomSuccess = false;
				}
			}
		}

		return random;

	}

	/**
	 * Lottery entries are keyed from 1 to size(). The first entry whose inclusive range contains
	 * random is returned, and null if none does.
	 */
	private MyData.Lottery getRandomLottery(int random) {

		MyData.Lottery lottery = null;

		for (int i = 0; i < MyData.lotteryData.size(); i++) {

			if (random >= MyData.lotteryData.get(i + 1).getPercentMin() && random <= MyData.lotteryData.get(i + 1).getPercentMax()) {
				lottery = MyData.lotteryData.get(i + 1);
				break;
			}

		}

		return lottery;
	}

	/**
	 * Each line is trimmed and ends with a single '\n'. On any read failure the stack trace is
	 * printed and null is returned.
	 */
	private static String readTextFile(String path) {

		StringBuffer buff = new StringBuffer();

		FileHandle file;
		try {

			file = GRes.openFileHandle(path);
			BufferedReader br = new BufferedReader(file.reader("UTF-8"));
			String str;

			while ((str = br.readLine()) != null) {
				str = str.replace("\n", "");
				str = str.replace("\r", "");
				str = str.trim();
				buff = buff.append(str + '\n');
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return buff.toString();
	}

	/**
	 * Splits src on key, trims each piece, drops any '\r' before the key and leaves out empty
	 * pieces. For example, "a,,b ," split on "," gives {"a", "b"}. w = pos + 1 steps over exactly
	 * one character, so key is expected to be one character long.
	 */
	static String[] splitString(String src, String key) {
		Vector vt = new Vector();
		int w = 0;
		boolean end = false;

		while (end == false) {
			int pos = src.indexOf(key, w);
			if (pos == -1) {
				pos = src.length();
				end = true;
			}

			int e = pos;
			if (pos > 0 && src.charAt(pos - 1) == '\r')
				e = pos - 1;

			String s = src.substring(w, e).trim(); // 去除空格
			if (!s.equals(""))
				vt.addElement(s);

			w = pos + 1;
		}

		String[] cs = new String[vt.size()];
		vt.copyInto(cs);
		return cs;
	}

	/**
	 * Each line reads "name value". For mapName the value is a comma-separated list, and for
	 * curScorllSpeed it is a float.
	 */
	private void readUpdateMap() {
		String filename = "upDateMap.ini";
		String fullname;
		fullname = GRes.getDataPath(filename);
		String[] ls = splitString(readTextFile(fullname), "\n");

		for (int i = 0; i < ls.length; i++) {
			String[] buff = splitString(ls[i], " ");
			if (buff[0].equals("mapName")) {

				String[] prams = splitString(buff[1], ",");
				MAPNAME = new String[prams.length];
				for (int j = 0; j < MAPNAME.length; j++) {
					MAPNAME[j] = prams[j];
				}

			} else if (buff[0].equals("curScorllSpeed")) {
				curScorllSpeed = Float.parseFloat(buff[1]);
			}
		}
	}

	@Override
	public boolean gKeyDown(int keycode) {
		switch (keycode) {
		case Keys.A:// 冲刺
			eatItem_rush(0);
			break;
		case Keys.SPACE:// 下蹲
			// Squat presses are counted only while go is true. Otherwise the key is reported as
			// not handled.
			if (go) {
				squatPressedIndex++;
			} else
				return false;
			break;
		case Keys.ENTER:// 跳跃、滑翔
			// Jumping is ignored during a rush, after a fly ends, or during the death fly.
			if (itemTime_rush > 0 || flyEnd || isDeathFlyTime) {
				return false;
			} else {
				role.toJump();
				if (MyData.gameData.isCanGilde()) {
					glidePressedIndex++;
					// A glide of 2 starts only when no glide is running and the key has been
					// released since the last glide.
					if (glideTime == 0 && glideOneTime) {
						glideTime = 2;
					}
				}
			}
			break;
		}
		return super.gKeyDown(keycode);
	}

	@Override
	public boolean gKeyUp(int keycode) {

		switch (keycode) {
		case Keys.SPACE:
			squatPressedIndex = 0;
			break;
		case Keys.ENTER:
			if (MyData.gameData.isCanGilde()) {
				glidePressedIndex = 0;
				// Releasing the key uses up glideOneTime, so holding the key cannot start a second
				// glide.
				glideOneTime = false;// 必须等到松开之后，再下一次按这个键才能有效
			}
			// Releasing the key while gliding clears canNotDown.
			if (role.getName().equals("glide")) {
				canNotDown = false;
			}
			break;
		}
		return super.gKeyUp(keycode);
	}
}
