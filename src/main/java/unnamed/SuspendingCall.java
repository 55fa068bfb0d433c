/*
 * Continuation for RecommendImageCollector.emit that keeps the item, the index and the label
 * across a suspension. invokeSuspend stores the resumed value, sets the sign bit of savedLabel and
 * calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCall extends Continuation2 {
    public Object result;
    public int savedLabel;
    public CollectedItem savedItem;
    public int savedIndex;
    public final RecommendImageCollector collector;

    public SuspendingCall(RecommendImageCollector recommendImageCollector, Continuation continuation) {
        super(continuation);
        this.collector = recommendImageCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.savedLabel |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
