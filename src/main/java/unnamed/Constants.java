/*
 * Exposes DefaultMode.DEFAULT as a shared default; loading the class also reads RuntimeInfo.LEVEL.
 */
package unnamed;

public abstract class Constants {
    public static final DefaultMode defaultValue = DefaultMode.DEFAULT;

    static {
        int level = RuntimeInfo.LEVEL;
    }
}
