/*
 * Generates dungeon maps. generate starts a fresh Random and a blank map, then buildDungeonLevel
 * fills every tile as solid. It grows a hub segment at each quarter point, where each hub sprouts
 * chains of rooms joined by L-shaped corridors. It then links the surviving hubs pairwise along
 * pathfinder routes, re-blocks the border and runs the decorate hook before the decorator. Tiles
 * are stored row-major as y * width + x in three parallel arrays, which blockTile and unblockTile
 * always change together. Subclasses reshape levels by overriding buildDungeonLevel, createSegment
 * and createHub.
 */
package net.dratatix.yogo.world.generator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.dratatix.yogo.geometry.Direction;
import net.dratatix.yogo.geometry.Line;
import net.dratatix.yogo.geometry.Point;
import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.MapData;
import net.dratatix.yogo.world.decorator.IDecorator;
import net.dratatix.yogo.world.pathfinding.mover.HubConnectorMover;

import org.newdawn.slick.util.pathfinding.Path;

public class DungeonGen implements IMapGen
{
	public static DungeonGen instance = new DungeonGen();

	/**
	 * This field is only assigned in generate, so getRand and createRogueCorridor must run inside
	 * a generate call.
	 */
	private Random random;
	
	// Dungeon generation constants
	private static final int NUM_ROOMS_PER_CHAIN = 6;
	/**
	 * Each hub grows this many chains, and a chain stops once it holds NUM_ROOMS_PER_CHAIN rooms
	 * counting the hub.
	 */
	private static final int NUM_CHAINS_PER_HUB = 3;
	private static final int ROOM_WIDTH_MIN = 7;
	private static final int ROOM_WIDTH_MAX = 12;
	private static final int ROOM_HEIGHT_MIN = 7;
	private static final int ROOM_HEIGHT_MAX = 12;
	/**
	 * The offset shifts a new room sideways from the old room's centre line, by -8 to 8 tiles.
	 */
	private static final int ROOM_OFFSET_MIN = -8;
	private static final int ROOM_OFFSET_MAX = 8;
	/**
	 * The corridor length is the gap of solid tiles left between an old room's edge and the new
	 * room.
	 */
	private static final int CORRIDOR_LEN_MIN = 5;
	private static final int CORRIDOR_LEN_MAX = 8;
	private static final int HUB_WIDTH_MIN = 7;
	private static final int HUB_WIDTH_MAX = 12;
	private static final int HUB_HEIGHT_MIN = 7;
	private static final int HUB_HEIGHT_MAX = 12;


	/**
	 * This value caps the placement attempts per chain, not the length of a corridor.
	 */
	private static final int MAX_PATH_LENGTH = 1000;
	private static final int CORRIDOR_CARVE_RADIUS = 2;
	/**
	 * carveArea(map, x, y) clears from x-1 to x+1 and from y-2 to y+2, a block 3 wide and 5 tall.
	 */
	private static final int CORRIDOR_CARVE_WIDTH = 1;
	private static final int CORRIDOR_CARVE_HEIGHT = 2;
	private static final int CORRIDOR_ENTRANCE_DISPLACEMENT = 2;
	
	@Override
	public MapData generate(int width, int height, IDecorator decorator)
	{
		// Each call gets a new unseeded Random, so layouts differ between runs.
		random = new Random();
		MapData result = MapData.getBlankMap(width, height);
		buildDungeonLevel(result);
		decorator.decorate(result);
		
		return result;
	}
	
	/**
	 * Both bounds are inclusive. For 7..12, n is 6 and nextInt gives 0..5, so the result is 7..12.
	 */
	protected int getRand(int min, int max)
	{
		int n = max - min + 1;
		int i = random.nextInt(n);
		if (i < 0) i = -i;
		return min + i;
	}
	
