/*
 * Tests MyData's loading of the player's save and the game tables: defaults and a first save for a
 * new player, a save read back after a new start, the run bonuses MyGameData takes from a role,
 * mount and pet, tables loaded again without doubled rows, and the sizes and ranges callers index
 * by. setUp empties the GRecord preferences before each test, so each one starts with no save.
 */
package com.pridanor.girlsfighting.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.pridanor.girlsfighting.TestGL;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.gameLogic.scene.PkInformation;

public class MyDataTest {
	@Before
	public void setUp() {
		TestGL.install();
		// no save yet: the slots live in GRecord's preferences
		Gdx.app.getPreferences("GRecord").clear();
		// Flushing writes the emptied preferences to storage, so a new start finds no save either.
		Gdx.app.getPreferences("GRecord").flush();
	}

	@Test
	public void newPlayerStartsWithDefaultsAndASave() {
		// With no save, loadGameData builds default data and writes record 0, which the last
		// assertion reads back.
		MyData.loadGameData();
		MyGameData data = MyData.gameData;
		assertEquals(-1, data.getUserId());
		assertEquals("", data.getPlayerName());
		assertEquals(1, data.getRankOpen()[0]);
		assertEquals(0, data.getRankOpen()[50]);
		assertEquals(78, data.getMedalGet().length);
		assertEquals(1, data.getMedalGet()[77]);
		assertEquals(1, data.getLosingTimes());
		assertTrue(data.isMusic() && data.isSound());
		assertEquals(1, data.getMainQusetId());
		assertEquals(1, data.getRoleSelectLev(3));
		assertEquals(data.getPowerMax(), data.getPower());
		assertNotNull(GRecord.readRecord(0, MyGameData.class));
	}

	@Test
	public void saveIsReadBackAfterANewStart() {
		MyData.loadGameData();
		MyGameData data = MyData.gameData;
		data.setGold(1234);
		data.setPlayerName("abc");
		data.getRankStar()[2] = 3;
		data.addPetHave(5);
		// Adding pet 5 twice leaves one entry, as the size check after the reload shows.
		data.addPetHave(5);
		// Only the first field, opName, and the last, waitTime 60, are checked after the reload.
		data.getPkTitle().add(new PkInformation("op", true, 10, 20, 3, 300, false, 30, 40, 1, 2, 3, 4, 5, 60));
		data.setRoleSelectId(2);
		// With role 2 selected, getRoleSelectLev reads this level back as 7.
		data.setRoleLev_2(7);
		GRecord.writeRecord(0, data);

		TestGL.newStart();
		// Clearing the data makes the reload come from the stored record and not from the old
		// object.
		MyData.gameData = null;
		MyData.loadGameData();
		data = MyData.gameData;
		assertEquals(1234, data.getGold());
		assertEquals("abc", data.getPlayerName());
		assertEquals(3, data.getRankStar()[2]);
		assertEquals(1, data.getPetHave().size());
		assertEquals(5, (int) data.getPetHave().get(0));
		assertEquals("op", data.getPkTitle().get(0).getOpName());
		assertEquals(60, data.getPkTitle().get(0).getWaitTime());
		assertEquals(7, data.getRoleSelectLev());
	}

	@Test
	public void gameTranslationTakesTheRoleTierSkillsOnlyAndAddsMountAndPet() {
		MyData.loadRoleData("roleData");
		MyData.loadMountData("mountData");
		MyData.loadPetData("petData");
		MyData.loadGameData();
		MyGameData data = MyData.gameData;
		// role 2 at tier 1: tier 0's triple jump and revive, score +5%, rush bonus; tier 2's flight not yet
		MyRole role = new MyRole(2, 10, 1);
		assertEquals(30, role.getLevelMax());
		assertTrue(role.isCanJumpThice() && role.isReBrith());// tier 0's own ability stays
		MyMount mount = new MyMount(1, 5);
		MyPet pet = MyData.petData.get(36);
		// Score percent is the sum of role, tier bonus 5, mount and pet; speed rate comes from
		// mount row 1; rush time is the sum of all three.
		data.setGameTranslation(role, mount, pet);
		assertTrue(data.isCanJumpThice() && data.isRushAdd() && !data.isOpenFly());
		assertEquals(role.getScorePercent() + 5 + mount.getScorePercent() + pet.getScorePercent(), data.getScorePercent());
		assertEquals(MyData.mountData.get(1).getSpeedRate(), data.getSpeedRate());
		assertEquals(role.getRushTime() + mount.getRushTime() + pet.getRushTime(), data.getRushTime(), 1e-4f);

		// a later run with role 0 at tier 0 loses them again
		data.setGameTranslation(new MyRole(0, 1, 0), null, null);
		assertFalse(data.isCanJumpThice() || data.isRushAdd());
		assertEquals(0, data.getSpeedRate());
	}

