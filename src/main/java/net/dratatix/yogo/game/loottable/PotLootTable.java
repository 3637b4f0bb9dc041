/*
 * Rolls at most one drop from a chain in which each else-if is reached only when every earlier
 * roll missed, so the list can be empty. Heart comes out 1/8 of the time and mana 7/8×1/8 = 7/64.
 * Later items grow rarer as the misses compound, and the product of all the misses leaves about
 * 26% of calls empty.
 */
package net.dratatix.yogo.game.loottable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.dratatix.yogo.world.EntityType;

public class PotLootTable implements ILootTable {
    Random random;
    
    public PotLootTable() {
        random = new Random();
    }

    @Override
    public List<EntityType> getLoot() {
        List<EntityType> result = new ArrayList<EntityType>();
        
        if (random.nextInt(8) == 0) {
            result.add(EntityType.HEART);
        } else if (random.nextInt(8) == 0) {
            result.add(EntityType.MANA);
        } else if (random.nextInt(4) == 0) {
            result.add(EntityType.COIN);
        } else if (random.nextInt(8) == 0) {
            result.add(EntityType.TINYGOLD);
        } else if (random.nextInt(12) == 0) {
            result.add(EntityType.SMALLGOLD);
        } else if (random.nextInt(4) == 0) {
            result.add(EntityType.POTION);
        } else if (random.nextInt(4) == 0) {
            result.add(EntityType.SMALLSLIME);
        }

        return result;
    }
    
    
}
