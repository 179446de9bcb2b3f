/*
 * Shows the current main quest as a panel over a translucent matte and pays out its reward. The
 * constructor runs initAssets, which loads particles and the font, registers the instance in me
 * and calls init. init reads the quest id and progress from MyData.gameData, builds the panel in a
 * child group and wires three buttons. A claim plays a refresh effect, waits 3 seconds, then calls
 * getReward, which advances the saved quest id, and calls init again so a panel for the next quest
 * replaces the old one. isFinishMainQuest and mainQuestTypeMap are static, so other screens can
 * refresh progress and check completion without a panel.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyMainQuestGroup extends Group{
	private BitmapFont mainQuestFont;
	private GParticleSystem ui_anniu_lingqu,ui_renwushuaxin;
	int id;
	/**
	 * Points at the most recently built panel, because initAssets overwrites it on each
	 * construction.
	 */
	public static MyMainQuestGroup me;
	public MyMainQuestGroup() {
		initAssets();
	}
	public void initAssets() {
		ui_anniu_lingqu=new GParticleSystem("ui_anniu_lingqu.px", "particle.pack",5,20);
		ui_renwushuaxin = new GParticleSystem("UI_renwushuaxin.px", "particle.pack",5,20);
		me = this;
		mainQuestFont=GRes.loadFont("medal.fnt");
		//半透明遮罩
		GShapeSprite matte = new GShapeSprite();
		// The matte covers an 848 by 960 area from the origin, behind everything added later.
		matte.createRectangle(true, 0, 0, 848, 960);
		matte.setColor(MyMainMenu.mengBanColor);
		addActor(matte);
		init();
	}
	
	/**
	 * Refreshes the stored progress through mainQuestTypeMap first, which also saves the record,
	 * then compares it with the target using integer division. For example, 3 of 5 gives 3/5 = 0,
	 * so false, while 5 or 7 of 5 gives 1, so true. Types 1 and 15 count as a yes/no goal, so
	 * their total is forced to 1.
	 */
	public static boolean isFinishMainQuest(){
		MyMainQuestGroup.mainQuestTypeMap(Math.max(1, MyData.gameData.getMainQusetId()));
		MyMainQuest mainQuest=MyData.MainQuestData.get(Math.max(1, MyData.gameData.getMainQusetId()));
		int numTotal=mainQuest.getTarget();
		int numFinish=MyData.gameData.getMainQusetFinishNum();
		switch (mainQuest.getType()) {
		case 1:
		case 15:
			numTotal=1;
			break;
		default:
			break;
		}
		return numFinish/numTotal<1?false:true;
	}
	
	public void init(){
		// An id of 0 or below is read as quest 1. The value is kept in the field because getReward
		// later writes id+1 as the next quest.
		id=Math.max(1, MyData.gameData.getMainQusetId());
		// Recomputes the finish count from live game state before numFinish is read below, so the
		// panel shows current progress.
		mainQuestTypeMap(id);
		MyMainQuest mainQuest=MyData.MainQuestData.get(id);
		int rewardsType=mainQuest.getRewardsType();
		int goldNum=mainQuest.getGoldNum();
		int rewardsNum=mainQuest.getRewardsNum();
		
		int numTotal=mainQuest.getTarget();
		int numFinish=MyData.gameData.getMainQusetFinishNum();
		switch (mainQuest.getType()) {
		case 1:
		case 15:
			numTotal=1;
			break;
		default:
			break;
		}
		//主容器
		final Group taskgGroup = new Group();
		//每个控件
		MyImage backGroundImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("1"), 424, 240, 4);
		final MyImage titleImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("2"), backGroundImage.getX()-225, backGroundImage.getY()-147, 0);
		MyImage taskGoalsImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("3"), backGroundImage.getX()-229, backGroundImage.getY()-72, 0);
		MyImage completenessImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("4"), backGroundImage.getX()-229, backGroundImage.getY()+33, 0);
		
		// Draws the progress text as digits from region "12", split at the slash.
		GNumSprite number_finish = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), numFinish+"/"+numTotal, "/", 0, 0);
		number_finish.setPosition(backGroundImage.getX()-220, backGroundImage.getY()+82);
		
		MyImage progressBarImg = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("10"), backGroundImage.getX()-220, backGroundImage.getY()+103, 0);
		final MyImage progressBarFinishImg = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("11"), backGroundImage.getX()-220, backGroundImage.getY()+103, 0);
		// The filled bar's clip width grows with progress and is capped at the full region width.
		// For a 200-pixel region, 3 of 5 gives 200*3/5 = 120, and 7 of 5 gives 280, which is
		// clamped to 200.
		int x=MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionX();
		int y=MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionY()-MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionHeight();
		int w=Math.min(MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionWidth(), (MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionWidth() * numFinish / numTotal));
		int h=MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionHeight();
		progressBarFinishImg.setClipArea(x, y, w, h);
		
		MyImage rewardsImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("5"), backGroundImage.getX()-5, backGroundImage.getY()-72, 0);
		MyImage centerImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("8"), backGroundImage.getX()-33, backGroundImage.getY()+30, 4);
		MyImage rewardsBGImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("9"), backGroundImage.getX()-1, backGroundImage.getY()-24, 0);
		final MyImage rewardsBGImage2 = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("9"), backGroundImage.getX()+73, backGroundImage.getY()-24, 0);
		
		MyImage jinBiImage = new MyImage(MyMainMenu.xunbaoAtlas.findRegion("20"), rewardsBGImage.getX()+rewardsBGImage.getWidth()/2+12, rewardsBGImage2.getY()+40, 4);
		GNumSprite number_jinbi = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("13"),"x"+goldNum, "x", 0, 4);
		number_jinbi.setPosition(rewardsBGImage.getX()+rewardsBGImage.getWidth()/2-1, rewardsBGImage.getY()+60);
		// Picks the reward icon in xunbaoAtlas by reward type. Any other type keeps "20", the same
		// region used for the gold icon.
		String wardsString="20";
		switch (rewardsType) {
		case 1:
			wardsString="21";
			break;
		case 2:
			wardsString="19";
			break;
		case 3:
			wardsString="16";
			break;
		case 4:
			wardsString="22";
			break;
		case 5:
			wardsString="18";
			break;
		default:
			break;
		}
		MyImage wardsImage = new MyImage(MyMainMenu.xunbaoAtlas.findRegion(wardsString), rewardsBGImage2.getX()+rewardsBGImage2.getWidth()/2+15, rewardsBGImage2.getY()+40, 4);
		GNumSprite number_wards = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("13"),"x"+rewardsNum, "x", 0, 4);
		number_wards.setPosition(rewardsBGImage2.getX()+rewardsBGImage2.getWidth()/2-1, rewardsBGImage2.getY()+60);
		//任务目标
		String taskInfString="";
		// Quest text of nine characters or more is broken after the ninth character.
		// "ABCDEFGHIJKL" becomes "ABCDEFGHI", then a newline, then "JKL". Text of exactly nine
		// characters ends with a bare newline.
		int count=9;
		String info = mainQuest.getInfo();
		if(info.length()<count){
			taskInfString=info;
		}else{
			taskInfString=info.substring(0, count)+"\n"+info.substring(count);
		}
		// libGDX reads this int as a packed RGBA8888 colour.
		Label infoLabel=new Label(taskInfString, new Label.LabelStyle(mainQuestFont, new Color(2070474495)));
		infoLabel.setPosition(taskGoalsImage.getX()+8-5,taskGoalsImage.getY()-0+40+15);
		
		//领取按钮
		final MyImgButton getButton = new MyImgButton(MyMainMenu.me.mainQuestTextureAtlas.findRegion("16"),MyMainMenu.me.mainQuestTextureAtlas.findRegion("16"),571,backGroundImage.getY()+72,"getButton",0);
		//前往按钮
		MyImgButton closeButton = new MyImgButton(MyMainMenu.publicAtlas.findRegion("039"),MyMainMenu.publicAtlas.findRegion("039"),backGroundImage.getX()+212+10,backGroundImage.getY()-144-10,"goButton",0);
		//豪华领取按钮
		final MyImgButton vipGetButton = new MyImgButton(MyMainMenu.me.mainQuestTextureAtlas.findRegion("15"),MyMainMenu.me.mainQuestTextureAtlas.findRegion("15"),backGroundImage.getX()-20,backGroundImage.getY()+58,"goButton",0);
		//vip标题
		MyImage vipTitle = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("14"), 484, 367, 4);
		
		//布局显示
		taskgGroup.addActor(backGroundImage);
		taskgGroup.addActor(titleImage);
		taskgGroup.addActor(taskGoalsImage);
		taskgGroup.addActor(infoLabel);
		taskgGroup.addActor(completenessImage);
		taskgGroup.addActor(number_finish);
		taskgGroup.addActor(progressBarImg);
		taskgGroup.addActor(progressBarFinishImg);
		taskgGroup.addActor(rewardsImage);
		taskgGroup.addActor(rewardsBGImage);
		taskgGroup.addActor(rewardsBGImage2);
		jinBiImage.setScale(0.7f);
		wardsImage.setScale(0.7f);
		taskgGroup.addActor(jinBiImage);
		taskgGroup.addActor(number_jinbi);
		taskgGroup.addActor(wardsImage);
		taskgGroup.addActor(number_wards);
		taskgGroup.addActor(centerImage);
		taskgGroup.addActor(getButton);
		taskgGroup.addActor(closeButton);
		taskgGroup.addActor(vipGetButton);
		taskgGroup.addActor(vipTitle);
		//判断完成条件是否达成
		if(!isFinishMainQuest()){
			getButton.setColor(0.80f, 0.80f, 0.80f,1);
			getButton.setTouchable(Touchable.disabled);
			vipGetButton.setColor(0.80f, 0.80f, 0.80f,1);
			vipGetButton.setTouchable(Touchable.disabled);
		}else{
			vipGetButton.standOut(1.15f);
		}
		this.addActor(taskgGroup);
		
		// This is a full-screen actor with no listener. While it sits on the top layer during the
		// refresh delay, scene2d hit-testing lands on it instead of the buttons, so no second
		// claim can start.
		final Actor mengban = new Actor();
		mengban.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		
		
		getButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_btn_click.ogg");
				// touchDown must return true, or scene2d will not deliver the matching touchUp.
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("领取");
				}
				return true;
				
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(MySwitch.isStatistics && !MyData.gameData.isMainQuestTeach()){
					GMain.payInter.updateSpend("9_2_新手_任务_领取");
				}
				
				
				// The claim runs as one action sequence on taskgGroup: particles and the input
				// cover, a 3-second delay, then the payout. The reward is granted only when the
				// sequence finishes.
				Action shuaxin = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta,Actor actor) {
						ui_renwushuaxin.create(backGroundImage.getX(), backGroundImage.getY(), taskgGroup);
						GStage.addToLayer(GLayer.top, mengban);
						return true;
					}
				});
				Action delay=Actions.delay(3f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta,Actor actor) {
						// A multiple of 1 is the plain claim. getReward moves the save to the next
						// quest id, so the init call that follows builds the next quest's panel.
						// The old group is detached first and then emptied.
						getReward(1, rewardsType, goldNum, rewardsNum);
						GStage.removeActor(GLayer.top, mengban);
						taskgGroup.remove();
						init();
						taskgGroup.clear();
						return true;
					}
				});
				Action action = Actions.sequence(shuaxin,delay,remove);
				taskgGroup.addAction(action);
				
				
			}
		});
		vipGetButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				
				GSound.playSound("u_btn_click.ogg");
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("豪华领取");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Non-VIP players are sent to MyMainMenu.initVIP instead of claiming. VIP players
				// get the same sequence as the plain claim, but with a multiple of 2.
				if (MyData.gameData.isVIP()) {
					if(MySwitch.isStatistics && !MyData.gameData.isMainQuestTeach()){
						GMain.payInter.updateSpend("9_2_新手_任务_vip领取");
					}
					Action shuaxin = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta,Actor actor) {
							ui_renwushuaxin.create(backGroundImage.getX(), backGroundImage.getY(), taskgGroup);
							GStage.addToLayer(GLayer.top, mengban);
							return true;
						}
					});
					Action delay=Actions.delay(3f);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta,Actor actor) {
							getReward(2, rewardsType, goldNum, rewardsNum);
							GStage.removeActor(GLayer.top, mengban);
							taskgGroup.remove();
							init();
							taskgGroup.clear();
							return true;
						}
					});
					Action action = Actions.sequence(shuaxin,delay,remove);
					taskgGroup.addAction(action);
					
				}else {
					MyMainMenu.initVIP();
				}
			
			}
		});
		
		closeButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// After starting the slide-out, the close button syncs the menu's quest marker
				// with completion of the current quest.
				exitGroup();
				if(isFinishMainQuest()){
					MyMainMenu.me.mainQuestPoint.setVisible(true);
				}else{
					MyMainMenu.me.mainQuestPoint.setVisible(false);
				}
			}
		});
	}
	
	/**
	 * Adds rewardsNum*multiple of the chosen resource and goldNum*multiple of gold, then shows a
	 * hint. For example, goldNum 100, diamonds 5 and multiple 2 give 200 gold, 10 diamonds and the
	 * hint 金币x200,钻石x10. It then moves the save to the next quest, resets its progress, rebuilds
	 * the menu bar, writes the record and updates the quest marker.
	 */
	private void getReward(int multiple,int rewardsType,int goldNum,int rewardsNum){
		String string_gift="";
		switch (rewardsType) {
		case 1:
			string_gift=",钻石x";
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+rewardsNum*multiple);
			break;
		case 2:
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+rewardsNum*multiple);
			// Each prop counter on the main menu is refreshed and shown only when those menu
			// actors exist.
			if(MyMainMenu.me.propsSoul!=null && MyMainMenu.me.propsNumBase5!=null){
				MyMainMenu.me.propsSoul.setNum(MyData.gameData.getOpenDeathFly());
				MyMainMenu.me.propsNumBase5.setVisible(true);
				MyMainMenu.me.propsSoul.setVisible(true);
			}
			string_gift=",终极冲刺";
			break;
		case 3:
			MyData.gameData.setShield(MyData.gameData.getShield()+rewardsNum*multiple);
			if(MyMainMenu.me.propsShield!=null && MyMainMenu.me.propsNumBase4!=null){
				MyMainMenu.me.propsShield.setNum(MyData.gameData.getShield());
				MyMainMenu.me.propsNumBase4.setVisible(true);
				MyMainMenu.me.propsShield.setVisible(true);
			}
			if(MyMainMenu.me.propsShield!=null){
				MyMainMenu.me.propsShield.setNum(MyData.gameData.getShield());
			}
			string_gift=",防护盾x";
			break;
		case 4:
			MyData.gameData.setPower(MyData.gameData.getPower()+rewardsNum*multiple);
			string_gift=",能量x";
			break;
		case 5:
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+rewardsNum*multiple);
			if(MyMainMenu.me.propsRelay!=null && MyMainMenu.me.propsNumBase6!=null){
				MyMainMenu.me.propsRelay.setNum(MyData.gameData.getOpenRelay());
				MyMainMenu.me.propsNumBase6.setVisible(true);
				MyMainMenu.me.propsRelay.setVisible(true);
			}
			string_gift=",队员接力x";
			break;
		default:
			break;
		}
		
		MyData.gameData.setGold(MyData.gameData.getGold()+goldNum*multiple);
		MyMainMenu.hint("金币x"+goldNum*multiple+string_gift+rewardsNum*multiple, MyLoadAssets.tipsFont,new Color(1,1,1,1), 25);
		
		// Sets the saved quest id to id+1 and the finish count to 0 before the marker check below,
		// so that isFinishMainQuest evaluates the new quest.
		MyData.gameData.setMainQusetId(id+1);
		MyData.gameData.setMainQusetFinishNum(0);
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();
		GRecord.writeRecord(0, MyData.gameData);
		
		if(isFinishMainQuest()){
			MyMainMenu.me.mainQuestPoint.setVisible(true);
		}else{
			MyMainMenu.me.mainQuestPoint.setVisible(false);
		}
	}
	/**
	 * Derives the finish count for quest id from game state according to quest type, then stores
	 * it and writes the record on every call. Types missing from the switch keep the stored count.
	 */
	public static  void mainQuestTypeMap(int id) {
		MyMainQuest mainQuest=MyData.MainQuestData.get(Math.max(1, id));
		int numFinish=MyData.gameData.getMainQusetFinishNum();
		switch (mainQuest.getType()) {
		case 1:
			// For type 1 the target is used as an index into the getRankOpen array, and the value
			// found there is the progress. isFinishMainQuest treats any value of 1 or more as
			// complete.
			numFinish=MyData.gameData.getRankOpen()[mainQuest.getTarget()];
			break;
		case 3:
			numFinish=MyData.gameData.getGetPetNum();
			break;
		case 5:
			// Types 5 and 6 start from the stored count and take the highest role or mount level.
			// The value therefore never drops below what was already saved.
			if(MyData.gameData.getRoleLev_0()>numFinish){
				numFinish=MyData.gameData.getRoleLev_0();
			}
			if(MyData.gameData.getRoleLev_1()>numFinish){
				numFinish=MyData.gameData.getRoleLev_1();
			}if(MyData.gameData.getRoleLev_2()>numFinish){
				numFinish=MyData.gameData.getRoleLev_2();
			}if(MyData.gameData.getRoleLev_3()>numFinish){
				numFinish=MyData.gameData.getRoleLev_3();
			}if(MyData.gameData.getRoleLev_4()>numFinish){
				numFinish=MyData.gameData.getRoleLev_4();
			}
			break;
		case 6:
			if(MyData.gameData.getMountLev_0()>numFinish){
				numFinish=MyData.gameData.getMountLev_0();
			}
			if(MyData.gameData.getMountLev_1()>numFinish){
				numFinish=MyData.gameData.getMountLev_1();
			}
			if(MyData.gameData.getMountLev_2()>numFinish){
				numFinish=MyData.gameData.getMountLev_2();
			}
			if(MyData.gameData.getMountLev_3()>numFinish){
				numFinish=MyData.gameData.getMountLev_3();
			}
			break;
		case 11:
			numFinish=0;
			// Type 11 counts all stars summed over every rank.
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
				numFinish+=MyData.gameData.getRankStar()[i];
			}
			break;
		case 19:
			// Type 19 is a yes/no goal: 1 if the first mount is purchased, otherwise 0.
			if(MyData.gameData.isMountPurchased_0()){
				numFinish=1;
			}else{
				numFinish=0;
			}
			break;
		case 20:
			// Type 20 measures progress as the current gold balance.
			numFinish=MyData.gameData.getGold();
			break;
		default:
			break;
		}
		MyData.gameData.setMainQusetFinishNum(numFinish);
		GRecord.writeRecord(0, MyData.gameData);
	}
	
	/**
	 * Slides the whole panel down 500 pixels over 0.2 seconds. It then clears the top layer, which
	 * removes the panel from the screen, and calls backToMenu.
	 */
	public void exitGroup() {
		Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta,Actor actor) {
				GStage.clearLayer(GLayer.top);
				backToMenu();
				return true;
			}
		});
		addAction(Actions.sequence(
				Actions.sequence(Actions.moveBy(0,
						-500, 0.2f)), action_clear));
		
	}
	/**
	 * The body is empty here, so exitGroup does nothing more after clearing the layer.
	 */
	public void backToMenu(){
		
	}
}
