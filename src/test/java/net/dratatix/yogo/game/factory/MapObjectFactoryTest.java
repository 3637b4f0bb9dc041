/*
 * Checks on the booted game that the portal advances the level, that a chest and a lectern each
 * give loot once, and that the sword breaks a pot. Each test starts a new game, changes the shared
 * GameDirector state directly by placing the avatar or a target by hand, then runs a few
 * play-state updates and inspects the world.
 */
package net.dratatix.yogo.game.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.artemis.Entity;
import com.artemis.World;
import com.artemis.managers.TagManager;

import java.util.List;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.TestContainer;
import net.dratatix.yogo.component.ImageComponent;
import net.dratatix.yogo.component.LootDropper;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.loottable.ILootTable;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;

import org.junit.Test;

public class MapObjectFactoryTest {

	@Test
	public void touchingThePortalMovesToTheNextLevel() throws Exception {
		TestContainer.newGame();
		World levelOne = GameDirector.instance.world;
		Entity portal = levelOne.getManager(TagManager.class).getEntity("portal");
		moveAvatarOnto(portal);
		TestContainer.update(2);
		assertEquals(1, GameDirector.instance.level);
		assertSame(GameDirector.instance.maps[1], GameDirector.instance.currentMap);
		// The next level gets a new world, and the avatar must have been moved into it.
		assertNotSame(levelOne, GameDirector.instance.world);
		assertSame(GameDirector.instance.world, GameDirector.instance.getAvatar().getWorld());
	}

	@Test
	public void chestAndLecternSpillTheirLootOnce() throws Exception {
		TestContainer.newGame();
		Entity chest = MobFactoryTest.spawnNextToAvatar(EntityType.TREASURE);
		Entity lectern = MobFactoryTest.spawnNextToAvatar(EntityType.LECTERN);
		// Both tables are wrapped before any touch, so every getLoot call is counted.
		CountingLootTable chestLoot = new CountingLootTable(chest);
		CountingLootTable lecternLoot = new CountingLootTable(lectern);
		// Both objects were spawned on the same tile, so putting the avatar on the chest also puts
		// it on the lectern.
		moveAvatarOnto(chest);
		// Five updates keep the avatar touching for several frames, so a count of one shows that
		// each object gives loot only once.
		TestContainer.update(5);
		assertEquals(1, chestLoot.calls);
		assertEquals(1, lecternLoot.calls);
		assertSame(Assets.treasure.getSubImage(1, 0), chest.getComponent(ImageComponent.class).image);
		assertSame(Assets.lecternLooted, lectern.getComponent(ImageComponent.class).image);
	}

	@Test
	public void swordBreaksAPot() throws Exception {
		TestContainer.newGame();
		Entity pot = MobFactoryTest.spawnNextToAvatar(EntityType.POT);
		MobFactoryTest.swingAt(pot);
		TestContainer.update(3);
		assertFalse(pot.isActive());
	}

	private static void moveAvatarOnto(Entity target) {
		Spacial avatar = GameDirector.instance.getAvatar().getComponent(Spacial.class);
		avatar.x = target.getComponent(Spacial.class).x;
		avatar.y = target.getComponent(Spacial.class).y;
	}

	/**
	 * Counts how often a lootable object's table is asked for loot.
	 */
	private static class CountingLootTable implements ILootTable {
		private final ILootTable table;
		int calls = 0;

		CountingLootTable(Entity lootable) {
			LootDropper dropper = lootable.getComponent(LootDropper.class);
			table = dropper.lootTable;
			// The wrapper puts itself in the dropper's place and keeps the old table to pass each
			// call on.
			dropper.lootTable = this;
		}

		@Override
		public List<EntityType> getLoot() {
			calls++;
			return table.getLoot();
		}
	}
}
