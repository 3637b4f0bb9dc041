/*
 * Dresses an area as an alchemy lab. From the third row down, each unblocked cell has a 1-in-10
 * chance of a decal tile from 0xA0 to 0xA7. A cauldron spawner goes at the area centre, and each
 * other cell in those rows gets a potion at 1 in 30 or, failing that, a slime at a level-scaled
 * chance. Any area taller than 5 qualifies.
 */
package net.dratatix.yogo.world.encounter;

import java.util.Random;

import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.geometry.Point;
import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;
import net.dratatix.yogo.world.MapData;

public class EncounterAlchemyLab implements IEncounter 
{
	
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
		//Place background
		for(double y = area.top + 2; y < area.bottom; y++)
		{
			for(double x = area.left; x < area.right; x++)
			{
				if(map.blocked[((int) y * map.width) + (int) x])
				{
					continue;
				}
				
				if(rand.nextInt(10) == 0)
				{
					map.backgroundIndex[((int) y * map.width) + (int) x] = 0xA0 + rand.nextInt(8); 
				}
			}
		}
		
		Point p = area.getCenter();
		map.spawners.add(new EntitySpawner((int) p.x, (int) p.y, EntityType.CAULDRON));
		
		//Place stuff around cauldron
		for(double y = area.top + 2; y < area.bottom; y++)
		{
			for(double x = area.left; x < area.right; x++)
			{
				if(x == p.x && y == p.y)
				{
					continue;
				}
				
				if(rand.nextInt(30) == 0)
				{
					map.spawners.add(new EntitySpawner((int) x, (int) y, EntityType.POTION));
				}
				else if(rand.nextInt(20/GameDirector.instance.getLevel()) == 0)
				{
					map.spawners.add(new EntitySpawner((int) x, (int) y, EntityType.SLIME));
				}
			}
		}
		return true;
	} // end of place()

} // end of EncounterAlchemyLab class
