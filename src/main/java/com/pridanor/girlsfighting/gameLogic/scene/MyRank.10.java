package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyMap;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyPoolImage;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.pridanor.girlsfighting.gameLogic.MyTrackAction;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import java.util.Comparator;

public class MyRank extends GScreen {
	public static int score = 0;
	public static int distance = 0;

	public static float itemTime_magnet = 0f;
	private static GParticleSprite magnet = null;
	private static GParticleSprite magnetS = null;
	private static GParticleSystem particle_magnet = null;
	private static GParticleSystem particle_magnetS = null;
	private static boolean isRushEatMagnet = false;//是否冲刺过程中吃了磁铁

	public static GParticleSprite big = null;
	public static float itemTime_big = 0f;
	private static boolean isRushEatBig = false;//是否冲刺过程中吃了变大道具

	public static GParticleSystem get1000 = null;

	public static float itemTime_changeGold = 0f;
	private static boolean isRushEatChangeGold = false;//是否冲刺过程中吃了变金币道具

	public static float itemTime_rush = 0f;
	private static GParticleSystem particle_rush = null;
	public static float runOverX;//碾压特效的x偏移
	public static GParticleSprite rush = null;
	public static boolean isDeathFlyTime = false;

	public static float itemTime_escalator = 0f;

	public static int showScoreNum = 0;

	public static boolean isWishRush = false;
	private int rushDistance = 0;

	public static int lastJourney = 0;

	private int hongbaoIndex = 1;

	private float delta = 0f;

	private MyImage roleSkillBase = null;
	private GParticleSystem particle_roleSpace = null;
	private GParticleSystem beidongjineng = null;
	private MyNumber spaceBigTimeNum = null;
	private float spaceBigTime = 40f;
	private MyImage roleSkillBase1 = null;
	private static GParticleSystem particle_space = null;
	private static GParticleSystem particle_shield = null;
	private static GParticleSystem particle_shieldx15 = null;
	public static GParticleSystem particle_tread = null;
	private MyNumber spaceClearTimeNum = null;
	private float spaceClearTime = 30f;
	public static GParticleSprite space = null;
	public static GParticleSprite shield = null;
	public static float invincibleTime = 0f;// 无敌flash时间

	// 屏幕震动
	private static int shakeWave = 0;
	private static int shakeTime = 0;

	public static MyMap rankMap = null;
	public static MyRoleSprite role = null;

	public static GGroupEx group_UI = null;// 放置面板UI
	public static GEffectGroup group_move = null;// 放置所有移动UI(障碍 悬挂物)
	public static GEffectGroup group_particle1_Role = null;// 随人
	public static GEffectGroup group_particle1_stop = null;// 下层 不动

	private static float tempRankScorllSpeed = 0f;

	public static float curScorllSpeed = 0f;

	public static MyData.Task task;


	private void screenShake() {
		if (shakeTime > 0) {
			// Alternates the root by ±shakeWave each frame, reversing direction on odd and even
			// counts. When the count reaches 0, the root snaps back to the origin so drift cannot
			// build up.
			int s = shakeTime % 2 == 0 ? -shakeWave : shakeWave;
			GStage.getStage().getRoot().moveBy(0, s);
			shakeTime--;
			if (shakeTime <= 0) {
				shakeTime = 0;
				GStage.getStage().getRoot().setPosition(0f, 0f);
			}
		}
	}

