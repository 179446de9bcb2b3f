package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyMount;
import com.pridanor.girlsfighting.gameLogic.MyPet;
import com.pridanor.girlsfighting.gameLogic.MyRole;
import com.pridanor.girlsfighting.gameLogic.MySecretUtil;
import com.pridanor.girlsfighting.unllayoyou.GameNullOne;
import com.pridanor.girlsfighting.unllayoyou.GameNullThree;
import com.pridanor.girlsfighting.unllayoyou.GameNullTwo;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Main menu screen. The value of modelType picks what init builds: 1 is the big map, 2 is the item
 * or PK room, and anything else is the title page.
 */
public class MyMainMenu extends GScreen {

	public static boolean isPkMode;
	public static boolean isCaseB = false;
	public static MyMainMenu me;
	public static int modelType;

	private boolean isFirstLand;

	private Actor map;
	private GGroupEx bigMap;
	private GGroupEx bigMap1;
	private GGroupEx bigMap2;
	private GGroupEx bigMapStep;
	private GGroupEx bigMapButton;
	private GGroupEx bigMapParticle;
	private float bigMapChoiceX;
	private float bigMapX;
	private float bigMapOX;

	private boolean isBuyMenu = false;
	private int[] rankOpenList;

	private boolean isBigMapDragged = false;
	private int mapX = 0;
	private final int firstGift = 4;

	private boolean isBackToPws = false;
	private final String[] BIG_BOSS = new String[] { "xiong", "kele", "maomi", "houzi", "pengniao", };
	private final String[] SMALL_BOSS = new String[] { "buding", "woniu", "niuzai", "yingwu", "kaka", };

