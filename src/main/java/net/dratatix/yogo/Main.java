package net.dratatix.yogo;

import net.dratatix.yogo.reference.GameReference;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.SlickException;

/**
 * Opens the game window and starts the state controller.
 */
public class Main {
	public static void main(String[] args) throws SlickException {
		new AppGameContainer(new GameStateController(), GameReference.DEFAULT_WINDOW_WIDTH,
				GameReference.DEFAULT_WINDOW_HEIGHT, false).start();
	}
}
