package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;

/** The first story level's map as the runner meets it (its coins and first obstacle), and the ranking panel's places. */
public class MyRankRunTest {
	@BeforeClass
	public static void menu() {
		toMainMenu();
	}

	/** Story level 1 from its start, run until the map has scrolled to x or the runner is dead. */
	static void runTo(float x) {
		MyMainMenu.modelType = 1;
		MyMainMenu.rankId = 1;
		GMain.mainMenu.setScreen(GMain.rank);
		until(() -> MyRank.rankStatus == MyRank.ST_RUN && MyRank.isMoveScreen);
		// Also stops on death, so an early death shows in the caller's checks instead of as a
		// timeout.
		until(() -> MyRank.runOverX >= x || MyRoleSprite.getDead());
	}

	@Test
	public void coinsOnTheGroundAddToTheScore() {
		runTo(600);
		assertFalse(MyRoleSprite.getDead());
		assertTrue(MyRank.score > 0);
	}

	@Test
	public void theFirstObstacleEndsTheRunUnlessShielded() {
		// Unshielded, the runner dies before the map reaches 1150.
		runTo(1150);
		assertTrue(MyRoleSprite.getDead());

		MyMainMenu.modelType = 1;
		MyMainMenu.rankId = 1;
		GMain.mainMenu.setScreen(GMain.rank);
		until(() -> MyRank.rankStatus == MyRank.ST_RUN);
		// Taken right after the run starts, so the first obstacle must use it up.
		MyRank.eatItem_shield();
		until(() -> MyRank.runOverX >= 1150 || MyRoleSprite.getDead());
		assertFalse(MyRoleSprite.getDead());
		assertFalse(MyRank.item_isShield);// spent on it
	}

	@Test
	public void theRankingPanelPlacesThePlayerAmongItsRows() {
		MyData.gameData.setMaxChallScore(150000);
		MyData.gameData.setPlaymaker(0);
		MyMainMenu.modelType = 2;
		RankingListGroup panel = new RankingListGroup();
		GStage.addToLayer(GLayer.top, panel);
		// the n-th place holds 1000000/n: 150000 is 7th; no story score is last (1000)
		assertEquals(7, MyData.gameData.getRankingChall());
		assertEquals(1000, MyData.gameData.getRankingRank());
		int rows = 0;
		// Counts the labels in the panel's last child group.
		for (Actor a : ((Group) panel.getChildren().peek()).getChildren()) {
			rows += a instanceof Label ? 1 : 0;
		}
		assertEquals(7, rows);
		assertTrue(shows(MyData.gameData.getPlayerName()));
		tap("quit");
		// "quit" removes the panel from the stage.
		assertNull(panel.getParent());
	}
}
