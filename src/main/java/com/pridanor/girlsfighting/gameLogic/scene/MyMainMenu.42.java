package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GClipGroup;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Main menu screen. Many of its fields are static (menuBar, teach, hintGroup, roleFlash1-3, me,
 * isGo, modelType), so they outlive any one instance and are reset explicitly in dispose.
 */
public class MyMainMenu extends GScreen {

    private GGroupEx ative;
    private GGroupEx shop;
    public static GGroupEx menuBar;
    private GGroupEx set;
    private GGroupEx medal;
    private GGroupEx act7;
    private GGroupEx group_leftUp;
    private static GGroupEx hintGroup;
    public static Group teach;
    private GGroupEx bigRankSuo;
    private Group leftHint;
    private GGroupEx rightHint;
    private Group group_left;
    private GGroupEx group_right;
    private Group itemBuy;
    private Group shopBase;
    private Group pkTitle;
    private GGroupEx bigMapButton;
    private GGroupEx bigMapParticle;
    private GGroupEx powerGGroupEx;
    private GGroupEx bigMap;
    private GGroupEx bigMap1;
    private GGroupEx bigMap2;
    private GGroupEx bigMapStep;
    private GGroupEx titlePageGroup;
    private GGroupEx petInfoGroup;
    private GGroupEx petEggGroup;
    private GGroupEx setupButtonDD;
    private GClipGroup petChoiceArea;
    private Group petChoice;
    private Group petChoiceBase;
    private GGroupEx exp;
    private GGroupEx expGroup;
    private Group group_ChoiceHead;

    private GGroupEx xunbaoL;
    private GGroupEx xunbaoR;

    private GParticleSprite petbg, petbg1;
    private GParticleSprite starFall;
    private GParticleSprite goldLight;
    private GParticleSprite pebbleLight;
    private GParticleSprite roleImgParticleSprite;
    private GParticleSprite particleChoice;
    private GParticleSprite particle_add1, particle_add2, particle_add3;
    private GParticleSprite chonghwudan;
    private GParticleSprite beginanniu, fanhuianniu;
    private static GParticleSprite roleFlash1, roleFlash2, roleFlash3;
    private GParticleSprite pointhelo, juqing;
    private GParticleSprite tiaozhan, pkmoshi, quanMingPk, mapSuo;
    private GParticleSprite libao1, libao2, haohualibaoSprite1, kefuSprite, haohualibaoSprite, xinshou;
    private GParticleSprite yun_daiji1, yun_daiji2, yun_daiji3, yun_daiji4, yun_daiji5, yunsankai;
    private GParticleSprite xinzuoP1, xinzuoP2, xinzuoP3, xinzuoP4;
    private GParticleSprite tiYanLibao, libaoShangCheng, saleZheKou, xianshiSale, saleLibao, tuhaochang;
    private GParticleSprite pkShengli1, pkShengli2, quanS2, quanS1, pkxinxi, jieSuanVS;
    private GParticleSprite suo, xunbaopsSprite, lijigoumai;
    public static MyMainMenu me;

    /**
     * Static flag that dispose sets back to false.
     */
    public static boolean isGo;
    /**
     * Chooses which wish-purchase counter dispose resets: 1 selects the rank counter, any other
     * value selects the challenge counter.
     */
    public static int modelType;
    private int buyOpenWishNumChall;
    private int buyOpenWishNumRank;

    private boolean isTitle;
    private MyImage giftNumBase;

    @Override
    public void run() {
        runTimeCount();
        runTimeSale();
        runUpdataPws();
        runGotoPws();
        runGoToHistoryPws();
    }





