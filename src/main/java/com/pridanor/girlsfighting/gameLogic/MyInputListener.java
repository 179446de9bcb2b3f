package com.pridanor.girlsfighting.gameLogic;

import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * The touch listener the game's actors and buttons take; callers override touchDown and touchUp.
 */
public class MyInputListener extends InputListener {
}
