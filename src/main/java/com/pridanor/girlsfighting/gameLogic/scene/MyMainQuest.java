/*
 * Holds one main quest's data. The constructor sets every field, and the getters only read them,
 * because the class has no setters.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

public class MyMainQuest {
    int id, type, target, goldNum, rewardsType, rewardsNum;
    String info;

    public int getID() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getTarget() {
        return target;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public int getRewardsType() {
        return rewardsType;
    }

    public int getRewardsNum() {
        return rewardsNum;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Parameter order differs from field order, with info fourth between target and goldNum, so
     * callers must follow this signature.
     */
    public MyMainQuest(int id, int type, int target, String info, int goldNum, int rewardsType, int rewardsNum) {
        this.id = id;
        this.type = type;
        this.target = target;
        this.info = info;
        this.goldNum = goldNum;
        this.rewardsType = rewardsType;
        this.rewardsNum = rewardsNum;

    }
}
