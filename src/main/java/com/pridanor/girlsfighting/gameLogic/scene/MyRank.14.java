package com.pridanor.girlsfighting.gameLogic.scene;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.animation.GAnimationManager;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyMap;
import com.pridanor.girlsfighting.gameLogic.MyPetSprite;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.umeng.analytics.game.UMGameAgent;

public class MyRank extends GScreen {
	public static TextureAtlas mapObjectsAtlas;
	public static MyMap rankMap;
	static public boolean appearBaoXiang = false;
	private MyImage bxiImage;
	private static boolean goldFrequently = false;
	static public boolean enemyKillIncrement = false;
	static public int showScoreNum = 0;
	static public boolean isWishRush = false;

	private MyImage bossHpBar, bossHpBase;
	public static MyPetSprite boss;
	public static int questFinishNum = 0;
	int[] bossId;
	public static float curScorllSpeed;
	private static float tempRankScorllSpeed;
	public static int rankStatus = 0;
	public static int propsTalentNum;

	private GGroupEx group_cg;
	@SuppressWarnings("unused")
	private byte isRoleSkillBegin;
	private GGroupEx mengbanEx;
	private MyPoolSprite openSprit;
	private MyImage openSpritBar, dianji;
	private float openSpritBarLenght;
	private boolean tempMountIsTake, tempPetIsTake;
	private int tempWishMountId, tempWishMountLev, tempWishPetId,
			tempWishRoleId, tempWishRoleLev;

	boolean is = true;
	public static MyData.Task task;
	private int roleRelay = 0;
	private int deathFly = 0;
	private boolean isChangeGold = false;
	private int DoubleGold = 1;
	private boolean isChangePet = false;
	private boolean isChangeMount = false;
	private boolean isChangeRole = false;
	private int rushDistance = 0;
	private int hongbaoIndex = 1;

	/*
	 * 初始化许愿奖金和效果
	 */
	private void initOpenWish(MyData.Wish wish) {
		// Each temporary swap stores the current id, level and take flag before overwriting them.
		// clearOpenWish restores them only when the matching isChange flag is set. Ids not listed,
		// and 0, which runItemBegin treats as a shield, change nothing here.
		switch (wish.getId()) {
		case 1:
			roleRelay = 1;
			break;
		case 2:
			deathFly = 1;
			break;
		case 3:
			isChangeGold = true;
			break;
		case 4:
			// 临时换用宠物，结束时由 clearOpenWish 还原
			tempWishPetId = MyData.gameData.getPetSelectId();
			tempPetIsTake = MyData.gameData.isTakePet();
			MyData.gameData.setPetSelectId(42);
			MyData.gameData.setTakePet(true);
			isChangePet = true;
			break;
		case 5:
			// 临时换用坐骑，结束时由 clearOpenWish 还原
			tempWishMountId = MyData.gameData.getMountSelectId();
			tempWishMountLev = MyData.gameData.getMountLev_0();
			tempMountIsTake = MyData.gameData.isTakeMount();
			MyData.gameData.setMountSelectId(0);
			MyData.gameData.setMountLev_1(35);
			MyData.gameData.setTakeMount(true);
			isChangeMount = true;
			break;
		// This mirrors case 5, but with mount 1 at level 50. It saves getMountLev_1, which
		// clearOpenWish writes back while mount 1 is still selected.
		case 6:
			tempWishMountId = MyData.gameData.getMountSelectId();
			tempWishMountLev = MyData.gameData.getMountLev_1();
			tempMountIsTake = MyData.gameData.isTakeMount();
			MyData.gameData.setMountSelectId(1);
			MyData.gameData.setMountLev_2(50);
			MyData.gameData.setTakeMount(true);
			isChangeMount = true;
			break;
		case 7:
			// 临时换用角色，结束时由 clearOpenWish 还原
			tempWishRoleId = MyData.gameData.getRoleSelectId();
			tempWishRoleLev = MyData.gameData.getRoleLev_1();
			MyData.gameData.setRoleSelectId(1);
			MyData.gameData.setRoleLev_1(35);
			isChangeRole = true;
			break;
		case 8:
			tempWishRoleId = MyData.gameData.getRoleSelectId();
			tempWishRoleLev = MyData.gameData.getRoleLev_2();
			MyData.gameData.setRoleSelectId(2);
			MyData.gameData.setRoleLev_2(50);
			isChangeRole = true;
			break;
		case 9:
			tempWishPetId = MyData.gameData.getPetSelectId();
			tempPetIsTake = MyData.gameData.isTakePet();
			MyData.gameData.setPetSelectId(36);
			MyData.gameData.setTakePet(true);
			isChangePet = true;
			break;
		case 10:
			DoubleGold = 2;
			break;
		case 11:
			goldFrequently = true;
			break;
		case 12:
			enemyKillIncrement = true;
			break;
		case 13:
			showScoreNum = 5;
			break;
		case 14:
			showScoreNum = 10;
			break;
		case 15:
			showScoreNum = 15;
			break;
		case 16:
			showScoreNum = 20;
			break;
		// The rush distance starts at 175 and adds 200 per step up to 975 for ids 17 to 21, then
		// adds 500 per step up to 2975. That gives 375 for id 18 and 1475 for id 22.
		case 17:
			// 开局冲刺，距离随愿望递增
			rushDistance = 175;
			isWishRush = true;
			break;
		case 18:
			rushDistance = 375;
			isWishRush = true;
			break;
		case 19:
			rushDistance = 575;
			isWishRush = true;
			break;
		case 20:
			rushDistance = 775;
			isWishRush = true;
			break;
		case 21:
			rushDistance = 975;
			isWishRush = true;
			break;
		case 22:
			rushDistance = 1475;
			isWishRush = true;
			break;
		case 23:
			rushDistance = 1975;
			isWishRush = true;
			break;
		case 24:
			rushDistance = 2475;
			isWishRush = true;
			break;
		case 25:
			rushDistance = 2975;
			isWishRush = true;
			break;
		case 26:
			// 接力、死亡飞升与开局冲刺同时开启
			rushDistance = 375;
			isWishRush = true;
			roleRelay = 1;
			deathFly = 1;
			break;

		default:
			break;
		}

	}