	@Test
	public void tableLoadedAgainReplacesItsRows() {
		MyData.loadAchievementData("medal");
		// Loading the medals twice still gives 78 rows, not 156, so a reload replaces the table.
		MyData.loadAchievementData("medal");
		assertEquals(78, MyData.achievementData.size());
		MyData.loadBigMapPlaceData("bigMapPlace");
		MyData.loadBigMapPlaceData("bigMapPlace");
		assertNotNull(MyData.bigMapPlace.get(119));
		// bigMapPlace keys run up to 119 after two loads.
		assertNull(MyData.bigMapPlace.get(120));
		MyData.loadLuckData("luck");
		int pets = MyData.luckPetIdList.size();
		MyData.loadLuckData("luck");
		assertEquals(pets, MyData.luckPetIdList.size());
	}

	@Test
	public void everyTableHasTheRowsItsCallersIndex() {
		MyData.loadAchievementData("medal");
		MyData.loadOpenWish("openWish");
		MyData.loadMountData("mountData");
		MyData.loadRoleData("roleData");
		MyData.loadPetData("petData");
		// Object tables 1 and 0 are both loaded; table 0 holds the "coin" entry.
		MyData.loadObjData(1);
		MyData.loadObjData(0);
		MyData.loadBG("bg");
		MyData.loadMainQuestData("mainQuest");
		MyData.loadDropRankIDData("dropRankID");
		// Coin lump tables 1 to 156 are loaded one by one, giving 156 entries.
		for (int i = 1; i < 157; i++) {
			MyData.loadCoinLumpData(i + "");
		}
		MyData.loadTaskData("task");
		MyData.loadRoleSkillData("roleSkill");
		MyData.loadLuckData("luck");
		MyData.loadLotteryData("lottery");

		assertEquals(27, MyData.openWish.size());
		assertEquals("pengniao", MyData.petData.get(51).getName());
		assertEquals(52, MyData.petData.size());
		assertEquals("vehicle2", MyData.mountData.get(1).getName());
		assertEquals(50, new MyMount(2, 50).getLevel());
		for (int r = 0; r < 5; r++) {
			// Role r at level 50 and tier 3 must build, and each rank in its drop row must have a
			// task.
			new MyRole(r, 50, 3);
			for (int rank : MyData.dropRankID.get(r)) {
				assertNotNull(MyData.taskData.get(rank));
			}
		}
		for (int rank = 1; rank <= 30; rank++) {
			MyData.Task task = MyData.taskData.get(rank);
			// For ranks 1 to 30, the last drop type probability is 100, the target is below the
			// length, and the map is not empty.
			assertEquals(100, task.getDropTypeProbability()[task.getDropTypeProbability().length - 1]);
			assertTrue(task.getTarget() < task.getLength() && task.getMap().length > 0);
		}
		assertNotNull(MyData.MainQuestData.get(1));
		assertEquals(156, MyData.coinLumpData.size());
		assertNotNull(MyData.objData.get(0).get("coin"));
		assertTrue(MyData.bgData.containsKey(0) && MyData.bgData.containsKey(3));
		// the draws find a row for every roll
		for (int roll = 0; roll <= 1000; roll++) {
			boolean found = false;
			// Lottery rows are keyed 1 to size; every roll from 0 to 1000 lies within some row's
			// min and max.
			for (int i = 1; i <= MyData.lotteryData.size(); i++) {
				found |= roll >= MyData.lotteryData.get(i).getPercentMin() && roll <= MyData.lotteryData.get(i).getPercentMax();
			}
			assertTrue(found);
		}
		// The last luck row has id 7, and its items cover every roll from 0 to 820.
		MyData.Luck pets = MyData.luckData.get(MyData.luckData.size() - 1);
		assertEquals(7, pets.id);
		for (int roll = 0; roll <= 820; roll++) {
			boolean found = false;
			for (MyData.LuckItem item : pets.luck) {
				found |= roll >= item.chanceMin && roll <= item.chanceMax;
			}
			assertTrue(found);
		}
	}
}
