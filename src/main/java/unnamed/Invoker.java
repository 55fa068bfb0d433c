/*
 * Stores two arguments in a shared resolver object, then calls an overridable execute step; by
 * default execute returns the fallback filter given at construction, or null.
 */
package unnamed;

public class Invoker {

    public final TintColorFilter fallback;

    public Invoker() {
        this.fallback = null;
    }

    public Invoker(TintColorFilter fallback) {
        this.fallback = fallback;
    }

    public final BackendFactoryResolver args = new BackendFactoryResolver(
            21,
            false
    );

    public Object execute() {
        return fallback;
    }

    public final Object invoke(Object p1, Object p2) {
        args.first = p1;
        args.second = p2;
        return execute();
    }
}
