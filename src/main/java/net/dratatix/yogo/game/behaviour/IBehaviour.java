/*
 * Per-entity behaviour contract: act on one Entity and report a boolean.
 */
package net.dratatix.yogo.game.behaviour;

import com.artemis.Entity;

public interface IBehaviour
{
	boolean process(Entity e);
}
