/*
 * Artemis component for a light with a colour level, direction, arc and attenuation; the
 * constructor sets attenuation to 0.06 and leaves direction and arc at 0.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

import org.newdawn.slick.Color;

public class LightSourceComponent extends Component {
    public Color level;
    public int direction, arc;
    public float attenuation;
    
    public LightSourceComponent(Color level) {
        this.level = level;
        this.attenuation = 0.06f;
    }
}
