package net.dratatix.yogo.component;

import com.artemis.Component;

/**
 * The entity will expire once its remaining time runs out.
 *
 */
public class Expires extends Component {
    public double remaining;

    /**
     * The remaining time is fixed at construction; nothing else here changes it.
     */
    public Expires(double remaining) {
      this.remaining = remaining;
    }
}
