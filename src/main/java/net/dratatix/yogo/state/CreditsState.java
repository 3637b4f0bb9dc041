/*
 * Credits screen that scrolls a fixed list of lines upward over black, drawn into a 320 by 240
 * buffer and then doubled onto the window. Each update moves the scroll offset up, and render
 * places every line relative to that offset. Entering the state resets the offset, so the roll
 * starts below the screen again. Space or Escape returns to the menu with a fade.
 */
package net.dratatix.yogo.state;

import net.dratatix.yogo.Assets;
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

public class CreditsState extends BasicGameState {
	public static final int ID = 6;
	private Image display;
	private Graphics displayG;
	private double distance = 0;
	/**
	 * Pixels the text rises on each update.
	 */
	private double scrollSpeed = .3;

	String[] credits = new String[] { 
			"",
			"CREDITS",
			"",
			"",
			"Night Owl Games",
			"www.nightowl.example",
			"",
			"",			
			"DESIGN",
			"Oliver Grant",
			"Mark Ellison",
			"Simon Grant",
			"",
			"GRAPHICS",
			"Oliver Grant",
			"Mark Ellison",
			"Simon Grant",
			"",
			"SOUND EFFECTS",
			"Simon Grant",
			"",
			"MUSIC",
			"Video Dungeon Boss",
			"Henry Walsh (tunes.example)",
			"",
			"PROGRAMMING",
			"Simon Grant",
			"",
			"",
			"",
			"",
			"www.nightowl.example",
			"",
			"",
			"",
			"",
			"",
			"Thank you for playing!",
			""
	};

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

		// Each line is centred by subtracting half its font width from 160. Line i starts at y =
		// 236 + 10i; after 100 updates distance is -30, so the first line sits at 206. The last
		// line, i = 38, starts at 616 and needs about 2054 updates to reach the top.
		for (int i = 0; i < credits.length; i++)
			displayG.drawString(
					credits[i],
					(GameReference.DEFAULT_WIDTH / 2)
							- (displayG.getFont().getWidth(credits[i]) / 2),
					GameReference.DEFAULT_HEIGHT - 4 + (i * 10) + ((int)distance));

		displayG.flush();
		// The buffer is drawn at its native size and scaled by 2 to fill the window.
		g.scale(GameReference.SCALE, GameReference.SCALE);
		g.drawImage(display, 0, 0);

	}

	@Override
	public void update(GameContainer container, StateBasedGame game, int delta)
			throws SlickException {
		// Moving upward means a more negative offset, which lowers every line's y.
		distance -= scrollSpeed;
		// Return to menu
		Input input = container.getInput();
		boolean skipToStart = input.isKeyPressed(Input.KEY_SPACE) || input.isKeyPressed(Input.KEY_ESCAPE);
		if (skipToStart) game.enterState(MenuState.ID, new FadeOutTransition(Color.black, 400), new FadeInTransition());
	}

	@Override
	public int getID() {
		return ID;
	}

	@Override
	public void enter(GameContainer container, StateBasedGame game)
			throws SlickException {
		// Each visit scrolls the credits from the start.
		distance = 0;
	}

}
