package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyMap;
import com.pridanor.girlsfighting.gameLogic.MyMapBackground;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyPetSprite;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.client.HttpClient;
import com.sg.client.request.SubmitRequest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyRank extends GScreen {

	public static int distance = 0;
	public static float runOverX;
	public static int rankStatus;

	public static GEffectGroup group_move;// 移动粒子;
	public static GEffectGroup group_particle1_Role;
	public static GEffectGroup group_particle1_stop;
	public static GGroupEx group_UI;
	public static GGroupEx itemTitle;
	private GGroupEx group_success;
	public static MyMap rankMap;
	public static MyRoleSprite role;

	public static MyPetSprite pet;
	public static MyPetSprite boss;

	public static MyNumber distanceNumber;;
	public static MyNumber socreNumber;;

	public static boolean isBossBeKill = false;// 当前boss是否被杀

	private MyPetSprite baoXiang;// 宝箱
	public static boolean appearBaoXiang = false;// 宝箱出现
	public static boolean isDeathFlyTime = false;
	private static boolean isEatBossKillPlaySound = false;// 吃boss弹片是否播放真杀boss音效
	private static boolean isRushEatMagnet = false;// 冲刺吃金币（没有自动吸吃功能）
	private static boolean isRushEatBig = false;// 冲刺变大
	private static boolean isRushEatChangeGold = false;// 冲刺金币翻倍

	public static int taskNum = 0;
	public static MyNumber taskNumber;
	public static int questFinishNum;
	private static int bossHongbaoNum;
	public static int huaFeiKaNum;

	public static boolean changObjectType = false;

	private static int bossSetColorIndex;

	private MyNumber historyMaxDistace;

	/** 暂停 */
	private Group pauseGroup;

	private MyImgButton button_jump;
	private MyImgButton button_squat;

	public static int lastJourney = 0;
	private int curJourney = 0;

	private boolean isRoleMax = false;

	public static int score = 0;

	public static MyData.Task task;
	int[] bossId;

	private static float tempRushDistace = 0;
	private static float tempTaskNum = 0;

	MyData.Lottery randomLottery = null;
	MyData.Lottery firstLottery = null;
	MyData.Lottery secondLottery = null;
	MyData.Lottery thirdLottery = null;

	public static MyRank me;

	private int topScore;

	private MyPoolSprite rushOver;
	private MyPoolSprite relayOver;

	private int index;

	private boolean isRelayUse;

	private MyImage rushOverBar;
	private MyImage relayOverBar;
	private MyImage powerBar;

	private Group plotBattlefieldGroup;
	private int money;

	private GGroupEx group_fail;

	private int starNum = 0;

	private static GEffectGroup particlesGroup;// 吃道具粒子

	private MyImage judge;

	private MyNumber topScoreNum;
	public static int showScoreNum = 0;

	private boolean hasDeadSound = true;
	private int DEATHFLY = 2;
	private int roleRelay = 0;// 0未吃到接力棒(b),1吃到接力棒(b),2已经释放接力(b)（吃了接力肯定有接力个人加成，一般会刷新地图,维持加成）,3接力结束(b)，4接力结束后复活？
	private int tempChangBgLeght;
	private int tempLenght;

	private int deathFly = 0;// 0DF道具未吃到(b),1吃到DF道具(b),2已经释放DF道具(b)，3DF道具结束(b),4DF结束后复活？
	private float delta = 0;

	private MyImage bossHpBar;
	private static MyMapBackground mapbg;

	private int reBirth = 0;
	public static boolean isRankOver = false;

	private byte isRoleSkillBegin;

	private boolean isAddTeach1;
	private boolean isAddTeach2;
	private boolean isAddTeach3;
	private boolean isAddTeach4;
	private boolean isAddTeach5;
	private boolean isAddTeach6;
	boolean isAddYes1 = false;
	boolean isAddYes2 = false;

	private long pwsServerTime;

	@Override
	public void run() {

		runSoundFist();// 震动音效

		if (group_move != null) {
			// Freeing a particle takes it out of group_move, so the index steps back to recheck
			// the slot the next child has moved into. A particle is freed once its x is left of
			// -group_move.getX(), which is the group's scroll offset.
			for (int i = 0; i < group_move.getChildren().size; i++) {
				Actor child = group_move.getChildren().get(i);
				if (child.getX() < -group_move.getX()) {
					((GParticleSprite) child).free();
					i--;
				}
			}
		}

		if (group_particle1_Role != null && role != null) {
			group_particle1_Role.setPosition(role.getX(), role.getY());
		}
		// rankStatus 0 waits for the opening to finish, 1 runs the level, 2 shows the result, 4
		// handles death and revival, and 6 waits while the continue offers are shown.
		switch (rankStatus) {
		case 0:
			checkCgOver();
			break;

		case 1:
			// 游戏进行
			runOverX = -rankMap.getX();
			runUI();
			runChangeMap();
			runItemTime();// 道具倒计时
			runRole();
			runBoss();
			runHongBao();
			runItem();
			runRank();
			screenShake();// 屏幕震动
			distance = curJourney;

			// The distance counter changes only once the total is positive. The history best is
			// raised only when it is beaten.
			if (distance + lastJourney > 0) {
				distanceNumber.setNum(distance + lastJourney);
				if (historyMaxDistace != null && historyMaxDistace.getNum() < distanceNumber.getNum()) {
					historyMaxDistace.setNum(distance + lastJourney);
				}
			}
			// Shown score = total distance * 12 + score * (1 + (getScorePercent() + showScoreNum)
			// / 100). For example, distance 100, score 50 and percent 10 give 1200 + 55 = 1255.
			socreNumber.setNum((int) ((distance + lastJourney) * 12 + score * (1 + (MyData.gameData.getScorePercent() + showScoreNum) / 100f)));

			checkOver();
			checkRankOver();
			break;
		case 2:
			// index counts frames spent in state 2. The result page is built only on the tenth
			// frame, and index keeps rising afterwards, so the page is built just once.
			if (index == 10) {
				// In mode 2 the competitive form is used only when isPws is set and at least five
				// revives have happened. Otherwise the fail page is shown.
				if (MyMainMenu.modelType == 2) {
					if (MyMainMenu.isPws && reBirth >= 5) {
						initForm(); // 竞技形式
					} else {
						initFail();
					}
				} else {
					if (reBirth <= 10000) {
						if (isRankOver) {
							// 判定是否进度完
							if (isBossBeKill) {
								initPlotBattlefieldInterface();
							} else {
								initPlotBattlefieldInterface();
							}
						} else {
							initFail();// 失败页面
						}
					}
				}
			}
			index++;
			screenShake();// 屏幕震动
			break;
		case 4:// 复活页面
			screenShake();// 屏幕震动
			// isRoleSkillBegin goes 0 to 1 to 2 around reBegin, so this revive runs at most once
			// per state-4 visit. Later visits fall through to the item checks below.
			if (MyData.gameData.isReBrith() && isRoleSkillBegin == 0) {
				index = 0;
				isRoleSkillBegin = 1;
				reBegin();
				isRoleSkillBegin = 2;
				// A value of 4 here is cleared back to 0, so the revive can offer the item again.
				if (roleRelay == 4) {
					roleRelay = 0;
				}
				if (deathFly == 4) {
					deathFly = 0;
				}
				eatItem_rush(1);
				addRoleAddition();
			} else if (deathFly == 1) {// 没有复活接力加成产生
				reBegin();
				eatItem_rush(DEATHFLY);
				deathFly = 2;
			} else if (roleRelay == 1) {
				isRelayUse = true;
				roleRelay = 2;
				reBegin();
				eatItem_rush(1);
				addRoleAddition();
			} else {
				setPause(true);
				// If any unopened continue item is available, the game goes to state 6 and shows
				// the offer instead of ending. The game-over branch is reached only when none is
				// left.
				if (MyData.gameData.getOpenRelay() > 0 && roleRelay == 0 && MyData.gameData.getOpenDeathFly() > 0 && deathFly == 0) {
					setRankStatus(6);
					runItemOver(0);
					runItemOver(1);
				} else if (MyData.gameData.getOpenDeathFly() > 0 && deathFly == 0) {
					setRankStatus(6);
					runItemOver(0);
				} else if (MyData.gameData.getOpenRelay() > 0 && roleRelay == 0) {
					setRankStatus(6);
					runItemOver(1);
				} else {

					// The death cry plays only on the first game over. The game-over jingle plays
					// every time.
					if (hasDeadSound) {
						GSound.playSound("r_ch_die.ogg");
					}
					hasDeadSound = false;

					GSound.playSound("r_game_over.ogg");
					setRankStatus(2);
				}

			}
			break;
		case 6:
			screenShake();
			break;
		default:// 错误状态
			break;
		}
	}

	@Override
	public void render(float delta) {
		// The frame delta is kept before super.render so per-frame logic can read it.
		this.delta = delta;
		super.render(delta);
	}

	@Override
	public void dispose() {
		// Time is saved and effects freed before layers and data are cleared. The record is
		// written last, after all statics are reset.
		MyMainMenu.saveTime();
		clearOpenWish(false);
		if (mapbg != null) {
			mapbg.freeMapbg();
			mapbg = null;
		}
		freeParticle();
		clearItem();
		GStage.clearAllLayers();
		GSound.stopMusic();

		MyData.mapData.clear();
		MyData.rankMapData.clear();
		MyData.lotteryData.clear();
		GParticleSystem.freeAll();
		clearParticle();
		disposeConstant();
		disposeGroup();

		GRecord.writeRecord(0, MyData.gameData);// 保存游戏信息
	}

	private void disposeConstant() {
		bossHongbaoNum = 0;
		huaFeiKaNum = 0;
		MyMainMenu.isBossEedless = false;
		MyMainMenu.isChaseHongbao = false;
		MyMainMenu.isEndless = false;
		questFinishNum = 0;
		reBirth = 0;
		taskNum = 0;
		appearBaoXiang = false;
		isBossBeKill = false;
		isAddYes2 = false;
		isAddYes1 = false;
		tempLenght = 0;
		tempChangBgLeght = 0;
		changObjectType = false;
		isDeathFlyTime = false;
		isRushEatBig = false;
		isRushEatChangeGold = false;
		isRushEatMagnet = false;
		task = null;
		tempRushDistace = 0;
		tempTaskNum = 0;

		randomLottery = null;
		firstLottery = null;
		secondLottery = null;
		thirdLottery = null;
		topScore = 0;

		money = 0;
		starNum = 0;
		isAddTeach1 = false;
		isAddTeach2 = false;
		isAddTeach3 = false;
		isAddTeach4 = false;
		isAddTeach5 = false;
		isAddTeach6 = false;
		bossId = null;
		distance = 0;
		lastJourney = 0;
		bossSetColorIndex = 0;
		isBossBeKill = false;
		isRoleMax = false;
		isEatBossKillPlaySound = false;
		// Dropping the static me reference lets the screen be collected and stops stale calls
		// through it.
		me = null;
	}

	private void disposeGroup() {
		if (group_move != null) {
			group_move.clear();
			group_move.remove();
			group_move = null;
		}
		if (group_particle1_Role != null) {
			// Each particle is returned to its pool before the group is cleared and detached.
			for (int i = 0; i < group_particle1_Role.getChildren().size; i++) {
				Actor actor = group_particle1_Role.getChildren().get(i);
				((GParticleSprite) actor).free();
			}
			group_particle1_Role.clear();
			group_particle1_Role.remove();
			group_particle1_Role = null;
		}
		if (group_particle1_stop != null) {
			for (int i = 0; i < group_particle1_stop.getChildren().size; i++) {
				Actor actor = group_particle1_stop.getChildren().get(i);
				((GParticleSprite) actor).free();
			}
			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop = null;
		}
		if (group_UI != null) {
			group_UI.clear();
			group_UI.remove();
			group_UI = null;
		}
		if (itemTitle != null) {
			itemTitle.clear();
			itemTitle.remove();
			itemTitle = null;
		}
		if (group_success != null) {
			group_success.remove();
			group_success.clear();
			group_success = null;
		}
		if (group_particle1_stop != null) {
			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop = null;
		}
		if (rankMap != null) {
			rankMap.freeMap();
			rankMap = null;
		}
		if (role != null) {
			role.free();
			role = null;
		}
		if (pet != null) {
			pet.remove();
			pet.clear();
			pet = null;
		}
		if (boss != null) {
			boss.remove();
			boss.clear();
			boss = null;
		}
		if (distanceNumber != null) {
			distanceNumber.clear();
			distanceNumber.remove();
			distanceNumber = null;
		}
		if (topScoreNum != null) {
			topScoreNum.clear();
			topScoreNum.remove();
			topScoreNum = null;
		}
		if (judge != null) {
			judge.clear();
			judge.remove();
			judge = null;
		}
		if (mapbg != null) {
			mapbg.free();
			mapbg = null;
		}

		if (particlesGroup != null) {
			particlesGroup.clear();
			particlesGroup.remove();
			particlesGroup = null;
		}
		if (plotBattlefieldGroup != null) {
			plotBattlefieldGroup.clear();
			plotBattlefieldGroup.remove();
			plotBattlefieldGroup = null;
		}
		if (relayOver != null) {
			relayOver.free();
			relayOver = null;
		}
		if (rushOver != null) {
			rushOver.free();
			rushOver = null;
		}
		if (rushOverBar != null) {
			rushOverBar.clear();
			rushOverBar.remove();
			rushOverBar = null;
		}
		if (relayOverBar != null) {
			relayOverBar.clear();
			relayOverBar.remove();
			relayOverBar = null;
		}
		if (powerBar != null) {
			powerBar.clear();
			powerBar.remove();
			powerBar = null;
		}
		if (button_jump != null) {
			button_jump.clear();
			button_jump.remove();
			button_jump = null;
		}
		if (button_squat != null) {
			button_squat.clear();
			button_squat.remove();
			button_squat = null;
		}
		if (pauseGroup != null) {
			pauseGroup.clear();
			pauseGroup.remove();
			pauseGroup = null;
		}

		if (baoXiang != null) {
			baoXiang.clear();
			baoXiang.remove();
			baoXiang = null;
		}

		if (bossHpBar != null) {
			bossHpBar.clear();
			bossHpBar.remove();
			bossHpBar = null;
		}
		if (taskNumber != null) {
			taskNumber.clear();
			taskNumber.remove();
			taskNumber = null;
		}
		if (group_fail != null) {
			group_fail.clear();
			group_fail.remove();
			group_fail = null;
		}
	}

	/** 客服信息弹窗 */
	private void kefu() {

		final GShapeSprite mengban = new GShapeSprite();
		// The mask covers the whole 848x480 stage, so touches do not reach the game behind the
		// popup.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final Group titleGroup = new Group();
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
		String buyString = "如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：000-00000000\n客服邮箱：service@support.example";
		MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
		Label buyLabel = new Label(buyString, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(Color.PURPLE)));
		buyLabel.setPosition(424 - buyLabel.getWidth() / 2, 130);
		MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 310, 4);
		MyImgButton yes = new MyImgButton(MyMainMenu.helpAtlas.findRegion("41"), MyMainMenu.helpAtlas.findRegion("41"), 434, 346, "yes", 0);
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);

		MyImgButton bCall = new MyImgButton(MyMainMenu.helpAtlas.findRegion("40"), MyMainMenu.helpAtlas.findRegion("40"), 241, 346, "call", 0);
		titleGroup.addActor(bCall);
		bCall.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// touchDown must return true, or scene2d never delivers the matching touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMain.payInter.callPhone("000-00000000");
			}
		});
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);

		GStage.addToLayer(GLayer.top, titleGroup);

		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		// The popup grows from 0.3 to full size around the stage centre (424, 240).
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);

		yes.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				// The popup shrinks back to 0.3, and after that both the popup and the mask are
				// removed from the top layer.
				Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
				Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, titleGroup);
						GStage.removeActor(GLayer.top, mengban);
						return false;
					}
				});
				Action action = Actions.sequence(scale, action4);
				titleGroup.addAction(action);
			}
		});
	}

	/** 上传分数 */
	private void subRequest() {
		if (!MySwitch.isNetwork) {
			MyMainMenu.removeWait();
			MyMainMenu.hint("未连接网络", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
		} else {
			// A sessionID of 0 means there is no session, so the upload is refused before any
			// request is built.
			if (MyMainMenu.sessionID == 0) {
				MyMainMenu.removeWait();
				MyMainMenu.hint("上传失败", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
				return;
			}
			// The higher of the current score and the stored competitive best is submitted.
			SubmitRequest request = new SubmitRequest(MyData.gameData.getUserId(), MyMainMenu.sessionID, socreNumber.getNum() > MyData.gameData.getMyPwsScore() ? socreNumber.getNum() : MyData.gameData.getMyPwsScore()) {

				@Override
				public void failed(int code) {
					MyMainMenu.removeWait();
					MyMainMenu.hint("上传失败", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
				}

				@Override
				public void responseHandle(int ranking, long serverTime) {
					MyMainMenu.removeWait();
					pwsServerTime = serverTime;
					// The stored best score and distance only ever rise. The record is saved
					// before the upload result is shown.
					MyData.gameData.setMyPwsScore(Math.max(socreNumber.getNum(), MyData.gameData.getMyPwsScore()));
					MyData.gameData.setMyPwsDistance(Math.max(distance + lastJourney, MyData.gameData.getMyPwsDistance()));
					GRecord.writeRecord(0, MyData.gameData);
					initShangchuan();
				}
			};
			// The request times out after 10000 ms, and failed() then clears the wait indicator.
			HttpClient.sendRequest(request, "203.0.113.1:9999", 10000);
		}
	}

	public static String formatTimeYDH(long time) {
		// A new formatter is created on every call, so no SimpleDateFormat instance is shared
		// between callers. hh is the 12-hour field.
		DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		return formatter.format(cal.getTime());
	}
}
