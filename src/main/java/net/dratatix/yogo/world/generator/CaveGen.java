/*
 * Map generator that returns a blank map of the requested size; it does not use the decorator.
 */
package net.dratatix.yogo.world.generator;

import net.dratatix.yogo.world.MapData;
import net.dratatix.yogo.world.decorator.IDecorator;

public class CaveGen implements IMapGen
{
	public static CaveGen instance = new CaveGen();
	
	@Override
	public MapData generate(int width, int height, IDecorator decorator)
	{
		return MapData.getBlankMap(width, height);
	}
	
}
