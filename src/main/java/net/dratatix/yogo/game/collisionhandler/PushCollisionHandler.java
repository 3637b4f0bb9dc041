/*
 * Lets the first entity shove the second. The second takes 1.5 times the first's velocity plus a
 * unit step away from the first. The first rebounds by one unit away from the second, is marked as
 * pushing and, unless already stunned, is stunned for 1. The second entity's Movement is not
 * touched.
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

public class PushCollisionHandler implements ICollisionHandler {

	public static PushCollisionHandler instance = new PushCollisionHandler();
	
	private boolean initialized = false;

	private ComponentMapper<Spacial> spacialMapper;
	private ComponentMapper<Velocity> velocityMapper;
	private ComponentMapper<Movement> movementMapper;

	@Override
	public void handleCollision(Entity firstEntity, Entity secondEntity) {
		spacialMapper = GameDirector.instance.world.getMapper(Spacial.class);
		velocityMapper = GameDirector.instance.world.getMapper(Velocity.class);
		movementMapper = GameDirector.instance.world.getMapper(Movement.class);

		Spacial firstSpacial = spacialMapper.get(firstEntity);
		Spacial secondSpacial = spacialMapper.get(secondEntity);
		Velocity firstVelocity = velocityMapper.get(firstEntity);
		Velocity secondVelocity = velocityMapper.get(secondEntity);
		Movement firstMovement = movementMapper.get(firstEntity);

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

		// The second's velocity is computed before the first's is overwritten below, so it uses
		// the first's incoming velocity; e.g. first at (0,0) moving (2,0), second at (1,0):
		// direction (-1,0), so the second gets (4,0) and the first gets (-1,0).
		secondVelocity.x = firstVelocity.x * 1.5 - dirX;
		secondVelocity.y = firstVelocity.y * 1.5 - dirY;
		firstVelocity.x = dirX;
		firstVelocity.y = dirY;
		
		firstMovement.pushing = 1;
		if (firstMovement.stunTime <= 0)
			firstMovement.stunTime = 1;
	}

}