    /**
     * 释放粒子
     */
    private void disposeGParticleSprite() {
        // Each sprite is freed only when non-null and is then set to null, so calling this twice
        // does nothing the second time.
        if (petbg != null) {
            petbg.free();
            petbg = null;
        }
        if (petbg1 != null) {
            petbg1.free();
            petbg1 = null;
        }
        if (starFall != null) {
            starFall.free();
            starFall = null;
        }
        if (goldLight != null) {
            goldLight.free();
            goldLight = null;
        }
        if (pebbleLight != null) {
            pebbleLight.free();
            pebbleLight = null;
        }
        if (roleImgParticleSprite != null) {
            roleImgParticleSprite.free();
            roleImgParticleSprite = null;
        }
        if (particleChoice != null) {
            particleChoice.free();
            particleChoice = null;
        }
        if (particle_add1 != null) {
            particle_add1.free();
            particle_add1 = null;
        }
        if (particle_add2 != null) {
            particle_add2.free();
            particle_add2 = null;
        }
        if (particle_add3 != null) {
            particle_add3.free();
            particle_add3 = null;
        }
        if (chonghwudan != null) {
            chonghwudan.free();
            chonghwudan = null;
        }
        if (beginanniu != null) {
            beginanniu.free();
            beginanniu = null;
        }

        if (fanhuianniu != null) {
            fanhuianniu.free();
            fanhuianniu = null;
        }
        // roleFlash1-3 are static, so freeing them here also clears them for any other instance of
        // this screen.
        if (roleFlash1 != null) {
            roleFlash1.free();
            roleFlash1 = null;
        }
        if (roleFlash2 != null) {
            roleFlash2.free();
            roleFlash2 = null;
        }
        if (roleFlash3 != null) {
            roleFlash3.free();
            roleFlash3 = null;
        }
        if (pointhelo != null) {
            pointhelo.free();
            pointhelo = null;
        }
        if (juqing != null) {
            juqing.free();
            juqing = null;
        }
        if (tiaozhan != null) {
            tiaozhan.free();
            tiaozhan = null;
        }
        if (pkmoshi != null) {
            pkmoshi.free();
            pkmoshi = null;
        }
        if (quanMingPk != null) {
            quanMingPk.free();
            quanMingPk = null;
        }
        if (mapSuo != null) {
            mapSuo.free();
            mapSuo = null;
        }
        if (libao1 != null) {
            libao1.free();
            libao1 = null;
        }
        if (libao2 != null) {
            libao2.free();
            libao2 = null;
        }
        if (haohualibaoSprite1 != null) {
            haohualibaoSprite1.free();
            haohualibaoSprite1 = null;
        }
        if (kefuSprite != null) {
            kefuSprite.free();
            kefuSprite = null;
        }
        if (haohualibaoSprite != null) {
            haohualibaoSprite.free();
            haohualibaoSprite = null;
        }
        if (xinshou != null) {
            xinshou.free();
            xinshou = null;
        }
        if (yun_daiji1 != null) {
            yun_daiji1.free();
            yun_daiji1 = null;
        }
        if (yun_daiji2 != null) {
            yun_daiji2.free();
            yun_daiji2 = null;
        }
        if (yun_daiji3 != null) {
            yun_daiji3.free();
            yun_daiji3 = null;
        }
        if (yun_daiji4 != null) {
            yun_daiji4.free();
            yun_daiji4 = null;
        }
        if (yun_daiji5 != null) {
            yun_daiji5.free();
            yun_daiji5 = null;
        }
        if (yunsankai != null) {
            yunsankai.free();
            yunsankai = null;
        }
        if (xinzuoP1 != null) {
            xinzuoP1.free();
            xinzuoP1 = null;
        }
        if (xinzuoP2 != null) {
            xinzuoP2.free();
            xinzuoP2 = null;
        }
        if (xinzuoP3 != null) {
            xinzuoP3.free();
            xinzuoP3 = null;
        }
        if (xinzuoP4 != null) {
            xinzuoP4.free();
            xinzuoP4 = null;
        }
        if (tiYanLibao != null) {
            tiYanLibao.free();
            tiYanLibao = null;
        }
        if (libaoShangCheng != null) {
            libaoShangCheng.free();
            libaoShangCheng = null;
        }
        if (saleZheKou != null) {
            saleZheKou.free();
            saleZheKou = null;
        }
        if (xianshiSale != null) {
            xianshiSale.free();
            xianshiSale = null;
        }
        if (saleLibao != null) {
            saleLibao.free();
            saleLibao = null;
        }
        if (tuhaochang != null) {
            tuhaochang.free();
            tuhaochang = null;
        }
        if (pkShengli1 != null) {
            pkShengli1.free();
            pkShengli1 = null;
        }
        if (pkShengli2 != null) {
            pkShengli2.free();
            pkShengli2 = null;
        }
        if (quanS2 != null) {
            quanS2.free();
            quanS2 = null;
        }
        if (quanS1 != null) {
            quanS1.free();
            quanS1 = null;
        }
        if (pkxinxi != null) {
            pkxinxi.free();
            pkxinxi = null;
        }
        if (jieSuanVS != null) {
            jieSuanVS.free();
            jieSuanVS = null;
        }
        if (suo != null) {
            suo.free();
            suo = null;
        }
        if (xunbaopsSprite != null) {
            xunbaopsSprite.free();
            xunbaopsSprite = null;
        }
        if (lijigoumai != null) {
            lijigoumai.free();
            lijigoumai = null;
        }
    }

