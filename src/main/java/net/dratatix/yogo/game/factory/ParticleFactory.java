package net.dratatix.yogo.game.factory;

import com.artemis.Entity;

import java.util.Random;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.component.AnimationComponent;
import net.dratatix.yogo.component.Expires;
import net.dratatix.yogo.component.ImageComponent;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.ParticleType;

import org.newdawn.slick.Animation;

/**
 * Static helpers that build particles in the current world. ParticleSystem adds them to the world.
 */
public class ParticleFactory {

    private static Random r = new Random();

    /**
     * An ethereal flyer that expires after the type's lifetime; the caller adds what it draws.
     */
    public static Entity createParticleTemplate(double x, double y, double xVel, double yVel, ParticleType type) {
        Entity e = GameDirector.instance.world.createEntity();
        e.addComponent(new Spacial(x, y));
        e.addComponent(new Velocity(xVel, yVel));
        Movement movement = new Movement();
        movement.isEthereal = true;
        movement.isFlyer = true;
        e.addComponent(movement);
        e.addComponent(new Expires(type.lifetime));
        return e;
    }

    public static Entity createFireballParticle(double x, double y, double xVel, double yVel) {
        Entity e = createParticleTemplate(x, y, xVel, yVel, ParticleType.FIREBALL);
        e.addComponent(new AnimationComponent(trail(ParticleType.FIREBALL), null));
        return e;
    }

    public static Entity createTorchParticle(double x, double y, double xVel, double yVel) {
        Entity e = createParticleTemplate(x, y, xVel, yVel, ParticleType.TORCH_FLAME);
        e.addComponent(new AnimationComponent(trail(ParticleType.TORCH_FLAME), null));
        return e;
    }

    /**
     * One pixel of the trail image, picked at random.
     */
    public static Entity createArcaneBoltParticle(double x, double y, double xVel, double yVel) {
        Entity e = createParticleTemplate(x, y, xVel, yVel, ParticleType.ARCANE_BOLT);
        e.addComponent(new ImageComponent(Assets.arcaneBoltTrail.getSubImage(
                r.nextInt(Assets.arcaneBoltTrail.getHorizontalCount()), 0)));
        return e;
    }

    /**
     * The four trail frames, played once over the particle's life.
     */
    private static Animation trail(ParticleType type) {
        Animation animation = new Animation(Assets.torchTrail, (int) (type.lifetime / Assets.torchTrail.length), false);
        animation.setLooping(false);
        return animation;
    }
}
