package com.pridanor.girlsfighting.core.animation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor playing an action of a pack that GAnimationManager has loaded. Its name is the action
 * playing; its size is the current frame's, drawn with its top-left at the actor's position.
 */
public class GAnimationSprite extends Actor {
	private String pack;
	private Animation<TextureRegion> animation;
	private PlayMode playMode = PlayMode.LOOP;
	private float time;
	private boolean pause;

	/** Plays the action in the play mode of the last one (loop at first), running its init script. */
	public void changeAnimation(String pack, String action) {
		// Reuses the last play mode by its ordinal.
		changeAnimation(pack, action, (byte) playMode.ordinal(), true);
	}

	/**
	 * Plays the action from its first frame; playMode is the ordinal of libGDX's Animation.PlayMode
	 * (2 = loop); runScript says whether the action's init script runs.
	 */
	public void changeAnimation(String pack, String action, byte playMode, boolean runScript) {
		Animation<TextureRegion> frames = GAnimationManager.getFrames(pack, action);
		this.pack = pack;
		// playMode must be a valid ordinal, or this throws ArrayIndexOutOfBoundsException.
		this.playMode = PlayMode.values()[playMode];
		// A copy, so setting the play mode never changes the clip other sprites share.
		animation = new Animation<TextureRegion>(frames.getFrameDuration(), frames.getKeyFrames());
		animation.setPlayMode(this.playMode);
		setName(action);
		// Resets time, unpauses and sizes to the first frame before the script runs, so the script
		// sees the new frame's size.
		resumeAnimation(0);
		if (runScript) {
			runInitScript(action);
		}
	}

	public String getAnimationPack() {
		return pack;
	}

	/** Hands the script rows of an action of this sprite's pack to the init parser. */
	public void runInitScript(String action) {
		// Uses the pack of the last changeAnimation; before one, pack is null.
		GAnimationManager.runInitScript(this, pack, action);
	}

	/** Holds the given frame. */
	public void stopAnimation(int frame) {
		resumeAnimation(frame);
		pause = true;
	}

	/** Plays on from the given frame. */
	public void resumeAnimation(int frame) {
		// Frame to time: frame 3 at 0.1 s a frame is 0.3 s. In loop mode a frame past the end
		// wraps round.
		time = frame * animation.getFrameDuration();
		pause = false;
		updateSize();
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!pause) {
			time += delta;
			updateSize();
		}
	}

	/**
	 * The actor's size, and so its touch area, changes with each frame.
	 */
	private void updateSize() {
		TextureRegion frame = animation.getKeyFrame(time);
		setSize(frame.getRegionWidth(), frame.getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(animation.getKeyFrame(time), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
