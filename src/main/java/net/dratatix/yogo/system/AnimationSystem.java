/*
 * Each world step, gives every entity that has an AnimationComponent an animation chosen by the
 * sum of its action id and direction id, then advances that animation by the world delta.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;

import net.dratatix.yogo.component.AnimationComponent;
import net.dratatix.yogo.game.GameDirector;

public class AnimationSystem extends EntityProcessingSystem {
	@Mapper
	ComponentMapper<AnimationComponent> am;
	
	public AnimationSystem() {
		super(Aspect.getAspectForAll(AnimationComponent.class));
	}

	@Override
	protected void process(Entity e) {
		AnimationComponent ac = am.get(e);

		int index = ac.currentAnimation;
		// When the action and direction sum no longer matches the stored index, the new animation
		// restarts from its first frame instead of resuming partway through.
		if (ac.action.id + ac.direction.id != index && ac.animations.length > index) {
			ac.currentAnimation = ac.action.id + ac.direction.id;
			index = ac.action.id + ac.direction.id;
			ac.animations[index].restart();
		}
		// The delta is cast to long for the animation's update.
		ac.animations[index].update((long) GameDirector.instance.world.getDelta());
	}
}
