/*
 * A task counts as cancelled only while its value is a CancellationState.
 */
package unnamed;

public abstract class AbstractCancellableTask extends AbstractFutureState implements ListenableTask {

    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancellationState;
    }

}
