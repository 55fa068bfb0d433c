/*
 * At class load, registers with DimenUtil a two-link FieldTag.class chain over new Counter(1),
 * wrapped with 2; reject always throws CommonUtils2.classCastException.
 */
package unnamed;

public final class FieldTagSingleRegistrar implements Encoder {
    public static final FieldTagSingleRegistrar INSTANCE = new FieldTagSingleRegistrar();

    static {
        DimenUtil.register(DimenUtil.link(FieldTag.class, DimenUtil.wrap(DimenUtil.link(FieldTag.class, new Counter(1)), 2)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw CommonUtils2.classCastException(obj);
    }
}
