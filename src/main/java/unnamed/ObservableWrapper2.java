/*
 * Defers all work until subscribe time. Each subscriber gets a fresh Observable.create over the
 * same source, so the source's side effects repeat for every subscription and nothing runs at
 * construction.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

/**
 * Written from its callers (ShareFragment, ImportFragment, SearchForKeywordViewModel), which all
 * pass kind 1: an Observable over an ObservableOnSubscribe source, run for each subscriber as
 * Observable.create runs it.
 */
public final class ObservableWrapper2<T> extends Observable<T> {
    public final ObservableOnSubscribe<T> source;
    public final int kind;

    public ObservableWrapper2(ObservableOnSubscribe<T> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.create(this.source).subscribe(observer);
    }
}
