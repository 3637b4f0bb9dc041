/*
 * Orientation of a polygon's vertex order, as Polygon.winding reports it.
 */
package net.dratatix.yogo.geometry;

public enum Winding {
	CLOCKWISE,
	COUNTERCLOCKWISE,
	NONE
}
