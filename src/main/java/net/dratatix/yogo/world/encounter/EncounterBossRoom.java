/*
 * Dresses the boss area. From the third row down, each unblocked cell has a 1-in-10 chance of a
 * decal tile from 0xA0 to 0xA7. A giant slime spawner goes at the area centre, and potion, scroll
 * or slime spawners go on the other cells of those rows.
 */
package net.dratatix.yogo.world.encounter;

import java.util.Random;

import net.dratatix.yogo.geometry.Point;
import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;
import net.dratatix.yogo.world.MapData;

public class EncounterBossRoom implements IEncounter 
{
	Random rand = new Random();
	
	@Override
	public int widthNeeded() 
	{
		return 0;
	}

	@Override
	public int heightNeeded() 
	{
		return 5;
	}

	@Override
	public boolean place(MapData map, Rectangle area) 
	{
		// place the background
		for (double y = area.top + 2; y < area.bottom; y++)
		{
			for (double x = area.left; x < area.right; x++) 
			{
				if (map.blocked[((int) y * map.width) + (int) x]) 
				{
					continue;
				}

				if (rand.nextInt(10) == 0) 
				{
					map.backgroundIndex[((int) y * map.width) + (int) x] = 0xA0 + rand.nextInt(8);
				}
			}
		}
		
		Point p = area.getCenter();
		map.spawners.add(new EntitySpawner((int) p.x, (int) p.y, EntityType.GIANTSLIME));

		// place stuff around the boss
		for (double y = area.top + 2; y < area.bottom; y++) 
		{
			for (double x = area.left; x < area.right; x++) 
			{
				if (x == p.x && y == p.y) 
				{
					continue;
				}

				// The draws are chained, so each cell gets a potion with chance 1/15, a scroll
				// with chance 14/225 (about 6.2%) and a slime with chance 196/3375 (about 5.8%).
				if (rand.nextInt(15) == 0)
				{
					map.spawners.add(new EntitySpawner((int) x, (int) y, EntityType.POTION));
				}
				else if (rand.nextInt(15) == 0)
				{
					map.spawners.add(new EntitySpawner((int) x, (int) y, EntityType.SCROLL));
				}
				else if(rand.nextInt(15) == 0)
				{
					map.spawners.add(new EntitySpawner((int) x, (int) y, EntityType.SLIME));
				}
			}
		}
		return true;
	} // end of place()
} // end of EncounterBossRoom class
