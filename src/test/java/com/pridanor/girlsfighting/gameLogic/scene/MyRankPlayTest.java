/*
 * Plays story levels on one game; setup reaches the menu once, keeps the live save in a static
 * field and unlocks slot 0. startLevel jumps straight into a level's run, and key presses and
 * releases a key on the stage. peak measures how high a series of jump presses carries the runner,
 * and eatPlaced reads a map segment and drops its pick-up onto the runner. The save changes each
 * test makes carry into later tests, except the pet and mount flags, which are reset in a finally.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.umeng.analytics.MobclickAgent;

/** A story level as it plays: its opening, the run and its HUD, the jump keys, sprint, items, pet, mount and boss. */
public class MyRankPlayTest {
	/**
	 * The live MyGameData, so edits here take effect at once without a reload.
	 */
	static MyGameData save;

	@BeforeClass
	public static void menu() {
		toMainMenu();
		save = MyData.gameData;
		save.getUnlock()[0] = 1;
	}

	/** Starts story level rank and plays its opening up to the run. */
	static void startLevel(int rank) {
		MyMainMenu.modelType = 1;
		MyMainMenu.rankId = rank;
		GMain.mainMenu.setScreen(GMain.rank);
		until(() -> MyRank.rankStatus == MyRank.ST_RUN && MyRank.isMoveScreen);
	}

	/**
	 * Sends down then up in the same frame; MyRankFormTest also uses it for sprints.
	 */
	static void key(int key) {
		GStage.getStage().keyDown(key);
		GStage.getStage().keyUp(key);
	}

	@Test
	public void theOpeningLeadsIntoTheRunWithItsHud() {
		MyMainMenu.modelType = 1;
		MyMainMenu.rankId = 1;
		GMain.mainMenu.setScreen(GMain.rank);
		// Unlike startLevel, this waits only two frames, so the opening state ST_CG and its fly-by
		// sprite are still visible.
		frames(2);
		assertEquals(MyRank.ST_CG, MyRank.rankStatus);
		assertTrue(names().contains("MyPoolSprite 82t "));// 开场：角色飞过
		until(() -> MyRank.rankStatus == MyRank.ST_RUN);
		assertFalse(names().contains("MyPoolSprite 82t "));
		assertEquals(MyData.taskData.get(1).getSpeed(), MyRank.curScorllSpeed, 0);
		assertEquals("move", MyRank.role.getName());
		assertNotNull(find("pause"));
		frames(200);
		assertTrue(MyRank.distance > 0);
		// The shown number is distance × 12 plus pick-up score; for example, distance 50 and score
		// 30 show 630.
		assertEquals(MyRank.distance * 12 + MyRank.score, MyRank.socreNumber.getNum());
	}

	/** The highest point the runner reaches when ENTER is pressed n times, 8 frames apart (the role's skills are set at the start). */
	static float peak(int n, boolean thrice) {
		startLevel(1);
		// Glide is turned off so a slowed fall can't mix with the jump height, and the triple-jump
		// skill is set anew on each call.
		save.setCanGilde(false);
		save.setCanJumpThice(thrice);
		float top = MyRank.role.getY();
		// Presses fall on frames 0, 8, 16… and 80 more frames follow; for n = 3, presses come at
		// 0, 8 and 16 over 104 frames.
		for (int i = 0; i < n * 8 + 80; i++) {
			if (i % 8 == 0 && i < n * 8) {
				key(Keys.ENTER);
			}
			frames(1);
			// With Y growing downward, the smallest Y is the highest point.
			top = Math.min(top, MyRank.role.getY());
		}
		assertEquals("move", MyRank.role.getName());
		return top;
	}

	@Test
	public void aThirdJumpOnlyWhenTheRoleCanDoIt() {
		// Two presses must clear one press by more than 20. A third press without the skill may
		// move the peak by 0.5 at most, and with the skill it must rise more than 20 above two.
		float two = peak(2, false);
		assertTrue(two < peak(1, false) - 20);
		assertEquals(two, peak(3, false), 0.5f);
		assertTrue(peak(3, true) < two - 20);
	}

	@Test
	public void theSprintButtonIsFreeOnceThenCostsTenDiamonds() {
		// Unlock slot 6 and useRushFirst make the first tap at (55,235) show the sprint tutorial
		// at no cost. After it, the second tap spends exactly the 10 diamonds given (10 → 0).
		save.getUnlock()[6] = 1;
		save.setUseRushFirst(true);
		startLevel(1);
		tap(55, 235);
		tapWhenShown("yes");// 冲刺教学
		assertTrue(MyRank.itemTime_rush > 0);
		until(() -> MyRank.itemTime_rush == 0);
		save.setDiamond(10);
		tap(55, 235);
		assertTrue(MyRank.itemTime_rush > 0);
		assertEquals(0, save.getDiamond());
	}

