/*
 * Turns keyboard input into movement, facing and attacks for each entity that has Avatar, Spacial,
 * Velocity, Movement and AnimationComponent. For each such entity, process first checks the stun
 * timer, then builds a direction from the held keys and writes it into Velocity scaled by
 * Movement.moveSpeed. It then picks a facing and action for the AnimationComponent and fires a
 * sword swing or a cast on key presses. A single attackTime counter on the system paces attacks
 * and holds the ATTACKING action while it runs down.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;

import net.dratatix.yogo.component.AnimationComponent;
import net.dratatix.yogo.component.AnimationComponent.Action;
import net.dratatix.yogo.component.AnimationComponent.Direction;
import net.dratatix.yogo.component.Avatar;
import net.dratatix.yogo.component.Movement;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.factory.ProjectileFactory;

import org.newdawn.slick.Input;

public class PlayerControllerSystem extends EntityProcessingSystem{
        @Mapper ComponentMapper <Spacial> sm;
        @Mapper ComponentMapper <Velocity> vm;
        @Mapper ComponentMapper <Movement> mm;
        @Mapper ComponentMapper <AnimationComponent> am;

        /**
         * Belongs to the system rather than to an entity, so every matched entity shares it; it
         * drops by one on each entity processed.
         */
        public int attackTime = 0;
        private Input  input;
        public PlayerControllerSystem(Input input){
                super(Aspect.getAspectForAll(Avatar.class, 
                                        Spacial.class, Velocity.class, Movement.class, AnimationComponent.class));
                this.input = input;
        }

        @Override
        protected void process(Entity e) {
                Movement movement = mm.get(e);
                
                // A stunned entity returns before any input is read, so its velocity and animation
                // stay as last set; stunTime falls by twice the world delta each call.
                if (movement.stunTime > 0){
                	movement.stunTime -= GameDirector.instance.world.delta * 2.0f;
                	return;
                }
                
                double xdelta = 0.0f;
                double ydelta = 0.0f;
                double speedBoost = 1.0f;
                
                Spacial spacial = sm.get(e);
                Velocity velocity = vm.get(e);
                 AnimationComponent ac =   am.get(e);
                        // Each axis ends at -1, 0 or +1: opposite keys cancel, and diagonal input
                        // gives full speed on both axes rather than a scaled-down pair.
                        if (input.isKeyDown(Input.KEY_A) || input.isKeyDown(Input.KEY_LEFT)){
                                xdelta -= 1.0f;
                        }
                        if (input.isKeyDown(Input.KEY_D) || input.isKeyDown(Input.KEY_RIGHT)){
                                xdelta += 1.0f;
                        }
                        if (input.isKeyDown(Input.KEY_W) || input.isKeyDown(Input.KEY_UP)){
                                ydelta -= 1.0f;
                        }
                        if (input.isKeyDown(Input.KEY_S) || input.isKeyDown(Input.KEY_DOWN)){
                                ydelta += 1.0f;
                        }
                // With moveSpeed 3 and A plus S held, velocity becomes (-3, 3).
                velocity.x = xdelta * movement.moveSpeed * speedBoost;
                velocity.y = ydelta * movement.moveSpeed * speedBoost;
                
                // While the pushing counter is positive, speed drops to 20% (3 becomes 0.6) and
                // the counter falls by one per call.
                if (movement.pushing > 0){
                	velocity.x *= 0.2;
                	velocity.y *= 0.2;
                	movement.pushing--;
                }
                
                        // The checks run in the order down, left, right, up, so down-left faces
                        // DOWN. With no input the direction is left unchanged, and later attacks
                        // use the last facing.
                        if (ydelta > 0.0){
                        	ac.direction = Direction.DOWN;
                        	ac.action = Action.MOVING;
                        }else if (xdelta < 0.0){
                        	ac.direction = Direction.LEFT;
                        	ac.action = Action.MOVING;
               	    } else if (xdelta > 0.0){
                       	ac.direction = Direction.RIGHT;
                       	ac.action = Action.MOVING;
                    } else if (ydelta < 0.0){
                       	ac.direction = Direction.UP;
                       	ac.action = Action.MOVING;
                    } 
                        
                // isKeyPressed reports a press rather than a held key, so holding space swings
                // only once; each swing blocks further attacks for 10 calls.
                if (input.isKeyPressed(Input.KEY_SPACE)){
                        if (attackTime <= 0 && movement.stunTime <= 0){
                        	ProjectileFactory.avatarSwordSwing(spacial.x, spacial.y, ac.direction);
                        	attackTime = 10;
                        }
                }
                
                if (input.isKeyPressed(Input.KEY_R) || input.isKeyPressed(Input.KEY_LSHIFT)){
                        // The 30-call lockout starts only when cast returns true, so a cast that
                        // reports failure leaves attacks available.
                        if (attackTime <= 0 && movement.stunTime <= 0 && GameDirector.instance.player.cast(spacial.x, spacial.y, ac.direction))
                        	attackTime = 30;
                }
                // Uses the final velocity after the pushing scale, so an entity with no input is
                // marked STILL.
                if (velocity.x == 0 && velocity.y == 0)
                	ac.action = Action.STILL;
                
                // Runs last, so ATTACKING overrides the MOVING or STILL set above for as long as
                // the counter is positive.
                if (attackTime > 0){
                        attackTime--;
                        ac.action = Action.ATTACKING;
                }
        }
}
