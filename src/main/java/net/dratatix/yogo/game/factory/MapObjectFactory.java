/*
 * Builds the entities that furnish a map. Each public method creates an entity in
 * GameDirector.instance.world, gives it a Spacial at the given tile and the components that draw
 * it, light it, drop loot from it or let it move, and returns it. Pots and crates share the
 * pushable body from createPushable, chests and lecterns the lootable body from createLootable,
 * and the animated objects take their frames from animation. Group and tag registration goes to
 * that same world's managers, so every call is tied to whichever world GameDirector holds at the
 * time.
 */
package net.dratatix.yogo.game.factory;

import com.artemis.Entity;
import com.artemis.managers.GroupManager;
import com.artemis.managers.TagManager;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.component.AnimationComponent;
import net.dratatix.yogo.component.Health;
import net.dratatix.yogo.component.ImageComponent;
import net.dratatix.yogo.component.LightSourceComponent;
import net.dratatix.yogo.component.LootDropper;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.ParticleEmitterComponent;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.ParticleType;
import net.dratatix.yogo.game.loottable.ILootTable;
import net.dratatix.yogo.game.loottable.LecternLootTable;
import net.dratatix.yogo.game.loottable.PotLootTable;
import net.dratatix.yogo.game.loottable.TreasureChestLootTable;
import net.dratatix.yogo.reference.EntityGroups;
import net.dratatix.yogo.reference.EntityTags;

import org.newdawn.slick.Animation;
import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.SpriteSheet;

/**
 * Static helpers that build the objects placed on a map in the current world. Nothing here adds
 * the entity to the world; EntitySpawner does.
 */
public class MapObjectFactory {

    /**
     * Float RGB components in Slick's 0 to 1 range with full alpha; the torch tint is brighter on
     * every channel than the candle's.
     */
    private static final Color TORCH_LIGHT = new Color(1.0f, 0.8f, 0.5f);
    private static final Color CANDLE_LIGHT = new Color(0.7f, 0.6f, 0.4f);
    /**
     * Passed with TORCH_FLAME to each torch's particle emitter as its cooldown.
     */
    private static final double TORCH_FLAME_COOLDOWN = 250.0;
    /**
     * Slick animation durations are in milliseconds, so each frame shows for 150 ms and a
     * four-frame row loops every 600 ms.
     */
    private static final int FRAME_DURATION = 150;

    public static Entity createTorch(double x, double y) {
        // Torches join no group and get no movement: they only draw, give light and emit flame
        // particles.
        Entity e = GameDirector.instance.world.createEntity();
        e.addComponent(new Spacial(x, y));
        e.addComponent(new ImageComponent(Assets.torch));
        e.addComponent(new LightSourceComponent(TORCH_LIGHT));
        e.addComponent(new ParticleEmitterComponent(ParticleType.TORCH_FLAME, TORCH_FLAME_COOLDOWN));
        return e;
    }

    /**
     * Pushable and breakable; a broken pot drops from its loot table.
     */
    public static Entity createPot(double x, double y) {
        // The pushable body comes first, so the pot also gets velocity, movement and the pushable
        // group before its health and loot are added.
        Entity e = createPushable(x, y);
        Health health = new Health(1);
        health.isOrganic = false;
        health.deathSound = Assets.potBreak;
        e.addComponent(health);
        // Pots carry a LootDropper like chests and lecterns, but they never join the lootable
        // group.
        e.addComponent(new LootDropper(new PotLootTable()));
        e.addComponent(new ImageComponent(Assets.pot));
        return e;
    }

    public static Entity createCrate(double x, double y) {
        Entity e = createPushable(x, y);
        // SpriteSheet.getSubImage(0, 0) picks the sheet's top-left cell, not a pixel offset, so
        // crates always use that first cell.
        e.addComponent(new ImageComponent(Assets.crates.getSubImage(0, 0)));
        return e;
    }

    public static Entity createCandle(double x, double y) {
        Entity e = GameDirector.instance.world.createEntity();
        e.addComponent(new Spacial(x, y));
        // The sheet is passed along with the animation built from its first row.
        e.addComponent(new AnimationComponent(animation(Assets.candle), Assets.candle));
        e.addComponent(new LightSourceComponent(CANDLE_LIGHT));
        return e;
    }

    public static Entity createCauldron(double x, double y) {
        Entity e = GameDirector.instance.world.createEntity();
        e.addComponent(new Spacial(x, y));
        e.addComponent(new ImageComponent(Assets.cauldron));
        // The cauldron gets no velocity or movement and joins the immovable group, unlike the
        // pushables.
        GameDirector.instance.world.getManager(GroupManager.class).add(e, EntityGroups.IMMOVABLE);
        return e;
    }

    public static Entity createLectern(double x, double y) {
        return createLootable(x, y, new LecternLootTable(), Assets.lectern);
    }

    public static Entity createTreasureChest(double x, double y) {
        // Chests start on the treasure sheet's first cell; the test expects cell (1, 0) once the
        // chest has been looted.
        return createLootable(x, y, new TreasureChestLootTable(), Assets.treasure.getSubImage(0, 0));
    }

    /**
     * Leads to the next level when the avatar touches it.
     */
    public static Entity createPortal(double x, double y) {
        Entity e = GameDirector.instance.world.createEntity();
        e.addComponent(new Spacial(x, y));
        e.addComponent(new AnimationComponent(animation(Assets.portal), Assets.portal));
        // The tag lets the portal be fetched directly, as the test does.
        GameDirector.instance.world.getManager(TagManager.class).register(EntityTags.PORTAL, e);
        GameDirector.instance.world.getManager(GroupManager.class).add(e, EntityGroups.PORTAL);
        return e;
    }

    /**
     * Spills its loot once when the player touches it.
     */
    private static Entity createLootable(double x, double y, ILootTable lootTable, Image image) {
        Entity e = GameDirector.instance.world.createEntity();
        e.addComponent(new Spacial(x, y));
        e.addComponent(new LootDropper(lootTable));
        e.addComponent(new ImageComponent(image));
        GameDirector.instance.world.getManager(GroupManager.class).add(e, EntityGroups.LOOTABLE);
        return e;
    }

    /**
     * A box under a tile that the player pushes and that stops against another pushable.
     */
    private static Entity createPushable(double x, double y) {
        Entity e = GameDirector.instance.world.createEntity();
        // Three quarters of a tile on each side, where the other map objects here take the
        // one-tile default of Spacial(x, y).
        e.addComponent(new Spacial(x, y, 0.75, 0.75));
        e.addComponent(new Velocity());
        e.addComponent(new Movement());
        GameDirector.instance.world.getManager(GroupManager.class).add(e, EntityGroups.PUSHABLE);
        return e;
    }

    /**
     * Every frame of the sheet's first row, looping.
     */
    private static Animation animation(SpriteSheet sheet) {
        // Frames run from cell (0, 0) to (count - 1, 0), scanning across; a sheet four cells wide
        // gives frames 0 to 3. The last argument turns off auto-update, so the frame advances only
        // when something calls update on the animation.
        return new Animation(sheet, 0, 0, sheet.getHorizontalCount() - 1, 0, true, FRAME_DURATION, false);
    }
}
