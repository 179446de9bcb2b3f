package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.animation.GAnimationSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * A pet, a boss, the chest or the red packet, playing the actions of its pack. The pet of a level
 * runs (or flies) behind MyRank.role and catches flying coins; a boss comes in from the right,
 * hovers and by turns throws an obstacle to jump over and drops the love ray (item9) that hurts it.
 */
public class MyPetSprite extends GAnimationSprite {
	static final int BOSS_HP = 18;
	static final float BOSS_X = 680;
	static final float BOSS_Y = 120;
	static final float PET_BEHIND = 110;

	/** The shadow under the sprite's feet, put before it in its parent. */
	public Actor shadow;
	private float[] area;
	private boolean inGame;
	private boolean canFly;
	private int bossMaxHP;
	private int bossBlood;
	private int attackNum;

	public MyPetSprite(String pack, String anim, byte playMode) {
		this(pack, anim, playMode, false);
	}

	/** inGame: the pet taken into the level. */
	public MyPetSprite(String pack, String anim, byte playMode, boolean inGame) {
		changeAnimation(pack, anim, playMode, true);
		// Keeps an area the init script may have set through setArea; otherwise the area is the
		// whole frame.
		if (area == null) {
			area = new float[] { 0, 0, getWidth(), getHeight() };
		}
		shadow = new GShapeSprite();
		shadow.setColor(0, 0, 0, 0.3f);
		shadow.setTouchable(Touchable.disabled);
		this.inGame = inGame;
		if (inGame) {
			canFly = MyData.petData.get(MyData.gameData.getPetSelectId()).getCanFly() == 1;
		}
	}

	public MyPetSprite(String pack, String anim, byte playMode, int bossId) {
		this(false, pack, anim, playMode, bossId);
	}

	/** A boss; in the endless boss mode its hits drop red packets instead of taking blood (MyRank.eatItemBossKill). */
	public MyPetSprite(boolean bossEndless, String pack, String anim, byte playMode, int bossId) {
		this(pack, anim, playMode, false);
		bossMaxHP = BOSS_HP;
		bossBlood = BOSS_HP;
		// The boss enters from the right edge and glides to BOSS_X over 2 s. It then bobs 20 px
		// each second and tries an attack every 3 s.
		setPosition(GMain.GAME_WIDTH, BOSS_Y);
		addAction(Actions.moveTo(BOSS_X, BOSS_Y, 2));
		addAction(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -20, 1), Actions.moveBy(0, 20, 1))));
		addAction(Actions.repeat(-1, Actions.sequence(Actions.delay(3), Actions.run(new Runnable() {
			@Override
			public void run() {
				attack();
			}
		}))));
	}

	private void attack() {
		// No attack is made while paused, after the level ends, or after the runner has died.
		if (MyRank.rankStatus != MyRank.ST_RUN || MyRank.isRankOver || MyRoleSprite.getDead()) {
			return;
		}
		float x = getX();
		float y = getY() + area[1] + area[3] / 2;
		final MyPoolSprite s;
		final float speed;
		// Attacks alternate, starting with the obstacle: count 0 throws the obstacle, count 1
		// drops the ray.
		if (attackNum++ % 2 == 0) {// 丢出障碍, 沿地面滚向角色
			MyRank.bossfangjineng.create(x, y, MyRank.group_particle1_stop);
			s = MyPoolSprite.getInstance("mapObjects", "enemy1", x, 0, null, 15);
			// getFloorY takes a map x, so the map offset is removed. The obstacle's area bottom is
			// set on the floor top.
			s.setY(MyRank.rankMap.getFloorY(x - MyRank.rankMap.getX()) - s.getArea(1) - s.getArea(3));
			// The obstacle closes 3 px per frame faster than the scroll speed. The ray drifts at 2
			// px per frame.
			speed = MyRank.curScorllSpeed + 3;
		} else {// 掉落爱心光线
			MyRank.bossItem.create(x, y, MyRank.group_particle1_stop);
			s = MyPoolSprite.getInstance("mapObjects", "item9", x, y, null, 16);
			speed = 2;
		}
		s.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				s.moveBy(-speed, 0);
				// Freed once the right end of its area leaves the screen. Returning true ends the
				// action.
				if (s.getX() + s.getArea(0) + s.getArea(2) < 0) {
					s.free();
					return true;
				}
				return false;
			}
		}));
		// Placed in group_UI, where the runner's hitObjects checks it in screen coordinates.
		MyRank.group_UI.addActor(s);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (inGame && MyRank.role != null && MyRank.rankStatus == MyRank.ST_RUN) {
			follow(MyRank.role);
		}
		// The shadow is inserted only once the sprite has a parent, just before it so it draws
		// underneath.
		if (shadow.getParent() == null && getParent() != null) {
			getParent().addActorBefore(this, shadow);
		}
		// The shadow is a 6 px band centred on the feet line.
		shadow.setBounds(getX() + area[0], getY() + area[1] + area[3] - 3, area[2], 6);
	}

	/** Runs behind the runner, feet on its level (flying pets above it), and catches the flying coins it meets. */
	private void follow(MyRoleSprite role) {
		// A flying pet keeps its feet 80 px above the runner's feet.
		float foot = role.getY() + role.getArea(1) + role.getArea(3) - (canFly ? 80 : 0);
		// Each frame the pet closes 10% of the gap to a point PET_BEHIND px behind the runner, and
		// 20% of the vertical gap.
		setX(getX() + (role.getX() - PET_BEHIND - getX()) * 0.1f);
		setY(getY() + (foot - area[1] - area[3] - getY()) * 0.2f);
		MyMap map = MyRank.rankMap;
		SnapshotArray<Actor> children = map.getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			// Layer 1 must hold only MyPoolSprite.
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			if (s.getFlag() == 9 && s.isCanEat() && GTools.hit(getX() + area[0], getY() + area[1], area[2], area[3],
					s.getX() + map.getX() + s.getArea(0), s.getY() + s.getArea(1), s.getArea(2), s.getArea(3))) {
				role.eatFlyCoin(s, "r_get_star_pet.ogg");
				// eatFlyCoin frees the coin and removes it from this array, so the same index is
				// checked again.
				i--;
			}
		}
	}

	public void setArea(float[] area) {
		this.area = area;
	}

	public int getBossBlood() {
		return bossBlood;
	}

	public void setBossBlood(int bossBlood) {
		this.bossBlood = bossBlood;
	}

	public int getBossMaxHP() {
		return bossMaxHP;
	}

	public void free() {
		remove();
		shadow.remove();
	}
}
