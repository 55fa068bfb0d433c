/*
 * Carries the episode player activity to the episode grid so a picked episode can reach it. It
 * holds only that reference.
 */
package unnamed;

import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;

/**
 * The episode grid's listener (EpisodeAdapter.listener): the episode player that a picked episode
 * plays in (ClickDispatcher kind 2).
 */
public final class EpisodeListener {
    public final PlayCapyVideoActivity activity;

    public EpisodeListener(PlayCapyVideoActivity activity) {
        this.activity = activity;
    }
}
