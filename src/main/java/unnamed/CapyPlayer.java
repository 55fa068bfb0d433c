package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CapyPlayer {

    public VideoPlayer player;
    public PlayCapyVideoActivity activity;
    public List subtitleList;
    public String subtitleLanguage;
    public final PlayerView playerView;

    public CapyPlayer(PlayCapyVideoActivity activity, PlayerView playerView) {
        this.playerView = playerView;
    }

    /**
     * A blank URL returns before anything else, leaving the current player untouched.
     */
    public void playWithSubtitles(String videoUrl, List<SubtitleTrack> subtitleList) {
        if (StringUtils3.isBlank(videoUrl)) {
            return;
        }
        if(this.player != null) {
            this.player.release();
        }
        RequestHeaders requestHeaders = new RequestHeaders();
        List streamKeys = Collections.emptyList();
        ImmutableList4 subtitleTracks = RegularList.EMPTY;
        UriKey2 uriKey2 = UriKey2.EMPTY;
        Uri uri = Uri.parse(videoUrl);
        List<SubtitleConfig> subtitles = new ArrayList<>();
        // subtitleList must be non-null. Tracks without a URL are skipped.
        for(SubtitleTrack subtitleTrack : subtitleList) {
            SubtitleConfig subtitle = null;
            if(subtitleTrack.subtitleUrl != null) {
                SubtitleBuilder builder = new SubtitleBuilder(Uri.parse(subtitleTrack.subtitleUrl));
                builder.mimeType = "application/x-subrip";
                builder.language = subtitleTrack.langCode;
                builder.label = subtitleTrack.langLabel;
                builder.selectionFlags = 1;
                subtitle = new SubtitleConfig(builder);
            }
            if(subtitle != null) {
                subtitles.add(subtitle);
            }
        }
        if(!subtitles.isEmpty()) {
            subtitleTracks = ImmutableList4.copyOf(subtitles);
            // The language comes from the first entry of subtitleList, even when that entry had no
            // URL and was skipped.
            SubtitleTrack mainSubtitle = (SubtitleTrack) CollectionUtils.firstOrNull(subtitleList);
            this.subtitleLanguage = mainSubtitle != null ? mainSubtitle.langCode : null;
        }
        VideoPlayer exoPlayer = this.player;
        if(exoPlayer != null) {
            MediaSourceConfig config = null;
            if(uri != null) {
                config = new MediaSourceConfig(uri, null, null, null, streamKeys, subtitleTracks);
            }
            // These values are Long.MIN_VALUE + 1 and -Float.MAX_VALUE, the unset markers
            // ExoPlayer uses for time and playback speed.
            MediaEntry mediaItem = new MediaEntry("", new HeaderHolder(requestHeaders), config, new TimedRange(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F), FallbackConfig.EMPTY, uriKey2);
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.prepare();
        }
        LogUtil.logDebug("CapyPlayerManager playWithSubtitles: " + videoUrl + " subtitles=" + subtitleList.size());
    }

}
