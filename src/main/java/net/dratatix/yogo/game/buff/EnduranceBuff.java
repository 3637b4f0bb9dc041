/*
 * Raises the avatar's maximum health while applied and lowers it again on debuff. The avatar is
 * looked up by tag in both methods, and the stored level ties the two changes together.
 */
package net.dratatix.yogo.game.buff;

import com.artemis.Entity;
import com.artemis.managers.TagManager;

import net.dratatix.yogo.component.Health;
import net.dratatix.yogo.game.GameDirector;

public class EnduranceBuff implements IBuff {

	private int level;

	@Override
	public void buff(int level) {
		Entity e = GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar");
		Health health = e.getComponent(Health.class);
		// Ten max health per level: level 3 adds 30, and debuff later removes 30 using the stored
		// level. Current health is left unchanged.
		health.maxHealth += level * 10;
		
		this.level = level;
	}

	@Override
	public void debuff() {
		Entity e = GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar");
		Health health = e.getComponent(Health.class);
		health.maxHealth -= level * 10;
	}

	@Override
	public void tick(float delta) {}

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
