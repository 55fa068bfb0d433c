/*
 * Player.Listener for the web video player. It forwards the first rendered frame to playbackState
 * when one is set, and logs surface and video size changes with their dimensions. The other fields
 * are not read by these callbacks.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.VideoSize;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerView;

public final class WebPlayerListener implements PositionCallback, Player.Listener {
   public PlayStateListener playbackState;
   public WebStyledPlayerView playerView;
   public ExoPlayer listener;
   public DefaultTrackSelector sourceHolder;

   @Override
   public final void onRenderedFirstFrame() {
      // The player's screen hears of the first frame, as WebExoPlayer tells its state listener.
      PlayStateListener stateListener = this.playbackState;
      // playbackState may be unset; the forward is then skipped and only the timestamped log line
      // is written.
      if (stateListener != null) {
         stateListener.onRenderedFirstFrame();
      }

      LogUtil.logDebug("WebExoPlayer onRenderedFirstFrame " + System.currentTimeMillis());
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
      LogUtil.logDebug("WebExoPlayer onSurfaceSizeChanged *** " + width + " " + height);
   }

   @Override
   public final void onVideoSizeChanged(VideoSize videoSize) {
      // getClass() makes a null videoSize fail before any field is read.
      videoSize.getClass();
      LogUtil.logDebug("WebExoPlayer onVideoSizeChanged " + videoSize.width + " " + videoSize.height);
   }
}
