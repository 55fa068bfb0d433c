/*
 * Registers three chained AnnotationTarget bindings, indexed 2 and 3 after a Counter of 1, when
 * the class loads. Every encode call throws the exception that CommonUtils2.classCastException
 * builds from the first argument.
 */
package unnamed;

public final class ErrorThrower implements Encoder {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        Class<?> cls = AnnotationTarget.class;
        Class<?> cls2 = AnnotationTarget.class;
        DimenUtil.register(DimenUtil.bindClass(AnnotationTarget.class, DimenUtil.withIndex(DimenUtil.bindClass(cls2, DimenUtil.withIndex(DimenUtil.bindClass(cls, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw CommonUtils2.classCastException(obj);
    }
}