    /**
     * 释放组
     */
    private void disposeGroup() {
        // powerGGroupEx is released with free() rather than clear()/remove(), unlike the other
        // groups in this method.
        if (powerGGroupEx!=null){
            powerGGroupEx.free();
            powerGGroupEx=null;
        }
        // Groups from shop through shopBase are detached from their parent before their children
        // are cleared; the groups after them clear first and detach second. Each one is nulled
        // either way.
        if (shop != null) {
            shop.remove();
            shop.clear();
            shop = null;
        }

        // hintGroup is static, so clearing it here affects every instance of this screen.
        if (hintGroup != null) {
            hintGroup.remove();
            hintGroup.clear();
            hintGroup = null;
        }
        // teach is public static, so outside code that holds it sees null after dispose.
        if (teach != null) {
            teach.remove();
            teach.clear();
            teach = null;
        }
        if (shopBase != null) {
            shopBase.remove();
            shopBase.clear();
            shopBase = null;
        }
        if (act7 != null) {
            act7.clear();
            act7.remove();
            act7 = null;
        }
        if (set != null) {
            set.clear();
            set.remove();
            set = null;
        }
        // menuBar is public static; code outside this class that reads it must allow for null once
        // dispose has run.
        if (menuBar != null) {
            menuBar.clear();
            menuBar.remove();
            menuBar = null;
        }
        if (medal != null) {
            medal.clear();
            medal.remove();
            medal = null;
        }
        if (ative != null) {
            ative.clear();
            ative.remove();
            ative = null;
        }
        if (bigMapParticle != null) {
            bigMapParticle.clear();
            bigMapParticle.remove();
            bigMapParticle = null;
        }
        if (bigMapButton != null) {
            bigMapButton.clear();
            bigMapButton.remove();
            bigMapButton = null;
        }
        // The two secondary maps are released before bigMap itself.
        if (bigMap2!=null){
            bigMap2.clear();
            bigMap2.remove();
            bigMap2=null;
        }
        if (bigMap1!=null){
            bigMap1.clear();
            bigMap1.remove();
            bigMap1=null;
        }
        if (bigMap != null) {
            bigMap.clear();
            bigMap.remove();
            bigMap = null;
        }
        if (bigMapStep != null) {
            bigMapStep.clear();
            bigMapStep.remove();
            bigMapStep = null;
        }
        if (petChoiceBase != null) {
            petChoiceBase.clear();
            petChoiceBase.remove();
            petChoiceBase = null;
        }
        if (petEggGroup != null) {
            petEggGroup.clear();
            petEggGroup.remove();
            petEggGroup = null;
        }
        if (petChoice != null) {
            petChoice.clear();
            petChoice.remove();
            petChoice = null;
        }
        // petEggGroup was already set to null a few lines above, so this check is never true.
        if (petEggGroup != null) {
            petEggGroup.clear();
            petEggGroup.remove();
            petEggGroup = null;
        }
        if (group_left != null) {
            group_left.clear();
            group_left.remove();
            group_left = null;
        }
        if (group_right != null) {
            group_right.clear();
            group_right.remove();
            group_right = null;
        }
        if (group_leftUp != null) {
            group_leftUp.clear();
            group_leftUp.remove();
            group_leftUp = null;
        }

        if (itemBuy != null) {
            itemBuy.clear();
            itemBuy.remove();
            itemBuy = null;
        }
        // giftNumBase is an image, not a group, but it is cleared, detached and nulled the same
        // way as the groups.
        if (giftNumBase != null) {
            giftNumBase.clear();
            giftNumBase.remove();
            giftNumBase = null;
        }
        if (leftHint != null) {
            leftHint.clear();
            leftHint.remove();
            leftHint = null;
        }
        if (rightHint != null) {
            rightHint.clear();
            rightHint.remove();
            rightHint = null;
        }
        if (titlePageGroup != null) {
            titlePageGroup.clear();
            titlePageGroup.remove();
            titlePageGroup = null;
        }
        if (setupButtonDD != null) {
            setupButtonDD.clear();
            setupButtonDD.remove();
            setupButtonDD = null;
        }
        if (bigRankSuo != null) {
            bigRankSuo.clear();
            bigRankSuo.remove();
            bigRankSuo = null;
        }

        if (exp != null) {
            exp.clear();
            exp.remove();
            exp = null;
        }
        if (expGroup != null) {
            expGroup.clear();
            expGroup.remove();
            expGroup = null;
        }
        if (group_ChoiceHead != null) {
            group_ChoiceHead.clear();
            group_ChoiceHead.remove();
            group_ChoiceHead = null;
        }
        if (petChoiceArea != null) {
            petChoiceArea.clear();
            petChoiceArea.remove();
            petChoiceArea = null;
        }
        if (petInfoGroup != null) {
            petInfoGroup.clear();
            petInfoGroup.remove();
            petInfoGroup = null;
        }
        if (pkTitle != null) {
            pkTitle.clear();
            pkTitle.remove();
            pkTitle = null;
        }
        if (xunbaoL != null) {
            xunbaoL.clear();
            xunbaoL.remove();
            xunbaoL = null;
        }
        if (xunbaoR != null) {
            xunbaoR.clear();
            xunbaoR.remove();
            xunbaoR = null;
        }
    }

