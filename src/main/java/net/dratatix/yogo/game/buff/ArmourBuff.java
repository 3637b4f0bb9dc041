/*
 * Adds the buff level to the player's armour and stores it, so debuff removes exactly that amount.
 * The buff reports zero time and duration and never asks to be removed.
 */
package net.dratatix.yogo.game.buff;

import net.dratatix.yogo.game.GameDirector;

public class ArmourBuff implements IBuff {

	private int level;

	@Override
	public void buff(int level) {
		GameDirector.instance.player.armour += level;
		this.level = level;
	}

	@Override
	public void debuff() {
		GameDirector.instance.player.armour -= level;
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
