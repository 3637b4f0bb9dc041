/*
 * Callback run for a colliding pair; each implementation decides what each argument means.
 */
package net.dratatix.yogo.game.collisionhandler;

import com.artemis.Entity;

public interface ICollisionHandler {

	public void handleCollision(Entity firstEntity, Entity secondEntity);
	
}
