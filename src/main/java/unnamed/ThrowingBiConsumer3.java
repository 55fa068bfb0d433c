/*
 * Singleton error handler whose handle method always throws the exception a helper builds from the
 * first argument; loading the class first builds a three-level nested descriptor chain.
 */
package unnamed;

public final class ThrowingBiConsumer3 implements ErrorHandler {

    public static final ThrowingBiConsumer3 INSTANCE = new ThrowingBiConsumer3();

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