    /**
     * 主菜单释放
     */
    @Override
    public void dispose() {
        // Which wish-purchase counter is reset depends on modelType: 1 resets the rank counter,
        // any other value resets the challenge counter. Only one of the two is cleared per
        // dispose, so the other keeps its value on this instance.
        if (modelType == 1){
            buyOpenWishNumRank=0;
        }else {
            buyOpenWishNumChall=0;
        }
        // saveTime runs before anything is freed, so whatever state it reads is still intact at
        // this point.
        saveTime();
        // Particle sprites are freed before the stage layers are cleared, so each sprite is
        // returned through its own free call while it is still referenced here.
        disposeGParticleSprite();
        GStage.clearAllLayers();
        GSound.stopMusic();
        MyData.achievementData.clear();
        MyData.bigMapPlace.clear();
        MyData.openWish.clear();
        isTitle = false;
        isGo = false;
        // Groups are detached and nulled only after the stage layers are cleared and the shared
        // MyData collections are emptied; the null checks make each step a no-op for groups that
        // were never built.
        disposeGroup();
        // Runs after the per-field frees above, so it only acts on particles this class does not
        // hold in a field.
        GParticleSystem.freeAll();//粒子
        // The record is written after achievementData, bigMapPlace and openWish are cleared, so
        // what is saved is MyData.gameData alone and does not include those collections.
        GRecord.writeRecord(0, MyData.gameData);
        clearSound();
        // Clearing the static self-reference last lets every earlier step still reach this screen
        // through me, and stops static callers from using a disposed menu afterwards.
        me = null;
    }
}
