package com.pridanor.girlsfighting.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.pridanor.girlsfighting.core.util.GameDriver.frames;
import static com.pridanor.girlsfighting.core.util.GameDriver.touch;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GameDriver;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;

/**
 * The runner as the game drives it: the real GMain is played from its logo into the first story level,
 * whose half-screen touch areas then jump (left) and squat (right).
 */
public class MyRoleSpriteTest {
	/**
	 * The game runs once for the whole class. Each test only restarts rank 1.
	 */
	@BeforeClass
	public static void startGame() {
		GameDriver.toMainMenu();
	}

	/** Rank 1 from its start, played until the runner stands on the floor at the focus and the map scrolls. */
	@Before
	public void startLevel() {
		MyMainMenu.modelType = 1;
		MyMainMenu.rankId = 1;
		MyMainMenu.isTeach = false;
		MyData.gameData.setOperation(false);
		GMain.mainMenu.setScreen(GMain.rank);
		// This waits up to 1000 frames for the run state, a scrolling screen and the "move"
		// animation. The FOUCE_X check catches a level that never got there.
		for (int i = 0; i < 1000 && !(MyRank.rankStatus == MyRank.ST_RUN && MyRank.isMoveScreen
				&& MyRank.role.getName().equals("move")); i++) {
			GameDriver.frames(1);
		}
		assertEquals(MyRank.FOUCE_X, MyRank.role.getX(), 0);
	}

	@Test
	public void jumpLandsBackOnTheFloor() {
		float floorY = MyRank.role.getY();
		// A press and release on the left half (x 200) is one jump tap.
		touch(true, 200, 300);
		touch(false, 200, 300);
		frames(10);
		// Y grows downward here, since holes read as GAME_HEIGHT. After 10 frames the runner must
		// be more than 50 above the floor.
		assertTrue(MyRank.role.getY() < floorY - 50);
		frames(50);
		// The 60 frames in all must be enough for the jump to come back down.
		assertEquals(floorY, MyRank.role.getY(), 0.5f);
		assertEquals("move", MyRank.role.getName());
	}

	@Test
	public void squatWhileTheRightHalfIsHeld() {
		// The right half (x 600) squats only while it is held.
		touch(true, 600, 300);
		frames(2);
		assertEquals("squat", MyRank.role.getName());
		touch(false, 600, 300);
		frames(2);
		assertEquals("move", MyRank.role.getName());
	}

	@Test
	public void glideOnlyWhenTheSaveAllowsIt() {
		// Holding the left half for 25 frames reaches the descent. Without the save's glide flag
		// the runner only falls.
		MyData.gameData.setCanGilde(false);
		touch(true, 200, 300);
		frames(25);
		assertEquals("jump_down", MyRank.role.getName());
		touch(false, 200, 300);
		// The 40 frames let the first jump land before the second one starts.
		frames(40);

		MyData.gameData.setCanGilde(true);
		touch(true, 200, 300);
		frames(25);
		assertEquals("glide", MyRank.role.getName());
		float y = MyRank.role.getY();
		frames(10);
		// A glide descends GLIDE_SPEED per frame, so 10 frames move it 10 * GLIDE_SPEED lower.
		assertEquals(y + 10 * MyRoleSprite.GLIDE_SPEED, MyRank.role.getY(), 0.5f);
		touch(false, 200, 300);
		frames(2);
		assertEquals("jump_down", MyRank.role.getName());
	}

	@Test
	public void fallingIntoAGapEndsTheRun() {
		MyMap map = MyRank.rankMap;
		// This scans in steps of 10 from one screen past runOverX. It stops at the first sample
		// with no floor.
		float x = MyRank.runOverX + GMain.GAME_WIDTH;
		while (map.getFloorY(x) < GMain.GAME_HEIGHT) {
			x += 10;
		}
		// the runner's middle over the start of the gap
		MyRank.role.removeMoveToFocusAction();
		// map.getX() turns map x into screen x. The 5 places the point just past the first hole
		// sample found.
		MyRank.role.setX(x + 5 + map.getX() - MyRank.role.getArea(0) - MyRank.role.getArea(2) / 2);
		frames(40);
		assertTrue(MyRoleSprite.getDead());
		// The run has ended with the runner's y plus getArea(1) below the screen's bottom.
		assertTrue(MyRank.role.getY() + MyRank.role.getArea(1) > GMain.GAME_HEIGHT);
		assertNotEquals(MyRank.ST_RUN, MyRank.rankStatus);
	}
}
