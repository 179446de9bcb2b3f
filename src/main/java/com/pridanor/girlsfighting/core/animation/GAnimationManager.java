package com.pridanor.girlsfighting.core.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GRes;

/**
 * The frame animation packs. A pack NAME is the text file GRes.getAnimationPath(NAME) with its images
 * in the atlas NAME.pack. The file, one row a line, words apart by spaces or tabs (blank lines and
 * lines starting with # are skipped):
 *
 * <pre>
 * action move 0.1
 * area 10,20,60,80
 * action jump_up 0.08
 * area 10,20,60,70
 * </pre>
 *
 * "action NAME SECONDS" starts an action: its frames are the regions named NAME of the atlas, in the
 * order of their index, each shown SECONDS long. Every other row is a script row of the action above
 * it (the command and its arguments, such as "area x,y,w,h"); the rows go to the init parser when a
 * sprite starts the action.
 */
public class GAnimationManager {

	public interface GAnimationScriptParser {
		void parse(Actor animation, String[][] script);
	}

	private static class Clip {
		Animation<TextureRegion> frames;
		Array<String[]> script = new Array<String[]>();
	}

	private static GAnimationScriptParser initParser;
	private static final ObjectMap<String, ObjectMap<String, Clip>> packs = new ObjectMap<String, ObjectMap<String, Clip>>();

	public static void setAnimationInitParser(GAnimationScriptParser parser) {
		initParser = parser;
	}

	/** Reads the pack and loads its atlas, then and there; a pack already loaded is kept. */
	public static void load(String name) {
		// A name loads once; a later load does not reread the file until unload removes the pack.
		if (packs.containsKey(name)) {
			return;
		}
		// Blocks until the atlas is loaded, since the frames need its regions now.
		TextureAtlas atlas = GAssetsManager.getTextureAtlas(name + ".pack");
		ObjectMap<String, Clip> clips = new ObjectMap<String, Clip>();
		Clip clip = null;
		for (String line : GRes.openFileHandle(GRes.getAnimationPath(name)).readString("UTF-8").split("\n")) {
			// A blank line trims to "" and splits to [""], so row[0] is empty and the next check
			// skips it.
			String[] row = line.trim().split("\\s+");
			if (row[0].isEmpty() || row[0].startsWith("#")) {
				continue;
			}
			if (row[0].equals("action")) {
				clip = new Clip();
				// row[2] is the frame time in seconds; a row without it throws. A repeated action
				// name replaces the earlier clip.
				clip.frames = new Animation<TextureRegion>(Float.parseFloat(row[2]), atlas.findRegions(row[1]));
				clips.put(row[1], clip);
			} else {
				// The file must start with an action row: before one, clip is null.
				clip.script.add(row);
			}
		}
		// The pack is stored only after the whole file parsed, so a failed parse leaves it
		// unloaded.
		packs.put(name, clips);
	}

	public static void unload(String name) {
		packs.remove(name);
		GAssetsManager.unloadTextureAtlas(name + ".pack");
	}

	static Animation<TextureRegion> getFrames(String pack, String action) {
		// Throws NullPointerException when the pack is not loaded or has no such action.
		return packs.get(pack).get(action).frames;
	}

	/** Hands the script rows of the action to the init parser, with the sprite playing it. */
	static void runInitScript(Actor animation, String pack, String action) {
		// setAnimationInitParser must have been called first. The array is new, but its rows are
		// the stored ones, so the parser must not change them.
		initParser.parse(animation, packs.get(pack).get(action).script.toArray(String[].class));
	}
}
