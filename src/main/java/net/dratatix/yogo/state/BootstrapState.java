package net.dratatix.yogo.state;

import net.dratatix.yogo.Assets;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

/**
 * State for initializing assets such as images, sounds and other resources that
 * should be loaded as soon as possible. This does not render anything during
 * initialization.
 */
public class BootstrapState extends BasicGameState {
	/**
	 * The id for this state.
	 */
	public static final int ID = 1;

	private final int msPerUpdate = 16;

	/**
	 * Creates a new BootstrapState instance.
	 */
	public BootstrapState() {
	}

	@Override
	public void init(GameContainer container, StateBasedGame game)
			throws SlickException {
		Assets.loadGlobalAssets();
		
		// Equal minimum and maximum pin every logic update to 16 ms, so update deltas stay
		// constant.
		container.setMinimumLogicUpdateInterval(msPerUpdate);
		container.setMaximumLogicUpdateInterval(msPerUpdate);

		// Music starts only after the global assets above are loaded.
		Assets.music.loop(1f, 0.8f);
	}

	@Override
	public void render(GameContainer container, StateBasedGame game, Graphics g)
			throws SlickException {

	}

	@Override
	public void update(GameContainer container, StateBasedGame game, int delta)
			throws SlickException {
		// Leaves on the first update, so this state never draws a frame.
		game.enterState(SplashState.ID);
	}

	@Override
	public int getID() {
		return ID;
	}

}
