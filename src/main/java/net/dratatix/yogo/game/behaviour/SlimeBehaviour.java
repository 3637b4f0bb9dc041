package net.dratatix.yogo.game.behaviour;

import com.artemis.ComponentMapper;
import com.artemis.Entity;

import java.util.Random;

import net.dratatix.yogo.component.AnimationComponent;
import net.dratatix.yogo.component.Enemy;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.util.MathUtil;

/**
 * Wanders to random nearby goals, giving way to AggressiveBehaviour whenever the player is in
 * range.
 */
public class SlimeBehaviour implements IBehaviour {

	public static SlimeBehaviour instance = new SlimeBehaviour();
	
	Random random = new Random();

	private boolean initialized = false;
	
	private ComponentMapper<Spacial> spacialMapper;
	private ComponentMapper<Velocity> velocityMapper;
	private ComponentMapper<Enemy> enemyMapper;
	private ComponentMapper<Movement> movementMapper;
	private ComponentMapper<AnimationComponent> animationMapper;
	
	/**
	 * Always returns true.
	 */
	@Override
	public boolean process(Entity e) {
		// try aggressive behaviour first
		if (AggressiveBehaviour.instance.process(e)) {
			// if attacking, skip over slime behaviour
			return true;
		}
		
		// fetch component mappers
		spacialMapper 	= GameDirector.instance.world.getMapper(Spacial.class);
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
		if (spacial == null 	|| 
				velocity == null 	|| 
				movement == null 	|| 
				enemy == null) 
			return true;
		
		// if we're stopped
		if (velocity.x == 0) {

			// An exactly zero velocity on either axis picks a new goal, which also happens when
			// the current goal lies straight along one axis.
			setGoal(spacial, velocity, enemy, movement);
			return true;
		}
		else if (velocity.y == 0) {

			setGoal(spacial, velocity, enemy, movement);
			return true;
		}
		// if we're at our goal
		else if (MathUtil.isCloseEnough(enemy.xGoal, spacial.x, 1) &&
				MathUtil.isCloseEnough(enemy.yGoal, spacial.y, 1)) {

			// Being within 1 unit of the goal on both axes counts as arrived.
			setGoal(spacial, velocity, enemy, movement);
			return true;
		}
		
		// else we have a goal but haven't arrived yet
		moveTowardsGoal(spacial, velocity, enemy, movement);
		
		// change course sometimes
		if (random.nextInt(30) == 0) {

			// nextInt(30) returns 0 to 29, so about one call in 30 re-rolls the goal before
			// arrival.
			setGoal(spacial, velocity, enemy, movement);
			return true;
		}

		return true;
	}

	/*
	 * Calculates a new end goal
	 */
	private void setGoal(final Spacial spacial, final Velocity velocity, final Enemy enemy, final Movement movement) {
		
		if (spacial == null || velocity == null || enemy == null || movement == null)
			return;
		
		// Each axis is offset by up to plus or minus 2.5: nextDouble in [0, 1) minus .5, times 5,
		// so 0.9 gives +2.0.
		enemy.xGoal = spacial.x + (random.nextDouble() - .5)*5; 
		enemy.yGoal = spacial.y + (random.nextDouble() - .5)*5; 
		moveTowardsGoal(spacial, velocity, enemy, movement);
	}
	
	/*
	 * Starts the entity on a path towards it's goal, by manipulating velocity
	 */
	private void moveTowardsGoal(final Spacial spacial, final Velocity velocity, final Enemy enemy, final Movement movement) {
		// Same steering as AggressiveBehaviour: unit direction times moveSpeed, and zero velocity
		// when already on the goal.
		double distance = MathUtil.distance(spacial.x, spacial.y, enemy.xGoal, enemy.yGoal);

		double dirX = enemy.xGoal - spacial.x;
		double dirY = enemy.yGoal - spacial.y;
		if (distance != 0) {
			// normalize 
			dirX /= distance;
			dirY /= distance;
		}

		// walk towards goal
		velocity.x = dirX * movement.moveSpeed;
		velocity.y = dirY * movement.moveSpeed;
	}
}
