/*
 * Rebuilds the fog grid each world step. begin marks every lighting cell invisible and fully
 * opaque black. process then casts about 2000 rays from each avatar, raising the fog alpha with
 * distance, vision blockers and edges, and keeps the lowest alpha found for each cell. The
 * lighting grid uses twice the map's resolution on each axis, so map cells are found by halving.
 * When the player's useFog is off, every cell is cleared instead.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.EntitySystem;
import com.artemis.annotations.Mapper;
import com.artemis.utils.ImmutableBag;

import net.dratatix.yogo.component.Avatar;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.world.LightingData;

import org.newdawn.slick.Color;

public class FogOfWarSystem extends EntitySystem {
	@Mapper
	ComponentMapper<Spacial> sm;
	
	@Mapper
	ComponentMapper<Avatar> am;
	
	/**
	 * Maximum number of one-cell steps along a single ray.
	 */
	private static final int LIGHT_TRAVEL_DISTANCE = 50;
	
	public FogOfWarSystem() {
		super(Aspect.getAspectForAll(Spacial.class, Avatar.class));
	}

	@Override
	protected void begin() {
		LightingData lighting = GameDirector.instance.currentMap.lighting;
		
		for(int y=0; y<lighting.height; y++) {
			for (int x=0; x<lighting.width; x++) {
				lighting.visible[y * lighting.width + x] = false;
				lighting.fogColor[y * lighting.width + x] = new Color(0f, 0f, 0f, 1.0f);
			}
		}
	}
	
	@Override
	protected void processEntities(ImmutableBag<Entity> entities) {
		for (int i=0; i<entities.size(); i++) {
			process(entities.get(i));
		}
	}
	
	@Override
	protected void end() {}

	protected void process(Entity e) {
		// Fog off: clears and reveals every cell, then returns before any ray casting.
		if (!GameDirector.instance.player.useFog) {
			LightingData lighting = GameDirector.instance.currentMap.lighting;
			
			for(int y=0; y<lighting.height; y++) {
				for (int x=0; x<lighting.width; x++) {
					lighting.visible[y * lighting.width + x] = true;
					lighting.fogColor[y * lighting.width + x] = new Color(0f, 0f, 0f, 0.0f);
				}
			}
			return;
		}
		Spacial spacial = sm.get(e);
		LightingData lighting = GameDirector.instance.currentMap.lighting;
		
		// Doubling turns map coordinates into lighting cells, and avatars at or past the far edge
		// of the grid cast no light.
		if (spacial.y * 2 >= lighting.height|| spacial.x * 2 >= lighting.width)
			return;
		// The avatar's own cell is always fully clear.
		lighting.fogColor[(int)(spacial.y * 2) * lighting.width + (int)(spacial.x * 2)] = new Color(0,0,0,0);
		
		for(double i=0; i<360; i+=0.18) {
			double x = spacial.x * 2;
			double y = spacial.y * 2;
			
			// The unit direction vector moves each step one lighting cell along the ray; the 0.18
			// degree stride gives about 2000 rays.
			double stepX = Math.cos(Math.toRadians(i));
			double stepY = Math.sin(Math.toRadians(i));
			float attMult = 0;
			int distance = 0;
			
			for(int j=0; j<LIGHT_TRAVEL_DISTANCE; j++) {
				Color current = new Color(0f, 0f, 0f, 0.0f);
				
				x+=stepX;
				y+=stepY;

				if (x < 0 || y < 0 || x >= lighting.width || y >= lighting.height) break;
				
				// Halving maps the lighting cell back to its map cell for the blockedVision and
				// edge lookups.
				boolean blocked = GameDirector.instance.currentMap.blockedVision[(int)(y/2) * GameDirector.instance.currentMap.width + (int)(x/2)];
				boolean edge = GameDirector.instance.currentMap.edge[(int)(y/2) * GameDirector.instance.currentMap.width + (int)(x/2)];
				
				distance++;
				// On an open ray, alpha stays at 0.01 for steps 1 to 15, then rises by 0.08 per
				// step: 0.09 at step 16, and 1.05 clamped to 1 at step 28, where the ray stops.
				if (distance > 15) attMult+=0.08;
				if (blocked) {
					attMult += 0.01;
					// A vision blocker adds only a little alpha directly but moves the ray 5 steps
					// closer to the distance falloff; an edge adds 0.25 and 15 steps.
					distance += 5;
				}
				if (edge) {
					attMult += 0.25;
					distance += 15;
				}
				// current starts at zero alpha each step, so its alpha is 0.01 plus the
				// accumulated attMult, capped at 1.
				current = calcAttenuation(current, 0.01f + attMult);
				 
				// Keeping the minimum means the most transparent result from any ray or avatar
				// wins; overlapping rays can only lighten a cell.
				lighting.fogColor[(int)y * lighting.width + (int)x] = calcMergedLight(current, lighting.fogColor[(int)y * lighting.width + (int)x]);
				
				// Once fully opaque, this ray can lighten nothing further along, so it stops.
				if (current.a == 1.0) break;
			}
		}		
	}
	
	@Override
	protected boolean checkProcessing() {
		return true;
	}
	
	/**
	 * Returns a new colour with the alpha raised by att and capped at 1, leaving the input
	 * unchanged.
	 */
	private Color calcAttenuation(Color c, float att) {
		Color result = new Color(c.r, c.g, c.b, c.a);
		
		result.a += att;

		if (result.a > 1.0f) 
			result.a = 1.0f;
		
		return result;
	}
	
	/**
	 * Merges two fog samples into a black colour carrying the smaller of their alphas.
	 */
	private Color calcMergedLight(Color c0, Color c1) {
		return new Color(0, 0, 0,Math.min(c0.a, c1.a));
	}
}
