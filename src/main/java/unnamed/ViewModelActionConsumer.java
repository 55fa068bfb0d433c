package unnamed;

import android.webkit.PermissionRequest;

import io.reactivex.functions.Consumer;

import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

/** Forwards a result to the view-model handler chosen by {@code actionType}. */
public final class ViewModelActionConsumer implements Consumer, PermissionRequestListener {

    /**
     * Selects which handler accept() calls; each case casts target to a different type, so target
     * must match the type that case expects.
     */
    public final int actionType;
    public final Object target;

    /**
     * A target of the wrong type for the given actionType fails with ClassCastException only when
     * accept() runs, not here.
     */
    public ViewModelActionConsumer(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    /**
     * Uses target as a PermissionRequest regardless of actionType.
     */
    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        BrowsePageActivity.handlePermissionRequest((PermissionRequest) this.target, confirmDialog);
    }

    @Override
    public void accept(Object t) {
        // Every case returns at once, so no case falls through into the next.
        switch (this.actionType) {
            case 1:
                BookMarkViewModel.invokeCheckStatusCountryError((ViewModelCallback2) this.target, t);
                return;
            case 2:
                BookMarkViewModel.invokeDeleteAllAction((DispatchFunction) this.target, t);
                return;
            case 3:
                BookMarkViewModel.invokeDeleteAllDone((DispatchFunction) this.target, t);
                return;
            case 4:
                BookMarkViewModel.invokeUnsubscribeAction((SubscribeItemCallback) this.target, t);
                return;
            case 5:
                BookMarkViewModel.invokeUnsubscribeCallback((BookmarkErrorHandler) this.target, t);
                return;
            case 6:
                BookMarkViewModel.invokeIptvListAction((IptvListCallback) this.target, t);
                return;
            case 7:
                BookMarkViewModel.invokeDeleteItemAction((DispatchFunction) this.target, t);
                return;
            case 8:
                BookMarkViewModel.invokeDeleteItemDone((DispatchFunction) this.target, t);
                return;
            case 9:
                BookMarkViewModel.invokeSubscribeAction((SubscribeItemCallback) this.target, t);
                return;
            case 10:
                BookMarkViewModel.invokeSubscribeCallback((BookmarkErrorHandler) this.target, t);
                return;
            case 11:
                BookMarkViewModel.invokeUnShareAction((ActionDispatcher) this.target, t);
                return;
            case 12:
                BookMarkViewModel.invokeUnShareDone((ViewModelCallback2) this.target, t);
                return;
            case 13:
                BookMarkViewModel.invokeIptvListDone((IptvListCallback) this.target, t);
                return;
            case 14:
                BookMarkViewModel.invokeCheckStatusAction((ViewModelCallback2) this.target, t);
                return;
            case 15:
                BookMarkViewModel.invokeCheckStatusCategory((ViewModelCallback2) this.target, t);
                return;
            case 16:
                BookMarkViewModel.invokeCheckStatusCategoryError((ViewModelCallback2) this.target, t);
                return;
            case 19:
                BrowserViewModel.consumeLocalAdultData((DispatchFunction) this.target, t);
                return;
            case 20:
                BrowserViewModel.consumeOpenGraphStatus((DispatchFunction) this.target, t);
                return;
            case 21:
                BrowserViewModel.consumeOpenGraphInfo((DispatchFunction) this.target, t);
                return;
            case 22:
                BrowserViewModel.consumeFreeStreamingPlayed((DispatchFunction) this.target, t);
                return;
            case 23:
                BrowserViewModel.consumeFreeStreamingResult((DispatchFunction) this.target, t);
                return;
            case 24:
                BrowserViewModel.consumeYmlAdDataAndRecommend((AdDataCallback) this.target, t);
                return;
            case 25:
                BrowserViewModel.consumePlayerJavRecommendData((DispatchFunction) this.target, t);
                return;
            case 26:
                BrowserViewModel.consumeYmlAdData((AdDataCallback) this.target, t);
                return;
            case 27:
                BrowserViewModel.consumePlayerRecommendData((DispatchFunction) this.target, t);
                return;
            case 28:
                BrowserViewModel.consumePlayerRecommendResult((DispatchFunction) this.target, t);
                return;
            // Any value without a case, including 0, 17, 18 and anything above 28, ends up here.
            default:
                BrowserViewModel.consumeMayAlsoLike((MayAlsoLikeCallback) this.target, t);
                return;
        }
    }
}
