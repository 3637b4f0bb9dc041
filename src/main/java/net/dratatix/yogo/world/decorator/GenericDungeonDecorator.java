/*
 * Turns a generated map into a finished level in three passes run by decorate(): every cell gets a
 * background tile index, the map's candidate areas receive encounters, and armour, helm and sword
 * spawners go on random unblocked cells. The tile pass reads map.edge and map.blocked, and it
 * marks the cells under open-bottomed walls as blocked and sometimes finished, which the
 * encounters test later. The torch cooldown carries across the whole row-major scan. Subclasses
 * change the encounter pass by overriding placeEncounters or createPossibleEncounterList.
 */
package net.dratatix.yogo.world.decorator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;
import net.dratatix.yogo.world.MapData;
import net.dratatix.yogo.world.encounter.EncounterAlchemyLab;
import net.dratatix.yogo.world.encounter.EncounterGhostRoom;
import net.dratatix.yogo.world.encounter.EncounterLibrary;
import net.dratatix.yogo.world.encounter.EncounterPortalRoom;
import net.dratatix.yogo.world.encounter.EncounterSpawnRoom;
import net.dratatix.yogo.world.encounter.EncounterStorageRoom;
import net.dratatix.yogo.world.encounter.EncounterTreasureRoom;
import net.dratatix.yogo.world.encounter.IEncounter;

public class GenericDungeonDecorator implements IDecorator 
{
	//Register all encounters into the decorator so the decorator is in control of the finished world
	//It will be up to the classes implementing IDecorator on how decorating is handled.
	
	private static Random rand = new Random();
	/**
	 * Counts the cells left before another torch may spawn. spawnTorch sets it to 4 and
	 * assignTiles subtracts one after each cell, so a torch at scan position i blocks positions
	 * i+1 to i+3, and the next torch can appear at i+4.
	 */
	private int torchCooldown = 0;
	/**
	 * Built once per decorator. The same encounter objects are reused for every area, so any
	 * fields they hold carry over between placements.
	 */
	protected List<IEncounter> encountersPossible;
	
	public GenericDungeonDecorator()
	{
		encountersPossible = this.createPossibleEncounterList();
	}
	
	@Override
	public void decorate(MapData map)
	{
		// The order matters: encounters test the blocked and finished flags that the tile pass
		// sets, and gear is placed only after encounters may have blocked more cells.
		assignTiles(map);
		placeEncounters(map);
		placeGear(map);
	} // end of decorate()

	
	private void assignTiles(MapData map) 
	{
		// Row-major order means the wall faces written into the two rows below are already blocked
		// when the scan reaches those rows, so doFloors leaves them alone.
		for(int y = 0; y < map.height; y++)
		{
			for(int x = 0; x < map.width; x++)
			{
				determineTile(map, x, y);
				if(torchCooldown > 0)
				{
					torchCooldown--;
				}
			}
		}
	} // end of assignTiles()

	
	private void determineTile(MapData map, int x, int y)
	{
		doWalls(map, x, y);
		doFloors(map, x, y);
	} // end of determineTile()
	
	
	private void doFloors(MapData map, int x, int y)
	{
		if(isBlocked(map, x, y))
		{
			return;
		}
		
		int index = 0;
		
		if(index == 0)
		{
			index = index + rand.nextInt(10);
		}
		
		map.backgroundIndex[(y*map.width) + x] = index + 0;
	} // end of doFloors()
	
	
	
