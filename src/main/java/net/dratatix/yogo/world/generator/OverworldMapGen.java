/*
 * Map generator that returns a blank map of the requested size, with the decorator left unused.
 */
package net.dratatix.yogo.world.generator;

import net.dratatix.yogo.world.MapData;
import net.dratatix.yogo.world.decorator.IDecorator;

public class OverworldMapGen implements IMapGen
{	
	public static OverworldMapGen instance = new OverworldMapGen();
	
	@Override
	public MapData generate(int width, int height, IDecorator decorator)
	{
		return MapData.getBlankMap(width, height);
	}
	
}
