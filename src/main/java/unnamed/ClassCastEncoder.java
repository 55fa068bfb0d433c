/*
 * Encoder whose encode always throws the class cast exception built for its first argument. Class
 * loading registers a descriptor built from nested forClass and withIndex calls on
 * AnnotationTarget, starting from Counter(1) with indices 2 and 3.
 */
package unnamed;

public final class ClassCastEncoder implements Encoder {
    public static final ClassCastEncoder instance = new ClassCastEncoder();

    @Override
    public final void encode(Object obj, Object obj2) {
        throw CommonUtils2.classCastException(obj);
    }

    static {
        Counter counter = new Counter(1);
        Class cls = AnnotationTarget.class;
        Class cls2 = AnnotationTarget.class;
        DimenUtil.register(DimenUtil.forClass(AnnotationTarget.class, DimenUtil.withIndex(DimenUtil.forClass(cls, DimenUtil.withIndex(DimenUtil.forClass(cls2, counter), 2)), 3)));
    }
}
