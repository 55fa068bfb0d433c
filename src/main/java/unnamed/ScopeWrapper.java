/*
 * Exposes the given KeyScope through getScope.
 */
package unnamed;

public final class ScopeWrapper extends Equality {
    public final KeyScope scope;

    public ScopeWrapper(KeyScope keyScope) {
        this.scope = keyScope;
    }

    @Override
    public final Scope getScope() {
        return this.scope;
    }
}
