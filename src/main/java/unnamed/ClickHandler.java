/*
 * Routes a list-row click to a handler chosen by kind, with target holding the adapter that the
 * branch reads and index holding the clicked row. Kinds 0 and 1 pass the row to the adapter's
 * channel listener, and only the expanded adapter passes true. Kind 3 passes the row to the host
 * fragment's visibility listener and then dismisses that fragment's dialog. Kind 5 switches the
 * season shown by a series-detail fragment. It either uses episodes already loaded or requests the
 * first page, and then refreshes the previously selected row. Any other kind does nothing here.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.model.data.bean.SeasonDetailBean;
import com.ralsadex.browser.portal.browse.databinding.FragmentSeriesDetailBinding;
import com.ralsadex.browser.portal.browse.fragment.SeriesDetailFragment;
import com.ralsadex.uicompat.TCLLoading;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 按 kind 分发到不同列表项的点击处理。
 */
public final class ClickHandler implements View.OnClickListener {
   /**
    * Selects the branch in onClick (0, 1, 3 and 5 here; the others are in ClickHandlerPendingCases and
    * ClickHandlerLibraryCases). target must be of the type that branch casts to.
    */
   public final int kind;
   /**
    * The adapter that the branch for kind reads. It is stored untyped and cast inside onClick, so
    * a mismatched type throws ClassCastException on click.
    */
   public final Object target;
   /**
    * Adapter position of the clicked row. Listeners receive it unchanged, and kind 5 also uses it
    * as the zero-based season index.
    */
   public final int index;

   public ClickHandler(Object target, int index, int kind) {
      this.kind = kind;
      this.target = target;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      int index = this.index;
      Object target = this.target;
      switch (kind) {
         case 0: {
            ChannelAdapter adapter = (ChannelAdapter) target;
            OnChannelItemSelectListener handler = adapter.listener;
            // With no listener registered the click is dropped without any effect.
            if (handler != null) {
               handler.onChannelItemSelect(index, false);
            }
            return;
         }
         case 1: {
            ExpandChannelAdapter adapter = (ExpandChannelAdapter) target;
            OnChannelItemSelectListener listener = adapter.listener;
            if (listener != null) {
               listener.onChannelItemSelect(index, true);
            }
            return;
         }
         case 3: {
            MultiTypeAdapter adapter = (MultiTypeAdapter) target;
            // The adapter's host must be a HostFragment, or this cast throws.
            HostFragment selector = (HostFragment) adapter.host;
            PlayerVisibilityListener listener = selector.visibilityListener;
            if (listener != null) {
               listener.onMediaItemClicked(index);
            }

            // The dialog is dismissed even when no listener is set.
            selector.dialog.dismiss();
            return;
         }
         case 5: {
            VideoListAdapter adapter = (VideoListAdapter) target;
            // selectedPosition is one-based, so subtracting one gives the adapter row to refresh;
            // a stored 3 means row 2.
            int oldPosition = adapter.selectedPosition - 1;
            int newPosition = index + 1;
            // Stored one-based: clicking row 0 records 1, and the same value becomes the season
            // number passed to the view model.
            adapter.selectedPosition = newPosition;

            SeriesDetailFragment fragment = (SeriesDetailFragment) adapter.owner;
            // Clicking the season already in currentPage skips all loading, as does a null owner.
            if (fragment != null && newPosition != fragment.currentPage) {
               fragment.currentPage = newPosition;
               fragment.getViewModel().setSeasonNumber(newPosition);
               ArrayList seasons = fragment.episodeList;
               // Season beans are indexed by the zero-based row, while currentPage and the season
               // number stay one-based.
               SeasonDetailBean curSelectBean = seasons != null
                  ? (SeasonDetailBean) seasons.get(index)
                  : null;
               if (curSelectBean != null) {
                  List list = curSelectBean.getEpisodeDetailVOList();
                  Long seasonId = curSelectBean.getSeasonId();
                  // Episodes already held by the bean are shown at once. Otherwise the loading
                  // view is shown and page 1 is requested.
                  if (list != null && list.size() != 0) {
                     fragment.pageIndex = curSelectBean.getTotalEpisodesNumber();
                     // The episode list is copied into a new ArrayList before it is handed to
                     // updateSeasons.
                     fragment.updateSeasons(new ArrayList<>((Collection) list));
                  } else {
                     FragmentSeriesDetailBinding binding = fragment.binding;
                     if (binding == null) {
                        // This is a Kotlin lateinit guard: an unset binding throws
                        // UninitializedPropertyAccessException naming mBinding, so throw null is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                     }

                     if (((TCLLoading) binding.portalLoadingAnim).getVisibility() == View.GONE) {
                        FragmentSeriesDetailBinding shownBinding = fragment.binding;
                        if (shownBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                           throw null;
                        }
                        ((TCLLoading) shownBinding.portalLoadingAnim).setVisibility(View.VISIBLE);
                     }

                     if (seasonId != null) {
                        // Requests page 1 of the season with the fragment's page size, and passes
                        // the one-based season number last.
                        fragment
                           .requestEpisodePageInfo(
                              fragment.lastRequestTime,
                              seasonId,
                              fragment.pageSize,
                              1,
                              newPosition
                           );
                     } else {
                        // No request is made, and the loader shown above is not hidden here.
                        LogUtil.logError("seasonId is null");
                     }
                  }
               }
            }

            // Only the old row is notified. With selectedPosition 3 before clicking row 4, row 2
            // is refreshed, and clicking the already selected row skips the refresh.
            if (oldPosition != index) {
               adapter.notifyItemChanged(oldPosition);
            }
            return;
         }
      }
   }
}
