/*
 * Registers, once at class load, a chain that wraps FieldAnnotation.class around a Counter(1) five
 * times with levels 2 to 5. encode accepts no input and always throws.
 */
package unnamed;

public final class AnnotationEncoder implements Encoder {
    public static final AnnotationEncoder INSTANCE = new AnnotationEncoder();

    static {
        DimenUtil.register(DimenUtil.wrap(FieldAnnotation.class, DimenUtil.withLevel(DimenUtil.wrap(FieldAnnotation.class, DimenUtil.withLevel(DimenUtil.wrap(FieldAnnotation.class, DimenUtil.withLevel(DimenUtil.wrap(FieldAnnotation.class, DimenUtil.withLevel(DimenUtil.wrap(FieldAnnotation.class, new Counter(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw TypeErrors.classCastException(obj);
    }
}
