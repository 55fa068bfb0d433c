/*
 * Looks up the icon, title and url views once from the row layout and makes itself the row's click
 * and focus listener. tipData and tipType are filled in when the row is bound, and a click reads
 * tipData at the moment of the click.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.search.LocalTipData;

/**
 * Written from its caller SearchTipsAdapter: the row of a local tip (a bookmark, a watched page or
 * the downloader tip) in search_tip_local_item. A click opens the tip's page in the browser.
 */
public final class SearchTipViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView urlView;
    public LocalTipData tipData;
    public int tipType;

    public SearchTipViewHolder2(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.iv_icon);
        titleView = itemView.findViewById(R.id.tv_title);
        urlView = itemView.findViewById(R.id.tv_url);
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    public final void onClick(View v) {
        // A row with no tip, or with an empty url, does nothing on click.
        if (tipData != null && !TextUtils.isEmpty(tipData.getUrl())) {
            BrowsePageHelper.openBrowsePage(tipData.getUrl(), "SearchForKeywordActivity", false);
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus swaps the title colour and draws the focus background. Losing focus
        // restores the normal colour and removes the background entirely rather than restoring an
        // earlier one.
        if (hasFocus) {
            titleView.setTextColor(ColorResolver.resolve(R.color.element_primary_black_90));
            itemView.setBackgroundResource(R.drawable.bg_search_tips_item_focus);
        } else {
            titleView.setTextColor(ColorResolver.resolve(R.color.element_text_color_normal));
            itemView.setBackground(null);
        }
    }
}
