package com.pridanor.girlsfighting.gameLogic.scene;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.animation.GAnimationManager;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyMap;
import com.pridanor.girlsfighting.gameLogic.MyMapBackground;
import com.pridanor.girlsfighting.gameLogic.MyMount;
import com.pridanor.girlsfighting.gameLogic.MyMountData;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyPetSprite;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.pridanor.girlsfighting.gameLogic.MyRole;
import com.pridanor.girlsfighting.gameLogic.MyRoleData;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.SnapshotArray;

public class MyRank extends GScreen {
	private int roleRelay = 0;
	public static int taskNum;
	private int tempRoleRalyId;

	// 连击奖励计数
	public static int power = 0;
	// 闯关得分
	public static int score = 0;
	// 跑道分数
	public static int distance = 0;
	public static float curScorllSpeed;
	public static boolean changObjectType = false, appearBaoXiang = false;
	private float spaceBigTime = 40.0F;
	private float spaceClearTime = 30.0F;

	private static float tempRankScorllSpeed; // 临时跑道滚屏速度，本地记录用
	private int tempLenght;
	private float delta = 0.0F;
	public static float itemTime_rush = 0;
	private static int shakeTime;
	private static int shakeWave;
	public static int mapType;
	public static int rankStatus;
	public static int glidePressedIndex;
	private static MyMapBackground mapbg;

	public static GGroupEx group_UI;
	public static GEffectGroup group_move;

	public static int lastJourney;
	public static int tempBgIndex;

	public static TextureAtlas mapObjectsAtlas;
	private int tempChangBgLeght;
	// 上次缓存的路程
	private int curJourney;
	public static MyPetSprite pet;
	private static int roleIdPlay;

	private byte isRoleSkillBegin;
	private float alpha = 0.5F;
	public static MyRoleSprite role;

	public static MyMap rankMap;
	// 坐骑暂存数据
	private MyMountData myMount = null;

	private String roleName = null;
	public static MyNumber taskNumber;
	public static int squatPressedIndex;
	public static boolean isMoveScreen;
	private GParticleSprite speed;
	private MyImage roleSkillBase, fastGoSkyBase;
	private MyImage roleSkillBase1;
	private GParticleSystem particle_speed;
	private GParticleSystem zhuaHuoBaoXiang;
	private MyPetSprite baoXiang;
	private MyImage bxiImage;
	private MyNumber spaceBigTimeNum;
	private MyNumber spaceClearTimeNum;
	public static float runOverX;
	private int spaceIndex = 0;
	private int runMapJurney = 0;
	
	public static MyData.Task task;

	private void initPet() {
		if (MyData.gameData.isTakePet() && !MyMainMenu.isTeach) {
			GAnimationManager.load(MyData.petData.get(
					MyData.gameData.getPetSelectId()).getName());
			pet = new MyPetSprite(MyData.petData.get(
							Integer.valueOf(MyData.gameData.getPetSelectId()))
							.getName(), "move", (byte) 2, true);
			pet.setPosition(180, 333);
			GStage.addToLayer(GLayer.sprite, pet);

		}
	}

