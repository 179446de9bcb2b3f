package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;

/** An endless run from the challenge mode's first room to its result form, whose "return" keeps the best score. */
public class MyRankFormTest {
	@Test
	public void endlessRunEndsInItsForm() {
		toMainMenu();
		MyData.gameData.getUnlock()[3] = 1;// challenge mode open
		// tapped beside the badge that lies over the button's centre
		until(() -> {
			Actor a = GStage.getStage().hit(500, 190, true);
			return a != null && "challengeMode".equals(a.getName());
		});
		tap(500, 190);
		tapWhenShown("room0");
		tapWhenShown("go");
		tapWhenShown("begin");
		until(() -> screen() == GMain.rank);
		tapWhenShown("revive");// the first revive is free; the second one's offer runs out
		until(() -> find("return") != null);
		assertNotNull(find("toStrong"));
		assertEquals(0, MyData.gameData.getMaxChallScore());
		tap("return");
		until(() -> MyData.gameData.getMaxChallScore() > 0);
		assertEquals(1, MyData.gameData.getChallOpen());
	}
}
