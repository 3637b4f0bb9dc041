/*
 * Title menu that doubles as a pause menu. When a game has started and no restart is pending, it
 * shows four options (resume, restart, credits, exit); otherwise it shows three (start, credits,
 * exit). Update fades the title in, moves the selection by mouse hover or arrow and W/S keys, and
 * on Space, Enter or a left click runs the selected option from whichever list is showing. Render
 * draws the title, options, a highlight box and footer text into a 320 by 240 buffer scaled onto
 * the window.
 */
package net.dratatix.yogo.state;

import java.awt.Point;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.reference.GameReference;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

public class MenuState extends BasicGameState {
	public static final int ID = 4;
	private Image display;
	private Graphics displayG;
	private Image menuImage;
	long startTime;
	/**
	 * Tint shared by the title image, highlight box and footer; its alpha starts at 0 in init and
	 * climbs toward 1 in update.
	 */
	Color colMult = new Color(Color.white);
	
	private static final String COPYRIGHT_TEXT = "LUDUM DARE 28";
	private static final String COPYRIGHT_TEXT_2 = "Night Owl Games";
	
	private boolean blink = true;
	/**
	 * Index into whichever list is showing; it is kept across visits and across a switch between
	 * the two lists.
	 */
	private int selectedItem = 0;
	/**
	 * Last mouse position in buffer pixels, used to notice movement so that a still mouse does not
	 * override a keyboard selection.
	 */
	private Point mousePosition = new Point(0, 0);
	private String[] menuOptions = new String[] { "Start Game", "Credits",
			"Exit Game" };
	private String[] pauseMenuOptions = new String[] { "Resume Game", "Restart Game", "Credits",
	"Exit Game" };

	@Override
	public void init(GameContainer container, StateBasedGame game)
			throws SlickException {
		
		menuImage = new Image("graphics/ui/title.png");
		
		
		display = new Image(GameReference.DEFAULT_WIDTH,
				GameReference.DEFAULT_HEIGHT, SpriteSheet.FILTER_NEAREST);
		display.setFilter(SpriteSheet.FILTER_NEAREST);
		displayG = display.getGraphics();
		startTime = container.getTime();
		
		colMult.a = 0;
	}

	@Override
	public void render(GameContainer container, StateBasedGame game, Graphics g)
			throws SlickException {

		g.scale(GameReference.SCALE, GameReference.SCALE);
		
		displayG.clear();
		displayG.setColor(Color.black);
		displayG.fillRect(0, 0, container.getWidth(), container.getHeight());

		displayG.setColor(colMult);
		// Sets the tint on all four corners of the title image, so its fade follows colMult's
		// alpha.
		menuImage.setColor(0, colMult.r, colMult.g, colMult.b, colMult.a);
		menuImage.setColor(1, colMult.r, colMult.g, colMult.b, colMult.a);
		menuImage.setColor(2, colMult.r, colMult.g, colMult.b, colMult.a);
		menuImage.setColor(3, colMult.r, colMult.g, colMult.b, colMult.a);
		displayG.drawImage(menuImage, (display.getWidth() / 2) - (menuImage.getWidth() / 2), display.getHeight() / 2 - menuImage.getHeight() / 2);
		 
		displayG.setFont(Assets.smallFont);

		// The pause list shows when a game is running and no restart is pending; option rows start
		// at y = 156 and are 12 pixels apart.
		if(GameDirector.instance.isGameStarted && !GameDirector.instance.isDueToRestart) {
			for (int i = 0; i < pauseMenuOptions.length; i++)
				displayG.drawString(
						pauseMenuOptions[i],
						(GameReference.DEFAULT_WIDTH / 2)
								- (displayG.getFont().getWidth(pauseMenuOptions[i]) / 2),
						GameReference.DEFAULT_HEIGHT / 2 + 36 + (i * 12));
		}
		else {
			for (int i = 0; i < menuOptions.length; i++)
				displayG.drawString(
						menuOptions[i],
						(GameReference.DEFAULT_WIDTH / 2)
								- (displayG.getFont().getWidth(menuOptions[i]) / 2),
						GameReference.DEFAULT_HEIGHT / 2 + 36 + (i * 12));
		}

		displayG.setColor(colMult);
		// The highlight spans the full width and starts 3 pixels above the selected row: row 0 at
		// 153, row 1 at 165.
		displayG.drawRect(0, GameReference.DEFAULT_HEIGHT / 2 + 36
				+ (selectedItem * 12) - 3, GameReference.DEFAULT_WIDTH - 1, 10);

		
		displayG.setColor(colMult);
		displayG.drawString(COPYRIGHT_TEXT,
				(GameReference.DEFAULT_WIDTH / 2 -  Assets.smallFont.getWidth(COPYRIGHT_TEXT) / 2),
				GameReference.DEFAULT_HEIGHT - Assets.smallFont.getHeight(COPYRIGHT_TEXT) - 16);
		displayG.drawString(COPYRIGHT_TEXT_2,
				(GameReference.DEFAULT_WIDTH / 2 -  Assets.smallFont.getWidth(COPYRIGHT_TEXT_2) / 2),
				GameReference.DEFAULT_HEIGHT - Assets.smallFont.getHeight(COPYRIGHT_TEXT_2) - 8);
		
		displayG.flush();
		
		g.drawImage(display, 0, 0);

	}

