/*
 * Leaves both colliding entities unchanged, since handleCollision has an empty body; unlike the
 * other handlers it keeps no shared static instance.
 */
package net.dratatix.yogo.game.collisionhandler;

import com.artemis.ComponentMapper;
import com.artemis.Entity;

import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;

public class SlimeCollisionHandler implements ICollisionHandler {

	private ComponentMapper<Spacial> spacialMapper;
	private ComponentMapper<Velocity> velocityMapper;
	private ComponentMapper<Movement> movementMapper;
	
	@Override
	public void handleCollision(Entity firstEntity, Entity secondEntity) {
	}

}
