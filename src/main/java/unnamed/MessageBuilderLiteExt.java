/*
 * Subclass that hands its message to BaseAdapterWrapper unchanged and adds no behavior.
 */
package unnamed;

public final class MessageBuilderLiteExt
extends BaseAdapterWrapper {
    public MessageBuilderLiteExt(AdapterInput message) {
        super(message);
    }
}
