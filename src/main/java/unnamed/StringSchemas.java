/*
 * Holds one shared map-entry schema with string keys, string values and an empty string as its
 * third argument.
 */
package unnamed;

public abstract class StringSchemas {
    public static final MapEntry stringSchema = new MapEntry(WireFieldType.STRING, WireFieldType.STRING, "");
}
