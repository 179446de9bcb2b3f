package com.pridanor.girlsfighting.gameLogic.scene;

/**
 * 渠道SDK接口,由SDKMessage实现
 */
public interface SDKInterface {
	/**
	 * Rewrites the MySwitch flags, which may already have been read with their defaults.
	 */
	void changeSwitch();

	void initSDK();

	void sendMessage(int id);

	void setName();

	void loaginGUI();
}
