/*
 * Handles clicks on a player recommendation row; classId picks which adapter listener call fires.
 * The position is read from the holder when the click happens, not when the listener is made, so
 * it follows later changes to the list.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.model.data.web.RecommendPlayerBean;

public final class ItemClickListener2 implements View.OnClickListener {
    public final int classId;
    public final PlayerRecommendViewHolder holder;
    public final PlayerRecommendAdapter adapter;

    /**
     * The argument order (holder, adapter, id) differs from the field order.
     */
    public ItemClickListener2(PlayerRecommendViewHolder playerRecommendViewHolder, PlayerRecommendAdapter playerRecommendAdapter, int i) {
        this.classId = i;
        this.holder = playerRecommendViewHolder;
        this.adapter = playerRecommendAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        PlayerRecommendAdapter playerAdapter = this.adapter;
        PlayerRecommendViewHolder recyclerItemHolder = this.holder;
        switch (i) {
            case 0:
                // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound at the moment,
                // so the click is dropped.
                int bindingAdapterPosition = recyclerItemHolder.getBindingAdapterPosition();
                // For classId 0 the listener gets only the position; nothing is done when the
                // adapter has no listener.
                if (bindingAdapterPosition != -1) {
                    RecommendItemListener adCallback = playerAdapter.listener;
                    if (adCallback != null) {
                        adCallback.onItemAction(bindingAdapterPosition);
                    }
                    return;
                }
                return;
            default:
                // Any other classId looks the bean up in adapter.items at the current position and
                // calls onItemClick only when both the bean and the listener are non-null.
                int bindingAdapterPosition2 = recyclerItemHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition2 != -1) {
                    RecommendPlayerBean bean = (RecommendPlayerBean) playerAdapter.items.get(bindingAdapterPosition2);
                    if (bean != null) {
                        RecommendItemListener adCallback2 = playerAdapter.listener;
                        if (adCallback2 != null) {
                            adCallback2.onItemClick(bindingAdapterPosition2, bean);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
