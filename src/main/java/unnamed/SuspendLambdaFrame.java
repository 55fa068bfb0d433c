/*
 * Continuation frame that hands results to its completion continuation. resumeWithResult passes
 * the unwrapped result and the intercepted completion to DelayUtils.dispatchResume, while
 * invokeSuspend resumes the completion directly. getCallerFrame returns the completion only when
 * it is itself a CallerFrame, and null otherwise.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class SuspendLambdaFrame extends CoroutineBase implements CallerFrame {
    public final Continuation completion;


    public SuspendLambdaFrame(final JobContext context, final Continuation continuation) {
        super(context, true);
        this.completion = continuation;
    }

    @Override
    public void resumeWithResult(Object obj) {
        Continuation c = BitmapStore.intercept(completion);
        DelayUtils.dispatchResume(DisplayUtils.unwrapValue(obj), c);
    }

    @Override
    public void invokeSuspend(Object obj) {
        completion.resumeWith(DisplayUtils.unwrapValue(obj));
    }

    @Override
    public final boolean B() {
        return true;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation valueOf = completion;
        if (valueOf instanceof CallerFrame) {
            return (CallerFrame) valueOf;
        }
        return null;
    }
}