	/*
	 * 初始化角色
	 */
	private void initRole(boolean isSelectId) {
		int roleId;
		if (isRoleSkillBegin == 1) {
			roleId = roleIdPlay;
		} else if (isSelectId) {
			roleId = MyData.gameData.getRoleSelectId();
		} else {
			if (roleRelay == 3) {
				roleId = tempRoleRalyId;
			} else {
				// This rerolls until the random id (0..3) differs from the selected role. While
				// roleRelay is 3, the id stored earlier is reused instead of rolling again.
				do {
					roleId = GTools.getRandom(0, 3);
				} while (roleId == MyData.gameData.getRoleSelectId());
					tempRoleRalyId = roleId;
			}
		
		}

		roleIdPlay = roleId;
		if (MyMainMenu.modelType == 2) {
			if (fastGoSkyBase != null) {
				group_UI.removeActor(fastGoSkyBase);
				fastGoSkyBase.remove();
				fastGoSkyBase.clear();
			}
			if (roleId == 3) {
				fastGoSkyBase = new MyImage(mapObjectsAtlas.findRegion("200"), 496, 400, 0);
				group_UI.addActor(fastGoSkyBase);
			}
		}
		// The old skill icons and timers are torn down first so that switching roles never leaves
		// duplicates in group_UI.
		if (roleSkillBase != null) {
			group_UI.removeActor(roleSkillBase);
			roleSkillBase.remove();
			roleSkillBase.clear();
			roleSkillBase = null;
		}
		if (spaceBigTimeNum != null) {
			group_UI.removeActor(spaceBigTimeNum);
			spaceBigTimeNum.remove();
			spaceBigTimeNum.clear();
			spaceBigTimeNum = null;
		}
		if (roleSkillBase1 != null) {
			group_UI.removeActor(roleSkillBase1);
			roleSkillBase1.remove();
			roleSkillBase1.clear();
			roleSkillBase1 = null;
		}
		if (spaceClearTimeNum != null) {
			group_UI.removeActor(spaceClearTimeNum);
			spaceClearTimeNum.remove();
			spaceClearTimeNum.clear();
			spaceClearTimeNum = null;
		}
		if (roleId == 4) {
			roleSkillBase = new MyImage(mapObjectsAtlas.findRegion("201"),
					10, 110, 0);
			spaceBigTimeNum = new MyNumber(mapObjectsAtlas.findRegion("34"), 47, 143
					, 4, 0, (int) spaceBigTime, 10);
			group_UI.addActor(roleSkillBase);
			group_UI.addActor(spaceBigTimeNum);
		}

		if (MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId() == 3) {
			roleSkillBase1 = new MyImage(mapObjectsAtlas.findRegion("202"),
					10, 110, 0);
			spaceClearTimeNum = new MyNumber(mapObjectsAtlas.findRegion("34"), 47, 143
					, 4, 0, (int) spaceClearTime, 10);
			group_UI.addActor(roleSkillBase1);
			group_UI.addActor(spaceClearTimeNum);
		}

		// When both the role-4 skill and the mount-3 skill show, the mount's icon is moved right
		// so the two do not overlap at x 10.
		if (roleSkillBase1 != null && spaceClearTimeNum != null) {
			if (roleId == 4) {
				roleSkillBase1.setPosition(100, 110);
				spaceClearTimeNum.setPosition(135, 143);
			} else {
				roleSkillBase1.setPosition(10, 110);
				spaceClearTimeNum.setPosition(47, 143);
			}
		}

		// 记载当前游戏需要的游戏数据
		MyData.gameData.setGameTranslation(
				new MyRole(roleId, MyData.gameData.getRoleSelectLev(roleId),
						MyData.gameData.getRoleSelectAdvanceLev(roleId)),
				MyData.gameData.isTakeMount()
						&& !MyMainMenu.isTeach ? new MyMount(
						MyData.gameData.getMountSelectId(),
						MyData.gameData.getMountSelectLev()) : null,
				MyData.gameData.isTakePet() ? MyData.petData
						.get(Integer.valueOf(MyData.gameData.getPetSelectId())) : null);

		MyRoleData roleData = MyData.roleData.get(roleId);
		roleName = roleData.getName();

		if (MyData.gameData.isTakeMount()) {
			myMount = MyData.mountData.get(MyData.gameData.getMountSelectId());
			// The animation name is the role name followed by the mount name, so a mounted role
			// loads a combined animation pack.
			roleName += myMount.getName();
		}
		GAnimationManager.load(roleName);
		role = new MyRoleSprite(roleName, "move" ,true, true);

		role.setPosition(-10, 333);
		GStage.addToLayer(GLayer.sprite, role);	
	}

