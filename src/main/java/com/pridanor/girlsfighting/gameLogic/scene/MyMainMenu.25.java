package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GClipGroup;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyPet;
import com.pridanor.girlsfighting.gameLogic.MyPetSprite;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MyMainMenu extends GScreen {
    public static Color mengBanColor;
    public static TextureAtlas publicAtlas;
    protected TextureAtlas roleChoiceAtlas,buyItemAtlas;
    private int petRadom1[],petRadom2[];
    private MyImage egg; private GParticleSprite chonghwudan;private MyNumber goldNum,diamondNum;
    private GGroupEx petEggGroup;
    private int diamondNumber;
    private boolean isFromPet;
    public int goldNumber;
    public int keyId;
    private Actor map;
    private int maxW;
    private GParticleSystem particle_UI_chongwudan;
    private GParticleSystem particle_xunbao;
    private MyImage petBaseChoice;
    private Group petChoice;
    private GClipGroup petChoiceArea;
    private TextureAtlas petChoiceAtlas;
    private Group petChoiceBase;
    private float petChoiceGroupX;
    private float petChoiceOX;
    private float petChoiceX;
    private MyImage petGo;
    private GGroupEx petInfoGroup;
    private GParticleSprite xunbaopsSprite;
    private boolean addPetBuy1;
    private boolean addPetBuy2;
    private boolean isPetChoiceDragged;

    // Builds the pet selection panel; isAction slides the panel in.
    private void initPetChoice(boolean isAction){
        keyId = 4;
        isFromPet=false;
        GGroupEx petChoiceUI = new GGroupEx();
        //map.
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true,0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.map, mengban);
        //petBase
        petChoiceBase = new Group();
        //petEgg
        petEggGroup = new GGroupEx();
        //petChoice:pets in Here.
        petChoice = new Group();
        //petinfoGroup
        petInfoGroup = new GGroupEx();
        //petImgBg.
        MyImage base = new MyImage(petChoiceAtlas.findRegion("001"),9,65,0);
        MyImage petTitle = new MyImage(petChoiceAtlas.findRegion("022"),68,81,0);
        MyImage base1 = new MyImage(petChoiceAtlas.findRegion("002"),42,135,0);
        MyImage base2 = new MyImage(petChoiceAtlas.findRegion("003"),42,336,0);
        MyImage choiceleft = new MyImage(roleChoiceAtlas.findRegion("070"),38,373,0);
        Action ca1 = Actions.moveBy(-4, 0,1);
        Action ca2 = Actions.moveBy(4, 0,0.1f);
        choiceleft.addAction(Actions.repeat(-1,Actions.sequence(ca1,ca2)));
        MyImage choiceright = new MyImage(roleChoiceAtlas.findRegion("069"),481,373,0);
        Action cb1 = Actions.moveBy(4, 0,1);
        Action cb2 = Actions.moveBy(-4, 0,0.1f);
        choiceright.addAction(Actions.repeat(-1,Actions.sequence(cb1,cb2)));
        petChoiceBase.addActor(base);
        petChoiceBase.addActor(petTitle);
        petChoiceBase.addActor(base1);
        petChoiceBase.addActor(base2);
        petChoiceBase.addActor(choiceleft);
        petChoiceBase.addActor(choiceright);
        //pet:egg
        MyImage eggBase = new MyImage(petChoiceAtlas.findRegion("008"),536,131,0);
        egg = new MyImage(buyItemAtlas.findRegion("053"),552, 158, 0);
        MyImgButton buyPet1 = new MyImgButton(buyItemAtlas.findRegion("p009"), buyItemAtlas.findRegion("p009"), 550, 367, "buyPet1", 0);
        MyImgButton buyPet2 = new MyImgButton(buyItemAtlas.findRegion("p010"), buyItemAtlas.findRegion("p010"), 677, 367, "buyPet2", 0);
        MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao"), 680, 80, "xunbao", 0);
        petEggGroup.addActor(eggBase);
        chonghwudan = particle_UI_chongwudan.create(egg.getX()+egg.getWidth()/2f,egg.getY()+egg.getHeight()/2f,petEggGroup);
        petEggGroup.addActor(egg);
        isPetFull();
        if(!addPetBuy1)
            petEggGroup.addActor(buyPet1);
        if(!addPetBuy2)
            petEggGroup.addActor(buyPet2);
        petEggGroup.addActor(xunbao);
        xunbaopsSprite = particle_xunbao.create(xunbao.getX()+xunbao.getWidth()/2f,
                                                xunbao.getY()+xunbao.getHeight()/2f,petEggGroup);

        //petlist
        ArrayList<Integer> petList = new ArrayList();
        ArrayList<Integer> petHave = MyData.gameData.getPetHave();
        Comparator<Integer> comparator = new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                // Sorts in descending order of star*10+lv, so stars rank above level as long as lv
                // stays below 10. For example, star 3 lv 2 gives 32, which comes before star 2 lv
                // 9 at 29.
                int i = MyData.petData.get(o2).getStar()*10+MyData.petData.get(o2).getLv();
                int z = MyData.petData.get(o1).getStar()*10;
                return i-(MyData.petData.get(o1).getLv()+z);
            }
        };
        // This sorts the list returned by getPetHave in place, so the saved order of owned pets
        // changes too.
        Collections.sort(petHave,comparator);
        ArrayList<Integer> petNotHave = new ArrayList<>();
        for(MyPet i:MyData.petData.values()){
            if((petHave.indexOf(i.getId()))==-1){
                petNotHave.add(i.getId());
            }
        }
        Collections.sort(petNotHave,comparator);
        for(int i=0;i<petHave.size();i++){
            petList.add(petHave.get(i));
        }
        for(int i=0;i<petNotHave.size();i++){
            petList.add(petNotHave.get(i));
        }
        // Slot i sits at x = 63 + 86*i. The pet sprites, name tags, stars and hit boxes below all
        // use the same 86-pixel stride, so they stay aligned with the bases.
        for (int i=0;i<petList.size();i++) {
            MyPet t = MyData.petData.get(petList.get(i));
            MyImage petBase = new MyImage(buyItemAtlas.findRegion("a"+t.getStar()), 63 + i * 86, 341, 0, true);
            petChoice.addActor(petBase);
        }
        for(int i=0;i<petList.size();i++){
            MyPetSprite pet = new MyPetSprite(MyData.petData.get(petList.get(i)).getName(),"move", (byte) 2,false);
            pet.setPosition(108+86*i,420);
            pet.setName("pet" + i);
            // Sprites taller than 55 are scaled down to a height of 57.
            if(pet.getHeight()>55){
                float scale = 57f/pet.getHeight();
                pet.setScale(scale);
            }
            petChoice.addActor(pet);
            // Pets not yet owned are drawn as black silhouettes.
            if((petHave.indexOf(MyData.petData.get(petList.get(i)).getId()))==-1){
                pet.setColor(0,0,0,1);
            }
        }
        petBaseChoice = new MyImage(petChoiceAtlas.findRegion("024"),58,338,0,true);
        petGo = new MyImage(roleChoiceAtlas.findRegion("066"),400,200,0,true);
        petGo.setVisible(false);
        petChoice.addActor(petBaseChoice);
        petBaseChoice.setVisible(false);
        // The highlight starts on the first slot whenever any pet is owned. If a pet is currently
        // taken, the loop below moves it to that pet.
        if(MyData.gameData.getPetHave().size()!=0){
            petBaseChoice.setPosition(58,338);
            petBaseChoice.setName("pet0");
            petBaseChoice.setVisible(true);
        }

        for(int i=0;i<petList.size();i++){
            MyPet t = MyData.petData.get(petList.get(i));
            if(MyData.gameData.isTakePet()){
                if(t.getId()==MyData.gameData.getPetSelectId()){
                    petBaseChoice.setPosition(58+86*i,338);
                    petGo.setPosition(90+86*i,344);
                    petBaseChoice.setName("pet"+i);
                    petBaseChoice.setVisible(true);
                    petGo.setVisible(true);
                }
            }
            MyImage petname = new MyImage(petChoiceAtlas.findRegion("m"+t.getName()),101+i*86,358,4,true);
            petChoice.addActor(petname);
            // Each row holds the start x and the spacing for 1 to 5 stars, indexed by star-1. A
            // star value outside 1 to 5 would throw an ArrayIndexOutOfBoundsException.
            int star[][] = {{94,0},{84,23},{78,18},{73,16},{70,13}};
            int xy[] = star[t.getStar()-1];
            for(int j=0;j<t.getStar();j++){
                MyImage petstar = new MyImage(petChoiceAtlas.findRegion("006"),xy[0]+xy[1]*j+i*86,421,0,true);
                petChoice.addActor(petstar);
            }
            if(t.getLv()>0){
                MyImage lvnum = new MyImage(petChoiceAtlas.findRegion("chongwuS"+(int)t.getLv()),64+i*86,403,0,true);
                petChoice.addActor(lvnum);
            }
        }
        petChoice.addActor(petGo);
        // These invisible actors are the tap targets for each slot. They are named "pet"+i like
        // the sprites, so the touch handler below matches them by name.
        for(int i=0;i<petList.size();i++){
            Actor gs = new Actor();
            gs.setBounds(62+i*86, 341, 80, 96);
            gs.setName("pet"+i);
            petChoice.addActor(gs);
        }
        //petinfo
        showPetInfo(MyData.gameData.getPetSelectId(),(petHave.indexOf(MyData.gameData.getPetSelectId()))!=-1);
        //cover
        petChoiceArea =new GClipGroup(){
            public void draw(Batch batch, float parentAlpha){
                super.draw(batch, parentAlpha);
            }
        };
        petChoiceArea.addActor(petChoice);
        petChoiceArea.setClipArea(60, 338, 427, 108);
        // maxW is how far the list can scroll left: the total width of 86 pixels per pet minus the
        // 427-pixel clip width. With five or fewer pets it is zero or negative, and touchUp then
        // always settles at 0 or -maxW.
        maxW=petList.size()*86-427;
        petChoiceArea.setTransform(false);
        if(MyData.gameData.isTakePet()){
            // Scroll so the selected pet is the first one visible, but never farther left than 18
            // slots. If the selected id is not in the list, indexOf gives -1 and the offset is
            // +86.
            petChoice.setPosition(Math.max(-86*18, -petList.indexOf(MyData.gameData.getPetSelectId())*86), 0);
        }
        petChoice.addListener(new InputListener(){
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                petChoice.clearActions();
                petChoiceX=x;
                petChoiceGroupX = petChoice.getX();
                return true;
            }
            @Override
            public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
                // A touch only counts as a drag once the list has moved more than 10 pixels from
                // where it was at touchDown. Smaller movements still count as a tap on a pet.
                if(petChoice.getX()-petChoiceGroupX>10||petChoice.getX()-petChoiceGroupX<-10){
                    isPetChoiceDragged=true;//控制是否拖动
                }
                // petChoiceOX holds the finger's offset from the touchDown point. touchUp reuses
                // it as the fling speed, so it is reset to 0 after each fling.
                petChoiceOX=petChoiceX-x;
                petChoice.setPosition(petChoice.getX()-petChoiceOX,0);
            }
            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if(isPetChoiceDragged){
                    int moveXN=0;
                    if(petChoice.getX()>=0){
                        moveXN = 0;
                    }
                    else if(petChoice.getX()<0&&petChoice.getX()>-maxW){
                        // Project the fling from the last drag step times 20. If it would pass
                        // either end, stop at 0 or -maxW instead of running past the list.
                        if(petChoice.getX()-petChoiceOX*20>=0){
                            moveXN=0;
                        }
                        else if(petChoice.getX()-petChoiceOX*20<=-maxW){
                            moveXN=-maxW;
                        }
                        else
                            moveXN=-(int)(petChoiceOX*20);
                    }
                    else{
                        moveXN=-maxW;
                    }
                    Action ra;
                    if(moveXN == 0 ||moveXN == -maxW){
                        ra = Actions.moveTo(moveXN, 0,0.5f,Interpolation.pow5Out);
                    }else{
                        // Snap the fling target to an 86-pixel slot: integer division drops the
                        // partial slot, then the current offset's remainder within a slot is
                        // subtracted. For example, moveXN of -200 gives -172, and at x = -100 the
                        // remainder is -14, so the move is by -158.
                        ra = Actions.moveBy(moveXN/86*86-petChoice.getX()%86, 0,0.5f,Interpolation.pow5Out);
                    }
                    petChoice.addAction(ra);
                    petChoiceOX=0;
                }
            }
        });
        petChoiceUI.addActor(petChoiceBase);
        petChoiceUI.addActor(petChoiceArea);
        petChoiceUI.addActor(petEggGroup);
        petChoiceUI.addActor(petInfoGroup);
        GStage.addToLayer(GLayer.map,petChoiceUI);
        if(isAction){
            petEggGroup.setPosition(848,0);
            petInfoGroup.setPosition(848,0);
            petChoiceBase.setPosition(-848 ,0);
            petChoice.setPosition(848 ,0);
            petChoiceArea.setPosition(848,0);
            Action pa = Actions.moveTo(0,0,0.3f,Interpolation.pow5Out);
            // The list slides back to the same scroll offset used above for a taken pet. This
            // applies even when no pet is taken.
            Action pa2 = Actions.moveTo(Math.max(-86*18, -petList.indexOf(MyData.gameData.getPetSelectId())*86), 0,0.3f,Interpolation.pow5Out);
            Action pa3 = Actions.moveTo(0,0,0.3f,Interpolation.pow5Out);
            Action pa4 = Actions.moveTo(0,0,0.3f,Interpolation.pow5Out);
            Action pa5 = Actions.moveTo(0,0,0.3f,Interpolation.pow5Out);
            petChoiceBase.addAction(pa);
            petChoice.addAction(pa2);
            petEggGroup.addAction(pa3);
            petInfoGroup.addAction(pa4);
            petChoiceArea.addAction(pa5);
        }
        petChoiceUI.addListener(new InputListener(){
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                if(actor instanceof MyImgButton){
                    return true;
                }
                // Only buttons and actors named "pet"+i claim the touch. Returning false leaves
                // every other touch free for the list's own drag listener.
                if(actor.getName()!=null){
                    for(int i=0;i<petList.size();i++){
                        if((actor.getName()).equals("pet"+i)){
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers selection or purchase. A drag that has just
                // ended resets the flag and is not treated as a tap.
                if(event.getPointer()==0){
                    Actor actor = event.getTarget();
                    if(isPetChoiceDragged){
                        isPetChoiceDragged=false;
                    }
                    else{
                        for(int i=0;i<petList.size();i++){
                            if((actor.getName()).equals("pet"+i)){
                                // A tap on a slot that is partly outside the visible clip area,
                                // from 60 to 490, is ignored.
                                if((actor.getX()+actor.getWidth()+petChoice.getX())>490||(actor.getX()+petChoice.getX())<60)
                                    return;
                                GSound.playSound("u_buttom.ogg");
                                if(!MyData.gameData.isTakePet()){
                                    petBaseChoice.setPosition(58+86*i, 338);
                                    petBaseChoice.setName("pet"+i);
                                    petBaseChoice.setVisible(true);
                                    petInfoGroup.clear();
                                    showPetInfo(petList.get(i),(petHave.indexOf(petList.get(i)))!=-1);
                                }
                                else if(MyData.gameData.isTakePet()&&!(petBaseChoice.getName()).equals(actor.getName())){
                                    petBaseChoice.setPosition(58+86*i, 338);
                                    petBaseChoice.setName("pet"+i);
                                    petBaseChoice.setVisible(true);
                                    petInfoGroup.clear();
                                    showPetInfo(petList.get(i),(petHave.indexOf(petList.get(i)))!=-1);
                                }
                            }
                        }
                        if((actor.getName()).equals("buyPet1")||(actor.getName()).equals("buyPet2")){
                            GSound.playSound("u_getpet.ogg");
                            int money=0;
                            int needMoney=0;
                            if((actor.getName()).equals("buyPet1")){
                                money=MyData.gameData.getGold();
                                needMoney=3000;
                            }
                            else if((actor.getName()).equals("buyPet2")){
                                money=MyData.gameData.getDiamond();
                                needMoney=50;
                            }
                            // The cost is 3000 gold for buyPet1 or 50 diamonds for buyPet2. The
                            // balance is compared against gameData, but the deduction below uses
                            // the goldNumber and diamondNumber fields.
                            if(money>=needMoney){
                                Action isa = Actions.rotateTo(-10,0.1f);
                                Action isb = Actions.rotateTo(10,0.1f);
                                Action isc = Actions.rotateTo(-10,0.1f);
                                Action isd = Actions.rotateTo(10,0.1f);
                                Action ise = Actions.rotateTo(-10,0.1f);
                                Action isf = Actions.rotateTo(10,0.1f);
                                Action isg = Actions.rotateTo(0,0.1f);
                                // The payout runs in the middle of the egg shake, after five
                                // swings. The currency is deducted, the pet is added to petHave,
                                // and the record is written only when this action fires, not on
                                // the tap itself.
                                Action ish = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float pt, Actor act) {
                                        int petid=0;
                                        GSound.playSound("gongxinin.ogg");
                                        if((actor.getName()).equals("buyPet1")){
                                            goldNumber-=3000;
                                            goldNum.setNum(goldNumber);
                                            MyData.gameData.setGold(goldNumber);
                                            saveMedalData(8, 3000);
                                            petid = getPetId(1);
                                            // When the drawn id equals the last entry of that
                                            // pool, the buy button is removed from the egg group.
                                            if(petid==petRadom2[petRadom2.length-1]){
                                                buyPet1.clear();
                                                buyPet1.remove();
                                                petEggGroup.removeActor(buyPet1);
                                            }
                                            if(MySwitch.isStatistics) {
                                                GMain.payInter.updateSpend("3000金币抽取");
                                            }
                                        }
                                        else if((actor.getName()).equals("buyPet2")){
                                            diamondNumber-=50;
                                            diamondNum.setNum(diamondNumber);
                                            MyData.gameData.setDiamond(diamondNumber);
                                            petid = getPetId(0);
                                            if(petid==petRadom1[petRadom1.length-1]){
                                                buyPet2.clear();
                                                buyPet2.remove();
                                                petEggGroup.removeActor(buyPet2);
                                            }
                                            if(MySwitch.isStatistics) {
                                                GMain.payInter.updateSpend("50钻抽取");
                                            }
                                        }
                                        petHave.add(petid);
                                        petNotHave.remove((Integer)petid);
                                        initBuypetSuccess(petid,true);
                                        saveMedalData(25,0);
                                        GRecord.writeRecord(0,MyData.gameData);
                                        return true;
                                    }
                                });
                                SequenceAction fin = Actions.sequence(isa,isb,isc,isd,ise,ish,isf,isg);
                                // The pivot is set 40 pixels above the egg's centre so the shake
                                // rocks around that point.
                                egg.setOrigin(egg.getWidth()/2f,egg.getHeight()/2f+40);
                                egg.addAction(fin);
                            }
                            else{
                                GSound.playSound("u_buttom.ogg");
                                if((actor.getName()).equals("buyPet1"))
                                    initPrompt(0);
                                else
                                    initPrompt(1);
                            }
                        }
                        if((actor.getName()).equals("xunbao")){
                            GSound.playSound("u_buttom.ogg");
                            isFromPet=true;
                            changePetAction();
                            Action xa = Actions.delay(0.3f);
                            Action xb= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float pt, Actor act) {
                                    // The 0.3-second delay lets changePetAction play before the
                                    // map layer is cleared and the luck draw screen is built.
                                    GStage.clearLayer(GLayer.map);
                                    initLuckDraw();
                                    return true;
                                }
                            });
                            Action fin = Actions.sequence(xa,xb);
                            petChoice.addAction(fin);
                        }
                    }
                }
            }
        });
    }
}
