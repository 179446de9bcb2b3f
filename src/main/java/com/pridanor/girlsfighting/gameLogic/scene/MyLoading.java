/*
 * Plays a timed splash sequence, then hands control to the asset-loading screen. init queues the
 * start sound and particle atlas if they are not already loaded, and builds a top-layer group with
 * a full-screen rectangle and an advice image. Scene2d actions drive the timeline: the image fades
 * in and out, the logo animation replaces it, the animation is stopped, and a flag is raised. run
 * polls that flag each frame and switches screens once. dispose detaches the logo and clears every
 * stage layer.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.dc.GameSpecial;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.animation.GAnimationManager;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GDevice;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyLoading extends GScreen {
    public static boolean isPause;
    private boolean canTurn;


    private MyPoolSprite logo;
    private Group logoeEffectGroup;

    @Override
    public void init() {

        initLogo();
        addBackListener();
        GameSpecial.initCloud();

    }


    /**
     * The key array is empty and all three callbacks are empty, so device keys trigger nothing
     * while the splash plays.
     */
    private void addBackListener() {
        GDevice.setDeviceKeyListener(new int[]{}, new GDevice.GDeviceKeyListener(true, false) {
            @Override
            public void runMenuKey() {

            }

            @Override
            public void runBackKey() {

            }

            @Override
            public void runCustomKey(int key) {

            }
        });
    }


    private void initLogo() {
        // The load is guarded by isLoaded, so returning to this screen does not queue the same
        // sound a second time.
        if (!GAssetsManager.isLoaded(GRes.getSoundPath("gamestart.ogg"))) {
            GAssetsManager.loadSound("gamestart.ogg");
        }
        GSound.initSound("gamestart.ogg");

        if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("particle.pack"))) {
            GAssetsManager.loadTextureAtlas("particle.pack");
        }
        GAnimationManager.load("biglogo");
        final GShapeSprite gs = new GShapeSprite();
        // The rectangle covers the whole game area and starts black; logochange turns it white
        // when the logo appears.
        gs.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        gs.setColor(Color.BLACK);
        MyMainMenu.mengBanColor = new Color(469216);
        logoeEffectGroup = new Group();
        logoeEffectGroup.addActor(gs);
        TextureAtlas bigLogo = GAssetsManager.getTextureAtlas("biglogo.pack");
        // The logo is created here but only added to the group by logochange, so it stays
        // invisible until then.
        logo = MyPoolSprite.getInstance("biglogo", "biglogo", 669, 40, null, 100);


        final MyImage gameAdvice = new MyImage(bigLogo.findRegion("14"), 424, 240, 4);
        logoeEffectGroup.addActor(gameAdvice);
        // Alpha starts at 0 so the alpha(1f, 0.2f) action below fades the image in from fully
        // transparent.
        gameAdvice.setColor(1, 1, 1, 0);

        // allow switching to the asset loading screen after the logo has played
        Action logotime = Actions.delay(2.3f);
        Action trun = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            public boolean run(float delta, Actor actor) {
                canTurn = true;
                return true;
            }
        });
        Action logoAct = Actions.sequence(logotime, trun);


        // fade the advice image in and out, then replace it with the animated logo
        Action logoAct2 = Actions.alpha(1f, 0.2f);


        Action logotime11 = Actions.delay(1f);
        Action logoAct21 = Actions.alpha(0, 0.5f);
        Action logochange = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            public boolean run(float delta, Actor actor) {
                gs.setColor(Color.WHITE);
                gameAdvice.remove();
                logo.setPosition(424, 210);
                logoeEffectGroup.addActor(logo);
                logo.setScale(0.8f);
                return true;
            }
        });
        // This runs 0.2 + 1 + 0.5 = 1.7 s, so the logo is swapped in at 1.7 s, before the 2.3 s
        // turn flag is set.
        Action logotime2 = Actions.sequence(logoAct2, logotime11, logoAct21, logochange);

        // At 1.94 s the logo has been shown for about 0.24 s when stopAnimation is called on it.
        Action logotime1 = Actions.delay(1.94f);
        Action back = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            public boolean run(float delta, Actor actor) {
                logo.stopAnimation(6);
                return true;
            }
        });
        Action logobackAct = Actions.sequence(logotime1, back);

        // All three timelines start together on the same stage: the advice sequence runs on the
        // image, while the turn and stop delays run on the group.
        logoeEffectGroup.addAction(logoAct);
        gameAdvice.addAction(logotime2);
        logoeEffectGroup.addAction(logobackAct);
        GStage.addToLayer(GLayer.top, logoeEffectGroup);
        if (MySwitch.isAdvertisement) {
            GMain.payInter.TencentSDK(2);
        }

    }


    @Override
    public void run() {

        // The flag is cleared before setScreen, so the switch happens once even if run is called
        // again before the screen changes.
        if (canTurn) {
            canTurn = false;
            setScreen(GMain.loadAssets);
        }
    }

    @Override
    public void dispose() {
        // The logo is detached and cleared before clearAllLayers removes the rest of the group.
        logoeEffectGroup.removeActor(logo);
        logo.clear();

        GStage.clearAllLayers();
    }
}