	/*
	 * 人物奔跑
	 */
	private void runRole() {
		runRole_toSquat();
		role.run(rankMap);
		runRole_startMoveScreen();
		runRole_toDead();
		runRole_toGlide();

		runRoleParticle();
	}

	/*
	 * 跑到死亡坐标
	 */
	private void runRole_toDead() {
		// The role dies only after scrolling has started, once its centre passes the left edge of
		// the screen.
		if (!MyRoleSprite.getDead()
				&& role.getX() + role.getArea(2) / 2 <= 0
				&& isMoveScreen) {
			role.setDead(true);
		}
	}

	/*
	 * 开始整个楼梯移动
	 */
	private void runRole_startMoveScreen() {
		// The map only starts scrolling once the role reaches x 290. Before that the role runs
		// onto the screen from x -10.
		if (role.getX() >= 290 && !isMoveScreen) {
			setRunMap();
			isMoveScreen = true;
		}
	}

	/*
	 * 角色下蹲
	 */
	private void runRole_toSquat() {
		if (squatPressedIndex > 0) {
			role.toSquat();
		} else {
			role.toMove();
		}
	}

	private float glideTime;
	private boolean canNotDown = true;

	/*
	 * 人物滑翔
	 */
	private void runRole_toGlide() {
		if (MyData.gameData.isCanGilde()) {
			// 坠落
			if (glideTime > 0) {
				glideTime -= delta;
				glideTime = Math.max(glideTime, 0);
			} else {
				glidePressedIndex = 0;
				if (role.getName().equals("glide")) {
					canNotDown = false;
				}
			}

			// 滑翔
			if (glidePressedIndex > 0) {
				role.toGlide();
			} else if (!canNotDown && glidePressedIndex == 0) {
				glideTime = 0;
				role.toDown();
				canNotDown = true;
			}

		}

	}

	private void initMapBG() {
		if (MyMainMenu.modelType != 1) {
			tempBgIndex = GTools.getRandom(1, 3);
		} else {
			task = MyData.taskData.get(MyMainMenu.rankId);
			tempBgIndex = task.getBgId();
		}
		changeBG(tempBgIndex);
	}

