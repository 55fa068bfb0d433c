/*
 * A callback applied to each listener object, one call per listener.
 */
package unnamed;

/**
 * One event sent to each registered listener in turn (DispatchTask3 hands it every listener of the
 * set).
 */
public interface Action {
    void invoke(Object listener);
}
