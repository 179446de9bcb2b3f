package com.pridanor.girlsfighting.core.util;

/**
 * Words a nickname may not be. Each row is one list; a name equal to any word, ignoring case, is refused.
 */
public class GameKeyString {
	/**
	 * Rows only group the words; a check must scan every word of every row.
	 */
	public static final String[][] KEYSTRINGEN = {
			{ "admin", "administrator", "root", "system", "gm", "master" },
			{ "fuck", "shit", "bitch", "asshole", "bastard", "dick" },
	};
}
