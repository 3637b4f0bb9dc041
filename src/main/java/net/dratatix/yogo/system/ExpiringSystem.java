/*
 * Counts down each entity's Expires.remaining by the world delta and deletes the entity once the
 * value reaches zero or below.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;

import net.dratatix.yogo.component.Expires;
import net.dratatix.yogo.game.GameDirector;

public class ExpiringSystem extends EntityProcessingSystem {
	@Mapper
	ComponentMapper<Expires> em;

	public ExpiringSystem() {
		super(Aspect.getAspectForAll(Expires.class));
	}

	@Override
	protected void process(Entity e) {
		Expires expires = em.get(e);
		// With remaining = 100 and a delta of 16, the value is 4 after six steps and -12 on the
		// seventh, when the entity is deleted.
		expires.remaining -= GameDirector.instance.world.getDelta();
		
		if (expires.remaining <= 0) 
			e.deleteFromWorld();
	}
}
