/*
 * Concrete builder that only passes its message to MessageBuilderBase and adds no behaviour.
 */
package unnamed;

public final class GeneratedMessageBuilder extends MessageBuilderBase {
    public GeneratedMessageBuilder(final GeneratedMessageLiteBase generatedMessageLiteBase) {
        super(generatedMessageLiteBase);
    }
}
