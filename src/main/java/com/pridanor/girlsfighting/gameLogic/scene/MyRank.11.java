package com.pridanor.girlsfighting.gameLogic.scene;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyMap;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.pridanor.girlsfighting.gameLogic.MyTrackAction;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;

public class MyRank extends GScreen{

	public static int score = 0;
	public static float runOverX;//图跑过的距离
	
	public static MyRoleSprite role;//角色
	private static int roleIdPlay;

	//道具
	public static float itemTime_magnet = 0;//吸铁石的时间
	public static float itemTime_big = 0;//大变身时间(也用作吃大的时候的状态)
	private static boolean isRushEatBig = false;
	private boolean isChangeGold = false;//点石成金状态
	public static float itemTime_changeGold = 0;//点石成金时间
	private static boolean isRushEatChangeGold = false;
	public static boolean item_isShield = false;//护盾的状态
	public static float itemTime_rush = 0;//冲刺时间
	public static float invincibleTime;
	private static boolean isEatBossKillPlaySound;
	
	public static boolean isDeathFlyTime = false;//死亡飞行
	
	private static GParticleSystem particle_space;
	private static GParticleSystem particle_rush;
	private static GParticleSystem particle_shield;
	private static GParticleSystem particle_bigx2;
	private static GParticleSystem particle_bigx15;
	private static GParticleSystem particle_roleBigx2;
	private static GParticleSystem particle_roleBigx15;

	private static GParticleSystem particle_bigS;
	private static GParticleSystem particle_roleBigS;
	private static GParticleSystem particle_rushS;
	private static GParticleSystem particle_shieldS;
	private static GParticleSystem particle_rushx2;
	private static GParticleSystem particle_rushx15;
	private static GParticleSystem particle_shieldx2;
	private static GParticleSystem particle_shieldx15;
	public static GParticleSystem get1000;

	public static MyData.Task task;
	public static int taskNum = 0;//任务完成数
	private static float tempRushDistace;//临时距离坐标
	private static float tempTaskNum = 0;//临时任务完成数
	
	public static GParticleSprite space;
	public static GParticleSprite rush;
	public static GParticleSprite shield;
	public static GParticleSprite big;//变大用
	public static GParticleSprite bigS;
	public static GParticleSprite rushS;
	public static GParticleSprite shieldS;
	public static GParticleSprite shieldClear;
	private GParticleSystem particle_shieldClear;
	
	//组
	public static GEffectGroup group_move;
	public static GEffectGroup group_particle1_Role;
	public static GGroupEx group_UI;//用于存放已经 获得物品 特效组
	private GParticleSystem particle_dianshiCJ;//点石成金特效
	
	//移动的地图
	public static MyMap rankMap;
	public static int questFinishNum = 0;//完成任务次数
	public static int showScoreNum = 0;
	public static boolean isWishRush = false;//是否为愿望冲刺
	
