/*
 * Builds a Flowable whose behavior is chosen by an int type when subscribed. Type 0 treats the
 * source as an array of Flowables driven through an ArraySubscription. Any other type treats the
 * source as an Observable and adapts the subscriber to it.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public final class DeferredFlowable extends Flowable {
    public final Object source;
    public final int type;

    public DeferredFlowable(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void b(RxSubscriber rxSubscriber) {
        int i = this.type;
        Object obj = this.source;
        // type 0 subscribes to an array of flowables, any other type wraps an observable
        switch (i) {
            case 0:
                // Type 0 requires the source to be a Flowable array, or the cast throws
                // ClassCastException.
                ArraySubscription arraySubscription = new ArraySubscription((Flowable[]) obj, rxSubscriber);
                rxSubscriber.onSubscribe(arraySubscription);
                // onSubscribe runs before the subscription's onComplete, so the subscriber already
                // holds its subscription when that call starts.
                arraySubscription.onComplete();
                return;
            default:
                ((Observable) obj).b(new ObservableSubscriber(rxSubscriber));
                return;
        }
    }
}
