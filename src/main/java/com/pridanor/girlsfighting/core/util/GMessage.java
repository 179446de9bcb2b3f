package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;
import com.pridanor.girlsfighting.gameLogic.scene.MyLoadAssets;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import com.pridanor.girlsfighting.gameLogic.scene.MySwitch;

/**
 * The pay points. send(id) remembers the purchase and hands it to the platform (GMain.payInter); the
 * platform answers with sendSuccess() or sendFail(), possibly on another thread, so what they change runs
 * on the game thread. A success credits the id's goods once, saves the record and tells the screen.
 */
public class GMessage {
	/**
	 * Ids run 0 to 37; an id that is never put has a null name and credits nothing.
	 */
	private static final int PAY_NUM = 38;
	public static String[] payCodeDX = new String[PAY_NUM];
	public static int[] BUY_PRICE = new int[PAY_NUM];// 元
	public static String[] BUY_NAME = new String[PAY_NUM];
	public static String[] BUY_INFO2 = new String[PAY_NUM];
	private static int[] diamond = new int[PAY_NUM], gold = new int[PAY_NUM], shield = new int[PAY_NUM];
	/**
	 * -1 means no purchase is waiting for an answer.
	 */
	private static int payId = -1;

	static {
		// Several ids sell the same goods (0 and 28, 7/9/11, 8/10/12, 35 and 36).
		put(0, 4, "体验礼包", "", 40, 4000, 3);
		put(28, 4, "体验礼包", "", 40, 4000, 3);
		put(1, 2, "20钻石", "", 20, 0, 0);
		put(2, 6, "66钻石", "", 66, 0, 0);
		put(3, 10, "120钻石", "", 120, 0, 0);
		put(4, 20, "260钻石", "", 260, 0, 0);
		put(5, 15, "190钻石", "", 190, 0, 0);
		put(6, 30, "400钻石", "", 400, 0, 0);
		put(7, 20, "虎牙妹妹礼包", "角色虎牙妹妹、", 200, 20000, 5);
		put(9, 20, "虎牙妹妹礼包", "角色虎牙妹妹、", 200, 20000, 5);
		put(11, 20, "虎牙妹妹礼包", "角色虎牙妹妹、", 200, 20000, 5);
		put(8, 10, "瀚堡宝礼包", "角色大哥(已有则坐骑)、", 100, 10000, 3);
		put(10, 10, "瀚堡宝礼包", "角色大哥(已有则坐骑)、", 100, 10000, 3);
		put(12, 10, "瀚堡宝礼包", "角色大哥(已有则坐骑)、", 100, 10000, 3);
		put(19, 10, "季费礼包", "当前角色升至满级", 0, 0, 0);
		put(21, 6, "特惠礼包", "", 60, 6000, 3);
		put(30, 2, "微信礼包", "", 20, 2000, 0);
		put(32, 20, "VIP女神", "成为VIP，领取VIP礼包", 0, 0, 0);
		put(33, 30, "角色礼包", "全部角色", 0, 0, 0);
		put(34, 30, "坐骑礼包", "全部坐骑", 0, 0, 0);
		put(35, 15, "风之子礼包", "角色风之子、", 150, 0, 0);
		put(36, 15, "风之子礼包", "角色风之子、", 150, 0, 0);
		put(37, 6, "新手礼包", "", 60, 5000, 3);
	}

	private static void put(int id, int price, String name, String info, int diamonds, int golds, int shields) {
		payCodeDX[id] = "TOOL" + id;
		BUY_PRICE[id] = price;
		BUY_NAME[id] = name;
		diamond[id] = diamonds;
		gold[id] = golds;
		shield[id] = shields;
		// put(0, ...) gives "钻石x40、金币x4000、护盾x3". With no diamonds the text starts with "、".
		BUY_INFO2[id] = info + (diamonds > 0 ? "钻石x" + diamonds : "") + (golds > 0 ? "、金币x" + golds : "")
				+ (shields > 0 ? "、护盾x" + shields : "");
	}

