/*
 * Polygon over a list of points. It computes area and orientation from the same shoelace sum, and
 * builds edges between consecutive vertices that close back to the first.
 */
package net.dratatix.yogo.geometry;

import java.util.ArrayList;
import java.util.List;

public class Polygon {
	private ArrayList<Point> vertices;
	
	public Polygon(ArrayList<Point> verts) {
		// Keeps the given list itself, so later changes to that list show in every result.
		vertices = verts;
	}
	
	public double area() {
		double result = 0.0;
        for (int index = 0; index < vertices.size(); index++) {
            int nextIndex = (index + 1) % vertices.size(); // Wrap around to index 0
            result += 
            	vertices.get(index).x * vertices.get(nextIndex).y
            - 	vertices.get(nextIndex).x * vertices.get(index).y;
        }
        // Example: the square (0,0),(2,0),(2,2),(0,2) sums 0+4+4+0 = 8, giving area 4; abs makes
        // vertex order irrelevant here.
        return Math.abs(result * 0.5);
	}
	
	public Winding winding() {
		double result = 0.0;
		for (int index = 0; index < vertices.size(); index++) {
            int nextIndex = (index + 1) % vertices.size(); // Wrap around to index 0
            result += 
            	vertices.get(index).x * vertices.get(nextIndex).y
            - 	vertices.get(nextIndex).x * vertices.get(index).y;
        }
		// Same sum as area but without abs, so only its sign picks the result; a zero sum, as with
		// an empty or flat polygon, gives NONE.
		if (result < 0) return Winding.CLOCKWISE;
		if (result > 0) return Winding.COUNTERCLOCKWISE;
		else return Winding.NONE;
	}
	
	public List<Point> getVertices() {
		return vertices;
	}
	
	public List<Point> getAllPoints() {
		return null;
	}
	
	public List<Line> getEdges() {
		List<Line> result = new ArrayList<Line>();
		Point previousPoint = null;
		for (Point p : vertices) {
			if (previousPoint != null) {
				result.add(new Line(previousPoint, p));
			}
			previousPoint = p;
		}
		// Closes the loop from the last vertex back to the first, which needs at least one vertex.
		result.add(new Line(previousPoint, vertices.get(0)));
		return result;
	}
}
