/*
 * Message type with no members of its own, built from a MessageBuilder that is passed to the base
 * class.
 */
package unnamed;

public final class ViewHolderWrapper extends GeneratedMessageLiteBase {
    public ViewHolderWrapper(MessageBuilder builder) {
        super(builder);
    }
}