	public static void send(int id) {
		// Only one purchase is tracked: a second send before the answer replaces the first.
		payId = id;
		if (GMain.payInter == null) {
			// With no platform the purchase fails at once.
			sendFail();
		} else {
			GMain.payInter.send(id);
		}
	}

	public static void sendSuccess() {
		// Taken and cleared first, so a repeated or late answer finds -1 and does nothing.
		final int id = payId;
		payId = -1;
		if (id < 0) {
			return;
		}
		// Runs on the render thread on the next frame, where the game data and the stage are used.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				credit(id);
			}
		});
	}

	public static void sendFail() {
		final int id = payId;
		payId = -1;
		if (id < 0) {
			return;
		}
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Message 19 sets no offer flags, so the level's callbacks are only for its offers.
				if (MyRank.me != null && id != 19) {
					MyRank.me.buyLiBaoFail();
				}
				MyMainMenu.hint("购买失败！", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
			}
		});
	}

	private static void credit(int id) {
		MyGameData data = MyData.gameData;
		// Every id adds its currency (zero for most) and its price in yuan to the spend totals.
		data.setDiamond(data.getDiamond() + diamond[id]);
		data.setGold(data.getGold() + gold[id]);
		data.setShield(data.getShield() + shield[id]);
		data.setSpendRMB(data.getSpendRMB() + BUY_PRICE[id]);
		data.setDayPay(data.getDayPay() + BUY_PRICE[id]);
		// Ids with no case (1 to 6, 21) credit only currency.
		switch (id) {
		case 0:
		case 28:
			data.setBuyTiYanLiBao(true);
			break;
		case 7:
		case 9:
		case 11:
			data.setRolePurchased_2(true);
			break;
		case 8:
		case 10:
		case 12:
			// The pack shows the role while it is unbought, and the mount after that.
			if (data.isRolePurchased_1()) {
				data.setMountPurchased_1(true);
			} else {
				data.setRolePurchased_1(true);
			}
			break;
		case 19:
			// The level caps of roles 0, 1 and 2 (MyRank.initGongLue).
			switch (data.getRoleSelectId()) {
			case 0:
				data.setRoleLev_0(80);
				break;
			case 1:
				data.setRoleLev_1(100);
				break;
			case 2:
				data.setRoleLev_2(120);
				break;
			}
			break;
		case 30:
			data.setGetWeiXinLiBao(true);
			break;
		case 32:
			data.setVIP(true);
			break;
		case 33:
			data.setRolePurchased_1(true);
			data.setRolePurchased_2(true);
			data.setRolePurchased_3(true);
			data.setRolePurchased_4(true);
			break;
		case 34:
			data.setMountPurchased_0(true);
			data.setMountPurchased_1(true);
			data.setMountPurchased_2(true);
			data.setMountPurchased_3(true);
			break;
		case 35:
		case 36:
			data.setRolePurchased_4(true);
			break;
		case 37:
			data.setBuyXSLB(true);
			break;
		}
		// Saved once, after every change.
		GRecord.writeRecord(0, data);

		// Inside a level only the level is told; the menu only when no level is on.
		if (MyRank.me != null) {
			if (id != 19) {
				MyRank.me.buyLibaoSuccess();
			}
		} else if (MyMainMenu.me != null) {
			MyMainMenu menu = MyMainMenu.me;
			if (id == 30) {
				// The share panel stays open and shows its claimed state.
				menu.yes_WeiXinButton.setVisible(false);
				menu.goNotice.setVisible(MySwitch.isNotice2);
				menu.buyLabel.setVisible(!MySwitch.isNotice2);
			} else {
				// The offer panels are left open by their buy buttons: they close here.
				GStage.clearLayer(GLayer.top);
				if (menu.libaoTop != null) {
					menu.libaoTop.remove();
				}
				if (id == 32) {
					MyMainMenu.initVIP();
				}
			}
			// Rebuilt only when the bar is on the stage.
			if (MyMainMenu.menuBar != null && MyMainMenu.menuBar.hasParent()) {
				GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
				menu.initMenuBar();
			}
		}
		// Shown after a success both in a level and in the menu.
		MyMainMenu.hint("购买成功！", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
	}
}
