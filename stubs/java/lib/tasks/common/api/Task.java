package lib.tasks.common.api;

/** Stand-in for the TTVS platform's task API (not served): the outcome of an asynchronous call. */
public abstract class Task<T> {
    public abstract boolean isSuccessful();
}
