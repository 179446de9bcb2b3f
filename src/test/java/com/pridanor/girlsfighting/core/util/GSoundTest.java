/*
 * Checks that GSound.playSound stays silent while the game data's sound flag is off and plays once
 * it is on, by counting play calls on a proxy Sound.
 */
package com.pridanor.girlsfighting.core.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.pridanor.girlsfighting.TestGL;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;

public class GSoundTest {
	/**
	 * Static so the proxy's lambda can count into it; it starts at 0.
	 */
	static int plays;

	@Test
	public void effectsAreSilentWhileSoundIsOff() {
		TestGL.install();
		Audio audio = Gdx.audio;
		// Counts play calls and returns 0 for methods returning long, such as play's sound id, and
		// null for all others.
		final Sound sound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					if (method.getName().equals("play")) {
						plays++;
					}
					return method.getReturnType() == long.class ? 0L : null;
				});
		// Every Audio call returns the counting proxy, so loading and initialising the sound pick
		// it up; the real audio is put back right after.
		Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
				(proxy, method, args) -> sound);
		GAssetsManager.loadSound("test_click.ogg");
		GSound.initSound("test_click.ogg");
		Gdx.audio = audio;
		// Fresh data, so the sound flag is set on a known object.
		MyData.gameData = new MyGameData();
		MyData.gameData.setSound(false);
		GSound.playSound("test_click.ogg");
		assertEquals(0, plays);
		MyData.gameData.setSound(true);
		GSound.playSound("test_click.ogg");
		assertEquals(1, plays);
	}
}
