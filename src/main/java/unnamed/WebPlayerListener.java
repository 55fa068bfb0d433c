package unnamed;

import com.ralsadex.browser.portal.browse.player.WebStyledPlayerView;

public final class WebPlayerListener implements PositionCallback {
   public PlayerState playbackState;
   public WebStyledPlayerView playerView;
   public ExoPlayerImpl listener;
   public TrackSelector sourceHolder;

   @Override
   public final void onRenderedFirstFrame() {
      WebStyledPlayerView playerView = this.playerView;
      if (playerView != null) {
         MobilePlayerView controller = playerView.getController();
         if (controller != null) {
            controller.notifyFirstFrameRendered();
         }
      }

      LogUtil.logDebug("WebExoPlayer onRenderedFirstFrame " + System.currentTimeMillis());
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
      LogUtil.logDebug("WebExoPlayer onSurfaceSizeChanged *** " + width + " " + height);
   }

   @Override
   public final void onVideoSizeChanged(VideoSize videoSize) {
      videoSize.getClass();
      LogUtil.logDebug("WebExoPlayer onVideoSizeChanged " + videoSize.width + " " + videoSize.height);
   }
}
