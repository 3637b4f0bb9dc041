/*
 * Checks on the booted game that a new game holds exactly one avatar at level 0, that a big slime
 * killed by the sword leaves two small slimes, and that the boss's death sets victory while the
 * avatar's death sets dead. Its helpers spawnNextToAvatar and swingAt are shared with the other
 * factory and HUD tests: one spawns through EntitySpawner beside the avatar, the other readies a
 * target and swings the sword at it.
 */
package net.dratatix.yogo.game.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.artemis.Entity;
import com.artemis.managers.GroupManager;
import com.artemis.managers.TagManager;
import com.artemis.utils.ImmutableBag;

import net.dratatix.yogo.TestContainer;
import net.dratatix.yogo.component.AnimationComponent.Direction;
import net.dratatix.yogo.component.Avatar;
import net.dratatix.yogo.component.Health;
import net.dratatix.yogo.component.LootDropper;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.loottable.SlimeLootTable;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;

import org.junit.Test;

public class MobFactoryTest {

	@Test
	public void newGamePutsOneAvatarInLevelOne() throws Exception {
		TestContainer.newGame();
		ImmutableBag<Entity> players = group("player");
		assertEquals(1, players.size());
		assertSame(players.get(0), GameDirector.instance.getAvatar());
		assertNotNull(players.get(0).getComponent(Avatar.class));
		assertEquals(0, GameDirector.instance.level);
	}

	@Test
	public void swordKillingBigSlimeLeavesTwoSmallSlimes() throws Exception {
		TestContainer.newGame();
		// Clearing first means the only enemies counted afterwards are the ones the big slime
		// leaves.
		clearEnemies();
		Entity bigSlime = spawnNextToAvatar(EntityType.BIGSLIME);
		swingAt(bigSlime);
		TestContainer.update(2);
		assertFalse(bigSlime.isActive());
		ImmutableBag<Entity> enemies = group("enemy");
		assertEquals(2, enemies.size());
		for (int i = 0; i < enemies.size(); i++)
			assertTrue(enemies.get(i).getComponent(LootDropper.class).lootTable instanceof SlimeLootTable);
	}

	/**
	 * Checked right after the killing update: on the next one the play state starts the game
	 * anew.
	 */
	@Test
	public void bossDeathWinsAndAvatarDeathLoses() throws Exception {
		TestContainer.newGame();
		// The test expects level 7 to hold the entity registered under the boss tag.
		GameDirector.instance.changeLevel(7);
		Entity boss = GameDirector.instance.world.getManager(TagManager.class).getEntity("boss");
		Spacial bossSpacial = boss.getComponent(Spacial.class);
		Spacial avatarSpacial = GameDirector.instance.getAvatar().getComponent(Spacial.class);
		// One tile left of the boss, so the rightward swing from the avatar reaches it.
		avatarSpacial.x = bossSpacial.x - 1;
		avatarSpacial.y = bossSpacial.y;
		TestContainer.update(1);
		swingAt(boss);
		TestContainer.update(1);
		assertTrue(GameDirector.instance.player.victory);
		assertFalse(GameDirector.instance.player.dead);

		TestContainer.newGame();
		Health avatarHealth = GameDirector.instance.getAvatar().getComponent(Health.class);
		// One health point and no invulnerability, so the slime's first touch is expected to kill.
		avatarHealth.health = 1;
		avatarHealth.invulnerableTime = 0;
		Entity slime = spawnNextToAvatar(EntityType.SLIME);
		// The slime spawns on the avatar's tile plus one; for an avatar at x 4.6 this moves it
		// from 5 back to 4.5.
		slime.getComponent(Spacial.class).x -= 0.5;
		TestContainer.update(1);
		assertTrue(GameDirector.instance.player.dead);
		assertFalse(GameDirector.instance.player.victory);
	}

	private static ImmutableBag<Entity> group(String group) {
		return GameDirector.instance.world.getManager(GroupManager.class).getEntities(group);
	}

	private static void clearEnemies() throws Exception {
		// Both enemy groups, walking and flying, are emptied.
		for (String group : new String[]{"enemy", "flying enemy"}) {
			ImmutableBag<Entity> enemies = group(group);
			for (int i = 0; i < enemies.size(); i++)
				enemies.get(i).deleteFromWorld();
		}
		// Artemis applies deletions when the world next processes, so one update runs before the
		// groups are read again.
		TestContainer.update(1);
	}

	/**
	 * Spawns a mob one tile right of the avatar, as a spawner does.
	 */
	public static Entity spawnNextToAvatar(EntityType type) {
		Spacial avatar = GameDirector.instance.getAvatar().getComponent(Spacial.class);
		// For an avatar at (4.6, 7.2) the spawner gets tile (5, 7); only the first spawned entity
		// is returned.
		return new EntitySpawner((int) avatar.x + 1, (int) avatar.y, type).spawn().get(0);
	}

	/**
	 * Brings the target, off guard, down to its last point and swings the avatar's sword at it from the left.
	 */
	static void swingAt(Entity target) {
		Health health = target.getComponent(Health.class);
		health.health = 1;
		health.invulnerableTime = 0;
		target.getComponent(Movement.class).stunTime = 0;
		Spacial avatar = GameDirector.instance.getAvatar().getComponent(Spacial.class);
		// The swing starts at the avatar's position facing right, so the target must lie to its
		// right, as spawnNextToAvatar and the boss test place it.
		ProjectileFactory.avatarSwordSwing(avatar.x, avatar.y, Direction.RIGHT);
	}
}
