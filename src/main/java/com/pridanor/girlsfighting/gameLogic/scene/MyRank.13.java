package com.pridanor.girlsfighting.gameLogic.scene;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.MyCurveTracerAction;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyMap;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class MyRank extends GScreen {

	public static GParticleSystem Ultramanchidaojv;
	public static GParticleSystem Ultramandianqiu;
	private static GParticleSystem Ultramanguangxian;
	public static GParticleSystem bossItem;
	public static GParticleSystem bossbeijizhong;
	public static GParticleSystem bossfangjineng;
	public static GParticleSystem bossskill011;
	public static GParticleSprite chidaojv;
	private static GParticleSystem countdown;
	private static GParticleSystem countdown1;
	public static float curScorllSpeed;
	public static GParticleSprite eatItem;
	public static GParticleSystem get1000;
	public static GGroupEx group_UI;
	public static GParticleSystem paopao;
	public static GParticleSystem particle1;
	private static GParticleSystem particle_bigS;
	private static GParticleSystem particle_bigx15;
	private static GParticleSystem particle_bigx2;
	public static GParticleSystem particle_coinDisappear;
	public static GParticleSystem particle_eatItem;
	public static GParticleSystem particle_jump2;
	private static GParticleSystem particle_magnet;
	private static GParticleSystem particle_magnetS;
	public static GParticleSystem particle_misslieLine;
	public static GParticleSystem particle_moveFog;
	private static GParticleSystem particle_roleBigS;
	private static GParticleSystem particle_roleBigx15;
	private static GParticleSystem particle_roleBigx2;
	private static GParticleSystem particle_rush;
	private static GParticleSystem particle_rushS;
	private static GParticleSystem particle_rushx15;
	private static GParticleSystem particle_rushx2;
	private static GParticleSystem particle_shield;
	private static GParticleSystem particle_shieldS;
	private static GParticleSystem particle_shieldx15;
	private static GParticleSystem particle_shieldx2;
	private static GParticleSystem particle_space;
	public static GParticleSystem particle_tread;
	public static MyMap rankMap;
	public static GParticleSystem rankOverHole;
	public static float runOverX;
	public static GParticleSystem ui_BaoXiang;
	public static GParticleSystem ui_huafei_jia1;
	public static GParticleSystem ui_huafei_jia10;
	public static GParticleSystem ui_huafei_jia2;
	public static GParticleSystem ui_huafei_jia5;
	public static GParticleSystem ui_huafei_light;
	private static boolean goldFrequently = false;
	private GParticleSystem UI_mubiaofenshu;
	private GParticleSystem UI_zhuahuobaoxiang;
	private GParticleSystem beidongjineng;
	private GParticleSystem bossdeath;
	private GParticleSystem bossjisha;
	private GParticleSystem bossjisha2;
	private GParticleSystem boxopen_s;
	private GParticleSystem chaozhilibao2;
	private GParticleSystem chongcianniu;
	private GParticleSystem guankashengli;
	private GParticleSystem guankashengli2;
	private GParticleSystem liBao_GouMaiFuHuo;
	private GParticleSystem mountFire1;
	private GParticleSystem mountFire2;
	private GParticleSystem particle_bombstar;
	private GParticleSystem particle_dianshiCJ;
	private GParticleSystem particle_petbj;
	private GParticleSystem particle_roleSpace;
	private GParticleSystem particle_shieldClear;
	private GParticleSystem particle_space1;
	private GParticleSystem particle_speed;
	private GParticleSystem pk_JieSuan;
	private GParticleSystem pk_quanL;
	/**
	 * 复活按钮
	 */
	private GParticleSystem ui_FuHuoAnNiu;
	private GParticleSystem ui_JianTou;
	private GParticleSystem ui_libao2;
	private GParticleSystem ui_missiontext;
	private GParticleSystem ui_score;
	/**
	 * 砸货特效
	 */
	private GParticleSystem zhuaHuoBaoXiang;

	/**
	 * 为打飞出来的物体添加一个移动的轨迹
	 * 
	 * @param s
	 */
	static public void flyThing(final MyPoolSprite s, float tarX) {
		String[] flyItemName;
		final MyPoolSprite flyThing;
		// About one call in ten spawns a decorative item; the rest take the coin path, which may
		// return without spawning anything.
		if (Math.random() < 0.1) {
			// In model type 2 the list repeats names to weight the pick: flyitem5 appears four
			// times, flyitem6 three and flyitem7 twice, so adding or removing a copy changes the
			// odds.
			if (MyMainMenu.modelType == 2)
				flyItemName = new String[] { "flyitem1", "flyitem2",
						"flyitem3", "flyitem4", "flyitem5", "flyitem6",
						"flyitem5", "flyitem6", "flyitem5", "flyitem6",
						"flyitem5", "flyitem7", "flyitem7" };
			else
				flyItemName = new String[] { "flyitem4", "flyitem5", "flyitem5" };

			// The sprite goes into the UI group, which does not scroll, so runOverX is subtracted
			// here and added back when it returns to the map group. Keep both adjustments in step.
			flyThing = MyPoolSprite.getInstance("mapObjects",
					flyItemName[GTools.getRandom(flyItemName.length - 1)],
					s.getX() - runOverX, s.getY(), null, 11, false);
		} else {
			// The stored coin frequency is a percentage. A stored 35 becomes a 0.35 chance.
			float frequently=MyData.gameData.getGoldFrequently()/100f;
			// When the static flag is set, the stored value is ignored and the chance is fixed at
			// 0.8.
			if(goldFrequently)
				frequently=0.8f;
			// The early return only applies while the role is alive, so a dead role gets a coin on
			// every call that reaches this branch.
			if (Math.random() > frequently&&!MyRoleSprite.getDead())
				return;

			final String[] flyCoinName = { "flygold1", "flygold2",// 金1金2
					"flycopper1", "flycopper2",// 铜币1铜币2
					"flysilver1", "flysilver2"};// 银币1银币2
			// The coin name indexes the table directly. Extending the table also needs the
			// argument here changed to match its new length.
			String flyCoin = flyCoinName[GTools.getRandom(5)];

			flyThing = MyPoolSprite.getInstance("mapObjects", flyCoin, s.getX()
					- runOverX, s.getY(), null, 9, false);

			// Each coin name carries its own score. A name with no match below keeps whatever
			// score the pooled sprite already holds.
			if (flyCoin.equals("flycopper2")) {
				flyThing.setScore(10);
			}
			if (flyCoin.equals("flysilver2")) {
				flyThing.setScore(20);
			}
			if (flyCoin.equals("flygold2")) {
				flyThing.setScore(60);
			}
			if (flyCoin.equals("flycopper1")) {
				flyThing.setScore(40);
			}
			if (flyCoin.equals("flysilver1")) {
				flyThing.setScore(50);
			}
			if (flyCoin.equals("flygold1")) {
				flyThing.setScore(30);
			}

		}
		// These values pick the absorb target point relative to tarX. The x offset comes from the
		// 0 to 80 range, and the y value is a multiple of 10 lifted by 80. For example, draws of
		// 40 and 3 give (tarX + 40, 110).
		int fX = GTools.getRandom(0, 80);
		int fY = GTools.getRandom(0, 20) * 10;
		// This invisible actor only serves as the target the curve tracer pulls the sprite toward.
		// It is added to group_UI so it shares the sprite's coordinate space.
		final Actor f = new Actor();
		f.setWidth(100);
		f.setHeight(20);
		f.setPosition(fX + tarX, fY + 80);
		group_UI.addActor(f);// 把货物放在UI层
		group_UI.addActor(flyThing);
		// The absorb action runs first in the sequence below. The reparenting step runs only after
		// it completes, so the sprite stays on the UI layer for the whole flight.
		MyCurveTracerAction absorb = MyCurveTracerAction.absorb(f, 1000, 5, 100);
		final MyPoolSprite sprite = flyThing;
		// This one-shot step returns true, so it finishes on its first frame and the sequence
		// moves on to the bobbing.
		Action ch = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				sprite.setPosition(sprite.getX() + runOverX, sprite.getY());// 加回滚动的距离
				// Moving the sprite back to the map layer lets it scroll with the level again.
				rankMap.getGroup(1).addActor(sprite);// 回归到地图层一级
				// The sprite becomes collectable only after it reaches the map layer, never during
				// its flight across the UI layer.
				sprite.setCanEat(true);
				// A moveBy with zero duration completes in one frame. Repeating it forever shifts
				// the sprite by curScorllSpeed - 1.5 every frame. The speed is read once here, so
				// later changes to curScorllSpeed do not affect this sprite.
				Action hecyAction = Actions.repeat(-1, Actions.moveBy(curScorllSpeed-1.5f, 0, 0));
				if(!MyRoleSprite.getDead())// 人物死亡时不加移动动作
					sprite.addAction(hecyAction);
				// The target actor is no longer needed once the sprite has left the UI layer, so
				// its actions are cleared and it is detached.
				f.clear();// 移除锁定组件
				f.remove();
				group_UI.removeActor(f);
				return true;
			}

		});
		// The four bob steps move the sprite down 60, up 60, up 60 and down 60, so each cycle nets
		// to zero. One cycle takes 4 × 0.23 = 0.92 s.
		Action flying2 = Actions.moveBy(0.0f, -60.0f, 0.23f, Interpolation.sineOut);
		Action flying3 = Actions.moveBy(0.0f, 60.0f, 0.23f, Interpolation.sineIn);
		Action flying4 = Actions.moveBy(0.0f, 60.0f, 0.23f, Interpolation.sineOut);
		Action flying5 = Actions.moveBy(0.0f, -60.0f, 0.23f, Interpolation.sineIn);

		// The bobbing repeats forever. It stops only when the sprite's actions are cleared or the
		// sprite is removed.
		Action flying = Actions.repeat(-1, Actions.sequence(flying2, flying3,flying4, flying5));

		// Order matters here: the flight, then the reparenting, then the endless bobbing. The
		// bobbing can never be placed before the other steps, because a sequence never gets past
		// an action that repeats forever.
		SequenceAction fly = Actions.sequence(absorb, ch, flying);
		flyThing.addAction(fly);
	}

	// 初始化并保存粒子系统
	private void initParticleSystem() {

		// Each system is built from a .px effect inside particle.pack. The two integer arguments
		// differ per effect, for example 60 for the coin-disappear effect and 1 for most UI
		// effects.
		particle_petbj = new GParticleSystem("UI_chongwubj.px",
				"particle.pack", 1, 1);
		// The flag passed here chooses the draw group. Most effects pass true, and the pet
		// background passes false.
		particle_petbj.setToAdditiveGroup(false);
		// BOSS死亡粒子效果
		bossdeath = new GParticleSystem("bossdeath.px", "particle.pack", 1, 1);
		bossdeath.setToAdditiveGroup(true);

		mountFire1 = new GParticleSystem("vehicleair1.px", "particle.pack", 1, 1);
		mountFire1.setToAdditiveGroup(true);
		mountFire2 = new GParticleSystem("vehicle2air.px", "particle.pack", 1, 1);
		mountFire2.setToAdditiveGroup(true);

		bossjisha = new GParticleSystem("bossjisha1.px", "particle.pack", 1, 1);
		bossjisha.setToAdditiveGroup(true);

		guankashengli = new GParticleSystem("guankashengli1.px", "particle.pack", 1, 1);
		guankashengli.setToAdditiveGroup(true);

		// This system is created without a setToAdditiveGroup call, unlike bossjisha above. The
		// same holds for several others below, such as guankashengli2, countdown and the PK
		// effects.
		bossjisha2 = new GParticleSystem("bossjisha2.px", "particle.pack", 1, 1);

		guankashengli2 = new GParticleSystem("guankashengli2.px", "particle.pack",
				1, 1);

		UI_zhuahuobaoxiang = new GParticleSystem("UI_zhuahuobaoxiang.px",
				"particle.pack", 1, 1);
		UI_zhuahuobaoxiang.setToAdditiveGroup(true);
		UI_mubiaofenshu = new GParticleSystem("UI_mubiaofenshu.px",
				"particle.pack", 1, 1);
		UI_mubiaofenshu.setToAdditiveGroup(true);

		// 星星
		particle_bombstar = new GParticleSystem("bombstar.px", "particle.pack",
				20, 20);
		particle_bombstar.setToAdditiveGroup(true);

		// 落地特效
		particle_jump2 = new GParticleSystem("jump2.px", "particle.pack",10, 10);
		particle_jump2.setToAdditiveGroup(true);

		// 尘雾
		particle_moveFog = new GParticleSystem("moveFog.px", "particle.pack", 5, 5);
		particle_moveFog.setToAdditiveGroup(true);

		// 金币消失雾
		particle_coinDisappear = new GParticleSystem("coinDisappear.px","particle.pack", 60, 60);
		particle_coinDisappear.setToAdditiveGroup(true);

		// 跳跃后地上脚印粒子
		particle_tread = new GParticleSystem("tread.px", "particle.pack",20, 20);
		particle_tread.setToAdditiveGroup(true);

		particle_dianshiCJ = new GParticleSystem("dianshiCJ.px", "particle.pack", 80, 80);
		particle_dianshiCJ.setToAdditiveGroup(true);

		// 导弹行走线
		particle_misslieLine = new GParticleSystem("misslieLine.px","particle.pack", 20, 20);
		particle_misslieLine.setToAdditiveGroup(true);

		// 冲刺
		particle_rush = new GParticleSystem("fly.px", "particle.pack", 1, 1);
		particle_rush.setToAdditiveGroup(true);
		// 冲刺×15
		particle_rushx15 = new GParticleSystem("flyx15.px", "particle.pack",1, 1);
		particle_rushx15.setToAdditiveGroup(true);
		// 冲刺×2
		particle_rushx2 = new GParticleSystem("flyx2.px", "particle.pack", 1, 1);
		particle_rushx2.setToAdditiveGroup(true);
		particle_rushS = new GParticleSystem("flyS.px", "particle.pack", 1,1);
		particle_rushS.setToAdditiveGroup(true);
		// 对象吸引
		particle_magnet = new GParticleSystem("magnet.px", "particle.pack", 1,1);
		particle_magnet.setToAdditiveGroup(true);
		particle_magnetS = new GParticleSystem("magnetS.px", "particle.pack",5, 5);
		particle_magnetS.setToAdditiveGroup(true);

		// 变大×15
		particle_bigx15 = new GParticleSystem("big2x15.px", "particle.pack",1, 1);
		particle_bigx15.setToAdditiveGroup(true);
		// 变大×2
		particle_bigx2 = new GParticleSystem("big2x2.px", "particle.pack", 1,1);
		particle_bigx2.setToAdditiveGroup(true);
		particle_bigS = new GParticleSystem("big2S.px", "particle.pack", 1, 1);
		particle_bigS.setToAdditiveGroup(true);

		// 盾牌
		particle_shield = new GParticleSystem("shield.px", "particle.pack",1, 1);
		particle_shield.setToAdditiveGroup(true);
		// 盾牌×2
		particle_shieldx2 = new GParticleSystem("shieldx2.px", "particle.pack",1, 1);
		particle_shieldx2.setToAdditiveGroup(true);
		// 盾牌×15
		particle_shieldx15 = new GParticleSystem("shieldx15.px", "particle.pack",1, 1);
		particle_shieldx15.setToAdditiveGroup(true);
		particle_shieldS = new GParticleSystem("shieldS.px", "particle.pack",1, 1);
		particle_shieldS.setToAdditiveGroup(true);
		particle_shieldClear = new GParticleSystem("shieldClear.px","particle.pack", 1, 1);
		particle_shieldClear.setToAdditiveGroup(true);

		particle_eatItem = new GParticleSystem("eatItem.px", "particle.pack",10, 10);
		particle_eatItem.setToAdditiveGroup(true);

		particle_space = new GParticleSystem("space.px", "particle.pack", 3, 3);
		particle_space.setToAdditiveGroup(true);
		particle_space1 = new GParticleSystem("space1.px", "particle.pack",1, 1);

		// This is the only system here created with two different integer arguments, 10 and 20.
		particle1 = new GParticleSystem("missileFog.px", "particle.pack", 10,20);
		particle1.setToAdditiveGroup(true);

		particle_speed = new GParticleSystem("speed.px", "particle.pack", 1, 1);
		paopao = new GParticleSystem("paopao.px", "particle.pack", 10, 10);
		paopao.setToAdditiveGroup(true);

		rankOverHole = new GParticleSystem("black hole_.px", "particle.pack",1, 1);
		rankOverHole.setToAdditiveGroup(true);
		
		bossbeijizhong = new GParticleSystem("bossbeijizhong.px", "particle.pack",5, 5);
		bossbeijizhong.setToAdditiveGroup(true);
		bossfangjineng = new GParticleSystem("bossfangjineng.px", "particle.pack",1, 1);
		bossfangjineng.setToAdditiveGroup(true);
		bossskill011 = new GParticleSystem("bossskill011.px", "particle.pack",1, 1);
		bossskill011.setToAdditiveGroup(true);
		// 赛罗
		Ultramanchidaojv = new GParticleSystem("Ultramanchidaojv.px","particle.pack", 1, 1);
		Ultramanchidaojv.setToAdditiveGroup(true);
		Ultramandianqiu = new GParticleSystem("Ultramandianqiu.px","particle.pack", 12, 12);
		Ultramandianqiu.setToAdditiveGroup(true);
		Ultramanguangxian = new GParticleSystem("Ultramanguangxian.px","particle.pack", 1, 1);
		Ultramanguangxian.setToAdditiveGroup(true);

		bossItem = new GParticleSystem("daoju1.px", "particle.pack", 5, 5);
		bossItem.setToAdditiveGroup(true);
		
		countdown = new GParticleSystem("countdown.px", "particle.pack", 1,1);

		countdown1 = new GParticleSystem("countdown1.px", "particle.pack", 1,1);

		countdown1.setToAdditiveGroup(true);

		ui_missiontext = new GParticleSystem("ui_missiontext.px","particle.pack", 3, 3);

		ui_missiontext.setToAdditiveGroup(true);

		ui_libao2 = new GParticleSystem("ui_libao2.px", "particle.pack", 1, 1);

		ui_libao2.setToAdditiveGroup(true);

		// 得分
		ui_score = new GParticleSystem("ui_score.px", "particle.pack", 1, 1);

		// 砸货特效
		zhuaHuoBaoXiang = new GParticleSystem("ZhuaHuoBaoXiang.px","particle.pack", 1, 1);

		pk_quanL = new GParticleSystem("PK_quanL.px", "particle.pack", 1,1);
		pk_JieSuan = new GParticleSystem("PK_JieSuan.px", "particle.pack",1, 1);
		liBao_GouMaiFuHuo = new GParticleSystem("LiBao_GouMaiFuHuo.px","particle.pack", 1, 1);

		chaozhilibao2 = new GParticleSystem("chaozhilibao2.px", "particle.pack",1, 1);
		chaozhilibao2.setToAdditiveGroup(true);

		chongcianniu = new GParticleSystem("anniu_chongci.px", "particle.pack",1, 1);
		ui_FuHuoAnNiu = new GParticleSystem("UI_FuHuoAnNiu.px", "particle.pack", 1, 1);
        //超蓄的特效
		
		particle_roleBigS = new GParticleSystem("big2S_Red.px","particle.pack", 1, 1);
		particle_roleBigS.setToAdditiveGroup(true);
		particle_roleBigx2 = new GParticleSystem("big2x2_RED.px", "particle.pack", 1, 1);
		particle_roleBigx2.setToAdditiveGroup(true);
		particle_roleBigx15 = new GParticleSystem("big2x15_RED.px","particle.pack", 1, 1);
		particle_roleBigx15.setToAdditiveGroup(true);
		particle_roleSpace = new GParticleSystem("space_BLUE.px", "particle.pack", 1, 1);
		particle_roleSpace.setToAdditiveGroup(true);

		beidongjineng = new GParticleSystem("beidongjineng.px", "particle.pack", 1, 1);
		beidongjineng.setToAdditiveGroup(true);
		

		ui_BaoXiang = new GParticleSystem("UI_JieMianXiuGai_BaoXiang.px","particle.pack", 1, 1);
		ui_BaoXiang.setToAdditiveGroup(true);
		ui_JianTou = new GParticleSystem("UI_JieMianXiuGai_JianTou.px","particle.pack", 1, 1);
		
		boxopen_s = new GParticleSystem("boxopen_s.px", "particle.pack", 1, 1);
		boxopen_s.setToAdditiveGroup(true);

		get1000 = new GParticleSystem("get1k.px", "particle.pack", 1, 1);
		
		//花费UI
		ui_huafei_jia1 = new GParticleSystem("UI_huafei_jia1.px", "particle.pack", 1, 1);
		ui_huafei_jia2 = new GParticleSystem("UI_huafei_jia2.px", "particle.pack", 1, 1);
		ui_huafei_jia5 = new GParticleSystem("UI_huafei_jia5.px", "particle.pack", 1, 1);
		ui_huafei_jia10 = new GParticleSystem("UI_huafei_jia10.px", "particle.pack", 1, 1);
		ui_huafei_light = new GParticleSystem("UI_huafei_light.px", "particle.pack", 1, 1);
		ui_huafei_light.setToAdditiveGroup(true);
	}
	

	/**
	 * 释放场景的粒子
	 */
	private  void clearParticle() {
		// Many of these fields are static, so nulling them affects every user of MyRank. Any code
		// that reads them after this call must handle null.
		ui_BaoXiang = null;
		ui_JianTou = null;
		particle_petbj = null;
		bossdeath = null;
		mountFire1 = null;
		mountFire2 = null;
		bossjisha = null;
		guankashengli = null;
		bossjisha2 = null;
		guankashengli2 = null;
		UI_zhuahuobaoxiang = null;
		UI_mubiaofenshu = null;
		particle_bombstar = null;
		particle_jump2 = null;
		particle_moveFog = null;
		particle_coinDisappear = null;
		particle_tread = null;
		particle_dianshiCJ = null;
		particle_misslieLine = null;
		particle_rush = null;
		particle_rushx15 = null;
		particle_rushx2 = null;
		particle_rushS = null;
		particle_magnet = null;
		particle_magnetS = null;
		particle_bigx15 = null;
		particle_bigx2 = null;
		particle_bigS = null;
		particle_shield = null;
		particle_shieldx15 = null;
		particle_shieldx2 = null;
		particle_shieldS = null;
		particle_shieldClear = null;
		particle_eatItem = null;
		particle_space = null;
		particle_space1 = null;
		particle1 = null;
		particle_speed = null;
		paopao = null;
		rankOverHole = null;
		bossbeijizhong = null;
		bossfangjineng = null;
		bossskill011 = null;
		Ultramanchidaojv = null;
		Ultramandianqiu = null;
		Ultramanguangxian = null;
		bossItem = null;
		countdown = null;
		countdown1 = null;
		ui_missiontext = null;
		ui_libao2 = null;
		ui_score = null;
		zhuaHuoBaoXiang = null;
		pk_quanL = null;
		pk_JieSuan = null;
		liBao_GouMaiFuHuo = null;
		chaozhilibao2 = null;
		// eatItem and chidaojv are particle sprites rather than systems. This method nulls them,
		// but initParticleSystem does not create them.
		eatItem = null;
		chidaojv = null;
		chongcianniu = null;
		particle_roleBigS = null;
		particle_roleBigx2 = null;
		particle_roleBigx15 = null;
		particle_roleSpace = null;
		beidongjineng = null;
		
	}
	
}
