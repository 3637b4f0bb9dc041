/*
 * Contract for encounters: report the width and height needed, then place into an area of a map
 * and report success.
 */
package net.dratatix.yogo.world.encounter;

import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.MapData;

public interface IEncounter
{
	int widthNeeded();
	int heightNeeded();
	boolean place(MapData map, Rectangle area);
}
