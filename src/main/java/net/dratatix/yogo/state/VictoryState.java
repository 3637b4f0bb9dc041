/*
 * Renders a fixed block of text lines, centred horizontally on black, into an offscreen image,
 * then scales it by GameReference.SCALE onto the screen. enter writes the latest score into the
 * last line each time the state is entered. update only watches for Escape.
 */
package net.dratatix.yogo.state;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.reference.GameReference;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

/**
 * Victory screen; Escape returns to the menu through a 400 ms fade to black.
 */
public class VictoryState extends BasicGameState {
/**
 * State id that enterState uses to reach this screen.
 */
public final static int ID = 7;
	
	private Image display;
	private Graphics displayG;
	
	/**
	 * The blank entries become empty rows used as spacing; the final entry is a slot that enter
	 * overwrites with the score.
	 */
	String message[] = {
			"Victory!",
			"",
			"You have defeated the evil boss and beaten",
			"your way through the entire dungeon!",
			"",
			"Press ESC to return to the menu.",
			"",
			""
	};
	
	@Override
	public void init(GameContainer gc, StateBasedGame sb) throws SlickException {
		display = new Image(GameReference.DEFAULT_WIDTH, GameReference.DEFAULT_HEIGHT, GL11.GL_NEAREST);
		display.setFilter(GL11.GL_NEAREST);
		displayG = display.getGraphics();
	}

	@Override
	public void render(GameContainer gc, StateBasedGame sb, Graphics g) throws SlickException {
		displayG.clear();
		displayG.setColor(Color.black);
		displayG.fillRect(0, 0, gc.getWidth(), gc.getHeight());
		
		displayG.setFont(Assets.smallFont);
		displayG.setColor(Color.white);
		
		for (int i=0; i<message.length; i++) {
			// Centres each line on x = 160 by subtracting half its font width, with rows 10 px
			// apart from y = 100; a 60 px wide line starts at x = 130, and the score line (index
			// 7) sits at y = 170.
			displayG.drawString(message[i], 160 - displayG.getFont().getWidth(message[i])/2, 100 + i*10);
			
		}
		
		displayG.flush();
		// Scaling comes after the offscreen drawing, so it affects only the final blit to the
		// screen.
		g.scale(GameReference.SCALE, GameReference.SCALE);
		g.drawImage(display, 0, 0);
	}

	@Override
	public void update(GameContainer gc, StateBasedGame sb, int delta) throws SlickException {
		Input input = gc.getInput();
		boolean skipToStart = input.isKeyPressed(Input.KEY_ESCAPE);
		
		if (skipToStart)
			sb.enterState(MenuState.ID, new FadeOutTransition(Color.black, 400), new FadeInTransition());
	}

	@Override
	public int getID() {
		return ID;
	}
	
	@Override
	public void enter(GameContainer gc, StateBasedGame sb) throws SlickException{
		// Overwriting rather than appending means repeat visits show only the latest score.
		message[message.length-1] = "Score (Gold): " + GameDirector.instance.lastScore;
	}

}
