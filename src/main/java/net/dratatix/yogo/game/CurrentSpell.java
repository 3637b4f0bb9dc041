/*
 * Lists the castable spells, each with the mana that casting it deducts; NONE costs nothing.
 */
package net.dratatix.yogo.game;

public enum CurrentSpell {
	NONE(0),
	FIREBALL(10),
	ARCANE_BOLT(10),
	FROST_RUNE(10),
	ORB(10);

	public int manaCost;

	CurrentSpell(int manaCost) {
		this.manaCost = manaCost;
	}
}
