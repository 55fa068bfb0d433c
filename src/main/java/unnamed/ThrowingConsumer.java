/*
 * Singleton error handler whose handle method always throws the exception a helper builds from its
 * first argument; class loading also builds a three-level nested descriptor chain.
 */
package unnamed;

public final class ThrowingConsumer implements ErrorHandler {

    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Descriptors.build(Descriptors.ofType(DescriptorType.class,
                Descriptors.withIndex(Descriptors.ofType(DescriptorType.class,
                        Descriptors.withIndex(Descriptors.ofType(DescriptorType.class, new IndexedValue(1)), 2)), 3)));
    }

    @Override
    public void handle(Object p1, Object p2) {
        throw RuntimeHelpers.classCastException(p1);
    }
}
