/*
 * Dresses an area as a graveyard in three passes. Tombstones go along the top two rows, then floor
 * decals from 0xB0 to 0xB2 go on 1 in 10 unblocked cells from the third row down, and finally
 * ghost or pot spawners go on every cell of those rows. Ghost odds rise with the level read from
 * GameDirector.
 */
package net.dratatix.yogo.world.encounter;

import java.util.Random;

import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;
import net.dratatix.yogo.world.MapData;

public class EncounterGhostRoom implements IEncounter {

	Random rand = new Random();
	
	@Override
	public int widthNeeded() 
	{
		return 0;
	} // end of widthNeeded()

	@Override
	public int heightNeeded() 
	{
		return 5;
	} // end of heightNeeded()

	@Override
	public boolean place(MapData map, Rectangle area) 
	{
		// place the tombstones
		for(double x = area.left; x < area.right; x++)
		{
			// A column qualifies only if both top rows are already blocked and the top cell is not
			// finished. So tombstones replace existing blocked cells such as wall faces, never
			// open floor, and they skip finished cells such as wall-end faces and torches.
			if(!map.blocked[((int) area.top * map.width + (int) x)])
			{
				continue;
			}
			if(!map.blocked[((int) (area.top + 1) * map.width + (int) x)])
			{
				continue;
			}
			if(rand.nextInt(4) == 0 && !map.finished[((int) area.top * map.width) + (int) x])
			{
				map.backgroundIndex[((int) area.top * map.width) + (int) x] = 0x60;
				map.backgroundIndex[((int) (area.top + 1) * map.width) + (int) x] = 0x70;
				
				map.blocked[((int) area.top * map.width) + (int) x] = true;
				map.blocked[((int) (area.top + 1) * map.width) + (int) x] = true;
				
				map.blockedVision[((int) area.top * map.width) + (int) x] = true;
				map.blockedVision[((int) (area.top + 1) * map.width) + (int) x] = true;
				
				map.finished[((int) area.top * map.width) + (int) x] = true;
				map.finished[((int) (area.top + 1) * map.width) + (int) x] = true;
			}
		}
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
					map.backgroundIndex[((int) y * map.width) + (int) x] = 0xB0 + rand.nextInt(3);
				}
			}
		}

		// place the ghosts
		for (double y = area.top + 2; y < area.bottom; y++) 
		{
			for (double x = area.left; x < area.right; x++) 
			{
				// Level 1 gives a 1-in-50 ghost chance and level 5 gives 1 in 10. A pot is tried
				// only when the ghost draw fails.
				if (rand.nextInt(50/GameDirector.instance.getLevel()) == 0)
				{
					map.spawners.add(new EntitySpawner((int) x, (int) y, EntityType.GHOST));
				}
				else if (rand.nextInt(30) == 0)
				{
					map.spawners.add(new EntitySpawner((int) x, (int) y, EntityType.POT));
				}
			}
		}
		return true;
	} // end of place()

} // end of EncounterGhostRoom class
