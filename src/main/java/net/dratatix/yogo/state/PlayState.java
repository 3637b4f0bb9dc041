/*
 * Gameplay state that drives the entity world held by GameDirector. Entering it starts a 200 ms
 * pause and, as GameDirector's flags ask, rebuilds the whole game or just the world's systems.
 * Update watches the player's death and victory flags to switch states, handles Escape, and
 * processes the world once the pause has run out. Render clears a 320 by 240 buffer, lets the two
 * render systems draw into it, and scales it onto the window.
 */
package net.dratatix.yogo.state;

import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.GameHud;
import net.dratatix.yogo.reference.GameReference;
import net.dratatix.yogo.system.AnimationSystem;
import net.dratatix.yogo.system.BehaviourSystem;
import net.dratatix.yogo.system.CameraControllerSystem;
import net.dratatix.yogo.system.CollisionSystem;
import net.dratatix.yogo.system.ExpiringSystem;
import net.dratatix.yogo.system.FogOfWarSystem;
import net.dratatix.yogo.system.HudControllerSystem;
import net.dratatix.yogo.system.HudRendererSystem;
import net.dratatix.yogo.system.LightingSystem;
import net.dratatix.yogo.system.MobStatusSystem;
import net.dratatix.yogo.system.MovementSystem;
import net.dratatix.yogo.system.ParticleSystem;
import net.dratatix.yogo.system.PlayerControllerSystem;
import net.dratatix.yogo.system.PlayerSaveUpdateSystem;
import net.dratatix.yogo.system.TextFadeSystem;
import net.dratatix.yogo.system.WorldRendererSystem;
import net.dratatix.yogo.world.Camera;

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

public class PlayState extends BasicGameState {
	public static final int ID = 5;
	private WorldRendererSystem worldRendererSystem;
	private HudRendererSystem hudRendererSystem;
	private Camera worldCamera;
	private Image renderBufferImage;
	private Graphics renderBufferGraphics;
	/**
	 * Milliseconds left before the world starts processing after entry.
	 */
	private double delay = 0;

	@Override
	public void init(GameContainer container, StateBasedGame game)
			throws SlickException {
		renderBufferImage = new Image(GameReference.DEFAULT_WIDTH,
				GameReference.DEFAULT_HEIGHT, SpriteSheet.FILTER_NEAREST);
		renderBufferImage.setFilter(SpriteSheet.FILTER_NEAREST);
		renderBufferGraphics = renderBufferImage.getGraphics();
	}

	@Override
	public void render(GameContainer container, StateBasedGame game, Graphics g)
			throws SlickException {

		g.scale(GameReference.SCALE, GameReference.SCALE);

		renderBufferGraphics.clear();

		// The render systems are run here explicitly, the world first so the HUD draws over it in
		// the shared buffer.
		worldRendererSystem.process();

		hudRendererSystem.process();

		// Update main graphics instance with the rendered image
		renderBufferGraphics.flush();
		g.drawImage(renderBufferImage, 0, 0);

	}

	@Override
	public void update(GameContainer container, StateBasedGame game, int delta)
			throws SlickException {
		// If the player is dead; run the death sequence by transitioning to dead
		if (GameDirector.instance.player.dead) {
			game.enterState(DeathState.ID, new FadeOutTransition(Color.black,
					50), new FadeInTransition());
		}
		
		// If the player has won; run the win sequence by transitioning to win
		if (GameDirector.instance.player.victory) {
			game.enterState(VictoryState.ID, new FadeOutTransition(Color.black,
					50), new FadeInTransition());
		}
		
		// If we are restarting; restart the game
		if (GameDirector.instance.isDueToRestart) {
			restartGame(container);
		}

		// If we need to reset the world; reset the world
		if (GameDirector.instance.resetWorld) {
			resetWorld(container);
		}
		
		// Return to menu on escape press
		if(container.getInput().isKeyPressed(Input.KEY_ESCAPE)) game.enterState(MenuState.ID, new FadeOutTransition(Color.black,
				10), new FadeInTransition());
		
		// Cleared on each update before the world runs, so a value set during processing lasts
		// until the next update.
		GameHud.absorbedHit = false;
		
		// Only process the world once the entry delay has run out
		if (delay <= 0) {
			GameDirector.instance.world.setDelta(delta);
			GameDirector.instance.world.process();
		} else {
			delay -= delta;
		}

	}

	@Override
	public int getID() {
		return ID;
	}

	@Override
	public void enter(GameContainer container, StateBasedGame game)
			throws SlickException {
		// Set before the restart checks, so each entry, including a resume, gets the same short
		// pause.
		delay = 200;
		super.enter(container, game);

		// Runs each time this state is entered, before "update" gets called.
		if (GameDirector.instance.isDueToRestart) {
			restartGame(container);
		}

		if (GameDirector.instance.resetWorld) {
			resetWorld(container);
		}
	}

	private void restartGame(GameContainer container) throws SlickException {
		// Create / reset the gameDirector
		GameDirector.instance.restartGame();
		// Create the world camera
		int cameraWidth = GameReference.DEFAULT_WIDTH
				/ WorldRendererSystem.TILE_WIDTH;
		// Camera size in whole tiles; integer division drops any partial tile at the edge.
		int cameraHeight = GameReference.DEFAULT_HEIGHT
				/ WorldRendererSystem.TILE_HEIGHT;
		worldCamera = new Camera(cameraWidth, cameraHeight);
		// Create the world
		resetWorld(container);
	}

	private void resetWorld(GameContainer container) throws SlickException {
		// Cleared before rebuilding, so update and enter do not call this again for the same
		// request.
		GameDirector.instance.resetWorld = false;
		// Add systems - order is important here.
		// Update Systems
		GameDirector.instance.world
				.setSystem(new HudControllerSystem(container));
		GameDirector.instance.world.setSystem(new PlayerControllerSystem(
				container.getInput()));
		GameDirector.instance.world.setSystem(new ExpiringSystem());
		GameDirector.instance.world.setSystem(new MovementSystem());
		GameDirector.instance.world.setSystem(new BehaviourSystem());
		GameDirector.instance.world.setSystem(new AnimationSystem());
		GameDirector.instance.world.setSystem(new CollisionSystem());
		GameDirector.instance.world.setSystem(new FogOfWarSystem());
		GameDirector.instance.world.setSystem(new LightingSystem());
		GameDirector.instance.world.setSystem(new ParticleSystem());
		GameDirector.instance.world.setSystem(new PlayerSaveUpdateSystem());
		GameDirector.instance.world.setSystem(new MobStatusSystem());
		GameDirector.instance.world.setSystem(new TextFadeSystem());
		GameDirector.instance.world.setSystem(new CameraControllerSystem(
				container, worldCamera));

		// Render Systems
		worldRendererSystem = GameDirector.instance.world.setSystem(
				new WorldRendererSystem(container, renderBufferGraphics,
						worldCamera), true);
		hudRendererSystem = GameDirector.instance.world
				.setSystem(new HudRendererSystem(container,
						renderBufferGraphics, worldCamera), true);

		// Start processing
		GameDirector.instance.world.initialize();
		
		// Adds 1 to GameDirector's level, so level 0 is shown as level 1.
		int level = GameDirector.instance.level + 1;
		GameHud.setStatusText("Welcome to level " + level + "");
	}

}
