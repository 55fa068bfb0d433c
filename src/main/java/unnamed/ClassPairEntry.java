/*
 * Immutable record pairing a key class and a value class with a ValueTransformer stored alongside
 * them.
 */
package unnamed;

public final class ClassPairEntry {

    public final Class keyType;
    public final Class valueType;
    public final ValueTransformer converter;

    public ClassPairEntry(Class keyType, Class valueType, ValueTransformer converter) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.converter = converter;
    }
}
