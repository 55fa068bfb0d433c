/*
 * At class load, registers one chain with DimenUtil, built by linking FieldTag.class onto new
 * Counter(1) and then wrapping and relinking with 2 through 8 in turn; reject always throws the
 * exception CommonUtils2.classCastException makes for its first argument.
 */
package unnamed;

public final class FieldTagRegistrar implements Encoder {
    public static final FieldTagRegistrar INSTANCE = new FieldTagRegistrar();

    static {
        DimenUtil.register(DimenUtil.link(FieldTag.class, DimenUtil.wrap(DimenUtil.link(FieldTag.class, DimenUtil.wrap(DimenUtil.link(FieldTag.class, DimenUtil.wrap(DimenUtil.link(FieldTag.class, DimenUtil.wrap(DimenUtil.link(FieldTag.class, DimenUtil.wrap(DimenUtil.link(FieldTag.class, DimenUtil.wrap(DimenUtil.link(FieldTag.class, DimenUtil.wrap(DimenUtil.link(FieldTag.class, new Counter(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw CommonUtils2.classCastException(obj);
    }
}
