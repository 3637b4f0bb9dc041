/*
 * Death screen that lists a fixed message, centred in a 320 by 240 buffer and scaled by 2 onto the
 * window. Entering the state writes the last gold score from GameDirector into the final message
 * line. Escape returns to the menu with a fade.
 */
package net.dratatix.yogo.state;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.reference.GameReference;

import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

public class DeathState extends BasicGameState {
	public static final int ID = 8;
	private Image display;
	private Graphics displayG;

	/**
	 * The final empty entry is a slot that is overwritten with the score on every entry.
	 */
	String[] message = new String[] { 
			"You are dead!",
			"",
			"You only had one life.", 
			"",
			"You have failed to conquer the ",
			"dungeon this time!",
			"",
			"Press ESC to return to the menu.",
			"",
			""};

	@Override
	public void init(GameContainer container, StateBasedGame game)
			throws SlickException {
		display = new Image(GameReference.DEFAULT_WIDTH,
				GameReference.DEFAULT_HEIGHT, SpriteSheet.FILTER_NEAREST);
		display.setFilter(SpriteSheet.FILTER_NEAREST);
		displayG = display.getGraphics();
		
	}

	@Override
	public void render(GameContainer container, StateBasedGame game, Graphics g)
			throws SlickException {

		displayG.clear();
		displayG.setColor(Color.black);
		displayG.fillRect(0, 0, container.getWidth(), container.getHeight());

		displayG.setFont(Assets.smallFont);
		displayG.setColor(Color.white);

		// Lines are 10 pixels apart starting at y = 100, so the tenth line, the score, lands at
		// 190; each line is centred on x = 160 using its font width.
		for (int i = 0; i < message.length; i++)
			displayG.drawString(
					message[i],
					(GameReference.DEFAULT_WIDTH / 2)
							- (displayG.getFont().getWidth(message[i]) / 2),
					100
							+ (i * 10));

		displayG.flush();
		g.scale(GameReference.SCALE, GameReference.SCALE);
		g.drawImage(display, 0, 0);

	}

	@Override
	public void update(GameContainer container, StateBasedGame game, int delta)
			throws SlickException {
		// Return to menu
		Input input = container.getInput();
		// Only Escape leaves this screen; unlike the credits, Space does nothing here.
		boolean skipToStart = input.isKeyPressed(Input.KEY_ESCAPE);
		if (skipToStart) game.enterState(MenuState.ID, new FadeOutTransition(Color.black, 400), new FadeInTransition());
	}

	@Override
	public int getID() {
		return ID;
	}

	@Override
	public void enter(GameContainer container, StateBasedGame game)
			throws SlickException {
		// Rewritten on each entry, so the shown score follows the latest death.
		message[message.length - 1] = "Score (Gold): " + GameDirector.instance.lastScore;
	}

}
