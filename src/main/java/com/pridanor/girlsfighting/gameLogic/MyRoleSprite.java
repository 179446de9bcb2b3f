package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.animation.GAnimationSprite;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * The player's runner. MyRank drives it once a frame through run(map) and the to... calls of the
 * keys and touch areas: it falls and lands on the map's floor and on cement blocks, jumps (twice,
 * three or four times as the save allows), glides, squats and flies, and takes what its area touches.
 * Speeds are per frame, like the scrolling of MyRank.
 */
public class MyRoleSprite extends GAnimationSprite {
	static final float GRAVITY = 0.9f;
	static final float JUMP_SPEED = 15;
	static final float JUMP2_SPEED = 13;
	static final float GLIDE_SPEED = 1.5f;// 滑翔下落速度
	static final float MAX_FALL = 18;
	/** A floor this far above the feet is still stepped onto. */
	static final float STEP = 20;
	/** Where the feet go while flying. */
	static final float FLY_Y = 200;
	static final float FOCUS_SPEED = 4;
	static final float INVINCIBLE_TIME = 2.4f;

	/**
	 * This is static, so it is shared by every instance and read without one (as MyPetSprite
	 * does). setDead writes this shared value.
	 */
	private static boolean dead;

	/** The shadow on the floor under the runner, put before it in its parent. */
	public Actor shadow;
	private float[] area;
	private float vy;
	private boolean onFloor;
	private int jumpNum;
	/**
	 * y grows downward; GAME_HEIGHT stands for "no floor under the runner".
	 */
	private float floorY = GMain.GAME_HEIGHT;
	private float lastFoot;
	private int starSound;
	private Action jumpAction;
	private Action moveToFocusAction;

