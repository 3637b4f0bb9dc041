/*
 * Raises the player's critChance by ten per level and stores the level, so debuff removes exactly
 * that amount; for example, level 2 adds and later subtracts 20.
 */
package net.dratatix.yogo.game.buff;

import net.dratatix.yogo.game.GameDirector;

public class LuckBuff implements IBuff {

	private int level;

	@Override
	public void buff(int level) {
		GameDirector.instance.player.critChance += level * 10;
		this.level = level;
	}

	@Override
	public void debuff() {
		GameDirector.instance.player.critChance -= level * 10;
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
