/*
 * Builds projectile entities in the Artemis world held by GameDirector.instance. Each spawn method
 * turns a facing direction (or a fixed pattern) into a velocity and, for sprites, a rotation
 * angle. It starts from createProjectileTemplate, adds lifetime, damage, image and particle
 * components, and tags the entity into a GroupManager group. Only after all of that does it call
 * addToWorld, so the entity is complete when the world's systems first see it. Player attacks go
 * into "player projectile" and ghostFireball goes into "enemy projectile".
 */
package net.dratatix.yogo.game.factory;

import com.artemis.Entity;
import com.artemis.managers.GroupManager;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.component.AnimationComponent;
import net.dratatix.yogo.component.Damage;
import net.dratatix.yogo.component.Expires;
import net.dratatix.yogo.component.ImageComponent;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.ParticleEmitterComponent;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.ParticleType;

public class ProjectileFactory {
    
    /**
     * The sword swing moves at the same speed as a fireball but lasts one tenth as long (50
     * against 500), so it only reaches a short distance.
     */
    private static final double SWORD_SWING_VELOCITY = 30.0;
    private static final double SWORD_SWING_EXPIRES = 50.0;
    
    private static final double FIREBALL_VELOCITY = 30.0;
    private static final double FIREBALL_EXPIRES = 500.0;
    
    /**
     * Arcane bolts move at half the fireball speed and expire at the same time.
     */
    private static final double ARCANEBOLT_VELOCITY = 15.0;
    private static final double ARCANEBOLT_EXPIRES = 500;
    
    /**
     * The frost rune lasts 20 times as long as a fireball and is spawned with zero velocity, so it
     * stays where it was placed.
     */
    private static final double FROSTRUNE_EXPIRES = 10000;
    
    /**
     * Returns a 1×1 entity at x,y with the given velocity that has not yet been added to the
     * world. Callers attach their own components and must call addToWorld themselves.
     */
    public static Entity createProjectileTemplate(double x, double y, double xVel, double yVel) {
        Entity e = GameDirector.instance.world.createEntity();
        e.addComponent(new Spacial(x, y, 1.0, 1.0));
        e.addComponent(new Velocity(xVel, yVel));
        e.addComponent(new Movement());
        // Every projectile starts as ethereal and a flyer; only avatarFrostrune changes one of
        // these flags afterwards.
        e.getComponent(Movement.class).isEthereal = true;
        e.getComponent(Movement.class).isFlyer = true;
        return e;
    }
    
