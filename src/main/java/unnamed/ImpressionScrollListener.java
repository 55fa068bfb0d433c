/*
 * Reports ad impressions for a list of similar sites once items are really visible on screen. Both
 * scroll callbacks feed trackImpressions, which does nothing while the RecyclerView is hidden;
 * otherwise it walks every adapter position and looks up the laid-out view. For an ad position
 * whose visible height beats minVisibleHeight and whose item has an impression URL, it launches an
 * ImpressionReportTask in the host activity's lifecycle scope.
 */
package unnamed;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.model.data.SimilarSites;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImpressionScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Its owner is read as the PelreVioNavigationView, and its items as the SimilarSites list
     * indexed by adapter position.
     */
    public ResultSink callback;
    public RecyclerView recyclerView;
    // Visible height an item must exceed to count as shown: two thirds of the item height.
    public int minVisibleHeight;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so visibility is checked only once a scroll
        // has settled.
        if (newState == 0) {
            trackImpressions();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView reports a zero delta after a layout pass, which covers first display and
        // data changes. Real scroll steps are ignored here.
        if (dx == 0 && dy == 0) {
            trackImpressions();
        }
    }

    public final void trackImpressions() {
        int count;

        RecyclerView rv = this.recyclerView;
        // Nothing is checked while the list itself is hidden or off screen.
        if (rv == null || rv.getVisibility() != View.VISIBLE || !rv.isShown() || !rv.getGlobalVisibleRect(new Rect())) {
            return;
        }
        RecyclerView rv2 = this.recyclerView;
        if (rv2 != null) {
            RecyclerView.Adapter adapter = rv2.getAdapter();
            if (adapter != null) {
                count = adapter.getItemCount();
            }
            else {
                count = 0;
            }
        }
        else {
            count = 0;
        }
        int i = 0;
        // findViewByPosition returns null for positions that are not laid out, so off-screen items
        // are skipped.
        while (i < count) {
            RecyclerView rv3 = this.recyclerView;
            RecyclerView.LayoutManager layoutManager;
            View findViewByPosition;
            if (rv3 != null) {
                layoutManager = rv3.getLayoutManager();
                if (layoutManager != null) {
                    findViewByPosition = layoutManager.findViewByPosition(i);
                }
                else {
                    findViewByPosition = null;
                }
            }
            else {
                findViewByPosition = null;
            }

            if (minVisibleHeight == 0 && findViewByPosition != null) {
                // The first laid-out item fixes the threshold for all later passes. A 300 px item
                // gives 200, so at least 201 px of every item must then be visible.
                minVisibleHeight = findViewByPosition.getHeight() * 2 / 3;
            }

            if (findViewByPosition != null && findViewByPosition.getVisibility() == View.VISIBLE && findViewByPosition.isShown() && findViewByPosition.isAttachedToWindow() && findViewByPosition.getGlobalVisibleRect(new Rect())) {
                Rect visibleRect = new Rect();
                boolean globalVisibleRect = findViewByPosition.getGlobalVisibleRect(visibleRect);
                boolean checkVisibleHeight = visibleRect.height() > minVisibleHeight;
                if (globalVisibleRect && checkVisibleHeight) {
                    ResultSink resultSink = callback;
                    if (resultSink != null) {
                        PelreVioNavigationView navigationView = (PelreVioNavigationView) resultSink.owner;
                        // Only positions the navigation view marks as ads are reported, and items
                        // with an empty impression URL are passed over.
                        if (navigationView.getAdPositions().contains(i)) {
                            String implessionUrl = ((SimilarSites) ((List) resultSink.items).get(i)).getImplessionUrl();
                            if (!TextUtils.isEmpty(implessionUrl)) {
                                BrowsePageActivity lifecycleOwner = navigationView.getHostActivity();
                                // Without a host activity there is no lifecycle scope, so the
                                // impression is not sent.
                                if (lifecycleOwner != null) {
                                    BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycleOwner.getLifecycle()),
                                            (CoroutineContext) navigationView.getCoroutineContextHolder().getValue(), CoroutineStart.DEFAULT,
                                            new ImpressionReportTask(implessionUrl, navigationView, null, 2));
                                }
                            }
                        }
                    }
                }
            }
            i++;
        }
    }
}
