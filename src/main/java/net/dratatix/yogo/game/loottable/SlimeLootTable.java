/*
 * Rolls a slime's drops: separate 1-in-8 heart and mana chances, then one coin every time, then at
 * most one bonus. The bonus chain gives an extra coin 1/4, tiny gold 3/32, small gold 7/128, or
 * armour 3/4×7/8×11/12×1/50 ≈ 1.2%.
 */
package net.dratatix.yogo.game.loottable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.dratatix.yogo.world.EntityType;

public class SlimeLootTable implements ILootTable {
    Random random;
    
    public SlimeLootTable() {
        random = new Random();
    }

    @Override
    public List<EntityType> getLoot() {
        List<EntityType> result = new ArrayList<EntityType>();

        if (random.nextInt(8) == 0) {
            result.add(EntityType.HEART);
        }
        
        if (random.nextInt(8) == 0) {
            result.add(EntityType.MANA);
        }
        result.add(EntityType.COIN);
        
        if (random.nextInt(4) == 0) {
            result.add(EntityType.COIN);
        } else if (random.nextInt(8) == 0) {
            result.add(EntityType.TINYGOLD);
        } else if (random.nextInt(12) == 0) {
            result.add(EntityType.SMALLGOLD);
        } else if (random.nextInt(50) == 0) {
            result.add(EntityType.ARMOUR);
        }
        
        return result;
    }
}
