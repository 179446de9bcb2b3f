package com.pridanor.girlsfighting.core.util;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.pridanor.girlsfighting.gameLogic.MyData;

/**
 * Sound effects by file name and one background music. Effects come from GAssetsManager, which owns them;
 * the music is streamed and loops. Effects are silent while the save's sound setting is off.
 */
public class GSound {
	private static HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	private static Music music;

	/** Makes the effect playable, loading it at once if it is only queued. */
	public static void initSound(String name) {
		// The map holds a reference but does not own the sound. Putting the same name again
		// replaces the entry.
		sounds.put(name, GAssetsManager.getSound(name));
	}

	public static void playSound(String name) {
		Sound sound = sounds.get(name);
		// A name that was never initialised, or was cleared, plays nothing instead of failing.
		if (sound != null && MyData.gameData.isSound()) {
			sound.play();
		}
	}

	/** Forgets the effect; GAssetsManager.unloadSound disposes it. */
	public static void clearSound(String name) {
		// Call this before GAssetsManager.unloadSound, or playSound could reach a disposed sound.
		sounds.remove(name);
	}

	/** Replaces the current music with this track, not yet playing. */
	public static void initMusic(String name) {
		if (music != null) {
			// Music holds an open native stream, so the old track is closed before it is replaced.
			music.dispose();
		}
		music = Gdx.audio.newMusic(GRes.openFileHandle(GRes.getSoundPath(name)));
		music.setLooping(true);
	}

	public static void playMusic() {
		// Every music call does nothing before the first initMusic.
		if (music != null) {
			music.play();
		}
	}

	public static void pauseMusic() {
		if (music != null) {
			music.pause();
		}
	}

	public static void stopMusic() {
		if (music != null) {
			music.stop();
		}
	}
}
