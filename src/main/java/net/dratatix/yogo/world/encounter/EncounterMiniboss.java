package net.dratatix.yogo.world.encounter;

/**
 * Empty; does not implement IEncounter and is not in the encounter pool.
 */
public class EncounterMiniboss 
{
} // end of EncounterMiniboss.java
