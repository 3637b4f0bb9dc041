/*
 * Enumerates particle kinds, each with a lifetime; trails are shorter than their parent effect,
 * e.g. FIREBALL 1000 against FIREBALL_TRAIL 200.
 */
package net.dratatix.yogo.game;

public enum ParticleType {
	STAR(1000),
	STAR_TRAIL(500),
	FIREBALL(1000),
	FIREBALL_TRAIL(200),
	TORCH_FLAME(1000),
	ARCANE_BOLT(200);

	public double lifetime;

	private ParticleType(double lifetime){
		this.lifetime = lifetime;
	}
}
