/*
 * Artemis component holding an entity's animations, with its current action, facing, chosen index,
 * draw offset and rotation. The constructors set only the animations, the sheet and the optional
 * offsets; action, direction and index start at STILL, DEFAULT and 0.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

import org.newdawn.slick.Animation;
import org.newdawn.slick.SpriteSheet;

public class AnimationComponent extends Component {
    /**
     * Ids step by four, so adding a Direction id from 0 to 3 gives a distinct sum for each pair;
     * for example, ATTACKING with LEFT gives 8 + 2 = 10.
     */
    public static enum Action {
        STILL(0),
        MOVING(4),
        ATTACKING(8),
        PUSHING(12);
        
        public final int id;
        
        private Action(int id) {
            this.id = id;
        }
    }; 
    
    public static enum Direction {
        /**
         * DEFAULT and UP share id 0, so their ids cannot tell them apart.
         */
        DEFAULT(0),
        UP(0),
        DOWN(1),
        LEFT(2),
        RIGHT(3);
        
        public final int id;
        
        private Direction(int id) {
            this.id = id;
        }
    };
    
    public Action action = Action.STILL;
    public Direction direction = Direction.DEFAULT;
    public int currentAnimation = 0;
    public SpriteSheet spriteSheet;
    public Animation[] animations;
    public int offsetX = 0, offsetY = 0; // Fix up pos when drawing
    public float rotation = 0.0f;
    
    public AnimationComponent(Animation a, SpriteSheet ss) {
        animations = new Animation[]{a}; 
        spriteSheet = ss;
    }
    
    public AnimationComponent(Animation[] a, SpriteSheet ss) {
        animations = a; 
        spriteSheet = ss;
    }
    
    public AnimationComponent(Animation[] a, SpriteSheet ss, int offX, int offY) {
        animations = a; 
        spriteSheet = ss;
        offsetX = offX;
        offsetY = offY;
    }
}
