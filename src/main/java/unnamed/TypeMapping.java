/*
 * Immutable record that pairs a source class and a target class with a c62 object kept for that
 * pair.
 */
package unnamed;

public final class TypeMapping {

    public final Class fromType;
    public final Class toType;
    public final c62 serializer;

    public TypeMapping(Class fromType, Class toType, c62 serializer) {
        this.fromType = fromType;
        this.toType = toType;
        this.serializer = serializer;
    }
}
