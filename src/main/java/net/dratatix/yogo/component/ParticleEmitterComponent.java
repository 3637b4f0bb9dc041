/*
 * Artemis component for a particle source. The constructor sets cooldownLeft equal to maxCooldown,
 * so a new emitter starts with a full cooldown instead of at zero.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

import net.dratatix.yogo.game.ParticleType;

public class ParticleEmitterComponent extends Component {
    public ParticleType type;
    public double cooldownLeft;
    public double maxCooldown;
    
    public ParticleEmitterComponent(ParticleType type, double maxCooldown) {
        this.type = type;
        this.maxCooldown = maxCooldown;
        this.cooldownLeft = maxCooldown;
    }
}
