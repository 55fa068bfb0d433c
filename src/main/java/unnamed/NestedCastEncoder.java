/*
 * Encoder whose encode always throws the class cast exception built for its first argument. Class
 * loading registers a descriptor built from five nested forClass calls on AnnotationTarget,
 * starting from Counter(1) and wrapped with indices 2 through 5.
 */
package unnamed;

public final class NestedCastEncoder implements Encoder {
    public static final NestedCastEncoder instance = new NestedCastEncoder();

    @Override
    public final void encode(Object obj, Object obj2) {
        throw CommonUtils2.classCastException(obj);
    }

    static {
        Counter counter = new Counter(1);
        Class cls = AnnotationTarget.class;
        Class cls2 = AnnotationTarget.class;
        Class cls3 = AnnotationTarget.class;
        Class cls4 = AnnotationTarget.class;
        DimenUtil.register(DimenUtil.forClass(AnnotationTarget.class, DimenUtil.withIndex(DimenUtil.forClass(cls4, DimenUtil.withIndex(DimenUtil.forClass(cls3, DimenUtil.withIndex(DimenUtil.forClass(cls2, DimenUtil.withIndex(DimenUtil.forClass(cls, counter), 2)), 3)), 4)), 5)));
    }
}
