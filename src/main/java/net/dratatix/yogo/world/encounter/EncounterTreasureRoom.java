/*
 * Builds a treasure encounter in two passes over the area. The first pass places one 3x2
 * background feature with a treasure spawner on the first open spot that wins a 1-in-10 roll. It
 * marks that tile finished. The second pass scatters coin, gold and bat spawners on every tile
 * that is not finished, with bat odds that grow with the game level.
 */
package net.dratatix.yogo.world.encounter;

import java.util.Random;

import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;
import net.dratatix.yogo.world.MapData;

public class EncounterTreasureRoom implements IEncounter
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
		// The label lets a successful placement leave both loops at once, so at most one treasure
		// is placed. If every roll or space check fails, no treasure is placed at all.
		outer:
		for (double y = area.top + 3; y < area.bottom - 2; y++)
		{
			// The x range stops three tiles short of area.right because the feature spans x, x+1
			// and x+2.
			for (double x = area.left + 1; x < area.right - 3; x++)
			{
				if (rand.nextInt(10) == 0)
				{
					// All six tiles of the 3-wide, 2-tall block at (x, y) must be open before
					// anything is written.
					if (!map.blocked[(int)y * map.width + (int)x] &&
						!map.blocked[(int)(y+1) * map.width + (int)x] &&
						!map.blocked[(int)y * map.width + (int)x+1] &&
						!map.blocked[(int)(y+1) * map.width + (int)x+1] &&
						!map.blocked[(int)y * map.width + (int)x+2] &&
						!map.blocked[(int)(y+1) * map.width + (int)x+2])
					{
						// Background indexes are written row-major into the same six tiles that
						// were just checked.
						map.backgroundIndex[(int)y * map.width + (int)x] = 0x61;
						map.backgroundIndex[(int)(y+1) * map.width + (int)x] = 0x71;
						map.backgroundIndex[(int)y * map.width + (int)x+1] = 0x62;
						map.backgroundIndex[(int)(y+1) * map.width + (int)x+1] = 0x72;
						map.backgroundIndex[(int)y * map.width + (int)x+2] = 0x63;
						map.backgroundIndex[(int)(y+1) * map.width + (int)x+2] = 0x73;
						
						// The treasure goes in the middle column of the top row, at (x+1, y).
						map.spawners.add(new EntitySpawner((int)x+1, (int)y, EntityType.TREASURE));
						// Marking the treasure tile finished is what makes the second pass skip
						// it, so no coin or gold lands on top of the treasure.
						map.finished[(int)y * map.width + (int)x+1] = true;
						break outer;
					}
				}
			}
		}
		
		// This pass covers the full area width from two rows below the top, which is wider than
		// the range searched for the treasure.
		for (double y = area.top + 2; y < area.bottom; y++)
		{
			for (double x = area.left; x < area.right; x++)
			{
				if (map.finished[(int)y * map.width + (int)x])
					continue;
				
				// As in a chained if-else, each tile gets at most one spawner. Where the bat roll
				// is reached, its divisor is integer 50 divided by the level, so level 1 gives
				// 1-in-50 and level 2 gives 1-in-25.
				if (rand.nextInt(30) == 0)
					map.spawners.add(new EntitySpawner((int)x, (int)y, EntityType.COIN));
				else if (rand.nextInt(50 / GameDirector.instance.getLevel()) == 0)
					map.spawners.add(new EntitySpawner((int)x, (int)y, EntityType.BAT));
				else if (rand.nextInt(30) == 0)
					map.spawners.add(new EntitySpawner((int)x, (int)y, EntityType.TINYGOLD));
				else if (rand.nextInt(40) == 0)
					map.spawners.add(new EntitySpawner((int)x, (int)y, EntityType.SMALLGOLD));
				else if (rand.nextInt(50) == 0)
					map.spawners.add(new EntitySpawner((int)x, (int)y, EntityType.MIDGOLD));
				else if (rand.nextInt(60) == 0)
					map.spawners.add(new EntitySpawner((int)x, (int)y, EntityType.BIGGOLD));
			}
		}
		return true;
	}
}
