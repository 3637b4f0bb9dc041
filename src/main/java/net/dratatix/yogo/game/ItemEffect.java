/*
 * Declares an empty class with no fields or methods.
 */
package net.dratatix.yogo.game;

public class ItemEffect {
}
