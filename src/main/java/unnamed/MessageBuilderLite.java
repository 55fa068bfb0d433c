/*
 * Thin subclass that passes its message to BaseAdapterWrapper and adds nothing.
 */
package unnamed;

public final class MessageBuilderLite
extends BaseAdapterWrapper {
    public MessageBuilderLite(AdapterInput message) {
        super(message);
    }
}
