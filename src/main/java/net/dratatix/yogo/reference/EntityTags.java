/*
 * Fixed string tags naming the avatar, portal and boss entities.
 */
package net.dratatix.yogo.reference;

public class EntityTags {
	public static final String AVATAR = "avatar";
	public static final String PORTAL = "portal";
	public static final String BOSS = "boss";
}
