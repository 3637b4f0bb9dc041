/*
 * Artemis component pairing an image with a drawing offset and rotation; the one-argument
 * constructor keeps both offsets and the rotation at 0.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

import org.newdawn.slick.Image;

public class ImageComponent extends Component {
    public Image image;
    public int offsetX = 0, offsetY = 0;
    public float rotation = 0.0f;
    
    public ImageComponent(Image i) {
        image =  i;
    }
    
    public ImageComponent(Image i, int ox, int oy, float rot) {
    	image=  i;
    	offsetX = ox;
    	offsetY = oy;
    	rotation = rot;
    }
}
