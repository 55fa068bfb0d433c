/*
 * Adapts a single target object to three callback roles: an RxJava Consumer, a permission listener
 * and an ObservableOnSubscribe. For accept, the kind fixed at construction chooses the type the
 * target is cast to before it is called with the value. The other callbacks ignore kind and cast
 * the target to the one type each of them needs. A target of the wrong type for the path taken
 * fails with ClassCastException when the callback runs.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.viewmodel.SearchM3uViewModel;
import com.ralsadex.browser.middleware.SearchApiImpl;
import com.ralsadex.browser.portal.home.fragment.PrivacySecurityFragment;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchingConsumer implements Consumer<Object>, PermissionRequestListener, ObservableOnSubscribe<Object> {
    /**
     * Selects the branch in accept; it has no effect on onConfirm, onList or subscribe.
     */
    public final int kind;
    /**
     * The one receiver for every callback; its expected type depends on kind and on which callback
     * runs.
     */
    public final Object target;

    public DispatchingConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Opens the web view store on the fragment held as target and passes the confirmed dialog
     * along.
     */
    @Override
    public void onConfirm(ConfirmDialog dialog) {
        ((PrivacySecurityFragment) this.target).openWebViewStore(dialog);
    }

    /**
     * Ignores kind, so target must be an Emitter here.
     */
    public void onList(List list) {
        ((Emitter) this.target).onNext(list);
    }

    // Routes the value to the handler selected by kind.
    @Override
    public void accept(Object obj) throws Exception {
        // Kinds 0 to 9 hand the value to a PlayVideoViewModel function and 10 to 15 to a podcast
        // screen's function, each passed in as target.
        switch (this.kind) {
            // The cases differ only in the type the target is cast to: 0, 1, 3 and 6 expect a
            // DispatchFunction, and 2, 4, 5 and 7 to 15 expect a Function1.
            case 0:
                ((DispatchFunction) this.target).invoke(obj);
                return;
            case 1:
                ((DispatchFunction) this.target).invoke(obj);
                return;
            case 2:
                ((Function1) this.target).invoke(obj);
                return;
            case 3:
                ((DispatchFunction) this.target).invoke(obj);
                return;
            case 4:
                ((Function1) this.target).invoke(obj);
                return;
            case 5:
                ((Function1) this.target).invoke(obj);
                return;
            case 6:
                ((DispatchFunction) this.target).invoke(obj);
                return;
            case 7:
                ((Function1) this.target).invoke(obj);
                return;
            case 8:
                ((Function1) this.target).invoke(obj);
                return;
            case 9:
                ((Function1) this.target).invoke(obj);
                return;
            case 10:
                ((Function1) this.target).invoke(obj);
                return;
            case 11:
                ((Function1) this.target).invoke(obj);
                return;
            case 12:
                ((Function1) this.target).invoke(obj);
                return;
            case 13:
                ((Function1) this.target).invoke(obj);
                return;
            case 14:
                ((Function1) this.target).invoke(obj);
                return;
            case 15:
                ((Function1) this.target).invoke(obj);
                return;
            // 18 expects an ActionDispatcher, 19 an ActionHandler, and 22 to 24 a Function1 again.
            case 18:
                ((ActionDispatcher) this.target).invoke(obj);
                return;
            case 19:
                ((ActionHandler) this.target).invoke(obj);
                return;
            case 22:
                ((Function1) this.target).invoke(obj);
                return;
            case 23:
                ((Function1) this.target).invoke(obj);
                return;
            case 24:
                ((Function1) this.target).invoke(obj);
                return;
            // The incoming value is not used here; the view model's live data is written directly.
            case 25:
                // The search failed: null lets observers tell a failed search apart from an empty
                // result.
                ((SearchM3uViewModel) this.target).mSearchLiveData.setValue(null);
                return;
            // 28 expects a SeriesDetailCallback.
            case 28:
                ((SeriesDetailCallback) this.target).invoke(obj);
                return;
            // Every kind without its own case falls through to here and expects an ActionHandler.
            // That covers 16, 17, 20, 21, 26, 27 and any value outside 0 to 28.
            default:
                ((ActionHandler) this.target).invoke(obj);
                return;
        }
    }

    /**
     * The target must be the SearchRequest. A new SearchApiImpl is created for each subscription,
     * and an error from the search is passed to the emitter as well.
     */
    @Override
    public void subscribe(ObservableEmitter<Object> observer) {
        // SearchApiImpl answers the request; its answer and its end go to this emitter.
        new SearchApiImpl().search((SearchRequest) this.target).subscribe(observer::onNext, observer::onError, observer::onComplete);
    }
}
