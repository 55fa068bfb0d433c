/*
 * Kotlin Lambda with arity zero that defines no body of its own.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class DefaultPlaceholder extends Lambda {

    public DefaultPlaceholder() {
        super(0);
    }
}
