/*
 * Artemis component carrying a damage amount, a crit chance and two flags. The one-argument
 * constructor leaves critChance at 0.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

public class Damage extends Component {
    public int damage;
    public int critChance = 0;
    public boolean destroyOnDamage = false;
    public boolean isFrostRune = false;
    
    public Damage(int damage) {
        this.damage = damage;
    }
    
    public Damage(int damage, int critChance) {
        this.damage = damage;
        this.critChance = critChance;
    }
}
