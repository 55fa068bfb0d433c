/*
 * Hands the downstream to the wrapped Observable's b method: as is when policy is an
 * ImmediateScheduler, otherwise inside a ScheduledDownstream built with a worker from policy and
 * maxCount.
 */
package unnamed;

import io.reactivex.Observable;

public final class ObservableWrapper extends UpstreamObservable {

	public final ExecutionScheduler policy;

	public final int maxCount;

	public ObservableWrapper(Observable observable, ExecutionScheduler policy, int maxCount) {
		super(observable);
		this.policy = policy;
		this.maxCount = maxCount;
	}

	@Override
	public final void subscribeActual(Downstream downstream) {
		ExecutionScheduler scheduler = this.policy;
		boolean isImmediate = scheduler instanceof ImmediateScheduler;
		Observable observable = this.source;
		if (isImmediate) {
			observable.b(downstream);
			return;
		}
		// Each subscription gets its own worker.
		Worker worker = scheduler.createWorker();
		observable.b(new ScheduledDownstream(downstream, worker, maxCount));
	}
}
