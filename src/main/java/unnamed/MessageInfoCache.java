/*
 * Per-class cache of message schemas, shared through the static instance. getMessageInfo returns a
 * cached schema when there is one. Otherwise it checks the class's type, asks the
 * CompositeMessageInfoFactory for raw info, and builds a schema chosen by the info's flag bits and
 * by whether the class extends GeneratedMessageLiteBase. The new schema is published with
 * putIfAbsent, so concurrent callers end up sharing one instance.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoCache {

    public static final MessageInfoCache instance;

    /**
     * Keyed by message Class, with ProtoSchema values.
     */
    public final ConcurrentHashMap messageInfoByType;
    public final MultiTypeHolder messageInfoFactory;

    static {
        instance = new MessageInfoCache();
    }

    public MessageInfoCache() {
        this.messageInfoByType = new ConcurrentHashMap();
        // The factory's target is cast to CompositeMessageInfoFactory in getMessageInfo.
        this.messageInfoFactory = new MultiTypeHolder(1);
    }

    public final ProtoSchema getMessageInfo(Class messageType) {
        Charset charset = EncodingConstants.DEFAULT_CHARSET;
        // A null class is reported through Errors.checkNotNull and gives null.
        if (messageType == null) {
            Errors.checkNotNull("messageType");
            return null;
        }
        ConcurrentHashMap cache = this.messageInfoByType;
        ProtoSchema existing = (ProtoSchema)cache.get(messageType);
        if (existing != null) {
            return existing;
        }
        MultiTypeHolder factory = this.messageInfoFactory;
        factory.getClass();
        Class generatedMessageClass = ParserConstants.GENERATED_MESSAGE_CLASS;
        // A class that extends neither GeneratedMessageLiteBase nor, when it is defined,
        // GENERATED_MESSAGE_CLASS is rejected with a logged error and null.
        if (!GeneratedMessageLiteBase.class.isAssignableFrom(messageType)) {
            Class generatedMsgClass = ParserConstants.GENERATED_MESSAGE_CLASS;
            if (generatedMsgClass != null && !generatedMsgClass.isAssignableFrom(messageType)) {
                ErrorReporter.logError("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                return null;
            }
        }
        RawMessageInfo messageInfo = ((CompositeMessageInfoFactory)factory.target).createMessageInfo(messageType);
        ProtoSchema createdSchema;
        // Flag bit 2 selects an ExtensionMessageSchema built from the info's default instance. For
        // example, flags 3 takes this branch even though bit 1 is also set.
        boolean isExtendable = (messageInfo.flags & 2) == 2;
        if (isExtendable) {
            if (GeneratedMessageLiteBase.class.isAssignableFrom(messageType)) {
                UnknownFieldParser unknownParser = ParserConstants.FULL_UNKNOWN_PARSER;
                ExtensionSchema extensionSchema = ExtensionConstants.FULL_EXTENSION_SCHEMA;
                DefaultInstance defaultInstance = messageInfo.defaultInstance;
                createdSchema = new ExtensionMessageSchema(unknownParser, extensionSchema, defaultInstance);
            } else {
                UnknownFieldParser unknownParser2 = ParserConstants.LITE_UNKNOWN_PARSER;
                ExtensionSchema extensionSchema2 = ExtensionConstants.LITE_EXTENSION_SCHEMA;
                // If the lite extension schema is missing, the lookup ends with a failure message
                // and null.
                if (extensionSchema2 == null) {
                    BundleHelper.failWithMessage("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                DefaultInstance defaultInstance = messageInfo.defaultInstance;
                createdSchema = new ExtensionMessageSchema(unknownParser2, extensionSchema2, defaultInstance);
            }
        } else if (GeneratedMessageLiteBase.class.isAssignableFrom(messageType)) {
            boolean hasLegacyExtension = (messageInfo.flags & 1) == 1;
            if (hasLegacyExtension) {
                int i = SchemaConstants.TAG;
                createdSchema = MessageSchemaFactory.newSchema(
                    messageInfo,
                    FieldAccessor.unsafeAccessor,
                    ParserConstants.FULL_UNKNOWN_PARSER,
                    ExtensionConstants.FULL_EXTENSION_SCHEMA,
                    MessageLoaders.FULL_LOADER
                );
            } else {
                int i = SchemaConstants.TAG;
                createdSchema = MessageSchemaFactory.newSchema(
                    messageInfo,
                    FieldAccessor.unsafeAccessor,
                    ParserConstants.FULL_UNKNOWN_PARSER,
                    null,
                    MessageLoaders.FULL_LOADER
                );
            }
        } else {
            // Other classes use the safe accessor and the lite loader. Bit 1 requires the lite
            // extension schema; otherwise the plain lite unknown-field parser is used with no
            // extension schema.
            boolean isMessageSet = (messageInfo.flags & 1) == 1;
            if (isMessageSet) {
                int i = SchemaConstants.TAG;
                UnknownFieldParser unknownParser2 = ParserConstants.LITE_UNKNOWN_PARSER;
                ExtensionSchema extensionSchema2 = ExtensionConstants.LITE_EXTENSION_SCHEMA;
                if (extensionSchema2 == null) {
                    BundleHelper.failWithMessage("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                createdSchema = MessageSchemaFactory.newSchema(
                    messageInfo,
                    FieldAccessor.safeAccessor,
                    unknownParser2,
                    extensionSchema2,
                    MessageLoaders.LITE_LOADER
                );
            } else {
                int i = SchemaConstants.TAG;
                createdSchema = MessageSchemaFactory.newSchema(
                    messageInfo,
                    FieldAccessor.safeAccessor,
                    ParserConstants.LITE_UNKNOWN_PARSER_PLAIN,
                    null,
                    MessageLoaders.LITE_LOADER
                );
            }
        }
        // If another thread stored a schema first, putIfAbsent returns it and that one is used, so
        // every caller shares one schema per class.
        ProtoSchema winner = (ProtoSchema)cache.putIfAbsent(messageType, createdSchema);
        if (winner == null) {
            return createdSchema;
        }
        return winner;
    }
}