	/*
	 * 清除效果
	 */
	private void clearOpenWish(boolean f) {
		// Animations are unloaded first, while the wish's role and mount are still selected, so
		// the names looked up match what was loaded. Restoring the ids first would unload the
		// wrong pack.
		if (f) {
			unLoadAnimatiomRole();
		}
		isRoleSkillBegin = 0;
		roleRelay = 0;
		deathFly = 0;
		isChangeGold = false;
		DoubleGold = 1;
		goldFrequently = false;
		enemyKillIncrement = false;
		showScoreNum = 0;
		rushDistance = 0;
		isWishRush = false;

		if (isChangePet) {
			MyData.gameData.setPetSelectId(tempWishPetId);
			MyData.gameData.setTakePet(tempPetIsTake);
			isChangePet = false;
		}

		if (isChangeMount) {
			switch (MyData.gameData.getMountSelectId()) {
			case 1:
				MyData.gameData.setMountLev_1(tempWishMountLev);
				break;
			case 2:
				MyData.gameData.setMountLev_2(tempWishMountLev);
				break;
			default:
				break;
			}
			MyData.gameData.setMountSelectId(tempWishMountId);
			MyData.gameData.setTakeMount(tempMountIsTake);
			isChangeMount = false;
		}

		// roleRelay was already set to 0 above, so only isChangeRole can open this branch here.
		// The saved level is written to whichever role is selected now, then the saved role id is
		// restored.
		if (isChangeRole||roleRelay==3) {
			switch (MyData.gameData.getRoleSelectId()) {
			case 1:
				MyData.gameData.setRoleLev_1(tempWishRoleLev);
				break;
			case 2:
				MyData.gameData.setRoleLev_2(tempWishRoleLev);
				break;
			case 3:
				MyData.gameData.setRoleLev_3(tempWishRoleLev);
				break;
			case 4:
				MyData.gameData.setRoleLev_4(tempWishRoleLev);
				break;
			default:
				break;
			}
			MyData.gameData.setRoleSelectId(tempWishRoleId);
			isChangeRole = false;
		}

	}

