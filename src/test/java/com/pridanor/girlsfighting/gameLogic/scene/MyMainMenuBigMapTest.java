package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;

/** Story mode: the big map, its first-run tutorial, a rank's intro, the item panel and the start of a run. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyMainMenuBigMapTest {
	/**
	 * The save is read on every call, not cached, so tests always see the current MyData.gameData.
	 */
	static MyGameData save() {
		return MyData.gameData;
	}

	/**
	 * This holds the tutorial button tapped last. tapTeach waits for a different one, so no step
	 * is tapped twice.
	 */
	static Actor step;

	/** Taps the highlighted button of the next tutorial step near its corner (the bouncing hand covers its middle). */
	static void tapTeach() {
		Vector2 p = new Vector2();
		until(() -> {
			Actor b = GStage.getStage().getRoot().findActor("button");
			// Point 4,4 inside the button, in stage coordinates. The step counts as ready only
			// when the hit there is the button itself. p keeps that point for the tap below.
			return b != step && b != null && GStage.getStage().hit(b.localToStageCoordinates(p.set(4, 4)).x, p.y, true) == b;
		});
		step = GStage.getStage().hit(p.x, p.y, true);
		tap(p.x, p.y);
	}

	@Test
	public void a_storyModeOpensTheBigMap() {
		toMainMenu();
		save().getUnlock()[0] = 1;// 已完成教学关
		save().setTeach(true);
		tapWhenShown("storyMode");
		frames(10);
		for (String name : new String[] { "xunbao", "tiyanlibao", "car", "character", "pet", "kefu", "haohualibao" }) {
			// The spaces around each name keep it from matching inside a longer name.
			assertTrue(name, names().contains(" " + name + " "));
		}
		assertTrue(save().isPlayCg());
	}

	@Test
	public void b_tutorialLeadsFromTheNewbiePackToTheFirstRun() {
		// Rewards are checked as differences from these values, so earlier saves don't matter.
		int gold = save().getGold(), diamond = save().getDiamond(), shield = save().getShield();
		tapTeach();// 新手礼包
		tapTeach();// 领取
		assertEquals(gold + 1000, save().getGold());
		assertEquals(diamond + 15, save().getDiamond());
		assertEquals(shield + 3, save().getShield());
		assertTrue(save().isGetXSlibao());
		tapTeach();// 第一关
		tapTeach();// 关卡介绍的开始
		tapTeach();// 道具面板的开始
		until(() -> screen() == GMain.rank);
		assertEquals(1, MyMainMenu.rankId);
	}

	@Test
	public void c_aRankNodeOpensItsIntroWhoseEasierTargetCostsDiamonds() {
		save().getRankOpen()[1] = 1;// 已通过第一关
		tapWhenShown("pause");
		tapWhenShown("goMenu");
		tapWhenShown("yes");
		until(() -> find("xunbao") != null);
		MyData.BigMapPlace node = MyData.bigMapPlace.get(3);// 第二关
		tap(node.getX() + 36, node.getY() + 26);
		tapWhenShown("vipGet");
		tapWhenShown("no");
		// Exactly 40 extra diamonds are granted, and the check below shows cutNanDu spends those
		// 40.
		int diamond = save().getDiamond() + 40;
		save().setDiamond(diamond);
		tapWhenShown("cutNanDu");
		assertEquals(diamond - 40, save().getDiamond());
		// Index 1 belongs to the second rank, the node chosen above.
		assertTrue(MyMainMenu.isCunNanDu[1]);
	}

	@Test
	public void d_theItemPanelSellsItemsForGold() {
		tapWhenShown("begin");
		tapTeach();// 第一次梦想之光免费
		for (String name : new String[] { "sit", "role", "pet", "buy1", "buy3", "buy4", "buy5", "buy6", "shop" }) {
			assertTrue(name, names().contains(" " + name + " "));
		}
		// The 2000 gold makes buy6 affordable. Only a drop in gold is asserted, not the price.
		save().setGold(save().getGold() + 2000);
		int gold = save().getGold(), relay = save().getOpenRelay();
		tapWhenShown("buy6");// 队员接力
		assertTrue(save().getGold() < gold);
		assertEquals(relay + 1, save().getOpenRelay());
	}

	@Test
	public void e_beginTakesEnergyAndStartsTheRank() {
		int power = save().getPower(), active = save().getActiveValue();
		tapWhenShown("begin");
		until(() -> screen() == GMain.rank);
		// Beginning a rank costs one energy and adds 5 activity.
		assertEquals(power - 1, save().getPower());
		assertEquals(active + 5, save().getActiveValue());
		// rankId is still 2, from the node chosen in c_.
		assertEquals(2, MyMainMenu.rankId);
	}

	/** A new player has no ranking medal, and the first sprint is the free tutorial one. */
	@Test
	public void f_aNewPlayerHasNoRankingMedalAndAFreeFirstSprint() {
		// Each of these medal indexes must read 1 for a new player.
		for (int id : new int[] { 64, 65, 66, 70, 71, 72 }) {// 挑战排名、剧情排名 I-III
			assertEquals(1, save().getMedalGet()[id]);
		}
		save().getUnlock()[6] = 1;// 冲刺已开放
		GMain.mainMenu.setScreen(GMain.rank);// the rank again, now with its sprint button
		until(() -> MyRank.rankStatus == MyRank.ST_RUN && MyRank.isMoveScreen);
		// The sprint button on the run screen.
		tap(55, 235);
		tapWhenShown("yes");// 冲刺教学
		assertTrue(MyRank.itemTime_rush > 0);
	}
}
