/*
 * Collects a gold drop touched by the avatar: the drop's value is added to the player's gold, an
 * orange "+value" indicator appears at the drop's position, the loot sound plays and the drop is
 * removed from the world.
 */
package net.dratatix.yogo.game.collisionhandler;

import com.artemis.ComponentType;
import com.artemis.Entity;

import net.dratatix.yogo.component.Gold;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.GameHud;
import net.dratatix.yogo.game.SoundBoard;

import org.newdawn.slick.Color;

public class GoldCollisionHandler implements ICollisionHandler {

	public static GoldCollisionHandler instance = new GoldCollisionHandler();
	
	public void handleCollision(Entity avatar, Entity gold) {
		Gold goldComponent = (Gold) gold.getComponent(ComponentType.getTypeFor(Gold.class));
		Spacial spacial = (Spacial) gold.getComponent(ComponentType.getTypeFor(Spacial.class));
		GameDirector.instance.player.gold += goldComponent.value;
		GameHud.damageIndicator(spacial.x, spacial.y, "+" + goldComponent.value, Color.orange,
				false);
		SoundBoard.playGoldLootSfx();
		gold.deleteFromWorld();
	}

}
