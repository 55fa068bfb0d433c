/*
 * Resumes SuspendSource.execute with itself. invokeSuspend records the result and sets label's top
 * bit (0x80000000) before that call, leaving the other label bits unchanged.
 */
package unnamed;

public final class TaskContinuation extends ContinuationBase {
    public SuspendSource source;
    public Object result;
    public int label;
    public final SuspendSource owner;

    public TaskContinuation(SuspendSource owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.execute(this);
    }
}
