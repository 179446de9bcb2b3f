/*
 * Reads an integer channel id from the "channel" key of config.ini and exposes it, with three
 * boolean flags that nothing in the class assigns, so they read false.
 */
package com.pridanor.girlsfighting;

import com.pridanor.girlsfighting.core.util.GRes;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.InputStream;
import java.util.Properties;

public class ReadConfig {
	private static boolean isAnzhi = false;
	private static boolean isWDJ = false;
	private static boolean isParent = false;
	

	private static int channelId;
	public static void readConfig() {
		InputStream file = GRes.openFileHandle("config.ini").read();

		try {

			Properties prop = new Properties();
			prop.load(file);
			// A missing key or a non-numeric value throws, gets printed, and leaves channelId at
			// its previous value, which is 0 if it was never read.
			channelId = Integer.valueOf(prop.getProperty("channel"));
			System.out.println("channelId" + channelId);

		} catch (Exception e) {

			e.printStackTrace();

		} finally {
			// Runs on every path, including failure, so the stream is always closed.
			StreamUtils.closeQuietly(file);
		}
	}

	public static boolean isAnzhi() {
		return isAnzhi;
	}

	public static boolean isWDJ() {
		return isWDJ;
	}

	public static boolean isParent() {
		return isParent;
	}

	public static int getChannelId() {
		return channelId;
	}
}
