/*
 * A mutable pair of double coordinates; toString prints both.
 */
package net.dratatix.yogo.geometry;

public class Point {
	public double x, y;

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public String toString() {
		return "Point: (" + this.x + ", " + this.y + ")";
	}
}
