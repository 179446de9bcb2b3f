/*
 * Builds an in-game purchase popup and resolves two remote channel flags at startup. specialA
 * places buy and close buttons on the stage, and for popups also a full-screen tint and a window
 * image. The buy button forwards its id through GMessage, and the close button removes what the
 * popup and its caller placed. initCloud starts a chain of two channel requests: the second is
 * sent from both callbacks of the first, and each response sets a static flag on MyMainMenu.
 * getChannel supplies both requests with a value read from a bundled properties file.
 */
package com.pridanor.dc;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GMessage;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MySwitch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.sg.client.HttpClient;
import com.sg.client.request.GetChannelRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GameSpecial {

	/**
	 * groupImage is not added here; the caller must already have put it on the top layer, where
	 * the close button removes it.
	 */
	public static void specialA(final int id, TextureAtlas buyRegion,
			final String buyName, String closeName, Boolean isPopupWindow,
			float buyX, float buyY, float CloseX, float CloseY,
			final GGroupEx groupImage) {
		final GGroupEx totalGroup = new GGroupEx();
		// Both buttons sit at fixed positions inside totalGroup, (50,50) and (50,100).
		final MyImgButton buy = new MyImgButton(buyRegion.findRegion(buyName),
				buyRegion.findRegion(buyName), 50, 50, "buy", 0);
		final MyImgButton close = new MyImgButton(
				buyRegion.findRegion(closeName),
				buyRegion.findRegion(closeName), 50, 100, "buy", 0);
		// Created whether or not the popup is shown, but only added to the top layer for popups;
		// close always tries to remove it.
		final GShapeSprite mengban = new GShapeSprite();
		if (isPopupWindow) {
			// Covers the whole virtual screen, GMain.GAME_WIDTH by GAME_HEIGHT, so the tint lies
			// behind the buttons, which go on the higher "most" layer.
			mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			mengban.setColor(MyMainMenu.mengBanColor);
			GStage.addToLayer(GLayer.top,mengban);

			MyImage window = new MyImage(MyMainMenu.publicAtlas.findRegion(""), 300, 200, 0);
			totalGroup.addActor(window);
		}
		totalGroup.addActor(buy);
		totalGroup.addActor(close);
		buy.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The id is passed unchanged to GMessage, which decides what the purchase does.
				GMessage.send(id);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});
		// The close listener below captures this same group so it can remove it again.
		GStage.addToLayer(GLayer.most, totalGroup);

		close.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.top, groupImage);
				GStage.removeActor(GLayer.top, mengban);
				GStage.removeActor(GLayer.most, totalGroup);

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});
	}

	public static void initCloud() {
		initCloud1();
	}

	public static void initCloud1() {
		// The request is built from the songgeChannel key of songgeChannel.txt; getChannel returns
		// null if that file fails to load.
		HttpClient.sendRequest(new GetChannelRequest(
				getChannel("songgeChannel.txt", "songgeChannel")) {

			@Override
			public void failed(int code) {
				System.out.println("" + code);
				// Failure and success both continue with initCloud2, so the second request is only
				// sent after the first finishes.
				initCloud2();
			}

			@Override
			public void responseHandle(int channel) {
				initCloud2();
				System.out.println("channel1=" + channel);
				// Channel 0 sets isJiDi and any other value clears it; a failed request leaves it
				// unchanged.
				if (channel == 0) {
					MyMainMenu.isJiDi = true;
				} else {
					MyMainMenu.isJiDi = false;
				}
			}
		}, "", 10000);

	}

	public static void initCloud2() {
		// Skipped entirely unless MySwitch.isMM is set, which leaves MyMainMenu.isMM at its
		// current value.
		if (MySwitch.isMM) {
			HttpClient.sendRequest(new GetChannelRequest(
					getChannel("songgeChannel.txt", "songgeChannel")) {

				@Override
				public void failed(int code) {
					System.out.println("" + code);
				}

				@Override
				public void responseHandle(int channel) {
					System.out.println("channel2=" + channel);
					if (channel == 0) {
						MyMainMenu.isMM = true;
					} else {
						MyMainMenu.isMM = false;
					}
				}
			}, "", 10000);
		}
	}

	public static String getChannel(String fileName, String propertyName) {
		InputStream file = GRes.openFileHandle(fileName).read();
		Properties prop = new Properties();
		try {
			prop.load(file);
		} catch (IOException e) {
			// A read failure returns null, and getProperty also returns null for a missing key, so
			// callers cannot tell the two apart.
			return null;
		}
		return prop.getProperty(propertyName);
	}
}
