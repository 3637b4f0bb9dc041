/*
 * Nudges the first of two colliding entities away from the second, which is left untouched: only
 * the first's velocity changes, to half a unit along the direction away from the second, and it is
 * stunned for 50 unless already stunned.
 */
package net.dratatix.yogo.game.collisionhandler;

import com.artemis.ComponentType;
import com.artemis.Entity;

import java.util.Random;

import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.util.MathUtil;

public class ImmovableCollisionHandler implements ICollisionHandler {

	public static ImmovableCollisionHandler instance = new ImmovableCollisionHandler();
	
	@Override
	public void handleCollision(Entity firstEntity, Entity secondEntity) {
		Spacial firstSpacial = (Spacial) firstEntity.getComponent(ComponentType.getTypeFor(Spacial.class));
		Spacial secondSpacial = (Spacial) secondEntity.getComponent(ComponentType.getTypeFor(Spacial.class));
		Velocity firstVelocity = (Velocity) firstEntity.getComponent(ComponentType.getTypeFor(Velocity.class));		
		Movement firstMovement = (Movement) firstEntity.getComponent(ComponentType.getTypeFor(Movement.class));
		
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
			// Random components each fall in [-0.5, 0.5) and are not normalised, so this push can
			// be shorter than half a unit.
			dirX = (random.nextDouble() - 0.5);
			dirY = (random.nextDouble() - 0.5);
		}

		// E.g. first at (10,0), second at (0,0): direction (1,0), velocity (0.5,0).
		firstVelocity.x = dirX * 0.5;
		firstVelocity.y = dirY * 0.5;
		
		if (firstMovement.stunTime <= 0)
			firstMovement.stunTime = 50;
	}

}
