/*
 * Holds a view position, starting at zero, and the size passed to its constructor.
 */
package net.dratatix.yogo.world;

public class Camera {
	public double x=0;
	public double y=0;
	public double width;
	public double height;
	
	public Camera(double width, double height) {
		this.width = width;
		this.height = height;
	}
}
