/*
 * Clears the player's fog for a countdown: buff turns fog off and registers itself in the player's
 * buffs, tick subtracts each delta, and debuff restores the fog.
 */
package net.dratatix.yogo.game.buff;

import net.dratatix.yogo.game.GameDirector;

public class VisionBuff implements IBuff {

	private static final int DURATION = 1000 * 15;
	
	public float timeLeft = 0;
	
	@Override
	public void buff(int level) {
		timeLeft = DURATION;
		GameDirector.instance.player.useFog = false;
		GameDirector.instance.player.buffs.add(this);
	}

	@Override
	public double getTimeLeft() {
		return timeLeft;
	}

	@Override
	public double getDuration() {
		return DURATION;
	}

	@Override
	public void debuff() {
		GameDirector.instance.player.useFog = true;
	}

	@Override
	public void tick(float delta) {
		timeLeft -= delta;
	}

	@Override
	public boolean shouldRemove() {
		// Strictly below zero, so a countdown landing exactly on 0 keeps the buff one more tick.
		if (timeLeft < 0)
			return true;
		return false;
	}

}
