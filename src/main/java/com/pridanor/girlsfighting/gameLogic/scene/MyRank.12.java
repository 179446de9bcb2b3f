package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.action.exAction.GArcMoveToAction;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyMap;
import com.pridanor.girlsfighting.gameLogic.MyMapBackground;
import com.pridanor.girlsfighting.gameLogic.MyPetSprite;
import com.pridanor.girlsfighting.gameLogic.MyPoolImage;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.pridanor.girlsfighting.gameLogic.MyTrackAction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import java.util.Comparator;

public class MyRank extends GScreen {

	private static GParticleSystem Ultramanguangxian;
	public static GParticleSprite big;
	public static GParticleSprite bigS;
	public static MyPetSprite boss;
	public static GParticleSprite bossBeiJiZhong;
	private static GParticleSprite bossKillRay;
	private static int bossSetColorIndex;
	public static GParticleSystem bossbeijizhong;
	public static GParticleSprite chidaojv;
	public static float curScorllSpeed;
	public static GParticleSprite eatItem;
	public static GParticleSystem get1000;
	public static GGroupEx group_UI;
	public static GEffectGroup group_move;
	public static GEffectGroup group_particle1_Role;
	public static GEffectGroup group_particle1_stop;
	public static float invincibleTime;
	public static GParticleSprite jianTouSprite;
	private static GParticleSprite magnet;
	private static GParticleSprite magnetS;
	public static TextureAtlas mapObjectsAtlas;
	private static MyMapBackground mapbg;
	public static GParticleSystem particle_tread;
	public static MyMap rankMap;
	public static MyRoleSprite role;
	public static float runOverX;
	public static GParticleSprite rush;
	public static GParticleSprite rushS;
	public static GParticleSprite shield;
	public static GParticleSprite shieldClear;
	public static GParticleSprite shieldS;
	public static GParticleSprite space;
	public static MyData.Task task;
	public static GParticleSystem ui_BaoXiang;
	public static int score = 0;
	public static boolean isBossBeKill = false;
	public static float itemTime_magnet = 0.0f;
	public static float itemTime_big = 0.0f;
	public static float itemTime_changeGold = 0.0f;
	public static boolean item_isShield = false;
	public static float itemTime_rush = 0.0f;
	public static float itemTime_escalator = 0.0f;
	public static int showScoreNum = 0;
	private GParticleSprite kefuSprite;
	private GParticleSprite libaop;
	private GParticleSprite lijigoumai;
	private GParticleSprite space1;
	private GParticleSprite speed;
	private GParticleSprite ui_Sprite;

	private float alpha = 0.5f;
	private static int bossHongbaoNum;

