package com.google.android.exoplayer2.source.hls;

/**
 * Stands in for ExoPlayer's HLS module (com.google.android.exoplayer:exoplayer-hls, not served
 * here): the manifest an HLS window carries, as far as the web player reads it (the media
 * playlist's type). Without the module the player builds no HLS source, so no window holds one.
 */
public final class HlsManifest {
    public final HlsMediaPlaylist mediaPlaylist;

    public HlsManifest(HlsMediaPlaylist mediaPlaylist) {
        this.mediaPlaylist = mediaPlaylist;
    }
}
