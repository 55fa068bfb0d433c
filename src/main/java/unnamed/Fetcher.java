/*
 * Declares fetching through a continuation, a readiness check, and delivering an object.
 */
package unnamed;

public interface Fetcher {
    Object fetch(Continuation2 continuation2);

    boolean isReady();

    void deliver(Object obj);
}