	// Return true if room created
	// Return false if not
	protected boolean createRoom(MapData map, Rectangle rect)
	{
		// Check the rectangle lies inside the map and all its tiles are still blocked
		if (rect.x < 2 || rect.y < 2 ||
			rect.x + rect.width >= map.width - 2 || rect.y + rect.height >= map.height - 2)
			return false;
		// Every tile must still be blocked, so a new room can never overlap a room or corridor
		// already carved. The check before this also keeps a two-tile margin from the map edge.
		for (int y = (int)rect.y; y < (int)rect.bottom; y++)
		{
			for (int x = (int)rect.x; x < (int)rect.right; x++)
			{
				if (!map.blocked[y * map.width + x])
					return false;
			}
		}
		
		// Carve it out
		for (int y = (int)rect.y; y < (int)(rect.y + rect.height); y++)
		{
			for (int x = (int)rect.x; x < (int)(rect.x + rect.width); x++)
			{
				unblockTile(map, x, y);
			}
		}
		
		// Each successfully carved room rectangle is appended to map.encounters.
		map.encounters.add(rect);
		
		return true;
	}
	
	/**
	 * Carves a one-tile-wide straight line along the Bresenham points of the line.
	 */
	protected void createDirectCorridor(MapData map, Line line)
	{
		// Calculate the points and just carve them out
		Iterator<Point> it = line.getBresenhamPoints().iterator();
		while (it.hasNext())
		{
			Point p = it.next();
			unblockTile(map, (int)p.x, (int)p.y);
		}
	}
	
	/**
	 * Carves an L- or Z-shaped corridor. With yFirst and p0 (10,5), p1 (20,15), mid (15,10), it
	 * runs down x=10 for y 5..9, then along y=10 for x 10..19, then down x=20 for y 10..14. Every
	 * step clears a 3x5 block.
	 */
	protected void createRogueCorridor(MapData map, Line line)
	{
		// Corridor goes starting in a random direction, and bends at midpoint to get to its destination
		Point mid = line.getMidpoint();
		boolean yFirst = random.nextBoolean();
		int y = (int)line.p0.y;
		int x = (int)line.p0.x;
		int yDir, xDir;
		// When the coordinates are equal the direction is -1, but the matching loop then starts at
		// its end value and does nothing.
		if (line.p0.y < line.p1.y) yDir = 1; 
		else yDir = -1;
		if (line.p0.x < line.p1.x) xDir = 1; 
		else xDir = -1;
		
		if (yFirst)
		{
			for (y = (int)line.p0.y; y != (int)mid.y; y += yDir)
			{
				carveArea(map, x, y);
			}
			for (x = (int)line.p0.x; x != (int)line.p1.x; x += xDir)
			{
				carveArea(map, x, y);
			}
			for (y = (int)mid.y; y != (int)line.p1.y; y += yDir)
			{
				carveArea(map, x, y);
			}
		}
		else
		{
			for (x = (int)line.p0.x; x != (int)mid.x; x += xDir)
			{
				carveArea(map, x, y);
			}
			for (y = (int)line.p0.y; y != (int)line.p1.y; y += yDir)
			{
				carveArea(map, x, y);
			}
			for (x = (int)mid.x; x != (int)line.p1.x; x += xDir)
			{
				carveArea(map, x, y);
			}			
		}
		// The loops stop one step short of each target, so the endpoint itself is carved here.
		carveArea(map, x, y);
	}
	
	protected void blockTile(MapData map, int x, int y)
	{
		map.blocked[y * map.width + x] = true;
		map.blockedVision[y * map.width + x] = true;
		map.edge[y * map.width + x] = true;
	}
	
	protected void unblockTile(MapData map, int x, int y)
	{
		map.blocked[y * map.width + x] = false;
		map.blockedVision[y * map.width + x] = false;
		map.edge[y * map.width + x] = false;
	}
	

