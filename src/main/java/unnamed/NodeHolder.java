/*
 * A SingleLiveEvent carrying two more events; the cached one is built lazily and the same object
 * is returned afterwards, while secondaryEvent is left for callers to set.
 */
package unnamed;

public final class NodeHolder extends SingleLiveEvent {

  public SingleLiveEvent cachedEvent;

  public SingleLiveEvent secondaryEvent;

  // Creates the cached event on first use.
  public final SingleLiveEvent getCachedEvent() {
    SingleLiveEvent liveData = this.cachedEvent;
    if (liveData == null) {
      liveData = new SingleLiveEvent();
    }
    this.cachedEvent = liveData;
    return liveData;
  }
}
