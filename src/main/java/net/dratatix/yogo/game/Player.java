/*
 * Holds one player's stats, spell choice and item storage: hotbar, inventory and equipment arrays,
 * plus heldItem as the cursor slot. Pickups merge into a matching stack first, then take the first
 * empty hotbar slot, then inventory. Using an item either applies its effect and uses up the
 * stack, or moves it into its equipment slot. equip and unequip call the item effect's buff and
 * debuff. Casting deducts the current spell's mana and dispatches to ProjectileFactory.
 */
package net.dratatix.yogo.game;

import java.util.ArrayList;
import java.util.List;

import net.dratatix.yogo.component.AnimationComponent;
import net.dratatix.yogo.component.Item;
import net.dratatix.yogo.game.buff.IBuff;
import net.dratatix.yogo.game.factory.ProjectileFactory;

public class Player {

	public int gold = 0;
	public int health = 100;
	public int maxHealth = 100;

	public int mana = 100;
	public int maxMana = 100;
	public boolean useFog = true;
	
	public boolean dead = false;
	public boolean victory = false;

	public int critChance = 10;
	public int meleeDamage = 5;

	public boolean isInventoryOpen = false;
	public Item heldItem = null;

	public CurrentSpell currentSpell = CurrentSpell.NONE;

	public List<IBuff> buffs = new ArrayList<>();

	public Item[] equippedItems = new Item[6];
	public Item[] hotbarItems = new Item[6];
	public Item[] inventoryItems = new Item[24];

	public int armour = 0;

	/**
	 * A stackID of -1 skips merging. A match adds to the existing stack and the passed object is
	 * dropped: holding 3 and picking up 2 gives 5 in the old slot. Returns false with no status
	 * text when no stack matches and all 30 slots are full.
	 */
	public boolean giveItem(Item item){
		String message = "Picked up "+item.name+"!";
		if(item.stackID != -1){
			for (int i = 0; i < hotbarItems.length; i++) {
				if (hotbarItems[i] != null && hotbarItems[i].stackID == item.stackID) {
					hotbarItems[i].stackSize = hotbarItems[i].stackSize + item.stackSize;
					GameHud.setStatusText(message);
					return true;
				}
			}

			for (int i = 0; i < inventoryItems.length; i++) {
				if (inventoryItems[i] != null && inventoryItems[i].stackID == item.stackID) {
					inventoryItems[i].stackSize = inventoryItems[i].stackSize + item.stackSize;
					GameHud.setStatusText(message);
					return true;
				}
			}
		}
		for(int i=0;i<hotbarItems.length;i++){
			if(hotbarItems[i]==null){
				hotbarItems[i] = item;
				GameHud.setStatusText(message);
				return true;
			}
		}
		for(int i=0;i<inventoryItems.length;i++){
			if(inventoryItems[i]==null){
				inventoryItems[i] = item;
				GameHud.setStatusText(message);
				return true;
			}
		}
		return false;
	}

	public void useHotbarItem(int hotbarIndex){
		Item item = hotbarItems[hotbarIndex];
		// Items on cooldown, or empty slots, are ignored; this method never sets a cooldown
		// itself.
		if(item!=null && item.cooldownRemaining <= 0){
			if(item.singleUse){
				--item.stackSize;
			}
			// slot -1 marks a consumable: its effect applies at the item's level, and the slot
			// empties only once stackSize reaches 0. Otherwise the item equips only if its
			// equipment slot is free; if not, nothing moves.
			if(item.slot==-1){
				if(item.itemEffect!=null){
					item.itemEffect.buff(item.level);
				}
				if(item.stackSize <= 0){
					hotbarItems[hotbarIndex] = null;
				}
			} else {
				if (equippedItems[item.slot]==null) {
					equippedItems[item.slot] = item;
					equip(item);
					hotbarItems[hotbarIndex] = null;
				}
			}
		}
	}