	/**
	 * Fills a disc with the midpoint circle algorithm. f is the decision value and ddF_x and ddF_y
	 * are its running increments. Each step adds four horizontal spans mirrored about the centre,
	 * running from x0+x or x0+y to one column past the mirror on the left. The two diameters are
	 * added first. The points are only collected, then unblocked together at the end.
	 */
	protected void carveAreaCircle(MapData map, int x0, int y0, int radius)
	{
	    List<Point> result = new ArrayList<Point>();
	    
		int f = 1 - radius;
		int ddF_x = 1;
		int ddF_y = -2 * radius;
		int x = 0;
		int y = radius;
		 
		result.addAll(Line.getBresenhamPoints(
			new Point(x0, y0 + radius),
			new Point(x0, y0 - radius - 1)));
		result.addAll(Line.getBresenhamPoints(
			new Point(x0 + radius, y0),
			new Point(x0 - radius - 1, y0)));
		 
		while (x < y)
		{
			if (f >= 0)
			{
				y--;
				ddF_y += 2;
				f += ddF_y;
			}
			x++;
			ddF_x += 2;
			f += ddF_x;
			
			result.addAll(Line.getBresenhamPoints(new Point(x0 + x, y0 + y), new Point(x0 - x - 1, y0 + y)));
			result.addAll(Line.getBresenhamPoints(new Point(x0 + x, y0 - y), new Point(x0 - x - 1, y0 - y)));
			result.addAll(Line.getBresenhamPoints(new Point(x0 + y, y0 + x), new Point(x0 - y - 1, y0 + x))); 
			result.addAll(Line.getBresenhamPoints(new Point(x0 + y, y0 - x), new Point(x0 - y - 1, y0 - x)));
		}
		
		Iterator<Point> it = result.iterator();
		while (it.hasNext())
		{
			Point p = it.next();
			unblockTile(map, (int)p.x, (int)p.y);
		}
	}
	
	/**
	 * Clears a square with side 2*radius+1, so radius 2 clears 5x5. There is no bounds check, so
	 * the caller must keep the square inside the map.
	 */
	protected void carveArea(MapData map, int x0, int y0, int radius)
	{
		for (int y = y0 - radius; y <= y0 + radius; y++)
		{
			for (int x = x0 - radius; x <= x0 + radius; x++)
			{
				unblockTile(map, x, y);
			}
		}
	}
	
	protected void carveArea(MapData map, int x0, int y0)
	{
		for (int y = y0 - CORRIDOR_CARVE_HEIGHT; y <= y0 + CORRIDOR_CARVE_HEIGHT; y++)
		{
			for (int x = x0 - CORRIDOR_CARVE_WIDTH; x <= x0 + CORRIDOR_CARVE_WIDTH; x++)
			{
				unblockTile(map, x, y);
			}
		}
	}
	
	protected void buildDungeonLevel(MapData map)
	{
		Arrays.fill(map.blocked, true);
		Arrays.fill(map.blockedVision, true);
		Arrays.fill(map.edge, true);
		
		// On a 100x80 map the hubs are centred at (25,20), (25,60), (75,20) and (75,60).
		Point topLeft = new Point(map.width / 4, map.height / 4);
		Point bottomLeft = new Point(map.width / 4, map.height / 4 * 3);
		Point topRight = new Point(map.width / 4 * 3, map.height / 4);
		Point bottomRight = new Point(map.width / 4 * 3, map.height / 4 * 3);

		// A hub that fails is set to null so that connectSegments skips every pair involving it.
		if (!createSegment(map, topLeft))  topLeft = null;
		if (!createSegment(map, bottomLeft))  bottomLeft = null;
		if (!createSegment(map, topRight))  topRight = null;
		if (!createSegment(map, bottomRight))  bottomRight = null;

		// These six calls cover every pair of the four hubs.
		connectSegments(map, topLeft, bottomLeft);
		connectSegments(map, topLeft, topRight);
		connectSegments(map, topLeft, bottomRight);
		connectSegments(map, bottomLeft, topRight);
		connectSegments(map, bottomLeft, bottomRight);
		connectSegments(map, topRight, bottomRight);
		
		// Set sides as a border so they can not be modified by accident
		for (int y = 0; y < map.height; y++)
		{
			blockTile(map, 0, y);
			// This runs after all carving, so corridors that reached the border rows or columns
			// are sealed again.
			blockTile(map, map.width - 2, y);
		}
		for (int x = 0; x < map.width; x++)
		{
			blockTile(map, x, 0);
			blockTile(map, x, map.height - 2);
		}
		
		// The hook runs before generate applies the external decorator.
		decorateDungeonLevel(map);
	}

