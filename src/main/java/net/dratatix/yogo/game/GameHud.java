/*
 * Keeps HUD state in static fields and spawns floating damage text as short-lived entities in the
 * director's current world. damageIndicator jitters the spawn point, gives the text an upward
 * drift, makes its movement ethereal and sets it to expire. setStatusText sets the message and
 * resets its timer to 3000.
 */
package net.dratatix.yogo.game;

import com.artemis.Entity;

import java.util.Random;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.component.Expires;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.TextDisplayComponent;
import net.dratatix.yogo.component.Velocity;

import org.newdawn.slick.Color;

public class GameHud {
	public static boolean isInventoryOpen = false;
	public static String statusText = "";
	public static double statusTextTime = 0;
	public static boolean absorbedHit = false;

	private static Random r = new Random();

	public static void damageIndicator(double x, double y, String indicator, Color c, boolean big){
		Entity e = GameDirector.instance.world.createEntity();
		// Each axis gets a random offset in [0,1); velocity x falls in [-0.5,0.5) and y in
		// (-3,-2], so the text always rises.
		e.addComponent(new Spacial(x+r.nextDouble(), y+r.nextDouble()));
		e.addComponent(new Velocity(r.nextDouble()-0.5,-2-r.nextDouble()));
		e.addComponent(new Movement());
		if(big){
			e.addComponent(new TextDisplayComponent(indicator, Assets.smallFont, c));
		} else {
			e.addComponent(new TextDisplayComponent(indicator, c));
		}
		e.addComponent(new Expires(700.0));
		// Movement must already be added here, or getComponent would return null.
		e.getComponent(Movement.class).isEthereal = true;
		System.out.println(indicator);
		// Added to the world last, once all components are attached.
		e.addToWorld();
	}

	public static void setStatusText(String text){
		GameHud.statusText = text;
		GameHud.statusTextTime = 3000;
	}
}
