package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GArcMoveToAction;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.GetName;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.TimeCount;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.umeng.analytics.game.UMGameAgent;

/**
 * 主菜单场景：开始战斗流程、梦想之光购买、PK对手匹配界面。
 */
public class MyMainMenu extends GScreen {

	public static TimeCount timeCount;
	public static boolean isBossEedless;//挑战类是否为无尽模式
	private static GParticleSprite roleFlash1;
	private static GParticleSprite roleFlash2;
	private static GParticleSprite roleFlash3;
	public static int modelType;

	public static int rankId;
	public static boolean isPkMode;
	
	public static GGroupEx opponent;

	public static TextureAtlas publicAtlas;
	public static GGroupEx plyer;   // 玩家节点
	public static int opponentRoleID;
	public static String opponentName;
	public static int opponentHeadId;
	public static boolean opponentTakeMount;

	public static TextureAtlas petRole;
	public static int pkCostType ;// 0-金币，1-钻石
	public static int pkCost;// PK所需代价
	public static int pkGetRward; //战胜后获得的奖励
	
	public static GParticleSystem pk_JieSuanVS;// 结算VS

	
	public void beginRun() {
		if (isBeginStat) {
			beginAction(false);
			if(MySwitch.isStatistics)
			GMain.payInter.updateSpend("无尽开始");
			isBeginStat = false;
		}
	}
	private Group itemBuy;

	public static boolean isGo;
	private static boolean isBeginStat = false; // 无尽信息!
										 
	private boolean isDianmdBossEndless; // 无尽模式是否用钻石购买礼包

	protected TextureAtlas buyItemAtlas;

	private MyImage maxPower;
	private MyImage colon;
	private MyNumber timeM;
	private MyNumber timeS;
	private MyNumber zeroTimeNumber;
	private GGroupEx powerGGroupEx;

	private MyNumber addPower;
	
	private Actor map;
	private GParticleSystem particle_buyLuck;
	private GParticleSystem particle_ui_mebius_flash;
	private GParticleSystem particle_ui_zero_flash;
	private GParticleSystem particle_ui_belial_flash;

	private GParticleSprite jieSuanVS;//竞技场VS

	private GParticleSprite quanS1;
	private GParticleSprite quanS2;
	private GParticleSystem pk_SouSuo;//PK搜索拳圈动画
	private GParticleSystem pk_quanS;//PK拳圈动画
	private GParticleSystem pk_PPChengGong;//PK成功
	private GParticleSystem particle_starFall;//开始陨石动画
	private GParticleSprite starFall;
	
	// ============================================ 购买============================================
	private MyNumber propsCost1;
	private int buyOpenWishNumRank;//寻找星灵次数
	private int buyOpenWishNumChall;//扭蛋次数

	// ============================================ 金钱============================================

	private MyNumber goldNum;
	public int goldNumber;

	// ============================================钻石============================================

	private MyNumber diamondNum;
	private int diamondNumber; // 钻石数量

	private int[] rankOpenList;

	private GParticleSystem particle_begin;
    
