/*
 * Delegates message-info building to the first of its factories that supports the requested class,
 * checking them in array order.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfo {
    public final MessageInfo[] factories;

    public CompositeMessageInfoFactory(MessageInfo... messageInfoFactoryArr) {
        this.factories = messageInfoFactoryArr;
    }

    // Only the first two factories are consulted.
    @Override
    public final RawMessageInfo buildMessageInfo(Class cls) {
        // Needs at least two factories, or the loop indexes past the array; when both support a
        // class, the first one wins.
        for (int i = 0; i < 2; i++) {
            MessageInfo messageInfo = this.factories[i];
            if (messageInfo.isSupported(cls)) {
                return messageInfo.buildMessageInfo(cls);
            }
        }
        // Reached when neither factory supports the class.
        Errors.fail("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final boolean isSupported(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (this.factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