	@Test
	public void aStoredShieldIsUsedAtTheStart() {
		// The one stored shield is spent at the level's start (1 → 0) and logged as a use event.
		save.setShield(1);
		startLevel(1);
		assertTrue(MyRank.item_isShield);
		assertEquals(0, save.getShield());
		assertTrue(MobclickAgent.events.contains("use 护盾 x1 800.0"));
	}

	/** Sets the pick-up that a map segment places at x in the runner's way, as the level's map sets it, and plays a frame. */
	static void eatPlaced(String segment, float x) {
		// Only type-1 objects at exactly x are placed. Each is set at the role's position plus its
		// area offsets, and the map's X is subtracted to give map-local X, so the next frame
		// overlaps it with the runner.
		for (MyData.MapObj o : MyData.readMapObjs(GRes.getDataPath("map/" + segment))) {
			if (o.getType() == 1 && o.getX() == x) {
				MyData.MapObjData data = MyData.objData.get(1).get(o.getName());
				MyRank.rankMap.getGroup(1).addActor(MyPoolSprite.getInstance("mapObjects", o.getName(),
						MyRank.role.getX() + MyRank.role.getArea(0) - MyRank.rankMap.getX(), MyRank.role.getY() + MyRank.role.getArea(1),
						data.getArea(), data.getFlag()));
			}
		}
		frames(1);
	}

	@Test
	public void theGiantCapsuleAndTheMagnetThatTheMapsPlaceWork() {
		startLevel(1);
		eatPlaced("run1_1", 5200);
		assertTrue(MyRank.itemTime_big > 0);
		assertTrue(shows("巨大胶囊"));
		startLevel(1);
		eatPlaced("run3_2", 12200);
		assertTrue(MyRank.itemTime_magnet > 0);
		assertTrue(shows("金币磁石"));
		// a coin high above the runner, the only one left, is pulled in and taken
		MyRank.rankMap.getGroup(1).clearChildren();
		// 150 above the runner, since Y grows downward; only the magnet can bring it in.
		MyPoolSprite coin = MyPoolSprite.getInstance("mapObjects", "gold1", MyRank.role.getX() - MyRank.rankMap.getX(),
				MyRank.role.getY() - 150, null, 2);
		coin.setScore(3);
		MyRank.rankMap.getGroup(1).addActor(coin);
		int score = MyRank.score;
		frames(20);
		assertEquals(score + 3, MyRank.score);
	}

	@Test
	public void theRelayLetsAnotherRoleRunOn() {
		// One relay is available. After the fall, a tap at (524,240) on the top-layer panel spends
		// it (1 → 0) and switches the runner's animation pack away from the selected role.
		save.setOpenRelay(1);
		startLevel(1);
		MyRank.role.setY(GMain.GAME_HEIGHT);// 掉下去
		until(() -> GStage.getLayer(GLayer.top).hasChildren());
		tap(524, 240);
		assertEquals(0, save.getOpenRelay());
		assertFalse(MyRoleSprite.getDead());
		assertNotEquals(MyData.roleData.get(save.getRoleSelectId()).getName(), MyRank.role.getAnimationPack());
		assertTrue(MobclickAgent.events.contains("use 队员接力 x1 3000.0"));
	}

	@Test
	public void thePetAndTheMountRunAlong() {
		save.setTakePet(true);
		save.setTakeMount(true);
		try {
			startLevel(1);
		} finally {
			// Reset even if the start fails, so later tests run without the pet or mount.
			save.setTakePet(false);
			save.setTakeMount(false);
		}
		assertEquals(GStage.getLayer(GLayer.sprite), MyRank.pet.getParent());
		assertEquals(MyData.petData.get(save.getPetSelectId()).getName(), MyRank.pet.getAnimationPack());
		// When the role rides a mount, its animation pack is the role's name followed by the
		// mount's name.
		assertEquals(MyData.roleData.get(save.getRoleSelectId()).getName()
				+ MyData.mountData.get(save.getMountSelectId()).getName(), MyRank.role.getAnimationPack());
	}

	@Test
	public void everyFifthLevelHasABoss() {
		startLevel(5);
		// Level 5's boss uses the animation named by pet data entry 6.
		assertEquals(MyData.petData.get(6).getName(), MyRank.boss.getAnimationPack());
		assertEquals(GStage.getLayer(GLayer.sprite), MyRank.boss.getParent());
	}
}
