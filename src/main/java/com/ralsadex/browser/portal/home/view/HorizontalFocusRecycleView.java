/*
 * Adds two hooks to a RecyclerView. When focus moves up, it looks inside the view the superclass
 * chose for a nested spots list, posts a delayed scroll task to that list, and returns the
 * superclass's choice unchanged. When the window turns visible while a SpotsCardAdapter of card
 * type 11 holds items, it logs one impression event built from the first spot and from the zone
 * and language of the lazily loaded API.
 */
package com.ralsadex.browser.portal.home.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.data.ChannelColumns;

import kotlin.Lazy;

import unnamed.FocusScrollTask;
import unnamed.FirebaseAnalyticsHelper;
import unnamed.SpotsCardAdapter;

public final class HorizontalFocusRecycleView extends RecyclerView {
    /**
     * Because it is assigned in a static block, it is not a compile-time constant, so other
     * classes read it at run time instead of inlining 0.
     */
    public static final int STABLE;

    static {
        STABLE = 0;
    }

    public HorizontalFocusRecycleView(Context context) {
        super(context);
    }

    @Override
    public View focusSearch(View view, int direction) {
        RecyclerView recyclerView = null;
        View focusSearch = super.focusSearch(view, direction);
        // 33 is View.FOCUS_UP
        if (direction == 33) {
            if (focusSearch != null) {
                recyclerView = (RecyclerView) focusSearch.findViewById(R.id.rv_spots_list);
            }
            if (recyclerView != null) {
                // Posting with a 50 ms delay makes the task run after this focus change has been
                // applied; the task receives the nested list and 0.
                recyclerView.postDelayed(new FocusScrollTask(recyclerView, 0), 50L);
            }
        }
        return focusSearch;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        RecyclerView.Adapter adapter;
        super.onWindowVisibilityChanged(visibility);
        // 0 is View.VISIBLE, so hidden or gone states and a missing adapter log nothing.
        if (visibility != 0 || getAdapter() == null) {
            return;
        }
        RecyclerView.Adapter adapter2 = getAdapter();
        if (adapter2 instanceof SpotsCardAdapter) {
            adapter = getAdapter();
        } else {
            adapter = null;
        }
        if (adapter != null) {
            SpotsCardAdapter spotsCardAdapter = (SpotsCardAdapter) adapter;
            Lazy lazy2 = spotsCardAdapter.apiLazy;
            // Card type 11 with an empty spots list logs nothing; otherwise the first spot
            // supplies the column id and the podcast type.
            if (spotsCardAdapter.cardType == 11) {
                if (spotsCardAdapter.spotsList.size() > 0) {
                    ChannelColumns.Spots spots = (ChannelColumns.Spots) spotsCardAdapter.spotsList.get(0);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("ColumnId", spots.getColumnId());
                    bundle2.putString("ColumnName", spotsCardAdapter.columnName);
                    bundle2.putString("Country", ((MiddleWareApi) lazy2.getValue()).getZone());
                    bundle2.putString("Language", ((MiddleWareApi) lazy2.getValue()).getLanguage());
                    Integer podcastType = spots.getPodcastType();
                    if (podcastType != null && podcastType.intValue() == 1) {
                        FirebaseAnalyticsHelper.getInstance().logEventWithParams("APPLE_TOP_SHOWS_IMP", bundle2);
                        // Returning after the first event keeps a spot from logging both events; a
                        // null or other podcast type logs neither.
                        return;
                    }
                    Integer podcastType2 = spots.getPodcastType();
                    if (podcastType2 != null && podcastType2.intValue() == 2) {
                        FirebaseAnalyticsHelper.getInstance().logEventWithParams("APPLE_TOP_EPISODES_IMP", bundle2);
                    }
                }
            }
        }
    }

    public HorizontalFocusRecycleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public HorizontalFocusRecycleView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
