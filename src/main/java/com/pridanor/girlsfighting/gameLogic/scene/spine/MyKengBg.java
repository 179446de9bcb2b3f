package com.pridanor.girlsfighting.gameLogic.scene.spine;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.gameLogic.MyActor;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 礼包弹窗的“坑爹”底：方案 B（MyMainMenu.isCaseB）下在购买按钮下面垫一块铺满屏幕的透明触摸区，
 * 它带着购买监听，点弹窗空白处也会购买；之后加上的关闭按钮在它上面，仍可关闭。
 */
public class MyKengBg {
	public static void setMyKengBg(Group dialog, MyInputListener buyListener, MyImgButton yesButton) {
		if (!MyMainMenu.isCaseB) {
			return;
		}
		MyActor bg = new MyActor();
		bg.setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		bg.addListener(buyListener);
		// Inserted directly before yesButton in the child order, so the button and every actor
		// added later are hit before it.
		dialog.addActorBefore(yesButton, bg);
	}
}