    /**
     * Spawns at x,y without the +0.5 shift the other spawners use, and gets no image or particle
     * component. For example, RIGHT gives xVel 30 and yVel 0. Any direction other than the four
     * handled returns before an entity is created.
     */
    public static void avatarSwordSwing(double x, double y, AnimationComponent.Direction dir) {
        double xVel = 0.0;
        double yVel = 0.0;
        switch(dir) {
            case UP:
                yVel -= SWORD_SWING_VELOCITY;
                break;
            case DOWN:
                yVel += SWORD_SWING_VELOCITY;
                break;
            case LEFT:
                xVel -= SWORD_SWING_VELOCITY;
                break;
            case RIGHT:
                xVel += SWORD_SWING_VELOCITY;
                break;
            default:
                return;
        }
        Entity result = createProjectileTemplate(x, y, xVel, yVel);
        result.addComponent(new Expires(SWORD_SWING_EXPIRES));
        // Damage comes from the player's meleeDamage at the moment of the swing, not from a fixed
        // number.
        result.addComponent(new Damage(GameDirector.instance.player.meleeDamage, GameDirector.instance.player.critChance));
        result.getComponent(Damage.class).destroyOnDamage = true;
        // The group string is what sorts projectiles into player and enemy sides.
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "player projectile");
        result.addToWorld();
    }
    
    /**
     * The angle is measured clockwise from up: UP 0, RIGHT 90, DOWN 180, LEFT 270. This matches a
     * y axis that grows downward, since UP subtracts from yVel.
     */
    public static void avatarFireball(double x, double y, AnimationComponent.Direction dir) {
        double xVel = 0.0;
        double yVel = 0.0;
        float angle = 0;
        switch(dir) {
            case UP:
                yVel -= FIREBALL_VELOCITY;
                break;
            case DOWN:
                yVel += FIREBALL_VELOCITY;
                angle = 180;
                break;
            case LEFT:
                xVel -= FIREBALL_VELOCITY;
                angle = 270;
                break;
            case RIGHT:
                xVel += FIREBALL_VELOCITY;
                angle = 90;
                break;
            default:
                return;
        }
        // The spawn point is shifted half a unit right and down from x,y.
        Entity result = createProjectileTemplate(x + 0.5, y + 0.5, xVel, yVel);
        result.addComponent(new Expires(FIREBALL_EXPIRES));
        // Damage is fixed at 20 whatever the player's stats; only the crit chance is read from the
        // player.
        result.addComponent(new Damage(20, GameDirector.instance.player.critChance));
        result.addComponent(new ImageComponent(Assets.fireball, -4, -4, angle));
        result.addComponent(new ParticleEmitterComponent(ParticleType.FIREBALL, 1.0));
        result.getComponent(Damage.class).destroyOnDamage = true;
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "player projectile");
        result.addToWorld();
    }
    
    /**
     * Fires eight bolts in one call, one per loop pass. Passes 0–3 go along the axes at 15. Passes
     * 4–7 go along the diagonals with 10.5 on each axis, which gives a speed of sqrt(2 × 10.5²) ≈
     * 14.85, close to the axis speed. The angles follow the same clockwise-from-up rule, for
     * example 45 for up-right.
     */
    public static void avatarArcaneBolt(double x, double y) {
        double xVel = 0.0;
        double yVel = 0.0;
        float angle = 0;
        for (int i = 0; i < 8; i++) {
            switch(i) {
                case 0:
                    yVel = -ARCANEBOLT_VELOCITY;
                    xVel = 0;
                    angle = 0;
                    break;
                case 1:
                    xVel = 0;
                    yVel = ARCANEBOLT_VELOCITY;
                    angle = 180;
                    break;
                case 2:
                    xVel = -ARCANEBOLT_VELOCITY;
                    yVel = 0;
                    angle = 270;
                    break;
                case 3:
                    xVel = ARCANEBOLT_VELOCITY;
                    yVel = 0;
                    angle = 90;
                    break;
                case 4:
                    xVel = 10.5;
                    yVel = -10.5;
                    angle = 45;
                    break;
                case 5:
                    xVel = 10.5;
                    yVel = 10.5;
                    angle = 135;
                    break;
                case 6:
                    xVel = -10.5;
                    yVel = 10.5;
                    angle = 225;
                    break;
                case 7:
                    xVel = -10.5;
                    yVel = -10.5;
                    angle = 315;
                    break;
                default:
                    return;
            }
            Entity result = createProjectileTemplate(x + 0.5, y + 0.5, xVel, yVel);
            result.addComponent(new Expires(ARCANEBOLT_EXPIRES));
            result.addComponent(new Damage(5, GameDirector.instance.player.critChance));
            result.addComponent(new ImageComponent(Assets.arcaneBolt, -4, -4, angle));
            result.addComponent(new ParticleEmitterComponent(ParticleType.ARCANE_BOLT, 1.0));
            result.getComponent(Damage.class).destroyOnDamage = true;
            GameDirector.instance.world.getManager(GroupManager.class).add(result, "player projectile");
            result.addToWorld();
        }
    }
    
    /**
     * Places a stationary rune with 1 damage. It has no particle emitter and is drawn unrotated
     * with no offset.
     */
    public static void avatarFrostrune(double x, double y) {
        double xVel = 0.0;
        double yVel = 0.0;
        Entity result = createProjectileTemplate(x + 0.5, y + 0.5, xVel, yVel);
        result.addComponent(new Expires(FROSTRUNE_EXPIRES));
        result.addComponent(new Damage(1, GameDirector.instance.player.critChance));
        result.addComponent(new ImageComponent(Assets.frostrune, 0, 0, 0));
        // Clearing isFlyer is the only change made to the template's movement flags.
        result.getComponent(Movement.class).isFlyer = false;
        // With destroyOnDamage false, the rune is not flagged for removal on a hit, so it stays
        // until it expires.
        result.getComponent(Damage.class).destroyOnDamage = false;
        result.getComponent(Damage.class).isFrostRune = true;
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "player projectile");
        result.addToWorld();
    }
    
    /**
     * Matches avatarFireball step for step except for the "enemy projectile" group. It still takes
     * its crit chance from GameDirector.instance.player.
     */
    public static void ghostFireball(double x, double y, AnimationComponent.Direction dir) {
        double xVel = 0.0;
        double yVel = 0.0;
        float angle = 0;
        switch(dir) {
            case UP:
                yVel -= FIREBALL_VELOCITY;
                break;
            case DOWN:
                yVel += FIREBALL_VELOCITY;
                angle = 180;
                break;
            case LEFT:
                xVel -= FIREBALL_VELOCITY;
                angle = 270;
                break;
            case RIGHT:
                xVel += FIREBALL_VELOCITY;
                angle = 90;
                break;
            default:
                return;
        }
        Entity result = createProjectileTemplate(x + 0.5, y + 0.5, xVel, yVel);
        result.addComponent(new Expires(FIREBALL_EXPIRES));
        result.addComponent(new Damage(20, GameDirector.instance.player.critChance));
        result.addComponent(new ImageComponent(Assets.fireball, -4, -4, angle));
        result.addComponent(new ParticleEmitterComponent(ParticleType.FIREBALL, 1.0));
        result.getComponent(Damage.class).destroyOnDamage = true;
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "enemy projectile");
        result.addToWorld();
    }
}
