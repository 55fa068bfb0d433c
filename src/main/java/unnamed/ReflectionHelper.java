/*
 * At class load, uses Kotlin's ReflectionFactoryImpl as the factory if it can be loaded and cast
 * to mt2, and any failure falls back to a plain mt2. kotlinClassOf wraps the given Class in a new
 * KClass2.
 */
package unnamed;

public abstract class ReflectionHelper {
    public static final mt2 factory;

    static {
        mt2 rf;
        try {
            rf = (mt2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            rf = null;
        }
        factory = rf != null ? rf : new mt2();
    }

    public static KClass2 kotlinClassOf(Class clazz) {
        factory.getClass();
        return new KClass2(clazz);
    }
}
