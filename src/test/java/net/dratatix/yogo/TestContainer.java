package net.dratatix.yogo;

import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.reference.GameReference;
import net.dratatix.yogo.state.PlayState;

import java.util.HashSet;
import java.util.Set;

import org.lwjgl.opengl.Display;
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

/**
 * Test helper: opens the game's display and boots its states on it as the window does, without
 * starting the game loop, so that tests can run the play state update by update.
 */
public class TestContainer extends AppGameContainer {
	public static TestContainer container;
	public static GameStateController game;
	public static Controls controls;

	/**
	 * The window's input with the mouse position and the key presses that a test sets. Each press
	 * is read once, as Slick reads a key press.
	 */
	public static class Controls extends Input {
		public int mouseX, mouseY;
		public final Set<Integer> keys = new HashSet<Integer>();

		Controls() {
			super(GameReference.DEFAULT_WINDOW_HEIGHT);
		}

		@Override
		public boolean isKeyPressed(int code) {
			return keys.remove(code);
		}

		@Override
		public int getAbsoluteMouseX() {
			return mouseX;
		}

		@Override
		public int getAbsoluteMouseY() {
			return mouseY;
		}
	}

	private TestContainer(GameStateController game) throws SlickException {
		super(game, GameReference.DEFAULT_WINDOW_WIDTH, GameReference.DEFAULT_WINDOW_HEIGHT, false);
	}

	public static synchronized void boot() throws Exception {
		if (container != null)
			return;
		game = new GameStateController();
		container = new TestContainer(game);
		Display.create();
		container.initSystem();
		container.enterOrtho();
		container.input = controls = new Controls();
		game.init(container);
	}

	/**
	 * Starts a new game as the menu's Start Game does, then runs past the play state's entry
	 * delay to its first world update.
	 */
	public static void newGame() throws Exception {
		boot();
		container.input = controls = new Controls();
		GameDirector.instance.isGameStarted = true;
		GameDirector.instance.isDueToRestart = true;
		game.getState(PlayState.ID).enter(container, game);
		update(14);
	}

	/**
	 * Runs the play state for the given number of 16 ms updates.
	 */
	public static void update(int updates) throws SlickException {
		for (int i = 0; i < updates; i++)
			game.getState(PlayState.ID).update(container, game, 16);
	}
}
