package net.dratatix.yogo.component;

import com.artemis.Component;

/**
 * Position and box size of an entity, in tiles.
 */
public class Spacial extends Component {
    public double x, y, width, height;

    /**
     * A box of one tile.
     */
    public Spacial(double x, double y) {
        this(x, y, 1, 1);
    }

    public Spacial(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
