package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.portal.home.fragment.WebPageHistoryFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class BrowseHistoryAdapter extends RecyclerAdapter {
    public final ArrayList items = new ArrayList();
    public final LazyValue lazyOffset;
    public WebPageHistoryFragment fragment;

    public BrowseHistoryAdapter() {
        this.lazyOffset = new LazyValue(new ProviderFactory3(18));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return ((BrowseHistory) this.items.get(i)).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerItemHolder recyclerItemHolder, int i) {
        View view = recyclerItemHolder.itemView;
        Object obj = this.items.get(i);
        Objects.requireNonNull(obj);
        BrowseHistory browseHistory = (BrowseHistory) obj;
        boolean z = false;
        if (browseHistory.getViewType() == 2) {
            HistoryDateViewHolder dateHolder = (HistoryDateViewHolder) recyclerItemHolder;
            TextView textView = dateHolder.dateText;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            textView.setText(simpleDateFormat.format(new Date(browseHistory.getDate())));
            view.setTag(R.id.tag_view_type, 2);
            if (AccessibilityState.enabled) {
                textView.setTextColor(ColorResolver.getColor(R.color.talkback_white_90));
                return;
            } else {
                textView.setTextColor(ColorResolver.getColor(R.color.element_primary_white_40));
                return;
            }
        }
        HistoryItemViewHolder itemHolder = (HistoryItemViewHolder) recyclerItemHolder;
        TextView textView2 = itemHolder.urlView;
        ImageView imageView = itemHolder.stateIcon;
        View view2 = itemHolder.itemView;
        itemHolder.history = browseHistory;
        itemHolder.selected = false;
        if (i < this.items.size() - 1 && ((BrowseHistory) this.items.get(i - 1)).getViewType() == 2 && ((BrowseHistory) this.items.get(i + 1)).getViewType() != 2) {
            view2.setBackgroundResource(R.drawable.bg_top_radius_selector);
        } else if ((i < this.items.size() - 1 && ((BrowseHistory) this.items.get(i - 1)).getViewType() != 2 && ((BrowseHistory) this.items.get(i + 1)).getViewType() == 2) || (i == this.items.size() - 1 && ((BrowseHistory) this.items.get(i - 1)).getViewType() != 2)) {
            view2.setBackgroundResource(R.drawable.bg_bottom_radius_selector);
        } else {
            view2.setBackgroundResource(R.drawable.bg_setting_item_selector);
        }
        if (!TextUtils.isEmpty(browseHistory.getTitle())) {
            itemHolder.titleView.setText(browseHistory.getTitle());
        } else {
            itemHolder.titleView.setText(UrlHostParser.parseHost(browseHistory.getUrl()));
        }
        if (imageView.getVisibility() != 4) {
            imageView.setVisibility(4);
        }
        textView2.setText(browseHistory.getUrl());
        if (AccessibilityState.enabled) {
            textView2.setTextColor(ColorResolver.getColor(R.color.talkback_white_90));
            z = true;
        } else {
            textView2.setTextColor(ColorResolver.getColor(R.color.element_primary_white_40));
        }
        int i2 = z ? R.drawable.ic_web_selector_talkback : R.drawable.ic_web_selector;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.d(view.getContext()).b().s(DimenResolver.getDimen(R.dimen.dimen_64), DimenResolver.getDimen(R.dimen.dimen_64))).U(AppGlobals.ICON_URL_PREFIX + browseHistory.getUrl()).t(i2)).h(i2)).O(itemHolder.iconView);
    }

    @Override
    public final RecyclerItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 2) {
            View view = ErrorLogger4.inflate(viewGroup, R.layout.browse_history_date_item, viewGroup, false);
            view.getClass();
            return new HistoryDateViewHolder(view);
        }
        View view2 = ErrorLogger4.inflate(viewGroup, R.layout.browse_history_item, viewGroup, false);
        view2.getClass();
        HistoryItemViewHolder itemHolder = new HistoryItemViewHolder(view2);
        itemHolder.offset = ((Number) this.lazyOffset.getValue()).intValue();
        WebPageHistoryFragment webPageHistoryFragment = this.fragment;
        if (webPageHistoryFragment != null) {
            itemHolder.fragment = webPageHistoryFragment;
        }
        return itemHolder;
    }
}
