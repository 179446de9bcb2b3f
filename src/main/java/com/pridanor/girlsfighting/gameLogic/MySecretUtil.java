/*
 * Checks the app's signing key against a remote service and, if the check fails, covers the screen
 * with a modal dialog whose only button exits the app. checkOk sends the check only when
 * MySwitch.isCheckKey is set, a payment interface exists and the network is up. getNetSignature
 * posts the package name, an MD5 of the key bytes and some IDs as JSON, then stores the outcome in
 * isShow so later calls skip the request. showTile builds the overlay on the top stage layer.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.alibaba.fastjson.JSONObject;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.scene.MyLoadAssets;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MySwitch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MySecretUtil {
	public static String keyStr;
	// 0 = not checked yet, 1 = check passed, -1 = check failed
	public static int isShow=0;

	/**
	 * Returns the lowercase hex MD5 of value, always 32 characters, or an empty string when value
	 * is null or MD5 is unavailable.
	 */
	public static String byteToMD5(byte[] value) {
		MessageDigest digest;
		byte[] hash = null;
		if (value != null) {
			try {
				digest = MessageDigest.getInstance("MD5");
				hash = digest.digest(value);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
				return "";
			}
		}
		if (hash != null) {
			StringBuilder hex = new StringBuilder(hash.length * 2);
			for (byte b : hash) {
				// Pads bytes below 0x10 to two digits, so 0x0a becomes "0a" rather than "a" and
				// the string length stays fixed.
				if ((b & 0xFF) < 0x10)
					hex.append("0");
				hex.append(Integer.toHexString(b & 0xFF));
			}
			return hex.toString();
		} else
			return "";
	}
	/**
	 * Yields an empty string when there is no payment interface, so the server receives an empty
	 * secret.
	 */
	public static String getSignature(){
		String  retStr ="";
		if (GMain.payInter!=null){
			retStr= byteToMD5(GMain.payInter.getMskey());
		}
		return  retStr;
	}
	public static void getNetSignature(){
		// Once a result is stored no request is sent; a failed result only shows the dialog again.
		if (isShow != 0) {
			if (isShow==-1) {
				showTile();
			}
			return;
		} 
		Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
		httpPost.setTimeOut(10000);
		httpPost.setUrl("http://sdk.pay.example/pay/api.php");
		JSONObject all=new JSONObject();
		all.put("op", "safe_check");
		JSONObject config = new JSONObject();
		// payInter is used without a null check; checkOk ensures it is set before calling here.
		String pname=GMain.payInter.getPackName();
		config.put("packagename", pname);
		config.put("secrect", getSignature());
		config.put("cid", "TT5");
		config.put("pid", GMain.payInter.getPID());
		config.put("app_id", "YOUR_APP_ID");
		all.put("config", config);
		httpPost.setContent(all.toString());
		Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				MyMainMenu.removeWait();
				String info = httpResponse.getResultAsString();
				JSONObject a = JSONObject.parseObject(info);
				String ret = a.getString("result");
				// Both "ok" and "unknown" count as passing. A network failure or cancel leaves
				// isShow at 0, so the next call sends the request again.
				if (ret.equals("ok") || ret.equals("unknown")) {
					isShow = 1;
				} else {
					isShow = -1;
					showTile();
				}

			}
			public void failed(Throwable t) {

			}
			@Override
			public void cancelled() {
			}
		});
	}
	public static void checkOk(){
		if (MySwitch.isCheckKey && GMain.payInter != null && GMain.payInter.isNetwork()){
			getNetSignature();
		}
	}
	/**
	 * Dims the whole 848x480 screen with a filled rectangle, then adds a group holding the panel,
	 * the message label, the title, a character image and a confirm button.
	 */
	private static void showTile() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		Group titleGroup = new Group();
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"),
				424, 240, 4);

		String buyString = "您正在使用的是破解版本包\n请使用正规渠道包";
		MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"),
				424, 82, 4);
		Label buyLabel = new Label(buyString, new Label.LabelStyle(
				MyLoadAssets.hanFont, new Color(Color.PURPLE)));
		// Centres the label horizontally on x = 424, the middle of the 848-wide screen.
		buyLabel.setPosition(424 - buyLabel.getWidth() / 2,
				200);

		MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"),
				720, 290, 4);

		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"), MyMainMenu.anniuAtlas.findRegion("001"),
				356, 346, "yes", 0);

		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				// Exits through the payment interface when there is one, otherwise ends the JVM
				// directly.
				if (GMain.payInter == null) {
					System.exit(0);
				} else {
					GMain.payInter.exit(true);
				}
			}
		});
		GStage.addToLayer(GLayer.top, titleGroup);
		Action sacAction = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		// Scales the group about the screen centre (424, 240) from 0.3 up to 1 over 0.3 seconds
		// with a pow3Out ease, so the dialog pops in.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(sacAction);
	}
}
