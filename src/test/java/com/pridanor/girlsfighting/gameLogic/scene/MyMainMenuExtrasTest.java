package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pridanor.dc.GameSpecial;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.ReadConfig;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.desktop.DesktopPay;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;
import com.pridanor.girlsfighting.gameLogic.MySecretUtil;
import com.sg.client.HttpClient;
import com.sg.server.GameServer;

/** The title page's smaller panels (gift code, activity value), the licence check and the parts no caller reaches. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)// the licence check's refusal stays: last
public class MyMainMenuExtrasTest {
	@BeforeClass
	public static void menu() {
		toMainMenu();
	}

	/** Whether the stage shows a label of that text. */
	static boolean shows(Group group, String text) {
		for (Actor a : group.getChildren()) {
			if (a instanceof Label && ((Label) a).getText().toString().equals(text)
					|| a instanceof Group && shows((Group) a, text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aGiftCodeIsRefused() {
		int diamonds = MyData.gameData.getDiamond(), redeemed = MyData.gameData.getGiftGet().size();
		// Every text prompt is answered at once with a fixed code, so the gift-code dialog gets
		// input with no keyboard.
		Gdx.input = new MockInput() {
			@Override
			public void getTextInput(Input.TextInputListener listener, String title, String text, String hint) {
				listener.input("ABCD1234");
			}
		};
		tap("additional");// the fold-out of extra buttons
		tapWhenShown("codeButton");
		tap("additional");
		assertTrue(shows(GStage.getStage().getRoot(), "激活码不正确"));
		// A refused code must leave both the diamonds and the count of redeemed gifts as they
		// were.
		assertEquals(diamonds, MyData.gameData.getDiamond());
		assertEquals(redeemed, MyData.gameData.getGiftGet().size());
	}

	/**
	 * A single sum of ten counters: a gain in any one of them raises it, so callers compare it
	 * before and after a reward.
	 */
	static int goods() {
		MyGameData d = MyData.gameData;
		return d.getGold() + d.getShield() + d.getOpenRelay() + d.getOpenSprint() + d.getOpenDeathFly() + d.getRoleFrag0()
				+ d.getRoleFrag1() + d.getRoleFrag2() + d.getRoleFrag3() + d.getRoleFrag4();
	}

	@Test
	public void activityValueAndItsGiftBox() {
		tapWhenShown("activeValueMode");
		frames(30);
		assertNull(find("pk"));// under the panel's mask
		tapWhenShown("back");
		// a run brought a gift box; the title page shows it when it is built again (through the PK room and back)
		MyData.gameData.setGiftNum(1);
		MyData.gameData.getUnlock()[7] = 1;
		tapWhenShown("pk");
		frames(30);
		tapWhenShown("back");
		frames(30);
		tapWhenShown("activeValueMode");
		tapWhenShown("openGift");
		int goods = goods();
		tapWhenShown("getGift");
		assertTrue(goods() > goods);
		assertEquals(0, MyData.gameData.getGiftNum());
	}

	@Test
	public void listButtonShowsTheRanking() {
		tap("listButton");
		tapWhenShown("quit");
		assertNotNull(find("listButton"));
	}

	@Test
	public void signatureCheckRefusesAWrongSignature() {
		String[] asked = new String[1];
		// The response returns the fail JSON from getResultAsString and null for every other
		// method.
		Net.HttpResponse refusal = (Net.HttpResponse) Proxy.newProxyInstance(Net.class.getClassLoader(),
				new Class<?>[] { Net.HttpResponse.class },
				(proxy, method, args) -> method.getName().equals("getResultAsString") ? "{\"result\":\"fail\"}" : null);
		// the licence server, here on this machine: it refuses the desktop's (empty) signature
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] { Net.class }, (proxy, method, args) -> {
			asked[0] = ((Net.HttpRequest) args[0]).getContent();
			((Net.HttpResponseListener) args[1]).handleHttpResponse(refusal);
			return null;
		});
		GMain.payInter = new DesktopPay() {
			@Override
			public boolean isNetwork() {
				return true;
			}
		};
		tap("haohualibao");// the shop checks
		frames(30);
		// The request the game sent must carry the signature that MySecretUtil computes.
		assertTrue(asked[0].contains(MySecretUtil.getSignature()));
		assertTrue(shows(GStage.getStage().getRoot(), "您正在使用的是破解版本包\n请使用正规渠道包"));
		assertNotNull(find("yes"));
		GMain.payInter = new DesktopPay();
	}

	@Test
	public void channelSwitchAsksTheGameServer() throws Exception {
		GameServer server = new GameServer(0);
		// HttpClient reads the server address from this system property, here the port read back
		// from the local server.
		System.setProperty(HttpClient.SERVER, "127.0.0.1:" + server.getPort());
		try {
			MyMainMenu.isJiDi = true;
			GameSpecial.initCloud1();// the server knows no switch for the channel: off
			until(() -> !MyMainMenu.isJiDi);
		} finally {
			server.stop();
		}
	}

	@Test
	public void configIniNamesTheChannel() {
		ReadConfig.readConfig();
		assertEquals(1, ReadConfig.getChannelId());
	}

	@Test
	public void buyPopupAsksToPay() {
		GameSpecial.specialA(3, MyMainMenu.anniuAtlas, "001", "002", false, 0, 0, 0, 0, null);
		tap(60, 60);// buy: the desktop answers unpaid
		until(() -> shows(GStage.getStage().getRoot(), "购买失败！"));
		tap(60, 110);// close
		// After the close tap at 60,110 the popup's "buy" actor must be gone.
		assertNull(find("buy"));
	}

	@Test
	public void firstChargeGoldDraw() {
		MyData.gameData.setDayPay(2);
		// Sets up a save that has not yet drawn, so the gold ball at 536,386 draws.
		MyData.gameData.setDrawTwoRMB(false);
		MyFirstChargeGroup group = new MyFirstChargeGroup();
		GStage.addToLayer(GLayer.top, group);
		int goods = goods();
		tap(536, 386);// the gold ball
		assertTrue(MyData.gameData.isDrawTwoRMB());
		tapWhenShown("get");
		assertTrue(goods() > goods);
		frames(30);
		tap("cancel");
		frames(30);
		// After cancel and 30 frames, the group must have removed itself from the top layer.
		assertNull(group.getParent());
	}
}
