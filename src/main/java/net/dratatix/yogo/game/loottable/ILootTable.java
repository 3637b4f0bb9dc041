/*
 * The contract for a source of drops, returned as a list of EntityType values.
 */
package net.dratatix.yogo.game.loottable;

import java.util.List;

import net.dratatix.yogo.world.EntityType;

public interface ILootTable {
    /**
     * The implementations shown build a new list on each call, and it may be empty.
     */
    public List<EntityType> getLoot();
}
