/*
 * Artemis component linking an entity to a loot table, with a dropped flag that starts false.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

import net.dratatix.yogo.game.loottable.ILootTable;

public class LootDropper extends Component {

	public ILootTable lootTable;
	public boolean dropped = false;
	
	public LootDropper(ILootTable lootTable)
	{
		this.lootTable = lootTable;
	}
}
