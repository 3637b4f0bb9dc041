/*
 * Player buff contract: apply with a level, undo, advance time, and query timing and removal.
 */
package net.dratatix.yogo.game.buff;

public interface IBuff {
	void buff(int level);
	void debuff();
	void tick(float s);
	double getTimeLeft();
	double getDuration();
	boolean shouldRemove();
}