	protected boolean createSegment(MapData map, Point p)
	{
		Rectangle rootRoom = createHub(map, p);
		if (rootRoom == null)
		{
			System.out.println(rootRoom);
			System.out.println("Can't create initial dungeon room. Shit.");
			return false;
		}
	
		// Every chain restarts from the hub, so the three chains branch out from it in random
		// directions.
		for (int i = 0; i < NUM_CHAINS_PER_HUB; i++)
		{
			Rectangle r = rootRoom;
			int rooms = 1;
			for (int attempt = 0; attempt < MAX_PATH_LENGTH; attempt++)
			{
				Direction dir = Direction.getRandomDirection();
				Rectangle oldRoom = r;
				r = addConnectedRoom(map, r, dir);
				// On failure the chain stays on the same room and tries a new direction. A chain
				// ends after five added rooms or 1000 attempts.
				if (r == null)
				{
					// Just try again
					r = oldRoom;
				}
				else
				{
					rooms++;
					if (rooms >= NUM_ROOMS_PER_CHAIN)
						break;
				}
			}
		}
		
		// Once the hub exists the segment counts as created, even if no chain room fitted.
		return true;
	}
	
	protected Rectangle createHub(MapData map, Point p)
	{
		int width = getRand(HUB_WIDTH_MIN, HUB_WIDTH_MAX);
		int height = getRand(HUB_HEIGHT_MIN, HUB_HEIGHT_MAX);
		// The hub is centred on p; a width of 9 puts its left edge at p.x - 4.
		Rectangle r = new Rectangle(p.x - width / 2, p.y - height / 2, width, height);
		if (!createRoom(map, r))
			return null;
		return r;
	}
	
