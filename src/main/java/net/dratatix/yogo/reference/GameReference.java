/*
 * Game-wide constants: a 320 by 240 render size shown in a 640 by 480 window at scale 2, plus the
 * title, a debug switch and the level count.
 */
package net.dratatix.yogo.reference;

public class GameReference {
	public static final String NAME 						= "Dungeon Raider"; 
	public static final boolean DEBUG 						= false;
	public static final int DEFAULT_WIDTH					= 320;
	public static final int DEFAULT_HEIGHT					= 240;
	public static final int SCALE							= 2;
	public static final int DEFAULT_WINDOW_WIDTH			= DEFAULT_WIDTH * SCALE;
	public static final int DEFAULT_WINDOW_HEIGHT			= DEFAULT_HEIGHT * SCALE;
	public static final int NUM_LEVELS						= 8;
}
