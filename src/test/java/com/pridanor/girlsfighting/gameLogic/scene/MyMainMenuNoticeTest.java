package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyGameData;

/** A new player's head and name cards, then the notice board they lead to and the title page's notice button. */
public class MyMainMenuNoticeTest {
	@Test
	public void headAndNameAreSavedThenTheNoticeShows() {
		start();
		until(() -> screen() == GMain.startScene);
		tap(424, 240);
		until(() -> screen() == GMain.mainMenu);
		until(() -> find("no_head") != null && GStage.getStage().hit(347, 235, true).getX() == 337);// the sixth head, once no hint covers it
		tap(347, 235);
		tap("no_head");
		until(() -> find("no_head") != null && find("no_head").getParent().getY() == 480);// the name card slid in
		tap("no_head");// its name made up
		// Read back from the stored record, so head and name must already be saved.
		MyGameData saved = GRecord.readRecord(0, MyGameData.class);
		// The head tapped at 347,235 is index 5, the sixth.
		assertEquals(5, saved.getPlayerHeadId());
		assertFalse(saved.getPlayerName().isEmpty());

		tapWhenShown("no");// the notice, then the customer-service card
		tapWhenShown("call");
		tap("yes");
		frames(30);

		tapWhenShown("additional");
		tapWhenShown("titleButton");
		until(() -> find("no") != null);
		frames(30);// slid in
		tap(490, 390);// its VIP button
		tapWhenShown("buy");
		tap("no");
		tapWhenShown("no");
		until(() -> find("vip") != null);
	}
}
