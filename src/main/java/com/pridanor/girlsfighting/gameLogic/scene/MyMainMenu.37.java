package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.badlogic.gdx.graphics.Color;

/*
 * Activation rewards: each routine adds its items to the game data and shows a hint listing them.
 */
public class MyMainMenu extends GScreen {

	/**
	 * Each gift routine reads a value, adds the reward and writes it back. The hint string is
	 * fixed text, so it has to be edited by hand whenever an amount changes.
	 */
	private void getJihuoGifts6(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+1000000);
		MyData.gameData.setGold(MyData.gameData.getGold()+9000000);
		MyData.gameData.setPower(MyData.gameData.getPower()+99);
		MyData.gameData.setShield(MyData.gameData.getShield()+99);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+99);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+99);
		// The hint lists each item with its count in the same amounts as the additions above. For
		// example, 1000000 diamonds and 9000000 gold match the first two lines.
		MyMainMenu.hint("1000000钻,9000000金,99能量99终极冲刺99护盾99队员接力",
				MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);	
	}
	private void getJihuoGifts7(){
		MyData.gameData.setPower(MyData.gameData.getPower()+10);
		MyMainMenu.hint("获得：10能量！", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts8(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
		MyData.gameData.setGold(MyData.gameData.getGold()+3000);
		MyMainMenu.hint("获得：钻石x100、金币x3000", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts9(){
		MyData.gameData.setGold(MyData.gameData.getGold()+2888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得：队员接力x1,护盾x1,金币x2888", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts10(){
		MyData.gameData.setGold(MyData.gameData.getGold()+3888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得：队员接力x1,护盾x1,金币x3888", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts11(){
		MyData.gameData.setGold(MyData.gameData.getGold()+1888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
		MyMainMenu.hint("获得：队员接力x2,护盾x1,金币x1888", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts12(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+50);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得：钻石x50,护盾x1,队员接力x1", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts13(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得：钻石x20,护盾x1,队员接力x1", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts14(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得：钻石x10,护盾x1,队员接力x1", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts15(){
		// All five role fragment counters get the same 1000, so every role gains equally.
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+1000);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+1000);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+1000);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+1000);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+1000);
		MyMainMenu.hint("获得所有角色碎片各1000个", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	private void getJihuoGifts16(){
		// Two fragments go to each of the five roles, along with the 888 gold added below.
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+2);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+2);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+2);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+2);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+2);
		MyData.gameData.setGold(MyData.gameData.getGold()+888);
		MyMainMenu.hint("获得所有角色碎片各2个，888金币",
				MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);		
	}
	private void getJihuoGifts17(){
		MyData.gameData.setGold(MyData.gameData.getGold()+1888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
		MyMainMenu.hint("获得1888金币、护盾X1、终极冲刺X1", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	private void getJihuoGifts18(){
		MyData.gameData.setGold(MyData.gameData.getGold()+2888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得2888金币、护盾X1、队员接力X1", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	private void getJihuoGifts19(){
		MyData.gameData.setGold(MyData.gameData.getGold()+3888);
		MyData.gameData.setShield(MyData.gameData.getShield()+2);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
		MyMainMenu.hint("获得3888金币、护盾X2、终极冲刺X1", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	private void getJihuoGifts20(){
		MyData.gameData.setGold(MyData.gameData.getGold()+3000);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
		MyMainMenu.hint("获得3000金币、钻石X100", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	private void getJihuoGifts21(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
		MyData.gameData.setGold(MyData.gameData.getGold()+1888);
		// Only this gift and the last two add opening sprints. The others give shields, relays or
		// final sprints.
		MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+2);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
		MyMainMenu.hint("获得1888金币、钻石X10,队员接力X2,开局冲刺X2,护盾X1", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	/**
	 * Grants all role fragments, opens the stages, marks every tutorial flag as done and adds
	 * currency. When isInit is true the hint is left out, so the method can be rerun at startup
	 * without a popup.
	 */
	private void getJihuoGifts22(Boolean isInit){
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+1000);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+1000);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+1000);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+1000);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+1000);
		// This replaces the whole unlock array with eight ones rather than merging it with earlier
		// values.
		MyData.gameData.setUnlock(new int[]{1,1,1,1,1,1,1,1});
		// The array from the getter is changed in place and then handed back to the setter, so
		// both views agree whatever the setter does.
		int []tempOpen =MyData.gameData.getRankOpen();
		for(int i=0;i<tempOpen.length;i++){
			// Index 30 is included here, so 31 stages end up open, while the star loop below uses
			// a strict bound and gives three stars to only the first 30.
			if(i<=30){
				// Every entry past index 30 is reset to closed, so this gift also relocks any
				// stage above that point.
				tempOpen[i]=1;
			}else{
				tempOpen[i]=0;
			}
		}
		int []tempStar =MyData.gameData.getRankStar();
		for(int i=0;i<tempStar.length;i++){
			// Indices 0 to 29 get three stars and the rest are cleared to zero, whatever they held
			// before.
			if(i<30){
				tempStar[i]=3;
			}else{
				tempStar[i]=0;
			}
		}
		MyData.gameData.setRankOpen(tempOpen);
		MyData.gameData.setRankStar(tempStar);
		MyData.gameData.setGetXSlibao(true);
		MyData.gameData.setFinishTeachFirstRank(true);
		MyData.gameData.setFinishTeachSecondRank(true);
		MyData.gameData.setRoleUp(true);
		MyData.gameData.setMainQuestTeach(true);
		MyData.gameData.setFinishTeachThirdRank(true);
		MyData.gameData.setPetTeach(true);
		MyData.gameData.setHouseTeach(true);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+1000);
		MyData.gameData.setGold(MyData.gameData.getGold()+10000);
		// The menu is rebuilt only after all flags and arrays are written, so it shows the new
		// unlocks and tutorial state.
		this.init();
		// isInit is a boxed Boolean, so a null argument would throw here when it is unboxed.
		if(!isInit){
			MyMainMenu.hint("关卡全开，每个人物1000个碎片,全民pk开启,钻石1000,金币10000",
					MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);					
		}

	
		
	}
	private void getJihuoGifts23(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+66);
		MyData.gameData.setGold(MyData.gameData.getGold()+66666);
		MyData.gameData.setPower(MyData.gameData.getPower()+20);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
		MyData.gameData.setShield(MyData.gameData.getShield()+10);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+10);
		MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+10);
		MyMainMenu.hint("获得：66钻石,66666金币,20能量,10终极冲刺,10护盾,10队员接力,10开局冲刺",
				MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	private void getJihuoGifts24(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+88);
		MyData.gameData.setGold(MyData.gameData.getGold()+8888);
		MyData.gameData.setPower(MyData.gameData.getPower()+20);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+20);
		MyData.gameData.setShield(MyData.gameData.getShield()+20);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+20);
		MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+20);
		MyMainMenu.hint("获得：88钻石,8888金币,20能量,20终极冲刺,20护盾,20队员接力,20开局冲刺",
				MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	
}
