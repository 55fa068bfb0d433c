package unnamed;

/**
 * A LifecycleObserver whose one method receives the owner and the LifecycleEvent.
 */
public interface Callback4 extends LifecycleObserver {
    void onEvent(LifecycleOwner lifecycleOwner, LifecycleEvent event);
}
