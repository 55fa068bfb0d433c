/*
 * FutureCallback that turns one track-extraction result into exactly one publication. A success
 * with a sized video format publishes the info with its resolution. Every other outcome posts the
 * info as a playable adaptive stream. The delivered flag turns any later call into a no-op.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.common.util.concurrent.FutureCallback;
import com.ralsadex.browser.model.data.web.WebVideoInfo;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

/**
 * The tracks ExoPlayer read from a detected stream (BrowserViewModel.extractVideoTrackInfo): the
 * first video track's size becomes the video's resolution ("WIDTHxHEIGHT") and the video is
 * published to the page. When no video track could be read, adaptive streams are published
 * anyway (postPlayableAdaptiveStream). Each callback delivers its video once. Written from its
 * callers.
 */
public final class VideoTrackCallback implements FutureCallback<TrackGroupArray> {
    public final WebVideoInfo webVideoInfo;
    public final BrowserViewModel viewModel;
    /**
     * Set by the constructor; passing true makes both callbacks do nothing.
     */
    public boolean delivered;

    public VideoTrackCallback(WebVideoInfo webVideoInfo, BrowserViewModel viewModel, boolean delivered) {
        this.webVideoInfo = webVideoInfo;
        this.viewModel = viewModel;
        this.delivered = delivered;
    }

    @Override
    public void onSuccess(TrackGroupArray trackGroups) {
        if (delivered) {
            return;
        }
        delivered = true;
        // Groups are scanned in order, and the first video format with a positive width and height
        // wins; for example, a 1280 by 720 format sets "1280x720".
        for (int i = 0; i < trackGroups.length; i++) {
            TrackGroup group = trackGroups.get(i);
            if (group.type != C.TRACK_TYPE_VIDEO) {
                continue;
            }
            for (int j = 0; j < group.length; j++) {
                Format format = group.getFormat(j);
                if (format.width > 0 && format.height > 0) {
                    webVideoInfo.setResolution(format.width + "x" + format.height);
                    viewModel.publishVideoInfo(webVideoInfo);
                    return;
                }
            }
        }
        // Reached when there is no video group, or no format in one has a positive size.
        viewModel.postPlayableAdaptiveStream(webVideoInfo);
    }

    @Override
    public void onFailure(Throwable t) {
        // Logged before the flag check, so a failure is logged even when nothing is posted.
        LogUtil.logError("extractVideoTrackInfo fail: " + t);
        if (delivered) {
            return;
        }
        delivered = true;
        viewModel.postPlayableAdaptiveStream(webVideoInfo);
    }
}
