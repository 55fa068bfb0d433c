/*
 * Holds one shared table of seven int constants in a fixed order.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] attrIds = new int[]{2130968777, 2130968778, 2130969646, 2130969649, 2130969650, 2130969651, 2130969652};
}