	private void checkOver() {
		if (MyRoleSprite.getDead()) {
			if (isDeathFlyTime) {
				isDeathFlyTime = false;
			}

			role.setPause(true);

			MyMainMenu.saveMedalData(12, 1);// 解开成就

			GSound.playSound("r_beat_player.ogg");

			setRankStatus(6);

			setScorllSpeed(0, false, true);// 屏幕停止移动

			Action action = Actions.delay(0.02f);
			// Throws 40 enemy sprites at 0.02 s intervals, about 0.8 s in total. After a further 1
			// s, status switches to 4.
			Action action1 = Actions.repeat(40, Actions.sequence(GSimpleAction.simpleAction(
					new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float arg0, Actor arg1) {
							flyThing(MyPoolSprite.getInstance("mapObjects", "enemy1", runOverX + curScorllSpeed, 280, null,
									3), GTools.getRandom(100, 700));
							return true;
						}

					}), action));
			Action action2 = Actions.delay(1f);
			Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					setRankStatus(4);
					return true;
				}

			});
			group_UI.addAction(Actions.sequence(action1, action2, action3));
			toShakeScreen(10, 5);

			hongbaoIndex = 1;
		}
	}

	private void runItem() {
		runItem_changeGold();
		runItem_magnet();
		runItem_big();
		runItem_shield();
		runItem_rush();
		runItem_escalator();
	}

	/**
	 * 运行各种道具时间
	 */
	private void runItemTime() {
		runInvincibleTime();

		runItemRushTime();
		runItemBigTime();
		runItemMagnetTime();
		runItemChangeGoldTime();
		runItemEscalatorTime();
		runRoleTimeBig();
		runRoleTimeClear();
	}


	private void runRoleTimeBig() {
		if (MyData.gameData.isTimeSpaceBig() && spaceBigTimeNum != null) {
			// The countdown shown on screen is floored to whole seconds. When it drops below 0, it
			// resets to 40 and triggers a free big item.
			if (spaceBigTime >= 0) {
				spaceBigTimeNum.setNum((int) spaceBigTime);
				spaceBigTime -= delta;
			} else {
				spaceBigTime = 40;
				beidongjineng.create(roleSkillBase.getX() + roleSkillBase.getWidth() / 2f, roleSkillBase.getY()
						+ roleSkillBase.getHeight() / 2f, group_particle1_stop);
				eatItem_big(0, true);
			}
		}
	}

	private void runRoleTimeClear() {
		// This runs only with mount id 3. Every 30 s it clears the screen and puts the space
		// effect back on the role.
		if (MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId() == 3 && spaceClearTimeNum != null) {
			if (spaceClearTime >= 0) {
				spaceClearTimeNum.setNum((int) spaceClearTime);
				spaceClearTime -= delta;
			} else {
				spaceClearTime = 30;
				beidongjineng.create(roleSkillBase1.getX() + roleSkillBase1.getWidth() / 2f, roleSkillBase1.getY()
						+ roleSkillBase1.getHeight() / 2f, group_particle1_stop);
				clearScreen(false, false);
				if (space != null) {
					space.free();
					space = null;
				}
				if (itemTime_big > 0) {
					space = particle_roleSpace.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1],
							group_particle1_Role);
				} else {
					space = particle_roleSpace.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1]
							+ role.getArea()[3] / 2f, group_particle1_Role);
				}
			}
		}
	}

	/**
	 * 无敌时间
	 */
	private void runInvincibleTime() {
		if (invincibleTime > 0) {
			invincibleTime -= delta;
			invincibleTime = Math.max(invincibleTime, 0f);

			// Flash window: the alpha change happens when the timer is within one delta of 2.1,
			// 1.5, 0.9 or 0.3 s. At 60 fps (delta about 0.0167), each window spans roughly two
			// frames.
			if ((invincibleTime < 2.1 + delta && invincibleTime > 2.1 - delta)
					|| (invincibleTime < 1.5 + delta && invincibleTime > 1.5 - delta)
					|| (invincibleTime < 0.9 + delta && invincibleTime > 0.9 - delta)
					|| (invincibleTime < 0.3 + delta && invincibleTime > 0.3 - delta)) {
				role.setColor(1f, 1f, 1f, 0.7f);
			}
			if ((invincibleTime < 1.8 + delta && invincibleTime > 1.8 - delta)
					|| (invincibleTime < 1.2 + delta && invincibleTime > 1.2 - delta)
					|| (invincibleTime < 0.6 + delta && invincibleTime > 0.6 - delta)
					|| (invincibleTime < 0 + delta && invincibleTime > 0)) {
				role.setColor(1f, 1f, 1f, 1f);
			}

			// Makes sure the role ends fully opaque even if the last frame step jumped over every
			// window.
			if (invincibleTime <= 0) {
				role.setColor(1f, 1f, 1f, 1f);
			}
		}
	}

	/**
	 * 运行冲刺时间, 并处理每一帧的冲刺期间必须做的事
	 */
	private void runItemRushTime() {
		if (itemTime_rush > 0) {
			itemTime_rush -= delta;
			itemTime_rush = Math.max(itemTime_rush, 0f);

			// 许愿冲刺到达目标距离后即将结束
			if (isWishRush && (distance + lastJourney >= rushDistance)) {
				itemTime_rush = 0.5f;
				isWishRush = false;
			}

			if (MyMainMenu.modelType == 1) {
				if (task.getType() == 6) {
					judgeTask(task);
				}
			}

			// 冲刺结束: 恢复速度, 清屏并放特效
			if (itemTime_rush <= 0) {
				// Speed goes back to the value saved in tempRankScorllSpeed, not to the current
				// rush speed.
				final float initSpeed = tempRankScorllSpeed;
				setScorllSpeed(initSpeed, false, false);
				clearScreen(true, false);
				GSound.playSound("r_screen_clear.ogg");

				if (space != null) {
					space.free();
					space = null;
				}
				// When the role is big, the effect sits at the area's base y. Otherwise it is
				// raised by half the area height.
				if (itemTime_big > 0) {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1],
							group_particle1_Role);
				} else {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1]
							+ role.getArea()[3] / 2f, group_particle1_Role);
				}
				role.flyEnd();
				if (rush != null) {
					rush.free();
					rush = null;
				}
				isRushEatBig = false;
				isRushEatChangeGold = false;
				isRushEatMagnet = false;
			}
		}
	}

	/**
	 * 运行变大时间
	 */
	private void runItemBigTime() {
		// While a rush has absorbed the big item, its countdown is frozen. The rush ending clears
		// this flag, and the timer then resumes.
		if (isRushEatBig == false) {
			if (itemTime_big > 0) {
				itemTime_big -= delta;
				itemTime_big = Math.max(itemTime_big, 0f);

				// 恢复
				if (itemTime_big <= 0) {
					clearScreen(false, false);

					role.setScale(1);// role变小
					role.setColor(1, 1, 1, 1);
					role.runInitScript("move");

					if (big != null) {
						big.free();
						big = null;
					}

					if (rush != null) {
						rush.free();
						rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1]
								+ role.getArea()[3] / 2f, group_particle1_Role);
					}

					if (shield != null) {
						shield.free();
						if (MyData.gameData.isTakeMount()
								&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
							shield = particle_shieldx15.create(
									role.getArea()[0] + role.getArea()[2] / 2f,
									role.getArea()[1] + role.getArea()[3] / 2f, group_particle1_Role);
						} else {
							shield = particle_shield.create(
									role.getArea()[0] + role.getArea()[2] / 2f,
									role.getArea()[1] + role.getArea()[3] / 2f, group_particle1_Role);
						}
					}

					if (space != null) {
						space.free();
						space = null;
					}

					if (itemTime_big > 0) {
						space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1],
								group_particle1_Role);
					} else {
						space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1]
								+ role.getArea()[3] / 2f, group_particle1_Role);
					}

					GSound.playSound("i_shell_break.ogg");

					// Returning here skips the flash checks. Since itemTime_big is 0, only the
					// final "< 0 + delta" window could still match.
					if (invincibleTime > 0) {
						return;
					}
				}

				// 在消失前进行闪烁警告
				if ((itemTime_big < 3.3 + delta / 2f && itemTime_big > 3.3 - delta / 2f) // 第一次
						|| (itemTime_big < 2.7 + delta / 2f && itemTime_big > 2.7 - delta / 2f)
						|| (itemTime_big < 2.1 + delta / 2f && itemTime_big > 2.1 - delta / 2f)
						|| (itemTime_big < 1.5 + delta / 2f && itemTime_big > 1.5 - delta / 2f)
						|| (itemTime_big < 0.9 + delta / 2f && itemTime_big > 0.9 - delta / 2f)
						|| (itemTime_big < 0.7 + delta / 2f && itemTime_big > 0.7 - delta / 2f)
						|| (itemTime_big < 0.5 + delta / 2f && itemTime_big > 0.5 - delta / 2f)
						|| (itemTime_big < 0.3 + delta / 2f && itemTime_big > 0.3 - delta / 2f)
						|| (itemTime_big < 0.1 + delta / 2f && itemTime_big > 0.1 - delta / 2f)) {
					if (itemTime_rush > 0) {
						return;
					}
					if (invincibleTime > 0) {
						return;
					}
					role.setColor(1f, 0f, 0f, 1f);
				}
				if ((itemTime_big < 3 + delta / 2f && itemTime_big > 3 - delta / 2f) // 第二次
						|| (itemTime_big < 2.4 + delta / 2f && itemTime_big > 2.4 - delta / 2f)
						|| (itemTime_big < 1.8 + delta / 2f && itemTime_big > 1.8 - delta / 2f)
						|| (itemTime_big < 1.2 + delta / 2f && itemTime_big > 1.2 - delta / 2f)
						|| (itemTime_big < 0.8 + delta / 2f && itemTime_big > 0.8 - delta / 2f)
						|| (itemTime_big < 0.6 + delta / 2f && itemTime_big > 0.6 - delta / 2f)
						|| (itemTime_big < 0.4 + delta / 2f && itemTime_big > 0.4 - delta / 2f)
						|| (itemTime_big < 0.2 + delta / 2f && itemTime_big > 0.2 - delta / 2f)
						|| (itemTime_big < 0 + delta && itemTime_big > 0)) {
					if (itemTime_rush > 0) {
						return;
					}
					if (invincibleTime > 0) {
						return;
					}
					role.setColor(1f, 1f, 1f, 1f);
				}
			}
		}
	}

	/**
	 * 运行磁力时间
	 */
	private void runItemMagnetTime() {
		if (isRushEatMagnet == false) {
			if (itemTime_magnet > 0) {
				itemTime_magnet -= delta;
				itemTime_magnet = Math.max(itemTime_magnet, 0f);
				if (itemTime_magnet <= 0) {
					if (magnet != null) {
						// The reference is freed but not set to null. eatItem_magnet frees it
						// again before replacing it.
						magnet.free();
					}

					GSound.playSound("i_shell_break.ogg");
				}
			}
		}
	}

	/**
	 * 运行变金币时间, 并处理相应的变化
	 */
	private void runItemChangeGoldTime() {
		if (isRushEatChangeGold == false) {
			// 结束的变化
			if (itemTime_changeGold > 0) {
				itemTime_changeGold -= delta;
				itemTime_changeGold = Math.max(itemTime_changeGold, 0f);
				if (itemTime_changeGold <= 0) {
					GSound.playSound("i_shell_break.ogg");
				}
			}
		}
	}

	/**
	 * 运行扶梯道具时间
	 */
	private void runItemEscalatorTime() {
		if (itemTime_escalator > 0) {
			itemTime_escalator -= delta;
			itemTime_escalator = Math.max(itemTime_escalator, 0f);
		}
	}

	private static void clearScreen(boolean isFX, boolean isReBegin) {
		// Only in mode 1 on every fifth rank (rankId 5, 10, 15...): flag-15 sprites overlapping
		// the 0..1696 x 0..480 box are freed. The loop steps i back because free() removes the
		// sprite from group_UI and shifts the next child into slot i.
		if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0) {
			for (int i = 0; i < group_UI.getChildren().size; i++) {
				Actor actor = group_UI.getChildren().get(i);
				if (actor instanceof MyPoolSprite) {
					float x1 = 0;
					float y1 = 0;
					float w1 = 1696;
					float h1 = 480;
					float x2 = ((MyPoolSprite) actor).getX() + ((MyPoolSprite) actor).getArea(0);
					float y2 = actor.getY() + ((MyPoolSprite) actor).getArea(1);
					float w2 = ((MyPoolSprite) actor).getArea(2);
					float h2 = ((MyPoolSprite) actor).getArea(3);
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
						switch (((MyPoolSprite) actor).getFlag()) {
						case 15:
							((MyPoolSprite) actor).free();
							i--;
							break;
						}
					}
				}
			}
		}

		// 地面障碍物
		SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
		// Ground obstacles. The loop reads children.size on every pass, so after an entry is
		// freed, i-- makes the shifted next child get checked instead of skipped.
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			// Anything whose left edge is past x 948 in screen space is left alone, even if the
			// sweep box would reach it.
			if (x2 > 948f) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);

			float x1 = role.getX();
			float y1 = 0;
			// The sweep box widens with scroll speed. For example, at curScorllSpeed 5 it covers
			// 400 + 300 = 700 units to the right of the role.
			float w1 = 400 + 60 * curScorllSpeed;
			float h1 = 480;
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				switch (s.getFlag()) {
				case 2:
					// Flag 2 is tested again against the narrower 400-wide box, so at high speed
					// items in the extra width are neither absorbed nor reset.
					w1 = 400;
					// An absorb action is added only when the sprite has no actions yet, so
					// repeated clears never stack a second track action on it.
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && isFX && s.getActions().size == 0) {
						Action action = MyTrackAction.absorb(role,
								1200, true);
						s.addAction(action);
					}

					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && isReBegin) {
						s.clearActions();
					}
					break;
				case 3:
					// Falls through on purpose. Flag 3 calls judgeTask(4) and then gets the same
					// knock-away handling as 12 and 13.
					role.judgeTask(4);
				case 12:
				case 13:
					// 被撞飞
					flyThing(s, 760f);

					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() - s.getHeight() / 2f, group_move);
					}

					MyRoleSprite.addScoreNumber(s, -runOverX);
					s.free();
					s.clear();
					i--;
					break;
				case 4:
					// Falls through on purpose. Flag 4 calls judgeTask(4) and then gets the same
					// removal as 5, but is not sent flying.
					role.judgeTask(4);
				case 5:
					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() - s.getHeight() / 2f, group_move);
					}
					s.free();
					s.clear();
					i--;
					break;
				case 6:
				case 15:
					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() - s.getHeight() / 2f, group_move);
					}

					if (s.getFlag() == 6 && MyMainMenu.modelType == 1
							&& task.getType() == 7) {
						judgeTask(task);
					}

					if (s.getFlag() == 6 && MyData.gameData.isInterceptMissile()) {
						// The bonus is divided by the score multiplier, presumably so the later
						// multiplied total comes back to the intercept amount. For example, 1000
						// with 25 + 25 percent adds 1000 / 1.5, about 666, and the float result is
						// narrowed back into score.
						score += MyData.gameData.getInterceptMissileNum()
								/ (1 + (MyData.gameData.getScorePercent() + showScoreNum) / 100f);
						get1000.create(108f,
								34f,
								group_UI);
					}
					s.free();
					s.clear();
					i--;
					break;
				}
			}

		}

		// 空中悬浮物
		children = rankMap.getGroup(0).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			if (x2 > 948f) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);

			float x1 = role.getX();
			float y1 = 0;
			float w1 = 400 + 60 * curScorllSpeed;
			float h1 = 480;
			switch (s.getFlag()) {
			case 1:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if (!MyData.gameData.isFluency()) { // 流畅性
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() + s.getArea(3) / 4f, group_move);
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() + s.getArea(3) / 2f, group_move);
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() + s.getArea(3) / 4f * 3, group_move);
					}

					// Suspended items are removed without free(). i-- keeps the loop from skipping
					// the item that moves into this slot.
					s.remove();
					i--;
				}
				break;
			}
		}

		// 前景
		children = rankMap.getGroup(2).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			// Foreground items inside the 0..1100 box are moved into group 0. Adding them there
			// takes them out of this group, which is why i steps back.
			float x2 = s.getX() + rankMap.getX() + s.getArea()[0];
			if (x2 > 948f) {
				continue;
			}
			float y2 = s.getY() + s.getArea()[1];
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);

			float x1 = 0;
			float y1 = 0;
			float w1 = 1100;
			float h1 = 480;
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				rankMap.getGroup(0).addActor(s);
				i--;

				// Group 0 is re-sorted by x after each move, so the in-order scans of that group
				// stay ordered left to right.
				GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {
					@Override
					public int compare(Actor o1, Actor o2) {
						return o1.getX() < o2.getX() ? -1 : o1.getX() > o2.getX() ? 1 : 0;
					}
				});
			}
		}
	}

	public static void eatItem_magnet() {
		GSound.playSound("i_magnet.ogg");

		// Eating a magnet during a rush freezes its countdown until the rush ends.
		if (itemTime_rush > 0) {
			isRushEatMagnet = true;
		}

		MyRank.itemTime_magnet = MyData.gameData.getMagnetTime();

		if (magnet != null) {
			magnet.free();
			magnet = null;
		}

		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}

		magnet = particle_magnet.create(role.getArea()[0] + role.getArea()[2] / 2f,
				role.getArea()[1] + role.getArea()[3] / 2f, group_particle1_Role);
		// runRoleParticle runs before magnetS is placed, and magnetS is positioned at magnet's x
		// and y, so magnet must not be null here.
		MyRank.runRoleParticle();
		magnetS = particle_magnetS.create(magnet.getX(), magnet.getY(), group_particle1_Role);
	}
}