	protected Rectangle addConnectedRoom(MapData map, Rectangle oldRoom, Direction dir)
	{
		double x = 0;
		double y = 0;
		double width = getRand(ROOM_WIDTH_MIN, ROOM_WIDTH_MAX);
		double height = getRand(ROOM_HEIGHT_MIN, ROOM_HEIGHT_MAX);
		if (dir == Direction.UP)
		{
			// For UP with oldRoom.y 40, a corridor of 6 and a height of 8, y is 26, so the new
			// room ends at 34 and leaves a gap of 6.
			y = oldRoom.y - getRand(CORRIDOR_LEN_MIN, CORRIDOR_LEN_MAX) - height;
			x = oldRoom.x + (oldRoom.width / 2) + getRand(ROOM_OFFSET_MIN, ROOM_OFFSET_MAX) - width / 2;
		}
		else if (dir == Direction.LEFT)
		{
			x = oldRoom.x - getRand(CORRIDOR_LEN_MIN, CORRIDOR_LEN_MAX) - width;
			y = oldRoom.y + (oldRoom.height / 2) + getRand(ROOM_OFFSET_MIN, ROOM_OFFSET_MAX) - height / 2;
			
		}
		else if (dir == Direction.DOWN)
		{
			y = oldRoom.y + oldRoom.height + getRand(CORRIDOR_LEN_MIN, CORRIDOR_LEN_MAX);
			x = oldRoom.x + (oldRoom.width / 2) + getRand(ROOM_OFFSET_MIN, ROOM_OFFSET_MAX) - width / 2;
		}
		else if (dir == Direction.RIGHT)
		{
			x = oldRoom.x + oldRoom.width + getRand(CORRIDOR_LEN_MIN, CORRIDOR_LEN_MAX);
			y = oldRoom.y + (oldRoom.height / 2) + getRand(ROOM_OFFSET_MIN, ROOM_OFFSET_MAX) - height / 2;
		}
		// Coordinates are truncated so that the rectangle lines up with whole tiles.
		x = (int)x;
		y = (int)y;
		Rectangle r = new Rectangle(x, y, width, height);

		if (createRoom(map, r))
		{
			Point p0 = oldRoom.getCenter();
			Point p1 = r.getCenter();
			
			// If either centre falls more than two tiles inside the other room's span on an axis,
			// both ends take that coordinate, which gives a straight corridor instead of a bend.
			if (p1.x > oldRoom.x + 2 && p1.x < oldRoom.right - 2)
				p0.x = p1.x;
			if (p1.y > oldRoom.y + 2 && p1.y < oldRoom.bottom - 2)
				p0.y = p1.y;
			
			if (p0.x > r.x + 2 && p0.x < r.right - 2)
				p1.x = p0.x;
			if (p0.y > r.y + 2 && p0.y < r.bottom - 2)
				p1.y = p0.y;
			
			// The corridor endpoints are moved onto the facing walls, so for UP it runs from the
			// old room's top row to the new room's bottom row.
			if (dir == Direction.UP)
			{
				p0.y = oldRoom.top;
				p1.y = r.bottom - 1;
			}
			else if (dir == Direction.LEFT)
			{
				p0.x = oldRoom.left;
				p1.x = r.right - 1;
			}
			else if (dir == Direction.DOWN)
			{
				p0.y = oldRoom.bottom - 1;
				p1.y = r.top + 1;
			}
			else if (dir == Direction.RIGHT)
			{
				p0.x = oldRoom.right - 1;
				p1.x = r.left + 1;
			}
			
			// Connect the rooms
			createRogueCorridor(map, new Line(p0, p1));
			return r;
		}
		return null;	
	}
	
	/**
	 * Scans column by column and returns the first open tile. It returns null if the rectangle
	 * touches or passes the map edge or holds no open tile.
	 */
	protected Point findFirstEmptySpace(MapData map, Rectangle r)
	{
		System.out.println(r);
		if (r.x < 0 || r.y < 0 ||
			r.x + r.width >= map.width || r.y + r.height >= map.height)
			return null;
		
		for (double x = r.x; x < r.right; x++)
		{
			for (double y = r.y; y < r.bottom; y++)
			{
				if (!map.blocked[(int)y * map.width + (int)x])
				{
					return new Point(x, y);
				}
			}
		}

		return null;
	}
	
	/**
	 * Follows a pathfinder route between two hub centres using HubConnectorMover and carves only
	 * the steps that are still blocked. A step whose x matches the previous step clears 3x3;
	 * otherwise it clears 5x5. Because prevX starts at 0, the first step clears 5x5 unless it lies
	 * at x 0.
	 */
	protected void connectSegments(MapData map, Point p0, Point p1)
	{
		if (p0 == null || p1 == null)
			return;
		
		System.out.println(p0 + "----" + p1);
		Path path = map.pathFinder.findPath(
			new HubConnectorMover(),
			(int)p0.x, (int)p0.y,
			(int)p1.x, (int)p1.y);

		// get the path length	
		int length = path.getLength();
		
		int prevX = 0;
		for (int i = 0; i < length; i++)
		{
			if (map.blocked[path.getY(i) * map.width + path.getX(i)])
			{
				if (prevX == path.getX(i))
					carveArea(map, path.getX(i), path.getY(i), 1);
				else
					carveArea(map, path.getX(i), path.getY(i), 2);
			}
			prevX = path.getX(i);
		}
	}
	
	/**
	 * Does nothing here; it is a hook for subclasses to change the level after carving.
	 */
	protected void decorateDungeonLevel(MapData map)
	{
		return;
	}
	
}
