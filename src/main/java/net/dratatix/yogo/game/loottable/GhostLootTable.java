/*
 * Rolls a ghost's drops: three coins every time, two separate 1-in-8 heart rolls (so 0, 1 or 2
 * hearts), and a 1-in-8 mana roll. A chain then adds at most one bonus: extra coin 1/4, tiny gold
 * 3/32, or scroll 3/4×7/8×1/3 = 7/32.
 */
package net.dratatix.yogo.game.loottable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.dratatix.yogo.world.EntityType;

public class GhostLootTable implements ILootTable {
    Random random;
    
    public GhostLootTable() {
        random = new Random();
    }

    @Override
    public List<EntityType> getLoot() {
        List<EntityType> result = new ArrayList<EntityType>();
        result.add(EntityType.COIN);
        result.add(EntityType.COIN);
        result.add(EntityType.COIN);

        if (random.nextInt(8) == 0) {
            result.add(EntityType.HEART);
        }
        
        if (random.nextInt(8) == 0) {
            result.add(EntityType.HEART);
        }
        
        if (random.nextInt(8) == 0) {
            result.add(EntityType.MANA);
        }

        if (random.nextInt(4) == 0) {
            result.add(EntityType.COIN);
        } else if (random.nextInt(8) == 0) {
            result.add(EntityType.TINYGOLD);
        } else if (random.nextInt(3) == 0) {
            result.add(EntityType.SCROLL);
        }
        
        return result;
    }
}
