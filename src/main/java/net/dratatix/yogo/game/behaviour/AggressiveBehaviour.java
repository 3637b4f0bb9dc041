/*
 * Chases the entity tagged "avatar" once it comes within the enemy's vision range. process fetches
 * the Spacial, Velocity, Movement and Enemy components and measures the straight-line distance to
 * the avatar. If the avatar is close enough, it copies the avatar's position into the enemy's goal
 * and turns the velocity toward it. The boolean result reports whether this behaviour acted, so a
 * caller such as SlimeBehaviour can fall back to its own movement when it gets false.
 */
package net.dratatix.yogo.game.behaviour;

import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.managers.TagManager;

import java.util.Random;

import net.dratatix.yogo.component.AnimationComponent;
import net.dratatix.yogo.component.Enemy;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.util.MathUtil;

public class AggressiveBehaviour implements IBehaviour {

	/**
	 * Shared instance that SlimeBehaviour calls before its own wandering logic.
	 */
	public static AggressiveBehaviour instance = new AggressiveBehaviour();
	
	Random random = new Random();
	private boolean initialized = false;

	private ComponentMapper<Spacial> spacialMapper;
	private ComponentMapper<Velocity> velocityMapper;
	private ComponentMapper<Enemy> enemyMapper;
	private ComponentMapper<Movement> movementMapper;
	private ComponentMapper<AnimationComponent> animationMapper;
	
	@Override
	public boolean process(Entity e) {
		// fetch component mappers
		spacialMapper 	= GameDirector.instance.world.getMapper(Spacial.class);
		// Mappers are fetched from the GameDirector's world on every call instead of being kept
		// from an earlier call.
		velocityMapper 	= GameDirector.instance.world.getMapper(Velocity.class);
		enemyMapper 	= GameDirector.instance.world.getMapper(Enemy.class);
		movementMapper 	= GameDirector.instance.world.getMapper(Movement.class);
		animationMapper = GameDirector.instance.world.getMapper(AnimationComponent.class);

		// get entity components
		Spacial 	spacial  = spacialMapper.getSafe(e);
		Velocity 	velocity = velocityMapper.getSafe(e);
		Movement 	movement = movementMapper.getSafe(e);
		Enemy 		enemy    = enemyMapper.getSafe(e);

		// sanity check - verify that the entity has the components we need
		if (spacial == null || velocity == null || movement == null || enemy == null)
			return true;

		// get the player's position
		TagManager tm = GameDirector.instance.world.getManager(TagManager.class);
		// The avatar is found by tag, and its position is read through the same Spacial mapper
		// used for the enemy.
		Entity player = tm.getEntity("avatar");
		Spacial playerSpacial = spacialMapper.getSafe(player);

		// calculate distance from player if close enough, chase
		double distance = MathUtil.distance(spacial.x, spacial.y, playerSpacial.x, playerSpacial.y);
		// The comparison is strict, so an avatar exactly at visionRange is ignored and false is
		// returned. Note that a missing component above returns true, which also stops a caller's
		// fallback.
		if (distance < enemy.visionRange) {
			// set up new destination
			enemy.xGoal = playerSpacial.x;
			enemy.yGoal = playerSpacial.y;

			moveTowardsGoal(spacial, velocity, enemy, movement);

			return true;
		} else {
			return false;
		}
	}

	/*
	 * Starts the entity on a path towards it's goal
	 */
	private void moveTowardsGoal(final Spacial spacial, final Velocity velocity, final Enemy enemy, final Movement movement) {
		double distance = MathUtil.distance(spacial.x, spacial.y, enemy.xGoal, enemy.yGoal);

		double dirX = enemy.xGoal - spacial.x;
		double dirY = enemy.yGoal - spacial.y;
		// A zero distance skips normalising to avoid dividing by zero, which leaves a zero
		// direction and so a zero velocity.
		if (distance != 0) {
			// normalize 
			dirX /= distance;
			dirY /= distance;
		}

		// walk towards goal
		velocity.x = dirX * movement.moveSpeed;
		// Example: a goal 3 right and 4 down gives distance 5 and direction (0.6, 0.8); with
		// moveSpeed 2 the velocity becomes (1.2, 1.6), so the speed equals moveSpeed at any
		// distance.
		velocity.y = dirY * movement.moveSpeed;
	}
}