	/**
	 * Same rules as useHotbarItem, applied to inventoryItems.
	 */
	public void useInventoryItem(int inventoryIndex){
		Item item = inventoryItems[inventoryIndex];
		if(item!=null && item.cooldownRemaining <= 0){
			if(item.singleUse){
				--item.stackSize;
			}
			if(item.slot==-1){
				if(item.itemEffect!=null){
					item.itemEffect.buff(item.level);
				}
				if(item.stackSize <= 0){
					inventoryItems[inventoryIndex] = null;
				}
			} else {
				if (equippedItems[item.slot]==null) {
					equippedItems[item.slot] = item;
					equip(item);
					inventoryItems[inventoryIndex] = null;
				}
			}
		}
	}

	/**
	 * Moves the item to the first free hotbar slot, else the first free inventory slot. If both
	 * are full, it stays equipped and no debuff happens.
	 */
	public void useEquippedItem(int equippedIndex){
		Item item = equippedItems[equippedIndex];
		if(item!=null){
			for(int i=0;i<hotbarItems.length;i++){
				if(hotbarItems[i]==null){
					hotbarItems[i] = item;
					unequip(item);
					equippedItems[equippedIndex] = null;
					return;
				}
			}
			for(int i=0;i<inventoryItems.length;i++){
				if(inventoryItems[i]==null){
					inventoryItems[i] = item;
					unequip(item);
					equippedItems[equippedIndex] = null;
					return;
				}
			}
		}
	}

	/**
	 * A held item goes into the slot and the slot's previous item, or null, becomes held. With
	 * nothing held, a click picks the item up and empties the slot. The index refers to
	 * hotbarItems.
	 */
	public void clickHotbarItem(int inventoryIndex){
		Item item = hotbarItems[inventoryIndex];
		if (heldItem != null) {
			hotbarItems[inventoryIndex] = heldItem;
			if(item!=null){
				heldItem = item;
			} else {
				heldItem = null;
			}
		} else {
			if(item!=null){
				heldItem = item;
				hotbarItems[inventoryIndex] = null;
			}
		}
	}

	public void clickInventoryItem(int inventoryIndex){
		Item item = inventoryItems[inventoryIndex];
		if (heldItem != null) {
			inventoryItems[inventoryIndex] = heldItem;
			if(item!=null){
				heldItem = item;
			} else {
				heldItem = null;
			}
		} else {
			if(item!=null){
				heldItem = item;
				inventoryItems[inventoryIndex] = null;
			}
		}
	}

	public void clickEquipmentItem(int equipmentIndex){
		Item item = equippedItems[equipmentIndex];
		if (heldItem != null) {
			// Only an item whose slot equals this index is accepted; otherwise the click does
			// nothing. On a swap, the old item is debuffed before the new one is buffed.
			if(heldItem.slot==equipmentIndex){
				equippedItems[equipmentIndex] = heldItem;
				if(item!=null){
					heldItem = item;
					unequip(heldItem);
				} else {
					heldItem = null;
				}
				equip(equippedItems[equipmentIndex]);
			}
		} else {
			if(item!=null){
				heldItem = item;
				equippedItems[equipmentIndex] = null;
				unequip(heldItem);
			}
		}
	}

	/**
	 * Drops the held item; it is not returned to any slot.
	 */
	public void clickTrash(){
		if(heldItem != null){
			heldItem = null;
		}
	}

	private void equip(Item item){
		if(item.itemEffect!=null){
			item.itemEffect.buff(item.level);
		}
	}

	private void unequip(Item item){
		if(item.itemEffect!=null){
			item.itemEffect.debuff();
		}
	}

	/**
	 * The check uses >=, so 10 mana casts a 10-cost spell and leaves 0. Mana is spent before the
	 * switch. NONE costs 0 and returns false. Only FIREBALL uses facingDirection.
	 */
	public boolean cast(double x, double y, AnimationComponent.Direction facingDirection){
		if(this.mana >= this.currentSpell.manaCost){
			this.mana -= this.currentSpell.manaCost;
		} else {
			return false;
		}
		switch(this.currentSpell){
			case FIREBALL:
				ProjectileFactory.avatarFireball(x,y, facingDirection);
				return true;
			case ARCANE_BOLT: 
				ProjectileFactory.avatarArcaneBolt(x,y);
				return true;
			case FROST_RUNE:
				ProjectileFactory.avatarFrostrune(x,y);
				return true;
			case ORB:
				return true;
			case NONE:
			default:
				return false;
		}
	}
}
