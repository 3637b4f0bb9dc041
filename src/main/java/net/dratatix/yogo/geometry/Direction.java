/*
 * Four movement directions. getRandomDirection draws 0 to 3 from one shared Random, and
 * getDirection maps that number to a constant.
 */
package net.dratatix.yogo.geometry;

import java.util.Random;

public enum Direction {
	UP,
	DOWN,
	LEFT,
	RIGHT;
	
	private static Random random = new Random();
	
	public static Direction getRandomDirection() {
		return getDirection(random.nextInt(4));
	}
	
	public static Direction getDirection(int dir) {
		if (dir == 0) return UP;
		if (dir == 1) return DOWN;
		if (dir == 2) return LEFT;
		if (dir == 3) return RIGHT;
		// Values outside 0 to 3 land here and yield UP.
		System.out.println("Unknown Direction. Defaulting to UP.");
		return UP;
	}
	
	
}
