/*
 * Artemis component for hit points, absorb, armour and hit timing. The one-argument constructor
 * starts at full health; the two-argument one does no check, so health may start below or above
 * maxHealth.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

import net.dratatix.yogo.Assets;

import org.newdawn.slick.Sound;

public class Health extends Component {
    public int health;
    public int maxHealth;
    public int absorb = 0;
    public int armour = 0;
    /**
     * Copies Assets.avatarHurt when the component is built, so Assets.loadSounds must run first or
     * this stays null.
     */
    public Sound deathSound = Assets.avatarHurt;
    public boolean isOrganic = true;
    // When an entity is hit, it is invulnerable for this period of time.
    public double invulnerableTime = 5.0d;
    public double hurtTime = 0.0d;
    
    public Health(int health) {
        this.health = health;
        this.maxHealth = health;
    }
    
    public Health(int health, int maxHealth) {
    	this.health = health;
    	this.maxHealth = maxHealth;
    }
}