	private void runItem_rush() {
		if (itemTime_rush <= 0 || MyRoleSprite.getDead()) {
			itemTime_rush = 0;
			return;
		}

		// 检测冲刺拾取
		SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
		// Any branch that frees an item decrements u, because free() removes it from this same
		// children array and the next item moves into index u.
		for (int u = 0; u < children.size; u++) {
			MyPoolSprite s = (MyPoolSprite) children.get(u);
			float ox = s.getX() + rankMap.getX() + curScorllSpeed + s.getArea(0);
			// Items whose scaled left edge lies beyond 948 on screen are skipped this frame; the x
			// also adds curScorllSpeed, so an item one frame ahead of the edge is already tested.
			if (ox > 948) {
				continue;
			}
			//
			float newAreaX = s.getX() + rankMap.getX() + curScorllSpeed + s.getArea(0);
			float newAreaY = s.getY() + s.getArea(1);
			float newW = s.getArea(2);
			float newH = s.getArea(3);
			float oldX, oldY, areaW, areaH;
			oldX = role.getX();
			oldY = 0f;
			areaW = 120.f;
			areaH = 480;
			//
			switch (s.getFlag()) {
			case 2: // 水滴
			case 9: // 磁铁
			case 10: // 大小
			case 11: // 护盾
			case 16: // 拾取范围
				
				// Pickups are tested against a much wider box that starts 300 behind the role and
				// spans 800, so items are pulled in well before the role reaches them.
				oldX = role.getX()-300;
				oldY = 0f;
				areaW = 800.f;
				areaH = 480;
				//
				newAreaX = s.getX() + rankMap.getX() + s.getArea(0);
				newAreaY = s.getY() + s.getArea(1);
				newW = s.getArea(2);
				newH = s.getArea(3);

				if (s.getFlag() == 9 || s.getFlag() == 11 || s.getFlag() == 16) {

					if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH) && s.isCanEat()) {
						// Magnet, shield and pickup-range items drop any running actions when they
						// are in range and can be eaten, so the absorb track below always replaces
						// them.
						s.clearActions();
						if (s.getActions().size == 0) {
							// The absorb speed grows with scroll speed but is capped at 2000, e.g.
							// a scroll speed of 10 gives 2200, which is clamped to 2000.
							Action track = MyTrackAction.absorb(role, Math.min(2000, 220 * curScorllSpeed), true);
							s.addAction(track);
						}
					}

				} else {
					// Water drops and size items use a 720-wide box and a 6000 cap, and they only
					// start tracking when they have no action yet.
					areaW = 720.0f;
					
					if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH)) {
						if (s.getActions().size == 0) {
							Action track = MyTrackAction.absorb(role, Math.min(6000, 220 * curScorllSpeed), true);
							s.addAction(track);
						}
					}
				}

				break;

			case 3: // 障碍1
				// A type 1 obstacle widens the role box from 120 to 220, so it is smashed just
				// ahead of the role.
				areaW += 100;
				if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH)) {
					MyRank.flyThing(s, 760);
					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY(), MyRank.group_move);
					}
					
					MyRoleSprite.addScoreNumber(s, -runOverX);
					
					s.free();
					// u is stepped back after free() so the item that shifts into this slot is
					// still checked.
					u--;
					// 判断任务
					role.judgeTask(4);
				}
				break;
			case 4: // 障碍2
			case 5: // 障碍3
				if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH)) { 
					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY(), MyRank.group_move);
					}
					// 判断任务
					if (s.getFlag() == 4) {
						role.judgeTask(4);
					}
					s.free();
					u--;
				}
				break;
			case 15 : // 跳跳乐障碍
			// Missiles and jump obstacles are freed with no hit test; every one in the 948 screen
			// window is cleared while the rush lasts.
			case 6: // 导弹
				if (!MyData.gameData.isFluency()) {
					particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY()-s.getHeight()/2, MyRank.group_move);
				}
				// 判断任务
				if (s.getFlag() == 6) {
					if (MyMainMenu.modelType == 1) {
						if (task.getType() == 7) {
							// 判断任务(拦截导弹)
							judgeTask(task);
						}
					}
					
					if (MyData.gameData.isInterceptMissile()) {
						// The missile bonus is divided by the score multiplier, e.g. 1000 with 20%
						// plus 30 showScoreNum gives 1000/1.5 = 666 added to score.
						score += MyData.gameData.getInterceptMissileNum()/(1.0f+(MyData.gameData.getScorePercent()+showScoreNum)/100f);
						get1000.create(108, 34, group_UI);
					} 
				} 
				s.free();
				u--;
				break;
			case 13 : // 尖刺1
			case 12: // 尖刺
				// Spike boxes widen by 400, to 520, so spikes farther ahead are cleared than for
				// other obstacles.
				areaW += 400;
				if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH)) {
					MyRank.flyThing(s, 760);
					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY(), MyRank.group_move);
					}
					
					MyRoleSprite.addScoreNumber(s, -runOverX);
					
					s.free();
					u--;
				}
				break;
			default:
				break;
			}
		}

		// 检测水泥和押宝捣毁
		children = rankMap.getGroup(0).getChildren();
		for (int u = 0; u < children.size; u++) {
			MyPoolImage s = (MyPoolImage) children.get(u);
			float ox = s.getX() + rankMap.getX() + s.getArea(0);
			if (ox > 948) {
				continue;
			}
			//
			float newAreaX = s.getX() + rankMap.getX() + s.getArea(0);
			float newAreaY = s.getY() + s.getArea(1);
			float newW = s.getArea(2);
			float newH = s.getArea(3);
			float oldX, oldY, areaW, areaH;
			oldX = 0f;
			oldY = 0f;
			// The cement box runs from screen x 0 to 80 past the role, so cement the role has
			// already passed is broken too.
			areaW = 80f+role.getX();
			areaH = 480;
			switch (s.getFlag()) {
			case 1: // 水泥
				if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH)) {
					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY()+s.getArea(3)/4, MyRank.group_move);
						particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY()+s.getArea(3)/2, MyRank.group_move);
						particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY()+s.getArea(3)/4*3, MyRank.group_move);
					}
					
					// The image is removed and cleared instead of freed, and u is stepped back
					// because remove() shrinks this children array.
					s.remove();
					s.clear();
					u--;
					GSound.playSound("r_monster_break.ogg");
				}
				break;
			default:
				break;
			}
		}
	}

	public static void eatItem_escalator() {
		GSound.playSound("i_magnet.ogg");
		if (!MyRoleSprite.getDead()) {
			itemTime_escalator = MyData.gameData.getEscalatorTime();
		}
	}

	private void runItem_escalator() {
		if (itemTime_escalator <= 0 || MyRoleSprite.getDead()) {			 
			itemTime_escalator = 0;
			return;
		}

		// 检测货币
		SnapshotArray<Actor> children = rankMap.getGroup(2).getChildren();
		for (int u = 0; u < children.size; u++) {
			MyPoolImage s = (MyPoolImage) children.get(u);
			float ox = s.getX() + rankMap.getX() + s.getArea(0);
			if (ox > 948) {
				continue;
			}
			//
			float newAreaX = s.getX() + rankMap.getX() + s.getArea(0);
			float newAreaY = s.getY() + s.getArea(1);
			float newW = s.getArea(2);
			float newH = s.getArea(3);
			float oldX, oldY, areaW, areaH;
			oldX = 0f;
			oldY = 0f;
			areaW = 948;
			areaH = 480;
			//
			switch (s.getFlag()) {
			case 8:// 货币：
				if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH)) {
					// In range, a currency image is moved into group 0; addActor takes it out of
					// group 2, so this loop never decrements u and the next child is skipped for
					// this frame.
					rankMap.getGroup(0).addActor(s);
					// Group 0 is re-sorted by x after each move, so its children stay in
					// left-to-right order.
					GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {
						@Override
						public int compare(Actor o1, Actor o2) {
							return (o1.getX() < o2.getX() ? -1 : (o1.getX() > o2.getX() ? 1 : 0));
						}
					});
				}
				break;
			}
		}
	}

	private static boolean isEatBossKillPlaySound;
	private static int roleIdPlay;
	public static void eatItemBossKill() {
		// The laser only starts when the boss is alive and no laser run is in progress;
		// bossSetColorIndex is above 0 while the lock action ticks.
		if(!(isBossBeKill) && (bossSetColorIndex <= 0)) {
			isEatBossKillPlaySound = true;
			bossSetColorIndex = 0;
			if(bossKillRay != null) {
				bossKillRay.free();
				bossKillRay = null;
			}
			
			Action al11 = Actions.alpha(0.5f, 0.5f);
            Action delay = Actions.delay(1.3f);
			Action al1 = Actions.alpha(1f, 0.5f);
			Action d = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
 
				@Override
				public boolean run(float delta,Actor actor) {
					if(boss!=null) {
						boss.setColor(1, 1, 1, 1f);
					}
					// This runs about 2.3 seconds after the laser starts, the two 0.5-second fades
					// plus the 1.3-second delay, and it ends the ray and the hit count together.
					bossKillRay.free();
					bossKillRay = null;
					
					bossSetColorIndex = 0;
					
					return true;
				}
			});
			mapbg.addAction(Actions.sequence(al11,delay, al1, d));
			
			// Taking this item also starts a 5-unit rush.
			eatItem_rush(5);
			
			if (isEatBossKillPlaySound) {
				switch (roleIdPlay) {
				case 0:
					GSound.playSound("m6.ogg");
					MyRank.soundFistPlay(2);// 播放玩家击打音效
					break;
				case 1:
					if (Math.random()>0.5) {
						GSound.playSound("s10.ogg");
						MyRank.soundFistPlay(3);// 播放玩家击打音效
					}else {
						GSound.playSound("s11.ogg");
						MyRank.soundFistPlay(4);// 播放玩家击打音效
					}
					break;
				case 2:
					GSound.playSound("b17.ogg");
					MyRank.soundFistPlay(8);// 播放玩家击打音效
					break;

				}
				isEatBossKillPlaySound = false;
			}
 
		
			float userX;
			float userY;
			float bossX;
			float bossY;
			userX = role.getX();
			userY = role.getY()- role.getHeight()/2;

			bossX = boss.getX();
			bossY = boss.getY()-boss.getHeight()/2;

			// The laser angle comes from the distance between the role and the boss centre; if the
			// two coincide, radius is 0 and cos is NaN.
			float radius = (float) Math.sqrt((userX-bossX)*(userX-bossX)+(userY-bossY)*(userY-bossY));

			float cos = (bossX-userX)/radius;

			// 57.2957763671875 converts radians to degrees, e.g. acos(0) = 1.5708 rad gives about
			// 90.
			float jiaodu = (float)(Math.acos(cos)*57.2957763671875);

			// This targetDeg is computed but not used below; the lock action works out its own
			// angle.
			float targetDeg = 0;
			if(bossY>userY){
				targetDeg = 45-jiaodu;            
			}else{
				targetDeg = 45+jiaodu;
			}
			Action lock = Actions.run(new Runnable() {
				
				@Override
				public void run() {
					if (boss != null) {
					// Each tick of the repeated lock raises the hit count; every 15th tick is a
					// hit, every 30th resets the boss colour.
					bossSetColorIndex += 1;
					
					float userX;
					float userY;
					float bossX;
					float bossY;
					userX = role.getX();
					userY = role.getY()- role.getHeight()/2;

					bossX = boss.getX();
					bossY = boss.getY()-boss.getHeight()/2;

					float radius = (float) Math.sqrt((userX-bossX)*(userX-bossX)+(userY-bossY)*(userY-bossY));

					float cos = (bossX-userX)/radius;

					float jiaodu = (float)(Math.acos(cos)*57.2957763671875);

					float x=0,y=0;
					float targetDeg = 0;
					if(bossY>userY){
						targetDeg = -jiaodu;            
					}else{
						targetDeg = jiaodu;
					}
					// The ray rotates toward the boss only when its rotation differs from the
					// target, over 0.1 seconds.
					if(bossKillRay.getRotation()!= targetDeg){
						bossKillRay.addAction(Actions.rotateTo(-targetDeg, 0.1f));
					}
					

					if(bossSetColorIndex%15 == 0){
						boss.setColor(1, 0, 0, 1f);
						x = boss.getX();
						y = boss.getY()-boss.getHeight()/2;


						if(bossBeiJiZhong!=null) {
							bossBeiJiZhong.free();
							bossBeiJiZhong = null;
						}
						bossBeiJiZhong = bossbeijizhong.create(x, y, MyRank.group_particle1_stop);
						// In endless boss mode a hit drops a red packet half the time instead of
						// costing blood.
						if(MyMainMenu.isBossEedless){
							if (Math.random() > 0.5) {
	                        addBossHongbao(boss, 0);
							}
	                     }else{
	                    	 boss.setBossBlood(boss.getBossBlood() - 1);
				         }
					}

					// The hurt sound plays only once, on the first hit at tick 15.
					if(bossSetColorIndex == 15){
						GSound.playSound("bosshurt.ogg");
					}
					if(bossSetColorIndex%(15*2) == 0){
						boss.setColor(1f, 1f, 1f, 1f);
					}
					
				 }
				}
			});
			Action fangjineng = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {//放激光

				@Override
				public boolean run(float delta,Actor actor) {
					// The ray starts at the role's centre and repeats the lock forever until the
					// end action above frees it.
					bossKillRay = Ultramanguangxian.create(role.getArea()[0]+role.getWidth()/2, role.getArea()[1]+role.getArea()[3]/2, MyRank.group_particle1_Role);
					bossKillRay.setTransform(true);
					bossKillRay.addAction(Actions.repeat(-1, lock));
					return true;
				}
			});

			role.addAction(Actions.sequence(fangjineng));
		}
	}

	public static void addBossHongbao(MyPetSprite boss, float plauerY) {
		final MyImage hongbao = new MyImage(mapObjectsAtlas.findRegion("213"), boss.getX(), boss.getY()-boss.getHeight()/2, 0);
		group_UI.addActor(hongbao);
		hongbao.setOrigin(hongbao.getWidth()/2, hongbao.getHeight()/2);
		
		// The packet arcs in 0.8 seconds toward the UI counter while spinning three full turns
		// over the same time.
		GArcMoveToAction moveToAction = GArcMoveToAction.arcMoveTo(25, 292.0f, 250, 50+plauerY, .8f, Interpolation.sineIn);
		Action roto = Actions.rotateBy(360*3,.8f);
		Action p = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				ui_BaoXiang.create(58, 315, MyRank.group_particle1_stop);
				// The counter rises only once the arc ends, and the packet is then dropped from
				// the UI group.
				bossHongbaoNum += 1;
				group_UI.removeActor(hongbao);
				hongbao.remove();
				hongbao.clear();
				return true;
			}
		});
		hongbao.addAction(Actions.sequence(Actions.parallel(moveToAction,roto),p));
	}

	/**
	 * All item timers reset to zero and the role-attached particles are freed and nulled, so no
	 * stale effect survives into the next run.
	 */
	private void clearItem() {
		itemTime_escalator = 0;

		item_isShield = false;

		itemTime_big = 0;

		itemTime_changeGold = 0; 
		
		itemTime_magnet = 0;

		itemTime_rush = 0; 
		invincibleTime = 0;

		if (rush != null) {
			rush.free();
		}
		if (shield != null) {
			shield.free();
		}
		if (big != null) {
			big.free();
		}
		if (magnet != null) {
			magnet.free();
		}
		rush = null;
		shield = null;
		big = null;
		magnet = null;
		
		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		if (rushS != null) {
			rushS.free();
			rushS = null;
		}
		if (shieldClear != null) {
			shieldClear.free();
			shieldClear = null;
		}
		
		if (shieldS != null) {
			shieldS.free();
			shieldS = null;
		}
	}

	/**
	 * Every particle is freed once and nulled, so calling this twice does not free a sprite again.
	 */
	private void freeParticle() {
		if (bossBeiJiZhong!=null) {
			bossBeiJiZhong.free();
			bossBeiJiZhong = null;
		}
		
		if (kefuSprite != null) {
			kefuSprite.free();
			kefuSprite = null;
		}
		if (bossKillRay != null) {
			bossKillRay.free();
			bossKillRay = null;
		}
		if (libaop != null) {
			libaop.free();
			libaop = null;
		}
		if (chidaojv != null) {
			chidaojv.free();
			chidaojv = null;
		}
		if (eatItem != null) {
			eatItem.free();
			eatItem = null;
		}
		if (space != null) {
			space.free();
			space = null;
		}
		if (space1 != null) {
			space1.free();
			space1 = null;
		}
		if (speed != null) {
			speed.free();
			speed = null;
		}
		if (big != null) {
			big.free();
			big = null;
		}
		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		if (shield != null) {
			shield.free();
			shield = null;
		}
		if (shieldS != null) {
			shieldS.free();
			shieldS = null;
		}
		
		
		if (magnet != null) {
			magnet.free();
			magnet = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		if (rush != null) {
			rush.free();
			rush = null;
		}
		if (rushS != null) {
			rushS.free();
			rushS = null;
		}
		if (shieldClear != null) {
			shieldClear.free();
			shieldClear = null;
		}

		if (lijigoumai != null) {
			lijigoumai.free();
			lijigoumai = null;
		}
		if (ui_Sprite != null) {
			ui_Sprite.free();
			ui_Sprite = null;
		}
		
		if (jianTouSprite != null) {
			jianTouSprite.free();
			jianTouSprite = null;
		}
	}

	  
	/**
	 * Attached particles sit at x 0 and half the role height down each frame, so they follow the
	 * role's centre.
	 */
	public static void runRoleParticle() { 
		if (shield != null) {
			shield.setPosition(0, -role.getHeight() / 2);
		}
		if (magnet != null) {
			magnet.setPosition(0, -role.getHeight() / 2);
		}
		if (big != null) {
			big.setPosition(0, -role.getHeight() / 2);
		}
		if (rush != null) {
			rush.setPosition(0, -role.getHeight() / 2);
		}
		if (bossKillRay != null) {
			bossKillRay.setPosition(0, -role.getHeight() / 2);
		}
	}
	
	public static void runMount() {
		
		
	}
	
	
}
