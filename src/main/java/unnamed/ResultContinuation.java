/*
 * Stores the value it is resumed with, sets the top bit of label, and re-enters the owner's
 * awaitBoth, passing itself along.
 */
package unnamed;

public final class ResultContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final FallbackRatioPicker owner;

    public ResultContinuation(FallbackRatioPicker ratioPicker, Continuation2 continuation) {
        super(continuation);
        this.owner = ratioPicker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.awaitBoth(this);
    }
}
