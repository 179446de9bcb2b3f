package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.TimeCount;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyMainMenu extends GScreen{
	public static MyMainMenu me;
	//菜单屏幕的图
	private Actor map;
	public int keyId=0;
	//蒙版颜色
	public static Color mengBanColor;
	//顶部菜单条
	public static GGroupEx menuBar;
	//图集
	public static TextureAtlas publicAtlas;
	private TextureAtlas taskAtlas;
	private int[] rankOpenList;
	//显示钻石数量
	private MyNumber diamondNum;
	private int diamondNumber;
	private GNumSprite getNum;
	private GGroupEx titlePageGroup;
	public static boolean[] isCunNanDu=new boolean[60];
	//时间促销
	public static int saleID=0;
	private static TimeCount saleTime;
	private MyNumber saleMin;
	private MyNumber saleSecond;
	private MyNumber saleMillin;
	private MyNumber saleZero1;
	private MyNumber saleZero2;
	private MyNumber saleZero3;
	public static int rankId;
	private GGroupEx saleTimeLimit;
	private MyNumber propsCost1;
	public static GParticleSystem particle_shengjiLv;
	
	/**
	 * The countdown runs on its own thread, so runTimeSale only reads its clock from the render
	 * thread. A new call drops the old reference but does not stop the old thread.
	 */
	static void newSaleTime(int min,int second){
		saleTime=null;
		TimeCount.Clock time=new TimeCount.Clock(min, second, 00);
		saleTime=new TimeCount(time,60*60 );
		new Thread(saleTime).start();
	}
	
	private void runTimeSale(){
		if(saleTime!=null){
			if(saleMin!=null && saleSecond!=null){
				//分钟
				saleMin.setNum(saleTime.getTime().getMin());
				if(saleMin.getNum()<10){
					saleZero1.setVisible(true);
				}else {
					saleZero1.setVisible(false);
				}
				saleSecond.setNum(saleTime.getTime().getSecond());
				if(saleSecond.getNum()<10){
					saleZero2.setVisible(true);
				}else {
					saleZero2.setVisible(false);
				}
				saleMillin.setNum(saleTime.getTime().getMillisecond());
				if(saleMillin.getNum()<10){
					saleZero3.setVisible(true);
				}else {
					saleZero3.setVisible(false);
				}
				// The sale ends once the minutes and seconds are 0 and the millisecond part is
				// below 10, which is the last value this display can show.
				if(saleSecond.getNum()==0 && saleMin.getNum()==0 && saleMillin.getNum()<10){
					clearSale();
				}
			}
		}
	}
	public void clearSale(){
		saleID=0;
		saleTime=null;
		saleMin=null;
		saleSecond=null;
		// The timer group may sit in either leftHint or titlePageGroup. The first branch that
		// succeeds nulls saleTimeLimit, so the second branch runs only when leftHint was null.
		if(leftHint!=null&&saleTimeLimit!=null){
			saleTimeLimit.remove();
			saleTimeLimit.clear();
			leftHint.removeActor(saleTimeLimit);
			saleTimeLimit=null;
		}
		if(titlePageGroup!=null&&saleTimeLimit!=null){
			saleTimeLimit.remove();
			saleTimeLimit.clear();
			titlePageGroup.removeActor(saleTimeLimit);
			saleTimeLimit=null;
		}
	}
	//左提示
	private Group leftHint;
	private GGroupEx rightHint;
	private void rightAddition(final int id){
		float forward=10;
		rightHint=new GGroupEx();
		GShapeSprite gs=new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, gs);
		MyImage rightAdditionBase=new MyImage(taskAtlas.findRegion("001"),248,78,0);
		MyImgButton begin=new MyImgButton(taskAtlas.findRegion("011"), taskAtlas.findRegion("011"), 625, 395,"begin",0);
		MyImgButton vipGet=new MyImgButton(taskAtlas.findRegion("006"), taskAtlas.findRegion("006"), 621, 325, "vipGet", 0);
		MyImgButton cutNanDu=new MyImgButton(taskAtlas.findRegion("007"), taskAtlas.findRegion("007"), 288, 392, "cutNanDu",0);
		cutNanDu.standOut(1.1f);
		// isCunNanDu is indexed by id-1, so id must be in 1..60; a task whose difficulty was
		// already lowered shows the button greyed and untouchable.
		if(isCunNanDu[id-1]){
			cutNanDu.setColor(0.8f, 0.8f, 0.8f, 1);
			cutNanDu.setTouchable(Touchable.disabled);
		}
		MyData.Task task=MyData.taskData.get(id);
		float distanceHeight=46;
		MyImage i1=new MyImage(taskAtlas.findRegion("008"), 302-forward, 195, 0);
		MyImage i2=new MyImage(taskAtlas.findRegion("008"), 302-forward, 195+distanceHeight, 0);
		MyImage i3=new MyImage(taskAtlas.findRegion("008"), 302-forward, 195+2*distanceHeight, 0);

		MyImage t1=new MyImage(taskAtlas.findRegion("009"), 310-forward, 203, 0);
		// The length is shown minus 10, and the score below adds 12 per unit above 10. With a
		// length of 15 and a base score of 100, the panel shows 5 and 160.
		MyNumber myLength=new MyNumber(taskAtlas.findRegion("017"), 430-forward, 203, 0, -2,task.getLength()-10,10);
		
		MyImage t2=new MyImage(taskAtlas.findRegion("010"), 310-forward, 200+distanceHeight+5, 0);
		
		int type=task.getType();
		// Region names for target types are the type plus 20, so type 3 loads region "23".
		String name=type+20+"";
		MyImage t3=new MyImage(taskAtlas.findRegion(name), 310-forward, 200+2*distanceHeight+5, 0);
		
		
		GNumSprite scoreNum=new GNumSprite(taskAtlas.findRegion("017"), task.getScore()+ (task.getLength()-10)*12, -2, (byte) 0);
		scoreNum.setPosition(430-forward, 197+distanceHeight+5);
		MyImage starImage=new MyImage(taskAtlas.findRegion("005"),555,195,0);
		int keyA=MyData.gameData.getRankStar()[id-1];
		MyLoadAssets.tipsFont.setMarkupEnabled(true);
		MyLoadAssets.tipsFont.setMarkupEnabled(true);
		
		rightHint.addActor(rightAdditionBase);
		rightHint.addActor(begin);
		rightHint.addActor(vipGet);
		rightHint.addActor(cutNanDu);
		
		rightHint.addActor(i1);
		rightHint.addActor(i2);
		rightHint.addActor(i3);
		
		rightHint.addActor(t1);
		rightHint.addActor(myLength);
		rightHint.addActor(t2);
		rightHint.addActor(t3);
		rightHint.addActor(scoreNum);
		String tempForgName=null;
		int fixI=0;
		for (int i = 0; i < task.getDropType().length; i++) {
			// A drop type outside 1..5 leaves forgImgName null; that null then becomes
			// tempForgName and is passed to findRegion.
			String forgImgName=null;
			switch(task.getDropType()[i]){
			case 1:
				forgImgName="86";
				break;
			case 2:
				forgImgName="89";
				break;
			case 3:
				forgImgName="90";
				break;
			case 4:
				forgImgName="87";	
				break;
			case 5:
				forgImgName="88";	
				break;
			}
			//相同的掉落图标只显示一次
			if(tempForgName!=null && tempForgName.equals(forgImgName)){
				++fixI;
				continue;
			}
			tempForgName=forgImgName;
			
			MyImage forgTemp=new MyImage(publicAtlas.findRegion(forgImgName), 300+(i-fixI)*54, 346, 0);
			forgTemp.setScale(0.8f);
			rightHint.addActor(forgTemp);
		}
		
		
		
		//任务目标数值
		getNum=new GNumSprite(taskAtlas.findRegion("017"), task.getTarget(), -2, (byte) 0);
		scoreNum.setPosition(430-forward, 197+distanceHeight+5);
		switch(type){
		case 1:
			getNum.setPosition(460-forward*1.5f, 200+2*distanceHeight+5);
			break;
		case 2:
			getNum.setPosition(460-forward*1.5f, 200+2*distanceHeight+5);
			break;	
		case 3:
			getNum.setPosition(460-forward*1.5f, 200+2*distanceHeight+5);
			break;
		case 4:
			getNum.setPosition(460-forward*1.5f, 200+2*distanceHeight+5);
			break;
		case 5:
			getNum.setPosition(402, 200+2*distanceHeight+16);
			getNum.setAnchor(4);
			break;
		case 6:
			getNum.setPosition(503, 200+2*distanceHeight+16);
			getNum.setAnchor(4);
			break;
		case 7:
			getNum.setPosition(450, 200+2*distanceHeight+16);
			getNum.setAnchor(4);
			break;
		case 8:
			getNum.setPosition(460-forward*1.5f, 200+2*distanceHeight+5);
			break;
		case 9:
			getNum.setPosition(465-forward*1.5f, 200+2*distanceHeight+5);
			break;
		case 10: {
			// Types 10 and 11 show no target number, so getNum stays null. Every later use of
			// getNum, including the difficulty listener, has to check for null.
			getNum=null;
			break;
		}
		case 11:
		{
			getNum=null;
			break;
		}
		case 12: {  //剩余时间
			getNum.setPosition(480-forward*1.5f, 200+2*distanceHeight+5);
			break;
		}
		}
		
		if(getNum!=null){
			// Every placed target number moves a further 10 px left, so the per-type x values
			// above are given before this shift.
			getNum.setPosition(getNum.getX()-forward, getNum.getY());
			rightHint.addActor(getNum);
		}
			
		//已降低难度：分数与目标减半，剩余时间翻倍
		if(isCunNanDu[id-1]){
			// Halving rounds up: n/2 + n%2 gives 7 for 7, 6 for 12 and 1 for 1, so a non-zero
			// score never drops to zero. The same rounding is used in the cutNanDu listener, so
			// the lowered values shown on reopening match those shown at purchase.
			scoreNum.setNum(scoreNum.getNum()/2+scoreNum.getNum()%2);
			// Type 12 is a time target, so lowering the difficulty doubles it instead of halving
			// it; every other type halves with the round-up rule.
			if(type!=12){
				if(getNum!=null){
					getNum.setNum(getNum.getNum()/2+getNum.getNum()%2);
				}
			}else{
				if(getNum!=null){
					getNum.setNum(getNum.getNum()*2);
				}
			}
			scoreNum.setAtlasRegion(taskAtlas.findRegion("017g"));
			if(getNum!=null){
				(getNum).setAtlasRegion(taskAtlas.findRegion("017g"));
			}
		}
		
		rightHint.addActor(starImage);
		// The panel starts one screen height (480) below its resting y of -15 and slides up in 0.3
		// s.
		rightHint.setPosition(-104, -480);
		Action sAc=Actions.moveTo(-104, -15, 0.3f,Interpolation.pow5Out);
		rightHint.addAction(sAc);
		begin.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer,
					int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent e, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				// The panel slides back down first, and only then does s2 remove the mask and
				// build the next step. This keeps the mask from vanishing while the panel is still
				// on screen.
				Action s1=Actions.moveTo(-104, -480, 0.3f,Interpolation.pow5In);
				Action s2=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float f, Actor a) {
						GStage.removeActor(GLayer.map, gs);
						leftAddition();
						initItem();
						// The teaching step runs only for ranks below 5 while rankOpenList[1] is 1
						// and rankOpenList[4] is 0. In that case the first prop is set to cost 0.
						if(rankId<5 && (rankOpenList[1]==1) && (rankOpenList[4]==0) ){
							propsCost1.setNum(0);
							addTeachDream(rankId);
						}
						changeBeginBottom();
						keyId=7;
						// The panel actor clears its actions and removes itself from inside its
						// own final action, so it does not run again.
						a.clear();
						a.remove();
						return true;
					}
				});
				rightHint.addAction(Actions.sequence(s1,s2));
			}
		});
		// A VIP who has already claimed the gift sees the button greyed; a non-VIP can still press
		// it and is sent to initVIP.
		if(MyData.gameData.isVIP() && MyData.gameData.isGetVipLibao()){
			vipGet.setColor(0.8f,0.8f,0.8f,1);
			vipGet.setTouchable(Touchable.disabled);
		}
		vipGet.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("vip每日领取");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent e, float x, float y, int pointer,
					int button) {
				if(MyData.gameData.isVIP()){
					// The gift can be claimed only once while isGetVipLibao is false. The flag is
					// set before the record is written, so the saved state already counts it as
					// claimed.
					if(! MyData.gameData.isGetVipLibao()){
						MyData.gameData.setBossTicket(MyData.gameData.getBossTicket()+1);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()+2);
						MyData.gameData.setGold(MyData.gameData.getGold()+1000);
						MyData.gameData.setShield(MyData.gameData.getShield()+3);
						MyData.gameData.setGetVipLibao(true);
						// Pet 41 is added only when missing, so claiming again never duplicates
						// it.
						if(MyData.gameData.getPetHave().indexOf(41)==-1){
							MyData.gameData.addPetHave(41);
						}
						// The menu bar is rebuilt so it shows the new diamond and gold values.
						GStage.removeActor(GLayer.ui, menuBar);
						me.initMenuBar();
						GRecord.writeRecord(0, MyData.gameData);
						hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1),60);
						vipGet.setCanNotChangeColor(true);
						vipGet.clear();
					}
				}else{
					initVIP();
				}
			}
		});
		cutNanDu.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("降低难度");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent e, float x, float y, int pointer,
					int button) {
				// Lowering the difficulty costs 40 diamonds. The total is saved straight away and
				// the on-screen counter refreshed; with fewer diamonds, prompt 1 opens instead.
				if(MyData.gameData.getDiamond()>=40){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()-40);
					GRecord.writeRecord(0, MyData.gameData);
					diamondNumber=MyData.gameData.getDiamond();
					diamondNum.setNum(diamondNumber);
					particle_shengjiLv.create(scoreNum.getX(), scoreNum.getY()+(scoreNum.getHeight())/2,rightHint);
					scoreNum.setNum(scoreNum.getNum()/2+scoreNum.getNum()%2);
					if(getNum!=null){
						particle_shengjiLv.create(getNum.getX(), getNum.getY()+(getNum.getHeight())/2,rightHint);
						if(task.getType()!=12){
							if(getNum!=null){
								getNum.setNum(getNum.getNum()/2+getNum.getNum()%2);
							}
						}else{
							if(getNum!=null){
								getNum.setNum(getNum.getNum()*2);
							}
						}
						(getNum).setAtlasRegion(taskAtlas.findRegion("017g"));
					}
					scoreNum.setAtlasRegion(taskAtlas.findRegion("017g"));
					// Marking the task keeps the halved values and the greyed button the next time
					// this panel is built.
					isCunNanDu[id-1]=true;
					cutNanDu.setCanNotChangeColor(true);
					cutNanDu.clear();
				}else{
					initPrompt(1);
				}
			}
		});
		//初始化星星
		initStarNum(keyA,0.3f);
		GStage.addToLayer(GLayer.map, rightHint);
	}
	/**
	 * keyA is the stored star count; values 1 to 3 draw that many stars, and any other value draws
	 * none. Each star starts hidden at scale 3, waits for the delay, then shrinks to 1 while
	 * spinning twice in 0.5 s.
	 */
	private void initStarNum(int keyA,float delay){
		switch(keyA){
		case 1:{
			MyImage star1Image=new MyImage(taskAtlas.findRegion("002"),457,124,4);
			star1Image.setOrigin(star1Image.getWidth()/2,star1Image.getHeight()/2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			Action star1ImagePa_Action=Actions.parallel(Actions.scaleTo(1,1,0.5f,Interpolation.pow2Out),Actions.rotateBy(2*360,0.5f,Interpolation.pow3Out));
			Action star1ImageSe_Action=Actions.sequence(Actions.delay(delay),Actions.visible(true),star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			rightHint.addActor(star1Image);
			break;
		}
		case 2:{
			MyImage star1Image=new MyImage(taskAtlas.findRegion("002"),457,124,4);
			MyImage star2Image=new MyImage(taskAtlas.findRegion("003"),536,112,4);
			
			star1Image.setOrigin(star1Image.getWidth()/2,star1Image.getHeight()/2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			Action star1ImagePa_Action=Actions.parallel(Actions.scaleTo(1,1,0.5f,Interpolation.pow2Out),Actions.rotateBy(2*360,0.5f,Interpolation.pow3Out));
			Action star1ImageSe_Action=Actions.sequence(Actions.delay(delay),Actions.visible(true),star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			
			
			star2Image.setOrigin(star2Image.getWidth()/2,star2Image.getHeight()/2);
			star2Image.setVisible(false);
			star2Image.setScale(3);
			Action star2ImagePa_Action=Actions.parallel(Actions.scaleTo(1,1,0.5f,Interpolation.pow2Out),Actions.rotateBy(2*360,0.5f,Interpolation.pow3Out));
			Action star2ImageSe_Action=Actions.sequence(Actions.delay(delay),Actions.visible(true),star2ImagePa_Action);
			star2Image.addAction(star2ImageSe_Action);
			
			rightHint.addActor(star1Image);
			rightHint.addActor(star2Image);
			break;
		}
		case 3:{
			MyImage star1Image=new MyImage(taskAtlas.findRegion("002"),457,124,4);
			MyImage star2Image=new MyImage(taskAtlas.findRegion("003"),536,112,4);
			MyImage star3Image=new MyImage(taskAtlas.findRegion("004"),615,124,4);
			
			star1Image.setOrigin(star1Image.getWidth()/2,star1Image.getHeight()/2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			Action star1ImagePa_Action=Actions.parallel(Actions.scaleTo(1,1,0.5f,Interpolation.pow2Out),Actions.rotateBy(2*360,0.5f,Interpolation.pow3Out));
			Action star1ImageSe_Action=Actions.sequence(Actions.delay(delay),Actions.visible(true),star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			
			
			star2Image.setOrigin(star2Image.getWidth()/2,star2Image.getHeight()/2);
			star2Image.setVisible(false);
			star2Image.setScale(3);
			Action star2ImagePa_Action=Actions.parallel(Actions.scaleTo(1,1,0.5f,Interpolation.pow2Out),Actions.rotateBy(2*360,0.5f,Interpolation.pow3Out));
			Action star2ImageSe_Action=Actions.sequence(Actions.delay(delay),Actions.visible(true),star2ImagePa_Action);
			star2Image.addAction(star2ImageSe_Action);
			
			star3Image.setOrigin(star3Image.getWidth()/2,star3Image.getHeight()/2);
			star3Image.setVisible(false);
			star3Image.setScale(3);
			Action star3ImagePa_Action=Actions.parallel(Actions.scaleTo(1,1,0.5f,Interpolation.pow2Out),Actions.rotateBy(2*360,0.5f,Interpolation.pow3Out));
			Action star3ImageSe_Action=Actions.sequence(Actions.delay(delay),Actions.visible(true),star3ImagePa_Action);
			star3Image.addAction(star3ImageSe_Action);
			
			rightHint.addActor(star1Image);
			rightHint.addActor(star2Image);
			rightHint.addActor(star3Image);
			break;
		}
		}
	}
	/**
	 * Closing slides the panel down and then clears the whole map layer, which removes the mask
	 * and the panel together.
	 */
	private void changeRightAddition(){
		Action s1=Actions.moveTo(-104, -480, 0.3f,Interpolation.pow5In);
		Action s2=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float f, Actor a) {
				GStage.clearLayer(GLayer.map);
				return true;
			}
		});
		rightHint.addAction(Actions.sequence(s1,s2));
	}
	
}
