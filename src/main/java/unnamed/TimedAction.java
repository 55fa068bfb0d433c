/*
 * Abstract task with a priority and tag, a duration field and an execute step.
 */
package unnamed;

public abstract class TimedAction extends TaskBase3 {
    public long durationMillis;

    public abstract void execute();

    public TimedAction(byte priority, int tag) {
        super(priority, tag);
    }
}
