/*
 * Scatters random item and monster spawners over part of an encounter area, with at most one
 * spawner per tile. It never reads the map's blocked tiles and always reports success to the
 * IEncounter caller.
 */
package net.dratatix.yogo.world.encounter;

import java.util.Random;

import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;
import net.dratatix.yogo.world.MapData;

public class EncounterStorageRoom implements IEncounter
{
	Random rand = new Random();
	
	@Override
	public int widthNeeded()
	{
		return 4;
	}

	@Override
	public int heightNeeded()
	{
		return 2;
	}

	@Override
	public boolean place(MapData map, Rectangle area)
	{
		// The top two rows of the area are skipped, so spawners start two rows below area.top and
		// run to the last row above area.bottom.
		for (double y = area.top + 2; y < area.bottom; y++)
		{
			for (double x = area.left; x < area.right; x++)
			{
				// Each roll is only made if every roll before it missed, so later entries are
				// rarer than their own odds suggest. For example, a crate needs the pot roll to
				// miss (19/20) and then its own 1/20 to hit, which is about 4.75% per tile.
				if (rand.nextInt(20) == 0)
					map.spawners.add(new EntitySpawner((int)x, (int)y, EntityType.POT));
				else if (rand.nextInt(20) == 0)
					map.spawners.add(new EntitySpawner((int)x, (int)y, EntityType.CRATE));
				else if (rand.nextInt(220) == 0)
					map.spawners.add(new EntitySpawner((int)x, (int)y, EntityType.ARMOUR));
				else if (rand.nextInt(220) == 0)
					map.spawners.add(new EntitySpawner((int)x, (int)y, EntityType.SWORD));
				else if (rand.nextInt(220) == 0)
					map.spawners.add(new EntitySpawner((int)x, (int)y, EntityType.HELM));
				else if (rand.nextInt(20) == 0)
					map.spawners.add(new EntitySpawner((int)x, (int)y, EntityType.BAT));
				
			}
		}
		return true;
	}
}