	/*
	 * 清除人物相关动画资源
	 */
	private void unLoadAnimatiomRole() {
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("dududzvehicle1");
					break;
				case 1:
					GAnimationManager.unload("dududzvehicle2");
					break;
				default:
					break;
				}
			} else {
				GAnimationManager.unload("dududz");
			}
			break;
		case 1:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("xiaobaovehicle1");
					break;
				case 1:
					GAnimationManager.unload("xiaobaovehicle2");
					break;
				default:
					break;
				}
			} else {
				GAnimationManager.unload("xiaobao");
			}
			break;
		case 2:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("nimengmengvehicle1");
					break;
				case 1:
					GAnimationManager.unload("nimengmengvehicle2");
					break;
				default:
					break;
				}
			} else {
				GAnimationManager.unload("nimengmeng");
			}
			break;
		case 3:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("bossjiejievehicle1");
					break;
				case 1:
					GAnimationManager.unload("bossjiejievehicle2");
					break;
				default:
					break;
				}
			} else {
				GAnimationManager.unload("bossjiejie");
			}
			break;
		default:
			break;
		}
	}

	/*
	 * 开局冲刺运行
	 */
	private void runOpenRush() {
		eatItem_rush(3);
	}

	private void initCG() {
		rankStatus = 0;
		group_cg = new GGroupEx();
		for (int i = 0; i < 11; i++) {
			MyImage cgbg = new MyImage(mapObjectsAtlas.findRegion("083"),
					i * 80, 150, 0);
			group_cg.addActor(cgbg);
		}
		String cgName = "82t";
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			cgName = "82t";
			break;
		case 1:
			cgName = "82t";
			break;
		case 2:
			cgName = "82t2";
			break;
		case 3:
			cgName = "82t2";
			break;

		default:
			break;
		}
		MyPoolSprite cg = MyPoolSprite.getInstance("mapObjects", cgName, 0,
				240, null, 59, false);
		cg.addAction(Actions.sequence(Actions.moveTo(400, 240, .5f,
				Interpolation.pow3Out), Actions.delay(1), Actions.moveTo(1400,
				240, .5f, Interpolation.pow3Out)));
		group_cg.addActor(cg);
		GStage.addToLayer(GLayer.ui, group_cg);
		new GParticleSystem("cg.px", "particle.pack", 1, 1).create(424, 240);
		group_cg.addActor(MyLoadAssets.tips());

	}

	private void initCgToRank() {
		GStage.clearLayer(GLayer.ui);
		group_cg.free();
		initRank();
		initMapBG();

		mengbanEx = new GGroupEx();
		GStage.addToLayer(GLayer.map, mengbanEx);

		rankMap = new MyMap();
		tempRankScorllSpeed = curScorllSpeed;
		GStage.addToLayer(GLayer.map, rankMap);

		// A wish applies only outside the tutorial. Which wish is read depends on modelType: 1
		// reads wishRank, 2 reads wishChall.
		if(MyMainMenu.wishRank!=null&&!MyMainMenu.isTeach&&MyMainMenu.modelType==1){
			initOpenWish(MyMainMenu.wishRank);
		}else if(MyMainMenu.wishChall!=null&&!MyMainMenu.isTeach&&MyMainMenu.modelType==2){
			initOpenWish(MyMainMenu.wishChall);
		}
		// This must run after initOpenWish. It overwrites tempWishRoleId and tempWishRoleLev, so
		// if both a role wish and a trial role are active, the values saved by the wish are lost.
		initTryChaseHongBaoRole();
		initUI();
		playGame();
	}

	/**
	 * 追红包试用角色：临时切换角色和等级
	 */
	private void initTryChaseHongBaoRole() {
		if (MyMainMenu.isChaseHongbaoTry) {
			// The flag is reset at once, so the trial role applies to one run only.
			MyMainMenu.isChaseHongbaoTry = false;
			switch (MyMainMenu.tryRoleID) {
			case 1:
				tempWishRoleId = MyData.gameData.getRoleSelectId();
				tempWishRoleLev = MyData.gameData.getRoleLev_1();
				MyData.gameData.setRoleSelectId(1);
				MyData.gameData.setRoleLev_1(35);
				isChangeRole = true;
				break;
			case 2:
				tempWishRoleId = MyData.gameData.getRoleSelectId();
				tempWishRoleLev = MyData.gameData.getRoleLev_2();
				MyData.gameData.setRoleSelectId(2);
				MyData.gameData.setRoleLev_2(50);
				isChangeRole = true;
				break;
			case 3:
				tempWishRoleId = MyData.gameData.getRoleSelectId();
				tempWishRoleLev = MyData.gameData.getRoleLev_3();
				MyData.gameData.setRoleSelectId(3);
				MyData.gameData.setRoleLev_3(60);
				isChangeRole = true;
				break;
			case 4:
				tempWishRoleId = MyData.gameData.getRoleSelectId();
				tempWishRoleLev = MyData.gameData.getRoleLev_4();
				MyData.gameData.setRoleSelectId(4);
				MyData.gameData.setRoleLev_4(80);
				isChangeRole = true;
				break;

			default:
				break;
			}

		}
	}

	/**
	 * The map, role, bosses and pet must exist before the rush and item effects below act on them.
	 */
	private void playGame() {
		initMap();
		initRole(true);
		initBoss();
		initBossEndLess();
		initPet();
		initBaoXiang();

		// 开局冲刺
		if (isWishRush) {
			runOpenRush();
		}else if (MyData.gameData.isOpenFly()) {
			// With open fly, the distance is the stored fly length minus 25. A length of 400 gives
			// 375, the same value used by the start-sprint button.
			rushDistance = MyData.gameData.getOpenFlyLength() - 25;
			isWishRush = true;
			eatItem_rush(3);
		}
		runItemBegin();
		if (MyMainMenu.modelType == 1 && !MyData.gameData.isTakeMount()
				&& !MyData.gameData.isTakePet() && task.getType() == 10) {
			judgeTask(task);
		}
		addRoleAddition();
		// The wish is cleared only after runItemBegin has read it for the shield check. Clearing
		// it earlier would skip the wish-0 shield.
		if (MyMainMenu.modelType == 1 && MyMainMenu.wishRank != null) {
			addItemTitle(0, null);
			MyMainMenu.wishRank = null;
		} else if (MyMainMenu.modelType == 2 && MyMainMenu.wishChall != null) {
			addItemTitle(0, null);
			MyMainMenu.wishChall = null;
		}
		
		GSound.playSound("guankakaishi.ogg");
	}

	private void initBossEndLess() {
		if (MyMainMenu.isBossEedless) {
			// bossIndex selects an entry of the 11-element array below, where id 51 appears twice.
			// The bounds of getRandom decide whether index 10 is ever reached.
			int bossIndex = GTools.getRandom(0, 10);
			bossId = new int[] { 6, 0, 12, 18, 24, 30, 36, 42, 48, 51,
					51 };
			String bossName = MyData.petData.get(bossId[bossIndex]).getName();
			GAnimationManager.load(bossName);
			boss = new MyPetSprite(true, bossName, "move", (byte) 2,
					bossId[bossIndex]);
			boss.setScale(1.5f);
			GStage.addToLayer(GLayer.sprite, boss);
		}

	}

	private void initBoss() {
		// A boss appears on every fifth level in mode 1. rankId 5 maps to index 0, and rankId 50
		// maps to index 9, which is the last entry. rankId 55 or more, or rankId 0, falls outside
		// the array.
		if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0) {
			bossId = new int[] { 6, 0, 12, 18, 24, 30, 36, 42, 48, 51 };
			int rank = MyMainMenu.rankId / 5 - 1;
			String bossName = MyData.petData.get(bossId[rank]).getName();
			GAnimationManager.load(bossName);
			boss = new MyPetSprite(bossName, "move", (byte) 2,
					bossId[rank]);
			boss.setScale(1.5f);
			GStage.addToLayer(GLayer.sprite, boss);
		}
	}

	private void initBaoXiang() {
		if (MyMainMenu.modelType == 1 && task.getType() == 8) {
			GAnimationManager.load("baoxiang");
			bxiImage = new MyImage(mapObjectsAtlas.findRegion("baoxiang 0"),
					566, 8, 0);
			GStage.addToLayer(GLayer.ui, bxiImage);
		}
	}

	/**
	 * 红包计时，计满后放出红包
	 */
	private void runHongBao() {
		if (MyMainMenu.isChaseHongbao) {
			// hongbaoIndex set to 0 pauses the count while a red envelope is on screen. The
			// getBaoXiang action sets it back to 1 to restart the count.
			if (hongbaoIndex > 0) {
				hongbaoIndex++;
			}
			// The red envelope is released when the counter, which grows by one per runHongBao
			// call and starts at 1, reaches 1000.
			if (hongbaoIndex == 1000) {
				hongbaoIndex = 0;
				initHongBao();
			}
		}
	}

	private void initHongBao() {
		GAnimationManager.load("hongbao");
		final MyPetSprite hongBao = new MyPetSprite("hongbao", "move",
				(byte) 2);
		hongBao.setPosition(800, 68);
		GStage.addToLayer(GLayer.sprite, hongBao);
		hongBao.changeAnimation(hongBao.getAnimationPack(), "jump_up");
		appearBaoXiang = true;

		// The path runs 20 s moving left 510, then three loops of 2 s moving right 300 and 12 s
		// moving back, 62 s in all, and then the envelope is removed. The drop loop runs alongside
		// it and tries every 5 s with about a 50% chance.
		Action movebyAction1 = Actions.moveBy(-510, 0, 20);
		Action movebyAction2 = Actions.moveBy(300, 0, 2, Interpolation.pow3Out);
		Action movebyAction3 = Actions.moveBy(-300, 0, 12);
		Action action1 = Actions.repeat(3,
				Actions.sequence(movebyAction2, movebyAction3));
		Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				MyRank.this.hongbaoIndex = 1;
				GStage.removeActor(GLayer.sprite, hongBao);
				hongBao.free();
				return true;
			}
		});

		Action fahongbao = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if (Math.random() > .5) {
					addBossHongbao(hongBao, 0);
				}
				return true;
			}
		});
		Action delay = Actions.delay(5);
		hongBao.addAction(Actions.sequence(movebyAction1, action1, getBaoXiang));
		hongBao.addAction(Actions.repeat(-1, Actions.sequence(fahongbao, delay)));

	}

	/**
	 * boss血条跟随boss位置
	 */
	private void runBoss() {
		if (boss != null) {
			// The bar only follows the boss once both the bar and its base exist. The bar sits 1.5
			// boss heights below the boss position.
			if(bossHpBar!=null){
				if (bossHpBase != null) {
					bossHpBar.setPosition(boss.getX(), boss.getY()
							- boss.getHeight() * 1.5f);
					bossHpBase.setPosition(boss.getX(), boss.getY()
							- boss.getHeight() * 1.5f);
				}
			}
		}
	}

	private void runItemBegin() {
		if(!MyMainMenu.isTeach){
		// 护盾
			if (MyMainMenu.wishRank != null && MyMainMenu.wishRank.getId() == 0||
					MyMainMenu.wishChall!=null&&MyMainMenu.wishChall.getId()==0||MyData.gameData.isOpenShield()) {
				eatItem_shield();
			} else {
				if (MyData.gameData.getShield() > 0) {
					// Using a stored shield counts toward a main quest of type 21, as the start
					// sprint does below.
					if (MyData.MainQuestData.get(
							MyData.gameData.getMainQusetId()).getType() == 21) {
						MyRank.questFinishNum++;
					}
					eatItem_shield();
					MyData.gameData.setShield(MyData.gameData.getShield() - 1);
					if (MySwitch.isStatistics) {
						UMGameAgent.use("护盾", 1, 800);
					}
				}
			}
		// 冲刺
			if (MyMainMenu.modelType != 1
					&& (MyMainMenu.wishChall == null || MyMainMenu.wishChall
							.getId() < 17)) {
				if (!MyData.gameData.isOpenFly()) {
					if (MyData.gameData.getOpenSprint() > 0) {
						openSprit = MyPoolSprite.getInstance("mapObjects",
								"giftopenfly1", 424, 240, null, 0);
						openSpritBar = new MyImage(mapObjectsAtlas.findRegion("092"), 377, 276, 0, true);
						dianji = new MyImage(mapObjectsAtlas.findRegion("097"),
								467, 110, 0, true);
						final Actor actor = new Actor();
						openSpritBarLenght = openSpritBar.getWidth();
						openSpritBar.addAction(Actions.repeat(-1,
								runItemBeginAction(actor)));
						// The touch area is a 107×108 box around the sprint icon, offset by about
						// half its size so that it covers the icon.
						actor.setBounds(openSprit.getX() - 52,
								openSprit.getY() - 55, 107, 108);
						actor.setColor(0, 0, 0, 0.6f);
						actor.addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x,
									float y, int pointer, int button) {
								return true;
							}

							@Override
							public void touchUp(InputEvent event, float x,
									float y, int pointer, int button) {
								// Touching decrements the stored sprint count and starts a 375
								// rush. It then removes all four UI actors, so the button cannot
								// fire a second time.
								if (MySwitch.isStatistics) {
									UMGameAgent.use("开局冲刺", 1, 200);
								}
								MyData.gameData.setOpenSprint(MyData.gameData
										.getOpenSprint() - 1);
								rushDistance = 375;
								isWishRush = true;
								if (MyData.MainQuestData.get(
										MyData.gameData.getMainQusetId())
										.getType() == 21) {
									MyRank.questFinishNum++;
								}
								eatItem_rush(3);
								openSprit.clear();
								openSpritBar.clear();
								actor.clear();
								GStage.removeActor(GLayer.ui, openSprit);
								GStage.removeActor(GLayer.ui, openSpritBar);
								GStage.removeActor(GLayer.ui, dianji);
								GStage.removeActor(GLayer.ui, actor);
								openSprit = null;
								propsTalentNum++;
								return;
							}
						});
						GStage.addToLayer(GLayer.ui, openSprit);
						GStage.addToLayer(GLayer.ui, openSpritBar);
						GStage.addToLayer(GLayer.ui, dianji);
						GStage.addToLayer(GLayer.ui, actor);
					}
				}
			}
		
		}
	}


	}
