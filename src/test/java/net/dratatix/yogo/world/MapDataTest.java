package net.dratatix.yogo.world;

import static org.junit.Assert.assertEquals;

import net.dratatix.yogo.TestContainer;

import org.junit.Test;
import org.newdawn.slick.Image;

public class MapDataTest {

	/**
	 * Tile (2.5, 1) is pixel (40, 16) of the blood layer; each stain adds 50 to its alpha, up to
	 * 127.
	 */
	@Test
	public void bloodRaisesTheAlphaOfItsPixelUpToTheCap() throws Exception {
		TestContainer.boot();
		MapData map = MapData.getBlankMap(96, 96);
		map.addBlood(2.5, 1);
		Image stains = map.bloodStains.getImage();
		assertEquals(50, stains.getColor(40, 16).getAlpha());
		assertEquals(0, stains.getColor(41, 16).getAlpha());

		map.addBlood(2.5, 1);
		map.addBlood(2.5, 1);
		assertEquals(127, map.bloodStains.getImage().getColor(40, 16).getAlpha());
	}
}
