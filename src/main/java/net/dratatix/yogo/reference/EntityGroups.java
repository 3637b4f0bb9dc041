package net.dratatix.yogo.reference;

/**
 * Container for all entity group identifiers.
 */
public class EntityGroups {
	
	/**
	 * The player.
	 */
	public static final String PLAYER 					= "player";
	/**
	 * A projectile launched by the player.
	 */
	public static final String PLAYER_PROJECTILE 		= "player projectile";
	/**
	 * An npc who all enemies should consider to be on their side.
	 */
	public static final String FRIEND  					= "friend";
	/**
	 * Any hostile entity
	 */
	public static final String ENEMY 					= "enemy";
	/**
	 * A projectile launched by an enemy.
	 */
	public static final String ENEMY_PROJECTILE 		= "enemy projectile";
	/**
	 * An entity with which enemies should pathfind around. This includes
	 * block-like objects such as walls, but also possibly NPCs with which 
	 * enemies should not collide.
	 */
	public static final String TILE_ENTITY 				= "tile entity"; 
	/**
	 * A box which can trigger an event. Allows the player to be alerted to such 
	 * an event.
	 */
	public static final String DIALOGUE_TRIGGER 		= "dialogue trigger";
	/**
	 * Map-objects which the player can push, such as boxes.
	 */
	public static final String PUSHABLE 				= "pushable mapobject";
	/**
	 * Map-objects which the player cannot push but NPCs can; such as NPCs 
	 * themselves.
	 */
	public static final String IMMOVABLE 				= "immovable mapobject";
	/**
	 * Enemies which should not be attacked by mobs which are restricted on
	 * their vertical for movement. Exclusively for flying enemies to avoid
	 * other enemies being able to attack them.
	 */
	public static final String FLYER_ENEMY 				= "flying enemy";
	/**
	 * Values must stay distinct, since two constants with the same string would name the same
	 * group.
	 */
	public static final String ITEM 					= "item";
	public static final String GOLD 					= "gold";
	public static final String PICKUP 					= "pickup";
	public static final String LOOTABLE					= "lootable mapobject";
	/**
	 * Differs from EntityTags.PORTAL ("portal"); groups and tags are separate sets of names.
	 */
	public static final String PORTAL					= "portal down";
	
	
}
