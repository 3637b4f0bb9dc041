/*
 * Loads the game's shared sounds, music, images, sprite sheets and bitmap fonts into public static
 * fields that other code reads directly. loadGlobalAssets calls the seven loaders in a fixed
 * order. Each field stays null until its loader has run, and a SlickException from any file stops
 * every loader after it. Images load unflipped with nearest filtering, and sheets are cut into
 * fixed-size cells by passing the cell width and height to SpriteSheet. Health and
 * TextDisplayComponent copy values from here when they are built, so loading must happen before
 * those components are made.
 */
package net.dratatix.yogo;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Font;
import org.newdawn.slick.Image;
import org.newdawn.slick.Music;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.SpriteSheetFont;

/**
 * Holds assets that we might need easy access to.
 */
public class Assets {
    /**
     * Set by loadUI from sprite-sheet bitmaps; TextDisplayComponent takes tinyFont as its default.
     */
    public static Font smallFont;
    public static Font tinyFont;
    
    public static Image torch;
    public static Image pot;
    public static Image cauldron;
    public static Image lectern;
    public static Image lecternLooted;
    
    public static Image directionalArrow;
    
    /**
     * These are Slick SpriteSheets, so a frame is picked by the column and row of its cell, not by
     * pixel position.
     */
    public static SpriteSheet items;
    public static SpriteSheet candle;
    public static SpriteSheet portal;
    public static SpriteSheet coins;
    public static SpriteSheet treasure;
    public static SpriteSheet crates;
    
    /**
     * Four frames, filled in order by loadParticles: index 0 holds torchtrail0 and index 3 holds
     * torchtrail3.
     */
    public static Image []torchTrail;
    
    public static SpriteSheet avatar;
    public static SpriteSheet giantSlime;
    public static SpriteSheet bigSlimes;
    public static SpriteSheet smallSlimes;
    public static SpriteSheet bat;
    public static SpriteSheet ghost;
    
    public static Image fireball;
    public static Image arcaneBolt;
    public static SpriteSheet arcaneBoltTrail;
    
    public static Image orb;
    public static Image frostrune;
    
    public static Image hotbarSlot;
    public static Image meter;
    public static Image inventory;
    public static Image invButton;
    
    public static SpriteSheet pickups;
    
    public static Sound coin;
    public static Sound avatarHurt;
    public static Sound itemGet;
    public static Sound potBreak;
    
    public static Music music;
    /**
     * Each loader assigns new objects, so calling this again replaces the fields instead of
     * reusing the earlier objects.
     */
    public static void loadGlobalAssets() throws SlickException {
    	loadSounds();
    	loadMapObjects();
    	loadParticles();
    	loadProjectiles();
    	loadMobs();
    	loadMiscEntities();
    	// UI loads last, so the fonts that TextDisplayComponent reads are set only after every
    	// other loader has succeeded.
    	loadUI();
    }
    
    public static void loadSounds() throws SlickException {
    	coin = new Sound("sfx/coin1.wav");
    	avatarHurt = new Sound("sfx/hurt1.wav");
    	itemGet = new Sound("sfx/itemget1.wav");
    	potBreak = new Sound("sfx/potbreak1.wav");
    	// Music is a separate Slick type from Sound and is read from an Ogg file; it and the four
    	// Sounds are the only audio this class holds.
    	music = new Music("music/music.ogg");
    }
    
    public static void loadMapObjects() throws SlickException {
    	// Every image here is loaded unflipped with nearest filtering as the third argument;
    	// new images should pass the same two arguments so they render alike.
    	torch = new Image("graphics/entities/mapobjects/torch.png", false, GL11.GL_NEAREST);
    	pot = new Image("graphics/entities/mapobjects/pot.png", false, GL11.GL_NEAREST);
    	cauldron = new Image("graphics/entities/mapobjects/cauldron.png", false, GL11.GL_NEAREST);
    	lectern = new Image("graphics/entities/mapobjects/lectern.png", false, GL11.GL_NEAREST);
    	lecternLooted = new Image("graphics/entities/mapobjects/lecternlooted.png", false, GL11.GL_NEAREST);
    	Image candleSS = new Image("graphics/entities/mapobjects/candle.png", false, GL11.GL_NEAREST);
    	// Candle cells are 3 pixels wide and 14 high, so an image 12 pixels wide would give 4
    	// columns of frames.
    	candle = new SpriteSheet(candleSS, 3, 14);
    	Image portalSS = new Image("graphics/entities/mapobjects/portal.png", false, GL11.GL_NEAREST);
    	portal = new SpriteSheet(portalSS, 17, 17);
    	Image treasureSS = new Image("graphics/entities/mapobjects/treasure.png", false, GL11.GL_NEAREST);
    	treasure = new SpriteSheet(treasureSS, 14, 20);
    	Image cratesSS = new Image("graphics/entities/mapobjects/crates.png", false, GL11.GL_NEAREST);
    	crates = new SpriteSheet(cratesSS, 14, 15);
    }
    
