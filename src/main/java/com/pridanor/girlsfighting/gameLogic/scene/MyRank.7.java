package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyMapBackground;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyPetSprite;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyRank extends GScreen {

	public static int mapType;

	public static int isCosbOpen = 0;// 判断消费奖励是否弹出//0 =没有弹出 1=弹出
	public static int power = 0;
	public static MyPetSprite boss;
	public static boolean isBossBeKill = false;
	private int taskGoal;// 任务 目标
	public static int taskNum;// 任务1 达成数量
	private static int bossHongbaoNum;// 计数 红包的数量
	public static int distance = 0;// 计数 飞的距离

	private int scoreGoal;// 制定目标分数

	public static GEffectGroup group_particle1_stop;

	public static MyNumber taskNumber;// 拿到金币数 或者 红包数

	private MyNumber numberPer;// 能量槽

	private MyImage huaFeiKaBar;// 电话卡能量槽
	private MyNumber huaFeiNum;// 电话卡 剩余
	public static int huaFeiKaNum;

	private MyNumber hongbaoNumber;// 抓取的红包数
	public static MyNumber socreNumber;// 分数

	private GParticleSystem bossdeath;// boss爆炸
	public static GGroupEx group_UI;

	public static TextureAtlas mapObjectsAtlas;// 地图上面的物体 的大图 包含 记分牌 耐久槽 和其他 拿到的物品
	private MyImage powerBar;
	
	private static MyMapBackground mapbg;
	public static GGroupEx itemTitle;
	public static MyImage itemTitleBase;
	public static MyImage itemIcon;
	public static Label itemLabel;
	private boolean isPause = false;// 查看游戏是否暂停

	public static boolean slow = false;// 变慢


	private GShapeSprite mengban;
	private GGroupEx mengbanEx;


	private GParticleSystem UI_mubiaofenshu;// 目标分数
	private GParticleSystem UI_zhuahuobaoxiang;// 抓取宝箱

	public static MyData.Task task;// 拿到任务
	private static float tempRankScorllSpeed;
	private MyImage bossHpBar, bossHpBase;

	private MyImage roleHead;// 头像

	private MyNumber distanceLast;// 距离终点还剩多远

	private MyImage distancePar;// 距离 的条状

	private GParticleSystem bossjisha;
	private GParticleSystem bossjisha2;

	boolean isAddYes1 = false, isAddYes2 = false;

	static public boolean isRankOver = false;// 停止更新ui

	/**
	 * Shows a sliding banner for an item: type 0 is the wished item for the current mode, type 1 a
	 * picked-up item identified by flag and name. The banner slides in, stays 1.5 s, slides out
	 * and then clears itself.
	 */
	public static void addItemTitle(int type, MyPoolSprite s) {
		// 0 代表使用道具 1代表拿到道具
		if (itemTitle != null) {
			// The previous banner is cleared so a new item replaces it, though its running action
			// may still clear the group later. itemTitle is used below without a null check, so it
			// must already exist.
			itemTitle.clear();
		}
		itemTitleBase = new MyImage(MyMainMenu.publicAtlas.findRegion("026"),
				640f, 230f, 0);
		switch (type) {
		case 0:
			// 使用道具 解决
			if (MyMainMenu.modelType == 1) {
				itemLabel = new Label(MyMainMenu.wishRank.getName(),
						new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1,
								1, 1, 1)));
				itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(
						MyMainMenu.wishRank.getImgName()), 676f, 240f,
						4);
				itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
						- 33f, 244f);
				break;
			} else {
				// 挑战赛排名赛
				itemLabel = new Label(MyMainMenu.wishChall.getName(),
						new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1,
								1, 1, 1)));
				itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(
						MyMainMenu.wishChall.getImgName()), 676f, 240f,
						4);
				itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
						- 33f, 244f);
				break;
			}
		case 1:
			// Only flags 10, 11 and 16 set a label and icon; any other flag, or a name not listed,
			// leaves the older itemLabel and itemIcon, which are then added again.
			switch (s.getFlag()) {
			case 10:
			case 11:
			case 16:
				// 飞行冲刺
				if (s.getName().equals("item1") || s.getName().equals("flyitem1")) {
					itemLabel = new Label("飞行冲刺", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon02"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 飞行冲刺
				if (s.getName().equals("item2") || s.getName().equals("flyitem2")) {
					itemLabel = new Label("飞行冲刺", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon14"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 金币磁铁
				if (s.getName().equals("item3") || s.getName().equals("flyitem3")) {
					itemLabel = new Label("金币磁石", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon15"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 浮梯
				if (s.getName().equals("item4") || s.getName().equals("flyitem4")) {
					itemLabel = new Label("浮梯", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon18"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 保护盾
				if (s.getName().equals("item5") || s.getName().equals("flyitem5")) {
					itemLabel = new Label("防护盾", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon05"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 点石成金
				if (s.getName().equals("item6") || s.getName().equals("flyitem6")) {
					itemLabel = new Label("点石成金", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon16"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 巨大胶囊
				if (s.getName().equals("item7") || s.getName().equals("flyitem7")) {
					itemLabel = new Label("巨大胶囊", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon17"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 足球
				if (s.getName().equals("item8")) {
					itemLabel = new Label("足球", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon20"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 爱心光线
				if (s.getName().equals("item9")) {
					itemLabel = new Label("爱心光线", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon19"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				break;

			default:
				break;
			}
			break;
		default:
			break;
		}

		itemTitle.addActor(itemTitleBase);
		itemTitle.addActor(itemLabel);
		itemTitle.addActor(itemIcon);
		itemTitle.setPosition(250f, 0f);

		// Type 0 slides to x 0 and type 1 stops at x 65; both start and end at x 250 off to the
		// side.
		Action action1 = Actions.moveTo((type == 0 ? 0 : 65), 0f, 0.2F);
		Action action2 = Actions.delay(1.5F);
		Action action3 = Actions.moveTo(250f, 0f, 0.15F);
		Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float paramFloat, Actor paramActor) {
				itemTitle.clear();
				return true;
			}
		});

		Action action5 = Actions.sequence(action1, action2, action3, action4);
		itemTitle.addAction(action5);

	}

	
	/**
	 * Shows the role bonus panel with coin and score percentages: the three actors slide in over
	 * 0.3 s, stay 5 s, slide back to their start over 0.5 s and then remove themselves from
	 * group_UI.
	 */
	private void addRoleAddition() {
		final MyImage roleAddition = new MyImage(
				mapObjectsAtlas.findRegion("roleAddition"), 1070f, 135f, 2);
		final GNumSprite goldAddition = new GNumSprite(
				mapObjectsAtlas.findRegion("coinPercentNum"),
				MyData.gameData.getCoinPercent() + "", ".", -7, 6);
		final GNumSprite scoreAddition = new GNumSprite(
				mapObjectsAtlas.findRegion("coinPercentNum"),
				MyData.gameData.getScorePercent() + "", ".", -7, 6);
		// The numbers sit 18 px left of the panel and 50 and 20 px above it, and move with the
		// same offsets (28 px when shown) so they stay lined up.
		goldAddition.setPosition(1070f - 18f, 135f + 50f);
		scoreAddition.setPosition(1070f - 18f, 135f + 20f);

		Action actionR = Actions.moveTo(840f, 135f, 0.3f, Interpolation.pow2Out);
		Action actionR2 = Actions.moveTo(840f - 28f, 135 + 50f, 0.3f,
				Interpolation.pow2Out);
		Action actionR3 = Actions.moveTo(840f - 28f, 135 + 20f, 0.3f,
				Interpolation.pow2Out);
		Action actionR4 = Actions.delay(5f);
		Action actionR5 = Actions.delay(5f);
		Action actionR6 = Actions.delay(5f);
		Action actionR7 = Actions.moveTo(840f + 160f, 135f, 0.5f);
		Action actionR8 = Actions.moveTo(1070f - 18f, 135 + 50f, 0.5f);
		Action actionR9 = Actions.moveTo(1070f - 18f, 135 + 20f, 0.5f);
		Action actionR10 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float paramFloat, Actor paramActor) {
				group_UI.removeActor(roleAddition);
				return true;
			}
		});

		Action actionR11 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float paramFloat, Actor paramActor) {
				group_UI.removeActor(goldAddition);
				return true;
			}
		});

		Action actionR12 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float paramFloat, Actor paramActor) {
				group_UI.removeActor(scoreAddition);
				return true;
			}
		});

		Action actionHandler1 = Actions.sequence(actionR, actionR4, actionR7,
				actionR10);
		Action actionHandler2 = Actions.sequence(actionR2, actionR5, actionR8,
				actionR11);
		Action actionHandler3 = Actions.sequence(actionR3, actionR6, actionR9,
				actionR12);
		roleAddition.addAction(actionHandler1);
		goldAddition.addAction(actionHandler2);
		scoreAddition.addAction(actionHandler3);
		group_UI.addActor(roleAddition);
		group_UI.addActor(goldAddition);
		group_UI.addActor(scoreAddition);
	}

	private void runUI() {
		// Runs every frame: the tutorial first, then the card bar and packet count, then the
		// mode-specific parts.
		if (MyMainMenu.isTeach) {
			teach(false);
		}
		// 花费卡 能量槽
		runHuaFeiKaBar();

		// boss抓取红包
		runbossHongbaoNum();
		// 挑战赛
		if (MyMainMenu.modelType == 1) {
			// 距离
			if (distancePar != null && roleHead != null && distanceLast != null) {
				distancePar.setClipArea(
						mapObjectsAtlas.findRegion("39").getRegionX(),
						mapObjectsAtlas.findRegion("39").getRegionY()
								- mapObjectsAtlas.findRegion("39")
										.getRegionHeight(), distance
								/ (float) (task.getLength() - 11)
								* mapObjectsAtlas.findRegion("39")
										.getRegionWidth(), mapObjectsAtlas
								.findRegion("39").getRegionHeight());
				roleHead.setPosition(distancePar.getX() + distance
						/ (float) (task.getLength() - 11)
						* mapObjectsAtlas.findRegion("39").getRegionWidth()
						- distancePar.getWidth() / 2, distancePar.getY());
				// The distance bar and head marker scale distance against task length minus 11, so
				// a length of 111 gives a track of 100 and distance 50 fills half the bar; the
				// same offset is used for the remaining-distance number, which is clamped at 0.
				distanceLast.setNum(Math.max(0, (task.getLength() - 11 - distance)));
				// Fires once distance reaches a quarter of the track (distance * 4 >= length - 11,
				// e.g. 25 of 100); cosBShowLibao only acts the first time because it sets
				// isCosbOpen to 1.
				if (distance * 4 >= task.getLength() - 11) {
					// 弹出pause 消费宝箱
					cosBShowLibao();

				}
			}
			// 任务完成
			if (task.getType() != 12) {
				// isAddYes1 and isAddYes2 make each tick mark, sound and particle effect happen
				// once per rank, even though this check runs every frame.
				if (taskNumber.getNum() >= taskGoal && !isAddYes1) {
					// 加钩
					final MyImage gouImage = new MyImage(
							mapObjectsAtlas.findRegion("118"), 600f, 13.0f,
							0);
					group_UI.addActor(gouImage);
					gouImage.setOrigin(gouImage.getWidth() / 2,
							gouImage.getHeight() / 2);
					// The tick starts at 3x scale and shrinks to 1x while spinning ten full turns
					// in 0.5 s.
					gouImage.setScale(3.0f);
					Action actionR = Actions
							.parallel(Actions.scaleTo(1f, 1f, 0.5f,
									Interpolation.pow2Out), Actions.rotateBy(
									360 * 10, 0.5f, Interpolation.pow3Out));
					gouImage.addAction(actionR);
					isAddYes1 = true;
					GSound.playSound("misstion.ogg");
					UI_zhuahuobaoxiang.create(425f + 4f, 36.0f,
							group_particle1_stop);

				}
			} else {
				// 任务12隐藏任务
				if (taskNumber.getNum() < taskGoal && !isAddYes1 && isRankOver) {
					// 加钩
					final MyImage gouImage = new MyImage(
							mapObjectsAtlas.findRegion("118"), 600f, 13.0f,
							0);
					group_UI.addActor(gouImage);
					gouImage.setOrigin(gouImage.getWidth() / 2,
							gouImage.getHeight() / 2);
					gouImage.setScale(3.0f);
					Action actionR = Actions
							.parallel(Actions.scaleTo(1f, 1f, 0.5f,
									Interpolation.pow2Out), Actions.rotateBy(
									360 * 10, 0.5f, Interpolation.pow3Out));
					gouImage.addAction(actionR);
					isAddYes1 = true;
					GSound.playSound("misstion.ogg");
					UI_zhuahuobaoxiang.create(425f + 4f, 36.0f,
							group_particle1_stop);
				}
			}
			if (socreNumber.getNum() >= scoreGoal && !isAddYes2) {
				// 加钩
				final MyImage gouImage = new MyImage(
						mapObjectsAtlas.findRegion("118"), 290f, 13.0f,
						0);
				group_UI.addActor(gouImage);
				gouImage.setOrigin(gouImage.getWidth() / 2,
						gouImage.getHeight() / 2);
				gouImage.setScale(3.0f);
				Action actionR = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,
						Interpolation.pow2Out), Actions.rotateBy(360 * 10,
						0.5f, Interpolation.pow3Out));
				gouImage.addAction(actionR);
				isAddYes2 = true;
				GSound.playSound("misstion.ogg");
				UI_mubiaofenshu.create(88f, 36.0f, group_particle1_stop);

			}
			// Boss handling applies only on every fifth rank id and only while the rank is still
			// running.
			if (MyMainMenu.rankId % 5 == 0 && !isRankOver) {

				// boss 血槽
				if (!isBossBeKill) {
					// Clip width follows the boss's remaining blood as a fraction of max HP, e.g.
					// 30 of 120 shows a quarter of the bar; boss is used here without the null
					// check done on the next condition.
					bossHpBar.setClipArea(
							mapObjectsAtlas.findRegion("bosshp2").getRegionX(),
							mapObjectsAtlas.findRegion("bosshp2").getRegionY()
									- mapObjectsAtlas.findRegion("bosshp2")
											.getRegionHeight(),
							boss.getBossBlood() / (float) boss.getBossMaxHP()
									* bossHpBar.getWidth(),
							bossHpBar.getHeight());
				}
				// Runs once per kill: isBossBeKill is set below, which also stops the HP bar clip
				// from reading the freed boss on later frames.
				if (boss != null && boss.getBossBlood() <= 0 && !isBossBeKill) {
					final GShapeSprite mengban = new GShapeSprite();
					mengban.createRectangle(true, 0, 0, 848f, 480f);
					mengban.setColor(1, 0, 0, 1);
					mengbanEx.addActor(mengban);

					// 蒙版闪烁 和 boss的死亡动画
					slow = true;
					// Boss-death timers on the stage are zeroed both when slow motion starts and
					// when it ends, so each kill starts from the same timing state.
					GStage.bossDeathDelta = 0;
					GStage.delayTime = 0;

					Action aphleAction1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float paramFloat, Actor paramActor) {
							mengban.setColor(1, 0, 0, 1);
							return true;
						}
					});

					Action aphleAction2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float paramFloat, Actor paramActor) {
							mengban.setColor(1, 1, 1, 1);
							return true;
						}
					});
					Action aphleDelay1 = Actions.delay(0.05f);
					Action aphleDelay2 = Actions.delay(0.05f);
					// Flashes the overlay red then white three times, 0.05 s per colour, about 0.3
					// s in all, before the 0.4 s delayed cleanup below.
					mapbg.addAction(Actions.repeat(3, Actions.sequence(
							aphleAction1, aphleDelay1, aphleAction2,
							aphleDelay2)));
					bossdeath.create(boss.getX(), boss.getY() - boss.getHeight(), group_particle1_stop);
					clearBossKill();
					isBossBeKill = true;
					MyMainMenu.saveMedalData(2, 1);
					taskNum = 1;
					taskNumber.setNum(taskNum);
					setRankStatus(3);
					// Scroll speed is set to 1.5 during the death effect and restored to
					// tempRankScorllSpeed when the delayed action runs.
					setScorllSpeed(1.5f, false, false);

					Action actionBossKill1 = Actions.delay(0.4f);
					Action actionBossKill2 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float paramFloat,
										Actor paramActor) {
									setScorllSpeed(tempRankScorllSpeed, false, false);
									bossjisha.create(
											424f,
											240f, group_particle1_stop);// 动画
									bossjisha2.create(
											424f,
											240f, group_UI);// 动画
									GSound.playSound("boosKill.ogg");
									// 图片销毁
									boss.free();
									GStage.removeActor(GLayer.sprite, boss);
									group_UI.removeActor(bossHpBar);
									group_UI.removeActor(bossHpBase);
									setRankStatus(1);
									// 隐藏 滤镜消失
									mengbanEx.removeActor(mengban);
									mengban.remove();
									mengban.clear();
									// 重置变快
									slow = false;
									GStage.bossDeathDelta = 0;
									GStage.delayTime = 0;
									return true;
								}
							});

					Action actionBoss = Actions.sequence(actionBossKill1,
							actionBossKill2);
					group_UI.addAction(actionBoss);
				}
			}

		}
		if (MyMainMenu.modelType == 2) {
			if (mapType == 1) {
				// 宇宙模式
				if (power > 0) {
					// 能量条减少
					numberPer.setNum(Math.min(100, power / 8));
					// In the space map power drains by 4 per frame while the bar is drawn at power
					// / 7 percent, so the bar and the number (power / 8, capped at 100) use
					// different scales.
					power -= 4;
					powerBar.setClipArea(mapObjectsAtlas
							.findRegion("070").getRegionX(), mapObjectsAtlas
							.findRegion("070").getRegionY()
							- mapObjectsAtlas.findRegion("070")
									.getRegionHeight(), (power / 7f) / 100f
							* mapObjectsAtlas.findRegion("070")
									.getRegionWidth(), mapObjectsAtlas
							.findRegion("070").getRegionHeight());
				}
			} else {
				// Power is capped at 600 when fast-go-sky is on, otherwise 800; the percent shown
				// is power / 8, so 800 reads as 100 and 600 tops out at 75.
				if (power >= (MyData.gameData.isFastGoSky() ? 600 : 800)) {
					power = (MyData.gameData.isFastGoSky() ? 600 : 800);
				}
				// 能量条
				numberPer.setNum(Math.min(100, power / 8));
				powerBar.setClipArea(mapObjectsAtlas.findRegion("070")
						.getRegionX(), mapObjectsAtlas.findRegion("070")
						.getRegionY()
						- mapObjectsAtlas.findRegion("070").getRegionHeight(),
						(power / 8f) / 100f
								* mapObjectsAtlas.findRegion("070")
										.getRegionWidth(), mapObjectsAtlas
								.findRegion("070").getRegionHeight());

			}
		}
	}

	private void cosBShowLibao() {
		// Only in case B and only once per rank, tracked by isCosbOpen; the game is paused and the
		// rank status set to 3 before one of two gift packs is picked with even odds.
		if (MyMainMenu.isCaseB && isCosbOpen == 0) {
			isPause = true;
			isCosbOpen = 1;
			setPause(isPause);
			if (isPause) {
				setRankStatus(3);
			}
			setRankStatus(3);
			if (Math.random() > 0.5) {
				addLibao(false, false, false, false);
			} else {
				addLibao2(false, false, false, false);
			}
		}
	}

	private void runHuaFeiKaBar() {
		if (MyMainMenu.isEndless) {
			// The phone-card bar reads huaFeiKaNum as a percent of its width, so 50 fills half;
			// the number shown is capped at 99.
			huaFeiKaBar.setClipArea(
					mapObjectsAtlas.findRegion("210").getRegionX(),
					mapObjectsAtlas.findRegion("210").getRegionY()
							- mapObjectsAtlas.findRegion("210")
									.getRegionHeight(), huaFeiKaNum / 100f
							* huaFeiKaBar.getWidth(), huaFeiKaBar.getHeight());
			huaFeiNum.setNum(Math.min(99, huaFeiKaNum));
		}
	}

	private void runbossHongbaoNum() {
		// The red-packet count is refreshed only in boss endless or red-packet chase modes.
		if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
			hongbaoNumber.setNum(bossHongbaoNum);
		}
	}
}
