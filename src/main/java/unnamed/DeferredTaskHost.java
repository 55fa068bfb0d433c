package unnamed;

/** A host whose deferred work TaskRunnable2 case 20 runs when posted. */
public interface DeferredTaskHost {
    void runDeferred();
}
