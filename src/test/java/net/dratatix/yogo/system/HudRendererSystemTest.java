package net.dratatix.yogo.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import net.dratatix.yogo.TestContainer;
import net.dratatix.yogo.component.AnimationComponent.Direction;
import net.dratatix.yogo.component.Health;
import net.dratatix.yogo.component.Spacial;
import net.dratatix.yogo.game.CurrentSpell;
import net.dratatix.yogo.game.GameDirector;
import net.dratatix.yogo.game.factory.MobFactoryTest;
import net.dratatix.yogo.state.PlayState;
import net.dratatix.yogo.world.EntityType;

import org.junit.Test;
import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;

public class HudRendererSystemTest {

	/**
	 * Full bars reach HUD x 77; a slime's hit, 3 points or more, ends the health fill by x 74 and
	 * a 10-mana cast ends the mana fill at x 69, so x 76 shows each fill only while it is full.
	 */
	@Test
	public void metersShowHealthLostToHitsAndManaSpentOnCasts() throws Exception {
		TestContainer.newGame();
		assertEquals(Color.red, hudPixel(76, 6));
		assertEquals(Color.blue, hudPixel(76, 19));

		Health avatarHealth = GameDirector.instance.getAvatar().getComponent(Health.class);
		avatarHealth.invulnerableTime = 0;
		MobFactoryTest.spawnNextToAvatar(EntityType.SLIME).getComponent(Spacial.class).x -= 0.5;
		TestContainer.update(1);
		assertNotEquals(Color.red, hudPixel(76, 6));
		assertEquals(Color.blue, hudPixel(76, 19));

		// As an equipped fireball tome sets it.
		GameDirector.instance.player.currentSpell = CurrentSpell.FIREBALL;
		Spacial avatar = GameDirector.instance.getAvatar().getComponent(Spacial.class);
		GameDirector.instance.player.cast(avatar.x, avatar.y, Direction.RIGHT);
		assertNotEquals(Color.blue, hudPixel(76, 19));
	}

	/**
	 * Renders the play state to the window as the game loop does and reads the colour at a
	 * point of the 320x240 HUD, which the window shows at twice its size.
	 */
	private static Color hudPixel(int x, int y) throws Exception {
		Graphics graphics = TestContainer.container.getGraphics();
		graphics.resetTransform();
		TestContainer.game.getState(PlayState.ID).render(TestContainer.container, TestContainer.game, graphics);
		graphics.flush();
		Color pixel = graphics.getPixel(2 * x, 2 * y);
		return new Color(pixel.getRed(), pixel.getGreen(), pixel.getBlue());
	}
}
