package net.dratatix.yogo.component;

import com.artemis.Component;

/**
 * No fields; adding the component to an entity is the whole signal.
 */
public class Avatar extends Component {
    // Marks the entity as the player avatar; or more generally marking an entity
    // as the currently controlled entity.
}
