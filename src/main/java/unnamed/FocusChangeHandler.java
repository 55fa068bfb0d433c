/*
 * One View.OnFocusChangeListener whose int type decides what happens to the target object when a
 * view gains or loses focus. Several branches mirror focus onto the target, such as scroll bar
 * visibility, a focus border, or a selected state and icon. Others hand off to a static handler on
 * a fragment or activity. Types 2, 4, 7 and 10 page in more items. When the focused view is tagged
 * as the load-more position and the adapter isn't already busy, they set the busy flag and build
 * an Observable on the io scheduler. They then subscribe a CallbackSubscriber with success and
 * error ActionListeners and keep that subscriber on the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.data.HomeSubscribeBean;
import com.ralsadex.browser.model.model.RecommendFilter;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.browser.portal.home.fragment.SourcePreferencesFragment;
import com.ralsadex.browser.portal.home.fragment.WebsiteFilterFragment;
import com.ralsadex.ff.component.oversea.view.widget.border.FocusContainer;
import com.ralsadex.ff.component.oversea.view.widget.purpose.ExplainView;
import com.ralsadex.ff.component.oversea.view.widget.purpose.IllustrationDetailView;
import com.ralsadex.ff.component.oversea.view.widget.vendor.VendorDetailView;
import com.ralsadex.iptv.databinding.DialogAddM3uUrlLayoutBinding;

import io.reactivex.Observable;

import java.util.ArrayList;

import kotlin.Lazy;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

public final class FocusChangeHandler implements View.OnFocusChangeListener
{
    public final int type;
    public final Object target;

    public FocusChangeHandler(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, final boolean focused) {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {
            default: {
                // Any type outside 0 to 10 arrives here. It shows the dialog's scroll bar only
                // while the view is focused, and a null scroll view is ignored.
                final CmpDialogFragment cmpDialogFragment = (CmpDialogFragment)target;
                v = cmpDialogFragment.contentScrollView;
                if (v != null) {
                    v.setVerticalScrollBarEnabled(focused);
                    return;
                }
                return;
            }
            case 10: {
                final SubscribeAdapter adapter = (SubscribeAdapter)target;
                // Only a gain of focus starts a request, and only while the adapter's hasFocus
                // flag is false; that flag serves as the in-flight guard.
                if (focused && !adapter.getHasFocus()) {
                    final Object tag = v.getTag(R.id.recycle_load_more_position);
                    // areEqual accepts a null tag, so a view that was never tagged as the
                    // load-more position does nothing.
                    if (Intrinsics.areEqual(tag, Boolean.TRUE)) {
                        // Setting the flag before subscribing makes later focus events skip this
                        // branch while it stays true.
                        adapter.setHasFocus(true);
                        final ExplorerRequestFactory helper = ServiceLocator2.getInstance().getNetworkHelper();
                        final HomeSubscribeBean subscribeData = adapter.getSubscribeData();
                        final String currentBatch = adapter.getCurrentBatch();
                        // Prefer the zone shared by the subscription, fall back to the helper's own zone
                        String shareZone;
                        int zoneSource;
                        if (!TextUtils.isEmpty(subscribeData.getShareZone())) {
                            shareZone = subscribeData.getShareZone();
                            // zoneSource records which zone was used: 1 for the subscription's
                            // share zone, 0 when that zone is null or empty and the helper's zone
                            // is used instead.
                            zoneSource = 1;
                        }
                        else {
                            shareZone = helper.zone;
                            zoneSource = 0;
                        }
                        final HomeSubscribeRequest request = new HomeSubscribeRequest(helper, shareZone, subscribeData, currentBatch, zoneSource);
                        // subscribeOn moves the request to the io scheduler; unlike type 2, no
                        // observeOn is applied here.
                        final Observable observable = Observable.create(request).subscribeOn(Schedulers.io());
                        final ActionListener successHandler = new ActionListener(new ActionDispatcher(15, v, adapter), 5);
                        final ActionListener errorHandler = new ActionListener(new ActionHandler(adapter, 21), 6);
                        final CallbackSubscriber subscriber = new CallbackSubscriber(successHandler, errorHandler);
                        observable.subscribe(subscriber);
                        // The adapter keeps the subscriber of the request this branch just
                        // started.
                        adapter.setFocusedItem(subscriber);
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                // Type 9 passes the URL dialog binding, the view and the focus state to a static
                // handler on WebsiteFilterFragment.
                WebsiteFilterFragment.onUrlFieldFocusChanged((DialogAddM3uUrlLayoutBinding)target, v, focused);
                return;
            }
            case 8: {
                // Type 8 draws the vendor view's focus border while focused. A null container is
                // ignored here, whereas types 0 and 1 throw.
                final VendorDetailView vendorDetailView = (VendorDetailView)target;
                final FocusContainer container = vendorDetailView.focusContainer;
                if (container != null) {
                    container.setBorderDrawing(focused);
                    return;
                }
                return;
            }
            case 7: {
                // Same paging flow as type 10; only the ActionDispatcher and ActionListener codes
                // passed to the callbacks differ.
                final SubscribeAdapter adapter = (SubscribeAdapter)target;
                if (focused && !adapter.getHasFocus()) {
                    final Object tag2 = v.getTag(R.id.recycle_load_more_position);
                    if (Intrinsics.areEqual(tag2, Boolean.TRUE)) {
                        adapter.setHasFocus(true);
                        final ExplorerRequestFactory helper = ServiceLocator2.getInstance().getNetworkHelper();
                        final HomeSubscribeBean subscribeData = adapter.getSubscribeData();
                        final String currentBatch = adapter.getCurrentBatch();
                        // Prefer the zone shared by the subscription, fall back to the helper's own zone
                        String shareZone;
                        int zoneSource;
                        if (!TextUtils.isEmpty(subscribeData.getShareZone())) {
                            shareZone = subscribeData.getShareZone();
                            zoneSource = 1;
                        }
                        else {
                            shareZone = helper.zone;
                            zoneSource = 0;
                        }
                        final HomeSubscribeRequest request = new HomeSubscribeRequest(helper, shareZone, subscribeData, currentBatch, zoneSource);
                        final Observable observable = Observable.create(request).subscribeOn(Schedulers.io());
                        final ActionDispatcher actionDispatcher = new ActionDispatcher(12, v, adapter);
                        final CallbackSubscriber subscriber = new CallbackSubscriber(new ActionListener(actionDispatcher, 19), new ActionListener(new ActionHandler(adapter, 19), 20));
                        observable.subscribe(subscriber);
                        adapter.setFocusedItem(subscriber);
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                // Type 6 passes the edit dialog binding to a static handler on
                // SourcePreferencesFragment.
                SourcePreferencesFragment.handleFocusChange((EditDialogBinding)target, v, focused);
                return;
            }
            case 5: {
                // Type 5 makes the item's selected state follow focus. A visible check icon
                // switches between the focus and normal drawables.
                final SpeedViewHolder speedViewHolder = (SpeedViewHolder)target;
                speedViewHolder.itemView.setSelected(focused);
                final ImageView selectedIcon = speedViewHolder.selectedIcon;
                if (focused) {
                    // The icon image changes only while the icon is
                    // shown, so a hidden icon keeps its resource.
                    if (selectedIcon.getVisibility() == View.VISIBLE) {
                        selectedIcon.setImageResource(R.drawable.ic_selected_focus);
                    }
                }
                else if (selectedIcon.getVisibility() == View.VISIBLE) {
                    selectedIcon.setImageResource(R.drawable.ic_selected_normal);
                }
                return;
            }
            case 4: {
                // Type 4 pages recommendations, guarded by focusPending. The request carries zone,
                // language and a third value read from the lazily created MiddleWareApi, plus the
                // user profile and the adapter's tmdb ids.
                final PersonalizedRecommendAdapter adapter = (PersonalizedRecommendAdapter)target;
                final Lazy k = adapter.requestOptions;
                if (focused && !adapter.focusPending) {
                    final Object tag3 = v.getTag(R.id.recycle_load_more_position);
                    if (Intrinsics.areEqual(tag3, Boolean.TRUE)) {
                        adapter.focusPending = true;
                        final String zone = ((MiddleWareApi)k.getValue()).getZone();
                        final String language = ((MiddleWareApi)k.getValue()).getLanguage();
                        final String bhGod = ((MiddleWareApi)k.getValue()).getBHGod();
                        final RecommendFilter profile = ServiceLocator2.getInstance().getUserProfile();
                        final ArrayList tmdbIds = adapter.tmdbIds;
                        final DeferredTask request = new DeferredTask(profile, bhGod, zone, language, tmdbIds, 3);
                        final Observable observable = Observable.create(request).subscribeOn(Schedulers.io());
                        final ActionDispatcher actionDispatcher2 = new ActionDispatcher(7, v, adapter);
                        final CallbackSubscriber sq = new CallbackSubscriber(new ActionListener(actionDispatcher2, 17), new ActionListener(new ActionHandler(adapter, 11), 18));
                        observable.subscribe(sq);
                        adapter.callback = sq;
                        // The analytics event is logged once for each request started, not for
                        // every focus change.
                        FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_REQ_YMI_MORE");
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                // Type 3 hands the BooleanHolder to a static handler on MainPageActivity.
                MainPageActivity.handleFocusChange((BooleanHolder)target, v, focused);
                return;
            }
            case 2: {
                // Type 2 pages search recommendations and observes the results on the main thread,
                // unlike the other paging branches.
                final JavRecommendAdapter adapter = (JavRecommendAdapter)target;
                if (focused && !adapter.isLoading) {
                    final Object tag4 = v.getTag(R.id.recycle_load_more_position);
                    if (Intrinsics.areEqual(tag4, Boolean.TRUE)) {
                        adapter.isLoading = true;
                        // Pages are ten items long, using integer division: 0 to 9 loaded items
                        // request page 1, and 25 items give 25 / 10 + 1 = 3.
                        final int page = adapter.items.size() / 10 + 1;
                        // isLoading was already set above and stays true when this returns early.
                        if (adapter.lastKeyword == null || adapter.sourceTag == null) {
                            return;
                        }
                        final BrowseModelHolder repository = (BrowseModelHolder)adapter.defaultCoverLazy.getValue();
                        // getClass() acts as a null check and throws NullPointerException if the
                        // lazy repository is null.
                        repository.getClass();
                        final Observable observable = repository.getJavRecommend(page, adapter.lastKeyword, adapter.sourceTag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        final ActionDispatcher actionDispatcher3 = new ActionDispatcher(4, v, adapter);
                        final CallbackSubscriber subscriber = new CallbackSubscriber(new ActionListener(actionDispatcher3, 20), new ActionListener(new ActionHandler(adapter, 7), 21));
                        observable.subscribe(subscriber);
                        adapter.listener = subscriber;
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Types 1 and 0 treat a null focus container as an uninitialised late property and
                // throw rather than ignore it.
                final IllustrationDetailView illustrationDetailView = (IllustrationDetailView)target;
                final FocusContainer container = illustrationDetailView.scrollFocusContainer;
                if (container == null) {
                    // A missing container goes to Intrinsics.throwUninitializedPropertyAccessException. The throw null ends
                    // the branch even if that call returns.
                    Intrinsics.throwUninitializedPropertyAccessException("illusScrollFocusContainer");
                    throw null;
                }
                container.setBorderDrawing(focused);
                return;
            }
            case 0: {
                // Same as type 1, for the explain view's introduce container.
                final ExplainView explainView = (ExplainView)target;
                final FocusContainer focusContainer = explainView.introduceScrollFocusContainer;
                if (focusContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("introduceScrollFocusContainer");
                    throw null;
                }
                focusContainer.setBorderDrawing(focused);
                return;
            }
        }
    }
}