    public static void loadMobs() throws SlickException{
    	Image avatarSS = new Image("graphics/entities/mobs/avatar-b.png", false, GL11.GL_NEAREST);
    	avatar = new SpriteSheet(avatarSS, 30, 27);
    	Image bigSlimeSS = new Image("graphics/entities/mobs/bigslimes.png", false, GL11.GL_NEAREST);
    	bigSlimes = new SpriteSheet(bigSlimeSS, 14, 10);
    	Image smallSlimeSS = new Image("graphics/entities/mobs/smallslimes.png", false, GL11.GL_NEAREST);
    	smallSlimes = new SpriteSheet(smallSlimeSS, 10, 7);
    	Image batSS = new Image("graphics/entities/mobs/bat.png", false, GL11.GL_NEAREST);
    	bat = new SpriteSheet(batSS, 13, 8);
    	Image ghostSS = new Image("graphics/entities/mobs/ghost.png", false, GL11.GL_NEAREST);
    	ghost = new SpriteSheet(ghostSS, 19, 20);
        // The giant slime has the widest cells of the mob sheets, at 32 pixels.
        Image giantSlimeSS = new Image("graphics/entities/mobs/giantslime.png", false, GL11.GL_NEAREST);
        giantSlime = new SpriteSheet(giantSlimeSS, 32, 25);
    }
    
    public static void loadProjectiles() throws SlickException {
    	fireball = new Image("graphics/entities/projectiles/fireball.png", false, GL11.GL_NEAREST);
    	arcaneBolt = new Image("graphics/entities/projectiles/arcanebolt.png", false, GL11.GL_NEAREST);
    	// orb is read from the mobs folder even though it loads with the projectiles.
    	orb = new Image("graphics/entities/mobs/orb.png", false, GL11.GL_NEAREST);
    	frostrune = new Image("graphics/entities/projectiles/frostrune.png", false, GL11.GL_NEAREST);
    }
    
    public static void loadParticles() throws SlickException {
    	torchTrail = new Image[]{
    		new Image("graphics/entities/particles/torchtrail0.png", false, GL11.GL_NEAREST),
    		new Image("graphics/entities/particles/torchtrail1.png", false, GL11.GL_NEAREST),
    		new Image("graphics/entities/particles/torchtrail2.png", false, GL11.GL_NEAREST),
    		new Image("graphics/entities/particles/torchtrail3.png", false, GL11.GL_NEAREST)};
    	Image arcaneBoltTrailSS = new Image("graphics/entities/particles/arcanetrail.png", false, GL11.GL_NEAREST);
    	// Cells of 1 by 1 make every pixel of the trail image its own sub-image.
    	arcaneBoltTrail = new SpriteSheet(arcaneBoltTrailSS, 1, 1);
    }
    
    public static void loadMiscEntities() throws SlickException {
    	// Item icons share one sheet of 16 by 16 cells.
    	Image itemsSS = new Image("graphics/entities/items.png", false, GL11.GL_NEAREST);
    	items = new SpriteSheet(itemsSS, 16, 16);
    	Image coinsSS = new Image("graphics/entities/coins.png", false, GL11.GL_NEAREST);
    	coins = new SpriteSheet(coinsSS, 8, 11);
    	Image pickupsSS = new Image("graphics/entities/pickups.png", false, GL11.GL_NEAREST);
    	pickups = new SpriteSheet(pickupsSS, 7, 7);
    	directionalArrow = new Image("graphics/entities/arrow.png", false, GL11.GL_NEAREST);
    }
    
    public static void loadUI() throws SlickException {
    	hotbarSlot = new Image("graphics/ui/hotbar-slot.png", false, GL11.GL_NEAREST);
    	meter = new Image("graphics/ui/meter.png", false, GL11.GL_NEAREST);
    	inventory = new Image("graphics/ui/inventory.png", false, GL11.GL_NEAREST);
    	invButton = new Image("graphics/ui/invbutton.png", false, GL11.GL_NEAREST);
    	
      // Bitmap fonts.
	    Image smallFontImg = new Image("graphics/ui/smallfont.png", false, GL11.GL_NEAREST);
	    SpriteSheet smallFontSS = new SpriteSheet(smallFontImg, 6, 6);
	    // SpriteSheetFont maps characters in order from ' ' onward across the 6x6 cells. For
	    // example 'A' (65) minus ' ' (32) gives cell 33. Space has a cell of its own, since
	    // Slick fails on a character before the first cell.
	    smallFont = new SpriteSheetFont(smallFontSS,' ');
	    
	    Image tinyFontImg = new Image("graphics/ui/tinyfont.png", false, GL11.GL_NEAREST);
	    // Tiny font glyphs are 4 wide and 6 high, narrower than the small font's 6 by 6. Both
	    // fonts start at space, so a given character maps to the same cell index in each.
	    SpriteSheet tinyFontSS = new SpriteSheet(tinyFontImg, 4, 6);
	    tinyFont = new SpriteSheetFont(tinyFontSS,' ');
    }
}
