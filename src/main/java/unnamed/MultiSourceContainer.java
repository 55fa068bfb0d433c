/*
 * Keeps one entry per child source, keyed by child id, and drives every child through the
 * container's own lifecycle. Preparing a child records it, registers a dispatcher for its media
 * and DRM events on the container's handler, and prepares it. checkError, enable, disable and
 * release then visit all recorded children. Subclasses map child times, window indexes and media
 * info through the overridable and abstract hooks.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Composite media source that forwards lifecycle calls to the child sources it prepares.
 */
public abstract class MultiSourceContainer extends Request3 {

  public final HashMap childInfos = new HashMap<>();

  public MediaTransferListener mediaSourceListener;

  public Handler handler;

  /**
   * By default, child times and window indexes pass through unchanged; subclasses may override
   * these to translate them per child.
   */
  public long getMediaTime(long mediaTimeMs, Object childId) {
    return mediaTimeMs;
  }

  public int getWindowIndex(int windowIndex, Object childId) {
    return windowIndex;
  }

  public abstract void onChildSourceInfoRefreshed(
          Object childId,
          Request3 mediaSource,
          MediaTimeline descriptor);

  public abstract ReportType getMediaInfo(Object childId, ReportType baseInfo);

  public final void prepareChildSource(final Object childId, PlayerSource source) {
    HashMap childInfos = this.childInfos;
    // A child id can be prepared only once until releaseInternal clears the map. A duplicate id
    // fails the argument check before anything is registered.
    Assertions.checkArgument(!childInfos.containsKey(childId));
    final ForwardingListener caller = new ForwardingListener(this, childId);
    final ServiceDispatcher mediaSourceCaller = new ServiceDispatcher(this, childId);
    childInfos.put(
        childId,
        new TrackBundle(
            source,
            caller,
            mediaSourceCaller));

    // Register the caller for media and DRM events of the child on this container's handler.
    Handler handler = Objects.requireNonNull(this.handler);
    // Every child must be a Request3, because its dispatchers and lifecycle methods are reached
    // through this cast.
    Request3 request = (Request3) source;
    EventDispatcher eventDispatcher = request.eventDispatcher;
    CopyOnWriteArrayList listeners = eventDispatcher.listeners;
    ListenerEntry entry = new ListenerEntry();
    entry.handler = handler;
    entry.listener = mediaSourceCaller;
    listeners.add(entry);

    Handler drmHandler = Objects.requireNonNull(this.handler);
    DrmEventDispatcher drmEventDispatcher = request.drmEventDispatcher;
    CopyOnWriteArrayList drmListeners = drmEventDispatcher.listeners;
    DrmListenerEntry drmEntry = new DrmListenerEntry();
    drmEntry.handler = drmHandler;
    drmEntry.listener = mediaSourceCaller;
    drmListeners.add(drmEntry);

    MediaTransferListener mediaSourceListener = this.mediaSourceListener;
    SessionIdHolder2 playerId = this.playerId;
    // Both the handler and the player id must be set before a child is prepared.
    Assertions.checkStateNotNull(playerId);
    request.prepareSource(caller, mediaSourceListener, playerId);
    // When no caller of this container is enabled, the new child is disabled right after
    // preparing, so it matches the container's state.
    if (enabledCallers.isEmpty()) {
      request.disable(caller);
    }
  }

  @Override
  public void checkError() {
    for (TrackBundle childSource : (Collection<TrackBundle>) childInfos.values()) {
      childSource.renderer.checkError();
    }
  }

  @Override
  public final void disableChildSources() {
    // Children are visited in HashMap order, which is unspecified, so no child is guaranteed to go
    // first.
    for (TrackBundle childSource : (Collection<TrackBundle>) childInfos.values()) {
      PlayerSource renderer = childSource.renderer;
      ForwardingListener selector = childSource.selector;
      ((Request3) renderer).disable(selector);
    }
  }

  @Override
  public final void enableChildSources() {
    for (TrackBundle childSource : (Collection<TrackBundle>) childInfos.values()) {
      PlayerSource renderer = childSource.renderer;
      ForwardingListener selector = childSource.selector;
      ((Request3) renderer).enable(selector);
    }
  }

  @Override
  public void releaseInternal() {
    HashMap childInfos = this.childInfos;
    for (TrackBundle childSourceInfo : (Collection<TrackBundle>) childInfos.values()) {
      PlayerSource mediaSource = childSourceInfo.renderer;
      ServiceDispatcher caller = childSourceInfo.listener;
      ForwardingListener selector = childSourceInfo.selector;
      ((Request3) mediaSource).releaseSource(selector);
      // The listeners are removed after each child is released. The map is cleared afterwards, so
      // the same child ids can be prepared again.
      Request3 request = (Request3) mediaSource;
      request.removeDrmEventListener(caller);
      request.removeEventListener(caller);
    }
    childInfos.clear();
  }

}
