/*
 * Timed speed boost. buff sets the avatar's moveSpeed to 10, starts a countdown of DURATION and
 * adds this buff to the player's buffs list. tick subtracts elapsed time from timeLeft, and
 * shouldRemove reports when it has run out. debuff sets moveSpeed to 7 rather than to any value
 * saved from before.
 */
package net.dratatix.yogo.game.buff;

import com.artemis.Entity;
import com.artemis.managers.TagManager;

import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.game.GameDirector;

public class SpeedBuff implements IBuff {

	private static final int DURATION = 4 * 1000;
	public float timeLeft = 0;
	
	@Override
	public void buff(int level) {
		Entity e = GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar");
		Movement movement = e.getComponent(Movement.class);
		// An absolute assignment, not an addition, so applying the buff again still leaves
		// moveSpeed at 10.
		movement.moveSpeed = 10;
		this.timeLeft = DURATION;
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
		Entity e = GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar");
		Movement movement = e.getComponent(Movement.class);
		movement.moveSpeed = 7;
	}

	@Override
	public void tick(float delta) {
		this.timeLeft -= delta;
	}
	
	@Override
	public boolean shouldRemove() {
		// The check is strictly below zero: after ticks of 2000 and 2000, timeLeft is exactly 0
		// and the buff survives one more tick.
		if (this.timeLeft < 0)
			return true;
		return false;
	}
}
