/*
 * Raises the player's maximum mana by 20 per level while held; the level is kept so debuff takes
 * back exactly what buff added, e.g. level 3 gives and later removes 60.
 */
package net.dratatix.yogo.game.buff;

import net.dratatix.yogo.game.GameDirector;

public class WisdomBuff implements IBuff {

	private int level;
	
	@Override
	public void buff(int level) {
		GameDirector.instance.player.maxMana += level * 20;
		this.level = level;
	}

	@Override
	public void debuff() {
		GameDirector.instance.player.maxMana -= level * 20;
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
