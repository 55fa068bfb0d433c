/*
 * Each context holds one data store and a link to the context it is nested in. This forms a chain
 * from the innermost updateData call out to the outermost. updateData walks that chain and calls
 * the failure helper as soon as any level holds the same instance. The other members let the
 * element take part in coroutine context lookups under a fixed key.
 */
package unnamed;

/**
 * Coroutine context element that links to the enclosing element, so that a
 * nested updateData call on the same data store can be detected.
 */
public final class DataStoreContext implements CoroutineElement {
    /**
     * Enclosing context, or null at the outermost level, which ends the walk.
     */
    public final DataStoreContext parent;
    public final DataStoreHandle dataStore;

    public DataStoreContext(DataStoreContext parent, DataStoreHandle dataStore) {
        this.parent = parent;
        this.dataStore = dataStore;
    }

    /**
     * Compares by identity, not equals, so separate store instances never clash. E.g. with chain
     * C2 -> C1 holding stores B and A, checking A passes C2 and matches at C1.
     */
    public final void updateData(final DataStoreHandle dataStore) {
        if (this.dataStore == dataStore) {
            BundleHelper.failWithMessage("Calling updateData inside updateData on the same DataStore instance is not supported\n" +
                    "since updates made in the parent updateData call will not be visible to the nested\n" +
                    "updateData call. See https://issuetracker.google.com/issues/241760537 for details.");
        } else if (parent != null) {
            parent.updateData(dataStore);
        }
    }


    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        // Folding a single element applies the operation once, to the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineElement get(CoroutineKey key) {
        return ContextFactory.get(this, key);
    }

    @Override
    public CoroutineKey getKey() {
        // Fixed key under which context lookups find this element.
        return ContextKeys.KIND_4;
    }

    @Override
    public CoroutineContextSet minusKey(CoroutineKey key) {
        return ContextFactory.minusKey(this, key);
    }

    @Override
    public CoroutineContextSet plus(CoroutineContextSet context) {
        return ContextFactory.plus(this, context);
    }
}
