package net.dratatix.yogo.geometry;

import net.dratatix.yogo.util.MathUtil;

/**
 * A rectangle, defined by an x and y coordinate, with a width and a height.
 * Coordinates are inferred to represent the top-left of the rectangle.
 * Has utility methods for checking aspects of relationship with a Point eg, is
 * point in bounds of this rectangle.
 */
public class Rectangle {
	/**
	 * right and bottom are fixed at construction, e.g. x 10 with width 5 gives right 15. left and
	 * top equal x and y.
	 */
	public final double x, y, width, height;
	public final double right, bottom, left, top;

	/**
	 * Creates a new rectangle with an x and y coordinate for the top-left, and
	 * a width and height component.
	 * 
	 * @param x
	 *            The top-left x coordinate
	 * @param y
	 *            The top-left y coordinate
	 * @param width
	 *            The rectangle width
	 * @param height
	 *            The rectangle height
	 */
	public Rectangle(double x, double y, double width, double height) {
		this.x = x;
		this.left = x;
		this.y = y;
		this.top = y;
		this.width = width;
		this.height = height;
		this.right = x + width;
		this.bottom = y + height;
	}

	public String toString() {
		return "Rectangle: (" + this.x + ", " + this.y + "), (w: " + this.width
				+ ", h: " + this.height + ")";
	}

	public Point getCenter() {
		return new Point(x + width / 2, y + height / 2);
	}

	/**
	 * Returns if a point lies on any axis of the rectangle
	 */
	public boolean liesOnAxes(Point p) {
		// Each test checks one coordinate against a whole edge line with tolerance 1. A point
		// beyond the rectangle that lines up with an edge also counts.
		if (MathUtil.isCloseEnough(p.x, x, 1)
				|| MathUtil.isCloseEnough(p.y, y, 1)
				|| MathUtil.isCloseEnough(p.x, right, 1)
				|| MathUtil.isCloseEnough(p.y, bottom, 1))
			return true;
		return false;
	}

	/**
	 * Returns if a point lies inside of this rectangle
	 */
	public boolean isInBounds(Point p) {
		return isInBounds(p.x, p.y);
	}

	/**
	 * Returns if an x and y coordinate lie inside of this rectangle
	 */
	public boolean isInBounds(double x, double y) {
		// Edges are inclusive: a point exactly on right or bottom is in bounds.
		if (x < this.x || x > this.right || y < this.y || y > this.bottom)
			return false;
		return true;
	}
}
