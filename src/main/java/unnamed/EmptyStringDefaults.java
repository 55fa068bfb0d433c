/*
 * Holds one shared MapEntrySpec built with the string wire type in both of its type slots.
 */
package unnamed;

public abstract class EmptyStringDefaults {
    public static final MapEntrySpec EMPTY_STRING;

    static {
        WireValueType stringType = WireValueType.STRING;
        EMPTY_STRING = new MapEntrySpec(stringType, stringType, "");
    }
}
