/*
 * Callers read the time through this, so any clock can be plugged in.
 */
package unnamed;

/**
 * A clock read in milliseconds: the event scheduler (SchedulerConfig, EventCleanupTask) asks it for
 * the current time.
 */
public interface TimeSource {
    long getTime();
}
