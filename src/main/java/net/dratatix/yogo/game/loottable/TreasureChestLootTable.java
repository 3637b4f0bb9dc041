/*
 * Fills a chest with four coins and four tiny gold every time, then adds more through separate
 * rolls. These are three 1-in-5 small gold rolls, two 1-in-5 mid gold rolls, one 1-in-5 big gold
 * roll and a 1-in-4 scroll. A final 1-in-4 jewellery roll picks its metal from the current level.
 */
package net.dratatix.yogo.game.loottable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.world.EntityType;

public class TreasureChestLootTable implements ILootTable {
    Random random;
    
    public TreasureChestLootTable() {
        random = new Random();
    }

    @Override
    public List<EntityType> getLoot() {
        List<EntityType> result = new ArrayList<EntityType>();
        result.add(EntityType.COIN);
        result.add(EntityType.COIN);
        result.add(EntityType.COIN);
        result.add(EntityType.COIN);
        result.add(EntityType.TINYGOLD);
        result.add(EntityType.TINYGOLD);
        result.add(EntityType.TINYGOLD);
        result.add(EntityType.TINYGOLD);
        
        // Each if below is rolled on its own, so counts add up rather than exclude each other. For
        // example, small gold can come out 0 to 3 times, 0.6 on average.
        if (random.nextInt(5) == 0) {
            result.add(EntityType.SMALLGOLD);
        }

        if (random.nextInt(5) == 0) {
            result.add(EntityType.SMALLGOLD);
        }

        if (random.nextInt(5) == 0) {
            result.add(EntityType.SMALLGOLD);
        }

        if (random.nextInt(5) == 0) {
            result.add(EntityType.MIDGOLD);
        }

        if (random.nextInt(5) == 0) {
            result.add(EntityType.MIDGOLD);
        }
        
        if (random.nextInt(5) == 0) {
            result.add(EntityType.BIGGOLD);
        }
        
        if (random.nextInt(4) == 0) {
            result.add(EntityType.SCROLL);
        }

        // The level is read at the moment of the call. Level 1 or below gives bronze, levels 2 to
        // 3 give silver, and anything higher gives gold. nextBoolean then picks ring or neck
        // evenly, so at level 3 a silver ring comes out 1/4×1/2 = 1/8 of the time.
        if (random.nextInt(4) == 0) {
            if (GameDirector.instance.level <= 1) {
                if (random.nextBoolean()) {
                    result.add(EntityType.BRONZERING);
                } else {
                    result.add(EntityType.BRONZENECK);
                }
            } else if (GameDirector.instance.level <= 3) {
                if (random.nextBoolean()) {
                    result.add(EntityType.SILVERRING);
                } else {
                    result.add(EntityType.SILVERNECK);
                }
            } else {
                if (random.nextBoolean()) {
                    result.add(EntityType.GOLDRING);
                } else {
                    result.add(EntityType.GOLDNECK);
                }
            }
        }
        
        return result;
    }
}
