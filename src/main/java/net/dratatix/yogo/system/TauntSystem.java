/*
 * Declares an empty class with no fields or methods.
 */
package net.dratatix.yogo.system;

public class TauntSystem {

}
