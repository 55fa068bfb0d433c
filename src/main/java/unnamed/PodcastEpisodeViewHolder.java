package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.podcast.PodcastEpisodeDto;
import com.ralsadex.browser.portal.browse.fragment.PodcastEpisodesFragment;

/**
 * Holds the views of one podcast episode row. Only the option area and the detail icon get focus
 * and click listeners, both pointing back to this holder.
 */
public final class PodcastEpisodeViewHolder extends Presenter.ViewHolder implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * fragment and episode are set from outside after construction; until both are non-null,
     * clicks and selection reports are ignored.
     */
    public PodcastEpisodesFragment fragment;
    public final View ratingView;
    public PodcastEpisodeDto episode;
    public final ImageView posterView;
    public final RelativeLayout optionView;
    public final TextView titleView;
    public final TextView infoView;
    public final View detailView;

    /**
     * Each getClass call fails fast with NullPointerException if the layout lacks that view,
     * before the cast.
     */
    public PodcastEpisodeViewHolder(View view) {
        super(view);

        View findViewById = view.findViewById(R.id.icon_episode_poster);
        findViewById.getClass();
        this.posterView = (ImageView) findViewById;

        View findViewById2 = view.findViewById(R.id.episode_title);
        findViewById2.getClass();
        this.titleView = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.icon_rating);
        findViewById3.getClass();
        this.ratingView = findViewById3;

        View findViewById4 = view.findViewById(R.id.episode_info);
        findViewById4.getClass();
        this.infoView = (TextView) findViewById4;

        View findViewById5 = view.findViewById(R.id.icon_detail);
        findViewById5.getClass();
        this.detailView = findViewById5;

        View findViewById6 = view.findViewById(R.id.rl_episode_option);
        findViewById6.getClass();
        this.optionView = (RelativeLayout) findViewById6;

        RelativeLayout relativeLayout = this.optionView;
        relativeLayout.setOnFocusChangeListener(this);
        this.detailView.setOnFocusChangeListener(this);

        relativeLayout.setOnClickListener(this);
        this.detailView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The view id is boxed, so a null view falls through every branch and nothing happens.
        Integer numValueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // A click on the option area opens the episode; a click on the detail icon opens its
        // details. Any other id is ignored.
        if (numValueOf == null || numValueOf != R.id.rl_episode_option) {
            if (numValueOf != null && numValueOf == R.id.icon_detail) {
                PodcastEpisodeDto episode = this.episode;
                if (episode != null) {
                    PodcastEpisodesFragment fragment = this.fragment;
                    if (fragment != null) {
                        fragment.onEpisodeDetailClick(episode);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        PodcastEpisodeDto episode2 = this.episode;
        if (episode2 != null) {
            PodcastEpisodesFragment fragment2 = this.fragment;
            if (fragment2 != null) {
                fragment2.onEpisodeClick(episode2);
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // The detail icon grows to 116% while focused and returns to 100% when it loses focus. The
        // option area instead gets a highlight background and dark text while focused, and plain
        // title and weak info colours otherwise.
        Integer numValueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (numValueOf == null || numValueOf != R.id.rl_episode_option) {
            if (numValueOf != null && numValueOf == R.id.icon_detail) {
                View view2 = this.detailView;
                if (z) {
                    view2.setScaleX(1.16f);
                    view2.setScaleY(1.16f);
                } else {
                    view2.setScaleX(1.0f);
                    view2.setScaleY(1.0f);
                }
            }
        } else {
            TextView textView = this.infoView;
            TextView textView2 = this.titleView;
            View view3 = this.optionView;
            if (z) {
                view3.setBackgroundResource(R.drawable.bg_share_history_item);
                textView2.setTextColor(ColorResolver.getColor(R.color.element_primary_black_90));
                textView.setTextColor(ColorResolver.getColor(R.color.element_primary_black_90));
            } else {
                view3.setBackground(null);
                textView2.setTextColor(ColorResolver.getColor(R.color.element_text_color_normal));
                textView.setTextColor(ColorResolver.getColor(R.color.element_text_color_weak));
            }
        }
        // Only gaining focus reports a selection, and it does so for either view; losing focus
        // sends nothing to the fragment.
        if (z) {
            PodcastEpisodeDto episode = this.episode;
            if (episode != null) {
                PodcastEpisodesFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onItemSelected(episode);
                }
            }
        }
    }
}
