/*
 * Passes a generated message to BaseAdapterWrapper and adds no behavior of its own.
 */
package unnamed;

public final class SettingsMessageWrapper extends BaseAdapterWrapper {
    public SettingsMessageWrapper(GeneratedMessageLiteBase generatedMessageLite) {
        super(generatedMessageLite);
    }
}
