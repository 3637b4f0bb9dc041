/*
 * Builds the loot entities that appear in the game world: scrolls, books, potions, rings,
 * necklaces, weapons and armour, gold piles and health or mana pickups. Every public create method
 * other than createTemplateItem starts from createTemplateItem, which makes a world entity with
 * position, velocity and an ethereal Movement. It then adds an ImageComponent cut from a sprite
 * sheet in Assets, adds exactly one of Item, Gold or Pickup, and files the entity in a
 * GroupManager group. For Item entities, a private get method fills in the name, description,
 * icon, effect, stack id, slot and tier from the same type index that chose the sprite. Random
 * choices all come from one shared static Random, while gear tiers come from GameDirector's
 * current level, so GameDirector.instance and its world must exist before any call.
 */
package net.dratatix.yogo.game.factory;

import com.artemis.Entity;
import com.artemis.managers.GroupManager;

import java.util.Random;

import net.dratatix.yogo.Assets;
import net.dratatix.yogo.component.Gold;
import net.dratatix.yogo.component.ImageComponent;
import net.dratatix.yogo.component.Item;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Pickup;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.buff.ArcaneBoltBuff;
import net.dratatix.yogo.game.buff.ArmourBuff;
import net.dratatix.yogo.game.buff.DamageBuff;
import net.dratatix.yogo.game.buff.EnduranceBuff;
import net.dratatix.yogo.game.buff.FindBuff;
import net.dratatix.yogo.game.buff.FireballBuff;
import net.dratatix.yogo.game.buff.FrostRuneBuff;
import net.dratatix.yogo.game.buff.HealBuff;
import net.dratatix.yogo.game.buff.InvulBuff;
import net.dratatix.yogo.game.buff.LuckBuff;
import net.dratatix.yogo.game.buff.ManaBuff;
import net.dratatix.yogo.game.buff.RejuvBuff;
import net.dratatix.yogo.game.buff.SpeedBuff;
import net.dratatix.yogo.game.buff.TeleportBuff;
import net.dratatix.yogo.game.buff.TomeArcaneBoltBuff;
import net.dratatix.yogo.game.buff.TomeFireballBuff;
import net.dratatix.yogo.game.buff.TomeFrostRuneBuff;
import net.dratatix.yogo.game.buff.TomeOrbBuff;
import net.dratatix.yogo.game.buff.VisionBuff;
import net.dratatix.yogo.game.buff.WisdomBuff;

/**
 * A holder of static methods whose only state is the shared Random. Each create method takes world
 * coordinates and returns the finished entity, already grouped and carrying all of its components.
 */
public class ItemFactory
{
    /**
     * Every random draw in this class goes through this one generator. Because it is public and
     * not final, other code can replace it, for example with a Random built from a fixed seed,
     * which makes the whole sequence of drops repeat from run to run.
     */
    public static Random r = new Random();
    
    /**
     * Shared starting point for every entity made here. The result has a Spacial at x and y, a
     * fresh Velocity and an ethereal Movement, but no image, group or loot component, so each
     * caller must add those itself before returning it.
     */
    public static Entity createTemplateItem(double x, double y)
    {
        Entity result;
        
        // Reads GameDirector.instance.world directly, so calling any factory method before the
        // director and its world are set up fails here, before any component is added.
        result = GameDirector.instance.world.createEntity();
        result.addComponent(new Spacial(x, y));
        result.addComponent(new Velocity());
        Movement movement = new Movement();
        movement.isEthereal = true;
        result.addComponent(movement);
        
        return result;
    }
    
