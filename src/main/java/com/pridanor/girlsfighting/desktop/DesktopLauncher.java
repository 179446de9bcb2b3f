package com.pridanor.girlsfighting.desktop;

import java.awt.EventQueue;

import javax.swing.JOptionPane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.gameLogic.scene.MySwitch;

/**
 * The desktop start: the game in an 848x480 window at 60 frames a second, with the desktop's stand-in for the
 * platform's services.
 * Text input asks in a small dialog. The process ends when the window closes (the game's timer threads would
 * keep it alive), also after a crash.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Girls Fighting");
		// The window matches the game's virtual size, so nothing is stretched at start.
		config.setWindowedMode(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		config.setForegroundFPS(60);// the level moves per frame, at the phone's 60 frames a second
		// Set before the application starts, because the game may call the platform's services as
		// soon as it is created.
		GMain.payInter = new DesktopPay();
		MySwitch.isExitGame = false;// no carrier SDK to ask before quitting: the game's own dialog asks
		try {
			// This constructor runs the whole game loop and returns only when the window closes.
			new Lwjgl3Application(new GMain(), config) {
				@Override
				public Lwjgl3Input createInput(Lwjgl3Window window) {
					return new DefaultLwjgl3Input(window) {
						@Override
						public void getTextInput(final TextInputListener listener, final String title, final String text,
								String hint, OnscreenKeyboardType type) {
							// Swing must run on its own event thread. The game keeps rendering
							// while the modal dialog is open.
							EventQueue.invokeLater(() -> {
								final String answer = JOptionPane.showInputDialog(null, title, text);
								// The answer is handed back on the render thread, where listeners
								// may touch game state and GL.
								Gdx.app.postRunnable(() -> {
									// Swing returns null when the dialog is cancelled or closed.
									if (answer == null) {
										listener.canceled();
									} else {
										listener.input(answer);
									}
								});
							});
						}
					};
				}
			};
		} catch (Throwable t) {
			t.printStackTrace();
			// A crash exits with status 1, a normal close with 0.
			System.exit(1);
		}
		System.exit(0);
	}
}
