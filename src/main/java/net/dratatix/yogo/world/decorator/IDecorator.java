package net.dratatix.yogo.world.decorator;

import net.dratatix.yogo.world.MapData;

/**
 * Implementations fill a generated map in place after the walkable areas exist.
 */
public interface IDecorator 
{
	//Responsible for placing decorations into the world, once the walkable areas are generated
	
	public void decorate(MapData map);
}
