/*
 * Artemis component with an enemy's behaviour, cooldowns, ranges and goal position; visionRange
 * starts at 4, and the other fields start at 0 or null.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

import net.dratatix.yogo.game.behaviour.IBehaviour;

public class Enemy extends Component {
	public IBehaviour behaviour;
	public double cooldown;
	public double maxCooldown;
	public double visionRange = 4;
	public double attackRange;
	public double xGoal;
	public double yGoal;
}
