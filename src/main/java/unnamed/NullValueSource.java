/*
 * Invoker variant whose execute step always throws a NullPointerException.
 */
package unnamed;

public final class NullValueSource extends Invoker {

    @Override
    public Object execute() {
        throw null;
    }
}
