/*
 * Holds one shared, fixed table of twelve integer attribute ids.
 */
package unnamed;

public abstract class FontResourceAttrs {
    public static final int[] fontAttributes = {16842948, 16842987, 16842993, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969170, 2130969365, 2130969681, 2130969759, 2130969826};
}
