/*
 * Each frame draws the player's HUD from GameDirector.instance.player and GameHud's static status
 * text, and changes no game state. processSystem fixes the paint order: hotbar, health and mana
 * meters and status text first, then either the inventory panel or its open button depending on
 * player.isInventoryOpen, then gold, tooltip and held item. Later draws cover earlier ones, so the
 * dragged item icon always ends up on top. drawTooltip turns the cursor position back into slot
 * indexes using the same hard-coded pixel offsets that drawHotBar and drawInventory use, so a
 * layout change must be made in both places.
 */
package net.dratatix.yogo.system;

import com.artemis.systems.VoidEntitySystem;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.component.Item;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.GameHud;
import net.dratatix.yogo.reference.GameReference;
import net.dratatix.yogo.world.Camera;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

/**
 * Draws the HUD in the fixed 320x240 buffer, GameReference.DEFAULT_WIDTH by DEFAULT_HEIGHT.
 * Mouse positions are divided by GameReference.SCALE to map into it.
 */
public class HudRendererSystem extends VoidEntitySystem {
	private GameContainer container;
	private Graphics graphics;
	private Camera camera;
	/**
	 * Half-transparent black, drawn one pixel offset behind white text so the text stays readable
	 * on any background.
	 */
	private Color textShadow = new Color(0f, 0f, 0f, 0.5f);
	private Color hotbarUseColor = new Color(1.0f, 0.8f, 0.0f, 1.0f);
	
	/**
	 * Keeps the container only to read mouse input, and the graphics object as the target of every
	 * draw call.
	 */
	public HudRendererSystem(GameContainer container, Graphics graphics, Camera camera) throws SlickException {
		this.container = container;
		this.graphics = graphics;
		this.camera = camera;
	}
	
	@Override
	protected void processSystem() {
		drawHotBar();
		drawHealthBar();
		drawManaBar();
		drawStatusText();
		if (GameDirector.instance.player.isInventoryOpen) {
			drawInventory();
		} else {
			drawInvOpenButton();
		}
		drawGold();
		drawTooltip();
		drawHeldItem();
	}
	
	/**
	 * Lays six slots left to right with a one-pixel gap, starting at x 1 and sitting one pixel
	 * above the buffer's bottom edge; slot i starts at x = 1 + i*(slotWidth+1).
	 */
	private void drawHotBar() {
		graphics.setColor(Color.white);
		graphics.setFont(Assets.tinyFont);
		for (int i = 0; i < 6; i++) {
			graphics.drawImage(Assets.hotbarSlot, 1 + i*(Assets.hotbarSlot.getWidth() + 1),
					GameReference.DEFAULT_HEIGHT - Assets.hotbarSlot.getHeight() - 1);
			Item item = GameDirector.instance.player.hotbarItems[i];
			if (item != null) {
				// The icon sits 3 pixels right of the slot's left edge and, with DEFAULT_HEIGHT at
				// 240, 3 pixels below the slot's top.
				graphics.drawImage(item.icon, 4 + i*(Assets.hotbarSlot.getWidth() + 1),
						243 - Assets.hotbarSlot.getHeight() - 1);
				// Only items with a stackID other than -1 show a count, right-aligned so the text
				// ends at x 20 within the slot.
				if (item.stackID != -1) {
					graphics.setColor(Color.white);
					graphics.drawString(""+item.stackSize,
							20 - Assets.tinyFont.getWidth(""+item.stackSize) + i*(Assets.hotbarSlot.getWidth() + 1),
							236 - Assets.tinyFont.getLineHeight());
				}
			}
			// Draws the orange key number 1 to 6 over each slot whether or not it holds an item.
			graphics.setColor(Color.orange);
			graphics.drawString((i+1)+"",
					5+i*(Assets.hotbarSlot.getWidth() + 1),
					GameReference.DEFAULT_HEIGHT - Assets.hotbarSlot.getHeight() + 3);
		}
	}
	
	private void drawStatusText() {
		// The status line is shown only while GameHud.statusTextTime is positive, just above the
		// hotbar.
		if (GameHud.statusTextTime > 0.0) {
			graphics.setColor(Color.white);
			graphics.setFont(Assets.tinyFont);
			graphics.drawString(GameHud.statusText, 2,
					GameReference.DEFAULT_HEIGHT - Assets.hotbarSlot.getHeight() - Assets.tinyFont.getLineHeight() - 2);
		}
	}
	
