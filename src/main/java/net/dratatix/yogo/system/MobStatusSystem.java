/*
 * Each frame, counts down each Health component's invulnerableTime and hurtTime by one, stopping
 * once they reach zero.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;

import net.dratatix.yogo.component.Health;

public class MobStatusSystem extends EntityProcessingSystem {

	@Mapper
	ComponentMapper<Health> hm;
	
	public MobStatusSystem() {
		super(Aspect.getAspectForAll(Health.class));
	}
	
	@Override
	protected void process(Entity e) {
		Health health = hm.get(e);
		// The guards keep both timers from dropping below zero; entities that are already at zero
		// are left untouched.
		if (health.invulnerableTime > 0) {
			health.invulnerableTime -= 1;
		}
		if (health.hurtTime > 0) {
			health.hurtTime -= 1;
		}
	}
}
