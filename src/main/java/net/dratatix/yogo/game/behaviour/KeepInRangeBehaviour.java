package net.dratatix.yogo.game.behaviour;

/**
 * Declares an empty class in the behaviour package with no members.
 */
public class KeepInRangeBehaviour {

}
