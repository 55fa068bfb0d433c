/*
 * Forwards a list result, whether it arrives through accept or onResponse, to the presenter's
 * onNext.
 */
package unnamed;

import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamCallback;

import java.util.List;

public final class XtreamListCallback
implements Callback2,
IptvXtreamCallback {
    public final DisposableCallbackObserver presenter;

    public XtreamListCallback(DisposableCallbackObserver disposableCallbackObserver) {
        this.presenter = disposableCallbackObserver;
    }

    @Override
    public void accept(Object object) {
        // The object must be a List, or the cast throws ClassCastException.
        List list = (List)object;
        this.presenter.onNext(list);
    }

    @Override
    public void onResponse(Object object, int n) {
        // The int argument is ignored; only the list is forwarded.
        List list = (List)object;
        this.presenter.onNext(list);
    }
}
