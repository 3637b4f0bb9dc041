/*
 * Runs each enemy's behaviour on entities that have both Enemy and Movement, as an interval system
 * with an interval of 50, so behaviours run at a fixed rate rather than every frame.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.IntervalEntitySystem;
import com.artemis.utils.ImmutableBag;

import net.dratatix.yogo.component.Enemy;
import net.dratatix.yogo.component.Movement;

public class BehaviourSystem extends IntervalEntitySystem {
	@Mapper
	ComponentMapper<Enemy> em;

	@Mapper
	ComponentMapper<Movement> mm;
	
	public BehaviourSystem() {
		super(Aspect.getAspectForAll(Enemy.class, Movement.class), 50);
	}

	@Override
	protected void processEntities(ImmutableBag<Entity> entities) {
		for (int i=0; i<entities.size(); i++) {
			// A positive stunTime skips the behaviour, so a stunned enemy makes no decision on
			// this tick.
			if (mm.get(entities.get(i)).stunTime <= 0)
				em.get(entities.get(i)).behaviour.process(entities.get(i));
		}
	}
}
