package com.google.android.exoplayer2.source.hls;

/**
 * Stands in for ExoPlayer's HLS media playlist (exoplayer-hls, not served here): its
 * EXT-X-PLAYLIST-TYPE, the only part the web player reads.
 */
public final class HlsMediaPlaylist {
    public static final int PLAYLIST_TYPE_UNKNOWN = 0;
    public static final int PLAYLIST_TYPE_VOD = 1;
    public static final int PLAYLIST_TYPE_EVENT = 2;

    public final int playlistType;

    public HlsMediaPlaylist(int playlistType) {
        this.playlistType = playlistType;
    }
}
