/*
 * Declares an empty encounter class with no members that does not implement IEncounter.
 */
package net.dratatix.yogo.world.encounter;

public class EncounterTrap
{

}
