package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyMap;
import com.pridanor.girlsfighting.gameLogic.MyMapBackground;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyRank extends GScreen {

	// 能量条初始值
	public static int power = 0;

	// 分数
	public static int score = 0;

	// 距离
	public static int distance = 0;

	// 冲刺道具时间
	public static float itemTime_rush = 0;

	public static MyNumber distanceNumber;

	public static boolean isWishRush = false;

	public static MyRank me;

	private String[] MAPNAME;

	// 太空地图
	private final String[] MAPSPACE = { "EmptyMap_16", "EmptyMap_17", "EmptyMap_18", "EmptyMap_19" };

	private int spaceIndex = 0;

	// 记录地图跑的长度
	private int runMapJurney = 0;

	private boolean isPause = false;

	private int mapIndex = 0;

	private MyImgButton button_jump;

	private MyImgButton button_squat;

	// 能量条
	private MyImage powerBar;

	// 能量百分比
	private MyNumber numberPer;

	// 分数
	public static MyNumber socreNumber;

	// 最多距离
	private MyNumber historyMaxDistace;

	// 花费卡
	private MyImage huaFeiKaBar;

	// 花费卡
	private MyNumber huaFeiNum;

	// 任务、距离
	public static MyNumber taskNumber;

	// 任务数据
	public static MyData.Task task;

	// 任务目标值
	private int taskGoal;

	// 得分目标值
	private int scoreGoal;

	public static int rankStatus;

	private MyImage roleHead;

	private MyImage distancePar;

	private MyNumber distanceLast;

	private MyNumber hongbaoNumber;

	private static int bossHongbaoNum;

	private int rushDistance = 0;

	private static MyMapBackground mapbg;

	public static boolean isRankOver = false;

	public static int tempBgIndex;

	private MyImage bossHpBase;

	private MyImage bossHpBar;

	private GParticleSystem ui_JianTou;

	private GParticleSystem ui_missiontext;

	private GParticleSystem chongcianniu;

	public static GParticleSprite jianTouSprite;

	public static MyImage bxJianTou1;
	public static MyImage bxJianTou2;
	public static MyImage bxJianTou3;

	public static GEffectGroup group_particle1_Role;

	public static GEffectGroup group_particle1_stop;

	public static GEffectGroup group_move;

	public static GGroupEx group_UI;

	public static GGroupEx itemTitle;

	public static TextureAtlas mapObjectsAtlas;

	public static MyMap rankMap;

	public static int mapType;

	public static int lastJourney;

	public static float runOverX;

	public static boolean isMoveScreen;

	private TextureAtlas teachAtlas;

	private boolean isLoadData;

	public static float curScorllSpeed;

	private void changeMap(String[] mapName) {
		// The distance of the map being left is added to the running total before the reload, so
		// the total includes it.
		lastJourney += distance;
		// Identity comparison, not equals. Only the MAPSPACE and MAPNAME array objects themselves
		// select a branch; any other array is passed to init unchanged.
		if (mapName == MAPSPACE) {
			mapType = 1;
			mapName = new String[] { MAPSPACE[GTools.getRandom(0, MAPSPACE.length - 1)] };
			spaceIndex++;
		} else if (mapName == MAPNAME) {
			if (MyMainMenu.modelType == 2) {
				if (MyMainMenu.isTeach) {
					mapName = new String[] { "teachMap", "teachMap2" };
				} else {
					mapType = 0;
					if (isMoveScreen) {
						// 补齐到下一段地图的起点
						runMapJurney += 300 - (lastJourney - spaceIndex * 11000 / 50 + runMapJurney) % 300;
						// After the padding the division is exact, so this is the count of whole
						// 300-length segments already run and becomes the first MAPNAME index of
						// the next window.
						int runOverMap = (lastJourney - spaceIndex * 11000 / 50 + runMapJurney) / 300;
						mapIndex = runOverMap;
						mapName = new String[5];
						// The next five segments would run past the end of MAPNAME, so the window
						// is clamped to the last five entries.
						if (mapIndex > MAPNAME.length - mapName.length) {
							// 已到最后几段，打乱顺序
							mapIndex = MAPNAME.length - mapName.length;
							for (int i = 0; i < mapName.length; i++) {
								mapName[i] = MAPNAME[mapIndex + i];
							}
							// Arrays.asList wraps mapName itself, so shuffling the list reorders
							// mapName in place before it is passed to init.
							List<String> list = Arrays.asList(mapName);
							Collections.shuffle(list);
						} else {
							for (int i = 0; i < mapName.length; i++) {
								mapName[i] = MAPNAME[mapIndex + i];
							}
						}
					} else {
						mapName = new String[] { MAPNAME[0], MAPNAME[1], MAPNAME[2], MAPNAME[3], MAPNAME[4] };
						// A wished-for rush of at least 900 reloads from segment 0 with
						// rushDistance / 300 + 1 segments. Example: a rushDistance of 1000 gives 4
						// maps, MAPNAME[0] to MAPNAME[3]. MAPNAME must hold at least that many
						// entries.
						if (isWishRush && rushDistance / 300 >= 3) {
							int refreshMap = rushDistance / 300 + 1;
							mapName = new String[refreshMap];
							for (int i = 0; i < refreshMap; i++) {
								mapName[i] = MAPNAME[i];
							}
						}
					}
				}
			} else {
				mapName = MyData.taskData.get(MyMainMenu.rankId).getMap();
			}
		}
		// The old map is removed from the layer and cleared before init, and the three groups are
		// reset to the origin so the new map starts from x = 0.
		GStage.removeActor(GLayer.map, rankMap);
		rankMap.clear();
		rankMap.remove();
		group_move.setPosition(0, 0);
		group_particle1_Role.setPosition(0, 0);
		group_particle1_stop.setPosition(0, 0);
		rankMap.init(mapName);
		// Repeats forever (-1), so the update action lasts until the map is cleared on the next
		// change.
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		GStage.addToLayer(GLayer.map, rankMap);
		runOverX = 0;
		isMoveScreen = false;
	}

	/**
	 * Loads one random space map, then keeps the current background id in tempBgIndex before
	 * switching to background 0.
	 */
	private void initSpaceMap() {
		changeMap(MAPSPACE);
		tempBgIndex = mapbg.getId();
		changeBG(0);
	}

	/**
	 * Must run before initUI, which needs me, the particle systems and curScorllSpeed in place.
	 */
	private void initData() {

		isLoadData = true;
		me = this;

		initParticleSystem();

		if (MyMainMenu.modelType == 2) {
			if (!MyMainMenu.isTeach) {
				// Appends a random suffix from _0 to _2 to every name. This changes MAPNAME in
				// place, so a second call would append a second suffix.
				for (int i = 0; i < MAPNAME.length; i++) {
					MAPNAME[i] = MAPNAME[i] + "_" + GTools.getRandom(0, 2);
				}
			}
		} else {
			float speedRate = 1f;
			if (MyData.gameData.isTakeMount()) {
				// The mount's speed rate is a percentage. Example: a rate of 20 scales the level
				// speed by 1.2.
				speedRate += MyData.gameData.getSpeedRate() * 0.01f;
			}
			curScorllSpeed = MyData.taskData.get(MyMainMenu.rankId)
					.getSpeed() * speedRate;
		}

		if (MyMainMenu.isTeach) {
			if (MySwitch.isStatistics) {
				if (MyData.gameData.getUnlock()[0] == 0) {
					GMain.payInter.updateSpend("4_1_新手_新手教学");
				}
			}

			teachAtlas = GAssetsManager.getTextureAtlas("teach.pack");
		}

		MyMainMenu.isGo = false;

	}

	private void initUI() {

		if (MyMainMenu.modelType == 1) {

			// 任务目标
			if (MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1]) {
				// 若是存难度，那任务目标也会变化。
				if (task.getType() != 12) {
					// Halved, rounding up. Example: a target of 7 becomes 4. Type 12 is doubled
					// instead.
					taskGoal = task.getTarget() / 2 + task.getTarget() % 2;
				} else {
					taskGoal = task.getTarget() * 2;
				}

				// 得分目标值
				scoreGoal = (task.getScore() + (task.getLength() - 10) * 12) / 2
						+ ((task.getScore() + (task.getLength() - 10) * 12) % 2);
			} else {
				taskGoal = task.getTarget();
				scoreGoal = task.getScore() + (task.getLength() - 10) * 12;
			}
		}

		itemTitle = new GGroupEx();
		group_UI.addActor(itemTitle);

		// 因兼容一下操作模式。
		final Actor jumpActor;
		final Actor squatActor;

		{
			jumpActor = new Actor();
			squatActor = new Actor();
			// Two invisible halves, each 424 wide, cover the screen from y = 70. Which half jumps
			// depends on the operation setting.
			if (MyData.gameData.isOperation()) { // 右边跳跃
				jumpActor.setBounds(424, 70, 424, 410);
				squatActor.setBounds(0, 70, 424, 410);

			} else {
				jumpActor.setBounds(0, 70, 424, 410);
				squatActor.setBounds(424, 70, 424, 410);
			}

			jumpActor.addListener(jumpInputListener);
			squatActor.addListener(squatInputListener);
		}

		// 是否显示按钮。
		if (MyData.gameData.isShowButton()) {
			if (!MyData.gameData.isOperation()) { // 左边跳跃
				button_jump = new MyImgButton(mapObjectsAtlas
						.findRegion("055"), mapObjectsAtlas
						.findRegion("055"), 705, 370, "button_jump",
						0, false);
				button_squat = new MyImgButton(mapObjectsAtlas
						.findRegion("057"), mapObjectsAtlas
						.findRegion("057"), 30, 370, "button_squat",
						0, false);
				button_jump.setPosition(30, 370);
				button_squat.setPosition(705, 370);

			} else
			{
				button_jump = new MyImgButton(mapObjectsAtlas
						.findRegion("054"), mapObjectsAtlas
						.findRegion("054"), 705, 370, "button_jump",
						0, false);
				button_squat = new MyImgButton(mapObjectsAtlas
						.findRegion("056"), mapObjectsAtlas
						.findRegion("056"), 30, 370, "button_squat",
						0, false);
			}

			// Each button listener is attached to the touch-area actor, not to the button image.
			jumpActor.addListener(jumpButtonListener);
			squatActor.addListener(squatButtonListener);

			group_UI.addActor(button_jump);
			group_UI.addActor(button_squat);

		}

		// The touch areas are added after the buttons, so they are drawn above them and receive
		// touches first.
		group_UI.addActor(squatActor);
		group_UI.addActor(jumpActor);

		// 暂停按钮
		final MyImgButton pause = new MyImgButton(mapObjectsAtlas
				.findRegion("059"), mapObjectsAtlas.findRegion("059"),
				787, 0, "pause", 0);
		// 教学和PK模式下不显示
		if (!MyMainMenu.isTeach && !MyMainMenu.isPkMode) {
			group_UI.addActor(pause);
		}
		if (MyMainMenu.isPkMode) {

			MyImage pkModeBase = new MyImage(mapObjectsAtlas
					.findRegion("130"), 757, 0, 0);

			MyImage pkModeRole = new MyImage(MyMainMenu.pkheadAtlas.findRegion(new StringBuilder("b")
					.append(MyMainMenu.opponentHeadId).toString()), 768, 15,
					0);

			Label opName2 = new Label(MyMainMenu.opponentName,
					new Label.LabelStyle(MyMainMenu.itemTitleFont,
							new Color(255, 255, 255, 1f)));
			opName2.setPosition(848 - opName2.getWidth() - 88, 5);

			group_UI.addActor(pkModeBase);
			group_UI.addActor(pkModeRole);
			group_UI.addActor(opName2);

		}

		// 分数、距离相关
		if (MyMainMenu.modelType == 1) {

			MyImage scoreBase = new MyImage(mapObjectsAtlas
					.findRegion("093"), 8, 2, 0);
			ui_missiontext.create(255, 33, group_particle1_stop);

			// 分数目标值
			MyNumber target = new MyNumber(mapObjectsAtlas.findRegion("063"),
					302, 23, 2, 0, scoreGoal, 10);

			MyImage gang = new MyImage(mapObjectsAtlas.findRegion("061-2"),
					target.getX() - target.getNumImageWidth(), 25, 0);

			// 分数
			socreNumber = new MyNumber(mapObjectsAtlas.findRegion("063"),
					gang.getX() - 15, 23, 2, 0, score, 10);

			// 当前距离进度条
			distancePar = new MyImage(mapObjectsAtlas.findRegion("39"), 424,
					457, 4);
			// 当前距离进度条背景
			MyImage distaceParBase = new MyImage(mapObjectsAtlas
					.findRegion("40"), 439, 445, 4);

			// 角色头像
			roleHead = new MyImage(mapObjectsAtlas.findRegion("h"
					+ (MyData.gameData.getRoleSelectId() + 35)), 436, 440,
					4);

			// 当前距离信息
			distanceLast = new MyNumber(mapObjectsAtlas.findRegion("34"),
					476, 415, 2, 0, 0, 10);

			ui_missiontext.create(464, 430, group_particle1_stop);

			MyImage julizhongdian = new MyImage(mapObjectsAtlas.findRegion("120"),
					347, 415, 0);

			group_UI.addActor(julizhongdian);
			group_UI.addActor(distanceLast);
			group_UI.addActor(distaceParBase);
			group_UI.addActor(distancePar);
			group_UI.addActor(roleHead);
			group_UI.addActor(scoreBase);
			group_UI.addActor(socreNumber);
			group_UI.addActor(target);
			group_UI.addActor(gang);

		} else {

			MyImage scoreBase = new MyImage(mapObjectsAtlas
					.findRegion("060"), 8, 5, 0);
			socreNumber = new MyNumber(mapObjectsAtlas.findRegion("061"),
					215, 24, 2, 0, score, 10);

			historyMaxDistace = new MyNumber(mapObjectsAtlas.findRegion("063"),
					782, 119, 2, 0,
					MyMainMenu.isPws ? MyData.gameData.getMyPwsDistance()
							: MyData.gameData.getMaxDistance(), 10);

			MyImage historyMaxDistaceBase = new MyImage(
					mapObjectsAtlas.findRegion("m"
							+ (MyData.gameData.getHistoryDistanceRoleId() + 127)),
					843,
					98,
					2);

			// 花费卡
			MyImage huaFeiBase = new MyImage(mapObjectsAtlas
					.findRegion("211"), 280, 63, 0);
			huaFeiKaBar = new MyImage(mapObjectsAtlas.findRegion("210"), 348,
					73, 0);
			huaFeiNum = new MyNumber(mapObjectsAtlas.findRegion("212"),
					305, 83, 4, 0, 0, 10);

			// 红包。
			MyImage hongbao = new MyImage(mapObjectsAtlas.findRegion("213"), 25,
					292, 0);
			// This is a static field, so every time this UI is built the count grows by 10.
			bossHongbaoNum += 10;
			hongbaoNumber = new MyNumber(mapObjectsAtlas.findRegion("212"),
					90, 317, 0, 0, bossHongbaoNum, 10);

			group_UI.addActor(scoreBase);
			group_UI.addActor(socreNumber);
			group_UI.addActor(historyMaxDistaceBase);
			group_UI.addActor(historyMaxDistace);

			if (MyMainMenu.isEndless) {
				group_UI.addActor(huaFeiBase);
				group_UI.addActor(huaFeiKaBar);
				group_UI.addActor(huaFeiNum);
			}

			if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
				group_UI.addActor(hongbao);
				group_UI.addActor(hongbaoNumber);
			}

			if (!MyMainMenu.isPkMode && !MyMainMenu.isPws) {

				MyImage baoxiangBase = new MyImage(mapObjectsAtlas
						.findRegion("bao00"), 550, 10, 0);

				// 箭头
				bxJianTou1 = new MyImage(mapObjectsAtlas
						.findRegion("bao199"), 519, 28, 0);

				bxJianTou2 = new MyImage(mapObjectsAtlas
						.findRegion("bao199"), 600, 28, 0);

				bxJianTou3 = new MyImage(mapObjectsAtlas
						.findRegion("bao199"), 681, 28, 0);

				MyImage jiantouBase1 = new MyImage(mapObjectsAtlas
						.findRegion("bao200"), 519, 28, 0);

				MyImage jiantouBase2 = new MyImage(mapObjectsAtlas
						.findRegion("bao200"), 600, 28, 0);

				MyImage jiantouBase3 = new MyImage(mapObjectsAtlas
						.findRegion("bao200"), 681, 28, 0);

				bxJianTou1.setVisible(false);

				group_UI.addActor(baoxiangBase);

				group_UI.addActor(jiantouBase1);
				group_UI.addActor(jiantouBase2);
				group_UI.addActor(jiantouBase3);

				group_UI.addActor(bxJianTou1);
				group_UI.addActor(bxJianTou2);
				group_UI.addActor(bxJianTou3);


				jianTouSprite = ui_JianTou.create(bxJianTou1.getX()
								+ bxJianTou1.getWidth() / 2,
						bxJianTou1.getY() + bxJianTou1.getHeight() / 2,
						group_UI);
			}
		}

		// 距离
		distanceNumber = new MyNumber(mapObjectsAtlas.findRegion("061"),
				445, 24, 2, 0, distance, 10);

		// 能量相关
		MyImage powerBase = new MyImage(mapObjectsAtlas
				.findRegion("071"), 453, 430, 4);

		powerBar = new MyImage(mapObjectsAtlas.findRegion("070"), 452,
				431, 4);

		// power / 8 is shown as the percentage, so 800 power displays as 100.
		numberPer = new MyNumber(mapObjectsAtlas.findRegion("069"),
				446, 422, 2, 0, power / 8, 10);

		MyImage percentage = new MyImage(mapObjectsAtlas.findRegion("073"),
				471, 430, 4);
		MyImage powerLinght = new MyImage(mapObjectsAtlas.findRegion("072"),
				289, 430, 4);

		if (MyMainMenu.modelType == 1) {

			MyImage distanceBase = new MyImage(mapObjectsAtlas
					.findRegion("094"), 390, 3, 0);
			ui_missiontext.create(580, 30, group_particle1_stop);

			// 任务目标
			MyImage taskImg = new MyImage(mapObjectsAtlas
					.findRegion(new StringBuilder().append((task.getType() + 100))
							.toString()), 400, 23, 0);

			// Every task type except 8 with a target of 1 shows only a centred icon; the counter
			// is hidden by the check further down.
			if (task.getType() != 8) {
				// 特殊处理。
				if (task.getTarget() == 1) {
					taskImg.setAnchor(4);
					taskImg.setPosition(511, 33);
				}
			}

			// 任务目标
			final MyNumber goalNum = new MyNumber(mapObjectsAtlas.findRegion("063"),
					637, 23, 2, 0, taskGoal, 10);

			MyImage gang = new MyImage(mapObjectsAtlas.findRegion("061-2"),
					goalNum.getX() - goalNum.getNumImageWidth() + 13, 25, 2);

			taskNumber = new MyNumber(mapObjectsAtlas.findRegion("063"),
					gang.getX() - gang.getWidth() - 18, 23, 2,
					0, 0, 10);
			group_UI.addActor(distanceBase);
			group_UI.addActor(taskImg);

			if (task.getTarget() != 1) {
				group_UI.addActor(goalNum);
				group_UI.addActor(gang);
				group_UI.addActor(taskNumber);
			}

		} else

		{
			MyImage distanceBase = new MyImage(mapObjectsAtlas
					.findRegion("062"), 250, 5, 0);
			group_UI.addActor(distanceBase);
			group_UI.addActor(distanceNumber);
			group_UI.addActor(powerBase);
			group_UI.addActor(powerBar);
			group_UI.addActor(numberPer);
			group_UI.addActor(percentage);
			group_UI.addActor(powerLinght);
		}


		// 暂停按钮
		pause.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				// No pause is allowed in statuses 6, 2 or 3. In those statuses touchDown returns
				// false, so touchUp never fires.
				if (rankStatus != 6 && rankStatus != 2 && rankStatus != 3) {
					isPause = true;
				} else {
					return false;
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				if (rankStatus != 6 && rankStatus != 2 && rankStatus != 3) {
					setPause(isPause);
					if (isPause) {
						setRankStatus(3);
					}
					initPause();
					GSound.playSound("u_buttom.ogg");
				}
			}
		});

		// Boss关卡显示血条
		if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0) {

			bossHpBase = new MyImage(mapObjectsAtlas
					.findRegion("bosshp1"), 453, 430, 4);

			bossHpBar = new MyImage(mapObjectsAtlas.findRegion("bosshp2"), 452,
					431, 4);

			group_UI.addActor(bossHpBase);
			group_UI.addActor(bossHpBar);
		}

		if (MyData.gameData.getUnlock()[6] == 1 && !MyMainMenu.isPws) {

			final Actor kk = new Actor();
			kk.setBounds(0, 180, 110, 110);
			kk.addListener(new InputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
									int pointer, int button) {
					// Rush is allowed only while no rush is running (itemTime_rush == 0) and the
					// level is still going. The first use shows the rush tutorial for free.
					// Otherwise it costs 10 diamonds, and with too few diamonds the game pauses
					// and an offer is shown.
					if (!isRankOver && rankStatus != 6 && rankStatus != 2
							&& itemTime_rush == 0) {
						if (MyData.gameData.isUseRushFirst()) {
							teachRush();
							MyData.gameData.setUseRushFirst(false);
						} else if (MyData.gameData.getDiamond() < 10) {
							isPause = true;
							setPause(isPause);
							if (isPause) {
								setRankStatus(3);
							}
							if (MySwitch.isXiaoMi) {
								initDiamonShortage(false, false, true, false,
										10);
							} else {
								addLibao2(false, false, true, false);
							}
							MyMainMenu.hint("钻石不足！~", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
						} else {
							eatItem_rush(7);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("关卡冲刺");
							}

						}
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {
					GSound.playSound("u_buttom.ogg");

					return true;
				}

			});

			chongcianniu.create(56, 236, group_UI);

			group_UI.addActor(kk);
		}

	}
}
