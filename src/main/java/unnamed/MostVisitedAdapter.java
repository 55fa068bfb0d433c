package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;
import com.ralsadex.browser.portal.home.activity.MostVisitedActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Lists most-visited items using the browse history row layout.
 */
public final class MostVisitedAdapter extends RecyclerAdapterBase {
    public final ArrayList items = new ArrayList<>();
    public MostVisitedActivity activity;

    @Override
    public RecyclerViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflaterHelper.inflate(parent, R.layout.browse_history_item, parent, false);
        return new MostVisitedViewHolder(Objects.requireNonNull(v));
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolderBase holder, int position) {
        MostVisitedViewHolder viewHolder = (MostVisitedViewHolder) holder;
        ImageView deleteButton = viewHolder.deleteButton;
        View itemView = viewHolder.itemView;
        MostVisitedItem item = (MostVisitedItem) this.items.get(position);
        // A single row gets the plain selector. Otherwise the first row gets the top-radius
        // background and the last row the bottom-radius one, so the rows form one rounded block.
        if(items.size() == 1) {
            itemView.setBackgroundResource(R.drawable.bg_setting_item_selector);
        }else {
            if (position == 0){
                itemView.setBackgroundResource(R.drawable.bg_top_radius_selector);
            }else if (position ==  items.size() - 1) {
                itemView.setBackgroundResource(R.drawable.bg_bottom_radius_selector);
            }else {
                itemView.setBackgroundResource(R.drawable.bg_setting_item_selector);
            }
        }

        // The delete button is hidden on every bind, so a reused holder never keeps it visible
        // from an earlier item.
        if (deleteButton.getVisibility() != View.INVISIBLE) {
            deleteButton.setVisibility(View.INVISIBLE);
        }
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.urlView.setText(item.getUrl());
        final int res;
        if (TalkBackFlag.enabled) {
            res = R.drawable.ic_web_selector_talkback;
        } else {
            res = R.drawable.ic_web_selector;
        }
        // The icon is requested from iconUrlPrefix followed by the page URL, sized to dimen_64 in
        // both directions. The TalkBack-specific drawable is chosen when TalkBackFlag.enabled is
        // set.
        Glide.d(itemView.getContext()).b()
                .s(DimenUtil.toPixels(R.dimen.dimen_64), DimenUtil.toPixels(R.dimen.dimen_64))
                .U(AppFlags.iconUrlPrefix + item.getUrl())
                .t(res)
                .h(res)
                .O(viewHolder.iconView);
        deleteButton.setOnClickListener(new ClickListener(4, this, item));
        viewHolder.contentView.setOnClickListener(new ItemClickListener(item, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onFailedToRecycleView(RecyclerViewHolderBase holder) {
        // Drops the icon drawable and hands the icon view back to Glide when the holder cannot be
        // recycled.
        MostVisitedViewHolder viewHolder = (MostVisitedViewHolder) holder;
        ImageView bgView = viewHolder.iconView;
        bgView.setImageDrawable(null);
        Glide.d(bgView.getContext()).e(bgView);
    }
}
