/*
 * Contract for map generators: build a map of the given width and height, taking a decorator.
 */
package net.dratatix.yogo.world.generator;

import net.dratatix.yogo.world.MapData;
import net.dratatix.yogo.world.decorator.IDecorator;

public interface IMapGen
{
	MapData generate(int width, int height, IDecorator decorator);
}