	private void drawHealthBar() {
		// The cast to float forces a fractional division, so health 30 of maxHealth 40 gives 0.75
		// rather than the 0 that integer division would give.
		double healthPercentage = GameDirector.instance.player.health / (float)GameDirector.instance.player.maxHealth;
		graphics.setColor(Color.red);
		// The fill is drawn first and the darker outline, one pixel narrower, goes over it; the
		// meter frame image is drawn last at (1,1) so it covers the bar's edges.
		graphics.fillRect(4, 4, (int)(healthPercentage * (Assets.meter.getWidth() - 6)), Assets.meter.getHeight() - 6);
		graphics.setColor(Color.red.darker());
		graphics.drawRect(4, 4, (int)(healthPercentage * (Assets.meter.getWidth() - 7)), Assets.meter.getHeight() - 7);
		graphics.drawImage(Assets.meter, 1, 1);
		// %,d inserts the locale's grouping separators, so 1200 prints as "1,200" in an English
		// locale.
		String health = String.format("%,d", GameDirector.instance.player.health);
		String maxHealth = String.format("%,d", GameDirector.instance.player.maxHealth);
		String healthText = health+"/"+maxHealth;
		graphics.setFont(Assets.tinyFont);
		graphics.setColor(textShadow);
		// Centres the text on the meter: with a meter 60 wide and text 20 wide, x = 4 + 30 - 10 =
		// 24; the shadow is drawn one pixel lower than the white copy.
		graphics.drawString(healthText,
				4+Assets.meter.getWidth()/2-Assets.tinyFont.getWidth(healthText)/2, 7);
		graphics.setColor(Color.white);
		graphics.drawString(healthText,
				4+Assets.meter.getWidth()/2-Assets.tinyFont.getWidth(healthText)/2, 6);
	}
	
	private void drawManaBar() {
		// Mirrors drawHealthBar, with every y position moved down by one meter height plus one
		// pixel so the mana meter sits directly under the health meter.
		double manaPercentage = GameDirector.instance.player.mana / (float)GameDirector.instance.player.maxMana;
		graphics.setColor(Color.blue);
		graphics.fillRect(4, Assets.meter.getHeight() + 5, (int)(manaPercentage * (Assets.meter.getWidth() - 6)), Assets.meter.getHeight() - 6);
		graphics.setColor(Color.blue.darker());
		graphics.drawRect(4, Assets.meter.getHeight() + 5, (int)(manaPercentage * (Assets.meter.getWidth() - 7)), Assets.meter.getHeight() - 7);
		graphics.drawImage(Assets.meter, 1, Assets.meter.getHeight() + 2);
		String mana = String.format("%,d", GameDirector.instance.player.mana);
		String maxMana = String.format("%,d", GameDirector.instance.player.maxMana);
		String manaText = mana+"/"+maxMana;
		graphics.setFont(Assets.tinyFont);
		graphics.setColor(textShadow);
		graphics.drawString(manaText,
				4+Assets.meter.getWidth()/2-Assets.tinyFont.getWidth(manaText)/2, Assets.meter.getHeight() + 8);
		graphics.setColor(Color.white);
		graphics.drawString(manaText,
				4+Assets.meter.getWidth()/2-Assets.tinyFont.getWidth(manaText)/2, Assets.meter.getHeight() + 7);
	}
	
	private void drawInventory() {
		// Anchors the panel image to the bottom-right corner of the buffer.
		graphics.drawImage(Assets.inventory, GameReference.DEFAULT_WIDTH-Assets.inventory.getWidth(),
				GameReference.DEFAULT_HEIGHT-Assets.inventory.getHeight());
		// The six equipped slots form 3 columns and 2 rows of 17-pixel cells starting at
		// (157,170); slot 4 is row 1, column 1, drawn at (174,187).
		for (int i = 0; i < 6; i++) {
			int row = i/3;
			int col = i%3;
			Item item = GameDirector.instance.player.equippedItems[i];
			if (item != null) {
				graphics.drawImage(item.icon, 157+col*17, 170+row*17);
				if (item.stackID != -1) {
					graphics.drawString(""+item.stackSize, 157+col*17+15-Assets.tinyFont.getWidth(""+item.stackSize),
							170+row*17+9);
				}
			}
		}
		// The 24 backpack slots form 6 columns and 4 rows starting at x 216; slot 13 is row 2,
		// column 1, drawn at (233,204).
		for (int i = 0; i < 24; i++) {
			int row = i/6;
			int col = i%6;
			Item item = GameDirector.instance.player.inventoryItems[i];
			if (item != null) {
				graphics.drawImage(item.icon, 216+col*17, 170+row*17);
				if (item.stackID != -1) {
					graphics.setColor(Color.white);
					graphics.drawString(""+item.stackSize, 216+col*17+15-Assets.tinyFont.getWidth(""+item.stackSize),
							170+row*17+9);
				}
			}
		}
	}
	
	private void drawGold() {
		String goldText = String.format("%,d", GameDirector.instance.player.gold);
		// Draws the coin sub-image 12 pixels in from the right edge, and the amount right-aligned
		// to end one pixel left of it.
		graphics.drawImage(Assets.coins.getSubImage(4, 0), GameReference.DEFAULT_WIDTH-12, 2);
		graphics.setFont(Assets.tinyFont);
		graphics.setColor(Color.white);
		graphics.drawString(goldText, GameReference.DEFAULT_WIDTH-Assets.tinyFont.getWidth(goldText) - 1 - 12, 5);
	}
	
