/*
 * A runnable with a scheduled time and a sequence number, ordered by time, then by sequence. For
 * example, two tasks at time 100 with sequences 3 and 5 sort 3 first. cancelled is volatile, so a
 * write on one thread is seen by others.
 */
package unnamed;

public final class PrioritizedRunnable implements Comparable {
	public final Runnable task;
	public final long time;
	public volatile boolean cancelled;
	public final int sequence;

	public PrioritizedRunnable(Runnable runnable, Long l, int i) {
		this.task = runnable;
		this.time = l.longValue();
		this.sequence = i;
	}

	public final int compareTo(Object obj) {
		PrioritizedRunnable prioritizedRunnable = (PrioritizedRunnable) obj;
		int compare = Long.compare(this.time, prioritizedRunnable.time);
		if (compare == 0) {
			int i = prioritizedRunnable.sequence;
			int i2 = this.sequence;
			return i2 < i ? -1 : i2 > i ? 1 : 0;
		} else {
			return compare;
		}
	}
}
