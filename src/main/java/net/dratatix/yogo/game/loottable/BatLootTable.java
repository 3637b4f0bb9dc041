/*
 * Rolls a bat's drops: one coin every time, then separate 1-in-8 chances for a heart and for mana,
 * then at most one bonus item from a chain of rolls.
 */
package net.dratatix.yogo.game.loottable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.dratatix.yogo.world.EntityType;

public class BatLootTable implements ILootTable {
    Random random;
    
    public BatLootTable() {
        random = new Random();
    }

    @Override
    public List<EntityType> getLoot() {
        List<EntityType> result = new ArrayList<EntityType>();
        result.add(EntityType.COIN);

        if (random.nextInt(8) == 0) {
            result.add(EntityType.HEART);
        }
        
        if (random.nextInt(8) == 0) {
            result.add(EntityType.MANA);
        }

        // Each else-if is rolled only when all earlier ones missed: extra coin 1/4, tiny gold
        // 3/4×1/8 = 3/32, small gold 3/4×7/8×1/12 = 7/128, potion 231/1536 ≈ 15%.
        if (random.nextInt(4) == 0) {
            result.add(EntityType.COIN);
        } else if (random.nextInt(8) == 0) {
            result.add(EntityType.TINYGOLD);
        } else if (random.nextInt(12) == 0) {
            result.add(EntityType.SMALLGOLD);
        } else if (random.nextInt(4) == 0) {
            result.add(EntityType.POTION);
        }
        
        return result;
    }
    
    
}
