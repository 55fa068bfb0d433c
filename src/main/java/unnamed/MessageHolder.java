/*
 * Wraps one message, accepted as generated and exposed as ProtoMessage.
 */
package unnamed;

public final class MessageHolder {
    public final ProtoMessage message;

    public MessageHolder(GeneratedProtoMessage message) {
        this.message = message;
    }
}
