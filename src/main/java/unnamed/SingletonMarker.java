/*
 * A stateless Serializable marker that is shared through the single INSTANCE field.
 */
package unnamed;

import java.io.Serializable;

public final class SingletonMarker implements Serializable {
    public static final SingletonMarker INSTANCE = new SingletonMarker();
}
