/*
 * Moves every entity that has Spacial, Movement and Velocity components by velocity times
 * world.delta/1000 times MOVE_BUFF. Non-ethereal entities first have their velocity reduced
 * against blocked map tiles, x axis before y axis. After the move, non-flyers lose a share of
 * their velocity, and entities that don't ignore map edges are clamped inside the map.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;

import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.util.MathUtil;

public class MovementSystem extends EntityProcessingSystem {

	@Mapper
	ComponentMapper<Spacial> sm;
	@Mapper
	ComponentMapper<Movement> mm;
	@Mapper
	ComponentMapper<Velocity> vm;
	
	/**
	 * Scales each frame's displacement and also serves as the damping factor for non-flyers: a
	 * velocity of 10 becomes 8, then 6.4.
	 */
	private static final double MOVE_BUFF = 0.8d;
	
	public MovementSystem() {
		super(Aspect.getAspectForAll(Spacial.class, Movement.class,
				Velocity.class));
	}

	@Override
	protected void process(Entity e) {
		Spacial spacial = sm.get(e);
		Velocity velocity = vm.get(e);
		Movement movement = mm.get(e);
		
		if (movement.stunTime > 0) {
			// stunTime drops by the frame delta and can go below zero.
			movement.stunTime -= GameDirector.instance.world.delta;
		}
		
		if (!movement.isEthereal) {
			handleCollisions(spacial, velocity, movement);
		}
		// Velocity 5 with a delta of 16 moves 5*16/1000*0.8 = 0.064 per frame.
		spacial.x += velocity.x * world.delta / 1000d * MOVE_BUFF;
		spacial.y += velocity.y * world.delta / 1000d * MOVE_BUFF;
		
		if (!movement.isFlyer) {
			velocity.x *= MOVE_BUFF;
			velocity.y *= MOVE_BUFF;
		}
		
		if (!movement.ignoresMapEdges) {
			clamp(spacial);
		}
	}
	
	private void clamp(Spacial spacial) {
		// Keeps the whole box on the map: x stays between 0 and map width minus the entity's
		// width.
		spacial.x = MathUtil.clamp(spacial.x, 0, GameDirector.instance.currentMap.width - spacial.width);
		spacial.y = MathUtil.clamp(spacial.y, 0, GameDirector.instance.currentMap.height - spacial.height);
	}
	
	private void handleCollisions(Spacial spacial, Velocity velocity,
			Movement movement) {
		// Move on the X axis if possible
		int h = 0;
		// The x pass runs up to 100 times, each time rebuilding the destination from the current
		// velocity. Each blocked tile under the box's current rows at the destination x moves
		// velocity.x 0.125 toward zero, and once its size is 0.125 or less it is set to 0.
		while (h < 100) {
			Spacial destination = new Spacial(spacial.x + (velocity.x * world.delta / 1000d * MOVE_BUFF),
					spacial.y + (velocity.y * world.delta / 1000d * MOVE_BUFF),
					spacial.width, spacial.height);
			boolean collisionX = false;
			rows:
			for (int y = (int)spacial.y; y <= (int)(spacial.y + spacial.height); y++) {
				for (int x = (int)destination.x; x <= (int)(destination.x + spacial.width) && x < GameDirector.instance.currentMap.width; x++) {
					collisionX = GameDirector.instance.currentMap.blocked[y * GameDirector.instance.currentMap.width + x];
					if (collisionX) {
						if (velocity.x < 0d) {
							velocity.x += 0.125d;
						} else if (velocity.x > 0d) {
							velocity.x -= 0.125d;
						}
						if (Math.abs(velocity.x) <= 0.125d) {
							velocity.x = 0d;
							break rows;
						}
					}
				}
			}
			h++;
		}
		
		// Move on the Y axis if possible
		int v = 0;
		// The y pass uses the current x rather than the destination x, and any return here ends
		// the whole method. A destination row past the map's height zeroes velocity.y at once.
		// This pass zeroes only below 0.125, so 0.25 takes two hits: first to 0.125, then to 0.
		while (v < 100) { // Sanity check
			Spacial destination = new Spacial(spacial.x,
					spacial.y + (velocity.y * world.delta / 1000d * MOVE_BUFF),
					spacial.width, spacial.height);
			boolean collisionY = false;
			for (int y = (int)destination.y; y <= (int)(destination.y + spacial.height); y++) {
				if (y >= GameDirector.instance.currentMap.height) {
					velocity.y = 0d;
					return;
				}
				for (int x = (int)spacial.x; x <= (int)(spacial.x + spacial.width); x++) {
					// Columns past the map's width zero velocity.x instead of reading the blocked
					// array.
					if (x >= GameDirector.instance.currentMap.width) { // Fail-safe
						velocity.x = 0d;
					} else {
						collisionY = GameDirector.instance.currentMap.blocked[y * GameDirector.instance.currentMap.width + x];
						if (collisionY) {
							if (velocity.y < 0d) {
								velocity.y += 0.125d;
							} else if (velocity.y > 0d) {
								velocity.y -= 0.125d;
							}
							if (Math.abs(velocity.y) < 0.125d) {
								velocity.y = 0d;
								return;
							}
						}
					}
				}
			}
			v++;
		}
	}
	
}
