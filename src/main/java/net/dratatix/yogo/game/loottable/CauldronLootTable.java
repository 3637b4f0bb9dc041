/*
 * Declares an empty class that does not implement ILootTable.
 */
package net.dratatix.yogo.game.loottable;

public class CauldronLootTable {
}
