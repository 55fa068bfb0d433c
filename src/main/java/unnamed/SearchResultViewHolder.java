/*
 * Looks up the views of one search result row, loads its focused and normal backgrounds, and wires
 * listeners on the row and its watch-now area. Only the watch-now view is required to exist. The
 * other lookups are cast as found, so a missing view leaves its field null. The last constructor
 * parameter is not read.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.fragment.SearchResultFragment;

import java.util.Objects;
import androidx.core.content.ContextCompat;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public final SearchResultFragment fragment;
    public final Drawable focusBackground;
    public final Drawable normalBackground;

    public final RecyclerView seriesList;
    public final TextView titleView;
    public final TextView aboutInfoView;
    public final TextView descriptionView;
    public final ImageView posterView;
    public final TextView domainView;
    public final LinearLayout watchNowView;


    public SearchResultViewHolder(View view, SearchResultFragment searchResultFragment, int m) {
        super(view);
        this.fragment = searchResultFragment;
        View findViewById = view.findViewById(R.id.tv_title);
        titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_about_info);
        aboutInfoView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_description);
        descriptionView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.rv_series_list);
        seriesList = (RecyclerView) findViewById4;
        View findViewById5 = view.findViewById(R.id.iv_poster);
        posterView = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tv_domain);
        domainView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.ll_watch_now);
        Objects.requireNonNull(findViewById7);
        this.watchNowView = (LinearLayout) findViewById7;
        // Both backgrounds are loaded once per holder, for the focus listeners to swap between.
        this.focusBackground = ContextCompat.getDrawable(view.getContext(), R.drawable.tv_bg_search_result_focus);
        this.normalBackground = ContextCompat.getDrawable(view.getContext(), R.drawable.tv_bg_search_result_normal);
        // Both focus listeners receive the row view and this holder; variant 0 is for the row
        // itself and variant 1 for the watch-now area.
        view.setOnFocusChangeListener(new FocusChangeListener(view, this, 0));
        // Key events on the watch-now area go to a KeyListener built with this holder and variant
        // 5.
        this.watchNowView.setOnKeyListener(new KeyListener(this, 5));
        this.watchNowView.setOnFocusChangeListener(new FocusChangeListener(view, this, 1));
    }
}
