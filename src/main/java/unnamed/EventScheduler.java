package unnamed;

/**
 * Schedules the upload of a transport context's stored events (attempt number, and whether to
 * replace a job already scheduled). Written from its callers.
 */
public interface EventScheduler {
    void schedule(TransportContext transportContext, int attemptNumber, boolean force);
}
