package com.pridanor.girlsfighting.gameLogic.scene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyMainMenu extends GScreen {
	
	public static TextureAtlas anniuAtlas;
	public static Color mengBanColor;
	public static TextureAtlas publicAtlas;
	public static int rankId;
	protected TextureAtlas roleChoiceAtlas;
	private GNumSprite getNum;
	
	private GGroupEx bigMap;
	private GGroupEx bigMap1;
	private GGroupEx bigMap2;
	private GGroupEx bigMapStep;
	private GGroupEx bigMapButton;
	private GGroupEx bigMapParticle;
	private TextureAtlas bigMapTexture;
	private BitmapFont helpFont;
	
	private GGroupEx bigRankSuo;
	private int[] rankOpenList;
	private int starRankOpenNeed;
	private int rankStarHave;
	
	private MyNumber dimandNumNeed;

	private boolean isBigMapDragged = false;
	private MyNumber diamondNum;
	private int diamondNumber;
	private MyImage rankOpenImage;
	private GParticleSprite mapSuo;
	private GParticleSystem particle_mapsuo1;
	private GParticleSystem particle_mapsuo2;
	private void addBigRankSuo(MyImage button, MyNumber rankNum){
	
		bigRankSuo = new GGroupEx();
		mapSuo = particle_mapsuo1.create(button.getX() + button.getWidth()/2
				, button.getY() + button.getHeight()/2, bigMapButton);
		rankOpenImage = new MyImage(bigMapTexture.findRegion("lock2")
				, button.getX() - 12 , button.getY() - 20 ,0, true);
		
		// There is no default value, so for any other level starRankOpenNeed keeps whatever the
		// previous call set.
		switch (rankNum.getNum()) {//设置解锁难度等级_需求星星数量
		case 11:
			starRankOpenNeed = 24;
			break;
		case 21:
			starRankOpenNeed = 50;
			break;
		case 31:
			starRankOpenNeed = 84;
			break;
		case 41:
			starRankOpenNeed = 110;
			break;
		case 51:
			starRankOpenNeed = 136;
			break;
		default:
			break;
		}
		
		//添加锁
		bigRankSuo.addActor(rankOpenImage);
		// Only thresholds under 90 (levels 11, 21 and 31) show a star count; 41 and 51 show the
		// "coming soon" text instead.
		if(starRankOpenNeed<90){
			if(rankStarHave<starRankOpenNeed){
				MyImage base = new MyImage(publicAtlas.findRegion("050"), button.getX()+button.getWidth()/2, button.getY()+75, 4);
				MyNumber starhave = new MyNumber(publicAtlas.findRegion("052"), base.getX()-10, base.getY(), 4, -5, rankStarHave, 10);
				MyNumber starNeed = new MyNumber(publicAtlas.findRegion("051"), base.getX()+40, base.getY(), 4, -5, starRankOpenNeed, 10);
				bigRankSuo.addActor(base);
				bigRankSuo.addActor(starhave);
				bigRankSuo.addActor(starNeed);
			} else{
				MyImage base = new MyImage(publicAtlas.findRegion("053"), button.getX()+button.getWidth()/2, button.getY()+75, 4);
				bigRankSuo.addActor(base);
			}
		}else{
			Label hintString = new Label("敬请期待!~",new Label.LabelStyle(helpFont, Color.ORANGE));
			hintString.setPosition(button.getX()+button.getWidth()/2-36, button.getY()+75);
			bigRankSuo.addActor(hintString);
		}
		
		bigMap.addActor(bigRankSuo);
	}
	
	private void bigMapAddMoveAction(int moveLength, float time, boolean isFirstRank){
		// For the first level, distance and time are halved and the move starts after 0.5s. The
		// int halving truncates, e.g. 201 becomes 100.
		if(isFirstRank){
			moveLength = moveLength/2;
			time = time/2;
		}
		
		// Each actor needs its own Action objects, because an Action is bound to one actor at a
		// time, hence the copies with the same values.
		Action move1 = moveBy(moveLength, 0, time);
		Action move2 = moveBy(moveLength, 0, time);
		Action move3 = moveBy(moveLength, 0, time);
		// bigMap1 moves only 0.149761 of the distance, e.g. 200 gives about 29.95, so it lags
		// behind the other layers.
		Action move4 = moveBy((float)(moveLength*0.149761), 0, time);
		Action move5 = moveBy(moveLength, 0, time);
		Action move7 = moveBy(moveLength, 0, time);
		
		Action move8 = moveBy(-moveLength, 0, time);
		Action move9 = moveBy(-moveLength, 0, time);
		Action move10 = moveBy(-moveLength, 0, time);
		Action move11 = moveBy((float)(-moveLength*0.149761), 0, time);
		Action move12 = moveBy(-moveLength, 0, time);
		Action move14 = moveBy(-moveLength, 0, time);
		
		Action delay1 = Actions.delay(1);
		Action delay2 = Actions.delay(1);
		Action delay3 = Actions.delay(1);
		Action delay4 = Actions.delay(1);
		Action delay5 = Actions.delay(1);
		Action delay7 = Actions.delay(1);
		Action delay8 = Actions.delay(0.5F);
		Action delay9 = Actions.delay(0.5F);
		Action delay10 = Actions.delay(0.5F);
		Action delay11 = Actions.delay(0.5F);
		Action delay12 = Actions.delay(0.5F);
		Action delay14 = Actions.delay(0.5F);
		
		if(isFirstRank){
			bigMap.addAction(sequence(delay8, move1, delay1, move8));
			bigMapStep.addAction(sequence(delay9, move2, delay2, move9));
			bigMapButton.addAction(sequence(delay10, move3, delay3, move10));
			bigMap1.addAction(sequence(delay11, move4, delay4, move11));
			bigMap2.addAction(sequence(delay12, move5, delay5, move12));
			bigMapParticle.addAction(sequence(delay14, move7, delay7, move14));
		} else{
			bigMap.addAction(sequence(move1, delay1, move8));
			bigMapStep.addAction(sequence(move2, delay2, move9));
			bigMapButton.addAction(sequence(move3, delay3, move10));
			bigMap1.addAction(sequence(move4, delay4, move11));
			bigMap2.addAction(sequence(move5, delay5, move12));
			bigMapParticle.addAction(sequence(move7, delay7, move14));
		}
	}
	
	private void addBigMapRankEnter(final int id){
		Actor choice = new Actor();
		// The hit area is 73x53, placed at entry id*2-1 of bigMapPlace, so that list must hold at
		// least id*2 entries.
		choice.setBounds(MyData.bigMapPlace.get(id*2-1).getX(), MyData.bigMapPlace.get(id*2-1).getY(), 73, 53);
		bigMap.addActor(choice);
		
		choice.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Returning true is needed for touchUp to be delivered.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// A drag that ends over a level is swallowed once, and the flag is reset so the
				// next tap works.
				if(isBigMapDragged){
					isBigMapDragged = false;
				} else {
					// Only the first level of each group of ten can be locked. (id-1)/10 picks the
					// group, e.g. id 21 gives index 2. The lock shows only when that group is
					// closed, rankOpenList[id-1] is 1 and rankOpenList[id] is 0.
					if((id==11||id==21||id==31||id==41||id==51) && 
							(MyData.gameData.getBigRankOpen()[(id-1)/10] == 0 && 
							(rankOpenList[id-1] == 1 && rankOpenList[id] == 0))){//该关需要解锁时打开解锁对话栏，否则进入关卡
						
						if(id==41||id==51){
							hint("敬请期待!~", helpFont, Color.ORANGE, 60);
						} else {
							openBigRank(id);//打开解锁对话栏
						}
						
					} else{//进入关卡
						rankId = id;//记录所选关卡
						rightAddition(id);
						changeBeginBottom();
					}
				}
			}
		});
	}
	
	private void openBigRank(final int id){
		Group openGroup = new Group();
	
		// This mask covers the 848x480 screen beneath the dialog, so the map can't be touched
		// while it is open.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0,0 , 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		
		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		openGroup.addActor(base);
		MyImage title = new MyImage(publicAtlas.findRegion("010"), 424, 82, 4);
		MyNumber starNumNeed;
		MyImage tell;
		if(rankStarHave>=starRankOpenNeed){
			 starNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056")
					, 405, 212, 4, 0, starRankOpenNeed, 10);
			 tell = new MyImage(publicAtlas.findRegion("003"), 424, 212, 4);
			 MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001")
					 , anniuAtlas.findRegion("001"), 356, 346, "yes", 0);
			openGroup.addActor(yes);

		} else {
			starNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056")
					, 352, 192, 4, 0, starRankOpenNeed-rankStarHave, 10);
			dimandNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056")
					, 375, 235, 4, 0, (starRankOpenNeed-rankStarHave)*5, 10);
			tell = new MyImage(publicAtlas.findRegion("009"), 424, 212, 4);
			MyImage tell2 = new MyImage(publicAtlas.findRegion("049"), 424 , 320 , 4);
			
			openGroup.addActor(dimandNumNeed);
			openGroup.addActor(tell2);
			
			MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001")
					, anniuAtlas.findRegion("001"), 504, 346, "yes", 0);
			MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p21")
					, buyItemAtlas.findRegion("p21"), 208, 346, "no", 0);
			openGroup.addActor(yes);
			openGroup.addActor(no);
		}
			openGroup.addActor(title);
			openGroup.addActor(tell);
			openGroup.addActor(starNumNeed);
		
		
		// The dialog grows from 0.3 to full size around the screen centre, 424,240.
		openGroup.setOrigin(424, 240);
		openGroup.setScale(0.3f);
		Action sacle = scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
		openGroup.addAction(sacle);
		GStage.addToLayer(GLayer.top, openGroup);
		
		openGroup.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if(actor instanceof MyImgButton){
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer is handled, so a second finger can't fire the buttons
				// again.
				if(event.getPointer() == 0){
					Actor actor = event.getTarget();
					
					Actor gsActor = new Actor();
					gsActor.setBounds(0, 0, 848, 480);
					
					Action scale = scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
					Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.top);
							return true;
						}
					});
					Action delayAction = Actions.delay(0.5f);
					Action jiesuo = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							
							GEffectGroup particleEx_most = new GEffectGroup();
							GStage.addToLayer(GLayer.most, particleEx_most);
							// mapSuo was created inside bigMapButton, so its x is local to that
							// group; adding the group's x puts the effect at the same screen spot
							// inside a stage layer.
							particle_mapsuo2.create(mapSuo.getX() + bigMapButton.getX() , mapSuo.getY(), particleEx_most);
							
							mapSuo.free();
							mapSuo = null;
							
							rankOpenImage.clear();
							rankOpenImage.remove();
							bigMap.removeActor(bigRankSuo);
							
							// gsActor covers the whole 848x480 screen on the top layer, so taps
							// are swallowed while the unlock effect plays, until remove clears the
							// layer 2.5s later.
							GStage.addToLayer(GLayer.top, gsActor);
							return true;
						}
					});
					Action delay = Actions.delay(2.5f);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.top);
							return true;
						}
					});
					Action action = Actions.sequence(scale, action4);
					// This sequence runs on bigMapButton, not openGroup, because action4 clears
					// the top layer after 0.3s and would drop openGroup and any action still on
					// it.
					Action action1 = Actions.sequence(delayAction, jiesuo , delay, remove);
					// Only the two buttons are named, and touchDown lets only a MyImgButton reach
					// here, so the target's name is always "yes" or "no".
					if(actor.getName().equals("yes")){
						GSound.playSound("u_btn_click.ogg");
						if(rankStarHave>=starRankOpenNeed){//星星数量足够
							//开关
							MyData.gameData.getBigRankOpen()[(id-1)/10] = 1;
							
							//添加Action：播动画（delaye,解锁动画,delaye,移除锁【组】）
							bigMapButton.addAction(action1);
							openGroup.addAction(action);
						} else{//星星不够
							//开关
							if(dimandNumNeed.getNum()<=MyData.gameData.getDiamond()){
								// The diamond total is saved in the data and then shown, so the
								// counter matches what was spent.
								MyData.gameData.setDiamond(MyData.gameData.getDiamond()-dimandNumNeed.getNum());
								diamondNumber = MyData.gameData.getDiamond();
								diamondNum.setNum(diamondNumber);
								MyData.gameData.getBigRankOpen()[(id-1)/10] = 1;
								//添加Action：播动画（delaye,解锁动画,移除锁【组】）
								bigMapButton.addAction(action1);
								openGroup.addAction(action);
							} else{
								//弹出横条钻石买完加星星不够
								GStage.clearLayer(GLayer.top);
								changeBeginBottom();
								initPrompt(1);
							}
						}
						
						// The record is written in every "yes" case, including when there weren't
						// enough diamonds and nothing changed.
						GRecord.writeRecord(0, MyData.gameData);
					} else{
						GSound.playSound("u_cancel.ogg");
						openGroup.addAction(action);
					}
				}
			}
			
		});
		
	}
	private GGroupEx expGroup;
	private GParticleSystem ui_haohualibao;
	private GParticleSystem liBao_TiYan;
	private GParticleSprite tiYanLibao;
	private GParticleSprite haohualibaoSprite;
	protected TextureAtlas buyItemAtlas;
	private void addExperience(){
		String str_buttonName = "048";
		int x = 10;
		int y = 200;
		expGroup = new GGroupEx();
		final MyImgButton button = new MyImgButton(buyItemAtlas.findRegion(str_buttonName)
				, buyItemAtlas.findRegion(str_buttonName), x, y, "tiyanlibao", 0);
		/*特效*/
		haohualibaoSprite = ui_haohualibao.create(button.getX()+button.getWidth()/2
				, button.getY()+button.getHeight()/2, expGroup);
		expGroup.addActor(button);
		tiYanLibao = liBao_TiYan.create(button.getX() + button.getWidth()/2 - 10 + 15
				, button.getY() + button.getHeight()/2 + 5, expGroup);
		GStage.addToLayer(GLayer.bottom, expGroup);

		button.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The offers are opened in a chain: the next one opens only once the one before it
				// has been bought, and the last step picks one of two packs at even odds.
				initXSLB();
				if(MyData.gameData.isBuyXSLB()){
					initTYLiBao(false);
					if(MyData.gameData.isBuyTiYanLiBao()){
						if(Math.random()>0.5){
							initLibao1(false, false);
						} else{
							initLibao2(false);
						}
					}
				}
			}
			
		});
	}

	private void initButtom(){
		GGroupEx buttomUI = new GGroupEx();
		// The region is fetched by name before the image that uses it is built.
		GAssetsManager.getTextureRegion("12.jpg");
		MyImage titlePageBg1 = new MyImage("12.jpg", 0, 0,0);
		buttomUI.addActor(titlePageBg1);
		GStage.addToLayer(GLayer.bottom, buttomUI);
	}
	
	 

}
