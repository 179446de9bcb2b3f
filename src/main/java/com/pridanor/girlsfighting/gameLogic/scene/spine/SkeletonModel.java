package com.pridanor.girlsfighting.gameLogic.scene.spine;

import com.pridanor.girlsfighting.core.util.GRes;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

/**
 * 一副 Spine 骨骼和它的动画状态。骨骼 NAME 是 animation/NAME.json，图在 textureAtlas/NAME.pack（不翻转，
 * 骨骼在 y 向下的屏幕上以 scaleY -1 画）。
 */
public class SkeletonModel {
	public interface CompleteListner {
		void complete();
	}

	/**
	 * One renderer is shared by every model.
	 */
	private static final SkeletonRenderer renderer = new SkeletonRenderer();

	private final TextureAtlas atlas;
	private final Skeleton skeleton;
	private final AnimationState state;
	private CompleteListner listner;

	public SkeletonModel(String name, boolean flipX) {
		atlas = new TextureAtlas(GRes.openFileHandle(GRes.getTextureAtlasPath(name + ".pack")));
		skeleton = new Skeleton(new SkeletonJson(atlas).readSkeletonData(GRes.openFileHandle(GRes.getAnimationPath(name + ".json"))));
		// flipX mirrors through a negative X scale, and Y stays -1 whatever flipX is.
		skeleton.setScale(flipX ? -1 : 1, -1);
		state = new AnimationState(new AnimationStateData(skeleton.getData()));
		// The listener reads the field at completion time, so a listener set later is still
		// called, and null simply skips it.
		state.addListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void complete(AnimationState.TrackEntry entry) {
				// 循环的动画每圈都会到这里，只有不循环的播完才算完成
				if (!entry.getLoop() && listner != null) {
					listner.complete();
				}
			}
		});
	}

	public void setAnimation(State animation, boolean loop) {
		// Track 0 replaces whatever was playing, and the enum constant's name must exist as an
		// animation in the skeleton's JSON.
		state.setAnimation(0, animation.name(), loop);
	}

	public void setcListner(CompleteListner listner) {
		this.listner = listner;
	}

	public void update(float delta) {
		state.update(delta);
		// Apply runs after update so the pose matches the time just advanced.
		state.apply(skeleton);
	}

	public void draw(Batch batch, float x, float y, float r, float g, float b, float a) {
		skeleton.setPosition(x, y);
		skeleton.getColor().set(r, g, b, a);
		// The world transform is recomputed after the position is set, so bones follow this
		// frame's position.
		skeleton.updateWorldTransform();
		renderer.draw(batch, skeleton);
	}

	public void dispose() {
		// Only the atlas holds textures to free, and the model must not be drawn afterwards.
		atlas.dispose();
	}
}
