/*
 * For each entity that has a Spacial and a ParticleEmitterComponent, lowers the emitter's cooldown
 * by the frame delta. When the cooldown reaches zero, the system resets it and adds one new
 * particle entity, built by ParticleFactory for the emitter's type at the entity's position.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;

import net.dratatix.yogo.component.ParticleEmitterComponent;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.ParticleType;
import net.dratatix.yogo.game.factory.ParticleFactory;

public class ParticleSystem extends EntityProcessingSystem {
	
	@Mapper
	ComponentMapper<Spacial> sm;
	@Mapper
	ComponentMapper<Velocity> vm;
	@Mapper
	ComponentMapper<ParticleEmitterComponent> pem;
	
	public ParticleSystem() {
		super(Aspect.getAspectForAll(Spacial.class, ParticleEmitterComponent.class));
	}
	
	@Override
	protected void process(Entity e) {
		// Emit particles
		pem.get(e).cooldownLeft -= GameDirector.instance.world.delta;
		// The cooldown resets to the full maxCooldown and any overshoot is dropped, so at most one
		// particle is emitted per frame. With maxCooldown 50 and delta 16 the cooldown goes 50,
		// 34, 18, 2, -14, giving one particle every fourth frame (64) rather than every 50.
		if (pem.get(e).cooldownLeft <= 0) {
			pem.get(e).cooldownLeft = pem.get(e).maxCooldown;
			switch (pem.get(e).type) {
				case FIREBALL:
					GameDirector.instance.world.addEntity(
							ParticleFactory.createFireballParticle(
									sm.get(e).x, sm.get(e).y,
									0d, 0d));
					break;
				case TORCH_FLAME:
					GameDirector.instance.world.addEntity(
							ParticleFactory.createTorchParticle(
									sm.get(e).x + 0.45d, sm.get(e).y + 0.7d,
									0d, -0.1d));
					break;
				case ARCANE_BOLT:
					GameDirector.instance.world.addEntity(
							ParticleFactory.createArcaneBoltParticle(
									sm.get(e).x, sm.get(e).y,
									0d, 0d));
					break;
				// Any other type spawns nothing, but its cooldown has still been reset.
				default:
					break;
			}
		}
	}
	
}
