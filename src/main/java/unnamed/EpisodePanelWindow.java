/*
 * Builds a full-width popup holding the season and episode selection view. It wires a season
 * adapter and an episode adapter whose listeners lead back to the player activity, and fills them
 * when shown. show stores the selected season and playing episode on the selection view first,
 * because showEpisodes compares against that stored season to decide what to mark. The popup is
 * then placed at the bottom of the activity's window, and focus handling is posted.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;
import com.ralsadex.browser.portal.browse.databinding.CapyPopupEpisodePanelBinding;
import com.ralsadex.browser.portal.browse.player.EpisodeSelectionViewTv;

import java.util.Collections;
import java.util.List;

/**
 * The episode player's episode panel (capy_popup_episode_panel): the series' seasons over the
 * episodes of the focused one; a picked episode plays (ClickDispatcher kind 2).
 */
public final class EpisodePanelWindow extends PopupWindow {
    public final PlayCapyVideoActivity activity;
    public final EpisodeSelectionViewTv selectionView;

    public EpisodePanelWindow(PlayCapyVideoActivity activity) {
        // The binding's root becomes the popup content. The final true makes the popup focusable
        // so that it receives key events.
        super(CapyPopupEpisodePanelBinding.inflate(LayoutInflater.from(activity)).getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        // Binding the content view reaches the same inflated layout, so the selection view found
        // here is the one on screen.
        this.selectionView = CapyPopupEpisodePanelBinding.bind(getContentView()).episodeSelectionView;
        SeasonAdapter seasonAdapter = new SeasonAdapter();
        seasonAdapter.listener = new SeasonClickCallback(activity);
        EpisodeAdapter episodeAdapter = new EpisodeAdapter();
        episodeAdapter.listener = new EpisodeListener(activity);
        // Each adapter is both stored on the selection view and attached to its list, so later
        // updates through selectionView reach the lists on screen.
        selectionView.seasonAdapter = seasonAdapter;
        selectionView.episodeAdapter = episodeAdapter;
        selectionView.seasonsList.setAdapter(seasonAdapter);
        selectionView.episodesList.setAdapter(episodeAdapter);
    }

    /**
     * Shows the seasons with seasonNo selected and its episodes, episodeIndex marked as playing,
     * at the bottom of the screen; focus goes to the seasons (DispatchTask2 kind 6).
     */
    public void show(List<SeasonBean> seasons, int seasonNo, int episodeIndex) {
        selectionView.selectedSeason = seasonNo;
        selectionView.selectedEpisode = episodeIndex;
        selectionView.seasonCount = seasons.size();
        selectionView.seasonAdapter.setSeasons(seasons, seasonNo);
        List episodes = null;
        // The loop does not stop at a match, so if several seasons share the index, the last one's
        // episodes win. With no match, an empty episode list is shown.
        for (SeasonBean season : seasons) {
            if (season.seasonIndex == seasonNo) {
                episodes = season.episodeList;
            }
        }
        showEpisodes(seasonNo, episodes == null ? Collections.EMPTY_LIST : episodes);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Posted to the content view so that it runs after the popup is attached and laid out.
        getContentView().post(new DispatchTask2(6, null, this));
    }

    /** The episodes of season seasonNo, the playing one marked when it is the playing season. */
    public void showEpisodes(int seasonNo, List episodes) {
        // For example, with season 2 and episode 4 selected, showing season 2 marks position 4,
        // while showing season 3 passes -1 and marks nothing.
        selectionView.episodeAdapter.setEpisodes(seasonNo == selectionView.selectedSeason ? selectionView.selectedEpisode : -1, episodes);
    }
}
