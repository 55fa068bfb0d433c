/*
 * Fixed arrays of attribute identifiers, one array per attribute set, with zero to four entries
 * each.
 */
package unnamed;

public abstract class StyleableAttrIds {
    public static final int[] attrIds1 = new int[]{2130968796, 2130968797, 2130968799, 2130968800};
    public static final int[] attrIds2 = new int[]{2130968795};
    public static final int[] attrIds3 = new int[]{16843017, 16843264, 2130969215};
    /**
     * An empty set, for a group with no attributes.
     */
    public static final int[] attrIds4 = new int[0];
    public static final int[] attrIds5 = new int[]{2130968798};
    public static final int[] attrIds6 = new int[]{16843039, 2130969138, 2130969487};
    public static final int[] attrIds7 = new int[]{16842804, 2130969141, 2130969142};
}
