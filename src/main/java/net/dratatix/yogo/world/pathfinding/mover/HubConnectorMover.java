package net.dratatix.yogo.world.pathfinding.mover;

import org.newdawn.slick.util.pathfinding.Mover;

/**
 * Digs tunnels between hubs: MapData lets it through walls, at a higher cost.
 */
public class HubConnectorMover implements Mover {
}
