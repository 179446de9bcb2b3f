package com.pridanor.girlsfighting.core.util;

import java.lang.reflect.Proxy;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.TestGL;
import com.pridanor.girlsfighting.desktop.DesktopPay;
import com.pridanor.girlsfighting.gameLogic.MyImage;

/**
 * The headless game as the desktop launcher starts it (GMain with the desktop PayInterface), stepped frame by
 * frame on the test's thread, with touches at points of the 848x480 screen or on named actors.
 */
public final class GameDriver {
	public static GMain game;
	/**
	 * Posts may come from other threads, and the concurrent queue takes them without locking.
	 */
	private static final Queue<Runnable> posted = new ConcurrentLinkedQueue<>();

	/** Starts the game (once a JVM), each frame a sixtieth of a second. */
	public static void start() {
		if (game != null) {
			return;
		}
		TestGL.install();
		Graphics graphics = Gdx.graphics;
		// A fixed delta of 1/60 s makes each frame advance the game the same amount, whatever the
		// real time.
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class },
				(proxy, method, args) -> method.getName().equals("getDeltaTime") ? 1 / 60f : method.invoke(graphics, args));
		// What the game posts (pay answers come that way) runs on this thread, before the next frame.
		Application app = Gdx.app;
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> method.getName().equals("postRunnable") ? posted.add((Runnable) args[0])
						: method.invoke(app, args));
		GMain.payInter = new DesktopPay();
		game = new GMain();
		game.create();
		// Resizing to the game size keeps stage and screen points one to one.
		game.resize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
	}

	/** A new player's way in: logo and loading, a tap on the title, the head and name cards, the notice. */
	public static void toMainMenu() {
		start();
		until(() -> screen() == GMain.startScene);
		// The centre of the 848x480 screen.
		tap(424, 240);
		until(() -> screen() == GMain.mainMenu);
		tapWhenShown("no_head");
		until(() -> find("no_head") != null && find("no_head").getParent().getY() == 480);// the name card slid in
		tap("no_head");
		tapWhenShown("no");
		until(() -> find("call") != null);// then the customer-service card
		tapWhenShown("yes");
		until(() -> find("call") == null);
		// Half a second of game time for the notice to close.
		frames(30);
	}

	public static GScreen screen() {
		return GDirectedGame.current;
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	private static void frame() {
		// Posted work runs before render, so the frame sees its effect.
		while (!posted.isEmpty()) {
			posted.poll().run();
		}
		game.render();
	}

	/** Plays frames, a millisecond apart, until the condition holds (at most a minute of game time). */
	public static void until(BooleanSupplier condition) {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			// 3600 frames at 1/60 s make one minute of game time. The failure lists what shows.
			if (i == 3600) {
				throw new AssertionError("still on " + screen() + " showing\n" + names());
			}
			frame();
			try {
				// The pause gives other threads time to post their answers.
				Thread.sleep(1);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until the named actor shows and takes touches, then taps it. */
	public static void tapWhenShown(String name) {
		until(() -> find(name) != null);
		tap(name);
	}

	public static void touch(boolean down, float x, float y) {
		if (down) {
			GStage.getStage().touchDown((int) x, (int) y, 0, 0);
		} else {
			GStage.getStage().touchUp((int) x, (int) y, 0, 0);
		}
	}

	public static void tap(float x, float y) {
		touch(true, x, y);
		touch(false, x, y);
	}

	/** A tap on the centre of the topmost visible actor of that name that lies on the screen. */
	public static void tap(String name) {
		Vector2 p = centre(GStage.getStage().getRoot(), name);
		// A missing actor fails with a dump of the stage.
		if (p == null) {
			throw new AssertionError("no " + name + " on\n" + names());
		}
		tap(p.x, p.y);
	}

	/** The topmost visible actor of that name on the screen, or null. */
	public static Actor find(String name) {
		Vector2 p = centre(GStage.getStage().getRoot(), name);
		// The hit test at the centre checks that this actor is topmost there. A covering actor
		// gives null.
		Actor hit = p == null ? null : GStage.getStage().hit(p.x, p.y, true);
		return hit != null && name.equals(hit.getName()) ? hit : null;
	}

	private static Vector2 centre(Group group, String name) {
		// Children are walked last to first, because later ones draw on top. The search goes depth
		// first.
		for (int i = group.getChildren().size - 1; i >= 0; i--) {
			Actor a = group.getChildren().get(i);
			if (!a.isVisible()) {
				continue;
			}
			if (name.equals(a.getName())) {
				// MyImage is offset by its anchor. GTools gives that offset, which is divided by
				// the scale before half the size is added.
				int anchor = a instanceof MyImage ? ((MyImage) a).getAnchor() : 0;
				Vector2 p = a.localToStageCoordinates(new Vector2(GTools.getX(0, a.getWidth(), anchor) / a.getScaleX() + a.getWidth() / 2,
						GTools.getY(0, a.getHeight(), anchor) / a.getScaleY() + a.getHeight() / 2));
				// Centres off the screen are skipped, and the search goes on into children.
				if (p.x >= 0 && p.x < GMain.GAME_WIDTH && p.y >= 0 && p.y < GMain.GAME_HEIGHT) {
					return p;
				}
			}
			if (a instanceof Group) {
				Vector2 p = centre((Group) a, name);
				if (p != null) {
					return p;
				}
			}
		}
		return null;
	}

	/** Whether a visible label on the stage reads that text. */
	public static boolean shows(String text) {
		return shows(GStage.getStage().getRoot(), text);
	}

	private static boolean shows(Group group, String text) {
		for (Actor a : group.getChildren()) {
			// An invisible group hides its children. A visible group counts if any label inside it
			// matches.
			if (a.isVisible() && (a instanceof Label && ((Label) a).textEquals(text) || a instanceof Group && shows((Group) a, text))) {
				return true;
			}
		}
		return false;
	}

	/** What the stage shows: one visible actor a line, by class and name. */
	public static String names() {
		StringBuilder sb = new StringBuilder();
		dump(GStage.getStage().getRoot(), sb, "");
		return sb.toString();
	}

	private static void dump(Group group, StringBuilder sb, String indent) {
		for (Actor a : group.getChildren()) {
			if (a.isVisible()) {
				// x and y are in the parent's coordinates, truncated.
				sb.append(indent).append(a.getClass().getSimpleName()).append(' ').append(a.getName()).append(' ')
						.append((int) a.getX()).append(',').append((int) a.getY()).append('\n');
				if (a instanceof Group) {
					dump((Group) a, sb, indent + "  ");
				}
			}
		}
	}
}