    private GNumSprite getNum;// 系统显示数字
    
    
    
    
    private void buyDream(){
        // 判断金钱
        if(MyData.gameData.getGold() >= propsCost1.getNum()){
        	GSound.playSound("u_holy.ogg");
            // -------------------------------粒子效果----------------------------------
        	particle_buyLuck.create(534,440, itemBuy);
            //--------------------------- 减钱、加开启次数、计算花费----------------------
            MyData.gameData.setGold(MyData.gameData.getGold()-propsCost1.getNum());
            if (modelType == 1)
				buyOpenWishNumRank++;
			 else
				buyOpenWishNumChall++;

			// On the first rank-mode stages, while rankOpenList[1] is 1 and rankOpenList[4] is 0,
			// the purchase counter resets and the next dream purchase costs nothing.
			if(modelType==1&&rankId<5&&rankOpenList[1]==1&&rankOpenList[4]==0){
				buyOpenWishNumRank = 0;
				propsCost1.setNum(0);
			}
							 else{
			// Price grows by 200 per purchase from a base of 400 and is capped at 1000: 0
			// purchases cost 400, 1 costs 600, 3 costs 1000, and 4 or more stay at 1000. Rank and
			// challenge modes keep separate counters.
			propsCost1.setNum(modelType==1?Math.min(1000, buyOpenWishNumRank*200+400):Math.min(1000, buyOpenWishNumChall*200+400));// 不超过1000
			}
			// Stores the price of the next purchase, not the one just paid, because propsCost1 was
			// already updated above.
			saveMedalData(8, propsCost1.getNum());
            goldNumber = MyData.gameData.getGold();
            goldNum.setNum(goldNumber);
            
            // The 0.3 second delay lets the purchase particle play before buyOpenWish refreshes
            // the item panel.
            Action delay = Actions.delay(0.3f);
            Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				
				public boolean run(float delta, Actor actor) {
					buyOpenWish(false);			
					return true;
				}
			});
            SequenceAction action = Actions.sequence(delay,action1);
            itemBuy.addAction(action);
            // 设置记录
			if(MyData.gameData.getActiveValue()%100==95)
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
			// The gift count rises when the active value is at 95 modulo 100, so crossing each
			// multiple of 100 by steps of 5 awards exactly one gift, for example 195 to 200.
			MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
			GRecord.writeRecord(0, MyData.gameData);
			
