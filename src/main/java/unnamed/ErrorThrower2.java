/*
 * An Encoder whose encode never returns normally: it throws whatever
 * CommonUtils2.classCastException builds from the first argument. Loading the class also builds a
 * descriptor of seven ProtoField properties.
 */
package unnamed;

public final class ErrorThrower2 implements Encoder {
    public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

    static {
        Class<ProtoField> fieldType1 = ProtoField.class;
        Class<ProtoField> fieldType2 = ProtoField.class;
        Class<ProtoField> fieldType3 = ProtoField.class;
        Class<ProtoField> fieldType4 = ProtoField.class;
        Class<ProtoField> fieldType5 = ProtoField.class;
        Class<ProtoField> fieldType6 = ProtoField.class;
        // Each withTag wraps the previous descriptor, so tags 1 through 7 are applied from the
        // innermost call outward.
        FieldDescriptors.build(FieldDescriptors.withProperty(ProtoField.class,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(fieldType6,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(fieldType5,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(fieldType4,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(fieldType3,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(fieldType2,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(fieldType1, new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The second argument is never read.
        throw CommonUtils2.classCastException(obj);
    }
}
