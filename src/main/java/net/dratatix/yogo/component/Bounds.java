/*
 * An empty class with no members; unlike most classes in this package, it does not extend the
 * Artemis Component.
 */
package net.dratatix.yogo.component;

public class Bounds {
}
