/*
 * Plays one video URL, with optional SubRip subtitle tracks, in an ExoPlayer bound to the screen's
 * PlayerView. Each call to playWithSubtitles releases the previous player and builds a new one
 * that starts once it is ready. It turns each track that has a URL into a subtitle configuration
 * and prepares one media item that carries them. The first entry of the passed list supplies the
 * remembered subtitle language.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.common.collect.ImmutableList;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CapyPlayer {

    public ExoPlayer player;
    public PlayCapyVideoActivity activity;
    public List subtitleList;
    /**
     * Language code of the first passed track. It is set only when at least one track had a URL,
     * so a call whose tracks all lack URLs keeps the previous value.
     */
    public String subtitleLanguage;
    public final PlayerView playerView;

    public CapyPlayer(PlayCapyVideoActivity activity, PlayerView playerView) {
        this.activity = activity;
        this.playerView = playerView;
    }

    public void playWithSubtitles(String videoUrl, List<SubtitleTrack> subtitleList) {
        // A null, empty or whitespace-only URL returns before the current player is touched, so
        // that player keeps playing.
        if (TextUtils.isEmpty(videoUrl) || videoUrl.trim().isEmpty()) {
            return;
        }
        // Releasing first frees the old player's resources before the field is overwritten.
        if(this.player != null) {
            this.player.release();
        }
        // Each episode plays in a new player, shown in the screen's player view.
        this.player = new ExoPlayer.Builder(playerView.getContext()).build();
        this.player.setPlayWhenReady(true);
        playerView.setPlayer(this.player);
        List<MediaItem.SubtitleConfiguration> subtitleTracks = Collections.emptyList();
        Uri uri = Uri.parse(videoUrl);
        List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
        // The list must be non-null. Tracks without a subtitleUrl add nothing.
        for(SubtitleTrack subtitleTrack : subtitleList) {
            MediaItem.SubtitleConfiguration subtitle = null;
            if(subtitleTrack.subtitleUrl != null) {
                subtitle = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleTrack.subtitleUrl))
                        .setMimeType("application/x-subrip")
                        .setLanguage(subtitleTrack.langCode)
                        .setLabel(subtitleTrack.langLabel)
                        .setSelectionFlags(1)
                        .build();
            }
            if(subtitle != null) {
                subtitles.add(subtitle);
            }
        }
        if(!subtitles.isEmpty()) {
            // When no track had a URL, the media item keeps the empty list.
            subtitleTracks = ImmutableList.copyOf(subtitles);
            SubtitleTrack mainSubtitle = subtitleList.isEmpty() ? null : subtitleList.get(0);
            this.subtitleLanguage = mainSubtitle != null ? mainSubtitle.langCode : null;
        }
        ExoPlayer exoPlayer = this.player;
        if(exoPlayer != null) {
            MediaItem mediaItem = new MediaItem.Builder().setMediaId("").setUri(uri)
                    .setSubtitleConfigurations(subtitleTracks).build();
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.prepare();
        }
        LogUtil.logDebug("CapyPlayerManager playWithSubtitles: " + videoUrl + " subtitles=" + subtitleList.size());
    }

}