	@Override
	public void update(GameContainer container, StateBasedGame game, int delta)
			throws SlickException {
		// Eases alpha toward 1 by 8 percent of the remaining gap each update: 0, then 0.08, then
		// 0.1536, and so on.
		colMult.a += (1.0f - colMult.a) * 0.08f;
		
		// Check for mouse movement / item selection
		Input input = container.getInput();

		// Window pixels divided by the scale give buffer pixels; for example, window y 340 becomes
		// 170, which falls in the second row's band.
		int mx = input.getAbsoluteMouseX() / GameReference.SCALE;
		int my = input.getAbsoluteMouseY() / GameReference.SCALE;

		if (mx != mousePosition.x || my != mousePosition.y) {
			// The hover bands roughly cover each drawn row; the fourth band only applies while the
			// pause list is showing.
			if (my >= 154 && my <= 166) {
				selectedItem = 0;
			} else if (my >= 167 && my <= 179) {
				selectedItem = 1;
			}
			else if (my >= 180 && my <= 191) {
				selectedItem = 2;
			}
			else if (my >= 192 && my <= 203 && GameDirector.instance.isGameStarted && !GameDirector.instance.isDueToRestart) {
				selectedItem = 3;
			}
		}

		// Stored every update, so a hover change only fires on the update in which the mouse
		// actually moves.
		mousePosition.x = mx;
		mousePosition.y = my;
		

		// Select menu item - UP or W
		if (input.isKeyPressed(Input.KEY_UP) || input.isKeyPressed(Input.KEY_W)) {
			selectedItem--;
			if (selectedItem < 0)
				selectedItem = 0;
		} 
		// Select menu item - DOWN or S
		else if (input.isKeyPressed(Input.KEY_DOWN) || input.isKeyPressed(Input.KEY_S)) {
			selectedItem++;
			// Clamps to the last option of the list that render shows.
			int optionCount = GameDirector.instance.isGameStarted && !GameDirector.instance.isDueToRestart ? pauseMenuOptions.length : menuOptions.length;
			// Example: with the three-item list, pressing down on index 2 gives 3, which is
			// clamped back to 2.
			if (selectedItem >= optionCount)
				selectedItem = optionCount - 1;
		}
		
		// Blink!
		if (startTime + 500 < container.getTime()) {
			startTime = container.getTime();
			blink = !blink;
		}

		// Menu Options
		if (input.isKeyPressed(Input.KEY_SPACE) 
				|| input.isKeyPressed(Input.KEY_ENTER)
				|| input.isMousePressed(Input.MOUSE_LEFT_BUTTON)) {
			
			// A left click runs whatever is selected, wherever the pointer is; the flags are read
			// again here to pick the matching option set.
			if (GameDirector.instance.isGameStarted && !GameDirector.instance.isDueToRestart) executePauseMenuOption(selectedItem, container, game);
			else executeMenuOption(selectedItem, container, game);
		}
	}

	private void executeMenuOption(int option, GameContainer container,
			StateBasedGame game) {
		// An index with no matching case, such as 3 left over from the pause list, does nothing.
		switch (option) {
		case 0:
			// Start new game
			GameDirector.instance.isGameStarted = true;
			// Flagging a restart makes PlayState rebuild the game when it is entered.
			GameDirector.instance.isDueToRestart = true;
			game.enterState(PlayState.ID, new FadeOutTransition(Color.black, 50), new FadeInTransition());
			break;
		case 1:
			// Credits
			game.enterState(CreditsState.ID, new FadeOutTransition(Color.black, 50), new FadeInTransition());
			break;
		case 2:
			// Exit game
			container.exit();
			break;
		}
	}
	
	private void executePauseMenuOption(int option, GameContainer container,
			StateBasedGame game) {
		switch (option) {
		case 0:
			// Resume game
			game.enterState(PlayState.ID, new FadeOutTransition(Color.black, 50), new FadeInTransition());
			break;
		case 1:
			// Restart game
			GameDirector.instance.isGameStarted = true;
			GameDirector.instance.isDueToRestart = true;
			game.enterState(PlayState.ID, new FadeOutTransition(Color.black, 50), new FadeInTransition());
			break;
		case 2:
			// Credits
			game.enterState(CreditsState.ID, new FadeOutTransition(Color.black, 50), new FadeInTransition());
			break;
		case 3:
			// Exit game
			container.exit();
			break;
		}
	}

	@Override
	public int getID() {
		return ID;
	}

}
