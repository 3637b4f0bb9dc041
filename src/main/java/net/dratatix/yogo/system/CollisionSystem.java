/*
 * Detects overlaps between named entity groups and sends each overlap to the handler registered
 * for that pair of groups. initialize builds the ordered list of pairs once, and each pair fetches
 * its two group bags from the GroupManager at that moment. On every step, each pair in list order
 * tests every entity of group A against every entity of group B with an axis-aligned box test. The
 * handler always receives the group A entity first.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.EntitySystem;
import com.artemis.annotations.Mapper;
import com.artemis.managers.GroupManager;
import com.artemis.utils.Bag;
import com.artemis.utils.ImmutableBag;

import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.collisionhandler.BounceCollisionHandler;
import net.dratatix.yogo.game.collisionhandler.GoldCollisionHandler;
import net.dratatix.yogo.game.collisionhandler.HurtCollisionHandler;
import net.dratatix.yogo.game.collisionhandler.ICollisionHandler;
import net.dratatix.yogo.game.collisionhandler.ImmovableCollisionHandler;
import net.dratatix.yogo.game.collisionhandler.ItemCollisionHandler;
import net.dratatix.yogo.game.collisionhandler.LootableObjectCollisionHandler;
import net.dratatix.yogo.game.collisionhandler.PickupCollisionHandler;
import net.dratatix.yogo.game.collisionhandler.PortalCollisionHandler;
import net.dratatix.yogo.game.collisionhandler.PushCollisionHandler;
import net.dratatix.yogo.game.collisionhandler.StopCollisionHandler;

public class CollisionSystem extends EntitySystem {
	@Mapper
	ComponentMapper<Spacial> sm;

	/**
	 * Handlers run in the order the pairs were added, so for example hurt checks run before bounce
	 * and pickup checks within a step.
	 */
	private Bag<CollisionPair> collisionPairs;
	
	public CollisionSystem() {
		super(Aspect.getAspectForAll(Spacial.class));
	}
	
	/**
	 * The world must already have a GroupManager, because each CollisionPair looks it up when it
	 * is constructed here.
	 */
	public void initialize() {
		collisionPairs = new Bag<CollisionPair>();
		
		collisionPairs.add(new CollisionPair("player", "enemy", HurtCollisionHandler.instance));
		collisionPairs.add(new CollisionPair("player", "flying enemy", HurtCollisionHandler.instance));
		collisionPairs.add(new CollisionPair("player", "enemy projectile", HurtCollisionHandler.instance));
		collisionPairs.add(new CollisionPair("enemy", "player projectile", HurtCollisionHandler.instance));
		collisionPairs.add(new CollisionPair("flying enemy", "player projectile", HurtCollisionHandler.instance));
		collisionPairs.add(new CollisionPair("pushable mapobject", "player projectile", HurtCollisionHandler.instance));
		
		// A pair naming the same group twice tests every two-entity combination in both orders, so
		// each overlapping pair of enemies reaches the handler twice per step.
		collisionPairs.add(new CollisionPair("enemy", "enemy", BounceCollisionHandler.instance));
		
		collisionPairs.add(new CollisionPair("player", "pushable mapobject", PushCollisionHandler.instance));
		collisionPairs.add(new CollisionPair("player", "immovable mapobject", ImmovableCollisionHandler.instance));
		collisionPairs.add(new CollisionPair("player", "gold", GoldCollisionHandler.instance));
		collisionPairs.add(new CollisionPair("player", "pickup", PickupCollisionHandler.instance));
		collisionPairs.add(new CollisionPair("player", "item", ItemCollisionHandler.instance));
		
		collisionPairs.add(new CollisionPair("pushable mapobject", "pushable mapobject", StopCollisionHandler.instance));
		collisionPairs.add(new CollisionPair("enemy", "immovable mapobject", ImmovableCollisionHandler.instance));
		collisionPairs.add(new CollisionPair("enemy", "pushable mapobject", ImmovableCollisionHandler.instance));
		
		collisionPairs.add(new CollisionPair("player", "lootable mapobject", LootableObjectCollisionHandler.instance));
		
		collisionPairs.add(new CollisionPair("player", "portal down", PortalCollisionHandler.instance));
	}
	
	@Override
	protected void processEntities(ImmutableBag<Entity> entities) {
		for (int i=0;collisionPairs.size() > i; i++) {
			collisionPairs.get(i).checkForCollisions();
		}
	}

	@Override
	protected boolean checkProcessing() {
		return true;
	}	
	
	/**
	 * Binds two group bags to one handler; the bags are fetched once in the constructor and reused
	 * on every check.
	 */
	private class CollisionPair {
		private ImmutableBag<Entity> groupEntitiesA;
		private ImmutableBag<Entity> groupEntitiesB;
		private ICollisionHandler handler;
		
		public CollisionPair(String group1, String group2, ICollisionHandler handler) {
			groupEntitiesA = GameDirector.instance.world.getManager(GroupManager.class).getEntities(group1);
			groupEntitiesB = GameDirector.instance.world.getManager(GroupManager.class).getEntities(group2);
			this.handler = handler;
		}
		
		public void checkForCollisions() {
			for (int a=0; groupEntitiesA.size() > a; a++) {
				for(int b=0; groupEntitiesB.size() > b; b++) {
					Entity entityA = groupEntitiesA.get(a);
					Entity entityB = groupEntitiesB.get(b);
					// Skips an entity tested against itself, which can happen when it belongs to
					// both groups or the two groups are the same.
					if (entityA.getId() != entityB.getId()) {
						if (intersects(entityA, entityB)) {
							handler.handleCollision(entityA, entityB);
						}
					}
				}
			}
		}
		
		/**
		 * Both entities need a Spacial. Touching edges count as overlap: s1 at x = 0 with width 10
		 * and s2 at x = 10 give 0 + 10 < 10 false and 0 > 20 false, so the test returns true.
		 */
		private boolean intersects(Entity e1, Entity e2) {
			Spacial s1 = sm.get(e1);
			Spacial s2 = sm.get(e2);
			
			if (s1.x + s1.width < s2.x || s1.y + s1.height < s2.y || s1.x > s2.x + s2.width || s1.y > s2.y + s2.height)
				return false;
			else
				return true;
		}
	}
}
