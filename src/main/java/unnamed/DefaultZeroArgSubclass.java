/*
 * A Kotlin Lambda of arity zero that adds no behavior of its own.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class DefaultZeroArgSubclass extends Lambda {
    public DefaultZeroArgSubclass() {
        super(0);
    }
}
