/*
 * Encoder whose encode throws the error that CommonUtils2.createError builds from the value, so no
 * value passes through it. Its static block builds a TagChain of seven FieldTag layers over a
 * Counter(1), tagged 2 through 7.
 */
package unnamed;

public final class ErrorRaiser implements Encoder {

    public static final ErrorRaiser INSTANCE = new ErrorRaiser();

    @Override
    public final void encode(Object value, Object context) {
        throw CommonUtils2.createError(value);
    }

    static {
        // The innermost attach wraps the Counter, and each later withTag adds the next number from
        // 2 to 7.
        TagChain.build(TagChain.attach(FieldTag.class,
                TagChain.withTag(TagChain.attach(FieldTag.class,
                TagChain.withTag(TagChain.attach(FieldTag.class,
                TagChain.withTag(TagChain.attach(FieldTag.class,
                TagChain.withTag(TagChain.attach(FieldTag.class,
                TagChain.withTag(TagChain.attach(FieldTag.class,
                TagChain.withTag(TagChain.attach(FieldTag.class, new Counter(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
