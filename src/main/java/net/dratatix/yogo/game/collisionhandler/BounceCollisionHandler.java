/*
 * Pushes two colliding entities straight apart and stuns each one that is not already stunned. The
 * unit vector from the second entity toward the first sets the first's velocity to 4 units along
 * it and the second's to 4 units against it. When the two sit on the same point, a random vector
 * is used instead. Both entities need Spacial, Velocity and Movement components.
 */
package net.dratatix.yogo.game.collisionhandler;

import com.artemis.ComponentMapper;
import com.artemis.Entity;

import java.util.Random;

import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.util.MathUtil;

public class BounceCollisionHandler implements ICollisionHandler {

	public static BounceCollisionHandler instance = new BounceCollisionHandler();
	
	private boolean initialized = false;
	
	private ComponentMapper<Spacial> spacialMapper;
	private ComponentMapper<Velocity> velocityMapper;
	private ComponentMapper<Movement> movementMapper;
	
	@Override
	public void handleCollision(Entity firstEntity, Entity secondEntity) {
		// Mappers come from the current world on every call, so the fields only hold the latest
		// ones.
		spacialMapper = GameDirector.instance.world.getMapper(Spacial.class);
		velocityMapper = GameDirector.instance.world.getMapper(Velocity.class);
		movementMapper = GameDirector.instance.world.getMapper(Movement.class);

		Spacial firstSpacial = spacialMapper.get(firstEntity);
		Spacial secondSpacial = spacialMapper.get(secondEntity);
		Velocity firstVelocity = velocityMapper.get(firstEntity);
		Velocity secondVelocity = velocityMapper.get(secondEntity);
		Movement firstMovement = movementMapper.get(firstEntity);
		Movement secondMovement = movementMapper.get(secondEntity);
		
		// Calculate direction of each other.
		double dirX = firstSpacial.x - secondSpacial.x;
		double dirY = firstSpacial.y - secondSpacial.y;
		double len = MathUtil.distance(firstSpacial.x, firstSpacial.y, secondSpacial.x, secondSpacial.y);

		// If the two entities are not directly on top of each other, do normal
		// direction calculation.
		if (len != 0) {
			dirX /= len;
			dirY /= len;
		}
		// Otherwise generate random angle.
		else {
			Random random = new Random();
			dirX = (random.nextDouble() - 0.5);
			dirY = (random.nextDouble() - 0.5);
		}

		// E.g. first at (0,0), second at (3,4): length 5, direction (-0.6,-0.8), so the first
		// moves at (-2.4,-3.2) and the second at (2.4,3.2).
		firstVelocity.x = dirX * 4;
		firstVelocity.y = dirY * 4;
		secondVelocity.x = -dirX * 4;
		secondVelocity.y = -dirY * 4;
		
		// An existing stun is left as it is rather than reset to 200.
		if (firstMovement.stunTime <= 0)
			firstMovement.stunTime = 200;
		if (secondMovement.stunTime <= 0)
			secondMovement.stunTime = 200;
	}
}