	private void drawTooltip() {
		// The integer division truncates, so every window pixel inside one scaled buffer pixel
		// maps to the same buffer coordinate.
		int mouseX = container.getInput().getAbsoluteMouseX() / GameReference.SCALE;
		int mouseY = container.getInput().getAbsoluteMouseY() / GameReference.SCALE;
		// Hotbar hit test: hX is the offset from the first icon and slots repeat every 23 pixels.
		// remainder is minus the offset within the slot, so > -16 accepts only the first 16
		// pixels. mouseX 50 gives hX 46, slot 2 and remainder 0, which shows a tooltip; mouseX 70
		// gives remainder -20, which falls in a gap. mouseX < 135 keeps the slot at 5 or less.
		if (mouseX > 3 && mouseX < 135 && mouseY > 219 && mouseY < 236) {
			int hX = mouseX - 4;
			int slot = hX / 23;
			int remainder = slot * 23 - hX;
			if (remainder > -16) {
				Item i = GameDirector.instance.player.hotbarItems[slot];
				drawItemToolTip(i, mouseX, mouseY);
			}
		} else if (mouseX > 214 && mouseX < 316 && mouseY > 168 && mouseY < 236) {
			if (GameDirector.instance.player.isInventoryOpen) {
				int inX = mouseX - 215;
				int inY = mouseY - 169;
				int row = inY / 17;
				int col = inX / 17;
				int slot = row*6+col;
				Item i = GameDirector.instance.player.inventoryItems[slot];
				drawItemToolTip(i, mouseX, mouseY);
			}
		} else if (mouseX > 156 && mouseX < 207 && mouseY > 168 && mouseY < 201) {
			if (GameDirector.instance.player.isInventoryOpen) {
				int inX = mouseX - 156;
				int inY = mouseY - 169;
				int row = inY / 17;
				int col = inX / 17;
				int slot = row*3+col;
				// col runs from 0 to 2 here, so slot stays below 6; the check keeps the index
				// inside equippedItems.
				if (slot < 6) {
					Item i = GameDirector.instance.player.equippedItems[slot];
					drawItemToolTip(i, mouseX, mouseY);
				}
			}
		}
	}
	
	private void drawHeldItem() {
		Item heldItem = GameDirector.instance.player.heldItem;
		if (heldItem != null) {
			int mouseX = container.getInput().getAbsoluteMouseX() / GameReference.SCALE;
			int mouseY = container.getInput().getAbsoluteMouseY() / GameReference.SCALE;
			// The icon is drawn 8 pixels up and left of the cursor, so it follows the mouse while
			// dragged.
			graphics.drawImage(heldItem.icon, mouseX - 8, mouseY - 8);
		}
	}
	
	/**
	 * A null item draws nothing, so hovering over an empty slot shows no tooltip.
	 */
	private void drawItemToolTip(Item item, int x, int y) {
		if (item != null) {
			graphics.setFont(Assets.tinyFont);
			String text = item.name;
			if (item.stackSize > 1) {
				// Stacks are pluralised by prefixing the count and appending "s" to the name.
				text = item.stackSize + " " + text + "s";
			}
			int ttx = x;
			// Shifts the text left so it ends exactly at the right edge: x 300 with text 40 wide
			// would reach 340, so ttx becomes 280.
			if (ttx + Assets.tinyFont.getWidth(text) > GameReference.DEFAULT_WIDTH) {
				ttx += GameReference.DEFAULT_WIDTH - (ttx + Assets.tinyFont.getWidth(text));
			}
			// Three shadow copies at offsets (0,1), (1,0) and (1,1) form a drop shadow; the white
			// copy then goes 10 pixels above the cursor.
			graphics.setColor(textShadow);
			graphics.drawString(text, ttx, y - 10 + 1);
			graphics.drawString(text, ttx + 1, y - 10);
			graphics.drawString(text, ttx + 1, y - 10 + 1);
			graphics.setColor(Color.white);
			graphics.drawString(text, ttx, y - 10);
		}
	}
	
	private void drawInvOpenButton() {
		graphics.setColor(Color.orange);
		// Puts an orange "E" label left of the button image, which is anchored one pixel in from
		// the bottom-right corner.
		graphics.drawString("E", GameReference.DEFAULT_WIDTH-Assets.invButton.getWidth() - 6, GameReference.DEFAULT_HEIGHT-Assets.invButton.getHeight());
		graphics.drawImage(Assets.invButton, GameReference.DEFAULT_WIDTH-Assets.invButton.getWidth() - 1,
				GameReference.DEFAULT_HEIGHT-Assets.invButton.getHeight() - 1);
	}
	
}
