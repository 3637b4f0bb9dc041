package net.dratatix.yogo;

import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;

import org.junit.Test;

public class BootTest {

	/**
	 * Booting runs every state's init, BootstrapState's loading of all assets first; a missing
	 * file throws there or leaves its field empty.
	 */
	@Test
	public void bootLoadsEveryAsset() throws Exception {
		TestContainer.boot();
		for (Field field : Assets.class.getFields())
			assertNotNull(field.getName(), field.get(null));
	}
}
