/*
 * Fires an arcane bolt from the avatar's current position through ProjectileFactory each time buff
 * is called. The level argument is not used. The other methods do nothing or return 0 or false, so
 * the buff keeps no state between calls.
 */
package net.dratatix.yogo.game.buff;

import com.artemis.Entity;
import com.artemis.managers.TagManager;

import net.dratatix.yogo.component.AnimationComponent;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.factory.ProjectileFactory;

public class ArcaneBoltBuff implements IBuff {

	@Override
	public void buff(int level) {
		Entity e = GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar");
		Spacial spacial = e.getComponent(Spacial.class);
		AnimationComponent animation = e.getComponent(AnimationComponent.class);
		ProjectileFactory.avatarArcaneBolt(spacial.x, spacial.y);
	}

	@Override
	public void debuff() {
		
	}

	@Override
	public void tick(float delta) {
		
	}

	@Override
	public double getTimeLeft() {
		// Timeless
		return 0;
	}
	
	@Override
	public double getDuration() {
		// Timeless
		return 0;
	}
	
	@Override
	public boolean shouldRemove() {
		return false;
	}
	
}
