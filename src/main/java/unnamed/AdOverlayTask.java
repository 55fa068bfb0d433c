/*
 * Attaches an overlay host to the shared ads loader when mode is 0, and detaches it for any other
 * mode. Attaching needs the loader's player to be set first. The first pending host captures the
 * player and attaches the ads config. Each ad id gets one AdMediaHandle in adItems, and every host
 * is recorded against its handle in pendingHosts. The first callback on a handle resets its
 * progress, publishes its cue-point schedule and registers friendly obstructions. Detaching
 * reverses this: obstructions are dropped when a handle's last callback leaves, and the config is
 * detached when no host is pending.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AdOverlayTask implements Runnable
{

  /**
   * Mode 0 runs the attach branch; any other value, such as 1 or -1, runs the detach branch.
   */
  public final int mode;
  public final AdOverlayHost host;
  public final AdOverlayCallback callback;

  public AdOverlayTask( final AdOverlayHost host, final AdOverlayCallback callback, final int mode )
  {
    this.mode = mode;
    this.host = host;
    this.callback = callback;
  }

  @Override
  public void run()
  {
    switch ( mode )
    {
      case 0 -> {
      final AdOverlayHost host = this.host;
      final AdOverlayCallback callback = this.callback;
      final OverlayAdsLoader adsLoader = (OverlayAdsLoader) host.loader;
      final Config config = host.config;
      final Object adId = host.adId;
      final AdOverlayProvider provider = host.provider;

      final HashMap adItems = adsLoader.adItems;
      // The attach path may only run after the loader's player has been set; otherwise it fails
      // with a message and nothing is recorded.
      if ( adsLoader.playerSet )
      {
        HashMap pendingHosts = adsLoader.pendingHosts;

        // An empty pendingHosts means this is the first attached host, so the player is copied
        // into activePlayer and given the ads config. If the player is null, the task returns
        // before any handle or callback is stored.
        if ( pendingHosts.isEmpty() )
        {
          PlayerApi player = adsLoader.player;
          adsLoader.activePlayer = player;
          if ( player == null )
          {
            return;
          }
          AdsConfig adsConfig = adsLoader.adsConfig;
          ((PlayerImpl)player).attachConfig( adsConfig );
        }

        // Hosts with the same ad id share one handle; a new one is built with the provider's ad
        // view group and stored under that id.
        AdMediaHandle adMediaHandle = (AdMediaHandle) adItems.get( adId );
        if ( adMediaHandle == null )
        {
          final ViewGroup viewgroup = provider.getAdViewGroup();
          AdMediaHandle adMediaHandle1 = null;
          if ( adItems.containsKey( adId ) )
          {
            adMediaHandle1 = (AdMediaHandle) adItems.get( adId );
          } else
          {
            adItems.put( adId, new AdMediaHandle( adsLoader.context, adsLoader.eventSink, adsLoader.mediaFactory, adsLoader.options, config, adId, viewgroup ) );
            adMediaHandle1 = (AdMediaHandle) adItems.get( adId );
          }
          adMediaHandle = adMediaHandle1;
        }

        // The detach branch finds the handle through this host-to-handle entry.
        pendingHosts.put( host, adMediaHandle );
        ArrayList pendingCallbacks = adMediaHandle.pendingCallbacks;
        // Emptiness is read before the add, so it tells whether this callback is the first on the
        // handle.
        boolean isEmpty = pendingCallbacks.isEmpty();
        pendingCallbacks.add( callback );

        // The handle is already set up, so only an existing schedule is replayed, posted on the
        // callback's own handler, and only if that callback is not yet ready.
        if ( !isEmpty )
        {
          if ( !AdScheduleState.NONE.equals( adMediaHandle.adPlaybackState ) )
          {
            AdScheduleState adPlaybackState = adMediaHandle.adPlaybackState;
            if ( !callback.ready )
            {
              callback.handler.post( new AdLoadResultRunnable( 0, callback, adPlaybackState ) );
            }
          }
        } else
        {
          // For the first callback, the ad index, progress, duration and timers start fresh.
          adMediaHandle.adIndex = 0;
          adMediaHandle.videoProgress = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
          adMediaHandle.videoDuration = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
          adMediaHandle.resetTimers();
          if ( !AdScheduleState.NONE.equals( adMediaHandle.adPlaybackState ) )
          {
            AdScheduleState adPlaybackState1 = adMediaHandle.adPlaybackState;
            if ( !callback.ready )
            {
              callback.handler.post( new AdLoadResultRunnable( 0, callback, adPlaybackState1 ) );
            }
          } else if ( adMediaHandle.adPlayer != null )
          {
            adMediaHandle.adPlaybackState = new AdScheduleState( adMediaHandle.adsId, CuePointUtils.convert( adMediaHandle.adPlayer.getAdCuePoints() ) );
            adMediaHandle.publishAdState();
          }
          List<OverlayViewInfo> adOverlayInfos = (List<OverlayViewInfo>) provider.getAdOverlayInfos();
          Iterator<OverlayViewInfo> iterator = adOverlayInfos.iterator();
          while ( iterator.hasNext() )
          {
            OverlayViewInfo adOverlayInfo = iterator.next();
            boolean alwaysVisibleAdOverlay;
            // Purpose codes map as 1 to VIDEO_CONTROLS, 2 to CLOSE_AD and 4 to NOT_VISIBLE; any
            // other code, for example 3, maps to OTHER.
            if ( adOverlayInfo.purposeCode != 4 )
            {
              alwaysVisibleAdOverlay = false;
            } else
            {
              alwaysVisibleAdOverlay = true;
            }
            adMediaHandle.displayContainer.registerFriendlyObstruction(
              ImaSdkFactory.getInstance().createFriendlyObstruction(
                adOverlayInfo.view,
                adOverlayInfo.purposeCode == 1
                  ? FriendlyObstructionPurpose.VIDEO_CONTROLS
                  : adOverlayInfo.purposeCode == 2
                  ? FriendlyObstructionPurpose.CLOSE_AD
                  : alwaysVisibleAdOverlay
                  ? FriendlyObstructionPurpose.NOT_VISIBLE
                  : FriendlyObstructionPurpose.OTHER,
                adOverlayInfo.detail
              )
            );
          }
        }
        // The loader recomputes its state after every attach, whether this host was first or not.
        adsLoader.updateState();
      } else
      {
        BundleHelper.failWithMessage( "Set player using adsLoader.setPlayer before preparing the player." );
      }
    }
      default -> {
      final AdOverlayHost host = this.host;
      final AdOverlayCallback callback = this.callback;
      final OverlayAdsLoader adsLoader = (OverlayAdsLoader) host.loader;
      final HashMap pendingHosts = adsLoader.pendingHosts;
      // remove returns null for a host that was never attached, and the callback step is then
      // skipped.
      final AdMediaHandle adMediaHandle = (AdMediaHandle) pendingHosts.remove( host );
      adsLoader.updateState();
      if ( adMediaHandle != null )
      {
        final ArrayList pendingCallbacks = adMediaHandle.pendingCallbacks;
        pendingCallbacks.remove( callback );
        // Obstructions stay registered while any other callback still uses this handle.
        if ( pendingCallbacks.isEmpty() )
        {
          adMediaHandle.displayContainer.unregisterAllFriendlyObstructions();
        }
      }
      // Clearing activePlayer makes the next first attach read the player again.
      if ( adsLoader.activePlayer != null && pendingHosts.isEmpty() )
      {
        PlayerApi player = adsLoader.activePlayer;
        AdsConfig adsConfig = adsLoader.adsConfig;
        ((PlayerImpl)player).detachConfig( adsConfig );
        adsLoader.activePlayer = null;
      }

    }
    }
  }
}
