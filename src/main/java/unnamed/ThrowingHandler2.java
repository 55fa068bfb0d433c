/*
 * An Encoder whose fail always throws what CommonUtils2.classCastException builds for left; right
 * is ignored. The static block builds a DimenUtil chain that binds AnnotationTarget four times
 * around Counter(1), with tags 2, 3 and 4.
 */
package unnamed;

public final class ThrowingHandler2 implements Encoder
{
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static
    {
        Class<AnnotationTarget> kClass = AnnotationTarget.class;
        Class<AnnotationTarget> kClass2 = AnnotationTarget.class;
        Class<AnnotationTarget> kClass3 = AnnotationTarget.class;
        DimenUtil.build(DimenUtil.bindClass(AnnotationTarget.class, DimenUtil.withTag(DimenUtil.bindClass(kClass3, DimenUtil.withTag(DimenUtil.bindClass(kClass2, DimenUtil.withTag(DimenUtil.bindClass(kClass, new Counter(1)), 2)), 3)), 4)));
    }

    @Override
    public final void fail(final Object left, final Object right)
    {
        throw CommonUtils2.classCastException(left);
    }
}
