/*
 * Fades every entity with a TextDisplayComponent by lowering its colour's alpha by 0.04 per call.
 * Once alpha reaches zero the entity is deleted, which from full opacity takes about 25 calls.
 */
package net.dratatix.yogo.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;

import net.dratatix.yogo.component.TextDisplayComponent;

import org.newdawn.slick.Color;

public class TextFadeSystem extends EntityProcessingSystem{
	@Mapper ComponentMapper<TextDisplayComponent> dm;

	public TextFadeSystem(){
        super(Aspect.getAspectForAll(TextDisplayComponent.class));
	}

	@Override
	protected void process(Entity e) {
		TextDisplayComponent td = dm.get(e);
		// Works on a copy, so the Color object the component held before is never changed.
		Color c = new Color(td.color.r, td.color.g, td.color.b, td.color.a);
        c.a -= 0.04;
        if (c.a <= 0)
        	e.deleteFromWorld();
        
        
        td.color = c;
	}
}
