/*
 * Builds a Completable from one of two kinds of source, chosen by kind. With kind 0 the source is
 * an ArrayList whose iterator drives an IterableCompletableConcat. With any other kind the source
 * is an Observable whose elements are dropped, so only its terminal signal reaches the observer.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;

    public final class CompletableAdapter extends Completable {

        public final int kind;
        public final Object source;

        public CompletableAdapter(Object source, int kind) {
            this.kind = kind;
            this.source = source;
        }

        @Override
        protected final void subscribeActual(CompletableObserver observer) {
            int currentKind = this.kind;
            Object object = this.source;
            switch (currentKind) {
                case 0:
                    Iterator iterator;
                    try {
                        // The cast and the iterator call sit inside the try, so a wrong source
                        // type or a null iterator becomes onError instead of being thrown out of
                        // subscribe.
                        Iterator obj = ((ArrayList) object).iterator();
                        ObjectHelper.requireNonNull(obj, "The iterator returned is null");
                        iterator = obj;
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        // The observer gets a subscription before the error, because Rx observers
                        // expect onSubscribe first.
                        observer.onSubscribe(EmptyDisposable.INSTANCE);
                        observer.onError(th);
                        return;
                    }
                    IterableCompletableConcat iterableCompletableConcat = new IterableCompletableConcat(observer, iterator);
                    // The concat's disposables reach the observer before drain starts, so the
                    // observer can cancel the work while it is running.
                    observer.onSubscribe(iterableCompletableConcat.disposables);
                    iterableCompletableConcat.drain();
                    return;
                // Every kind other than 0 lands here, so source must then be an Observable.
                default:
                    ((Observable) object).ignoreElements().subscribe(observer);
                    return;
            }
        }
    }
