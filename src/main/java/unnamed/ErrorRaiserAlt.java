/*
 * Encoder whose encode throws the error that CommonUtils2.createError builds from the value. Its
 * static block builds a TagChain of four FieldTag layers over a Counter(1), tagged 2 through 4.
 */
package unnamed;

public final class ErrorRaiserAlt implements Encoder {

    public static final ErrorRaiserAlt INSTANCE = new ErrorRaiserAlt();

    @Override
    public final void encode(Object value, Object context) {
        throw CommonUtils2.createError(value);
    }

    static {
        TagChain.build(TagChain.attach(FieldTag.class,
                TagChain.withTag(TagChain.attach(FieldTag.class,
                TagChain.withTag(TagChain.attach(FieldTag.class,
                TagChain.withTag(TagChain.attach(FieldTag.class, new Counter(1)), 2)), 3)), 4)));
    }
}