			if(MySwitch.isStatistics){
				// A cost of 0 means the free first-stage purchase, which is not reported as
				// spending.
				if (propsCost1.getNum() > 0) {
					GMain.payInter.updateSpend("梦想之光");
					UMGameAgent.use("梦想之光", 1, 400);
				}
			}
        }else{
        	GSound.playSound("u_buttom.ogg");
            // 金币不足提示
            initPrompt(0);
        }
    }
    
    /**
	 * 初始化寻找对手场景
	 */
	private void initSearchPk() {
		GGroupEx search = new GGroupEx();// 背景层
		GAssetsManager.getTextureRegion("12.jpg");
		MyImage img12 = new MyImage("12.jpg", 0, 0, 0);

		search.addActor(img12);

		// The search lasts a random 4 to 7 seconds before go3 reveals the opponent.
		float searcheTime = GTools.getRandom(4, 7);// 搜索时间为4到7秒

		quanS2 = pk_quanS.create(640, 238, search);// 拳圈2
		// The second ring stays hidden until go3 shows it together with the opponent.
		quanS2.setVisible(false);

		quanS1 = pk_quanS.create(240, 238, search);// 拳圈1

		plyer = addVsPeople(MyData.gameData.getRoleSelectId(),MyData.gameData.isTakeMount(),
				MyData.gameData.getMountSelectId(), MyData.gameData.isTakePet(),MyData.gameData.getPetSelectId(), 40, -20, MyData.gameData.getPlayerName());

		GGroupEx search2 = new GGroupEx();
		MyImage vs = new MyImage(publicAtlas.findRegion("vs"), 424,290, 4);

		MyImage jiangli = new MyImage(buyItemAtlas.findRegion("046"),424, 415, 4);// 奖励
		
		MyImage coin = null;
		switch (pkCostType) {// 0-金币，1-钻石
		case 0:
			coin = new MyImage(publicAtlas.findRegion("032"),418,416, 4);// 金币
			break;
		case 1:
			coin = new MyImage(publicAtlas.findRegion("042"),418, 416, 4);// 钻石
			break;
		}
		
		MyNumber raward = new MyNumber(publicAtlas.findRegion("041"),435, 400, 0, 0, pkGetRward, 10);// 奖励
		
		GParticleSprite sousuo = pk_SouSuo.create(630, 220, search2);
		
		search2.addActor(vs);

		jieSuanVS = pk_JieSuanVS.create(vs.getX(), vs.getY(),search2);// PK VS

		search2.addActor(jiangli);
		search2.addActor(coin);
		search2.addActor(raward);

		GStage.addToLayer(GLayer.top, search2);
		GStage.addToLayer(GLayer.map, search);

		// A final copy is needed so the anonymous action below can add the match-success particle
		// to this group.
		final GGroupEx search3 = search2;

		Action moveBy3 = Actions.moveBy(200, 0);
		Action moveBy4 = Actions.moveBy(-200, 0, 0.2f, Interpolation.swingOut);
		Action voice = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {		
				GSound.playSound("gamestart.ogg");
				return true;
			}
		});// 音效
		// voice2 is the same action instance as voice, so it is used in only one sequence.
		Action voice2 = voice;
		Action delay1 = Actions.delay(2);
		Action go4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				// Clears the stage and frees every particle created here before switching screens,
				// so none keep drawing on the rank screen.
				GStage.clearAllLayers();
				GAssetsManager.unloadTexture("12.jpg");
				if (jieSuanVS != null) {
					jieSuanVS.free();
					jieSuanVS = null;
				}
				if (quanS1 != null) {
					quanS1.free();
					quanS1 = null;
				}
				if (quanS2 != null) {
					quanS2.free();
					quanS2 = null;
				}
				if (ppchenggong != null) {
					ppchenggong.free();
					ppchenggong = null;
				}
				setScreen(GMain.rank);
				return true;
			}
		});// 开始游戏
		Action action1 = Actions.sequence(moveBy3, moveBy4, voice2, delay1, go4);

		Action go3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				sousuo.free();
				ppchenggong = pk_PPChengGong.create(vs.getX(), vs.getY(),search3);
		
				// The opponent is random: role 0 to 3, head 1 to 8, mount 0 or 1 and pet 0 to 40,
				// each with the range GTools.getRandom is given.
				opponentRoleID =GTools.getRandom(0, 3);

				if (Math.random() > 0.5) {
					opponentName = GetName.getUserName();
				} else {
					opponentName = GetName.getName();
				}
				opponentHeadId = GTools.getRandom(1, 8);

				 quanS2.setVisible(true);
				
				// Mount and pet each appear with 60 percent chance in gold PK.
				opponentTakeMount = Math.random()<0.6?true:false;
				boolean b = Math.random()<0.6?true:false;
				if(pkCostType==1){//钻石PK的对手必带坐骑和宠物
					opponentTakeMount =true;
					b=true;
				}
				
				opponent = addVsPeople(opponentRoleID,opponentTakeMount,
						GTools.getRandom(0, 1),b, GTools.getRandom(0, 40), 440, -20,
						opponentName);

				// The opponent's slide-in and the start of the match run on the opponent actor, so
				// they begin only after the opponent exists.
				opponent.addAction(action1);
				return true;
			}
		});// 找到对手

		Action delay = Actions.delay(searcheTime);

		Action move = Actions.moveBy(-200, 0);
		Action move2 = Actions.moveBy(200, 0, 0.2f, Interpolation.swingOut);

		Action action = Actions.sequence(move, move2);
		// The player slides left then swings back only after the search delay and go3 have run.
		Action action2 = Actions.sequence(delay, go3, action);
		plyer.addAction(action2);

	}
    

    
    /**
	 * 开始行动
	 */
    private void beginAction(boolean isTitle){
    	// Costs are charged only when the start button is pressed; a start from the title skips
    	// all checks and deductions.
    	if(!isTitle){//点击开始才算
        	//消费
		if (isPkMode) {// PK模式
			switch (pkCostType) {// 0-金币，1-钻石
			case 0:
				// This only checks that the PK cost can be paid; the deduction happens further
				// down, after the power check, so a failed power check charges nothing.
				if (MyData.gameData.getGold() >= pkCost)// 能消费得起
				{
				} else {
					initPrompt(0);// 钱不够
					return;
				}
				break;
			case 1:
				if (MyData.gameData.getDiamond() >= pkCost)// 能消费得起
				{
				} else {
					initPrompt(1);// 钻石不够
					return;
				}
				break;
			}
		}
				// 体力不足
				if (MyData.gameData.getPower() <= 0 && (modelType == 1||isPkMode)) {
					initPrompt(2);
					return;
				}
			
				// 计算体力消耗
				if ((modelType == 1||isPkMode))// 不是挑战就消耗体力
				{
					starFall= particle_starFall.create(12, 12);

					Action move = Actions.moveBy(160, 0, 0.1f);
					GArcMoveToAction arcmove=GArcMoveToAction.arcMoveTo(711, 445, 600, 130,0.9f, Interpolation.pow2Out);
			    	
					powerGGroupEx.addActor(starFall);

					starFall.addAction(Actions.sequence(move,arcmove)); 
		          
					addPower.setNum(addPower.getNum() - 1);// 显示的体力减一
					// Recovery timing starts on the move from full power, so the check reads power
					// before the decrement below.
					if (MyData.gameData.getPower() == MyData.gameData.getPowerMax()) {// 体力满时开始计时恢复
						timeCount.setStop(false);
						maxPower.setVisible(false);
						timeM.setVisible(true);
						colon.setVisible(true);
						timeS.setVisible(true);
						zeroTimeNumber.setVisible(true);

					}
					MyData.gameData.setPower(MyData.gameData.getPower() - 1);// 体力减一

					if(MySwitch.isStatistics)
					GMain.payInter.updateSpend("消耗体力"+rankId);
					if (isPkMode) {
						switch (pkCostType) {// 0-金币，1-钻石
						case 0:
							goldNumber = MyData.gameData.getGold()
									- pkCost;
							goldNum.setNum(goldNumber);
							MyData.gameData.setGold(goldNumber);
							break;
						case 1:
							diamondNumber = MyData.gameData.getDiamond()
									- pkCost;
							diamondNum.setNum(diamondNumber);
							MyData.gameData.setDiamond(diamondNumber);
							break;
						}
					}
				}
    	}
		// Endless challenge charges either 20 diamonds, when bought with diamonds, or one boss
		// ticket. This runs even when isTitle is true.
		if (MyMainMenu.isBossEedless) {
			if (isDianmdBossEndless) {
				// The diamond flag is cleared so the next endless run charges a ticket again
				// unless it is bought anew.
				isDianmdBossEndless = false;
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
				diamondNum.setNum(MyData.gameData.getDiamond());
				diamondNumber = MyData.gameData.getDiamond();
			} else {
				MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() - 1);
			}

		}
		  // ------------------------开始模式设置----------------------------------
		if(MySwitch.isStatistics){
		if (modelType == 2&&!isPkMode)
			GMain.payInter.updateSpend("挑战模式");
		if (modelType == 2&&isPkMode)
			GMain.payInter.updateSpend("PK模式");
		}
		isGo  = true;
		
		 // 全屏遮挡，防止过场期间的点击
		 final Actor bai = new Actor();
		 // An empty actor of full screen size in the top layer catches every touch while the
		 // transition plays.
		 bai.setBounds(0, 0, 848, 480);

		 GStage.addToLayer(GLayer.most, bai);
		 
		Action showWhite = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {

				if(starFall!=null)
		        starFall.free();
				
				particle_begin.create(711, 445);
				return true;
			}

		});// 进场开始界面(白色闪屏)
		Action delay1 = Actions.delay(1.0f);
		Action delay2 = Actions.delay(1.1f);
		
		Action card = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			public boolean run(float delta, Actor actor) {
				// All layers are cleared before the PK search scene is built or the rank screen is
				// entered.
				GStage.clearAllLayers();// 清空所有层
				
				if(isPkMode)
				initSearchPk();
				else
				setScreen(GMain.rank);
				if(MySwitch.isStatistics){
					if(modelType==1)
					UMGameAgent.startLevel(new StringBuilder().append(MyMainMenu.rankId).toString());
				}
				return true;
			}
		});
		Action seq1 = Actions.sequence(delay1, showWhite, delay2, card);
		// Rank mode waits an extra second before the white flash so the star-fall animation can
		// reach the power icon.
		Action seq2 = Actions.sequence(showWhite, delay2, card);

		if (modelType == 1)
			itemBuy.addAction(seq1);
		else
			itemBuy.addAction(seq2);
		
		//==============================================================================
	
		if (MyData.gameData.getActiveValue() % 100 == 95)
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
			MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
		GRecord.writeRecord(0, MyData.gameData);
		
		// 角色开场语音
		switch(MyData.gameData.getRoleSelectId()){
		case 0:
			if(Math.random()>0.5)
				GSound.playSound("mengbiyousi1.ogg");
			else
				GSound.playSound("mengbiyousi2.ogg");
			break;
		case 1:
			if(Math.random()>0.5)
				GSound.playSound("sailuo1.ogg");
			else
				GSound.playSound("sailuo2.ogg");
			break;
		case 2:
			if(Math.random()>0.5)
				GSound.playSound("beiliya1.ogg");
			else
				GSound.playSound("beiliya2.ogg");
			break;
		case 3:
			GSound.playSound("gongzhuStart.ogg");
			break;
		case 4:
			GSound.playSound("yinheStart.ogg");
			break;
		}
		
    }
