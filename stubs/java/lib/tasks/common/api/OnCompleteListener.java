package lib.tasks.common.api;

/** Stand-in for the TTVS platform's task API (not served): told once a task completes. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
