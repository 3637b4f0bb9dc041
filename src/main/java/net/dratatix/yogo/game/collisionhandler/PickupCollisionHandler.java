/*
 * Applies a health or mana pickup touched by the avatar. A health pickup restores 10 health,
 * capped at maximum health; any other pickup restores 5 mana, capped at the player's maximum mana.
 * Then a green indicator shows, the loot sound plays and the pickup is removed.
 */
package net.dratatix.yogo.game.collisionhandler;

import com.artemis.ComponentType;
import com.artemis.Entity;

import net.dratatix.yogo.component.Health;
import net.dratatix.yogo.component.Pickup;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.GameHud;
import net.dratatix.yogo.game.SoundBoard;

import org.newdawn.slick.Color;

public class PickupCollisionHandler implements ICollisionHandler {

	public static PickupCollisionHandler instance = new PickupCollisionHandler();
	
	/**
	 * The second entity carries the Pickup. The indicator shows at the avatar's position.
	 */
	public void handleCollision(Entity avatar, Entity pickupEntity) {
		Pickup pickup = (Pickup) pickupEntity.getComponent(ComponentType.getTypeFor(Pickup.class));
		Spacial spacial = (Spacial) avatar.getComponent(ComponentType.getTypeFor(Spacial.class));
		if (pickup.health) {
			Health health = avatar.getComponent(Health.class);
			health.health += 10;
			// E.g. health 95 of 100 becomes 105, then is capped to 100.
			if (health.health > health.maxHealth)
				health.health = health.maxHealth;
		} else {
			GameDirector.instance.player.mana += 5;
			if (GameDirector.instance.player.mana > GameDirector.instance.player.maxMana)
				GameDirector.instance.player.mana = GameDirector.instance.player.maxMana;
		}
		// The text shows the nominal amount even when the cap restored less.
		GameHud.damageIndicator(spacial.x, spacial.y, pickup.health ? "+10" : "+5", Color.green,
				false);
		SoundBoard.playGoldLootSfx();
		pickupEntity.deleteFromWorld();
	}

}
