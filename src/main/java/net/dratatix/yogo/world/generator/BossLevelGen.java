/*
 * Replaces DungeonGen's four-hub layout with a single fixed 20x20 room centred on the map. It has
 * no room chains and no connecting corridors. It reuses the parent's carving, border rules and
 * decorate hook.
 */
package net.dratatix.yogo.world.generator;

import java.util.Arrays;

import net.dratatix.yogo.geometry.Point;
import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.MapData;

public class BossLevelGen extends DungeonGen
{
	public static BossLevelGen instance = new BossLevelGen();
	
	@Override
	protected void buildDungeonLevel(MapData map)
	{
		Arrays.fill(map.blocked, true);
		Arrays.fill(map.blockedVision, true);
		Arrays.fill(map.edge, true);
		
		Point center = new Point(map.width / 2, map.height / 2);

		// If the central room cannot be carved, the map stays fully solid apart from what the
		// border loop and hook do.
		if (!createSegment(map, center))  center = null;

		
		// Set sides as a border so they can not be modified by accident
		for (int y = 0; y < map.height; y++)
		{
			blockTile(map, 0, y);
			// As in DungeonGen, the border is written at column width-2 and row height-2. The
			// outermost column and row are left as the initial fill set them.
			blockTile(map, map.width - 2, y);
		}
		for (int x = 0; x < map.width; x++)
		{
			blockTile(map, x, 0);
			blockTile(map, x, map.height - 2);
		}
		
		decorateDungeonLevel(map);
	}
	
	@Override
	protected boolean createSegment(MapData map, Point p)
	{
		Rectangle rootRoom = createHub(map, p);
		if (rootRoom == null)
		{
			return false;
		}
	
		// The hub is the whole segment here, so success depends only on carving it.
		return true;
	}
	
	@Override
	protected Rectangle createHub(MapData map, Point p)
	{
		// Both bounds are 20, so the room is always 20 tiles square.
		int width = getRand(20, 20);
		int height = getRand(20, 20);
		// The room is centred on p. On a 100x100 map it spans from (40, 40) to (60, 60), which
		// passes createRoom's two-tile margin check.
		Rectangle r = new Rectangle(p.x - width / 2, p.y - height / 2, width, height);
		if (!createRoom(map, r))
			return null;
		return r;
	}
}
