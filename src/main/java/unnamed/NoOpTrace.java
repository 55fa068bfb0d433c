package unnamed;

import java.util.UUID;

public final class NoOpTrace
extends AbstractSignalsRequest {
    public static final NoOpTrace NO_TRACE;

    static {
        UUID uuid = UUID.randomUUID();
        NO_TRACE = new NoOpTrace("<skip trace>", uuid, ResolverNode.fromUuid(uuid), ResolveMode.DEFAULT, ExecutorProvider.getDefault());
    }

    public NoOpTrace(String name, UUID uuid, String id, BindingSet bindingSet, ResolveCallback resolveCallback) {
        super(name, uuid, id, bindingSet, resolveCallback);
    }

    @Override
    public final ExecutorHolder createChild(String name, BindingSet bindingSet, ResolveCallback resolveCallback) {
        // Any attempt to branch from this trace throws, so callers must check for it before
        // creating children.
        throw new IllegalStateException("Can't create child trace for no trace!");
    }

    @Override
    public final BindingSet getBindingSet() {
        return ResolveMode.DEFAULT;
    }
}
