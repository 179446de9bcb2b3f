package com.pridanor.girlsfighting.core.util;

/**
 * The platform's services (payment, analytics, phone) as the game sees them; GMain.payInter holds the
 * implementation.
 */
public interface PayInterface {
	boolean canSendAgain();

	void send(int id);

	void about();

	void moreGame();

	void loading360();

	void updateScore();

	void getName();

	void FriendsRank();

	void Compensation();

	void updateSpend(String event);

	void TencentSDK(int id);

	void WDJAdvertisement(int id);

	void pause();

	void goToForum(int id);

	/**
	 * Receives the absolute path of each screenshot written to external storage.
	 */
	void refreshPNG(String path);

	long getAvailMemory();

	String getVersion();

	String getPackName();

	byte[] getMskey();

	String getPID();

	void exit();

	void exit(boolean isEx);

	boolean isNetwork();

	void callPhone(String number);
}
