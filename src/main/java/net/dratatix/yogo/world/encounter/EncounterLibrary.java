/*
 * Dresses an area as a library in three passes. Book shelves go under the top wall, then at most
 * one 3×2 reading-room decal, then a row-major scan from the third row places a lectern, scrolls,
 * bats or candles. lecternPlaced stays on the instance, and the decorator reuses one instance for
 * every library area, so once this object has placed a lectern no later call places another.
 */
package net.dratatix.yogo.world.encounter;

import java.util.Random;

import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;
import net.dratatix.yogo.world.MapData;

public class EncounterLibrary implements IEncounter 
{
	Random rand = new Random();
	
	/**
	 * Decremented once per scanned cell, blocked or not. After a scroll at cell i it is set to 15
	 * and reaches 0 at cell i+15, so scrolls are at least 15 cells apart.
	 */
	public int scrollCooldown = 0;
	public int bookCooldown = 0;
	private boolean lecternPlaced = false;
	
	@Override
	public int widthNeeded() 
	{
		return 5;
	} // end of widthNeeded()

	@Override
	public int heightNeeded() 
	{
		return 4;
	} // end of heightNeeded()

	@Override
	public boolean place(MapData map, Rectangle area) 
	{
		//Place book shelves across the top wall
		for (double x = area.left; x < area.right; x++) 
		{
			// A column qualifies when its top-row cell is blocked and not finished. The shelf is
			// written into the two rows beneath it, with tiles 0x80 to 0x83 over 0x90 to 0x93, and
			// those cells become blocked, vision-blocking and finished.
			if (!map.blocked[((int) area.top * map.width) + (int) x]) 
			{
				continue;
			}
			if (rand.nextInt(4) == 0 && !map.finished[((int) area.top * map.width) + (int) x]) 
			{
				//Place 2 parts of a book shelf
				int mod = rand.nextInt(4);
				map.backgroundIndex[(int) (area.top + 1) * map.width + (int) x] = 0x80 + mod;
				mod = rand.nextInt(4);
				map.backgroundIndex[(int) (area.top + 2) * map.width + (int) x] = 0x90 + mod;
				
				//Mark the tiles where the book shelf is as not walkable and blocked vision
				map.blocked[((int) (area.top + 1) * map.width) + (int) x] = true;
				map.blocked[((int) (area.top + 2) * map.width) + (int) x] = true;

				map.blockedVision[((int) (area.top + 1) * map.width) + (int) x] = true;
				map.blockedVision[((int) (area.top + 2) * map.width) + (int) x] = true;
				
				map.finished[((int) (area.top + 1) * map.width) + (int) x] = true;
				map.finished[((int) (area.top + 2) * map.width) + (int) x] = true;
			}
		}
		
		//Add reading room decals
		decals:
		for (double y = area.top + 3; y < area.bottom - 2; y++) 
		{
			// x stops at right−4 and y at bottom−3, so x+2 and y+1 stay inside the area. A cell
			// that wins the 1-in-10 draw but overlaps a blocked cell is passed over, and the first
			// success leaves both loops.
			for (double x = area.left + 1; x < area.right - 3; x++) 
			{
				if (rand.nextInt(10) == 0) 
				{
					if (map.blocked[(int) y * map.width + (int) x] == true
							|| map.blocked[(int) (y + 1) * map.width + (int) x] == true
							|| map.blocked[(int) y * map.width + (int) x + 1] == true
							|| map.blocked[(int) (y + 1) * map.width + (int) x + 1] == true
							|| map.blocked[(int) y * map.width + (int) x + 2] == true
							|| map.blocked[(int) (y + 1) * map.width + (int) x + 2] == true) 
					{
						continue;
					}
					
					map.backgroundIndex[(int) y * map.width + (int) x] = 0x61;
					map.backgroundIndex[(int) (y + 1) * map.width + (int) x] = 0x71;
					map.backgroundIndex[(int) y * map.width + (int) x + 1] = 0x62;
					map.backgroundIndex[(int) (y + 1) * map.width + (int) x + 1] = 0x72;
					map.backgroundIndex[(int) y * map.width + (int) x + 2] = 0x63;
					map.backgroundIndex[(int) (y + 1) * map.width + (int) x + 2] = 0x73;
					break decals;
				}
			}
		}
		
		for (double y = area.top + 2; y < area.bottom; y++) 
		{
			for (double x = area.left; x < area.right; x++) 
			{
				if (bookCooldown > 0) 
				{
					bookCooldown--;
				}
				if (scrollCooldown > 0) 
				{
					scrollCooldown--;
				}
				
				if (map.blocked[(int) y * map.width + (int) x] == true) 
				{
					continue;
				}

				//Place lecterns
				if (!lecternPlaced && rand.nextInt(150) == 0) 
				{
					if (map.blocked[(int) (y + 1) * map.width + (int) x] == true ||
							map.blocked[(int) (y) * map.width + (int) x - 1] == true || 
							map.blocked[(int) (y) * map.width + (int) x + 1] == true) 
					{
						continue;
					}
					map.spawners.add(new EntitySpawner((int) x, (int) y, EntityType.LECTERN));
					lecternPlaced = true;
					map.finished[(int) (y) * map.width + (int) (x)] = true;
				}
				//Place scrolls
				else if (rand.nextInt(40) == 0 && scrollCooldown <= 0) 
				{
					scrollCooldown = 15;
					map.spawners.add(new EntitySpawner((int) x, (int) y, EntityType.SCROLL));
				}
				//Place bats
				else if (map.blocked[(int) (y + 1) * map.width + (int) x] == false
						&& map.blocked[(int) (y) * map.width + ((int) x - 1)] == false
						&& map.blocked[(int) (y) * map.width + ((int) x + 1)] == false) 
				{
					if (rand.nextInt(20 / GameDirector.instance.getLevel()) == 0) 
					{
						map.spawners.add(new EntitySpawner((int) x, (int) y, EntityType.BAT));
					}
				}
				//Place candles
				else if (rand.nextInt(3) == 0) 
				{
					map.spawners.add(new EntitySpawner((int) x, (int) y, EntityType.CANDLE));
				}
			}
		}

		return true;
	} // end of place()

} // end of EncounterLibrary class
