package net.dratatix.yogo.component;

import com.artemis.Component;

/**
 * Speed in tiles per second on each axis.
 */
public class Velocity extends Component {
    public double x, y;

    public Velocity() {
    }

    public Velocity(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
