/*
 * A zero-arity function type with a shared instance; it passes arity 0 to ArityFunction.
 */
package unnamed;

public final class DefaultZeroArityFunction extends ArityFunction {
    public static final DefaultZeroArityFunction INSTANCE = new DefaultZeroArityFunction();

    public DefaultZeroArityFunction() {
        super(0);
    }
}