	/**
	 * Drag handler for the big map. The layers bigMap, bigMapStep, bigMapButton, bigMap2 and
	 * bigMapParticle all move together. bigMap1 moves at 0.149761 of each step, so it scrolls more
	 * slowly. The x position stays between 0 and -(map width - 848). For example, with a map 2048
	 * wide, x can range from 0 to -1200.
	 */
	private InputListener bigMapListener = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Records where the touch started and where the map was, so a drag can be measured
			// from these points.
			bigMapX = x;
			bigMapChoiceX = bigMap.getX();
			return true;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			// A drag counts only after the map has moved more than 10 from where the touch began.
			// Smaller moves still count as a tap.
			if (bigMap.getX() - bigMapChoiceX > 10 || bigMap.getX() - bigMapChoiceX < -10) {
				isBigMapDragged = true;
			}
			// This is the offset since touch down, not since the last drag event. It is added to
			// the current x on every event.
			bigMapOX = x - bigMapX;
			if ((bigMap.getX() == -(map.getWidth() - 848) && bigMapOX < 0)
					|| (bigMap.getX() == 0 && bigMapOX > 0)) {
				// already at an edge and dragging outward: keep the map where it is
			} else if (bigMap.getX() + bigMapOX < -(map.getWidth() - 848)) {
				// The step would pass the far edge, so every layer snaps to the limit. bigMap1 is
				// scaled by the same factor to keep it matched to the others.
				bigMap.setPosition(-(map.getWidth() - 848), 0);
				bigMapStep.setPosition(-(map.getWidth() - 848), 0);
				bigMapButton.setPosition(-(map.getWidth() - 848), 0);
				// For example, with a limit of -1200, bigMap1 stops at about -179.7.
				bigMap1.setPosition((float) (-(map.getWidth() - 848) * 0.149761), 0);
				bigMap2.setPosition(-(map.getWidth() - 848), 0);
				bigMapParticle.setPosition(-(map.getWidth() - 848), 0);
			} else if (bigMap.getX() + bigMapOX > 0) {
				bigMap.setPosition(0, 0);
				bigMapStep.setPosition(0, 0);
				bigMapButton.setPosition(0, 0);
				bigMap1.setPosition(0, 0);
				bigMap2.setPosition(0, 0);
				bigMapParticle.setPosition(0, 0);
			} else {
				bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
				bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
				bigMapButton.setPosition(bigMapButton.getX() + bigMapOX, 0);
				// With a drag of 100, bigMap1 moves about 15 while the other layers move 100.
				bigMap1.setPosition((float) (bigMap1.getX() + bigMapOX * 0.149761), 0);
				bigMap2.setPosition(bigMap2.getX() + bigMapOX, 0);
				bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// The drag flag is always cleared on release, including when the map is sitting at an
			// edge.
			isBigMapDragged = false;
			if ((bigMap.getX() == -(map.getWidth() - 848) && bigMapOX < 0)
					|| (bigMap.getX() == 0 && bigMapOX > 0)) {
				// already at an edge and dragging outward: keep the map and the drag state
			} else {
				// Only bigMap is clamped here, and only when it has passed the far edge. The other
				// layers keep the positions they reached while dragging.
				if (bigMap.getX() < -(map.getWidth() - 848)) {
					bigMap.setPosition(-(map.getWidth() - 848), 0);
				} else if (bigMap.getX() > 0) {
					bigMap.setPosition(0, 0);
					bigMapButton.setPosition(0, 0);
					bigMapStep.setPosition(0, 0);
					bigMap1.setPosition(0, 0);
					bigMap2.setPosition(0, 0);
					bigMapParticle.setPosition(0, 0);
				} else {
					bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
					bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
					bigMapButton.setPosition(bigMapButton.getX() + bigMapOX, 0);
					bigMap1.setPosition((float) (bigMap1.getX() + bigMapOX * 0.149761), 0);
					bigMap2.setPosition(bigMap2.getX() + bigMapOX, 0);
					bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);

					Action move1;
					Action move2;
					Action move3;
					Action move4;
					Action move5;
					Action move7;
					// This is the fling on release. The map keeps moving by 15 times the last
					// offset over 0.5 seconds. If that target would pass an edge, every layer
					// eases to that edge instead. For example, x = -300 with an offset of -40
					// targets -940. That is inside the range on a 2048 map, so the map moves by
					// -600.
					if (bigMap.getX() + bigMapOX + bigMapOX * 15 < 0
							&& bigMap.getX() + bigMapOX + bigMapOX * 15 > 848 - map.getWidth()) {
						move1 = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
						move2 = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
						move3 = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
						move4 = Actions.moveBy((float) (bigMapOX * 15 * 0.149761), 0, 0.5f, Interpolation.pow5Out);
						move5 = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
						move7 = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
					} else if (bigMap.getX() + bigMapOX + bigMapOX * 15 >= 0) {

						move1 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						move2 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						move3 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						move4 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						move5 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						move7 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);

					} else {
						move1 = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);
						move2 = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);
						move3 = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);
						move4 = Actions.moveTo((float) (-(map.getWidth() - 848) * 0.149761), 0, 0.5f, Interpolation.pow5Out);
						move5 = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);
						move7 = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);

					}
					bigMap.addAction(move1);
					bigMapStep.addAction(move2);
					bigMapButton.addAction(move3);
					bigMap1.addAction(move4);
					bigMap2.addAction(move5);
					bigMapParticle.addAction(move7);
				}
				// Resetting the offsets stops a stale offset from affecting the next touch.
				bigMapX = 0;
				bigMapOX = 0;
			}
		}
	};

	/**
	 * The number 10 here is a separate constant and is not the drag threshold used above.
	 */
	private final int INTERVAL_TIME = 10;
	String[] saleStrings = { "梦比优斯", "亚特迪斯折扣", "赛罗折扣", "钢铁天球折扣", "贝利亚折扣", "雷欧狮王折扣" };
	private GNumSprite getNum = null;
	private boolean isBeginDragged = false;
	private boolean addPetBuy1 = false;
	private boolean addPetBuy2 = false;
	private boolean isPetChoiceDragged = false;
	private final int ITEM_STAR = 63;
	private final int ITEM_SPX = 86;
	private int[] petRadom2 = { 15, 1, 9, 12, 4, 18, 6, 2, 13, 24, 3, 7, 17, 8, 20, 31, 10, 14, 23, 32, 5, 30, 22, 25,
			21, 19, 11, 16, 48, 49, 50 };
	private int[] petRadom1 = { 36, 26, 27, 34, 33, 39, 28, 37, 35, 38, 29, 40, 41, 51 };
	private boolean bool_head = false;
	private final int CHANCEMAX = 820;
	private final int PET_START_RANDNUM = 970;
	private final int ROLE_START_RANDNUM = 950;
	private int getAnimationType = 0;

	private float allHeight = 0;
	private boolean isDianJiKaiShi = true;
	private byte isUpDataPws = 0;

	String[] name = { "Mary", "Patricia", "Linda", "Barbara", "Elizabeth", "Jennifer", "Maria", "Susan", "Margaret",
			"Dorothy", "Lisa", "Nancy", "Karen", "Betty", "Helen", "Sandra", "Donna", "Carol", "Ruth", "Sharon" };
	int[] score = { 129, 1246, 12465, 124656, 124655, 12894, 124693, 1234821, 123491, 67845, 12346577, 3656781, 123465,
			12346232, 12127323, 1234238, 17156, 13467821, 1256712, 21 };
	int[] headId = { 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4 };

	@Override
	public void init() {
		new GameNullOne();
		new GameNullTwo();
		new GameNullThree();

		// The static reference to this screen is set first, so that the init steps below can reach
		// the screen through it.
		me = this;
		MySwitch.isRanking = false;
		// All layers are cleared before anything is built, so that leftovers from the previous
		// screen do not remain.
		GStage.clearAllLayers();
		initData();
		// rankOpenList is read by index: [0] controls the notice and [4] controls the daily login
		// gift. The array must hold at least 5 entries.
		rankOpenList = MyData.gameData.getRankOpen();
		if (rankOpenList[0] == 1) {
			int i = rankOpenList[1];
		}
		medalJudge();
		if (modelType == 1) {
			GSound.initMusic("bigmap.ogg");
			GSound.playMusic();
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();
			}
			initMenuBar();
			// This is a one-shot flag. It is cleared before it is used, so the role choice opens
			// only once for each request.
			if (MyRank.iWantToMoreStrong) {
				MyRank.iWantToMoreStrong = false;
				initRoleChoice(false);
			} else {
				initBeginBottom(true);
			}
			initBigMap();
		} else if (modelType == 2) {
			GSound.initMusic("u_bgm.ogg");
			GSound.playMusic();
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();
			}
			initMenuBar();
			initButtom();
			if (isPkMode) {
				initPkRoom();
			} else {
				leftAddition();
				initItem();
			}
		} else {
			initTitlePage(true);

			if (MySwitch.isWDJ) {
				GMain.payInter.WDJAdvertisement(1);
			}
			// When judgeWhatDay() returns false, the daily state is reset and today's date is
			// stored. Otherwise, the holiday or gift popups are shown, but only the first time
			// this screen instance runs init.
			if (!judgeWhatDay()) {
				if (MySwitch.isStatistics) {
					int roleId = MyData.gameData.getRoleSelectId();
					MyRole myrole = new MyRole(roleId, MyData.gameData.getRoleSelectLev(),
							MyData.gameData.getRoleSelectAdvanceLev());
					GMain.payInter.updateSpend("1使用_角色_" + myrole.getCname() + "_等级_" + myrole.getLevel());

					if (MyData.gameData.isTakeMount()) {
						int mounId = MyData.gameData.getMountSelectId();
						MyMount myMount = new MyMount(mounId, MyData.gameData.getMountSelectLev());
						GMain.payInter.updateSpend("3使用_坐骑_" + myMount.getCname() + "_等级_" + myMount.getLevel());
					}

					if (MyData.gameData.isTakePet()) {
						// This assumes the selected pet id is a key in petData whenever a pet is
						// being carried.
						MyPet mypet = MyData.petData.get(MyData.gameData.getPetSelectId());
						GMain.payInter.updateSpend("2使用_宠物_" + mypet.getCname() + "_" + (int) mypet.getLv());
					}

				}
				MyData.gameData.setGetVipLibao(false);
				MyData.gameData.setMyPwsScore(0);
				MyData.gameData.setMyPwsDistance(0);
				MyData.gameData.setDayPay(0.0f);
				MyData.gameData.setDrawSixRMB(false);
				MyData.gameData.setDrawTwoRMB(false);
				MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
				MyData.gameData.setFirstlandingMounth((Calendar.getInstance().get(Calendar.MONTH) + 1));
				MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));
				MyData.gameData.setGetPower1(false);
				MyData.gameData.setGetPower2(false);

				// The login gift is given once per day. takenGiftToday is set after the award, so
				// a repeated init on the same day skips it.
				if (rankOpenList[4] == 1 && !MyData.gameData.isTakenGiftToday()) {
					MyData.gameData.setFirstNotice(true);
					loginAward(true);
					addLoginAward();
					MyData.gameData.setTakenGiftToday(true);

				}
				// An empty player name means the player has not finished setup, so head selection
				// is shown instead of the notice.
				if (MyData.gameData.getPlayerName().equals("")) {
					initChoiceHead();

				} else if (rankOpenList[0] == 1 || isCaseB) {
					initNotice(false);
				}

				if (MySwitch.is360) {
					GMain.payInter.loading360();
				}
				if (MySwitch.isCompensation) {
					GMain.payInter.Compensation();
				}
				if (MySwitch.isAdvertisement) {
					GMain.payInter.TencentSDK(3);
				}
			} else {
				if (!isFirstLand) {
					isFirstLand = true;
					if (!MyData.gameData.isGetNewYearLiBao2() && MySwitch.isActiveLiBao) {
						initGetNewYearLiBao();
					} else if (MySwitch.isGGLiBaoShow) {
						initTYLiBao(true);
					}
					if (MySwitch.is360) {
						GMain.payInter.loading360();
					}
					if (MySwitch.isCompensation) {
						GMain.payInter.Compensation();
					}
					if (MySwitch.isAdvertisement) {
						GMain.payInter.TencentSDK(3);
					}
				}
			}

			checkAddPower();

			// Logs which time slot the current time falls in. The comparisons are strict, so a
			// time exactly on a slot boundary, such as 06:00, matches no slot. The current time is
			// cut down to hours and minutes so that it lines up with the parsed slot times.
			if (MySwitch.isStatistics) {
				String[] dates = { "0:00-6:00", "6:00-9:00", "9:00-12:00", "12:00-15:00", "15:00-18:00", "18:00-21:00",
						"21:00-24:00" };
				for (int i = 0; i < dates.length; i++) {
					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
					String currentDate = sdf.format(new Date());

					String dateStr = (dates[i]);
					String[] dateArr = dateStr.split("-");
					try {
						Date currDate = sdf.parse(currentDate);
						Date startDate = sdf.parse(dateArr[0]);
						Date endDate = sdf.parse(dateArr[1]);

						if (currDate.after(startDate) && currDate.before(endDate)) {
							GMain.payInter.updateSpend("登录时间段" + i);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

			}
		}
		// The back listener is added after every branch, so every mode of this screen handles the
		// back key.
		addBackListener();
		MySecretUtil.checkOk();
	}

}
