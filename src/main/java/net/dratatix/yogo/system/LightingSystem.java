/*
 * Rebuilds the current map's light grid only when needsUpdating is set. begin resets every cell to
 * LIGHT_MINIMUM, processEntities casts rays from each entity that has both a Spacial and a
 * LightSourceComponent, and end clears the flag. Inserting or removing a matching entity sets the
 * flag again, and other code can set it through the public field. The light grid has twice the
 * map's resolution: entity positions are doubled, and tile arrays are read at halved coordinates.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.EntitySystem;
import com.artemis.annotations.Mapper;
import com.artemis.utils.ImmutableBag;

import net.dratatix.yogo.component.LightSourceComponent;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.world.LightingData;

import org.newdawn.slick.Color;

public class LightingSystem extends EntitySystem {
	
	@Mapper
	ComponentMapper<Spacial> sm;
	@Mapper
	ComponentMapper<LightSourceComponent> lm;
	
	private static final Color LIGHT_MINIMUM = new Color(0.3f, 0.3f, 0.4f, 1f);
	private static final Color LIGHT_MAXIMUM = Color.white;
	private static final float SINGLE_COLOR_MINIMUM = 0.1f;
	private static final int LIGHT_TRAVEL_DISTANCE = 50;
	/**
	 * Starts true so the grid is built on the first frame.
	 */
	public boolean needsUpdating = true;
	
	
	public LightingSystem() {
		super(Aspect.getAspectForAll(Spacial.class,
				LightSourceComponent.class));
	}
	
	@Override
	protected boolean checkProcessing() {
		// begin and end run every frame; needsUpdating alone decides whether any work happens.
		return true; // Always process
	}
	
	@Override
	protected void begin() {
		if (!needsUpdating) return;
		LightingData lighting = GameDirector.instance.currentMap.lighting;
		for (int y = 0; y < lighting.height; y++) {
			for (int x = 0; x < lighting.width; x++) {
				lighting.color[y * lighting.width + x] = LIGHT_MINIMUM;
			}
		}
	}
	
	@Override
	protected void processEntities(ImmutableBag<Entity> entities) {
		if (!needsUpdating) return;
		for (int i = 0; i < entities.size(); i++) {
			process(entities.get(i));
		}
	}
	
	@Override
	protected void end() {
		needsUpdating = false;
	}
	
	protected void process(Entity e) {
		Spacial spacial = sm.get(e);
		LightSourceComponent light = lm.get(e);
		LightingData lighting = GameDirector.instance.currentMap.lighting;
		// Steps of 0.18 degrees give 2000 rays per light; each ray starts at the centre of the
		// entity's doubled cell, x*2+1.
		for (double i = 0; i < 360d; i += 0.18d) {
			Color current = new Color(light.level);
			double x = spacial.x * 2 + 1;
			double y = spacial.y * 2 + 1;
			double stepX = Math.cos(Math.toRadians(i));
			double stepY = Math.sin(Math.toRadians(i));
			
			// attMult is never reset along a ray: each step over a vision-blocking tile or an edge
			// tile multiplies it by 1.3, so two such steps raise the falloff to 1.69 times the
			// base.
			float attMult = 1f;
			for (int j = 0; j < LIGHT_TRAVEL_DISTANCE; j++) {
				
				x += stepX;
				y += stepY;
				
				// Stops at the grid's bounds before any array is indexed.
				if (x < 0 || y < 0 || x >= lighting.width || y >= lighting.height) {
					break;
				}
				
				boolean blocked = GameDirector.instance.currentMap.blockedVision[(int)(y / 2) * GameDirector.instance.currentMap.width + (int)(x / 2)];
				boolean edge = GameDirector.instance.currentMap.edge[(int)(y / 2) * GameDirector.instance.currentMap.width + (int)(x / 2)];
				if (blocked) {
					attMult *= 1.3;
				}
				if (edge) {
					attMult *= 1.3;
				}
				
				// A level of 1.0 with attenuation 0.05 on open ground fades to about 0.1 after 18
				// steps and the ray then stops; no ray runs past LIGHT_TRAVEL_DISTANCE steps.
				current = calcAttenuation(current, light.attenuation * attMult);
				if (isDark(current)) {
					break;
				}
				
				// Merging by per-channel maximum means overlapping lights never brighten a cell
				// beyond the brightest of them.
				lighting.color[(int)y * lighting.width + (int)x] =
						calcMergedLight(current, lighting.color[(int)y * lighting.width + (int)x]);
			}
		}
	}
	
	@Override
	protected void inserted(Entity e) {
		needsUpdating = true;
	}
	
	@Override
	protected void removed(Entity e) {
		needsUpdating = true;
	}
	
	private Color calcMergedLight(Color c0, Color c1) {
		return new Color(
				Math.max(c0.r, c1.r),
				Math.max(c0.g, c1.g),
				Math.max(c0.b, c1.b)
			);
	}
	
	private Color calcAttenuation(Color c, float att) {
		Color result = new Color(c);
		result.r -= att;
		result.g -= att;
		result.b -= att;
		// Each channel is clamped at 0 so that repeated attenuation cannot turn it negative.
		if (result.r < 0) result.r = 0;
		if (result.g < 0) result.g = 0;
		if (result.b < 0) result.b = 0;
		return result;
	}
	
	private boolean isDark(Color c) {
		if (c.r <= 0.1f && c.g <= 0.1f && c.b <= 0.1f) {
			return true;
		} else {
			return false;
		}
	}
	
}
