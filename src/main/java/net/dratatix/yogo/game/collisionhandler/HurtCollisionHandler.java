package net.dratatix.yogo.game.collisionhandler;

import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.managers.TagManager;

import java.util.List;
import java.util.Random;

import net.dratatix.yogo.component.Damage;
import net.dratatix.yogo.component.Health;
import net.dratatix.yogo.component.LootDropper;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.GameHud;
import net.dratatix.yogo.game.SoundBoard;
import net.dratatix.yogo.util.MathUtil;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.EntityType;

import org.newdawn.slick.Color;

/**
 * Applies damage, death, loot and knockback when a damaging entity touches one with health.
 */
public class HurtCollisionHandler implements ICollisionHandler {

	public static HurtCollisionHandler instance = new HurtCollisionHandler();

	private boolean initialized = false;

	private ComponentMapper<Spacial> spacialMapper;
	private ComponentMapper<Velocity> velocityMapper;
	private ComponentMapper<Movement> movementMapper;
	private ComponentMapper<Health> healthMapper;
	private ComponentMapper<Damage> damageMapper;
	private ComponentMapper<LootDropper> lootDropperMapper;

	private Random random = new Random();

	@Override
	public void handleCollision(Entity hurtee, Entity hurter) {
		spacialMapper = GameDirector.instance.world.getMapper(Spacial.class);
		velocityMapper = GameDirector.instance.world.getMapper(Velocity.class);
		movementMapper = GameDirector.instance.world.getMapper(Movement.class);
		healthMapper = GameDirector.instance.world.getMapper(Health.class);
		damageMapper = GameDirector.instance.world.getMapper(Damage.class);
		lootDropperMapper = GameDirector.instance.world.getMapper(LootDropper.class);

		Spacial hurteeSpacial = spacialMapper.get(hurtee);
		Spacial hurterSpacial = spacialMapper.get(hurter);
		Velocity hurteeVelocity = velocityMapper.get(hurtee);
		Velocity hurterVelocity = velocityMapper.get(hurter);
		Movement hurteeMovement = movementMapper.get(hurtee);
		Movement hurterMovement = movementMapper.get(hurter);
		// getSafe returns null when the component is absent, so the checks below can skip entities
		// that cannot take or deal damage.
		Health hurteeHealth = healthMapper.getSafe(hurtee);
		Damage hurterDamage = damageMapper.getSafe(hurter);

		// Abort for invalid hurters or hurtees.
		if (hurteeHealth == null)
			return;
		if (hurterDamage == null)
			return;

		// Check if this is the player avatar.
		boolean isAvatar = hurtee.equals(GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar"));

		// If the hurtee is invulnerable, stunned or recently hurt, don't do anything.
		if (hurteeHealth.invulnerableTime > 0)
			return;
		if (hurteeMovement.stunTime > 0)
			return;
		if (hurteeHealth.hurtTime > 0)
			return;

		// Determine if the hurter is critting.
		boolean isCrit = false;
		// critChance is a percentage: 25 crits one time in four, 0 never crits, and 100 always
		// crits.
		if (random.nextInt(100) < hurterDamage.critChance) {
			isCrit = true;
		}

		if (hurteeHealth.invulnerableTime <= 0 && hurteeMovement.stunTime <= 0 && hurteeHealth.hurtTime <= 0) {
			// damage must be at least 1, because nextInt rejects a bound of zero or less. Base 10
			// gives 10–19, and a crit doubles that to 20–38.
			int damage = hurterDamage.damage + random.nextInt(hurterDamage.damage); // Base damage plus a random amount below the base.
			if (isCrit)
				damage *= 2;

			// See if the armour soaks any damage.
			String indicator = "";
			if (hurteeHealth.armour > 0) {
				// Armour 3 soaks 0–3 at random.
				damage -= random.nextInt(hurteeHealth.armour + 1);
			}

			// Deal at least one point of damage.
			if (damage <= 0) {
				damage = 1;
			}
			hurteeHealth.health -= damage;
			indicator = damage + "";
			if (isCrit)
				indicator += "!";

			// Add a damage indicator.
			if (isAvatar)
				GameHud.damageIndicator(hurteeSpacial.x, hurteeSpacial.y, "-" + indicator, Color.red, isCrit);
			else
				GameHud.damageIndicator(hurteeSpacial.x, hurteeSpacial.y, indicator, Color.white, isCrit);

			// Hurt time.
			hurteeHealth.hurtTime = 5;

			// Special case for if the player avatar is hurt.
			if (isAvatar) {
				// The avatar gets a longer grace period than other entities.
				hurteeHealth.hurtTime = 20;
				SoundBoard.playAvatarHurtSfx();
			}

			// If the hurter is destroyed on damage (e.g. a projectile).
			if (hurterDamage.destroyOnDamage)
				hurter.deleteFromWorld();

			// If the hurtee is dead, delete it too.
			if (hurteeHealth.health <= 0) {
				hurteeHealth.deathSound.play();
				LootDropper lootDropper = lootDropperMapper.getSafe(hurtee);
				if (lootDropper != null) {
					// Might be killed multiple times in the same game loop iteration, so need to make sure it only drops loot once.
					if (!lootDropper.dropped) {
						// The flag is set before spawning, so a second kill in the same frame
						// skips this block.
						lootDropper.dropped = true;
						
						// Get loot from the table.
						List<EntityType> lootTypes = lootDropper.lootTable.getLoot();
						EntitySpawner spawner = new EntitySpawner((int) hurteeSpacial.x, (int) hurteeSpacial.y,
								lootTypes);
						List<Entity> spawned = spawner.spawn();

						// Make the loot fly out everywhere.
						for (Entity spawnedEntity : spawned) {
							if (spawnedEntity == null)
								continue;
							Velocity spawnedVelocity = spawnedEntity.getComponent(Velocity.class);
							if (spawnedVelocity != null) {
								// Each velocity component is in [-10, 10).
								spawnedVelocity.x = (random.nextDouble() - 0.5) * 20;
								spawnedVelocity.y = (random.nextDouble() - 0.5) * 20;
							}
						}
					}
				}
				hurtee.deleteFromWorld();
				if (hurteeHealth.isOrganic)
					GameDirector.instance.currentMap.bloodSplatter(hurteeSpacial.x, hurteeSpacial.y);
				
				// Kill the player avatar, oh no.
				if (isAvatar) {
					GameDirector.instance.doDeath();
				}
				
				// The boss is dead, trigger victory.
				if (hurtee.equals(GameDirector.instance.world.getManager(TagManager.class).getEntity("boss")))
					GameDirector.instance.doVictory();
			}

			// Compute direction.
			double dirX = hurteeSpacial.x - hurterSpacial.x;
			double dirY = hurteeSpacial.y - hurterSpacial.y;
			double len = MathUtil.distance(hurteeSpacial.x, hurteeSpacial.y, hurterSpacial.x, hurterSpacial.y);
			if (len != 0) {
				dirX /= len;
				dirY /= len;
			} else {
				Random random = new Random();
				dirX = (random.nextDouble() - 0.5);
				dirY = (random.nextDouble() - 0.5);
			}

			// Frost rune slows the hurtee instead of knocking it back.
			if (!hurterDamage.isFrostRune) {
				hurteeVelocity.x = dirX * 8;
				hurteeVelocity.y = dirY * 8;
			} else {
				hurteeMovement.moveSpeed = 1;
			}
			
			// Knock the hurter back too, unless it flies; then stun both if not already stunned.
			if (!hurterDamage.isFrostRune && !hurterMovement.isFlyer) {
				hurterVelocity.x = -dirX * 8;
				hurterVelocity.y = -dirY * 8;
			}
			if (hurteeMovement.stunTime <= 0)
				hurteeMovement.stunTime = 200;
			if (hurterMovement.stunTime <= 0)
				hurterMovement.stunTime = 200;
		}
	}

}
