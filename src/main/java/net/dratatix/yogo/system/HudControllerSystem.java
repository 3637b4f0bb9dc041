/*
 * Turns mouse and keyboard input into HUD actions on the player each world step. processSystem
 * reads the mouse position, divided by SCALE into HUD pixels, and the left and right click states
 * into fields. The hotbar handlers and then either the inventory panels or the inventory button
 * read those fields, so the fields must be set before any handler runs. It also counts down the
 * status text timer.
 */
package net.dratatix.yogo.system;

import com.artemis.systems.VoidEntitySystem;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.GameHud;
import net.dratatix.yogo.reference.GameReference;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Input;

public class HudControllerSystem extends VoidEntitySystem {
	
	private GameContainer container;
	
	/**
	 * Read once per step, so every handler sees the same click; isMousePressed reports each press
	 * only once.
	 */
	boolean LMB = false;
	boolean RMB = false;
	int mouseX, mouseY;
	
	public HudControllerSystem(GameContainer container) {
		this.container = container;
	}

	@Override
	protected void processSystem() {
		// Decremented on every step without a floor, so the value can go below zero.
		GameHud.statusTextTime -= GameDirector.instance.world.getDelta();

		Input input = container.getInput();
		mouseX = input.getAbsoluteMouseX()/GameReference.SCALE;
		mouseY = input.getAbsoluteMouseY()/GameReference.SCALE;
		LMB = input.isMousePressed(Input.MOUSE_LEFT_BUTTON);
		RMB = input.isMousePressed(Input.MOUSE_RIGHT_BUTTON);
		processHotbarKeyboard();
		processHotbarMouse();

		if (GameDirector.instance.player.isInventoryOpen) {
			processInventory();
			processEquipmentPane();
			processTrash();
		}
		else {
			processInvButton();
		}
	}
	
	protected void processHotbarKeyboard() {
		Input input = container.getInput();
		if (input.isKeyPressed(Input.KEY_1))
			GameDirector.instance.player.useHotbarItem(0);
		if (input.isKeyPressed(Input.KEY_2))
			GameDirector.instance.player.useHotbarItem(1);
		if (input.isKeyPressed(Input.KEY_3))
			GameDirector.instance.player.useHotbarItem(2);
		if (input.isKeyPressed(Input.KEY_4))
			GameDirector.instance.player.useHotbarItem(3);
		if (input.isKeyPressed(Input.KEY_5))
			GameDirector.instance.player.useHotbarItem(4);
		if (input.isKeyPressed(Input.KEY_6))
			GameDirector.instance.player.useHotbarItem(5);		
		// Because this runs before the open check in processSystem, toggling with E changes which
		// panels take the mouse on the same step.
		if (input.isKeyPressed(Input.KEY_E)) 
			GameDirector.instance.player.isInventoryOpen = !GameDirector.instance.player.isInventoryOpen;
	}
	
	protected void processHotbarMouse() {
		// Any left click in the strip is marked as absorbed, including clicks in the gaps between
		// slots.
		if (LMB && mouseX > 3 && mouseX < 135 && mouseY > 219 && mouseY < 236) { 
			GameHud.absorbedHit = true;
			int hX = mouseX-4;
			// Slots sit 23 px apart from x = 4, and remainder is minus the offset inside the slot,
			// so only its first 16 px count. mouseX = 30 gives hX = 26, slot 1 and remainder -3,
			// so it is accepted; mouseX = 20 gives hX = 16 and remainder -16, so it is ignored.
			int slot = hX / 23;
			int remainder = slot*23 - hX;
			if (remainder > -16)
				GameDirector.instance.player.clickHotbarItem(slot);
		}
		// The right button uses the slot's item instead of clicking it.
		if (RMB && mouseX > 3 && mouseX < 135 && mouseY > 219 && mouseY < 236) { 
			GameHud.absorbedHit = true;
			int hX = mouseX-4;
			int slot = hX / 23;
			int remainder = slot*23 - hX;
			if (remainder > -16)
				GameDirector.instance.player.useHotbarItem(slot);
		}
	}
	
	protected void processInventory() {
		if (LMB) {
			if (mouseX > 214 && mouseX < 316 && mouseY > 168 && mouseY < 236) {
				// Six columns of 17 px cells from (215, 169): mouseX = 250 and mouseY = 190 give
				// col 2 and row 1, so slot 8. The bounds allow rows 0 to 3, which is 24 slots.
				int inX = mouseX - 215;
				int inY = mouseY - 169;
				int row = inY / 17;
				int col = inX / 17;
				int slot = row * 6 + col;
				GameDirector.instance.player.clickInventoryItem(slot);
			}
			else if (mouseX > 306 && mouseX < 318 && mouseY > 156 && mouseY < 168) 
				GameDirector.instance.player.isInventoryOpen = false;
		}
		if (RMB && mouseX > 214 && mouseX < 316 && mouseY > 168 && mouseY < 236) {
			int inX = mouseX - 215;
			int inY = mouseY - 169;
			int row = inY / 17;
			int col = inX / 17;
			int slot = row * 6 + col;
			GameDirector.instance.player.useInventoryItem(slot);
		}
	}
	
	protected void processEquipmentPane() {
		// The equipment grid has 3 columns of 17 px cells, with column offsets measured from
		// x=156.
		if (LMB && mouseX > 156 && mouseX < 207 && mouseY > 168 && mouseY < 202) {
			int inX = mouseX - 156;
			int inY = mouseY - 169;
			int row = inY / 17;
			int col = inX / 17;
			// The y bounds allow rows 0 and 1, giving 6 slots; mouseX = 190 and mouseY = 190 give
			// col 2 and row 1, so slot 5.
			int slot = row * 3 + col;
			GameDirector.instance.player.clickEquipmentItem(slot);
		}
		if (RMB && mouseX > 156 && mouseX < 207 && mouseY > 168 && mouseY < 202) {
			int inX = mouseX - 156;
			int inY = mouseY - 169;
			int row = inY / 17;
			int col = inX / 17;
			int slot = row * 3 + col;
			GameDirector.instance.player.useEquippedItem(slot);
		}
	}
	
	protected void processTrash() {
		// Small trash box below the equipment grid; only the left button acts on it.
		if (LMB && mouseX > 194 && mouseX < 209 && mouseY > 220 && mouseY < 236) {
			GameDirector.instance.player.clickTrash();
		}
	}
	
	protected void processInvButton() {
		// Either button opens the inventory when clicked anywhere right of and below the button's
		// size measured in from the bottom-right corner; this runs only while the inventory is
		// closed.
		if ((LMB || RMB) && (mouseX > GameReference.DEFAULT_WIDTH - Assets.invButton.getWidth() && mouseY > GameReference.DEFAULT_HEIGHT - Assets.invButton.getHeight())) {
			GameDirector.instance.player.isInventoryOpen = true;
		}
	}
}
