/*
 * Turns a map cell and a list of entity types into game entities: each spawner keeps integer
 * coordinates and an ordered type list, spawn walks that list, and spawnType maps each type to the
 * matching item, map object or mob factory at the spawner's cell. Entities a factory creates are
 * added to the world before being returned, so calling spawn twice creates a second set.
 */
package net.dratatix.yogo.world;

import com.artemis.Entity;

import java.util.ArrayList;
import java.util.List;

import net.dratatix.yogo.game.factory.ItemFactory;
import net.dratatix.yogo.game.factory.MapObjectFactory;
import net.dratatix.yogo.game.factory.MobFactory;

public class EntitySpawner {
	public int x, y;
	/**
	 * Order is kept and duplicates are allowed; a type listed twice spawns two entities.
	 */
	public List<EntityType> types = new ArrayList<EntityType>();
	
	public EntitySpawner(int x, int y, EntityType type) {
		this.x = x;
		this.y = y;
		types.add(type);
	}
	
	public EntitySpawner(int x, int y, List<EntityType> types) {
		this.x = x;
		this.y = y;
		// Copies the caller's elements into this spawner's own list, so later changes to the
		// caller's list don't reach it.
		this.types.addAll(types);
	}
	
	public void addType(EntityType type) {
		types.add(type);
	}
	
	/**
	 * The result has one slot per type in list order, including null for types with no factory
	 * case.
	 */
	public List<Entity> spawn() {
		List<Entity> result = new ArrayList<Entity>();
		
		for (EntityType type : types) {
			result.add(spawnType(type));
		}
		
		return result;
	}
	
	public Entity spawnType(EntityType type) {
		// Prints the type on every call.
		System.out.println(type);
		Entity e = null;
		switch (type) {
			// STAIRSUP creates the avatar, positioned at this spawner's cell.
			case STAIRSUP:
				e = MobFactory.createAvatar(x, y);
				break;
			case TORCH:
				e = MapObjectFactory.createTorch(x,y);
				break;
			case POT:
				e = MapObjectFactory.createPot(x,y);
				break;
			case CRATE:
				e = MapObjectFactory.createCrate(x,y);
				break;
			case CANDLE:
				e = MapObjectFactory.createCandle(x,y);
				break;
			case CAULDRON:
				e = MapObjectFactory.createCauldron(x,y);
				break;
			case LECTERN:
				e = MapObjectFactory.createLectern(x,y);
				break;
			case PORTAL:
				e = MapObjectFactory.createPortal(x,y);
				break;
			case COIN:
				e = ItemFactory.createCoin(x,y);
				break;
			case TINYGOLD:
				e = ItemFactory.createTinyGold(x, y);
				break;
			case SMALLGOLD:
				e = ItemFactory.createSmallGold(x, y);
				break;
			case MIDGOLD:
				e = ItemFactory.createMidGold(x, y);
				break;
			case BIGGOLD:
				e = ItemFactory.createLargeGold(x, y);
				break;
			case TREASURE:
				e = MapObjectFactory.createTreasureChest(x,y);
				break;
			case HEART:
				e = ItemFactory.createHealthPickup(x,y);
				break;
			case MANA:	
				e = ItemFactory.createManaPickup(x,y);
				break;
			case SCROLL:
				e = ItemFactory.createRandomScroll(x,y);
				break;
			case POTION:
				e = ItemFactory.createRandomPotion(x,y);
				break;
			case BOOK:
				e = ItemFactory.createRandomBook(x, y);
				break;
			case SWORD:
				e = ItemFactory.createSword(x, y);
				break;
			case HELM:
				e = ItemFactory.createHelm(x, y);
				break;
			case ARMOUR:
				e = ItemFactory.createArmour(x, y);
				break;
			case BRONZERING:
				e = ItemFactory.createRandomBronzeRing(x,y);
				break;
			case SILVERRING:
				e = ItemFactory.createRandomSilverRing(x,y);
				break;
			case GOLDRING:
				e = ItemFactory.createRandomGoldRing(x,y);
				break;
			case BRONZENECK:
				e = ItemFactory.createRandomBronzeNeck(x,y);
				break;
			case SILVERNECK:
				e = ItemFactory.createRandomSilverNeck(x,y);
				break;
			case GOLDNECK:
				e = ItemFactory.createRandomGoldNeck(x,y);
				break;
			case SLIME:
				e = MobFactory.createRandomSlime(x, y);
				break;
			case BIGSLIME:
				e = MobFactory.createBigSlime(x, y);
				break;
			case SMALLSLIME:
				e = MobFactory.createSmallSlime(x,y);
				break;
			case GIANTSLIME:
				e = MobFactory.createGiantSlime(x,y);
				break;
			case BAT:
				e = MobFactory.createBat(x,y);
				break;
			case GHOST:
				e = MobFactory.createGhost(x,y);
				break;
			// Types without a case leave e null.
			default:
				break;
		}
		// Only a created entity is added to the world; a null is returned as is.
		if (e != null) {e.addToWorld();}
		return e;
	}
}
