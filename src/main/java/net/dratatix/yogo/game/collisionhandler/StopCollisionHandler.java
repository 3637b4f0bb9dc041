package net.dratatix.yogo.game.collisionhandler;

import com.artemis.ComponentType;
import com.artemis.Entity;

import net.dratatix.yogo.component.Velocity;

/**
 * Stops the first entity. A same-group pair is seen in both orders, so both stop.
 */
public class StopCollisionHandler implements ICollisionHandler {

	public static StopCollisionHandler instance = new StopCollisionHandler();

	@Override
	public void handleCollision(Entity firstEntity, Entity secondEntity) {
		Velocity velocity = (Velocity) firstEntity.getComponent(ComponentType.getTypeFor(Velocity.class));
		velocity.x = 0;
		velocity.y = 0;
	}

}
