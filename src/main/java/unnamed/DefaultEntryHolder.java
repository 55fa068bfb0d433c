/*
 * An empty Kotlin Lambda subclass; passing 0 to the superclass declares it a no-argument function
 * object.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Written from its caller (ValueSupplier2 case 16, WebMessageManager's portLazy): a no-argument
 * Kotlin lambda object, like its siblings DomainLinkMatcher, DefaultPlaceholder and
 * DefaultZeroArgSubclass of cases 17 to 19.
 */
public final class DefaultEntryHolder extends Lambda {
    public DefaultEntryHolder() {
        super(0);
    }
}
