package com.umeng.analytics.game;

import com.umeng.analytics.MobclickAgent;

/**
 * Stand-in for the Umeng game analytics SDK (com.umeng.analytics.game): keeps each event in
 * memory (MobclickAgent.events) and logs it; nothing is sent.
 */
public class UMGameAgent extends MobclickAgent {
	public static void startLevel(String level) {
		record("startLevel " + level);
	}

	public static void finishLevel(String level) {
		record("finishLevel " + level);
	}

	public static void failLevel(String level) {
		record("failLevel " + level);
	}

	public static void buy(String item, int number, double price) {
		record("buy " + item + " x" + number + " " + price);
	}

	public static void use(String item, int number, double price) {
		record("use " + item + " x" + number + " " + price);
	}

	public static void bonus(String item, int number, double price, int trigger) {
		record("bonus " + item + " x" + number + " " + price + " trigger " + trigger);
	}
}
