/*
 * Gives a big slime a fixed drop of three coins and two small slimes, with no random rolls, in a
 * new list on each call.
 */
package net.dratatix.yogo.game.loottable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.dratatix.yogo.world.EntityType;

public class BigSlimeLootTable implements ILootTable {
    Random random;
    
    public BigSlimeLootTable() {
        random = new Random();
    }

    @Override
    public List<EntityType> getLoot() {
        List<EntityType> result = new ArrayList<EntityType>();
        result.add(EntityType.COIN);
        result.add(EntityType.COIN);
        result.add(EntityType.COIN);
        // Loot entries are EntityType values, so a drop can be a creature such as SMALLSLIME as
        // well as a pickup.
        result.add(EntityType.SMALLSLIME);
        result.add(EntityType.SMALLSLIME);
        return result;
    }
}
