/*
 * Makes random display names and account names from two fixed word lists. Each call draws fresh
 * random numbers, so names can repeat.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.core.util.GTools;

/**
 * 随机名字。名字只用字母和数字,不超过11个字符,与玩家改名的规则相同。
 */
public class GetName {
	static final String[] SURNAME = { "Li", "Wang", "Zhang", "Liu", "Chen", "Yang", "Zhao", "Huang", "Zhou", "Wu", "Lin", "Sun" };
	static final String[] SYLLABLE = { "Mei", "Yu", "Xue", "Yan", "Hua", "Na", "Lan", "Qin", "Ya", "Lei", "Fei", "Jie" };

	/**
	 * 昵称:姓加一到两个字,例如 LinXueYu
	 */
	public static String getName() {
		// getRandom(max) includes max, so length - 1 can pick any index.
		String name = SURNAME[GTools.getRandom(SURNAME.length - 1)];
		// One or two syllables; the longest result, Huang plus two three-letter syllables, is 11
		// characters.
		for (int i = GTools.getRandom(1, 2); i > 0; i--) {
			name += SYLLABLE[GTools.getRandom(SYLLABLE.length - 1)];
		}
		return name;
	}

	/**
	 * 账号名:小写的字加四位数字,例如 mei5281
	 */
	public static String getUserName() {
		// The number is always four digits, from 1000 to 9999.
		return SYLLABLE[GTools.getRandom(SYLLABLE.length - 1)].toLowerCase() + GTools.getRandom(1000, 9999);
	}
}
