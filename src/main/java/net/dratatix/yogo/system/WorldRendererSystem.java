/*
 * Draws one frame of the world in three passes. begin sorts the tracked entities by depth and
 * draws the background tiles around the camera. processEntities then draws each entity in that
 * sorted order as an animation, text or image. end lays the lighting and fog grid over everything.
 * The sorted list is kept in step through inserted and removed, and camera coordinates are in
 * tiles, scaled by TILE_WIDTH and TILE_HEIGHT to pixels.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.EntitySystem;
import com.artemis.annotations.Mapper;
import com.artemis.utils.ImmutableBag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.dratatix.yogo.component.AnimationComponent;
import net.dratatix.yogo.component.Health;
import net.dratatix.yogo.component.ImageComponent;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.TextDisplayComponent;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.geometry.Point;
import net.dratatix.yogo.world.Camera;
import net.dratatix.yogo.world.LightingData;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;

public class WorldRendererSystem extends EntitySystem {

	private GameContainer container;
	private Graphics graphics;
	
    private Camera camera;

    private List<Entity> sortedEntities; 
    
	/**
	 * Lighting cells are half a tile on each side, which is why end doubles the camera
	 * coordinates.
	 */
	public static int TILE_WIDTH = 16, TILE_HEIGHT = TILE_WIDTH;
	public static int LIGHT_WIDTH = 8, LIGHT_HEIGHT = LIGHT_WIDTH;

	/**
	 * Static, so the sprite sheet is loaded by the first instance and reused by later ones.
	 */
	private static SpriteSheet tileset = null;
	  private static Color fogColor = new Color(0x55000000);
	  private static Color invisibleColor = new Color(0x99000000);
	  
	@Mapper ComponentMapper<Spacial> sm;
	@Mapper ComponentMapper<Movement> mm;
	@Mapper ComponentMapper<AnimationComponent> am;
	@Mapper ComponentMapper<ImageComponent> im;
	@Mapper ComponentMapper<TextDisplayComponent> tm;

	@Mapper ComponentMapper<Health> hm;
	
	/**
	 * Orders entities by ascending y so lower entities are drawn later and appear on top. A
	 * flyer's y counts as 50 more, in the same tile units as Spacial.y, so flyers sort after
	 * ground entities up to 50 tiles below them.
	 */
	Comparator<Entity> positionComparator = new Comparator<Entity>() {

		@Override
		public int compare(Entity first, Entity second) {
			
			Spacial firstSpacial = sm.get(first);
			Spacial secondSpacial = sm.get(second);
			// getSafe is used because the aspect does not require Movement; a missing one counts
			// as a non-flyer.
			Movement firstMovement = mm.getSafe(first);
			Movement secondMovement = mm.getSafe(second);

			Point firstPoint = new Point(firstSpacial.x, firstSpacial.y);
			Point secondPoint = new Point(secondSpacial.x, secondSpacial.y);
			
			if (firstMovement != null && firstMovement.isFlyer)
				firstPoint.y += 50;
			
			if (secondMovement != null && secondMovement.isFlyer)
				secondPoint.y += 50;
			
			if (firstPoint.y > secondPoint.y)
				return 1;
			else if (firstPoint.y < secondPoint.y)
				return -1;
			return 0;
		}
	};
	
	@SuppressWarnings("unchecked")
	public WorldRendererSystem(GameContainer container, Graphics graphics, Camera camera) throws SlickException{
        // Matches entities that have Spacial and at least one of the three drawable components.
        super(Aspect.getAspectForAll(Spacial.class).one(AnimationComponent.class, TextDisplayComponent.class, ImageComponent.class));
    	this.container = container;
    	this.graphics = graphics;
        this.camera = camera;
        
        if(tileset == null){
			tileset = new SpriteSheet("graphics/tileset.png", TILE_WIDTH, TILE_HEIGHT);
        }
	}
	
	@Override
	protected void initialize() {
		sortedEntities = new ArrayList<Entity>();
	}
	
	@Override
	protected void begin(){
		// Sorting happens once per frame before drawing, so positions changed during this frame
		// take effect on the next sort.
		Collections.sort(sortedEntities, positionComparator);
		graphics.setDrawMode(Graphics.MODE_NORMAL);
		//render the world
		renderWorld();
	}
	
    @Override
    protected void end(){
      // The cast applies before the doubling, so camera.x 3.75 gives startX 6 and xOffset (7.5 -
      // 6) * 8 = 12. Light cell 7 then lands at (7 - 6) * 8 - 12 = -4 pixels, which equals 7 * 8 -
      // 3.75 * 16.
      int startX = (int) camera.x * 2;
      int startY = (int) camera.y * 2;

      int xOffset = (int)((camera.x * 2 - startX) * LIGHT_WIDTH);
      int yOffset = (int)((camera.y * 2 - startY) * LIGHT_HEIGHT);

      int drawX, drawY;
      int x, y;
      
      LightingData lighting = GameDirector.instance.currentMap.lighting;
      // Two extra cells per axis cover the partial cells at the edges left by the sub-cell offset.
      for(y = startY; y < (startY + camera.height * 2 + 2); y++)
        for(x = startX; x < (startX + camera.width * 2 + 2); x++){
        if(x < lighting.width && y < lighting.height){
          drawX = ((x - startX) * LIGHT_WIDTH) - xOffset;
          drawY = ((y - startY) * LIGHT_HEIGHT) - yOffset;
          // multiply the light colour onto what is already drawn
          GL11.glEnable(GL11.GL_BLEND);
          // With DST_COLOR on both terms, each channel becomes src*dst + dst*dst, so the doubly
          // brightened light colour scales what is already drawn.
          GL11.glBlendFunc(GL11.GL_DST_COLOR, GL11.GL_DST_COLOR);
          graphics.setColor(lighting.color[y * lighting.width + x].brighter().brighter());
          graphics.fillRect(drawX, drawY, LIGHT_WIDTH, LIGHT_HEIGHT);
          // Switching back to normal mode replaces the multiply blend, so the fog rectangle is
          // alpha-blended over the lit result.
          graphics.setDrawMode(Graphics.MODE_NORMAL);
          graphics.setColor(lighting.fogColor[y * lighting.width + x]);

          graphics.fillRect(drawX, drawY, LIGHT_WIDTH, LIGHT_HEIGHT);
        }
      }
    }
	
	@Override
	protected void processEntities(ImmutableBag<Entity> entities) {
		// Ignores the supplied bag and walks sortedEntities, so drawing follows the comparator
		// order from begin.
		for (int i = 0; sortedEntities.size() > i; i++){
			renderEntity(sortedEntities.get(i));
		}
	}
	
	private void renderEntity(Entity e) {	
		double worldX = sm.get(e).x * TILE_WIDTH;
		double worldY = sm.get(e).y * TILE_HEIGHT;
		double cameraX = camera.x * TILE_WIDTH;
		double cameraY = camera.y * TILE_HEIGHT;
		// Each coordinate is truncated to whole pixels before subtracting: an entity at x 5.5 with
		// camera x 3.75 gives 88 - 60 = 28.
		int x = (int) worldX - (int)cameraX;
		int y = (int) worldY - (int)cameraY;
		
		// Entities more than 100 pixels off the left or top edge are skipped.
		if (x < -100 || y < -100)
			return;
		
		boolean hurt = false;
		boolean invul = false;
		
		// Red for hurt takes priority over orange for invulnerable; images have only the red tint.
		Health h = hm.getSafe(e);
		if (h != null){
			if (h.hurtTime > 0)
				hurt = true;
			if (h.invulnerableTime > 0)
				invul = true;
		}
		
		AnimationComponent ac = am.getSafe(e);
		TextDisplayComponent tc = tm.getSafe(e);
		// Only one kind is drawn per entity: animation first, then text, then image.
		if (ac != null){
			if (ac.rotation != 0){
				// Rotation is about the entity's screen position, not the offset draw point, and
				// resetTransform undoes it so later entities are drawn unrotated.
				graphics.rotate(x, y, ac.rotation);
				if (hurt)
					graphics.drawAnimation(ac.animations[ac.currentAnimation], x + ac.offsetX, y + ac.offsetY, Color.red);
				else if (invul)
					graphics.drawAnimation(ac.animations[ac.currentAnimation], x + ac.offsetX, y + ac.offsetY, Color.orange);
				else
					graphics.drawAnimation(ac.animations[ac.currentAnimation], x + ac.offsetX, y + ac.offsetY);
				graphics.resetTransform();
			} else {
				if (hurt)
					graphics.drawAnimation(ac.animations[ac.currentAnimation], x + ac.offsetX, y + ac.offsetY, Color.red);
				else if (invul)
					graphics.drawAnimation(ac.animations[ac.currentAnimation], x + ac.offsetX, y + ac.offsetY, Color.orange);
				else
					graphics.drawAnimation(ac.animations[ac.currentAnimation], x + ac.offsetX, y + ac.offsetY);
			}
		} else if (tc != null){
			graphics.setFont(tc.font);
			
			// A darker, half-alpha shadow is drawn at three one-pixel offsets below and to the
			// right before the text itself.
			graphics.setColor(new Color(tc.color.r, tc.color.g, tc.color.b, tc.color.a * 0.5f).darker(0.8f));
			graphics.drawString(tc.text, x, y + 1);
			graphics.drawString(tc.text, x + 1, y + 1);
			graphics.drawString(tc.text, x + 1, y);

			graphics.setColor(tc.color);
			graphics.drawString(tc.text, x, y);
			
		} else {
			ImageComponent ic = im.getSafe(e);
			if (ic != null){
				if (ic.rotation != 0){
					graphics.rotate(x, y, ic.rotation);
					if (hurt)
						graphics.drawImage(ic.image, x + ic.offsetX, y + ic.offsetY, Color.red);
					else
						graphics.drawImage(ic.image, x + ic.offsetX, y + ic.offsetY);
					graphics.resetTransform();
				} else {
					if (hurt) 
						graphics.drawImage(ic.image, x + ic.offsetX, y + ic.offsetY, Color.red);
					else
						graphics.drawImage(ic.image, x + ic.offsetX, y + ic.offsetY);

				}
			}
		}
	}
	
	@Override
	protected boolean checkProcessing() {
		// Always true, so rendering runs on every world update.
		return true;
	}

    @Override
	protected void inserted(Entity e) {
    	sortedEntities.add(e);
    }

    @Override
    protected void removed(Entity e) {
    	sortedEntities.remove(e);
    }

	private void renderWorld(){
		int startX = (int) camera.x;
		int startY = (int) camera.y;
		
		// A camera at x 3.75 gives startX 3 and xOffset 12, so tile 3 is drawn at -12 pixels.
		int xOffset = (int)((camera.x - startX) * TILE_WIDTH);
		int yOffset = (int)((camera.y - startY) * TILE_HEIGHT);
		
		int drawX, drawY;
		int x, y;
		int xIndex, yIndex;
		int index;
		// One extra tile per axis covers the partly visible tile left by the offset.
		for(y = startY; y < (startY + camera.height + 1); y++)
			for(x = startX; x < (startX + camera.width + 1); x++){
				if(x < GameDirector.instance.currentMap.width && y < GameDirector.instance.currentMap.height){
					drawX = ((x - startX) * TILE_WIDTH) - xOffset;
					drawY = ((y - startY) * TILE_HEIGHT) - yOffset;

					// Background indices are row-major; -1 marks a cell with no tile.
					index = GameDirector.instance.currentMap.backgroundIndex[y * GameDirector.instance.currentMap.width + x];
					if(index != -1){
						// The tile number splits into sheet column and row: with 8 tiles per row,
						// index 19 picks column 3, row 2.
						xIndex = index % tileset.getHorizontalCount();
						yIndex = index / tileset.getHorizontalCount();
						graphics.drawImage(tileset.getSprite(xIndex, yIndex), drawX, drawY);
					}
				}
			}
	}
}
