/*
 * Wraps a string together with a type code that is the same fixed number for every instance,
 * whatever the value.
 */
package unnamed;

public final class TypedStringValue implements TypedValue2 {
    public final String value;

    public TypedStringValue(String value) {
        this.value = value;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
