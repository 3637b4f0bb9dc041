/*
 * Opens a lootable object once. The first touch marks its LootDropper as dropped, spawns the loot
 * table's entity types at the object's rounded position, swaps a lectern or closed chest image for
 * its looted one, and flings each spawned entity that has a Velocity in a random direction. Later
 * touches return early.
 */
package net.dratatix.yogo.game.collisionhandler;

import com.artemis.ComponentType;
import com.artemis.Entity;

import java.util.List;
import java.util.Random;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.component.ImageComponent;
import net.dratatix.yogo.component.LootDropper;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;

public class LootableObjectCollisionHandler implements ICollisionHandler {

	public static LootableObjectCollisionHandler instance = new LootableObjectCollisionHandler();

	Random random = new Random();

	@Override
	public void handleCollision(Entity firstEntity, Entity secondEntity) {
		Spacial spacial = (Spacial) secondEntity.getComponent(ComponentType.getTypeFor(Spacial.class));
		LootDropper lootDropper = (LootDropper) secondEntity.getComponent(ComponentType.getTypeFor(LootDropper.class));
		if (lootDropper == null)
			return;
		// Checks if it has already dropped.
		if (lootDropper.dropped)
			return;
		// Marked before spawning so any further collision with the same object returns above.
		lootDropper.dropped = true;

		// Get loot from loot table.
		List<EntityType> lootTypes = lootDropper.lootTable.getLoot();
		// Adding 0.5 before the int cast rounds non-negative positions to the nearest whole
		// number, e.g. 3.6 becomes 4.
		EntitySpawner spawner = new EntitySpawner((int) (spacial.x + 0.5), (int) (spacial.y + 0.5), lootTypes);
		List<Entity> spawned = spawner.spawn();

		// If the object is a lectern or a treasure chest, show its looted image.
		ImageComponent imageComponent = (ImageComponent) secondEntity.getComponent(ComponentType.getTypeFor(ImageComponent.class));
		if (imageComponent.image.equals(Assets.lectern)) {
			imageComponent.image = Assets.lecternLooted;
		} else if (imageComponent.image.equals(Assets.treasure.getSubImage(0, 0))) {
			imageComponent.image = Assets.treasure.getSubImage(1, 0);
		}

		for (Entity spawnedEntity : spawned) {
			if (spawnedEntity == null)
				continue;
			Velocity spawnedVelocity = spawnedEntity.getComponent(Velocity.class);
			if (spawnedVelocity != null) {
				// Each component lands in [-20, 20).
				spawnedVelocity.x = (random.nextDouble() - 0.5) * 40;
				spawnedVelocity.y = (random.nextDouble() - 0.5) * 40;
			}
		}
	}
}
