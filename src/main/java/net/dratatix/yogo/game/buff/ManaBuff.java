/*
 * Adds a fixed 50 mana to the player, capped at maxMana. It then shows a light-blue "+50"
 * indicator at the avatar's position, which is read from the avatar entity found by tag. level
 * does not affect the amount, and the other methods do nothing.
 */
package net.dratatix.yogo.game.buff;

import com.artemis.Entity;
import com.artemis.managers.TagManager;

import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.GameHud;

import org.newdawn.slick.Color;

public class ManaBuff implements IBuff {
	@Override
	public void buff(int level) {
		int healing = 50; // TODO base on level
		Entity e = GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar");
		Spacial spacial = e.getComponent(Spacial.class);
		GameDirector.instance.player.mana += healing;
		// Example: with maxMana 120 and mana 100, adding 50 gives 150, which is clamped to 120,
		// while the indicator still reads +50.
		if (GameDirector.instance.player.mana > GameDirector.instance.player.maxMana)
			GameDirector.instance.player.mana = GameDirector.instance.player.maxMana;
		GameHud.damageIndicator(spacial.x, spacial.y, "+" + String.valueOf(healing), new Color(0.4f, 0.4f, 1.0f, 1.0f), false);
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
