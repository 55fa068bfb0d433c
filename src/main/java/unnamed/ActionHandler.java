/*
 * Bundles many small callbacks into one Kotlin Function1 whose behaviour is picked by an integer
 * id given at construction, with target holding the object the callback acts on. invoke casts
 * target and its argument to the types that id expects, then either forwards to a method on the
 * target or runs the handler inline. The larger inline handlers merge ad entries into a
 * recommendation list and refresh its view, mark a home page ready, or react to a failed load-more
 * request by clearing the adapter's loading flag, disposing its pending subscription and logging
 * the error. Every branch except 0 and 2 returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.iptv.activity.ImportBookMarkActivity;
import com.ralsadex.browser.model.api.LiveStreamVasTagtApi;
import com.ralsadex.browser.model.data.SimilarSites;
import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.model.data.YmlAdData;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.browser.portal.browse.viewmodel.SearchResultViewModel;
import com.ralsadex.browser.portal.home.activity.HistoryActivity;
import com.ralsadex.browser.portal.home.activity.HomePageActivity;
import com.ralsadex.browser.portal.home.activity.MostVisitedActivity;
import com.ralsadex.browser.portal.home.activity.ShareCodeActivity;
import com.ralsadex.browser.portal.home.fragment.LazyFragment;
import com.ralsadex.browser.portal.home.fragment.SourcePreferencesFragment;
import com.ralsadex.browser.portal.home.fragment.VideoDetectListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
   /**
    * Selects the branch taken in invoke; target must be of the type that branch casts to, or the
    * cast throws ClassCastException.
    */
   public final int id;
   public final Object target;

   public ActionHandler(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke(Object it) {
      switch (this.id) {
         case 0:
            // Builds an element's text when a collection is printed: an element that is the
            // collection itself prints as a fixed marker instead of recursing into the
            // collection's own string form.
            return it == (Collection)this.target ? "(this Collection)" : String.valueOf(it);
         case 1: {
            PelreVioNavigationView navigationView = (PelreVioNavigationView)this.target;
            List recommendList = (List)it;
            int defaultIndex = PelreVioNavigationView.defaultIndex;
            // A null or empty list takes the else branch, which hides the placeholder instead of
            // showing it.
            if (recommendList != null && !((Collection)recommendList).isEmpty()) {
               // Overwrite the items at the configured ad positions with the ad data
               List<YmlAdData> adDataList = YmlAdData.WebRecommendAdPositions;
               if (!adDataList.isEmpty()) {
                  int adCount = adDataList.size();
                  // Each ad's position counts from 1, so position 3 overwrites the item at index
                  // 2; an ad whose position is 0 or below, or beyond the list's size, matches no
                  // index and changes nothing.
                  for (int adIndex = 0; adIndex < adCount; adIndex++) {
                     YmlAdData data = YmlAdData.WebRecommendAdPositions.get(adIndex);
                     int itemCount = recommendList.size();
                     for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                        int position = data.getPosition() - 1;
                        if (position >= 0 && itemIndex == position) {
                           // Records the overwritten index in the navigation view's ad positions;
                           // if two ads share a position the index is added twice and the later
                           // ad's fields are the ones left on the item.
                           navigationView.getAdPositions().add(Integer.valueOf(position));
                           // The existing SimilarSites object is changed in place, so the list
                           // passed in now carries the ad fields as well.
                           SimilarSites site = (SimilarSites)recommendList.get(itemIndex);
                           site.setPageUrl(data.getPageUrl());
                           site.setTrackingUrl(data.getTrackingUrl());
                           site.setImplessionUrl(data.getImplessionUrl());
                           site.setThumbnail(data.getBackGroundImg());
                           site.setIcon(data.getIcon());
                           site.setTitle(data.getTitle());
                           site.setDescription(data.getDesc());
                           site.setAd(true);
                           Number adId = data.getId();
                           site.setAdId(adId.intValue());
                           site.setLandingPageType(data.getLandingPageType());
                        }
                     }
                  }
               }

               // The scroll listener is reused from the view's holder and pointed at a new
               // callback over the merged list and at the current recycler view before being
               // attached.
               ImpressionScrollListener scrollListener = (ImpressionScrollListener)navigationView.getDecorationHolder().getValue();
               RecyclerView recyclerView = navigationView.getRecyclerView();
               scrollListener.callback = new ResultSink(navigationView, recommendList, false);
               scrollListener.recyclerView = recyclerView;
               if (recyclerView != null) {
                  recyclerView.addOnScrollListener(scrollListener);
               }

               YmalAdapter adapter = navigationView.getAdapter();
               boolean hasItems = !((Collection)recommendList).isEmpty();
               if (adapter != null && hasItems) {
                  // The adapter gets its own copy of the list, and its set of reported positions
                  // is emptied so no positions from the previous data carry over.
                  adapter.sites = new ArrayList((Collection)recommendList);
                  adapter.reportedPositions.clear();
                  adapter.notifyDataSetChanged();
                  adapter.bannerAdVisible = false;
                  LogUtil.logDebug("recommendView notifyDataSetChanged:**** " + recommendList.size());
               }

               View placeholder = navigationView.getPlaceholderView();
               if (placeholder != null) {
                  placeholder.setVisibility(View.VISIBLE);
               }
            } else {
               LogUtil.logDebug("setNavigationRecommendAdData: data is null or empty");
               View placeholder = navigationView.getPlaceholderView();
               if (placeholder != null) {
                  placeholder.setVisibility(View.GONE);
               }
            }

            return Unit.INSTANCE;
         }
         case 2:
            return BrowserViewModel.formatAcceptLanguage((SerialIntValue)this.target, (String)it);
         case 4:
            ((HistoryActivity)this.target).focusCurrentTab((Boolean)it);
            return Unit.INSTANCE;
         case 5: {
            HomePageActivity activity = (HomePageActivity)this.target;
            Boolean ready = (Boolean)it;
            int defaultFlag = HomePageActivity.defaultFlag;
            // A true signal marks the activity ready and posts message 0 to its handler, but only
            // while the activity has not navigated; a false signal does nothing.
            if (ready.booleanValue() && !activity.navigated) {
               activity.ready = true;
               Handler handler = activity.handler;
               // With no handler the ready flag is still set, but no message is sent.
               if (handler != null) {
                  handler.sendEmptyMessage(0);
               }
            }

            return Unit.INSTANCE;
         }
         case 6:
            ImportBookMarkActivity.onBookmarkListChanged((ImportBookMarkActivity)this.target, (List)it);
            return Unit.INSTANCE;
         case 7: {
            JavRecommendAdapter adapter = (JavRecommendAdapter)this.target;
            Throwable e = (Throwable)it;
            // Resets the adapter after a failed load: its loading flag goes false and the pending
            // subscription, if any, is disposed before the error is logged.
            adapter.isLoading = false;
            CallbackSubscriber listener = adapter.listener;
            if (listener != null) {
               listener.dispose();
            }

            StringUtils2.logThrowable("loadJavMoreData fail: ", e);
            return Unit.INSTANCE;
         }
         case 8:
            ((LazyFragment)this.target).onVastTagReceived((LiveStreamVasTagtApi.VastTag)it);
            return Unit.INSTANCE;
         case 9:
            ((MostVisitedActivity)this.target).onMostVisitedChanged((ArrayList)it);
            return Unit.INSTANCE;
         case 11: {
            PersonalizedRecommendAdapter adapter = (PersonalizedRecommendAdapter)this.target;
            Throwable e = (Throwable)it;
            // Same failure handling as id 7, using this adapter's own flag and subscription.
            adapter.focusPending = false;
            CallbackSubscriber callback = adapter.callback;
            if (callback != null) {
               callback.dispose();
            }

            StringUtils2.logThrowable("loadMoreData fail: ", e);
            return Unit.INSTANCE;
         }
         case 15:
            ((SearchResultViewModel)this.target).handleSearchError((Throwable)it);
            return Unit.INSTANCE;
         case 16:
            ((ShareCodeActivity)this.target).onShareEvent((String)it);
            return Unit.INSTANCE;
         case 17:
            ((SourcePreferencesFragment)this.target).onPreferencesLoaded((ArrayList)it);
            return Unit.INSTANCE;
         case 18: {
            SpotsCardAdapter adapter = (SpotsCardAdapter)this.target;
            Throwable e = (Throwable)it;
            // Same failure handling as id 7, using this adapter's own flag and subscription.
            adapter.loadingMore = false;
            CallbackSubscriber subscription = adapter.subscription;
            if (subscription != null) {
               subscription.dispose();
            }

            StringUtils2.logThrowable("loadMoreSpots fail: ", e);
            return Unit.INSTANCE;
         }
         case 19: {
            SubscribeAdapter adapter = (SubscribeAdapter)this.target;
            Throwable e = (Throwable)it;
            // Same failure handling as id 7, but the flag and subscription are reached through the
            // adapter's setter and getter.
            adapter.setHasFocus(false);
            CallbackSubscriber focusedItem = adapter.getFocusedItem();
            if (focusedItem != null) {
               focusedItem.dispose();
            }

            StringUtils2.logThrowable("loadMoreData fail: ", e);
            return Unit.INSTANCE;
         }
         case 20:
            ((VideoDetectListFragment)this.target).onVideoDetectSelected((VideoDetect)it);
            return Unit.INSTANCE;
         // Any id without its own case, such as 3, 10, 12, 13 or 14, lands here and is handled
         // exactly like id 19, so target must then be a SubscribeAdapter.
         default: {
            SubscribeAdapter adapter = (SubscribeAdapter)this.target;
            Throwable e = (Throwable)it;
            adapter.setHasFocus(false);
            CallbackSubscriber focusedItem = adapter.getFocusedItem();
            if (focusedItem != null) {
               focusedItem.dispose();
            }

            StringUtils2.logThrowable("loadMoreData fail: ", e);
            return Unit.INSTANCE;
         }
      }
   }
}
