/*
 * Draws the splash into an offscreen image each frame and scales it onto the screen, with render
 * reading a shared tint whose alpha update raises every frame. init loads the image, builds the
 * offscreen target, records the start time and sets the tint alpha to zero, so the image starts
 * invisible. update also checks the timer and the skip keys and hands control to the menu state.
 */
package net.dratatix.yogo.state;

import net.dratatix.yogo.reference.GameReference;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

/**
 * Shows the splash image fading in over black, then enters the menu once DURATION ms have passed or
 * Space or Escape is pressed.
 */
public class SplashState extends BasicGameState {

	/**
	 * State id that enterState uses to reach this screen.
	 */
	public final static int ID = 2;

	/**
	 * Offscreen target sized to the base resolution with nearest filtering, so scaling it up later
	 * keeps pixels hard-edged.
	 */
	private Image display;
	private Graphics displayG;
	
	Image splashImage;
	
	private final static long DURATION = 2500;
	long startTime;
	
	/**
	 * Copy of white so raising its alpha leaves the shared Color.white constant alone; update
	 * writes it and render reads it.
	 */
	Color colMult = new Color(Color.white);
	
	@Override
	public void init(GameContainer gc, StateBasedGame sb) throws SlickException {
		splashImage = new Image("graphics/ui/splash.png");
		display = new Image(GameReference.DEFAULT_WIDTH, GameReference.DEFAULT_HEIGHT, GL11.GL_NEAREST);
		display.setFilter(GL11.GL_NEAREST);
		displayG = display.getGraphics();
		// The countdown is measured from when init runs, not from when the state is entered.
		startTime = gc.getTime();
		colMult.a = 0;
	}

	@Override
	public void render(GameContainer gc, StateBasedGame sb, Graphics g)	throws SlickException {		
		// Scales only the final draw of the offscreen image onto the screen; the drawing into
		// displayG is not scaled.
		g.scale(4, 4);
		
		displayG.clear();
		displayG.setColor(Color.black);
		// The black fill shows through wherever the splash is still transparent, giving the
		// fade-from-black look.
		displayG.fillRect(0, 0, gc.getWidth(), gc.getHeight());
		displayG.setColor(colMult);
		// Giving all four corners the same tint makes the alpha apply evenly across the image.
		splashImage.setColor(0, colMult.r, colMult.g, colMult.b, colMult.a);
		splashImage.setColor(1, colMult.r, colMult.g, colMult.b, colMult.a);
		splashImage.setColor(2, colMult.r, colMult.g, colMult.b, colMult.a);
		splashImage.setColor(3, colMult.r, colMult.g, colMult.b, colMult.a);
		// Horizontal position is a quarter of the display width minus half the splash width; for
		// example a 320 px display and a 40 px splash put it at x = 80 - 20 = 60.
		displayG.drawImage(splashImage, display.getWidth()/4 - splashImage.getWidth()/2, display.getHeight()/4 - splashImage.getHeight()/2);
		// Flush so the offscreen drawing is finished before the image is drawn to the screen.
		displayG.flush();
		g.drawImage(display, 0, 0);
	}

	@Override
	public void update(GameContainer gc, StateBasedGame sb, int delta)
			throws SlickException {
		// Alpha moves 4% of the remaining gap toward 1 on each call, whatever the delta: 0, 0.04,
		// 0.0784, and so on, approaching 1 without reaching it.
		colMult.a += (1 - colMult.a) * 0.04f;
		
		Input input = gc.getInput();
		boolean skipToStart = input.isKeyPressed(Input.KEY_SPACE) || input.isKeyPressed(Input.KEY_ESCAPE);
		// True once more than DURATION ms have passed since init.
		boolean goToStartScreen = startTime + DURATION < gc.getTime();
		
		if (skipToStart || goToStartScreen)
			sb.enterState(MenuState.ID, new FadeOutTransition(Color.black, 1200), new FadeInTransition());
	}

	@Override
	public int getID() {
		return ID;
	}

}
