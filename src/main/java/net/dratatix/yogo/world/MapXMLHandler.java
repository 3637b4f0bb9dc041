/*
 * A SAX handler that overrides no callbacks, so every parse event gets DefaultHandler's no-op
 * behaviour.
 */
package net.dratatix.yogo.world;

import org.xml.sax.helpers.DefaultHandler;

public class MapXMLHandler extends DefaultHandler {
}
