/*
 * Holds one static schema that maps string keys to message values, with the message's default
 * instance as the default.
 */
package unnamed;

public abstract class MessageDescriptors {
    public static final ek4 SCHEMA;

    static {
        FieldKind keyType = FieldKind.STRING;
        FieldKind valueType = FieldKind.MESSAGE;
        MessageValue defaultValue = MessageValue.getDefaultInstance();
        SCHEMA = new ek4(keyType, valueType, defaultValue);
    }
}
