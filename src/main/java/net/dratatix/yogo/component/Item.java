/*
 * Artemis component describing an item: its name, text, icon, pickup sound, stacking, cooldown,
 * equip slot and effect. Name and description start as empty strings. The no-argument constructor
 * leaves every field at its initial value, so icon, pickupSfx and itemEffect stay null.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

import net.dratatix.yogo.game.buff.IBuff;

import org.newdawn.slick.Image;
import org.newdawn.slick.Sound;

/**
 * A minimal item component
 *
 */
public class Item extends Component {
    public String name = "";
    public String description = "";
    public Image icon;
    public Sound pickupSfx;
    public int stackID = -1;
    public int stackSize = 1;
    public int cooldownRemaining = 0;
    public int cooldown = 0;
    public boolean equipable = false;
    public int equipSlot = -1;
    public boolean singleUse = false;
    public int slot = -1; // Value of -1 denotes not slotted.
    public IBuff itemEffect;
    public int level;
    
    public Item()
    {
    	
    }
    
    public Item(String name, String description)
    {
	  	this.name = name;
	  	this.description = description;
		
	}
}
