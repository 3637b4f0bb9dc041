/*
 * Checks that movement keeps a mob inside the map: a slime pressed against the right edge and
 * pushed right must end one update at the same x.
 */
package net.dratatix.yogo.system;

import static org.junit.Assert.assertEquals;

import net.dratatix.yogo.TestContainer;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.component.Velocity;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.factory.MobFactoryTest;
import net.dratatix.yogo.world.EntityType;
import net.dratatix.yogo.world.MapData;

import com.artemis.Entity;

import org.junit.Test;

public class MovementSystemTest {

	@Test
	public void mobInTheBottomRightCornerMovingRightStaysAtTheEdge() throws Exception {
		TestContainer.newGame();
		MapData map = GameDirector.instance.currentMap;
		Entity slime = MobFactoryTest.spawnNextToAvatar(EntityType.SLIME);
		Spacial spacial = slime.getComponent(Spacial.class);
		// The slime's right side now lies exactly on the map's right edge.
		spacial.x = map.width - spacial.width;
		// The 0.01 leaves the slime's bottom just inside the bottom edge.
		spacial.y = map.height - spacial.height - 0.01;
		slime.getComponent(Velocity.class).x = 5;
		TestContainer.update(1);
		// A delta of 0 demands an exact match.
		assertEquals(map.width - spacial.width, spacial.x, 0);
	}
}
