/*
 * Artemis component holding movement flags and timers; every flag starts false, every timer starts
 * at 0, and moveSpeed starts at 7.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

public class Movement extends Component {

	// Movement flags.
	public boolean isFlyer = false;
	public boolean isEthereal = false;
	public boolean ignoresMapEdges = false;
	
	public double stunTime = 0.0d;
	public double waitTime = 0.0d;
	public double moveSpeed = 7.0d;
	public double pushing = 0.0d;
}
