/*
 * Contract for objects that hand out an ItemSource through getLifecycle.
 */
package unnamed;

public interface LifecycleOwner {
    ItemSource getLifecycle();
}
