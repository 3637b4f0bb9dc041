/*
 * Keeps the GameDirector player record in step with the avatar's Health component and runs the
 * player's buffs. Each call copies health and maxHealth from the component to the record, and
 * copies armour the other way. Every buff is ticked by the world delta; expired buffs are debuffed
 * and then dropped from the player's list.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.dratatix.yogo.component.Avatar;
import net.dratatix.yogo.component.Health;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.buff.IBuff;

public class PlayerSaveUpdateSystem extends EntityProcessingSystem{
	@Mapper ComponentMapper <Health> hm;

	List<IBuff> toRemove;
	
	private static final double MOVE_BUFF = 0.8;
	
	public PlayerSaveUpdateSystem(){
		super(Aspect.getAspectForAll(Avatar.class, Health.class));
		
		toRemove = new ArrayList<IBuff>();
		
	}
	
	@Override
	protected void process(Entity e) {
		
		Health health = hm.get(e);
		GameDirector.instance.player.health = health.health;
		GameDirector.instance.player.maxHealth = health.maxHealth;
		health.armour = GameDirector.instance.player.armour;
		
		
		// Buffs reporting shouldRemove are only collected here; the list is not changed while this
		// iterator walks it.
		Iterator<IBuff> it = GameDirector.instance.player.buffs.iterator();

		// player stuff
		while (it.hasNext()){
			IBuff buff = it.next();
			buff.tick(GameDirector.instance.world.getDelta());
			if (buff.shouldRemove())
				toRemove.add(buff);
		}
		
		// Removal waits until the first loop has finished, because taking items out of the
		// player's buff list mid-iteration would break that iterator. debuff runs before each buff
		// leaves the list.
		Iterator<IBuff> itrem = toRemove.iterator();
		// player stuff
		while (itrem.hasNext()){
			IBuff buff = itrem.next();
			buff.debuff();
			GameDirector.instance.player.buffs.remove(buff);
		}
		// Emptied so the next call starts with no leftover buffs to remove.
		toRemove.clear();
	
	}
}
