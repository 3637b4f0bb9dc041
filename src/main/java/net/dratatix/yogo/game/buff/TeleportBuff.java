/*
 * Moves the avatar to a random unblocked tile on the current map by sampling tile coordinates and
 * writing them straight into its Spacial. level is ignored, and the buff has no duration, debuff
 * or removal.
 */
package net.dratatix.yogo.game.buff;

import com.artemis.Entity;
import com.artemis.managers.TagManager;

import java.util.Random;

import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;

public class TeleportBuff implements IBuff {

	@Override
	public void buff(int level) {
		Entity e = GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar");
		Spacial spacial = e.getComponent(Spacial.class);
		
		Random random = new Random();
		
		int x = 0, y = 0;
		
		// try random tiles until an unblocked one is found
		for (int i = 0; i < 10000; i++) {
			x = random.nextInt(GameDirector.instance.currentMap.width);
			y = random.nextInt(GameDirector.instance.currentMap.height);
			
			// blocked is a row-major array, so tile (x, y) sits at y*width + x; for example, x 3,
			// y 2 on a width-10 map is index 23.
			if (!GameDirector.instance.currentMap.blocked[y*GameDirector.instance.currentMap.width + x]) {
				spacial.x = x;
				spacial.y = y;
				break;
			}
		}
	}

	@Override
	public void debuff() {
	}

	@Override
	public void tick(float delta) {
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
	public boolean shouldRemove() {
		return false;
	}

}