	/**
	 * runScript: whether the first action's init script runs; inGame: the runner of a level, which
	 * starts alive and runs on to MyRank.FOUCE_X.
	 */
	public MyRoleSprite(String pack, String anim, boolean runScript, boolean inGame) {
		changeAnimation(pack, anim, (byte) 2, runScript);
		if (area == null) {
			area = new float[] { 0, 0, getWidth(), getHeight() };
		}
		shadow = new GShapeSprite();
		shadow.setColor(0, 0, 0, 0.3f);
		shadow.setTouchable(Touchable.disabled);
		if (inGame) {
			// A new level's runner clears the dead flag left from the last run.
			dead = false;
			moveToFocusAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					if (getX() < MyRank.FOUCE_X) {
						// Moves 4 px per frame to FOUCE_X, never past it. The action never ends,
						// so it holds the runner there.
						setX(Math.min(MyRank.FOUCE_X, getX() + FOCUS_SPEED));
					}
					return false;
				}
			});
			addAction(moveToFocusAction);
		}
	}

	public static boolean getDead() {
		return dead;
	}

	public void setDead(boolean b) {
		dead = b;
	}

	public void setArea(float[] area) {
		this.area = area;
	}

	public float[] getArea() {
		return area;
	}

	public float getArea(int index) {
		return area[index];
	}

	/** One frame: falling and landing (not while flying), then what the area touches. */
	public void run(MyMap map) {
		if (dead) {
			return;
		}
		// While flying there is no gravity; the height comes from toFly's action.
		if (!getName().equals("fly")) {
			fall(map);
		}
		// Checked again because fall may have just killed the runner.
		if (!dead) {
			hitObjects(map);
		}
		if (shadow.getParent() == null && getParent() != null) {
			getParent().addActorBefore(this, shadow);
		}
		// Over a pit the shadow sits at the screen bottom.
		shadow.setBounds(getX() + area[0], floorY - 3, area[2], 6);
	}

	private void fall(MyMap map) {
		// The feet before this frame's move; both landing and treading measure from here.
		lastFoot = getY() + area[1] + area[3];
		// Gravity is 0.9 per frame, capped at 18 (1.5 when gliding). A ground jump at -15 peaks
		// after about 17 frames.
		vy = Math.min(vy + GRAVITY, getName().equals("glide") ? GLIDE_SPEED : MAX_FALL);
		moveBy(0, vy);
		floorY = getFloor(map, lastFoot);
		// Lands only when moving down onto an existing floor that the feet reach this frame, since
		// lastFoot + vy is the new foot.
		if (vy >= 0 && floorY < GMain.GAME_HEIGHT && lastFoot + vy >= floorY) {
			setY(floorY - area[1] - area[3]);
			vy = 0;
			// Only the first frame of a landing resets jumps and glide and plays the landing
			// effects; standing still repeats none of them.
			if (!onFloor) {
				onFloor = true;
				jumpNum = 0;
				// 落地后才能再次滑翔
				MyRank.glideOneTime = true;
				if (!getName().equals("move")) {
					changeAnimation(getAnimationPack(), "move");
				}
				GSound.playSound(MyRank.itemTime_big > 0 ? "r_landing_big.ogg" : "r_landing.ogg");
				if (!MyData.gameData.isFluency()) {
					MyRank.particle_jump2.create(getX() + area[0] + area[2] / 2, floorY, MyRank.group_particle1_stop);
				}
			}
		} else if (onFloor) {// 走出边缘
			onFloor = false;
			// Walking off an edge counts as the ground jump, so only the remaining air jumps are
			// left.
			jumpNum = 1;
			changeAnimation(getAnimationPack(), "jump_down");
		} else if (vy >= 0 && getName().endsWith("_up")) {
			// At the apex, the rising animation switches to its falling version.
			changeAnimation(getAnimationPack(), getName().replace("_up", "_down"));
		}
		// 掉出地图
		if (getY() + area[1] > GMain.GAME_HEIGHT) {
			setDead(true);
		}
		pushByCement(map);
	}

	/** The highest floor under the area that the feet were above, or at most STEP below: the map's or a cement block's top. */
	private float getFloor(MyMap map, float foot) {
		float x = getX() + area[0];
		// The floor is probed at the centre of the area, in map coordinates.
		float floor = map.getFloorY(x + area[2] / 2 - map.getX());
		// A floor more than STEP above the feet is a wall face, so the runner is treated as being
		// in a pit. With feet at 400, a top at 375 is no floor.
		if (floor < foot - STEP) {// 已掉进坑里
			floor = GMain.GAME_HEIGHT;
		}
		SnapshotArray<Actor> children = map.getGroup(0).getChildren();
		for (int i = 0; i < children.size; i++) {
			// Layer 0 must hold only MyPoolImage.
			MyPoolImage s = (MyPoolImage) children.get(i);
			float top = s.getY() + s.getArea(1);
			float left = s.getX() + map.getX() + s.getArea(0);
			// Only cement blocks (flag 1) that overlap horizontally count. The highest top not
			// more than STEP above the feet wins.
			if (s.getFlag() == 1 && top >= foot - STEP && top < floor && x < left + s.getArea(2)
					&& left < x + area[2]) {
				floor = top;
			}
		}
		return floor;
	}

	/** A cement block in the way pushes the runner back, or stops it rising under the block. */
	private void pushByCement(MyMap map) {
		SnapshotArray<Actor> children = map.getGroup(0).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			float left = s.getX() + map.getX() + s.getArea(0);
			float top = s.getY() + s.getArea(1);
			float x = getX() + area[0];
			float y = getY() + area[1];
			// 站在块上（脚与块顶相差不到1）不算撞上
			if (s.getFlag() == 1 && x < left + s.getArea(2) && left < x + area[2] && y < top + s.getArea(3)
					&& top + 1 < y + area[3]) {
				// When rising, and the head was at or below the block's bottom before the move (y
				// - vy), the runner hit from below and is clamped under it. Otherwise it is pushed
				// left against the block.
				if (vy < 0 && getY() + area[1] - vy >= top + s.getArea(3)) {
					setY(top + s.getArea(3) - area[1]);
					vy = 0;
				} else {
					setX(left - area[0] - area[2]);
				}
			}
		}
	}

	private void hitObjects(MyMap map) {
		float x = getX() + area[0];
		float y = getY() + area[1];
		SnapshotArray<Actor> children = map.getGroup(1).getChildren();
		// Stops at once when a touch kills the runner.
		for (int i = 0; i < children.size && !dead; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			if (GTools.hit(x, y, area[2], area[3], s.getX() + map.getX() + s.getArea(0), s.getY() + s.getArea(1),
					s.getArea(2), s.getArea(3)) && touch(s, map.getX())) {
				// touch returned true, so s was freed and removed; the same index is checked
				// again.
				i--;
			}
		}
		// boss丢出的障碍和道具在UI层
		children = MyRank.group_UI.getChildren();
		for (int i = 0; i < children.size && !dead; i++) {
			if (children.get(i) instanceof MyPoolSprite) {
				MyPoolSprite s = (MyPoolSprite) children.get(i);
				// Boss objects in group_UI are already in screen coordinates, so the offset is 0.
				if (GTools.hit(x, y, area[2], area[3], s.getX() + s.getArea(0), s.getY() + s.getArea(1), s.getArea(2),
						s.getArea(3)) && touch(s, 0)) {
					i--;
				}
			}
		}
		children = map.getGroup(0).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			// Currency is only collected from layer 0, where it is moved only while the escalator
			// or a clear is on.
			if ((s.getFlag() == 8 || s.getFlag() == 14) && GTools.hit(x, y, area[2], area[3],
					s.getX() + map.getX() + s.getArea(0), s.getY() + s.getArea(1), s.getArea(2), s.getArea(3))) {
				if (s.getFlag() == 8) {// 货币
					eatCoin(s.getX() + map.getX(), s.getY(), (int) s.getScore());
				} else {// 话费卡
					int num = (int) s.getScore();
					MyRank.huaFeiKaNum += num;
					// The effect is picked by the card's value: 7 shows the +5 effect, and 12
					// shows +10.
					GParticleSystem jia = num >= 10 ? MyRank.ui_huafei_jia10 : num >= 5 ? MyRank.ui_huafei_jia5
							: num >= 2 ? MyRank.ui_huafei_jia2 : MyRank.ui_huafei_jia1;
					jia.create(305, 83, MyRank.group_UI);
					MyRank.ui_huafei_light.create(305, 83, MyRank.group_UI);
					GSound.playSound("r_get_item.ogg");
				}
				s.free();
				// free() removed s from this array.
				i--;
			}
		}
	}

	/** What touching an object does; true when the object is gone. offsetX turns its x into the screen's. */
	private boolean touch(MyPoolSprite s, float offsetX) {
		switch (s.getFlag()) {
		case 2:// 水滴、金币
			eatCoin(s.getX() + offsetX, s.getY(), s.getScore());
			// Task 12 counts every flag-2 pickup; task 1 counts only gold.
			judgeTask(12);
			if (s.getName().startsWith("gold")) {
				judgeTask(1);
			}
			s.free();
			return true;
		case 9:// 飞币
			if (!s.isCanEat()) {
				return false;
			}
			eatFlyCoin(s, "r_get_flystar.ogg");
			return true;
		case 10:
		case 11:
		case 16:// 道具
			if (!s.isCanEat()) {
				return false;
			}
			eatItem(s);
			s.free();
			return true;
		case 3:
		case 4:
		case 5:
		case 6:
		case 12:
		case 13:
		case 15:
			return hurt(s, offsetX);
		}
		return false;
	}

	/** A flying coin caught, by the runner or (with its own sound) by the pet. */
	void eatFlyCoin(MyPoolSprite s, String sound) {
		MyRank.score += s.getScore();
		MyRank.starCatcherNum++;
		GSound.playSound(sound);
		judgeTask(3);
		judgeTask(9);
		s.free();
	}

	private void eatCoin(float x, float y, int score) {
		MyRank.score += score;
		MyRank.power += score;
		// Cycles through sounds 1 to 6: 0 gives 1, and 6 gives 1 again.
		starSound = starSound % 6 + 1;
		GSound.playSound("r_get_star_0" + starSound + ".ogg");
		if (!MyData.gameData.isFluency()) {
			MyRank.particle_coinDisappear.create(x, y, MyRank.group_particle1_stop);
		}
	}

	/** The item's name (item1..item9, flyitem1..flyitem7) says what it does. */
	private void eatItem(MyPoolSprite s) {
		MyRank.addItemTitle(1, s);
		GSound.playSound("r_get_item.ogg");
		if (MyRank.eatItem != null) {
			// Only one pickup effect plays at a time.
			MyRank.eatItem.free();
		}
		// Placed by area alone, in group_particle1_Role's coordinates.
		MyRank.eatItem = MyRank.particle_eatItem.create(area[0] + area[2] / 2, area[1] + area[3] / 2,
				MyRank.group_particle1_Role);
		if (s.getName().startsWith("fly")) {
			judgeTask(9);
		}
		// Only the last character is used, so item1 and flyitem1 act the same. An '8' falls
		// through and does nothing more.
		switch (s.getName().charAt(s.getName().length() - 1)) {
		case '1':// 飞行冲刺
			MyRank.eatItem_rush(0);
			break;
		case '2':
			MyRank.eatItem_rush(1);
			break;
		case '3':// 金币磁石
			MyRank.eatItem_magnet();
			break;
		case '4':// 浮梯
			MyRank.eatItem_escalator();
			break;
		case '5':// 防护盾
			MyRank.eatItem_shield();
			break;
		case '6':// 点石成金
			MyRank.eatItem_changeGold();
			break;
		case '7':// 巨大胶囊
			MyRank.eatItem_big(0, false);
			break;
		case '9':// 爱心光线
			// The ray does nothing unless a boss is present.
			if (MyRank.boss != null) {
				if (MyRank.chidaojv != null) {
					MyRank.chidaojv.free();
				}
				MyRank.chidaojv = MyRank.Ultramanchidaojv.create(area[0] + area[2] / 2, area[1] + area[3] / 2,
						MyRank.group_particle1_Role);
				MyRank.eatItemBossKill();
			}
			break;
		}
	}

	/**
	 * An obstacle: nothing while flying, rushing or flashing after a lost shield; an enemy (3, 4, 5)
	 * landed on is trodden and springs the runner up; the giant smashes it; a shield is lost to it;
	 * otherwise the runner dies.
	 */
	private boolean hurt(MyPoolSprite s, float offsetX) {
		// Returning false leaves the object in place.
		if (getName().equals("fly") || MyRank.itemTime_rush > 0 || MyRank.invincibleTime > 0) {
			return false;
		}
		// An enemy (flags 3 to 5) is trodden only while falling, when the feet were at most one
		// frame's fall below its top.
		if (s.getFlag() <= 5 && vy > 0 && lastFoot <= s.getY() + s.getArea(1) + vy) {// 踩怪
			// The rise lasts SPRINGTIME*30 frames and the whole arc SPRINGTIME*60 frames;
			// SPRINGTIME 1 gives -27.
			vy = -GRAVITY * MyRank.SPRINGTIME * 60 / 2;
			jumpNum = 1;
			changeAnimation(getAnimationPack(), "jump_up");
			MyRank.isSpring = true;
			GSound.playSound("r_spring.ogg");
			smash(s, offsetX);
			return true;
		}
		if (MyRank.itemTime_big > 0) {
			smash(s, offsetX);
			return true;
		}
		if (MyRank.item_isShield) {
			MyRank.item_isShield = false;
			// The shield is used up. invincibleTime then blocks hurt on the following frames while
			// the object stays.
			MyRank.invincibleTime = INVINCIBLE_TIME;
			return false;
		}
		// Returning false leaves the object, and the dead flag ends the hit loops.
		setDead(true);
		return false;
	}

	private void smash(MyPoolSprite s, float offsetX) {
		if (s.getFlag() == 3 || s.getFlag() == 4) {
			judgeTask(4);
		}
		if (!MyData.gameData.isFluency()) {
			// The particle is placed in group_move's own coordinates.
			MyRank.particle_tread.create(s.getX() + offsetX - MyRank.group_move.getX(), s.getY(), MyRank.group_move);
		}
		// Only map objects fly away; boss obstacles in group_UI do not.
		if (s.getParent() != MyRank.group_UI && (s.getFlag() == 3 || s.getFlag() == 12 || s.getFlag() == 13)) {
			MyRank.flyThing(s, 760);
		}
		addScoreNumber(s, offsetX);
		s.free();
	}

	/**
	 * Scores a smashed object (its score, times the kill bonuses) and floats the number up from it;
	 * xOffset turns its x into the screen's.
	 */
	public static void addScoreNumber(MyPoolSprite s, float xOffset) {
		int score = s.getScore();
		if (MyData.gameData.isKillEnemyAdd()) {
			// The bonuses multiply: 100 with a multiple of 3 and the double gives 600.
			score *= MyData.gameData.getKillEnemyMultiple();
		}
		if (MyRank.enemyKillIncrement) {
			score *= 2;
		}
		MyRank.score += score;
		GNumSprite number = new GNumSprite(MyRank.mapObjectsAtlas.findRegion("coinPercentNum"), score, ".", -7, 4);
		// The number starts at the top centre of the area, rises 60 px and fades over 0.6 s, then
		// removes itself.
		number.setPosition(s.getX() + xOffset + s.getArea(0) + s.getArea(2) / 2, s.getY() + s.getArea(1));
		number.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, -60, 0.6f), Actions.fadeOut(0.6f)),
				Actions.removeActor()));
		MyRank.group_UI.addActor(number);
	}

	/** One more of what the level's task counts, when the task is of that type. */
	public void judgeTask(int type) {
		// Tasks count only when modelType is 1.
		if (MyMainMenu.modelType == 1 && MyRank.task.getType() == type) {
			MyRank.taskNum++;
			MyRank.taskNumber.setNum(MyRank.taskNum);
		}
	}

	public void toMove() {
		if (onFloor && getName().equals("squat")) {
			changeAnimation(getAnimationPack(), "move");
		}
	}

	public void toSquat() {
		if (onFloor && getName().equals("move")) {
			changeAnimation(getAnimationPack(), "squat");
		}
	}

	/** From the floor a jump; in the air one more, up to 2, 3 or 4 in all as the save allows. */
	public void toJump() {
		if (dead || getName().equals("fly")) {
			return;
		}
		int max = MyData.gameData.isCanJumpFour() ? 4 : MyData.gameData.isCanJumpThice() ? 3 : 2;
		// jumpNum counts the jumps used since landing. With max 2 the runner gets a ground jump
		// and one air jump; after walking off an edge, only the air jump is left.
		if (onFloor || jumpNum < max) {
			vy = onFloor ? -JUMP_SPEED : -JUMP2_SPEED;
			changeAnimation(getAnimationPack(), onFloor ? "jump_up" : "jump2_up");
			GSound.playSound(MyRank.itemTime_big > 0 ? "r_jump_big.ogg" : "r_jump.ogg");
			onFloor = false;
			jumpNum++;
		}
	}

	/** While the jump is held: glides once falling. */
	public void toGlide() {
		// Gliding starts only while falling in a _down animation.
		if (!onFloor && vy >= 0 && getName().endsWith("_down")) {
			changeAnimation(getAnimationPack(), "glide");
		}
	}

	/** The jump let go: the glide ends in a fall. */
	public void toDown() {
		if (getName().equals("glide")) {
			changeAnimation(getAnimationPack(), "jump_down");
		}
	}

	/** Rises to FLY_Y and flies there, passing over obstacles, until flyEnd. */
	public void toFly() {
		removeJumpAction();
		onFloor = false;
		changeAnimation(getAnimationPack(), "fly");
		// Moves the feet to FLY_Y in 0.5 s; feet at 420 move by -220.
		jumpAction = Actions.moveBy(0, FLY_Y - (getY() + area[1] + area[3]), 0.5f);
		addAction(jumpAction);
	}

	public void flyEnd() {
		removeJumpAction();
		// After a flight one jump counts as used, as after walking off an edge.
		jumpNum = 1;
		changeAnimation(getAnimationPack(), "jump_down");
	}

	/** Stops the rise of toFly and the fall, so another action can move the runner. */
	public void removeJumpAction() {
		removeAction(jumpAction);
		// Clearing vy keeps a later fall from starting with the old speed.
		vy = 0;
	}

	public void removeMoveToFocusAction() {
		removeAction(moveToFocusAction);
	}

	public void free() {
		remove();
		shadow.remove();
	}
}
