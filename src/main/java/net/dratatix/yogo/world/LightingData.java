/*
 * Builds blank per-cell lighting for a grid held in flat row-major arrays indexed y*width+x: every
 * cell starts unseen, not visible, with black light and fog colour.
 */
package net.dratatix.yogo.world;

import java.util.Arrays;

import org.newdawn.slick.Color;

public class LightingData {
	public int width, height;

	public boolean[] seen;
	public boolean[] visible;
	
	public Color[] color;
	public Color[] fogColor;
	
	public static LightingData getBlankLightingData(int width, int height) {
		LightingData result = new LightingData();
		
		result.width = width;
		result.height = height;
		
		result.seen = new boolean[result.width * result.height];
		result.visible = new boolean[result.width * result.height];
		
		Arrays.fill(result.seen, false);
		Arrays.fill(result.visible, false);
		
		result.color = new Color[result.width * result.height];
		result.fogColor = new Color[result.width * result.height];
		for (int y=0; y<result.height; y++) {
			for (int x=0; x<result.width; x++) {
				// Every cell refers to the one shared Color.black object, so changing that object
				// in place would change all cells.
				result.color[y*result.width+x] = Color.black;
				result.fogColor[y*result.width+x] = Color.black;
			}
		}
		
		return result;
	}
}
