/*
 * Redraws a recommendation list after its items were replaced and shows its layout only while it
 * has something to show. Kind 5 treats the adapter as JavRecommendAdapter and data as
 * JavVideoRecommendBean. Any other kind treats them as PlayerRecommendAdapter, so a wrong pair
 * throws ClassCastException in run.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.model.data.web.JavVideoRecommendBean;

import java.util.List;

/**
 * Posted to a recommendation list's layout by the web player's control view once the list's items are
 * replaced: the list is redrawn and its layout shown while it holds items. Kind 5 is the second list
 * (JavRecommendAdapter with the page's JavVideoRecommendBean), kind 16 the page's recommendations
 * (PlayerRecommendAdapter with the page's RecommendPlayerBean list). Written from its callers.
 */
public final class PostAction implements Runnable {
    public final Object adapter;
    public final View layout;
    public final Object data;
    public final int kind;

    public PostAction(Object adapter, View layout, Object data, int kind) {
        this.adapter = adapter;
        this.layout = layout;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        boolean hasItems;
        // Any kind other than 5 takes the player branch, not only 16.
        if (kind == 5) {
            JavRecommendAdapter javAdapter = (JavRecommendAdapter) adapter;
            // The list is redrawn before the visibility is set, so the layout never appears
            // showing stale items.
            javAdapter.notifyDataSetChanged();
            List recList = ((JavVideoRecommendBean) data).getRecList();
            // Both the bean's list and the adapter must be non-empty: a bean with 3 items but an
            // empty adapter still hides the layout.
            hasItems = recList != null && !recList.isEmpty() && !javAdapter.items.isEmpty();
        } else {
            PlayerRecommendAdapter playerAdapter = (PlayerRecommendAdapter) adapter;
            playerAdapter.notifyDataSetChanged();
            hasItems = !playerAdapter.items.isEmpty();
        }
        layout.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }
}
