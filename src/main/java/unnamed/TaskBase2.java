/*
 * Abstract task with one run method and two shared Sentinel constants.
 */
package unnamed;

public abstract class TaskBase2 {
    public static final Sentinel sentinelFirst = new Sentinel();
    public static final Sentinel sentinelSecond = new Sentinel();

    public abstract void run();
}
