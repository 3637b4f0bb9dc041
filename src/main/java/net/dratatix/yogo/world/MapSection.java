/*
 * Groups a region's size with its collision grid and three tile index layers.
 */
package net.dratatix.yogo.world;

public class MapSection {

	public int width, height;
	
	public boolean[] collisionMap;
	
	public int[] backgroundIndex;
	public int[] foregroundIndex;
	public int[] overlayIndex;

}
