/*
 * Artemis component holding one Color, which stays null until it is assigned.
 */
package net.dratatix.yogo.component;

import com.artemis.Component;

import org.newdawn.slick.Color;

public class ColorComponent extends Component {
    public Color color;
}
