package net.dratatix.yogo.game.factory;

import com.artemis.Entity;
import com.artemis.managers.GroupManager;
import com.artemis.managers.TagManager;

import java.util.Random;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.component.AnimationComponent;
import net.dratatix.yogo.component.Avatar;
import net.dratatix.yogo.component.Damage;
import net.dratatix.yogo.component.Enemy;
import net.dratatix.yogo.component.Health;
import net.dratatix.yogo.component.LootDropper;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.behaviour.AggressiveBehaviour;
import net.dratatix.yogo.game.behaviour.IBehaviour;
import net.dratatix.yogo.game.behaviour.SlimeBehaviour;
import net.dratatix.yogo.game.loottable.BatLootTable;
import net.dratatix.yogo.game.loottable.BigSlimeLootTable;
import net.dratatix.yogo.game.loottable.GhostLootTable;
import net.dratatix.yogo.game.loottable.ILootTable;
import net.dratatix.yogo.game.loottable.SlimeLootTable;
import net.dratatix.yogo.reference.EntityGroups;
import net.dratatix.yogo.reference.EntityTags;

import org.newdawn.slick.Animation;
import org.newdawn.slick.SpriteSheet;

/**
 * Static helpers that build the avatar and the enemies in the current world. Nothing here adds the
 * entity to the world; EntitySpawner does.
 */
public class MobFactory {

    private static Random r = new Random();

    private static final int FRAME_DURATION = 150;

    /**
     * The avatar has one row per animation index, action id plus direction id (0 to 15). Its box
     * is smaller than a tile so that it fits through corridors.
     */
    public static Entity createAvatar(double x, double y) {
        Entity e = GameDirector.instance.world.createEntity();
        e.addComponent(new Avatar());
        e.addComponent(new Spacial(x, y, 0.75, 0.5));
        e.addComponent(new Velocity());
        e.addComponent(new Movement());
        e.addComponent(new Health(GameDirector.instance.player.health, GameDirector.instance.player.maxHealth));
        Animation[] animations = new Animation[16];
        for (int i = 0; i < animations.length; i++) {
            animations[i] = animation(Assets.avatar, i);
        }
        // The 30x27 frame is centred on the 12x8 pixel box, with its bottom on the box bottom.
        e.addComponent(new AnimationComponent(animations, Assets.avatar, -9, -19));
        GameDirector.instance.world.getManager(TagManager.class).register(EntityTags.AVATAR, e);
        GameDirector.instance.world.getManager(GroupManager.class).add(e, EntityGroups.PLAYER);
        return e;
    }

    public static Entity createRandomSlime(double x, double y) {
        if (r.nextBoolean())
            return createSmallSlime(x, y);
        return createBigSlime(x, y);
    }

    public static Entity createSmallSlime(double x, double y) {
        return createMob(x, y, Assets.smallSlimes, 10, 3, 3, SlimeBehaviour.instance,
                new SlimeLootTable(), EntityGroups.ENEMY);
    }

    /**
     * Splits into two small slimes when it dies, through its loot table.
     */
    public static Entity createBigSlime(double x, double y) {
        return createMob(x, y, Assets.bigSlimes, 20, 5, 3, SlimeBehaviour.instance,
                new BigSlimeLootTable(), EntityGroups.ENEMY);
    }

    /**
     * The boss of the last level; its death wins the game.
     */
    public static Entity createGiantSlime(double x, double y) {
        Entity e = createMob(x, y, Assets.giantSlime, 200, 10, 2, SlimeBehaviour.instance,
                new BigSlimeLootTable(), EntityGroups.ENEMY);
        GameDirector.instance.world.getManager(TagManager.class).register(EntityTags.BOSS, e);
        return e;
    }

    public static Entity createBat(double x, double y) {
        Entity e = createMob(x, y, Assets.bat, 8, 3, 5, AggressiveBehaviour.instance,
                new BatLootTable(), EntityGroups.FLYER_ENEMY);
        e.getComponent(Movement.class).isFlyer = true;
        return e;
    }

    public static Entity createGhost(double x, double y) {
        Entity e = createMob(x, y, Assets.ghost, 15, 6, 4, AggressiveBehaviour.instance,
                new GhostLootTable(), EntityGroups.FLYER_ENEMY);
        e.getComponent(Movement.class).isFlyer = true;
        return e;
    }

    /**
     * The body shared by every enemy: health, the damage it deals on touch, its speed, and what it
     * does and drops. The box is the frame size, but less than a tile, so that a mob spawned
     * against a wall can still move; the frame is centred on it, its bottom on the box bottom.
     */
    private static Entity createMob(double x, double y, SpriteSheet sheet, int health, int damage,
            double moveSpeed, IBehaviour behaviour, ILootTable lootTable, String group) {
        int frameWidth = sheet.getSprite(0, 0).getWidth();
        int frameHeight = sheet.getSprite(0, 0).getHeight();
        int boxWidth = Math.min(frameWidth, 15);
        int boxHeight = Math.min(frameHeight, 15);
        Entity e = GameDirector.instance.world.createEntity();
        e.addComponent(new Spacial(x, y, boxWidth / 16.0, boxHeight / 16.0));
        e.addComponent(new Velocity());
        Movement movement = new Movement();
        movement.moveSpeed = moveSpeed;
        e.addComponent(movement);
        e.addComponent(new Health(health));
        e.addComponent(new Damage(damage));
        Enemy enemy = new Enemy();
        enemy.behaviour = behaviour;
        e.addComponent(enemy);
        e.addComponent(new LootDropper(lootTable));
        e.addComponent(new AnimationComponent(new Animation[]{animation(sheet, 0)}, sheet,
                (boxWidth - frameWidth) / 2, boxHeight - frameHeight));
        GameDirector.instance.world.getManager(GroupManager.class).add(e, group);
        return e;
    }

    /**
     * Every frame of one row of the sheet, looping.
     */
    private static Animation animation(SpriteSheet sheet, int row) {
        return new Animation(sheet, 0, row, sheet.getHorizontalCount() - 1, row, true, FRAME_DURATION, false);
    }
}
