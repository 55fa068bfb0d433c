/*
 * Encoder singleton whose fail method always ends by throwing, building the exception from the
 * value with CommonUtils2.classCastException. The static initializer runs a DimenUtil build chain
 * over AnnotationTarget once, when the class is first loaded.
 */
package unnamed;

public final class ThrowingExceptionAdapter implements Encoder {
    public static final ThrowingExceptionAdapter INSTANCE = new ThrowingExceptionAdapter();

    @Override
    public final void fail(Object value, Object objectForLogging) {
        throw CommonUtils2.classCastException(value);
    }

    static {
        Class<AnnotationTarget> clazz = AnnotationTarget.class;
        DimenUtil.build(DimenUtil.annotate(AnnotationTarget.class, DimenUtil.withTag(DimenUtil.annotate(clazz, new Counter(1)), 2)));
    }
}
