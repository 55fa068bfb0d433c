/*
 * Resolver node that holds an immutable binding set given at construction and reports it merged
 * with the node's own bindings.
 */
package unnamed;

import java.util.UUID;

public abstract class AbstractSignalsRequest extends ResolverNode {
    public final BindingSet requestInfo;

    public AbstractSignalsRequest(String str, ResolverNode resolverNode, BindingSet bindingSet, ResolveCallback resolveCallback) {
        super(str, resolverNode, resolveCallback);
        // The set must be flagged immutable, and both constructors check this before the field is
        // stored.
        ArgumentChecks.checkArgument(bindingSet.immutable);
        this.requestInfo = bindingSet;
    }

    @Override
    public final BindingSet getBindings() {
        // requestInfo goes in as the first argument to merge and the node's own bindings as the
        // second.
        return BindingSet.merge(this.requestInfo, getOwnBindings());
    }

    public AbstractSignalsRequest(String str, UUID uuid, String str2, BindingSet bindingSet, ResolveCallback resolveCallback) {
        super(str, uuid, str2, resolveCallback);
        ArgumentChecks.checkArgument(bindingSet.immutable);
        this.requestInfo = bindingSet;
    }
}
