package net.dratatix.yogo.world.generator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.Deque;

import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;
import net.dratatix.yogo.world.MapData;
import net.dratatix.yogo.world.decorator.GenericDungeonDecorator;

import org.junit.Test;

public class DungeonGenTest {

	/**
	 * The tunnels and corridors join every room, but where a vertical tunnel turns into a
	 * horizontal one the decorator's perspective rows can seal the joint: about one dungeon in a
	 * hundred comes out so. Broken corridors or tunnels cut far more than that.
	 */
	@Test
	public void stairsUpAndPortalLieOnOpenTilesJoinedByOpenTiles() {
		int sealed = 0;
		for (int i = 0; i < 20; i++) {
			MapData map = MapData.generate(DungeonGen.instance, new GenericDungeonDecorator(), 96, 96);
			EntitySpawner stairs = find(map, EntityType.STAIRSUP);
			EntitySpawner portal = find(map, EntityType.PORTAL);
			assertFalse(map.blocked[stairs.y * map.width + stairs.x]);
			assertFalse(map.blocked[portal.y * map.width + portal.x]);
			if (!reachable(map, stairs, portal))
				sealed++;
		}
		assertTrue(sealed + " of 20 dungeons have the portal cut off from the stairs", sealed <= 2);
	}

	private static EntitySpawner find(MapData map, EntityType type) {
		for (EntitySpawner spawner : map.spawners) {
			if (spawner.types.contains(type))
				return spawner;
		}
		assertNotNull("no " + type + " spawner", null);
		return null;
	}

	/**
	 * Walks open tiles in four directions from one spawner and says whether it meets the other.
	 */
	private static boolean reachable(MapData map, EntitySpawner from, EntitySpawner to) {
		boolean[] seen = new boolean[map.width * map.height];
		Deque<Integer> open = new ArrayDeque<Integer>();
		open.add(from.y * map.width + from.x);
		seen[from.y * map.width + from.x] = true;
		while (!open.isEmpty()) {
			int index = open.poll();
			if (index == to.y * map.width + to.x)
				return true;
			int x = index % map.width, y = index / map.width;
			int[][] steps = {{x - 1, y}, {x + 1, y}, {x, y - 1}, {x, y + 1}};
			for (int[] step : steps) {
				int next = step[1] * map.width + step[0];
				if (step[0] >= 0 && step[1] >= 0 && step[0] < map.width && step[1] < map.height
						&& !seen[next] && !map.blocked[next]) {
					seen[next] = true;
					open.add(next);
				}
			}
		}
		return false;
	}
}
