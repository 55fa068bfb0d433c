/*
 * Disposable handle that exposes its ParentJob and takes a cancellation cause, answering with a
 * boolean.
 */
package unnamed;

public interface ChildJob extends DisposableHandle {
    public ParentJob getParent();

    public boolean childCancelled(Throwable cause);
}
