/*
 * Holds a single shared error handler whose rejectUnsupported always throws a ClassCastException
 * built from the object it receives. The static block runs once, when the class is loaded.
 */
package unnamed;

public final class TargetTypeRegistrar implements ErrorHandler {

    public static final TargetTypeRegistrar INSTANCE = new TargetTypeRegistrar();

    static {
        // Registers ReflectTarget five times; each registration wraps the one before it with the
        // next slot number, from 2 up to 5, starting from an ArgumentWrapper of 1, and the
        // outermost result is built.
        DimenUtil2.build(DimenUtil2.register(ReflectTarget.class, DimenUtil2.withSlot(DimenUtil2.register(ReflectTarget.class, DimenUtil2.withSlot(DimenUtil2.register(ReflectTarget.class, DimenUtil2.withSlot(DimenUtil2.register(ReflectTarget.class, DimenUtil2.withSlot(DimenUtil2.register(ReflectTarget.class, new ArgumentWrapper(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void rejectUnsupported(Object obj, Object obj2) {
        throw CommonUtils2.classCastException(obj);
    }
}
