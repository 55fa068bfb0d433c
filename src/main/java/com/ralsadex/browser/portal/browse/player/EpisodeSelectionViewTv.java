/*
 * A TV view that inflates a layout with a horizontal season row and a five-column episode grid,
 * and keeps selection and loading state for them. The season, episode and pending indexes start at
 * -1 for none. Loading-state changes and delayed scrolls are posted to the episode list as
 * runnables that receive this view, so they run later on the UI thread.
 */
package com.ralsadex.browser.portal.browse.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.EpisodeAdapter;
import unnamed.EpisodeLoadingRunnable;
import unnamed.EpisodeSelectionRunnable;
import unnamed.SeasonAdapter;
import unnamed.SeriesSelectedListener;

public final class EpisodeSelectionViewTv extends ConstraintLayout {

    public static final int FIRST_INDEX;

    public int selectedSeason;
    public final RecyclerView seasonsList;

    public final RecyclerView episodesList;

    public EpisodeAdapter episodeAdapter;

    public SeriesSelectedListener seriesSelectedListener;

    public SeasonAdapter seasonAdapter;

    public int selectedEpisode;

    /**
     * Incremented on every setEpisodeLoading call, and the new value goes into the posted
     * runnable.
     */
    public int loadRequestId;

    /**
     * scheduleDelayedScroll clears this flag, so each time it is set allows one delayed post.
     */
    public boolean scrollScheduled;

    public int pendingIndex;

    public int seasonCount;

    static {
        FIRST_INDEX = 0;
    }

    public EpisodeSelectionViewTv(Context context) {
        this(context, null, 0, 6, null);
    }

    public EpisodeSelectionViewTv(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public EpisodeSelectionViewTv(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.selectedSeason = -1;
        this.selectedEpisode = -1;
        this.pendingIndex = -1;
        // Attaching the inflated layout to this view is what lets the findViewById calls below
        // find both lists.
        LayoutInflater.from(context).inflate(R.layout.capy_view_episode_selection, this, true);
        View findViewById = findViewById(R.id.rv_seasons);
        this.seasonsList = (RecyclerView) findViewById;
        View findViewById2 = findViewById(R.id.rv_episodes);
        this.episodesList = (RecyclerView) findViewById2;
        this.seasonsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        this.episodesList.setLayoutManager(new GridLayoutManager(context, 5));
    }

    public final void setEpisodeLoading(boolean z) {
        // E.g. after two quick calls the posted runnables carry ids 1 and 2, while the field
        // already holds 2 when the first one runs.
        int i = this.loadRequestId + 1;
        this.loadRequestId = i;
        this.episodesList.post(new EpisodeLoadingRunnable(i, this, z));
    }

    public final void setOnSeriesSelectedListener(SeriesSelectedListener listener) {
        this.seriesSelectedListener = listener;
    }

    // runs a pending episode action once, one second later
    public final void scheduleDelayedScroll() {
        // Needs both the flag and a pending index of 0 or more; the flag is cleared before
        // posting, so a second call does nothing until it is set again.
        if (this.scrollScheduled && this.pendingIndex >= 0) {
            this.scrollScheduled = false;
            this.episodesList.postDelayed(new EpisodeSelectionRunnable(this, 1), 1000L);
        }
    }

    public EpisodeSelectionViewTv(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Same mask scheme as the other default-argument constructors: bit 2 drops the attribute
        // set and bit 4 the style.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
