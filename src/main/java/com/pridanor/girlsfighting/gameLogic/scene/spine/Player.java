package com.pridanor.girlsfighting.gameLogic.scene.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** 播放一副 Spine 骨骼的演员，骨骼的原点在演员的位置 */
public class Player extends Actor {
	private final SkeletonModel model;

	/**
	 * Only createPlayer builds a Player, so an animation is always set before the first act or
	 * draw.
	 */
	private Player(SkeletonModel model) {
		this.model = model;
	}

	public static Player createPlayer(String name, boolean flipX, State animation, boolean loop) {
		Player player = new Player(new SkeletonModel(name, flipX));
		player.setAnimation(animation, loop);
		return player;
	}

	public void setAnimation(State animation, boolean loop) {
		model.setAnimation(animation, loop);
	}

	public void setcListner(SkeletonModel.CompleteListner listner) {
		model.setcListner(listner);
	}

	/** 移除并释放骨骼的图 */
	public void free() {
		// Removed from the stage before the atlas is freed, so it is not drawn again with disposed
		// textures.
		remove();
		model.dispose();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		model.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		// Only position and tint reach the skeleton; the actor's size, scale and rotation are
		// ignored.
		model.draw(batch, getX(), getY(), color.r, color.g, color.b, color.a * parentAlpha);
	}
}
