/*
 * Puts a stairs-up spawner at the area centre and writes a 2×2 tile block there: 0x84 and 0x85 on
 * the centre row and 0x94 and 0x95 on the row below, going right and down from the centre cell.
 * Areas must be more than 4 wide and more than 7 tall.
 */
package net.dratatix.yogo.world.encounter;

import java.util.Random;

import net.dratatix.yogo.geometry.Point;
import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;
import net.dratatix.yogo.world.MapData;

public class EncounterSpawnRoom implements IEncounter 
{
	Random rand = new Random();
	
	@Override
	public int widthNeeded() 
	{
		return 4;
	} // end of widthNeeded()

	@Override
	public int heightNeeded() 
	{
		return 7;
	} // end of heightNeeded()

	@Override
	public boolean place(MapData map, Rectangle area) 
	{
		Point p = area.getCenter();
		map.spawners.add(new EntitySpawner((int) p.x, (int) p.y, EntityType.STAIRSUP));

		map.backgroundIndex[(int) p.y * map.width + (int) p.x] = 0x84;
		map.backgroundIndex[(int) (p.y + 1) * map.width + (int) p.x] = 0x94;
		map.backgroundIndex[(int) p.y * map.width + ((int) p.x + 1)] = 0x85;
		map.backgroundIndex[(int) (p.y + 1) * map.width + ((int) p.x + 1)] = 0x95;

		return true;
	} // end of place()

} // end of EncounterSpawnRoom class
