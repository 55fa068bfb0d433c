/*
 * Has no behaviour of its own; it only carries the player activity to whoever handles a season's
 * focus.
 */
package unnamed;

import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;

/**
 * The season row's listener (SeasonAdapter.listener): the episode player whose episode panel a
 * focused season fills (FocusChangeHandler2 kind 1).
 */
public final class SeasonClickCallback {
    public final PlayCapyVideoActivity host;

    public SeasonClickCallback(PlayCapyVideoActivity host) {
        this.host = host;
    }
}
