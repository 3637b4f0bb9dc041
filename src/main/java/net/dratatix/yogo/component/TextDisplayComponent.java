/*
 * Artemis component for text drawn with a font, colour, offset and rotation; the colour starts as
 * white unless a constructor is given one.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

import net.dratatix.yogo.Assets;

import org.newdawn.slick.Color;
import org.newdawn.slick.Font;

public class TextDisplayComponent extends Component {
  public Font font;
  public Color color = Color.white;
  public String text;
  public int offsetX = 0, offsetY = 0; // Fix up pos when drawing
  public float rotation = 0.0f;

  public TextDisplayComponent(String t) {
    text = t;
    // Reads Assets.tinyFont at construction, so Assets.loadUI must have run first or font is null.
    // The three-argument constructor avoids this by taking the font as a parameter.
    font = Assets.tinyFont;
  }

  public TextDisplayComponent(String t, Color c) {
    text = t;
    font = Assets.tinyFont;
    color = c;
  }
  
  public TextDisplayComponent(String t, Font f, Color c) {
    text = t;
    font = f;
    color = c;
  }
}
