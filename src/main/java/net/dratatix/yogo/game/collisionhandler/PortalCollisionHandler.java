/*
 * Advances the game one level when the avatar touches a portal, e.g. from level 2 to 3; neither
 * entity is inspected.
 */
package net.dratatix.yogo.game.collisionhandler;

import com.artemis.Entity;

import net.dratatix.yogo.game.GameDirector;

public class PortalCollisionHandler implements ICollisionHandler {

	public static PortalCollisionHandler instance = new PortalCollisionHandler();
	
	@Override
	public void handleCollision(Entity avatar, Entity portal) {
		GameDirector.instance.changeLevel(GameDirector.instance.level + 1);
	}

}
