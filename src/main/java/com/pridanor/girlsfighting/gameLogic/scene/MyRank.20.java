package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class MyRank extends GScreen {
    public static int distance=0;
    public static int lastJourney=0;
    public static TextureAtlas mapObjectsAtlas;
    public static int starCatcherNum;
    public static int propsTalentNum;
    public static boolean isChangRanking =false;
    private boolean isPkWin;
    private int money;
    private int opScore;
    private int opLenght;
    private TextureAtlas plotBattlefieldAtlas;
    private int topScore;

    private void initPkAccounts() {
        Group accounts=new Group();
        GAssetsManager.getTextureRegion("12.jpg");
        MyImage base=new MyImage("12.jpg",0,0,0);
        accounts.addActor(base);

        MyImage base1=new MyImage(plotBattlefieldAtlas.findRegion("37"),424,326,Align.bottom);
        MyNumber score=new MyNumber(plotBattlefieldAtlas.findRegion("45"),424,289,Align.bottom,0,topScore,10);

        MyImage juli=new MyImage(plotBattlefieldAtlas.findRegion("41"),360,310,0);
        MyNumber juliNum=new MyNumber(plotBattlefieldAtlas.findRegion("46"),juli.getX() + juli.getWidth() /2,311,0,0,distance+lastJourney,10);
        // Centres the distance label and its number together on x = 424. The number's width is
        // known only after it is built, so the number is placed twice.
        juli.setPosition(424 - juli.getWidth() / 2 - juliNum.getNumImageWidth() / 2,juli.getY());
        juliNum.setPosition(juli.getX()+juli.getWidth(),311);

        MyImage jiangli=new MyImage(plotBattlefieldAtlas.findRegion("42"),366,334,0);
        MyImage coin = null;
        switch (MyMainMenu.pkCostType){
                case 0:
                    coin=new MyImage(MyMainMenu.publicAtlas.findRegion("032"),431,335,0);
                        break;
                case 1:
                    coin=new MyImage(MyMainMenu.publicAtlas.findRegion("042"),431,335,0);
                        break;
        }
        int rewardAmount;
        MyImage girl;
        if (isPkWin){
            girl=new MyImage(plotBattlefieldAtlas.findRegion("001"),334,10,0);
            rewardAmount = MyMainMenu.pkGetRward;
        }else{
            girl=new MyImage(plotBattlefieldAtlas.findRegion("002"),334,10,0);
            rewardAmount = 0;
        }
        MyNumber gold=new MyNumber(plotBattlefieldAtlas.findRegion("47"),447,336,0,0,rewardAmount,10);
        // The label, currency icon and amount are centred as one row on x = 424. coin is null when
        // pkCostType is neither 0 nor 1, and this line then throws.
        jiangli.setPosition(424 - jiangli.getWidth() / 2 - coin.getWidth() / 2 - gold.getNumImageWidth() / 2,jiangli.getY());
        coin.setPosition(jiangli.getX() + jiangli.getWidth(),coin.getY());
        gold.setPosition(coin.getX()+coin.getWidth(),gold.getY());


        MyImage playerBase=new MyImage(plotBattlefieldAtlas.findRegion("40"),424,244,Align.bottom);

        BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
        Label opName1 = new Label(MyData.gameData.getPlayerName(),new Label.LabelStyle(font,new Color(255,255,255,1f)));
        opName1.setPosition(424 - opName1.getWidth() / 2, 236);
        Label opName2 = new Label(MyMainMenu.opponentName, new Label.LabelStyle(font, new Color(255, 255, 255, 1f)));
        opName2.setPosition(638 - opName2.getWidth() / 2, 215);
        opName2.setScale(0.8f);
        MyNumber scoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("48"), 638, 244, Align.bottom, 0, opScore,10);

        MyImage juli1 = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360,255 ,0);
        // The x given here is overwritten on the next line but one, so its start position has no
        // effect.
        MyNumber juliNum1 = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2, 256, 0, 0, opLenght,10);
        juli1.setPosition(638 - juli1.getWidth() / 2 - juliNum1.getNumImageWidth() / 2, juli1.getY());
        juliNum1.setPosition(juli1.getX() + juli1.getWidth(), 256);

        MyImage opBase = new MyImage(mapObjectsAtlas.findRegion("130"), 638, 169, Align.bottom);
        MyImage opRole = new MyImage(MyMainMenu.pkheadAtlas.findRegion("b" + (MyData.gameData.getPlayerHeadId() + 1)), 636, 174, Align.bottom);

        MyImage win = new MyImage(plotBattlefieldAtlas.findRegion("44"), 360, 255, 0);//胜
        MyImage lose = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360, 255, 0);//败
        // The winning mark sits large at the front. The other mark is rotated, shrunk and pushed
        // aside.
        if (isPkWin){
            win.setPosition(245, 45);
            lose.setRotation(60);
            lose.setScale(0.5f);
            lose.setPosition(680,145);
        }else {
            lose.setPosition(245, 45);
            win.setRotation(60);
            win.setScale(0.5f);
            win.setPosition(680, 145);
        }

        MyImgButton ok = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"), MyMainMenu.anniuAtlas.findRegion("001"), 356, 400, "queding",0);
        ok.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Unloads the result screen's assets before leaving it. The reward is paid here on
                // release, once per tap, in the currency chosen by pkCostType.
                GAssetsManager.unloadTextureAtlas("statistics.pack");
                GAssetsManager.unloadTexture("12.jpg");
                switch (MyMainMenu.pkCostType){
                    case 0:
                        MyData.gameData.setGold(MyData.gameData.getGold() + rewardAmount);
                        break;
                    case 1:
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + rewardAmount);
                        break;
                }

                // After a new challenge best, the ranking list is shown first, and the menu loads
                // only when that list's backToMenu runs.
                if (isChangRanking){
                    RankingListGroup group_rank = new RankingListGroup(){
                        @Override
                        public void backToMenu() {
                            super.backToMenu();
                            MyRank.this.setScreen(GMain.loadMenu);
                        }
                    };

                    GStage.addToLayer(GLayer.top, group_rank);
                }else {
                    MyRank.this.setScreen(GMain.loadMenu);
                }
            }
        });

        // base was already added near the top. Adding it again keeps it as the bottom layer, and
        // add order decides draw order, so everything after this draws over it.
        accounts.addActor(base);

        // The glow is created straight into accounts before the girl and panels, so it draws
        // beneath them.
        MyMainMenu.pk_FaGuang.create(424,177,accounts);
        accounts.addActor(girl);
        accounts.addActor(base1);
        accounts.addActor(score);
        accounts.addActor(juli);
        accounts.addActor(juliNum);
        accounts.addActor(jiangli);
        accounts.addActor(coin);
        accounts.addActor(gold);

        accounts.addActor(playerBase);
        accounts.addActor(opName1);
        accounts.addActor(opName2);
        accounts.addActor(juli1);
        accounts.addActor(juliNum1);
        accounts.addActor(scoreNum);
        accounts.addActor(opBase);
        accounts.addActor(opRole);
        accounts.addActor(win);
        accounts.addActor(lose);
        accounts.addActor(ok);

        GStage.addToLayer(GLayer.map,accounts);
    }


    /**
     * Rolls the PK outcome. The chance is (room + spend bonus) * score bonus / streak factor, and
     * each cost tier has its own table.
     */
    private boolean judgePk() {
        float winning = 0;
        float roomWinning = 0;//赛房间提供的加成
        float rmbWinning = 0;//玩家对游戏贡献率的加成
        float scoreWinning = 0;//根据玩家成绩加成
        float resultWinning = 1;//根据上次结果的加成，获胜时变小，失败时变大

        // Only costs 20, 188, 588 and 1998 set the factors. Any other cost keeps scoreWinning at
        // 0, so judgePk always returns false.
        switch (MyMainMenu.pkCost) {
            case 20:
                roomWinning = 20;
                // Spend values between 9 and 10, or 14 and 15, fall through every branch if
                // getSpendRMB is fractional, which leaves rmbWinning at 0.
                if (MyData.gameData.getSpendRMB() <= 0) {
                    rmbWinning = 0;
                } else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
                    rmbWinning = 20;
                } else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 15) {
                    rmbWinning = 30;
                } else if (MyData.gameData.getSpendRMB() > 14) {
                    rmbWinning = 40;
                }

                // The ranges overlap at their edges, but the earlier branch wins: exactly 30000
                // scores 0, not 2.
                if (topScore <= 30000) {
                    scoreWinning = 0;
                } else if (topScore >= 30000 && topScore < 50000) {
                    scoreWinning = 2;
                } else if (topScore >= 50000 && topScore < 200000) {
                    scoreWinning = 4;
                } else if (topScore >= 200000 && topScore < 500000) {
                    scoreWinning = 6;
                } else if (topScore >= 500000) {
                    scoreWinning = 10;
                }

                if (MyData.gameData.isLastPkResult()) {
                    // A winning streak multiplies, so more wins raise resultWinning and lower the
                    // final chance. A getWinningTimes of 0 makes resultWinning 0, so the division
                    // below yields infinity or NaN.
                    resultWinning = 1.7f * MyData.gameData.getWinningTimes();
                } else {
                    // A losing streak divides, so more losses shrink resultWinning and raise the
                    // final chance. A getLosingTimes of 0 gives float infinity, which drives
                    // winning to 0.
                    resultWinning = 1.4f / MyData.gameData.getLosingTimes();
                }

                break;
            case 188:
                roomWinning = 0.1f;

                if (MyData.gameData.getSpendRMB() <= 0) {
                    rmbWinning = 0;
                } else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
                    rmbWinning = 1;
                } else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 15) {
                    rmbWinning = 20;
                } else if (MyData.gameData.getSpendRMB() > 14) {
                    rmbWinning = 30;
                }

                if (topScore <= 30000) {
                    scoreWinning = 0;
                } else if (topScore >= 30000 && topScore < 50000) {
                    scoreWinning = 0.1f;
                } else if (topScore >= 50000 && topScore < 200000) {
                    scoreWinning = 0.5f;
                } else if (topScore >= 200000 && topScore < 500000) {
                    scoreWinning = 3;
                } else if (topScore >= 500000) {
                    scoreWinning = 4;
                }

                if (MyData.gameData.isLastPkResult()) {
                    resultWinning = 2.2f * MyData.gameData.getWinningTimes();
                } else {
                    resultWinning = 0.8f / MyData.gameData.getLosingTimes();
                }
                break;
            case 588:
                roomWinning = 40;

                if (MyData.gameData.getSpendRMB() <= 0) {
                    rmbWinning = 0;
                } else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
                    rmbWinning = 10;
                } else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 16) {
                    rmbWinning = 30;
                } else if (MyData.gameData.getSpendRMB() > 15) {
                    rmbWinning = 50;
                }

                if (topScore <= 10000) {
                    scoreWinning = 0;
                } else if (topScore >= 10000 && topScore < 50000) {
                    scoreWinning = 2;
                } else if (topScore >= 50000 && topScore < 200000) {
                    scoreWinning = 3.5f;
                } else if (topScore >= 200000 && topScore < 500000) {
                    scoreWinning = 11;
                } else if (topScore >= 500000) {
                    scoreWinning = 100;
                }

                if (MyData.gameData.isLastPkResult()) {
                    resultWinning = 1f * MyData.gameData.getWinningTimes();
                } else {
                    resultWinning = 1f / MyData.gameData.getLosingTimes();
                }
                break;
            case 1998:
                roomWinning = 30;
                if (MyData.gameData.getSpendRMB() <= 0) {
                    rmbWinning = 0;
                } else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
                    rmbWinning = 20;
                } else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 15) {
                    rmbWinning = 30;
                } else if (MyData.gameData.getSpendRMB() > 14) {
                    rmbWinning = 40;
                }

                if (topScore <= 30000) {
                    scoreWinning = 0;
                } else if (topScore >= 30000 && topScore < 50000) {
                    scoreWinning = 2;
                } else if (topScore >= 50000 && topScore < 200000) {
                    scoreWinning = 4;
                } else if (topScore >= 200000 && topScore < 500000) {
                    scoreWinning = 6;
                } else if (topScore >= 500000) {
                    scoreWinning = 10;
                }

                if (MyData.gameData.isLastPkResult()) {
                    resultWinning = 1.5f * MyData.gameData.getWinningTimes();
                } else {
                    resultWinning = 1.1f / MyData.gameData.getLosingTimes();
                }
                break;
        }
        // Worked example for pkCost 20: spend 5, topScore 40000, last result a win with 2 wins
        // gives (20+20)*2/(1.7*2) ≈ 23.5, so the roll below wins about 24% of the time. Any
        // scoreWinning of 0 makes winning 0, so no win is possible.
        winning = (roomWinning + rmbWinning) * scoreWinning / resultWinning;
        // The roll is compared against winning as a percentage, so any value above the top of the
        // random range always wins and any value of 0 or below never does.
        int i = GTools.getRandom(0, 100);
        if (i < winning) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Saves records from the finished run: best score, challenge best, distance, gold, per-stage
     * rank score, run count, stars, mount use and talents. Earned gold is added last.
     */
    private void gameOverRecord() {
        if (MyData.gameData.getMaxScore() < topScore) {
            MyMainMenu.saveMedalData(6, topScore);
        }

        if (MyMainMenu.modelType == 2) {
            if (!MyMainMenu.isPws) {
                if (MyData.gameData.getMaxChallScore() < topScore) {
                    MyData.gameData.setMaxChallScore(topScore);
                    isChangRanking = true;
                    // Adds 5 to the active value. When the old value ends in 95 mod 100, this step
                    // crosses a multiple of 100 and awards one gift. For example, 195 becomes 200
                    // and gives a gift.
                    if (MyData.gameData.getActiveValue() % 100 == 95) {
                        MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
                    }
                    MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
                }
            }
        }

        // The run's total distance is distance plus lastJourney. This sum is used the same way for
        // the distance record and for medal 3.
        if (MyData.gameData.getMaxDistance() < distance+lastJourney) {
            MyMainMenu.saveMedalData(5, distance+lastJourney);
            MyData.gameData.setHistoryDistanceRoleId(MyData.gameData.getRoleSelectId());
        }

        if (MyData.gameData.getMaxGold() < money) {
            MyData.gameData.setMaxGold(money);
        }

        if (MyMainMenu.modelType == 1) {
            // rankId counts from 1, so rankScore is indexed at rankId - 1. A stored 0 counts as
            // unplayed and is always replaced.
            if (MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] < topScore || MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] == 0) {
                // Playmaker grows by the score's gain over the old stage best. The or-branch can
                // also replace a 0 with a lower topScore, and then the delta is topScore - 0.
                MyData.gameData.setPlaymaker(MyData.gameData.getPlaymaker() + topScore - MyData.gameData.getRankScore()[MyMainMenu.rankId - 1]);
                MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] = topScore;
            }
        }
        MyMainMenu.saveMedalData(3, distance+lastJourney);
        MyData.gameData.setGameInnings(MyData.gameData.getGameInnings() + 1);

        MyMainMenu.saveMedalData(7, starCatcherNum);//接金币
        if (MyData.gameData.isTakeMount())
            MyMainMenu.saveMedalData(24,1);

        MyData.gameData.setPropsTalent(MyData.gameData.getPropsTalent() + propsTalentNum);

        MyData.gameData.setGold(MyData.gameData.getGold() + money);

    }


}
