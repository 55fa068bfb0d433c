/*
 * Passes a generated message to BaseAdapterWrapper and adds no behavior of its own.
 */
package unnamed;

public final class StringMessageWrapper extends BaseAdapterWrapper {
    public StringMessageWrapper(GeneratedMessageLiteBase generatedMessageLite) {
        super(generatedMessageLite);
    }
}