//===================================================================================================================================
	/**
	 * 改变物品位置
	 */
	private void changeItemAction() {
		Action move = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
		itemBuy.addAction(move);
	}








	// === ==============================================竞技场模块
	private GParticleSprite ppchenggong;
	
	private GGroupEx addVsPeople(int roleIndex, boolean takeMount, int mount_id,
			boolean takePet, int pet_id, float humanX, float humanY, String name) {
		// 添加角色
		GGroupEx vsRyerGroup = new GGroupEx();
		
		MyImage vsHuman;
		MyImage vsMount = null;

			vsHuman = new MyImage(petRole.findRegion(MyData.roleData
					.get(roleIndex).getName() + "Img"), 230, 245, 4,true);
			vsHuman.setOrigin( 0, 100);//不同位置
	

		MyImage vsPet = null;//宠物
		if (takePet) {
			vsPet = new MyImage(petRole.findRegion(MyData.petData.get(pet_id)
					.getName()), 315, 356, 5,true);
			vsPet.setOrigin(vsPet.getWidth()/2,vsPet.getHeight());
	
			// The pet is shrunk to fit a 132 by 122 box but never enlarged. When both sides are
			// too large, the height factor is applied last and wins, because setScale sets both
			// axes.
			float dx = 132 / vsPet.getWidth();
			float dy = 122 / vsPet.getHeight();
			if (dx < 1) {
				vsPet.setScale(dx);
			}
			if (dy < 1) {
				vsPet.setScale(dy);
			}
			
			Action act1 = Actions.moveBy(0, -5, 1f, Interpolation.sineOut);
			Action act2 = Actions.moveBy(0, 5, 1f, Interpolation.sineIn);
			Action act3 = Actions.moveBy(0, 5, 1f, Interpolation.sineOut);
			Action act4 = Actions.moveBy(0, -5, 1f, Interpolation.sineIn);
			// A repeat count of -1 makes the four-step bob loop forever: 5 pixels down, back up, 5
			// pixels up, back down, each step taking one second.
			Action mo = Actions.repeat(-1, Actions.sequence(act1, act2, act3, act4));
			vsPet.addAction(mo);

		}


		if (takeMount) {
			vsMount = new MyImage(petRole.findRegion(
					MyData.mountData.get(mount_id).getName() + "Img"), 110, 360,
					5,true);

		}

		// The mount is added before the human and the pet after it, so the human draws over the
		// mount and the pet draws over the human.
		if (vsMount != null)
			vsRyerGroup.addActor(vsMount);
		vsRyerGroup.addActor(vsHuman);
		// Only roles 0 to 2 get a flash particle; roles 3 and 4 have none.
		switch (roleIndex) {
		case 0:
			roleFlash1 = particle_ui_mebius_flash.create(vsHuman.getX(),
					vsHuman.getY(), vsRyerGroup);
			break;
		case 1:
			roleFlash2 = particle_ui_zero_flash.create(vsHuman.getX(),
					vsHuman.getY(), vsRyerGroup);

			break;
		case 2:
			roleFlash3 = particle_ui_belial_flash.create(vsHuman.getX(),
					vsHuman.getY(), vsRyerGroup);
			break;

		}

		if (vsPet != null)
			vsRyerGroup.addActor(vsPet);
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		Label text = new Label(name,new Label.LabelStyle(font, new Color(255, 255, 255, 1f)));
		// The name label is centred on the point 200, 383 inside the group.
		text.setPosition(200 - text.getWidth() / 2, 383 - text.getHeight() / 2);

		vsRyerGroup.addActor(text);
		// The whole group is offset by humanX and humanY, so the player at 40 and the opponent at
		// 440 share the same layout.
		vsRyerGroup.setPosition(humanX, humanY);
		GStage.addToLayer(GLayer.ui, vsRyerGroup);

		return vsRyerGroup;
	}

}
