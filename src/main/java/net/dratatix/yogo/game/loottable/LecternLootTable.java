/*
 * Returns exactly one BOOK on every call. The Random made in the constructor is never consulted,
 * so the result never varies.
 */
package net.dratatix.yogo.game.loottable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.dratatix.yogo.world.EntityType;

public class LecternLootTable implements ILootTable {
    Random random;
    
    public LecternLootTable() {
        random = new Random();
    }

    @Override
    public List<EntityType> getLoot() {
        List<EntityType> result = new ArrayList<EntityType>();
        result.add(EntityType.BOOK);
        return result;
    }
}