	private void doWalls(MapData map, int x, int y)
	{
		int tileNum = 0;
		int index = 0;
		
		if(!isEdge(map, x, y))
		{
			return;
		}
		
		boolean needsPerspective = false; //Used to know if we're going to add 3d perspective shading to walls
		boolean noEast = false;
		boolean noWest = false;
		
		// Wall indices start at 0x10 and add a neighbour mask: 1 for an edge to the north, 2 west,
		// 4 east and 8 south. Cells off the map count as edges. For example, edges only to the
		// north and south give 1+8, so the index is 0x19.
		index = index + 0x10;
		
		if(isEdge(map, x, y-1))
		{
			tileNum = tileNum + 1;
		}
		
		if(isEdge(map, x-1, y))
		{
			tileNum = tileNum + 2;
		}
		else
		{
			noWest = true;
		}
		
		if(isEdge(map, x+1, y))
		{
			tileNum = tileNum + 4;
		}
		else
		{
			noEast = true;
		}
		
		if(isEdge(map, x, y+1))
		{
			tileNum = tileNum + 8;
		}
		else
		{
			// With no edge below, the wall bottom faces open floor, so the two cells beneath it
			// become a wall face.
			needsPerspective = true;
		}
		
		index = index + tileNum;
		map.backgroundIndex[(y*map.width) + x] = index;
		
		if(needsPerspective)
		{
			map.blocked[((y+1)*map.width) + x] = true; 
			map.blocked[((y+2)*map.width) + x] = true;
			
			index = 0x20;
			 
			if(noEast == false && noWest == false)
			{
				// A face with walls on both sides gets a random upper tile from 0x20 to 0x2F and a
				// lower tile from 0x30 to 0x3F. The upper cell has a 1-in-4 chance of a torch once
				// the cooldown has run out.
				map.backgroundIndex[((y+1)*map.width) + x] = index + rand.nextInt(16);
				map.backgroundIndex[((y+2)*map.width) + x] = index + 0x10 + rand.nextInt(16);
				if(rand.nextInt(4) == 0 && torchCooldown <= 0)
				{
					spawnTorch(map, x, y+1);
				}
			}
			else // One side is not covered
			{
				// At a wall end, 0x20+0x1F gives 0x3F, then 1 is added if there is no west edge
				// and 2 if there is no east edge. So no west edge alone gives 0x40 over 0x50, and
				// neither side gives 0x42 over 0x52. These cells are marked finished, so
				// encounters that check the flag skip them.
				index = index + 0x1F;
				if(noWest)
				{
					index = index + 1;
				}
				if(noEast)
				{
					index = index + 2;
				}
				map.backgroundIndex[((y+1)*map.width) + x] = index;
				map.backgroundIndex[((y+2)*map.width) + x] = index + 0x10;
				
				map.finished[((y+1)*map.width) + x] = true;
				map.finished[((y+2)*map.width) + x] = true;
			}
		}
	} // end of doWalls()
	

	private void spawnTorch(MapData map, int x, int y)
	{
		map.spawners.add(new EntitySpawner(x, y, EntityType.TORCH));
		map.finished[(y*map.width) + x] = true;
		torchCooldown = 4;
	} // end of spawnTorch()
	
	
	private boolean isBlocked(MapData map, int x, int y)
	{
		// Off-map coordinates count as blocked here, and as edges in isEdge, so the map border
		// behaves as solid wall.
		if(x < 0 || y < 0 || x >= map.width || y >= map.height)
		{
			return true;
		}
		
		if(map.blocked[(y * map.width) + x] == true)
		{
			return true;
		}
		else 
		{
			return false;
		}
	} // end of isBlocked()
	
	
	private boolean isEdge(MapData map, int x, int y)
	{
		if(x < 0 || y < 0 || x >= map.width || y >= map.height)
		{
			return true;
		}
		
		if(map.edge[(y * map.width) + x] == true)
		{
			return true;
		}
		else 
		{
			return false;
		}
	} // end of isEdge()
	
	
	protected void placeEncounters(MapData map)
	{	
		// Areas are shuffled first. The first area larger than 4 wide and 7 tall gets the portal
		// room, the next such remaining area gets the spawn room, and each area left over gets one
		// random fitting encounter.
		Collections.shuffle(map.encounters, rand);
		Iterator<Rectangle> portalIt = map.encounters.iterator();
		Rectangle chosen = new Rectangle(0,0,0,0);
		
		while(portalIt.hasNext())
		{
			chosen = portalIt.next();
			if(placePortalRoomInArea(map, chosen))
			{
				break;
			}
		}
		map.encounters.remove(chosen);
		
		Iterator<Rectangle> spawnRoomIt = map.encounters.iterator();
		while(spawnRoomIt.hasNext())
		{
			chosen = spawnRoomIt.next();
			if(placeSpawnRoomInArea(map, chosen))
			{
				break;
			}
		}
		map.encounters.remove(chosen);
		
		Iterator<Rectangle> encounterIt = map.encounters.iterator();
		while (encounterIt.hasNext())
		{
			chosen = encounterIt.next();
			placeEncounterInArea(map, chosen);
		}
	} // end of placeEncounters()
	
