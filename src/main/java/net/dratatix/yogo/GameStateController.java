/*
 * Sets up the Slick state-based game under the title passed to StateBasedGame and registers its
 * seven states. Slick calls initStatesList during start-up, and the first state added,
 * BootstrapState, becomes the one shown first.
 */
package net.dratatix.yogo;

import net.dratatix.yogo.state.BootstrapState;
import net.dratatix.yogo.state.CreditsState;
import net.dratatix.yogo.state.DeathState;
import net.dratatix.yogo.state.MenuState;
import net.dratatix.yogo.state.PlayState;
import net.dratatix.yogo.state.SplashState;
import net.dratatix.yogo.state.VictoryState;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

/**
 * Initialises the states for the game, from the bootstrap to in-game.
 *
 */
public class GameStateController extends StateBasedGame {

  public GameStateController() {
    super("Dungeon Raider");
  }

  public void initStatesList(GameContainer gc) throws SlickException {
    addState(new BootstrapState());
    addState(new SplashState());
    addState(new MenuState());
    addState(new PlayState());
    addState(new CreditsState());
    addState(new VictoryState());
    addState(new DeathState());
  }
  
}
