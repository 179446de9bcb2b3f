package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Main menu screen; holds the achievement check that runs against the saved game statistics in
 * MyData.
 */
public class MyMainMenu extends GScreen {
	/**
	 * Font used only for the achievement hint text; it is static because medalJudge is static and
	 * reads it directly.
	 */
	private static BitmapFont medalFont;
    
    //读取成就 medalJudge()-判定代码
  	private static void medalJudge(){
  		MyData.Achievement achievement;
  		// Indexes achievementData by position, but the medal flag is indexed by
  		// achievement.getId(), so the getMedalGet() array must have an entry for every id used in
  		// the list or the lookup throws.
  		for (int i = 0; i < MyData.achievementData.size(); i++) {
  			achievement = MyData.achievementData.get(i);
  			// only achievements still marked as not yet obtained (1) are checked
  	        if (MyData.gameData.getMedalGet()[achievement.getId()] != 1) continue;
  	        // The target type picks which counter is compared. Types with no matching case below
  	        // are silently ignored, so a new target type needs its own case here.
  	        switch (achievement.getTargetType()) {
  	            case 0:
  	                // Each ">=" case unlocks once the counter reaches the target, for example
  	                // target 10 unlocks at 10 or more.
  	                if (MyData.gameData.getFirstTraining() >= achievement.getTarget()) {
  	                	// Setting the flag before showing the hint means a second pass in the same
  	                	// session finds 0 and skips this achievement.
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	// Every unlock shows the same text pattern, colour, font and duration;
	  	            	// only the achievement name changes.
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	// All achievement types share one unlock sound.
	  	            	GSound.playSound("r_end_tutorial.ogg");
	  	            }
  	                break;
  	            case 1:
  	                if (MyData.gameData.getPerfectPass() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 2:
  	                if (MyData.gameData.getBossKill() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 3:
  	                if (MyData.gameData.getParkourTalent() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 4:
  	                if (MyData.gameData.getReBrithTimes() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 5:
  	                if (MyData.gameData.getMaxDistance() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 6:
  	                if (MyData.gameData.getMaxScore() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 7:
  	                if (MyData.gameData.getStarCatcher() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 8:
  	                if (MyData.gameData.getSpendMoney() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 9:
  	                if (MyData.gameData.getPowerFull() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 10:
  	                if (MyData.gameData.getLucky() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 11:
  	                if (MyData.gameData.getTotalLand() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 12:
  	                if (MyData.gameData.getDeathTimes() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 13:
  	                if (MyData.gameData.getMebius() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 14:
  	                if (MyData.gameData.getGetZero() >= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 15:
  	                // Case 14 reads getGetZero and case 15 reads getZero; they are separate
  	                // counters compared against separate targets.
  	                if (MyData.gameData.getZero() >= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 16:
  	                if (MyData.gameData.getGetBelial() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 17:
  	                // Case 16 reads getGetBelial and case 17 reads getBelial, following the same
  	                // split as cases 14 and 15.
  	                if (MyData.gameData.getBelial() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 18:
  	                // Cases 18 to 23 alternate between getGetMountN and getMountUplevN for mounts
  	                // 1 to 3. Each pair compares against its own target.
  	                if (MyData.gameData.getGetMount1() >= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 19:
  	                if (MyData.gameData.getMountUplev1() >= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 20:
  	                if (MyData.gameData.getGetMount2() >= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 21:
  	                if (MyData.gameData.getMountUplev2() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 22:
  	                if (MyData.gameData.getGetMount3() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 23:
  	                if (MyData.gameData.getMountUplev3() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 24:
  	                if (MyData.gameData.getNaturalKnight() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 25:
  	                if (MyData.gameData.getGetPetNum() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 26:
  	                // The comparison is reversed here: a ranking value at or below the target
  	                // unlocks. A smaller number counts as the better result, so target 10 unlocks
  	                // at ranks 1 through 10. If the stored ranking starts at 0 or a small default
  	                // before any ranking exists, it also passes this test.
  	                if (MyData.gameData.getRankingChall() <= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 27:
  	                if (MyData.gameData.getClearance() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 28:
  	                // Like case 26, this uses "<=" so a lower rank value satisfies the target. The
  	                // same caution about a small default value applies.
  	                if (MyData.gameData.getRankingRank() <= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                // This is the last handled target type; higher types fall out of the switch
  	                // without any effect.
  	                break;
  	        }
  	     }
  	}
}
