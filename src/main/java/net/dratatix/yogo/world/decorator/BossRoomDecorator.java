/*
 * Replaces the base encounter pass for a boss level: candidate areas are shuffled and tried in
 * turn until one exceeds the boss room's size needs, that area gets the boss room and is removed
 * from the map's area list, and stair spawners are then added through the inherited placeStairs.
 * Tiles and gear still come from the inherited decorate().
 */
package net.dratatix.yogo.world.decorator;

import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.MapData;
import net.dratatix.yogo.world.encounter.EncounterBossRoom;
import net.dratatix.yogo.world.encounter.IEncounter;

public class BossRoomDecorator extends GenericDungeonDecorator 
{
	//Places a boss room and stairs to the next level
	
	Random rand = new Random();
	
	@Override
	protected void placeEncounters(MapData map)
	{
		Collections.shuffle(map.encounters, rand);
		Iterator<Rectangle> it = map.encounters.iterator();
		Rectangle chosen = new Rectangle(0,0,0,0);
		
		while(it.hasNext())
		{
			chosen = it.next();
			if(placeBossRoom(map, chosen))
			{
				break;
			}
		}
		map.encounters.remove(chosen);
		this.placeStairs(map);
	} // end of placeEncounters()
	
	private boolean placeBossRoom(MapData map, Rectangle room)
	{
		IEncounter bossRoom = new EncounterBossRoom();
		// The comparison is strict: with a needed height of 5, an area 6 tall qualifies and one 5
		// tall does not.
		if(room.width > bossRoom.widthNeeded() && room.height > bossRoom.heightNeeded())
		{
			bossRoom.place(map, room);
			return true;
		}
		return false;
	} // end of placeBossRoom()
}
