/*
 * Singleton fb2 whose static block runs a DimenUtil chain over ro4.class once at class load. Its a
 * method throws the exception that CommonUtils2.classCastException builds from the first argument.
 */
package unnamed;

public final class ExceptionThrower implements fb2 {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        Class<ro4> type = ro4.class;
        Class<ro4> type2 = ro4.class;
        DimenUtil.finish(DimenUtil.annotate(ro4.class, DimenUtil.tagged(DimenUtil.annotate(type2, DimenUtil.tagged(DimenUtil.annotate(type, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw CommonUtils2.classCastException(obj);
    }
}
