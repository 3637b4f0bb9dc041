package net.dratatix.yogo.system;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import net.dratatix.yogo.TestContainer;
import net.dratatix.yogo.component.Item;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.Player;

import org.junit.Test;
import org.newdawn.slick.Input;

public class HudControllerSystemTest {

	/**
	 * The equipment cells are 16 pixels wide on a 17 pixel pitch from x 157; the last one, slot
	 * 5, spans x 191 to 206 on the second row.
	 */
	@Test
	public void rightClickOnTheRightEndOfAnEquipmentCellUnequipsItsItem() throws Exception {
		TestContainer.newGame();
		Player player = GameDirector.instance.player;
		Item ring = new Item();
		ring.slot = 5;
		player.equippedItems[5] = ring;
		player.isInventoryOpen = true;
		TestContainer.controls.mouseX = 2 * 206;
		TestContainer.controls.mouseY = 2 * 190;
		TestContainer.controls.buttons.add(Input.MOUSE_RIGHT_BUTTON);
		TestContainer.update(1);
		assertNull(player.equippedItems[5]);
		assertSame(ring, player.hotbarItems[0]);
	}
}
