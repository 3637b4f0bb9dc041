/*
 * Spawns a short-lived arrow entity at the avatar's position that points toward the entity tagged
 * "portal". The arrow gets its position, velocity and movement flags first. If there is no portal,
 * it is deleted without being added to the world. Otherwise it receives an Expires component and a
 * rotated image and is then added. The remaining IBuff methods are inert.
 */
package net.dratatix.yogo.game.buff;

import com.artemis.Entity;
import com.artemis.managers.TagManager;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.component.Expires;
import net.dratatix.yogo.component.ImageComponent;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;

/**
 * Finds the exit portal.
 */
public class FindBuff implements IBuff {

	@Override
	public void buff(int level) {
		Entity e = GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar");
		Spacial spacial = e.getComponent(Spacial.class);
		// The arrow is built before the portal lookup; with no portal it is deleted again before
		// addToWorld.
		Entity arrow = GameDirector.instance.world.createEntity();
		arrow.addComponent(new Spacial(spacial.x, spacial.y));
		arrow.addComponent(new Velocity());
		arrow.addComponent(new Movement());
		arrow.getComponent(Movement.class).isEthereal = true;
		arrow.getComponent(Movement.class).isFlyer = true;
		
		Entity portal = GameDirector.instance.world.getManager(TagManager.class).getEntity("portal");
		if (portal == null) {
			arrow.deleteFromWorld();
			return;
		}
		Spacial portalSpacial = portal.getComponent(Spacial.class);
		// Get the angle between player and goal
		double gradientY = (portalSpacial.y - spacial.y);
		double gradientX = (portalSpacial.x - spacial.x);
		// atan2 gives the angle in radians from the positive x axis; it is converted to degrees
		// and shifted by 90. Example: a portal straight below (dx 0, dy 5) gives 90 + 90 = 180.
		float angle = (float)(Math.atan2(gradientY, gradientX)*180/Math.PI) + 90;
		
		arrow.addComponent(new Expires(1000.0));
		arrow.addComponent(new ImageComponent(Assets.directionalArrow, 0, 0, angle));
		// Every component is attached before addToWorld, so the world registers the arrow with its
		// full set of components.
		arrow.addToWorld();
	}

	@Override
	public double getTimeLeft() {
		// Timeless
		return 0;
	}
	
	@Override
	public double getDuration() {
		// Timeless
		return 0;
	}
	
	@Override
	public void debuff() {}

	@Override
	public void tick(float delta) {}
	
	@Override
	public boolean shouldRemove() {
		return false;
	}

}
