package com.pridanor.girlsfighting.core.util;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;

import org.junit.Test;

import com.pridanor.girlsfighting.GMain;

public class GameStartTest {
	@Test
	public void firstScreensLeadToTheMainMenu() {
		toMainMenu();
		tapWhenShown("storyMode");
		until(() -> screen() == GMain.rank);
	}
}
