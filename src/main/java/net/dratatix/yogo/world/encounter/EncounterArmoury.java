/*
 * Gives every cell of the area, blocked or not, a 1-in-10 chance of a pot spawner. Areas must be
 * more than 4 wide and more than 2 tall.
 */
package net.dratatix.yogo.world.encounter;

import java.util.Random;

import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;
import net.dratatix.yogo.world.MapData;

public class EncounterArmoury implements IEncounter 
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
		return 2;
	} // end of heightNeeded()

	@Override
	public boolean place(MapData map, Rectangle area) 
	{
		for(double y = area.top; y < area.bottom; y++)
		{
			for(double x = area.left; x < area.right; x++)
			{
				if(rand.nextInt(10) == 0)
				{
					map.spawners.add(new EntitySpawner((int) x,(int) y, EntityType.POT));
				}
			}
		}
		
		return true;
	} // end of place()

} // end of EncounterArmoury class
