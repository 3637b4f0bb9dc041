/*
 * Restores a fixed 50 health to the avatar, capped at its maximum. It then shows a green "+50"
 * indicator at the avatar's position through GameHud. level does not change the amount, and the
 * remaining methods are inert.
 */
package net.dratatix.yogo.game.buff;

import com.artemis.Entity;
import com.artemis.managers.TagManager;

import net.dratatix.yogo.component.Health;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.GameHud;

import org.newdawn.slick.Color;

public class HealBuff implements IBuff {
	@Override
	public void buff(int level) {
		int healing = 50; // TODO base on level
		Entity e = GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar");
		Health health = e.getComponent(Health.class);
		Spacial spacial = e.getComponent(Spacial.class);
		health.health += healing;
		// Example: with maxHealth 100 and health 80, healing gives 130, which is cut back to 100,
		// while the indicator still shows +50.
		if (health.health > health.maxHealth)
			health.health = health.maxHealth;
		GameHud.damageIndicator(spacial.x, spacial.y, "+" + String.valueOf(healing), Color.green, false);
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
