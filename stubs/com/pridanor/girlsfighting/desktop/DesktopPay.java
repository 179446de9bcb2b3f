package com.pridanor.girlsfighting.desktop;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import com.badlogic.gdx.Gdx;
import com.pridanor.girlsfighting.core.util.GMessage;
import com.pridanor.girlsfighting.core.util.PayInterface;
import com.pridanor.girlsfighting.gameLogic.scene.MySwitch;

/**
 * Stand-in for the phone's platform services (AndroidPay: carrier billing, analytics, phone, store) on
 * the desktop. Nothing is billed: every purchase answers unpaid through GMessage.sendFail(); the other
 * members give plain answers; isNetwork tells whether the machine has a network up.
 */
public class DesktopPay implements PayInterface {
	@Override
	public boolean canSendAgain() {
		return false;
	}

	@Override
	public void send(int id) {
		Gdx.app.log("DesktopPay", "pay " + id + ": unpaid");
		GMessage.sendFail();
	}

	@Override
	public void about() {
	}

	@Override
	public void moreGame() {
	}

	@Override
	public void loading360() {
	}

	@Override
	public void updateScore() {
	}

	@Override
	public void getName() {
	}

	@Override
	public void FriendsRank() {
	}

	@Override
	public void Compensation() {
	}

	@Override
	public void updateSpend(String event) {
		Gdx.app.log("DesktopPay", "event " + event);
	}

	@Override
	public void TencentSDK(int id) {
	}

	@Override
	public void WDJAdvertisement(int id) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void goToForum(int id) {
	}

	@Override
	public void refreshPNG(String path) {
		Gdx.app.log("DesktopPay", "screenshot " + path);
	}

	@Override
	public long getAvailMemory() {
		return Runtime.getRuntime().freeMemory();
	}

	@Override
	public String getVersion() {
		return "1.0";
	}

	@Override
	public String getPackName() {
		return "com.pridanor.girlsfighting.egame";
	}

	@Override
	public byte[] getMskey() {
		return new byte[0];
	}

	@Override
	public String getPID() {
		return "";
	}

	@Override
	public void exit() {
		exit(false);
	}

	@Override
	public void exit(boolean isEx) {
		Gdx.app.exit();
	}

	@Override
	public boolean isNetwork() {
		MySwitch.isNetwork = false;
		try {
			for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				MySwitch.isNetwork |= n.isUp() && !n.isLoopback();
			}
		} catch (SocketException e) {
		}
		return MySwitch.isNetwork;
	}

	@Override
	public void callPhone(String number) {
	}
}