	private boolean placePortalRoomInArea(MapData map, Rectangle room)
	{
		IEncounter portalRoom = new EncounterPortalRoom();
		if(room.width > portalRoom.widthNeeded() && room.height > portalRoom.heightNeeded())
		{
			portalRoom.place(map, room);
			return true;
		}
		return false;
	} // end of placePortalRoomInArea()
	
	private boolean placeSpawnRoomInArea(MapData map, Rectangle room)
	{
		IEncounter spawnRoom = new EncounterSpawnRoom();
		if(room.width > spawnRoom.widthNeeded() && room.height > spawnRoom.heightNeeded())
		{
			spawnRoom.place(map, room);
			return true;
		}
		return false;
	} // end of placeSpawnRoomInArea()
	
	private void placeEncounterInArea(MapData map, Rectangle area)
	{
		// Reshuffling the pool for each area makes the first fitting encounter a random pick, and
		// an area that fits none stays bare. For example, an area 5 wide and 6 tall fails the
		// library, which needs more than 5 wide, but fits the alchemy lab.
		Collections.shuffle(encountersPossible, rand);
		 for(int i = 0; i < encountersPossible.size(); i++)
		 {
			 IEncounter attempt = encountersPossible.get(i);
			 if(area.width > attempt.widthNeeded() && area.height > attempt.heightNeeded())
			 {
				 attempt.place(map, area);
				 break;
			 }
		 }
	} // end of placeEncounterInArea()
	
	protected List<IEncounter> createPossibleEncounterList()
	{
		List<IEncounter> result = new ArrayList<IEncounter>();
		result.add(new EncounterStorageRoom());
		result.add(new EncounterLibrary());
		result.add(new EncounterAlchemyLab());
		result.add(new EncounterTreasureRoom());
		result.add(new EncounterGhostRoom());
		return result;
	} // end of createPossibleEncounterList()
	
	
	protected void placeStairs(MapData map) 
	{
		int x, y;
		
		// Random cells are drawn until one is not blocked.
		do // Find a place for the stairs down to the next level
		{
			x = rand.nextInt(map.width);
			y = rand.nextInt(map.height);
		}
		while(map.blocked[(y * map.width) + x]);

		map.spawners.add(new EntitySpawner(x, y, EntityType.STAIRSDOWN));

		do // Find a place for the stairs up the dungeon
		{
			x = rand.nextInt(map.width);
			y = rand.nextInt(map.height);
		}
		while(map.blocked[(y * map.width) + x]);

		map.spawners.add(new EntitySpawner(x, y, EntityType.STAIRSUP));
	} // end of placeStairs()
	
	
	private void placeGear(MapData map) 
	{
		int x, y;
		
		do // Find a place 
		{
			x = rand.nextInt(map.width);
			y = rand.nextInt(map.height);
		}
		while(map.blocked[(y * map.width) + x]);

		map.spawners.add(new EntitySpawner(x, y, EntityType.ARMOUR));

		do // Find a place
		{
			x = rand.nextInt(map.width);
			y = rand.nextInt(map.height);
		}
		while(map.blocked[(y * map.width) + x]);

		map.spawners.add(new EntitySpawner(x, y, EntityType.HELM));
		
		do // Find a place
		{
			x = rand.nextInt(map.width);
			y = rand.nextInt(map.height);
		}
		while(map.blocked[(y * map.width) + x]);

		map.spawners.add(new EntitySpawner(x, y, EntityType.SWORD));
	} // end of placeGear()
} // end of GenericDungeonDecorator class
