/*
 * Static numeric helpers for clamping, point distance, tolerance comparison and linear
 * interpolation, overloaded for several primitive types.
 */
package net.dratatix.yogo.util;

public class MathUtil {
	
	/**
	 * Min runs before max, so if low exceeds high, low wins: clamp(5, 10, 0) gives
	 * max(min(5,0),10)=10.
	 */
	public static double clamp(double val, double low, double high) {
		return Math.max( Math.min(val, high), low);
	}
	
	public static float clamp(float val, float low, float high) {
		return Math.max( Math.min(val, high), low);
	}
	
	public static int clamp(int val, int low, int high) {
		return Math.max( Math.min(val, high), low);
	}
	
	public static long clamp(long val, long low, long high) {
		return Math.max( Math.min(val, high), low);
	}
	
	public static double distance(double x0, double y0, double x1, double y1){
		double dx = x0 - x1;
		double dy = y0 - y1;
		return Math.sqrt((dx*dx) + (dy*dy));
	}
	
	public static float distance(float x0, float y0, float x1, float y1){
		double dx = x0 - x1;
		double dy = y0 - y1;
		return (float) Math.sqrt((dx*dx) + (dy*dy));
	}
	
	/**
	 * A gap exactly equal to diff counts as close.
	 */
	public static boolean isCloseEnough(double first, double second, double diff) {
		if (Math.abs(first - second) <= diff) {
			return true;
		}
		return false;
	}
	
	public static boolean isCloseEnough(float first, float second, float diff) {
		if (Math.abs(first - second) <= diff) {
			return true;
		}
		return false;
	}
	
	/**
	 * f=0 gives a, f=1 gives b; f outside 0..1 extrapolates, e.g. lerp(2, 6, 1.5) = 8.
	 */
	public static float lerp(float a, float b, float f) 
	{
	    return a + f * (b - a);
	}
	
	public static double lerp(double a, double b, double f)
	{
	    return a + f * (b - a);
	}
	
}