    /**
     * Picks a scroll type and uses it twice: as the column in row 0 of the items sheet and as the
     * key for getScrollItem. Because one variable drives both, the picture on the ground and the
     * Item data match.
     */
    public static Entity createRandomScroll(double x, double y)
    {
        int scrollType;
        Entity result;
      
        /* Generate random Scroll */
        scrollType = r.nextInt(6);
        // The draw gives 0 to 5, and 1 is then moved onto 2. So type 1 never results, type 2
        // (Arcane Bolts) has 2 in 6 odds, and types 0, 3, 4 and 5 each have 1 in 6. For example, a
        // draw of 1 yields an Arcane Bolts Scroll.
        if(scrollType == 1) scrollType++;
        
        /* Create Scroll entity. */
        result = createTemplateItem(x, y);
        // The same scrollType indexes both this ground sprite and the inventory icon that
        // getScrollItem cuts, so changing the row or the index scheme means changing both places.
        result.addComponent(new ImageComponent(Assets.items.getSubImage(scrollType, 0),0,0,0));
        result.addComponent(getScrollItem(scrollType));
        // Tags the entity with "item", the group used by every Item-bearing entity built here.
        // Gold goes into "gold" and pickups go into "pickup" instead.
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "item");
        return result;
    }
    
    /**
     * Follows the same flow as scrolls, but uses row 3 of the items sheet and getBookItem for the
     * data.
     */
    public static Entity createRandomBook(double x, double y)
    {
        int bookType;
        Entity result;
      
        /* Generate random Book. */
        bookType = r.nextInt(5);
        // nextInt(5) gives 0 to 4, then 1 drops to 0 and 3 drops to 2. Only tomes 0, 2 and 4 come
        // out: Fireball 2 in 5, Frost Rune 2 in 5 and Arcane Bolts 1 in 5. For example, a draw of
        // 3 gives a Tome of Frost Rune.
        if(bookType == 1 || bookType == 3 || bookType == 5) bookType--;
        
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.items.getSubImage(bookType, 3),1,0,0));
        result.addComponent(getBookItem(bookType));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "item");
        return result;
    }
    
    /**
     * Each of the six ring types is equally likely, 1 in 6. Row 15 is the bronze ring row, and
     * getBronzeRingItem cuts its icon from the same row and column.
     */
    public static Entity createRandomBronzeRing(double x, double y)
    {
        int type;
        Entity result;
        
        /* Generate random ring. */
        type = r.nextInt(6);
        
        /* Create ring Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.items.getSubImage(type, 15),1,0,0));
        result.addComponent(getBronzeRingItem(type));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "item");
        return result;
    }
    
    /**
     * Same as the bronze ring, but uses row 14 and getSilverRingItem, which gives tier 2.
     */
    public static Entity createRandomSilverRing(double x, double y)
    {
        int type;
        Entity result;
        
        /* Generate random ring. */
        type = r.nextInt(6);
        
        /* Create ring Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.items.getSubImage(type, 14),1,0,0));
        result.addComponent(getSilverRingItem(type));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "item");
        return result;
    }
    
    /**
     * Same as the bronze ring, but uses row 13 and getGoldRingItem, which gives tier 3.
     */
    public static Entity createRandomGoldRing(double x, double y)
    {
        int type;
        Entity result;
        
        /* Generate random ring. */
        type = r.nextInt(6);
        
        /* Create ring Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.items.getSubImage(type, 13),1,0,0));
        result.addComponent(getGoldRingItem(type));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "item");
        return result;
    }
    
    /**
     * Each of the six necklace types is equally likely. Row 12 holds bronze necklaces, and
     * getBronzeNeckItem gives tier 1.
     */
    public static Entity createRandomBronzeNeck(double x, double y)
    {
        int type;
        Entity result;
        
        /* Generate random necklace. */
        type = r.nextInt(6);
        
        /* Create necklace Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.items.getSubImage(type, 12),1,0,0));
        result.addComponent(getBronzeNeckItem(type));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "item");
        return result;
    }
    
    /**
     * Silver necklaces use row 12's neighbour, row 11, and tier 2 from getSilverNeckItem.
     */
    public static Entity createRandomSilverNeck(double x, double y)
    {
        int type;
        Entity result;
        
        /* Generate random necklace. */
        type = r.nextInt(6);
        
        /* Create necklace Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.items.getSubImage(type, 11),1,0,0));
        result.addComponent(getSilverNeckItem(type));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "item");
        return result;
    }
    
    /**
     * Gold necklaces use row 10 and tier 3 from getGoldNeckItem.
     */
    public static Entity createRandomGoldNeck(double x, double y)
    {
        int type;
        Entity result;
        
        /* Generate random necklace. */
        type = r.nextInt(6);
        
        /* Create necklace Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.items.getSubImage(type, 10),1,0,0));
        result.addComponent(getGoldNeckItem(type));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "item");
        return result;
    }
    
    public static Entity createRandomPotion(double x, double y)
    {
        int potionType;
        Entity result;
        
        /* Generate random potion. */
        potionType = r.nextInt(7);
        // The first step draws 0 to 6 and folds 2 into 0. Green Potion (type 2) therefore never
        // results from this draw, and Health gets 2 in 7 odds at this stage.
        if(potionType == 2) potionType = 0;
        // Half the time the first draw is thrown away and replaced by Health or Mana at even odds.
        // Overall, Health comes out 11/28 of the time and Mana 9/28. Speed, Rejuvenation,
        // Darksight and Invulnerability each come out 2/28. For example, Mana is 1/2 times 1/7
        // from the first draw plus 1/2 times 1/2 from the override, which is 2/28 + 7/28.
        if(r.nextBoolean())
        {
            if(r.nextBoolean()) potionType = 0;
            else potionType = 3;
        }
        
        // Like the scroll and book methods, this one feeds the final potionType into both the
        // sprite in row 1 and getPotionItem, so the override above changes the image as well as
        // the data.
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.items.getSubImage(potionType, 1),1,0,0));
        result.addComponent(getPotionItem(potionType));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "item");
        return result;
    }
    
    /**
     * A coin is worth exactly 1 gold. The four gold tiers below differ from it only in the coin
     * sheet column and in a randomised amount.
     */
    public static Entity createCoin(double x, double y)
    {
        Entity result;
        
        /* Create coin Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.coins.getSubImage(0, 0),4,4,0));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "gold");
        // Gold entities carry a Gold component instead of an Item, so none of the private get
        // methods take part in building them.
        result.addComponent(new Gold(1));
        return result;
    }
    
    public static Entity createTinyGold(double x, double y)
    {
        Entity result;
        
        /* Create gold Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.coins.getSubImage(1, 0),4,4,0));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "gold");
        // nextInt(2) returns 0 or 1, so this pile holds 2 or 3 gold.
        result.addComponent(new Gold(2 + r.nextInt(2)));
        return result;
    }
    
    public static Entity createSmallGold(double x, double y)
    {
        Entity result;
        
        /* Create gold Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.coins.getSubImage(2, 0),4,4,0));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "gold");
        // 4 plus a value from 0 to 4 gives 4 to 8 gold. Its top values of 7 and 8 overlap the low
        // end of the mid tier.
        result.addComponent(new Gold(4 + r.nextInt(5)));
        return result;
    }
    
    public static Entity createMidGold(double x, double y)
    {
        Entity result;
        
        /* Create gold Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.coins.getSubImage(3, 0),4,4,0));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "gold");
        // 7 plus a value from 0 to 9 gives 7 to 16 gold.
        result.addComponent(new Gold(7 + r.nextInt(10)));
        return result;
    }
    
    public static Entity createLargeGold(double x, double y)
    {
        Entity result;
        
        /* Create gold Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.coins.getSubImage(4, 0),4,4,0));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "gold");
        // 10 plus a value from 0 to 19 gives 10 to 29 gold, which averages 19.5.
        result.addComponent(new Gold(10 + r.nextInt(20)));
        return result;
    }
    
    /**
     * The helm's tier is set by GameDirector's current level, not by chance. Only the position is
     * supplied by the caller.
     */
    public static Entity createHelm(double x, double y)
    {
        int type;
        Entity result;
        
        // Integer division pairs up levels: 0 and 1 give 0, 2 and 3 give 1, and anything higher is
        // capped at 2. For example, level 7 gives 7 / 2 = 3, which is cut to 2 (Helm of Mastery).
        type = GameDirector.instance.getLevel() / 2;
        if(type > 2) type = 2;
        
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.items.getSubImage(type, 7),1,0,0));
        // getHelmItem recomputes the same tier from the level on its own. The sprite chosen above
        // and the Item data agree only because the level is read twice with nothing in between to
        // change it.
        result.addComponent(getHelmItem());
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "item");
        return result;
    }
    
    public static Entity createSword(double x, double y)
    {
        int type;
        Entity result;
        
        // Swords use the same halving of the level as helms, but the cap is 3, so level 6 and
        // above all give the Sword of Mastery sprite in row 5.
        type = GameDirector.instance.getLevel() / 2;
        if(type > 3) type = 3;
        
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.items.getSubImage(type, 5),1,0,0));
        // getSwordItem repeats the level-to-tier calculation, so any change to this formula must
        // be mirrored there to keep the sprite and the data in step.
        result.addComponent(getSwordItem());
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "item");
        return result;
    }
    
    public static Entity createArmour(double x, double y)
    {
        int type;
        Entity result;
        
        // Armour is tiered exactly like swords: the level is halved and capped at 3, and the
        // sprite comes from row 8. getArmourItem repeats this calculation.
        type = GameDirector.instance.getLevel() / 2;
        if(type > 3) type = 3;
        
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.items.getSubImage(type, 8),1,0,0));
        result.addComponent(getArmourItem());
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "item");
        return result;
    }
    
    /**
     * Health and mana pickups share this shape and differ only in the pickup sheet column and the
     * boolean given to Pickup: true here, false for mana.
     */
    public static Entity createHealthPickup(double x, double y)
    {
        Entity result;
        
        /* Create health pickup Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.pickups.getSubImage(0, 0),4,4,0));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "pickup");
        result.addComponent(new Pickup(true));
        return result;
    }
    
    public static Entity createManaPickup(double x, double y)
    {
        Entity result;
        
        /* Create mana pickup Entity. */
        result = createTemplateItem(x, y);
        result.addComponent(new ImageComponent(Assets.pickups.getSubImage(1, 0),4,4,0));
        GameDirector.instance.world.getManager(GroupManager.class).add(result, "pickup");
        result.addComponent(new Pickup(false));
        return result;
    }
    
    /**
     * Builds a single-use Item for a scroll type. Each named case sets a distinct stackID from 1
     * to 6, and the potions use 7 to 13, so no two named scroll or potion kinds share an id. No
     * slot is set for scrolls.
     */
    private static Item getScrollItem(int type)
    {
        Item item;
        
        item = new Item();
        item.pickupSfx = Assets.itemGet;
        // The icon is cut from row 0 with the same column that createRandomScroll used for the
        // ground sprite.
        item.icon = Assets.items.getSubImage(type,0);
        // Only scrolls and potions are marked single-use. Rings, necklaces and gear set this to
        // false, and books leave it at Item's default.
        item.singleUse = true;
        switch(type)
        {
            /* Teleportation Scroll. */
            case 0:
                item.name = "Teleportation Scroll";
                item.description = "Teleports you to a random point in the dungeon.";
                // Each call creates a new buff object, so no two items share a buff instance.
                item.itemEffect = new TeleportBuff();
                item.stackID = 1;
                break;
            /* Black Scroll. */
            case 1:
                item.name = "Black Scroll";
                item.description = "A random scroll of some sort.";
                item.stackID = 2;
                break;
            /* Arcane Scroll. */
            case 2:
                item.name = "Arcane Bolts Scroll";
                item.description = "";
                item.itemEffect = new ArcaneBoltBuff();
                item.stackID = 3;
                break;
            /* Find Scroll. */
            case 3:
                item.name = "Locate Portal Scroll";
                item.description = "Points towards the portal.";
                item.itemEffect = new FindBuff();
                item.stackID = 4;
                break;
            /* Rune Scroll. */
            case 4:
                item.name = "Frost Rune Scroll";
                item.description = "";
                item.itemEffect = new FrostRuneBuff();
                item.stackID = 5;
                break;
            /* Fireball Scroll. */
            case 5:
                item.name = "Fireball Scroll";
                item.description = "Casts a mighty fireball that can hit multiple enemies.";
                item.itemEffect = new FireballBuff();
                item.stackID = 6;
                break;
            /* Default case is random item. */
            default:
                item.name = "Unknown Scroll";
                item.description = "A random scroll of some sort.";
                break;
        }
        
        return item;
    }
    
    /**
     * Books are equipped in slot 0 and leave stackID and singleUse at Item's defaults. The type
     * picks a tome buff or a plain coloured book from the same table of columns in row 3.
     */
    private static Item getBookItem(int type)
    {
        Item item;
        
        item = new Item();
        item.pickupSfx = Assets.itemGet;
        item.icon = Assets.items.getSubImage(type, 3);
        // Slot 0 is shared by all books. The other equipment slots used here are 1 for helms, 2
        // for necklaces, 3 for swords, 4 for armour and 5 for rings.
        item.slot = 0;
        switch(type)
        {
            /* Tome of Fireball. */
            case 0:
                item.name = "Tome of Fireball";
                item.description = "";
                item.itemEffect = new TomeFireballBuff();
                break;
            /* Green Book. */
            case 1:
                item.name = "Green Book";
                item.description = "A random book of some sort.";
                break;
            /* Tome of Frost Rune. */
            case 2:
                item.name = "Tome of Frost Rune";
                item.description = "";
                item.itemEffect = new TomeFrostRuneBuff();
                break;
            /* Yellow Book. */
            case 3:
                item.name = "Yellow Book";
                item.description = "A random book of some sort.";
                break;
            /* Tome of Arcane Bolts. */
            case 4:
                item.name = "Tome of Arcane Bolts";
                item.description = "";
                item.itemEffect = new TomeArcaneBoltBuff();
                break;
            /* Black Book. */
            case 5:
                item.name = "Black Book";
                item.description = "A random book of some sort.";
                break;
            /* Tome of Defense Orb. */
            case 6:
                item.name = "Tome of Defense Orb";
                item.description = "A random book of some sort.";
                item.itemEffect = new TomeOrbBuff();
                break;
            /* Default is random book. */
            default:
                item.name = "Book";
                item.description = "A random book of some sort.";
                break;
        }
        
        return item;
    }
    
    /**
     * Builds a single-use potion Item. Potion stackIDs run from 7 to 13, following on from the
     * scroll ids, and the icon uses row 1 with the same column as the ground sprite.
     */
    private static Item getPotionItem(int type)
    {
        Item item;
        
        item = new Item();
        item.pickupSfx = Assets.itemGet;
        item.icon = Assets.items.getSubImage(type, 1);
        item.singleUse = true;
        switch(type)
        {
            /* Health Potion. */
            case 0:
                item.name = "Health Potion";
                item.description = "Restores your health significantly.";
                item.itemEffect = new HealBuff();
                item.stackID = 7;
                break;
            /* Speed Potion. */
            case 1:
                item.name = "Speed Potion";
                item.description = "Increases your movement speed.";
                item.itemEffect = new SpeedBuff();
                item.stackID = 8;
                break;
            /* Green Potion. */
            case 2:
                // Green Potion gets a stackID but no itemEffect, unlike the other named potions.
                item.name = "Green Potion";
                item.description = "A random potion of some sort.";
                item.stackID = 9;
                break;
            /* Mana Potion. */
            case 3:
                item.name = "Mana Potion";
                item.description = "Restores your mana significantly.";
                item.itemEffect = new ManaBuff();
                item.stackID = 10;
                break;
            /* Rejuvenation Potion. */
            case 4:
                item.name = "Rejuvenation Potion";
                item.description = "Restores both health and mana.";
                item.itemEffect = new RejuvBuff();
                item.stackID = 11;
                break;
            /* Darksight Potion. */
            case 5:
                item.name = "Darksight Potion";
                item.description = "Shows what lies beyond the shadows.";
                item.itemEffect = new VisionBuff();
                item.stackID = 12;
                break;
            /* Invulnerability Potion. */
            case 6:
                item.name = "Invulnerability Potion";
                item.description = "Makes you immune to damage for a short time.";
                item.itemEffect = new InvulBuff();
                item.stackID = 13;
                break;        
            /* Default is random potion. */    
            default:
                item.name = "Potion";
                item.description = "A random potion of some sort.";
                break;
        }
        
        return item;
    }
    
    /**
     * Rings go in slot 5, and bronze rings are tier 1. Cases 0 and 3 both give a DamageBuff, and
     * cases 2 and 4 both give a WisdomBuff. A random ring is therefore a damage ring 2 times in 6,
     * a wisdom ring 2 in 6, a luck ring 1 in 6 and an endurance ring 1 in 6.
     */
    private static Item getBronzeRingItem(int type)
    {
        Item item;
        
        item = new Item();
        item.pickupSfx = Assets.itemGet;
        item.icon = Assets.items.getSubImage(type, 15);
        // Equipment is kept rather than used up. The same holds for every ring, necklace, sword,
        // helm and armour built here.
        item.singleUse = false;
        item.slot = 5;
        // The tier is fixed per metal: bronze is 1, silver is 2 and gold is 3, matching the ring
        // and necklace methods below.
        item.level = 1;
        switch(type)
        {
            case 0:
                item.name = "Bronze Amber Ring";
                item.itemEffect = new DamageBuff();
                item.description = "";
                break;
            case 1:
                item.name = "Bronze Ring of Luck";
                item.itemEffect = new LuckBuff();
                item.description = "";
                break;
            case 2:
                item.name = "Bronze Diamond Ring";
                item.itemEffect = new WisdomBuff();
                item.description = "";
                break;
            case 3:
                item.name = "Bronze Ring of Strength";
                item.itemEffect = new DamageBuff();
                item.description = "";
                break;
            case 4:
                item.name = "Bronze Ring of Wisdom";
                item.itemEffect = new WisdomBuff();
                item.description = "";
                break;
            case 5:
                item.name = "Bronze Ring of Endurance";
                item.itemEffect = new EnduranceBuff();
                item.description = "";
                break;
            default:
                item.name = "Unknown Ring";
                item.description = "A random ring of some sort.";
                break;
        }
        
        return item;
    }
    
    /**
     * Same table as the bronze ring, but with level 2 and icons from row 14. Only the name prefix
     * changes; each case maps to the same buff class as before.
     */
    private static Item getSilverRingItem(int type)
    {
        Item item;
        
        item = new Item();
        item.pickupSfx = Assets.itemGet;
        item.icon = Assets.items.getSubImage(type, 14);
        item.singleUse = false;
        item.slot = 5;
        item.level = 2;
        switch(type)
        {
            case 0:
                item.name = "Silver Amber Ring";
                item.itemEffect = new DamageBuff();
                item.description = "";
                break;
            case 1:
                item.name = "Silver Ring of Luck";
                item.itemEffect = new LuckBuff();
                item.description = "";
                break;
            case 2:
                item.name = "Silver Diamond Ring";
                item.itemEffect = new WisdomBuff();
                item.description = "";
                break;
            case 3:
                item.name = "Silver Ring of Strength";
                item.itemEffect = new DamageBuff();
                item.description = "";
                break;
            case 4:
                item.name = "Silver Ring of Wisdom";
                item.itemEffect = new WisdomBuff();
                item.description = "";
                break;
            case 5:
                item.name = "Silver Ring of Endurance";
                item.itemEffect = new EnduranceBuff();
                item.description = "";
                break;
            default:
                item.name = "Unknown Ring";
                item.description = "A random ring of some sort.";
                break;
        }
        
        return item;
    }
    
    /**
     * Same table again, with level 3 and icons from row 13, keeping the case-to-buff mapping of
     * the bronze and silver rings.
     */
    private static Item getGoldRingItem(int type)
    {
        Item item;
        
        item = new Item();
        item.pickupSfx = Assets.itemGet;
        item.icon = Assets.items.getSubImage(type, 13);
        item.singleUse = false;
        item.slot = 5;
        item.level = 3;
        switch(type)
        {
            case 0:
                item.name = "Golden Amber Ring";
                item.itemEffect = new DamageBuff();
                item.description = "";
                break;
            case 1:
                item.name = "Golden Ring of Luck";
                item.itemEffect = new LuckBuff();
                item.description = "";
                break;
            case 2:
                item.name = "Golden Diamond Ring";
                item.itemEffect = new WisdomBuff();
                item.description = "";
                break;
            case 3:
                item.name = "Golden Ring of Strength";
                item.itemEffect = new DamageBuff();
                item.description = "";
                break;
            case 4:
                item.name = "Golden Ring of Wisdom";
                item.itemEffect = new WisdomBuff();
                item.description = "";
                break;
            case 5:
                item.name = "Golden Ring of Endurance";
                item.itemEffect = new EnduranceBuff();
                item.description = "";
                break;
            default:
                item.name = "Unknown Ring";
                item.description = "A random ring of some sort.";
                break;
        }
        
        return item;
    }
    
    /**
     * Necklaces use slot 2, and bronze necklaces are tier 1. The buff mapping per case matches the
     * rings: Damage for 0 and 3, Luck for 1, Wisdom for 2 and 4, Endurance for 5.
     */
    private static Item getBronzeNeckItem(int type)
    {
        Item item;
        
        item = new Item();
        item.pickupSfx = Assets.itemGet;
        item.icon = Assets.items.getSubImage(type, 12);
        item.singleUse = false;
        item.slot = 2;
        item.level = 1;
        switch(type)
        {
            case 0:
                item.name = "Bronze Amber Necklace";
                item.itemEffect = new DamageBuff();
                item.description = "";
                break;
            case 1:
                item.name = "Bronze Necklace of Luck";
                item.itemEffect = new LuckBuff();
                item.description = "";
                break;
            case 2:
                item.name = "Bronze Diamond Necklace";
                item.itemEffect = new WisdomBuff();
                item.description = "";
                break;
            case 3:
                item.name = "Bronze Necklace of Strength";
                item.itemEffect = new DamageBuff();
                item.description = "";
                break;
            case 4:
                item.name = "Bronze Necklace of Wisdom";
                item.itemEffect = new WisdomBuff();
                item.description = "";
                break;
            case 5:
                item.name = "Bronze Necklace of Endurance";
                item.itemEffect = new EnduranceBuff();
                // The Endurance necklace is the only case with a non-empty description. Its number
                // scales with tier: +10 here, +20 for silver and +30 for gold, which is ten times
                // item.level.
                item.description = "+10 Max Health";
                break;
            default:
                item.name = "Unknown Necklace";
                item.description = "A random necklace of some sort.";
                break;
        }
        
        return item;
    }

    /**
     * Same as the bronze necklace, but with level 2 and icons from row 11.
     */
    private static Item getSilverNeckItem(int type)
    {
        Item item;
        
        item = new Item();
        item.pickupSfx = Assets.itemGet;
        item.icon = Assets.items.getSubImage(type, 11);
        item.singleUse = false;
        item.slot = 2;
        item.level = 2;
        switch(type)
        {
            case 0:
                item.name = "Silver Amber Necklace";
                item.itemEffect = new DamageBuff();
                item.description = "";
                break;
            case 1:
                item.name = "Silver Necklace of Luck";
                item.itemEffect = new LuckBuff();
                item.description = "";
                break;
            case 2:
                item.name = "Silver Diamond Necklace";
                item.itemEffect = new WisdomBuff();
                item.description = "";
                break;
            case 3:
                item.name = "Silver Necklace of Strength";
                item.itemEffect = new DamageBuff();
                item.description = "";
                break;
            case 4:
                item.name = "Silver Necklace of Wisdom";
                item.itemEffect = new WisdomBuff();
                item.description = "";
                break;
            case 5:
                item.name = "Silver Necklace of Endurance";
                item.itemEffect = new EnduranceBuff();
                item.description = "+20 Max Health";
                break;
            default:
                item.name = "Unknown Necklace";
                item.description = "A random necklace of some sort.";
                break;
        }
        
        return item;
    }

    /**
     * Same as the bronze necklace, but with level 3 and icons from row 10.
     */
    private static Item getGoldNeckItem(int type)
    {
        Item item;
        
        item = new Item();
        item.pickupSfx = Assets.itemGet;
        item.icon = Assets.items.getSubImage(type, 10);
        item.singleUse = false;
        item.slot = 2;
        item.level = 3;
        switch(type)
        {
            case 0:
                item.name = "Golden Amber Necklace";
                item.itemEffect = new DamageBuff();
                item.description = "";
                break;
            case 1:
                item.name = "Golden Necklace of Luck";
                item.itemEffect = new LuckBuff();
                item.description = "";
                break;
            case 2:
                item.name = "Golden Diamond Necklace";
                item.itemEffect = new WisdomBuff();
                item.description = "";
                break;
            case 3:
                item.name = "Golden Necklace of Strength";
                item.itemEffect = new DamageBuff();
                item.description = "";
                break;
            case 4:
                item.name = "Golden Necklace of Wisdom";
                item.itemEffect = new WisdomBuff();
                item.description = "";
                break;
            case 5:
                item.name = "Golden Necklace of Endurance";
                item.itemEffect = new EnduranceBuff();
                item.description = "+30 Max Health";
                break;
            default:
                item.name = "Unknown Necklace";
                item.description = "A random necklace of some sort.";
                break;
        }
        
        return item;
    }
    
    /**
     * Every sword gets a DamageBuff in slot 3. The tier is recomputed from the level exactly as in
     * createSword, and item.level and the "+N" text are set to type plus 1. For example, level 5
     * gives 5 / 2 = 2, which yields the Warforged Sword (+3) with level 3.
     */
    private static Item getSwordItem()
    {
        int type;
        Item item;
        
        type = GameDirector.instance.getLevel() / 2;
        if(type > 3) type = 3;
        item = new Item();
        item.pickupSfx = Assets.itemGet;
        item.icon = Assets.items.getSubImage(type, 5);
        item.singleUse = false;
        item.slot = 3;
        item.itemEffect = new DamageBuff();
        switch(type)
        {
            case 0:
                item.name = "Iron Sword (+1)";
                item.description = "+1 Melee Damage";
                item.level = 1;
                break;
            case 1:
                item.name = "Mighty Sword (+2)";
                item.description = "+2 Melee Damage";
                item.level = 2;
                break;
            case 2:
                item.name = "Warforged Sword (+3)";
                item.description = "+3 Melee Damage";
                item.level = 3;
                break;
            case 3:
                item.name = "Sword of Mastery (+4)";
                item.description = "+4 Melee Damage";
                item.level = 4;
                break;
            default:
                item.name = "Unknown Sword";
                item.description = "A random sword of some sort.";
                break;
        }
        
        return item;
    }
    
    /**
     * Helms get an ArmourBuff in slot 1, with the tier capped at 2 as in createHelm. The tier does
     * not map to level as type plus 1: type 0 gives level 1, type 1 gives level 3 and type 2 gives
     * level 4. For example, level 3 gives type 1 and an Iron Helm at level 3.
     */
    private static Item getHelmItem()
    {
        int type;
        Item item;
        
        type = GameDirector.instance.getLevel() / 2;
        if(type > 2) type = 2;
        item = new Item();
        item.pickupSfx = Assets.itemGet;
        item.icon = Assets.items.getSubImage(type, 7);
        item.singleUse = false;
        item.slot = 1;
        item.itemEffect = new ArmourBuff();
        switch(type)
        {
            case 0:
                item.name = "Leather Cowl (+1)";
                item.description = "+1 Defense";
                item.level = 1;
                break;
            case 1:
                item.name = "Iron Helm (+3)";
                item.description = "+3 Defense";
                item.level = 3;
                break;
            case 2:
                item.name = "Helm of Mastery (+4)";
                item.description = "+4 Defense";
                item.level = 4;
                break;
            default:
                item.name = "Unknown Helm";
                item.description = "A random helm of some sort.";
                break;
        }
        
        return item;
    }
    
    /**
     * Armour gets an ArmourBuff in slot 4, and its level is type plus 1, from 1 to 4. For example,
     * level 4 gives 4 / 2 = 2, which yields Plate Armour (+3) with level 3, and any level of 6 or
     * more gives the Chestplate of Mastery at level 4.
     */
    private static Item getArmourItem()
    {
        int type;
        Item item;
        
        type = GameDirector.instance.getLevel() / 2;
        if(type > 3) type = 3;
        item = new Item();
        item.pickupSfx = Assets.itemGet;
        item.icon = Assets.items.getSubImage(type, 8);
        item.singleUse = false;
        item.itemEffect = new ArmourBuff();
        item.slot = 4;
        switch(type)
        {
            case 0:
                item.name = "Leather Tunic (+1)";
                item.description = "+1 Defense";
                item.level = 1;
                break;
            case 1:
                item.name = "Chainmail (+2)";
                item.description = "+2 Defense";
                item.level = 2;
                break;
            case 2:
                item.name = "Plate Armour (+3)";
                item.description = "+3 Defense";
                item.level = 3;
                break;
            case 3:
                item.name = "Chestplate of Mastery (+4)";
                item.description = "+4 Defense";
                item.level = 4;
                break;
            default:
                item.name = "Unknown Armour";
                item.description = "Random armour of some sort.";
                break;
        }
        
        return item;
    }
}
