package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;

/** The title page's "pet" opens the pets; an egg for gold and one for diamonds each bring a new pet, whose card equips it. */
public class MyMainMenuPetTest {
	@Test
	public void eggsForGoldAndDiamonds() {
		toMainMenu();
		// The save starts with 100000 gold and 1000 diamonds, so each egg's cost shows as a
		// difference.
		MyRoleChooseGroupTest.played(100000, 1000);
		// The pets are copied before buying, so the new pet can be told apart from them.
		List<Integer> had = new ArrayList<Integer>(MyData.gameData.getPetHave());
		int pets = had.size();
		tapWhenShown("pet");
		tapWhenShown("buyPet1");
		tapWhenShown("yes");// the new pet's card: take it along
		MyGameData save = GRecord.readRecord(0, MyGameData.class);
		// The gold egg costs 3000 gold.
		assertEquals(100000 - 3000, save.getGold());
		assertEquals(pets + 1, save.getPetHave().size());
		assertTrue(save.isTakePet());
		// The card's "yes" selects the new pet, not one owned before.
		assertFalse(had.contains(save.getPetSelectId()));

		// The 60 frames let the pet card leave before the next purchase.
		frames(60);
		tapWhenShown("buyPet2");
		tapWhenShown("no");
		save = GRecord.readRecord(0, MyGameData.class);
		// The diamond egg costs 50 diamonds.
		assertEquals(1000 - 50, save.getDiamond());
		assertEquals(pets + 2, save.getPetHave().size());
	}
}
