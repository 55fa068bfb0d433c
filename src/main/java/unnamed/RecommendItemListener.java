/*
 * Routes a card's two actions to the same callback and tells them apart by the dialog key. Nothing
 * happens while the owner has no callback.
 */
package unnamed;

import com.ralsadex.browser.model.data.web.RecommendPlayerBean;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerControlView;

/**
 * A recommendation card's buttons (PlayerRecommendAdapter.listener, through ItemClickListener2): remove
 * (onItemAction) and report (onItemClick) go to the control view's PlayerRecommendCallback, which opens
 * the matching dialog. Written from its callers (kind 20 is the web player's control view).
 */
public final class RecommendItemListener {
    public final WebStyledPlayerControlView owner;
    public final int kind;

    public RecommendItemListener(WebStyledPlayerControlView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onItemAction(int position) {
        PlayerRecommendAdapter adapter = owner.recommendAdapter;
        PlayerRecommendCallback callback = owner.playerRecommendCallback;
        // The size check drops a remove for a position that is no longer in the list, for example
        // a second tap after the list shrank; the item is read from the adapter at that moment.
        if (adapter != null && callback != null && position < adapter.items.size()) {
            callback.onRecommendAction(owner, position, adapter.items.get(position), WebStyledPlayerControlView.KEY_DIALOG_REMOVE);
        }
    }

    /**
     * The card's own bean is passed here, so no adapter lookup or bounds check is needed.
     */
    public void onItemClick(int position, RecommendPlayerBean bean) {
        PlayerRecommendCallback callback = owner.playerRecommendCallback;
        if (callback != null) {
            callback.onRecommendAction(owner, position, bean, WebStyledPlayerControlView.KEY_DIALOG_COMPLAINT);
        }
    }
}
