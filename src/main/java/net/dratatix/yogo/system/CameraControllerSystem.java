/*
 * Each world step, centres the camera on the avatar's Spacial box when an avatar exists, then
 * clamps the camera inside the current map. With no avatar the camera keeps its last position, but
 * the clamp still applies.
 */
package net.dratatix.yogo.system;

import com.artemis.ComponentType;
import com.artemis.Entity;
import com.artemis.systems.VoidEntitySystem;

import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.util.MathUtil;
import net.dratatix.yogo.world.Camera;

import org.newdawn.slick.GameContainer;

public class CameraControllerSystem extends VoidEntitySystem {
	
	private Camera camera;
	private GameContainer container;
	
	public CameraControllerSystem(GameContainer container, Camera camera) {
		this.container = container;
		this.camera = camera;
	}

	@Override
	protected void processSystem() {
		Entity avatar = GameDirector.instance.getAvatar();
		if (avatar != null) {
			Spacial spacial = (Spacial)avatar.getComponent(ComponentType.getTypeFor(Spacial.class));
			// Centres the two boxes: with avatar x = 100, width 16 and camera width 320, x = 100 +
			// 8 - 160 = -52, which the clamp then raises to 0.
			camera.x = spacial.x + spacial.width / 2 - camera.width / 2;
			camera.y = spacial.y + spacial.height / 2 - camera.height / 2;			
		}
		clamp();
	}
	
	private void clamp() {
		// Upper bound is the map size minus the camera size minus one, so the camera's far edge
		// stays within the map.
		camera.x = MathUtil.clamp(camera.x, 0, GameDirector.instance.currentMap.width - camera.width - 1);
		camera.y = MathUtil.clamp(camera.y, 0, GameDirector.instance.currentMap.height - camera.height - 1);
	}
}
