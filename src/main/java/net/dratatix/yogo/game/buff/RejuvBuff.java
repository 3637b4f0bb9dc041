/*
 * Restores a fixed 30 to both the avatar's health and the player's mana, each capped at its own
 * maximum. Each gain gets its own indicator: green for health, then blue for mana, both at the
 * avatar's position. level is ignored, and the other methods are inert.
 */
package net.dratatix.yogo.game.buff;

import com.artemis.Entity;
import com.artemis.managers.TagManager;

import net.dratatix.yogo.component.Health;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.GameHud;

import org.newdawn.slick.Color;

public class RejuvBuff implements IBuff {
	@Override
	public void buff(int level) {
		int healing = 30; // TODO base on level
		Entity e = GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar");
		Health health = e.getComponent(Health.class);
		Spacial spacial = e.getComponent(Spacial.class);
		
		health.health += healing;
		// Example: health 90 of 100 becomes 120 and is clamped to 100, but the indicator still
		// shows +30.
		if (health.health > health.maxHealth)
			health.health = health.maxHealth;
		GameHud.damageIndicator(spacial.x, spacial.y, "+" + String.valueOf(healing), Color.green, false);

		GameDirector.instance.player.mana += healing;
		// Mana is clamped separately from health, so one can be full while the other still rises.
		if (GameDirector.instance.player.mana > GameDirector.instance.player.maxMana)
			GameDirector.instance.player.mana = GameDirector.instance.player.maxMana;

		GameHud.damageIndicator(spacial.x, spacial.y, "+" + String.valueOf(healing), Color.blue, false);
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