	private void changeBG(final int index) {
		if (mapbg != null) {
			if (mapType == 0) {
				// For map type 0 the new background is swapped in while it is faded to 0.1 alpha,
				// then it fades back in over 0.8 s. Other map types swap it straight away.
				Action aphleAction1 = Actions.alpha(0.1f, 0.4f); 
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						mapbg.free();
						mapbg.init(index);
						return true;
					}
				});
				Action aphleAction2 = Actions.alpha(1.f, 0.8f); 
				mapbg.addAction(Actions.sequence(aphleAction1, remove,
						aphleAction2));
			} else {
				mapbg.free();
				mapbg.init(index);
			}
		} else {
			mapbg = new MyMapBackground();
			mapbg.loadData();
			mapbg.init(index);
			mapbg.setPosition(0, 0);
			GStage.addToLayer(GLayer.map, mapbg);
		}
	}

	private static void setRankStatus(int st) {
		rankStatus = st;
	}

	private void runRank() {
		// Distances here are counted in units of 50 pixels; for example, runOverX 2500 gives a
		// journey of 50.
		curJourney = (int) (runOverX / 50.0F);
		spring();
		// 楼梯加速
		if (((distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney)
				% (500) >= 0) 
				&& ((distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney)
						% (500) <= 10) 
				&& distance > 0 && mapType == 0
					&& tempRankScorllSpeed <= 11.0F) {
			if (Math.abs(distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney
					- tempLenght) <= 10) {
				return;
			}
			tempLenght = distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney;
			// The speed rises 0.291 per step and is capped at 11.
			tempRankScorllSpeed += 0.291;
			tempRankScorllSpeed = Math
					.min(11.0F, tempRankScorllSpeed);
			if (speed != null) {
				speed.free();
			}
			speed = particle_speed.create(424, 240, group_UI);
			GSound.playSound("r_speedup.ogg");
			// While a rush is active only the stored base speed changes. The actual scroll is left
			// alone until the rush ends.
			if (itemTime_rush <= 0) {
				setScorllSpeed(
						tempRankScorllSpeed, true, false);
			}
		}

		// 切换跑道
		if (((distance + lastJourney) % (1657)) > 0 && ((distance + lastJourney) % (1657)) <= 10 && distance > 11) {

			if (Math.abs(distance + lastJourney - tempChangBgLeght) <= 10) {
				return;
			}
			tempChangBgLeght = distance + lastJourney;
			// 换背景
			if (tempBgIndex == 3) {
				tempBgIndex = 0;
			}
			tempBgIndex++;

			if (mapType == 0
					&& power / 8 < 98) {
				changeBG(tempBgIndex);
			}
			// 改变跑道类型
			changObjectType = true;
		}

		// In task mode the chest appears once runOverX passes half the task length (the length in
		// units × 50 px / 2), but only for task type 8. appearBaoXiang stops it from spawning a
		// second time.
		if (MyMainMenu.modelType == 1
				&& runOverX >= MyData.taskData.get(MyMainMenu.rankId)
						.getLength() * 50 / 2 && task.getType() == 8 && !appearBaoXiang) {
			appearBaoXiang = true;
			baoXiang = new MyPetSprite("baoxiang", "move", (byte) 2);
			baoXiang.setPosition(596, 68);
			final MyImage gantanhao = new MyImage(
					mapObjectsAtlas.findRegion("gantanhao"), 631, 18, 0);
			gantanhao.setOrigin(gantanhao.getWidth() / 2, gantanhao.getHeight() / 2);

			GStage.addToLayer(GLayer.ui, gantanhao);
			Action scale1 = Actions.scaleTo(2, 2, 0.5f);
			Action aphle1 = Actions.alpha(0.5f, 0.5f);
			Action scale2 = Actions.scaleTo(1, 1, 0f);
			Action aphle2 = Actions.alpha(1, 0);

			Action repeat = Actions.repeat(3,
					Actions.sequence(
							Actions.parallel(scale1, aphle1),
							Actions.parallel(scale2, aphle2)));
			// 跑到感叹号
			final Action movebyAction1 = Actions.moveBy(-(this.baoXiang.getX() - 290 - role.getWidth() / 2 - 50), 0, 20);
			//跳到身后
			final Action movebyAction2 = Actions.moveBy(300, 0, 2);
			// 跑回人物
			final Action movebyAction3 = Actions.moveBy(-350, 0, 12);
			final Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					baoXiang.shadow.remove();
					baoXiang.shadow.clear();
					zhuaHuoBaoXiang.create(424, 240, group_UI);
					score += 500;
					GAnimationManager.unload("baoxiang");
					if (MyRank.task.getType() == 8) {
						taskNum = 1;
						taskNumber.setNum(taskNum);
					
					}
					baoXiang.free();
					GStage.removeActor(GLayer.ui, baoXiang);	
					return true;
				}
			});

			Action add = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					GStage.addToLayer(GLayer.ui, baoXiang);

					gantanhao.setVisible(false);
					GStage.removeActor(GLayer.ui, bxiImage);
					baoXiang.changeAnimation(baoXiang.getAnimationPack(), "jump_up");
					baoXiang.addAction(Actions.sequence(movebyAction1,
							movebyAction2, movebyAction3, getBaoXiang));
					return true;
				}
			});

			// The exclamation mark pulses 3 times (0.5 s each) before the chest is added and
			// starts its run, jump and return sequence. getBaoXiang then awards 500 points and
			// frees the chest.
			gantanhao.addAction(Actions.sequence(repeat, add));
		}
	}

	private static void setScorllSpeed(float speed, boolean needRemenber,
			boolean isRankOver) {
		curScorllSpeed = speed;
		SnapshotArray<Actor> children = MyRank.rankMap.getGroup(1).getChildren();
		MyPoolSprite s;
		for (int i = 0; i < children.size; i++) {
			s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case 6:
				// Removing index j from an actor's own action list while looping on j shifts later
				// actions down one slot, so the action right after a replaced RepeatAction is not
				// checked in this pass.
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						// Repeat count -1 means repeat forever, and a moveBy with duration 0
						// finishes in a single frame. So each act step moves the sprite 6/7.67 of
						// the scroll speed to the left; at a speed of 7.67 that is 6 pixels per
						// step.
						Action move = Actions.repeat(
								-1, Actions.moveBy((-6 * curScorllSpeed / 7.67f), 0, 0));
						s.getActions().removeIndex(j);
						s.addAction(move);
					}
				}
				break;
			case 9:
			case 11:
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						// Flags 9 and 11 drift to the right at 6.5/7.67 of the scroll speed, which
						// offsets part of the map's leftward scroll. When the rank is over they
						// drift a fixed 1 pixel per step instead.
						float speedRankOver = (float) (6.5 * curScorllSpeed / 7.67f);
						if (isRankOver) speedRankOver = 1f;
						Action move = Actions.repeat(
								-1, Actions.moveBy(speedRankOver, 0, 0));
						s.getActions().removeIndex(j);
						s.addAction(move);
					}
				}
				break;
			case 16:
				s.clearActions();
				Action flying1 = Actions.moveBy(0, -40, 0.23f,
						Interpolation.sineOut);
				Action flying2 = Actions.moveBy(0, +40, 0.23f,
						Interpolation.sineIn);

				Action flying3 = Actions.moveBy(0, +40, 0.23f,
						Interpolation.sineOut);

				Action flying4 = Actions.moveBy(0, -40, 0.23f,
						Interpolation.sineIn);

				Action flying = Actions.repeat(-1,
						Actions.sequence(flying1, flying2, flying3, flying4));
				// Flag 16 keeps a rightward drift 1.5 less than the scroll speed. It runs in
				// parallel with a bob of ±40 pixels that repeats every 0.92 s (four legs of 0.23
				// s).
				Action move = Actions.repeat(
						-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));
				s.addAction(Actions.parallel(move, flying));
				break;
			}
		}
		// Only RepeatAction entries are removed, so one-shot moves such as the spring shift keep
		// running. The i-- keeps the index on the element that slid into the removed slot.
		for (int i = 0; i < MyRank.rankMap.getActions().size; i++) {
			if (MyRank.rankMap.getActions().get(i) instanceof RepeatAction) {
				MyRank.rankMap.getActions().removeIndex(i);
				i--;
			}
		}
		for (int i = 0; i < MyRank.group_move.getActions().size; i++) {
			if (MyRank.group_move.getActions().get(i) instanceof RepeatAction) {
				MyRank.group_move.getActions().removeIndex(i);
				i--;
			}
		}
		Action action = Actions.repeat(-1, Actions.moveBy(-speed, 0, 0));
		MyRank.rankMap.addAction(action);
		// Removing every RepeatAction above also drops this repeating updata action, so it has to
		// be added again on each speed change.
		MyRank.rankMap.addAction(Actions.repeat(-1, MyRank.rankMap.updata()));

		action = Actions.repeat(-1, Actions.moveBy(-speed, 0, 0));
		MyRank.group_move.addAction(action);
		// group_move is pinned to the map's x before both scroll at the same -speed, which keeps
		// their offsets aligned.
		MyRank.group_move.setPosition(MyRank.rankMap.getX(), 0);
		// When needRemenber is true, curScorllSpeed becomes the base speed that later speed-ups
		// build on. Temporary speeds, such as during a rush, pass false so that the base is not
		// overwritten.
		if (needRemenber) {
			tempRankScorllSpeed = curScorllSpeed;
		}
	}
	public static boolean isSpring;
	public static void spring() {
		// Both name checks must match at once, so in practice the spring is only triggered by
		// isSpring.
		if (isSpring || (role.getName().equals("jump_down") 
         && role.getName().equals("jump2_down"))) {
       isSpring = false;
			// The map and group_move are pushed 268 px to the left over 0.86 s. Sprites with flags
			// 9, 11 and 16 get +268 px, so they keep their positions on screen.
			Action spring = Actions.moveBy(-268, 0, 0.86f,
					Interpolation.pow2Out);
			MyRank.rankMap.addAction(spring);
			spring = Actions.moveBy(-268, 0, 0.86f,
					Interpolation.pow2Out);
			MyRank.group_move.addAction(spring);
			SnapshotArray<Actor> children = MyRank.rankMap.getGroup(1).getChildren();
			MyPoolSprite s;
			for (int i = 0; i < children.size; i++) {
				s = (MyPoolSprite) children.get(i);
				switch (s.getFlag()) {
				case 9:
				case 11:
				case 16:
					spring = Actions.moveBy(268, 0, 0.86f,Interpolation.pow2Out);
					s.addAction(spring);
					break;
				}
			}
		}

	}

	private void setScorllStop() {
		curScorllSpeed = 0;
		for (int i = 0; i < MyRank.rankMap.getActions().size; i++) {
			if (MyRank.rankMap.getActions().get(i) instanceof RepeatAction) {
				MyRank.rankMap.getActions().removeIndex(i);
				i--;
			}
		}
		for (int i = 0; i < MyRank.group_move.getActions().size; i++) {
			if (MyRank.group_move.getActions().get(i) instanceof RepeatAction) {
				MyRank.group_move.getActions().removeIndex(i);
				i--;
			}
		}
		// Stopping does not halt the scene at once. The map, group_move and the role all ease 424
		// px to the left over 2.5 s, and the role's focus action is removed first so it does not
		// pull against this.
		Action action = Actions.moveBy(-424, 0, 2.5f,
				Interpolation.pow2Out);
		MyRank.rankMap.addAction(action);
		MyRank.rankMap.addAction(Actions.repeat(-1, MyRank.rankMap.updata()));
		action = Actions.moveBy(-424, 0, 2.5f,
				Interpolation.pow2Out);
		MyRank.group_move.addAction(action);
		action = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		role.removeMoveToFocusAction();
		role.addAction(action);
		SnapshotArray<Actor> children = MyRank.rankMap.getGroup(1).getChildren();
		MyPoolSprite s;
		for (int i = 0; i < children.size; i++) {
			s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case 9:
			case 11:
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						// The rate here is computed after curScorllSpeed has been set to 0, so
						// max(0, -4) is 0 and these sprites stop drifting.
						Action move = Actions.repeat(
								-1, Actions.moveBy(Math.max(
										curScorllSpeed * 0.65f, curScorllSpeed - 4), 0, 0));
						s.getActions().removeIndex(j);
						s.addAction(move);
					}
				}
				break;
			}
		}
	}

	private void setRunMap() {
		for (int i = 0; i < MyRank.rankMap.getActions().size; i++) {
			if (MyRank.rankMap.getActions().get(i) instanceof RepeatAction) {
				MyRank.rankMap.getActions().removeIndex(i);
				i--;
			}
		}
		for (int i = 0; i < MyRank.group_move.getActions().size; i++) {
			if (MyRank.group_move.getActions().get(i) instanceof RepeatAction) {
				MyRank.group_move.getActions().removeIndex(i);
				i--;
			}
		}
		Action action = Actions.repeat(
				-1, Actions.moveBy(-curScorllSpeed, 0, 0));
		MyRank.rankMap.addAction(action);
		MyRank.rankMap.addAction(Actions.repeat(-1, MyRank.rankMap.updata()));
		action = Actions.repeat(-1, Actions.moveBy(-curScorllSpeed, 0, 0));
		MyRank.group_move.addAction(action);
	}

	// 滚屏角色抖动
	public static void toShakeScreen(int time, int wave) {
		shakeTime = time;
		shakeWave = wave;
	}
}
