/*
 * Keeps a pool of particle actors that each copy one loaded effect. It places them in a scene
 * group at requested positions and reclaims them when they finish. Each instance adds itself to a
 * static table at construction. updateParticleSystem walks that table and calls update on each
 * system, which detaches completed effects and returns them to the pool. create turns transform
 * and additive mode off when isCloseSpriteTransform is set, and free turns them back on. dispose
 * removes the instance from the table and disposes its effects and the sample.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

/**
 * 特效类
 */
public class MyParticleSystem extends Pool<GParticleSprite> implements Disposable {
	/*
	 * 粒子管理器,所有MyParticleSystem在创建时都会添加进该表中,当使用
	 * MyParticleSystem.updateParticleSystem()方法时会提取该表的全部对象并更新其状态[缺点:当要管理的对象过多时,会显资源过多的浪费]
	 */
	private static Array<MyParticleSystem> particleManagerTable = new Array<MyParticleSystem>();

	// 粒子系统的容器
	private Array<GParticleSprite> buff = new Array<GParticleSprite>();
	// 用于管理粒子系统样本的组容器
	private Group group;
	/**
	 * When true, every effect from create has transform and additive turned off.
	 */
	private boolean isCloseSpriteTransform;
	// 粒子系统样本,所有特效都是通过该样本而产生的
	private final ParticleEffect effectSample;

	public MyParticleSystem(String particleName, Group g) {
		this(particleName, g, true);
	}

	/**
	 * MyParticleSystem只能管理一个粒子系统 特效构造管理类遍历特效表中所有的特效并更新其状态
	 * 
	 * @param particleName
	 *            粒子文件名
	 * @param g
	 *            该例子所要添加的组
	 * @param isCloseSpriteTransform
	 *            [true代表开启这个例子系统的将不会参与具体组的变换(suggest:true)]
	 */
	public MyParticleSystem(String particleName, Group g, boolean isCloseSpriteTransform) {
		// libGDX Pool with initial capacity 5 that keeps at most 20 idle effects.
		super(5, 20);
		this.group = g;
		this.isCloseSpriteTransform = isCloseSpriteTransform;
		effectSample = GAssetsManager.getParticleEffect(particleName);
		// 反转所有例子,使其改变坐标系,UI->GAME
		for (ParticleEmitter e : effectSample.getEmitters()) {
			// Only each emitter's first sprite is flipped. The isFlipY check keeps a sprite that
			// is already flipped from being turned back.
			Sprite s = e.getSprites().first();
			if (!s.isFlipY()) {
				s.flip(false, true);
			}
		}
		// 将改例子系统添加入管理表
		particleManagerTable.add(this);
	}

	/**
	 * 设置粒子系统的组变换
	 * 
	 * @param isTransform
	 */
	public void setTransform(boolean isTransform) {
		// Applies to the whole group, including actors this system did not create.
		group.setTransform(isTransform);
	}

	/**
	 * 设置特效是否循环
	 * 
	 * @param isLoop
	 */
	public void setLoop(boolean isLoop) {
		// Sets continuous mode on the sample's emitters.
		for (ParticleEmitter e : effectSample.getEmitters()) {
			e.setContinuous(isLoop);
		}
	}

	/**
	 * 更新冗余资源
	 */
	private void update() {
		for (GParticleSprite effect : buff) {
			// Completed effects leave both the group and buff before going back to the pool, so
			// the next obtain can reuse them.
			if (effect.isComplete()) {
				group.removeActor(effect);
				effect.remove();
				buff.removeValue(effect, true);
				free(effect);
			}
		}
	}

	/**
	 * 创建特效
	 * 
	 * @param x
	 *            坐标
	 * @param y
	 *            坐标
	 * @return
	 */
	public GParticleSprite create(float x, float y) {
		// Either a recycled effect or a new one built from the sample by newObject.
		GParticleSprite effect = obtain();
		group.addActor(effect);
		// Resets after joining the group, so a recycled effect restarts before it is moved into
		// place.
		effect.reset();
		buff.add(effect);
		if (isCloseSpriteTransform) {
			effect.setTransform(false);
			effect.setAdditive(false);
		}
		effect.setPosition(x, y);
		return effect;
	}

	/**
	 * 创建特效
	 * 
	 * @param x
	 *            坐标
	 * @param y
	 *            坐标
	 * @param isAttached
	 *            未使用
	 * @return
	 */
	public GParticleSprite create(float x, float y, boolean isAttached) {
		// isAttached is ignored; this behaves exactly like create(x, y).
		return create(x, y);
	}
	/**
	 * 清理特效
	 */
	@Override
	public void clear() {
		// Returns every live effect to the pool and detaches it. Pool's own clear is not called,
		// so idle pooled effects are kept.
		for (GParticleSprite effect : buff) {
			effect.remove();
			free(effect);
			group.removeActor(effect);
		}
		buff.clear();
	}
	/**
	 * 释放资源
	 */
	@Override
	public void dispose() {
		// 移除该对象
		particleManagerTable.removeValue(this, true);
		// 销毁所有已经创建的特效
		for (GParticleSprite effect : buff) {
			// Live effects are disposed rather than freed, so they do not go back to the pool.
			effect.dispose();
		}
		// 清空容器
		buff.clear();
		// 销毁样本
		effectSample.dispose();
		clear();
	}

	/**
	 * 以样本创建新的特效对象
	 */
	@Override
	protected GParticleSprite newObject() {
		// Each new effect is built from the one shared sample loaded in the constructor.
		return new GParticleSprite(effectSample);
	}

	/**
	 * 从对象池取出特效
	 */
	@Override
	public GParticleSprite obtain() {
		return super.obtain();
	}

	/**
	 * 恢复特效的变换与叠加设置后放回对象池
	 */
	@Override
	public void free(GParticleSprite particleSprite) {
		// Null is ignored. Transform and additive are restored before pooling, so an effect reused
		// after setTransform(false) starts from the default state.
		if (particleSprite != null) {
			particleSprite.setTransform(true);
			particleSprite.setAdditive(true);
			super.free(particleSprite);
		}
	}

	/**
	 * Static: it updates every system created and not yet disposed.
	 */
	public static void updateParticleSystem() {
		for(MyParticleSystem particleSystem:particleManagerTable){
			particleSystem.update();
		}
	}
 
}
