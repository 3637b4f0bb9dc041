/*
 * Artemis component storing a gold value, which its only constructor sets.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

public class Gold extends Component{
	public int value = 0;
	
	public Gold(int value){
		this.value = value;
	}
}
