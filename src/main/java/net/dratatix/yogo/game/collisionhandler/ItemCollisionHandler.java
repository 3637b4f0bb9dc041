package net.dratatix.yogo.game.collisionhandler;

import com.artemis.ComponentType;
import com.artemis.Entity;

import net.dratatix.yogo.component.Item;
import net.dratatix.yogo.game.GameDirector;

public class ItemCollisionHandler implements ICollisionHandler {

	public static ItemCollisionHandler instance = new ItemCollisionHandler();
	
	@Override
	public void handleCollision(Entity avatar, Entity pickup) {
		Item item = (Item) pickup.getComponent(ComponentType.getTypeFor(Item.class));
		// When giveItem returns false, the pickup stays in the world and can be tried again on the
		// next collision.
		if (GameDirector.instance.player.giveItem(item)) {
			if (item.pickupSfx != null) {
				item.pickupSfx.play();
			}
			// Item added to inventory successfully. Delete the pickup.			
			pickup.deleteFromWorld();
		}
		
		// Otherwise, the pickup stays in the world.
	}

}
