/*
 * A suspend lambda with no suspension point. invoke builds a fresh copy through create, carrying
 * arity and kind, and runs its body at once with Unit; the body sets one boolean in the
 * "recommend" config store.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Run when the web-video player opens (BrowserViewModel.recordCount): records that a web video
 * was played, which the home page reads (recommend/has_loaded_web_video_key) to offer the rating
 * notice. Written from its callers.
 */
public final class CountTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int arity;
    public final int kind;

    public CountTask(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is ignored; only arity and kind carry over.
        return new CountTask(arity, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CountTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed previous result is rethrown before the flag is written.
        ResultKt.throwOnFailure(result);
        // Writing true again on a later play leaves the stored value unchanged.
        ConfigManager.get("recommend").putBoolean("has_loaded_web_video_key", true);
        return Unit.INSTANCE;
    }
}
