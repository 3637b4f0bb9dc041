/*
 * A segment between two Points, with its midpoint and the integer grid points it crosses, traced
 * by Bresenham's algorithm.
 */
package net.dratatix.yogo.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * A line segment between two points.
 */
public class Line {
	public Point p0, p1;

	public Line(Point p0, Point p1) {
		this.p0 = p0;
		this.p1 = p1;
	}

	public Point getMidpoint() {
		return new Point((p0.x + p1.x) / 2, (p0.y + p1.y) / 2);
	}

	public List<Point> getBresenhamPoints() {
		return getBresenhamPoints(p0, p1);
	}

	/**
	 * The whole-tile points from p0 to p1, both ends included.
	 */
	public static List<Point> getBresenhamPoints(Point p0, Point p1) {
		List<Point> result = new ArrayList<Point>();
		// Casts truncate toward zero, so 2.9 becomes 2 and -0.5 becomes 0.
		int x = (int) p0.x, y = (int) p0.y;
		int x1 = (int) p1.x, y1 = (int) p1.y;
		int dx = Math.abs(x1 - x), dy = -Math.abs(y1 - y);
		int sx = x < x1 ? 1 : -1, sy = y < y1 ? 1 : -1;
		// From (0,0) to (2,1): dx 2, dy -1, err 1, giving (0,0), (1,1), (2,1).
		int err = dx + dy;
		while (true) {
			result.add(new Point(x, y));
			if (x == x1 && y == y1)
				break;
			int e2 = 2 * err;
			if (e2 >= dy) {
				err += dy;
				x += sx;
			}
			if (e2 <= dx) {
				err += dx;
				y += sy;
			}
		}
		return result;
	}
}
