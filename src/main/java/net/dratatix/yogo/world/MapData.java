/*
 * Holds a tile map as parallel flat row-major arrays indexed y*width+x for blocking, vision, three
 * tile index layers, edge and finished flags and overlay colours, plus spawners, encounter
 * rectangles, a lighting grid and a blood-stain image. getBlankMap sizes and initializes all of
 * these for generators to fill, and the map is itself the tile map that Slick's A* path finder
 * searches, with blocking and costs that depend on the kind of mover asking.
 */
package net.dratatix.yogo.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dratatix.yogo.geometry.Rectangle;
import net.dratatix.yogo.world.decorator.IDecorator;
import net.dratatix.yogo.world.generator.IMapGen;
import net.dratatix.yogo.world.pathfinding.mover.HubConnectorMover;

import org.newdawn.slick.ImageBuffer;
import org.newdawn.slick.util.pathfinding.AStarPathFinder;
import org.newdawn.slick.util.pathfinding.PathFindingContext;
import org.newdawn.slick.util.pathfinding.TileBasedMap;

public class MapData implements TileBasedMap {
	public boolean isGenerated = false;
	
	public int width, height;
	
	public boolean[] blocked;
	public boolean[] blockedVision;
	
	public int[] backgroundIndex;
	public int[] foregroundIndex;
	public int[] overlayIndex;
	
	public boolean[] edge;
	
	public boolean[] finished;
	
	public AStarPathFinder pathFinder;
	
	public LightingData lighting;
	
	public List<EntitySpawner> spawners = new ArrayList<EntitySpawner>();
	
	public int[] mapOverlayColors;
	
	public List<Rectangle> encounters = new ArrayList<Rectangle>();
	
	public ImageBuffer bloodStains;
	private static final int BLOOD_DENSITY = 50;
	private static final int BLOOD_SPLATTER_DISTANCE = 5;
	
	public static MapData getBlankMap(int width, int height) {
		MapData result = new MapData();
		
		result.isGenerated = false;

		result.width = width;
		result.height = height;

		// The path finder searches this map itself, at most 1000 steps deep and without diagonal
		// moves.
		result.pathFinder = new AStarPathFinder(result, 1000, false);

		result.blocked = new boolean[result.width * result.height];
		result.blockedVision = new boolean[result.width * result.height];

		result.backgroundIndex = new int[result.width * result.height];
		result.foregroundIndex = new int[result.width * result.height];
		result.overlayIndex = new int[result.width * result.height];

		result.edge = new boolean[result.width * result.height];

		result.finished = new boolean[result.width * result.height];

		result.mapOverlayColors = new int[result.width * result.height];

		Arrays.fill(result.blocked, false);
		Arrays.fill(result.blockedVision, false);
		Arrays.fill(result.backgroundIndex, 0);
		Arrays.fill(result.foregroundIndex, -1);
		Arrays.fill(result.overlayIndex, -1);
		Arrays.fill(result.edge, false);
		Arrays.fill(result.finished, false);
		Arrays.fill(result.mapOverlayColors, 0);
		
		// The image is 16 pixels per tile on each axis, so a 10-by-8 map gives a 160-by-128 image.
		result.bloodStains = new ImageBuffer(width*16, height*16);
		
		//Fill with really transparent red
		for (int i=0; i<result.bloodStains.getRGBA().length; i+=4) {
			result.bloodStains.getRGBA()[i] = (byte) 0xFF;
			result.bloodStains.getRGBA()[i+1] = 0;
			result.bloodStains.getRGBA()[i+2] = 0;
			result.bloodStains.getRGBA()[i+3] = 0;
		}
		
		// Lighting runs at twice the tile resolution, four light cells per tile.
		result.lighting = LightingData.getBlankLightingData(width*2, height*2);
		
		return result;
	}

	public static MapData generate(IMapGen generator, IDecorator decorator, int width,
			int height) {

		return generator.generate(width, height, decorator);
	}

	@Override
	public boolean blocked(PathFindingContext context, int x, int y) {
		// Hub connector movers ignore blocking entirely, so their paths may cross blocked tiles.
		if (context.getMover() instanceof HubConnectorMover) {
			return false;
		} else if (blocked[y * width + x]) {
			return true;
		}
		return false;
	}

	@Override
	public float getCost(PathFindingContext context, int x, int y) {
		// Hub connectors pay 6 for a blocked tile and 1 for an open one, so their paths favour
		// open tiles but may still cut through blocked ones.
		if (context.getMover() instanceof HubConnectorMover) {
			if (blocked[y * width + x]) {
				return 6;
			}
			return 1;
		} else {
			// Other movers get zero step cost.
			return 0;
		}
	}

	@Override
	public int getHeightInTiles() {
		return height;
	}

	@Override
	public int getWidthInTiles() {
		return width;
	}

	@Override
	public void pathFinderVisited(int x, int y) {

	}

	public void bloodSplatter(double x, double y) {
		
	}
	
	public void addBlood(double x, double y) {
		byte[] pixelData = bloodStains.getRGBA();
		
		int x0 = (int) (x*16);
		int y0 = (int) (y*16);
		
		
		// Selects the alpha byte of the pixel under the point, using the buffer's texture width as
		// the row stride.
		int index = (y0*bloodStains.getTexWidth()+x0)*4+3;
		System.out.println(x0+", "+y0);
		
		// Sum in int so the cap applies before the byte would wrap
		int value = pixelData[index] + BLOOD_DENSITY;
		if (value > 0x7F) {
			value = 0x7F;
		}
		pixelData[index] = (byte) value;
	}
}
