/*
 * Equips the fireball spell: applying it writes FIREBALL into the player's current spell, removing
 * it clears that to NONE, and with zero time and duration it stays until something else removes
 * it.
 */
package net.dratatix.yogo.game.buff;

import net.dratatix.yogo.game.CurrentSpell;
import net.dratatix.yogo.game.GameDirector;

public class TomeFireballBuff implements IBuff {

	@Override
	public void buff(int level) {
		GameDirector.instance.player.currentSpell = CurrentSpell.FIREBALL;
	}

	@Override
	public void debuff() {
		GameDirector.instance.player.currentSpell = CurrentSpell.NONE;
	}

	@Override
	public void tick(float delta) {
		return;
	}

	@Override
	public double getTimeLeft() {
		return 0;
	}

	@Override
	public double getDuration() {
		return 0;
	}

	@Override
	public boolean shouldRemove() {
		return false;
	}

}
