/*
 * Shared, fixed array of twelve int values exposed as ATTRS.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] ATTRS = {16842948, 16842987, 16842993, 2130903557, 2130903558, 2130903559, 2130903560,
            2130903561, 2130903732, 2130904054, 2130904123, 2130904134};
}
