/*
 * Encoder whose error hook throws the exception built by CommonUtils2.classCastException for the
 * descriptor; it is shared through a single instance.
 */
package unnamed;

public final class ThrowingHandler implements Encoder {

    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        // Builds the field descriptor when the class is loaded.
        Class<ProtoField> fieldType = ProtoField.class;
        // The built descriptor is not kept; only the builder calls run.
        DescriptorBuilder.build(DescriptorBuilder.withProperty(ProtoField.class,
                DescriptorBuilder.withIndex(DescriptorBuilder.withProperty(fieldType, new TagValue(1)), 2)));
    }

    @Override
    public final void onError(Object descriptor, Object exception) {
        throw CommonUtils2.classCastException(descriptor);
    }
}
