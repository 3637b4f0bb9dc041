package net.dratatix.yogo.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.dratatix.yogo.TestContainer;
import net.dratatix.yogo.game.GameDirector;

import org.junit.Test;
import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

public class MenuStateTest {

	/**
	 * The first credits row is empty and the second starts below the screen, so a visit that
	 * starts from the top shows nothing at first.
	 */
	@Test
	public void creditsScrollFromTheTopOnEachVisit() throws Exception {
		TestContainer.boot();
		enter(CreditsState.ID);
		for (int i = 0; i < 1000; i++)
			TestContainer.game.update(TestContainer.container, 16);
		assertTrue(centreColumnDrawn());

		TestContainer.controls.keys.add(Input.KEY_ESCAPE);
		updateUntilIn(MenuState.ID);
		enter(CreditsState.ID);
		assertFalse(centreColumnDrawn());
	}

	/**
	 * While a restart is pending the menu shows the start list: Start Game, Credits, Exit Game.
	 */
	@Test
	public void startListRunsItsOwnOptionsWhileARestartIsPending() throws Exception {
		TestContainer.newGame();
		GameDirector.instance.isDueToRestart = true;
		enter(MenuState.ID);
		// The Credits row, at y 168 in the 320x240 menu.
		TestContainer.controls.mouseX = 2 * 160;
		TestContainer.controls.mouseY = 2 * 170;
		TestContainer.controls.keys.add(Input.KEY_ENTER);
		updateUntilIn(CreditsState.ID);
		assertEquals(CreditsState.ID, TestContainer.game.getCurrentStateID());
	}

	private static void enter(int id) throws SlickException {
		TestContainer.game.enterState(id);
		updateUntilIn(id);
	}

	/**
	 * Runs the game's updates until it is in the given state, for at most 100 updates.
	 */
	private static void updateUntilIn(int id) throws SlickException {
		for (int i = 0; i < 100 && TestContainer.game.getCurrentStateID() != id; i++)
			TestContainer.game.update(TestContainer.container, 16);
	}

	private static boolean centreColumnDrawn() throws SlickException {
		Graphics graphics = TestContainer.container.getGraphics();
		graphics.resetTransform();
		graphics.clear();
		TestContainer.game.getCurrentState().render(TestContainer.container, TestContainer.game, graphics);
		graphics.flush();
		// getPixel reads window row height - y, so the rows are 1 to height.
		for (int y = 1; y <= TestContainer.container.getHeight(); y++) {
			Color pixel = graphics.getPixel(TestContainer.container.getWidth() / 2, y);
			if (pixel.getRed() + pixel.getGreen() + pixel.getBlue() > 0)
				return true;
		}
		return false;
	}
}
