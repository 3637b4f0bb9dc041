/*
 * Artemis component for a pickup, with its one flag set by the constructor.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

public class Pickup extends Component {
	public boolean health = false;
	public Pickup(boolean isHP)
	{
		this.health = isHP;
	}
}