	//吸取程序
	private void runItem_magnet() {
		if(itemTime_magnet > 0 && !MyRoleSprite.getDead()){
			SnapshotArray<Actor> actors = rankMap.getGroup(1).getChildren();
			MyPoolSprite ps = null;
			for(int i = 0; i < actors.size; i++){
				ps = (MyPoolSprite)actors.get(i);
				// This gives the item's hit box in screen space: its local x, plus the map scroll
				// offset, plus the area offset.
				float x2 = ps.getX() + rankMap.getX() + ps.getArea(0);
				if(x2 > 948)continue;//超出屏幕右侧的不处理
				float y2 = ps.getY() + ps.getArea(1);
				float w2 = ps.getArea(2);
				float h2 = ps.getArea(3);
					//判断当前能进行吸取的道具
				float x1;
				float y1 = 0;
				float w1 = 540;
				float h1 = 480;
				// The attraction box reaches 220 behind the role and 320 ahead, across the full
				// 480 height. Flags 9 and 11 widen it to 720, which is 500 ahead.
				x1 = role.getX() - 220;
				switch(ps.getFlag()){//需要吸取的物品在角色的吸取范围内就开始吸引
				case 2:
				case 10:
					if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
						// The size check stops a second absorb action from being queued on each
						// frame.
						if(ps.getActions().size == 0){
							Action action = MyTrackAction.absorb(role, 900, true);
							ps.addAction(action);
						}
					}
					break;
				case 9:
				case 11:
					w1 = 720;
					if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
						// Flags 9 and 11 drop any action they already have once they can be eaten,
						// so the absorb action takes over. Flags 2 and 10 are pulled only when
						// they are idle.
						if(ps.isCanEat())ps.clearActions();
						if(ps.getActions().size == 0){
							Action action = MyTrackAction.absorb(role, 900, true);
							ps.addAction(action);
						}
					}
					break;
				default:
					break;
				}
			}
		}else{
			itemTime_magnet = 0;
		}
	}
	//英雄吃大
	public static void eatItem_big(int id, boolean isRoleSkill) {
		
		questFinishNum++;
		
		// This is recorded so the rush handling can tell that the big form was picked up during a
		// rush.
		if(itemTime_rush > 0)isRushEatBig = true;//在冲刺状态吃大时记录
		
		role.setColor(1, 1, 1, 1);//恢复不透明
		
		// Any other id keeps the previous itemTime_big, though the scale-up and effects still
		// apply.
		if(id == 0)itemTime_big = MyData.gameData.getPowerTime();
		else if(id == 1)itemTime_big = 100;
		Action action = Actions.scaleTo(1.5f, 1.5f, 0.3f);
		role.addAction(action);
		
		if(big != null){
			big.free();
			big = null;
		}
		if(bigS != null){
			bigS.free();
			bigS = null;
		}
		
		if(MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
			if(isRoleSkill){
				big = particle_roleBigx2.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}else{
				big = particle_bigx2.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}
		}else{
			if(isRoleSkill){
				big = particle_roleBigx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}else{
				big = particle_bigx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}
		}
		
		// Rush and shield effects that are already showing are recreated at the enlarged size, so
		// they still fit the bigger role.
		if(rush != null){
			rush.free();
			if(MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
				rush = particle_rushx2.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}else{
				rush = particle_rushx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}
		}
		if(shield != null){
			shield.free();
			if(MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
				shield = particle_shieldx2.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}else{
				shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}
		}
		runRoleParticle();
		
		if(isRoleSkill){
			// Here big is never null, because one of the four create calls above always runs. The
			// burst effect is placed at big's position.
			bigS = particle_roleBigS.create(big.getX(), big.getY(), group_particle1_Role);
		}else{
			bigS = particle_bigS.create(big.getX(), big.getY(), group_particle1_Role);
		}
		
		switch(roleIdPlay){
		case 0:
			if(Math.random() > 0.5){
				GSound.playSound("m3.ogg");
				soundFistPlay(0);
			}else{
				GSound.playSound("m5.ogg");
				soundFistPlay(1);
			}
			break;
		case 1:
			GSound.playSound("s12.ogg");
			soundFistPlay(5);
			break;
		case 2:
			if(Math.random() > 0.5){
				GSound.playSound("b15.ogg");
				soundFistPlay(6);
			}else{
				GSound.playSound("b16.ogg");
				soundFistPlay(7);
			}
			break;
		}
	}
	private void runItem_big() {
		// The role shrinks back only once the big timer and the invincibility both run out, so
		// invincibility keeps the 1.5 scale.
		if(!(invincibleTime > 0) && itemTime_big <= 0){
			role.setScale(1f);
			if(big != null){
				big.free();
				big = null;
			}
		}
	}
	//点石成金
	public static void eatItem_changeGold() {
		
		if(itemTime_rush > 0)isRushEatChangeGold = true;//在冲刺状态吃点石成金时记录
		
		itemTime_changeGold = 6;
		GSound.playSound("i_cosume_heart.ogg");
	}
	private void runItem_changeGold() {
		// The pass keeps running while the local flag or the saved data's changeGold is on, even
		// when the timer is 0 or the role is dead.
		if(!isChangeGold && !MyData.gameData.isChangeGold()){
			if(itemTime_changeGold <= 0 || MyRoleSprite.getDead()){
				itemTime_changeGold = 0;
				return;
			}
		}
		
		SnapshotArray<Actor> actors = rankMap.getGroup(1).getChildren();
		MyPoolSprite ps = null;
		for(int i = 0; i < actors.size; i++){
			ps = (MyPoolSprite)actors.get(i);
			switch(ps.getFlag()){//只处理类型2的物品
			case 2:
			break;
			default:
				continue;
			}
			
			float x2 = ps.getX() + rankMap.getX() + ps.getArea(0);
			if(x2 > 948)continue;//超出屏幕右侧的不处理
			float y2 = ps.getY() + ps.getArea(1);
			float w2 = ps.getArea(2);
			float h2 = ps.getArea(3);
			
			float x1;
			float y1 = 0;
			float w1 = 600;
			float h1 = 480;
			
			// The box starts 200 behind the role and reaches 400 ahead.
			x1 = role.getX() - (w1/3);
			
			if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && ps != null){
				// An item converts once: the first becomes gold1 worth 3, and a gold1 becomes
				// gold2 worth 6. Items of score 6 or more are only marked as changed, so they
				// never upgrade.
				if(ps.getScore() < 6 && !ps.isChange()){//当得分小于6时即可改变得分
					if(!ps.getName().equals("gold1")){
						ps.changeAnimation("mapObjects", "gold1");
						ps.setScore(3);
						if(!MyData.gameData.isFluency())particle_dianshiCJ.create(ps.getX() + ps.getWidth() / 2, ps.getY() + ps.getHeight() / 2, group_move);
					}else{
						ps.changeAnimation("mapObjects", "gold2");
						ps.setScore(6);
						if(!MyData.gameData.isFluency())particle_dianshiCJ.create(ps.getX() + ps.getWidth() / 2, ps.getY() + ps.getHeight() / 2, group_move);
					}
				}
				ps.setChange(true);
			}
		}
	}
	//护盾
	public static void eatItem_shield() {
		
		GSound.playSound("jelly.ogg");
		
		questFinishNum++;
		
		if(!item_isShield && !MyRoleSprite.getDead()){//第一次吃盾牌
			item_isShield = true;//改变状态
			if(shield != null){
				shield.free();
				shield = null;
			}
			if(shieldS != null){
				shieldS.free();
				shieldS = null;
			}
			if(itemTime_big > 0){//在吃大状态下
				if(MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
					shield = particle_shieldx2.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
				}else{
					shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
				}
			}else{
				// Without the big form, mounts 2 and 3 use the 1.5 shield effect. With the big
				// form (above), they move up to the 2x effect and the others use 1.5.
				if(MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
					shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
				}else{
					shield = particle_shield.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
				}
			}
			runRoleParticle();
			// shield was always set just above in this branch, so using its position here is
			// sound.
			shieldS = particle_shieldS.create(shield.getX(), shield.getY(), group_particle1_Role);
		}else{//已有护盾时再吃只播放效果
			// Eating a second shield while one is active only replays the pickup burst and does
			// not stack protection. The null check covers a dead role, where no shield sprite was
			// made.
			if(shield != null)shieldS = particle_shieldS.create(shield.getX(), shield.getY(), group_particle1_Role);
		}
	}
	private void runItem_shield() {
		// A shield sprite with no shield state left means it was used up. The sprite is freed and
		// the break effect plays once, because shield becomes null.
		if(!item_isShield && shield != null){//护盾失效时爆炸
			shield.free();
			shield = null;
			//清除上一次效果
			if(shieldClear != null){
				shieldClear.free();
			}
			shieldClear = particle_shieldClear.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			GSound.playSound("i_shell_break.ogg");
		}
	}
	//冲刺
	public static void eatItem_rush(int id) {
		// The test is equality with 0, so a rush timer that has gone negative counts as still
		// rushing until something sets it back to exactly 0.
		if(itemTime_rush == 0 && !MyRoleSprite.getDead()){//当没有吃冲刺道具
			//记录冲刺开始时的距离
			if(MyMainMenu.modelType == 1 && task.getType() == 6){
				tempRushDistace = runOverX;
				// tempRushDistace was just set to runOverX, so the distance term is always 0 here
				// and tempTaskNum equals taskNum at the moment the rush starts.
				tempTaskNum = taskNum + (runOverX - tempRushDistace) / 50;
			}
			
			role.setColor(1, 1, 1, 1);//恢复不透明
			GSound.playSound("i_rush.ogg");
			if(!isEatBossKillPlaySound){
				switch(roleIdPlay){
				case 0:
					if(Math.random() > 0.5){
						GSound.playSound("m3.ogg");
						soundFistPlay(0);
					}else{
						GSound.playSound("m5.ogg");
						soundFistPlay(1);
					}
					break;
				case 1:
					GSound.playSound("s12.ogg");
					soundFistPlay(5);
					break;
				case 2:
					if(Math.random() > 0.5){
						GSound.playSound("b15.ogg");
						soundFistPlay(6);
					}else{
						GSound.playSound("b16.ogg");
						soundFistPlay(7);
					}
					break;
				}
			}
			//增加分数加成
			if(MyData.gameData.isRushAdd()){
				// The bonus is divided by the score multiplier, so that applying the multiplier
				// later gives back roughly getRushAddNum. For example, 1000 at 20% plus 30 comes
				// to 1000 / 1.5 = 666.
				score += (int)(MyData.gameData.getRushAddNum() / (1 + ((MyData.gameData.getScorePercent() + showScoreNum) / 100f)));
				get1000.create(108, 34, group_UI);
			}
			
			if(id == 0){
				// Each timed rush gets an extra 1.5 on top of its configured rush time.
				itemTime_rush = MyData.gameData.getRushTime() + 1.5f;
			}else if(id == 1){
				itemTime_rush = MyData.gameData.getRushTime1() + 1.5f;
			}else if(id == 2){//死亡飞行
				itemTime_rush = 5;
				isDeathFlyTime = true;
			}else if(id == 3 && isWishRush){//愿望
				itemTime_rush = 100;
			}else if(id == 4){
				itemTime_rush = 5;
			}else if(id == 5){
				itemTime_rush = 2;
			}else if(id == 6){
				itemTime_rush = 0.5f;
			}else if(id == 7){//用钻石继续跑
				itemTime_rush = 5;
				// Continuing with diamonds takes 10 from the balance without checking it here.
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 10);
			}

			if(space != null){
				space.free();
				space = null;
			}
			// While big, the space effect is anchored at the role's bottom edge, not its vertical
			// centre.
			if(itemTime_big > 0){
				space = particle_space.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1], group_particle1_Role);
			}else{
				space = particle_space.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}
			
			if(rush != null){
				rush.free();
				rush = null;
			}
			if(rushS != null){
				rushS.free();
				rushS = null;
			}
			GParticleSprite rm;
			if(itemTime_big > 0){
				if(MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
					rm = particle_rushx2.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
				}else{
					rm = particle_rushx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
				}
			}else{
				rm = particle_rush.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}
			rush = rm;
			rushS = particle_rushS.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			role.toFly();
			// A wish rush scrolls at 42, which is three times the normal rush speed of 14.
			if(isWishRush)setScorllSpeed(42, false, false);
			else setScorllSpeed(14, false, false);
		}else if(id == 5 && itemTime_rush <= 2){
			itemTime_rush = 2;
		}
	}
	
}
