/*
 * Sets the avatar's Health.invulnerableTime to a fixed 200 each time buff is called, replacing any
 * time still remaining instead of adding to it. level is not used. debuff and tick do nothing, so
 * any countdown of that value happens outside this class.
 */
package net.dratatix.yogo.game.buff;

import com.artemis.Entity;
import com.artemis.managers.TagManager;

import net.dratatix.yogo.component.Health;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;

public class InvulBuff implements IBuff {

	@Override
	public void buff(int level) {
		Entity e = GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar");
		Health health = e.getComponent(Health.class);
		Spacial spacial = e.getComponent(Spacial.class);
		health.invulnerableTime = 200; // TODO base off level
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
	public void debuff() {}
	@Override
	public void tick(float delta) {}
	@Override
	public boolean shouldRemove() {
		return false;
	}
}
